/*
 * Keeps the plugin's settings in one YAML file, loaded once into a shared static YamlConfiguration
 * when the class is first used. CreateConfig writes default values only when the file is absent.
 * The getters read the in-memory copy and turn "&" into the "§" formatting sign. Each setter
 * replaces one key and writes the whole file back through save.
 */
package util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	static File file = new File("plugins/Advanced-Tab/config.yml");
	/**
	 * If the file does not exist yet, this yields an empty configuration, which CreateConfig then
	 * fills in memory as well as on disk.
	 */
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void CreateConfig() {
		// An existing file is left as it is, so user edits survive and missing keys are not added
		// back.
		if (file.exists())
			return;
		file.getParentFile().mkdirs();

		cfg.options().header("Advanced-Tab Configuration\n");

		cfg.set("Admin_prefix", "&4Admin &7|&4 ");
		cfg.set("Developer_prefix", "&bDev &7|&b ");
		cfg.set("Moderator_prefix", "&cMod &7|&c ");
		cfg.set("Support_prefix", "&9Support &7|&9 ");
		cfg.set("Builder_prefix", "&eBuilder &7|&e ");
		cfg.set("YouTuber_prefix", "&5");
		cfg.set("Premium_prefix", "&6");
		cfg.set("Spieler_prefix", "&7");

		cfg.set("header_text", "config.yml <header_text>");
		cfg.set("footer_text", "config.yml <footer_text>");
		cfg.set("tablist_state", true);
		cfg.set("advanced_chat", true);
		cfg.set("Chat_prefix", " %space%&8»");
		cfg.set("Chat_messagecolor", "&a");
		save();

	}

	public static String get_msgcolor() {
		return cfg.getString("Chat_messagecolor").replaceAll("&", "§");
	}

	public static String get_Supportprefix() {
		return cfg.getString("Support_prefix").replaceAll("&", "§");
	}

	private static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed write is only printed; the in-memory value keeps the change.
			e.printStackTrace();
		}
	}

	public static void set_msgcolor(String color) {
		cfg.set("Chat_messagecolor", null);
		// Strips any "&" or "§" the caller typed and prefixes a single "&", so "c", "&c" and "§c"
		// all store "&c".
		cfg.set("Chat_messagecolor", "&" + color.replaceAll("&", "").replaceAll("§", ""));
		save();
	}

	public static void set_chatprefix(String prefix) {
		cfg.set("Chat_prefix", null);
		// Stored with "%space%" already turned into a blank, so get_chatprefix's own substitution
		// only affects the default or hand-edited values.
		cfg.set("Chat_prefix", prefix.replaceAll("%space%", " "));
		save();
	}

	public static void set_chatstate(boolean state) {
		cfg.set("advanced_chat", null);
		cfg.set("advanced_chat", state);
		save();
	}

	public static String get_chatprefix() {
		return cfg.getString("Chat_prefix").replaceAll("%space%", " ").replaceAll("&", "§");
	}

	public static boolean get_chatstate() {
		return cfg.getBoolean("advanced_chat");
	}

	public static boolean get_state() {
		return cfg.getBoolean("tablist_state");
	}

	public static void set_state(boolean state) {
		cfg.set("tablist_state", null);
		cfg.set("tablist_state", state);
		save();

	}

	// "&" becomes a color code, "~" a literal "&", %ue%/%oe% the umlauts
	public static String get_header() {
		// Order matters: "&" becomes "§" before "~" becomes "&", so a "~" ends up as a literal "&"
		// rather than a color code; for example, "&aA ~ B" gives "§aA & B".
		return cfg.getString("header_text").replaceAll("&", "§").replaceAll("~", "&").replaceAll("%ue%", "ü")
				.replaceAll("%oe%", "ö");
	}

	public static String get_footer() {
		return cfg.getString("footer_text").replaceAll("&", "§").replaceAll("~", "&").replaceAll("%ue%", "ü")
				.replaceAll("%oe%", "ö");
	}

	public static String get_Adminprefix() {
		return cfg.getString("Admin_prefix").replaceAll("&", "§");
	}

	public static String get_Devprefix() {
		return cfg.getString("Developer_prefix").replaceAll("&", "§");
	}

	public static String get_Modprefix() {
		return cfg.getString("Moderator_prefix").replaceAll("&", "§");
	}

	public static String get_Builderprefix() {
		return cfg.getString("Builder_prefix").replaceAll("&", "§");
	}

	public static String get_Youtubeprefix() {
		return cfg.getString("YouTuber_prefix").replaceAll("&", "§");
	}

	public static String get_premiumprefix() {
		return cfg.getString("Premium_prefix").replaceAll("&", "§");
	}

	public static String get_spielerprefix() {
		return cfg.getString("Spieler_prefix").replaceAll("&", "§");
	}

}
