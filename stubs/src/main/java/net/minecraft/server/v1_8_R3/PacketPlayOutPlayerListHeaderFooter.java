/* Stand-in of the server's tab header and footer packet, not the server's. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter {
	IChatBaseComponent a;
	/** The footer: no constructor sets it. */
	IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		a = header;
	}
}
