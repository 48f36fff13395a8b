/* Stand-in of the server's PermissionDefault, not the server's: FALSE, nobody has the node unless given it. */
package org.bukkit.permissions;

public enum PermissionDefault {
	FALSE
}
