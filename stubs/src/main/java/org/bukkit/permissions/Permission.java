/* Stand-in of the server's Permission, not the server's: a node, which a player has only when given it. */
package org.bukkit.permissions;

public class Permission {
	private final String name;

	public Permission(String name, PermissionDefault permissionDefault) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
