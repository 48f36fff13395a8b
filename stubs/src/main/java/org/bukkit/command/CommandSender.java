/* Stand-in of the server's CommandSender, not the server's: the members the plug-in calls. */
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String node);

	void sendMessage(String message);
}
