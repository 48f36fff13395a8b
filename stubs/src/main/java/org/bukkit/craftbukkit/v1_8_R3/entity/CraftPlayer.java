/*
 * Stand-in of the server's CraftPlayer, not the server's: a player holding the permission nodes it
 * was given. A message to it is printed as "[to NAME] TEXT".
 */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.PrintStream;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {
	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private final EntityPlayer handle = new EntityPlayer();
	private String displayName;
	/** An empty board in place of the server's main board, until the player is set another. */
	private Scoreboard scoreboard = new Scoreboard();

	public CraftPlayer(String name, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
		displayName = name;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public boolean hasPermission(Permission perm) {
		return hasPermission(perm.getName());
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}
}
