package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The plug-in's features, run on the stand-in server, which loads it from its plugin.yml as from a jar. */
class PluginTest {
	/**
	 * The file the plug-in saves under the working directory; config() reads it back after each
	 * switch, so every change must reach the disk.
	 */
	static final File CONFIG = new File("plugins/Advanced-Tab/config.yml");
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	/** util.Config loads config.yml once per JVM; without the file, onEnable sets its defaults again. */
	@BeforeEach
	void enable() throws Exception {
		CONFIG.delete();
		server = new Server(new PrintStream(printed, true, "UTF-8"));
		// Must precede load, since the plug-in's getCommand goes through Bukkit.getServer().
		Bukkit.setServer(server);
		// The folder must hold both plugin.yml and the main class it names, or load fails.
		server.load(new File("classes").toURI().toURL());
	}

	/** The lines that the console lines print. */
	List<String> run(String... lines) throws Exception {
		// Drops earlier output, including the activation line from enable.
		printed.reset();
		for (String line : lines)
			server.line(line);
		// With nothing printed, this yields a list holding one empty string, not an empty list.
		return Arrays.asList(printed.toString("UTF-8").split("\n"));
	}

	YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(CONFIG);
	}

	String displayName(String name) {
		// Throws NoSuchElementException when no player of that name has joined.
		return server.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().get()
				.getDisplayName();
	}

	@Test
	void enableWritesTheDefaultConfigAndDisableSaysSo() throws Exception {
		// Nothing reset printed since enable, so this is the only line onEnable prints.
		assertEquals("§7[Tablist]§r §aActivated\n", printed.toString("UTF-8"));
		assertEquals("&4Admin &7|&4 ", config().getString("Admin_prefix"));
		assertEquals(" %space%&8»", config().getString("Chat_prefix"));
		assertTrue(config().getBoolean("tablist_state"));
		printed.reset();
		server.disable();
		assertEquals("§7[Tablist]§r §cDeactivated!\n", printed.toString("UTF-8"));
	}

	@Test
	void joinGivesRankTeamDisplayNameAndTabTextsWhileTheTabListIsOn() throws Exception {
		assertEquals(Arrays.asList("header: config.yml <header_text>", "§4Admin §7|§4 Steve", "§9Support §7|§9 Mia",
				"§7Alex", "footer: config.yml <footer_text>"),
				run("join Steve tablist.admin", "join Alex", "join Mia tablist.sup", "tab Alex"));
		assertEquals("§4Admin §7|§4 Steve§f", displayName("Steve"));
		assertEquals("§7Alex§f", displayName("Alex"));

		// subList skips the reply to "tablist off"; with no prefixes shown, the players come out
		// in name order alone.
		assertEquals(Arrays.asList("header: ", "Alex", "Bob", "Mia", "Steve", "footer: "),
				run("tablist off", "join Bob", "tab Bob").subList(1, 7));
		assertEquals("Bob", displayName("Bob"));
	}

	@Test
	void chatGoesOutInTheRankFormatOnlyWhileTheChatFunctionIsOn() throws Exception {
		// The two spaces come from the config's leading space plus %space%, e.g. " %space%&8»"
		// becomes "  §8» ", then the message color §a.
		String steve = "§4Admin §7|§4 Steve  §8» §r§ahi", mia = "§9Support §7|§9 Mia  §8» §r§ahi";
		// Each line goes to the players in join order, then unprefixed to the console.
		assertEquals(Arrays.asList("[to Steve] " + steve, "[to Mia] " + steve, steve, "[to Steve] " + mia,
				"[to Mia] " + mia, mia), run("join Steve tablist.admin", "join Mia tablist.sup", "chat Steve hi", "chat Mia hi"));

		// With the chat function off, the event stands and the server's "<display name> text" form
		// is used.
		assertEquals(Arrays.asList("[to Steve] <§4Admin §7|§4 Steve§f> hi", "[to Mia] <§4Admin §7|§4 Steve§f> hi",
				"<§4Admin §7|§4 Steve§f> hi"), run("tablist chat off", "chat Steve hi").subList(1, 4));
	}

	@Test
	void tablistOffAndOnSwitchTheTabList() throws Exception {
		run("join Steve tablist.command");
		assertEquals(Arrays.asList("[to Steve] §7[Tablist]§r §aYou have the tablist Deactivated!"),
				run("chat Steve /tablist off"));
		assertFalse(config().getBoolean("tablist_state"));
		// "aus" is taken as "off", so the state stays off and only a notice follows.
		assertEquals(Arrays.asList("[to Steve] §7[Tablist]§r §cThe Tablist is already deactivated!"),
				run("chat Steve /tablist aus"));

		assertEquals(Arrays.asList("§7[Tablist]§r §aYou have the tablist Enabled!",
				"§7[Tablist]§r §cThe tablist is already Enabled!"), run("tablist an", "tablist on"));
		assertTrue(config().getBoolean("tablist_state"));
	}

	@Test
	void tablistChatSwitchesAndSetsTheChatFormat() throws Exception {
		assertEquals(Arrays.asList("[to Steve] §7[Tablist]§r §aThe chat prefix is now: %space%&7:",
				"[to Steve] §7[Tablist]§r §7The message color is now§r §cthis color!", "[to Steve] §7Steve §7: §r§chi",
				"§7Steve §7: §r§chi"),
				run("join Steve tablist.chat", "chat Steve /tablist chat setprefix %space%&7:",
						"chat Steve /tablist chat setmsgcolor §c", "chat Steve hi"));
		// The stored prefix keeps & codes, while %space% is saved as a real space; setmsgcolor's
		// §c is saved as "&c".
		assertEquals(" &7:", config().getString("Chat_prefix"));
		assertEquals("&c", config().getString("Chat_messagecolor"));

		assertEquals(Arrays.asList("[to Steve] §cDu hast die Chat Funktion Deaktiviert!"),
				run("chat Steve /tablist chat aus"));
		assertFalse(config().getBoolean("advanced_chat"));
		assertEquals(Arrays.asList("[to Steve] §aDu hast die Chat Funktion Aktiviert!"), run("chat Steve /tablist chat an"));
		assertTrue(config().getBoolean("advanced_chat"));
	}

	@Test
	void tablistRefusesWithoutPermissionAndShowsTheUsageForWrongArguments() throws Exception {
		String pr = "§7[Tablist]§r §c";
		// Chatter holds only tablist.chat, so on and off are refused; Boss holds only
		// tablist.command, so chat gets the usage.
		assertEquals(Arrays.asList("[to Alex] " + pr + "You dont have the Permission for that Command!",
				pr + "Use: §8/tablist <on|off|chat>", pr + "Use: §8/tablist <on|off|chat>",
				pr + "You may /tablist <on | off> do not use!",
				pr + "Use: §8/tablist <chat> <on|off|setprefix|setmsgcolor>",
				pr + "Use: §8/tablist <chat> <on|off|setprefix|setmsgcolor>", pr + "/tablist chat setprefix <prefix>",
				pr + "/tablist chat setmsgcolor <color>", "[to Chatter] " + pr + "You may /tablist <on | off> do not use!",
				"[to Chatter] §c/tablist <on | off> do not use!", "[to Boss] " + pr + "Use: §8/tablist <on|off|chat>"),
				run("join Alex", "join Chatter tablist.chat", "join Boss tablist.command", "chat Alex /tablist off",
						"tablist", "tablist list", "tablist off now", "tablist chat", "tablist chat list",
						"tablist chat setprefix", "tablist chat setmsgcolor", "chat Chatter /tablist off",
						"chat Chatter /tablist on", "chat Boss /tablist chat on"));
		// None of the refused or malformed lines changed the tab list state.
		assertTrue(config().getBoolean("tablist_state"));
	}
}
