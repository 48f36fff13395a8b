/* Stand-in of the server's EntityPlayer, not the server's: the player's connection. */
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public final PlayerConnection playerConnection = new PlayerConnection();
}
