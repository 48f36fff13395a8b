/* Stand-in of the server's Player, not the server's: the members the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender {
	String getName();

	String getDisplayName();

	void setDisplayName(String name);

	boolean hasPermission(Permission perm);

	void setScoreboard(Scoreboard scoreboard);
}
