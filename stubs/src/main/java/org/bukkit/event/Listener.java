/* Stand-in of the server's Listener, not the server's. */
package org.bukkit.event;

public interface Listener {
}
