/* Stand-in of the server's PlayerConnection, not the server's: it keeps the tab header and footer it was sent. */
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
	public String header = "";
	public String footer = "";

	public void sendPacket(PacketPlayOutPlayerListHeaderFooter packet) {
		header = packet.a.text;
		footer = packet.b.text;
	}
}
