/* Stand-in of the server's Command, not the server's: the plug-in calls none of its members. */
package org.bukkit.command;

public abstract class Command {
}
