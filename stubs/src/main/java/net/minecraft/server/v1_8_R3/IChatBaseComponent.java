/* Stand-in of the server's chat component, not the server's: the text of a JSON text component. */
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonParser;

public class IChatBaseComponent {
	final String text;

	IChatBaseComponent(String text) {
		this.text = text;
	}

	public static class ChatSerializer {
		/** Parses {"text":"..."} with Gson; JSON that does not parse throws, as on a server. */
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());
		}
	}
}
