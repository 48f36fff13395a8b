/*
 * Stand-in of the server, not the server: it holds the online players and the plug-ins' commands,
 * loads a plug-in as a server does, and runs the console's lines. What it prints goes to out.
 */
package org.bukkit;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	/** The console holds every permission and gets its messages as they are. */
	private final CommandSender console = new CommandSender() {
		public boolean hasPermission(String node) {
			return true;
		}

		public void sendMessage(String message) {
			out.println(message);
		}
	};

	public Server(PrintStream out) {
		this.out = out;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void broadcastMessage(String message) {
		for (Player p : players.values())
			p.sendMessage(message);
		console.sendMessage(message);
	}

	/**
	 * Loads the plug-in in the jar or folder at url: its plugin.yml, its main class in a class loader
	 * of its own over the server's, its commands, then onEnable.
	 */
	@SuppressWarnings("unchecked")
	public void load(URL url) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { url }, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.get("commands");
		if (cmds != null)
			cmds.forEach((name, c) -> commands.put(name.toLowerCase(),
					new PluginCommand(c != null && c.get("usage") != null ? c.get("usage").toString() : "/" + name)));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main").toString(), true, loader).newInstance();
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disable() {
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
	}

	/** Runs one console line: join NAME [PERMISSION ...], chat NAME TEXT..., tab NAME, or else a console command. */
	public void line(String line) {
		String[] w = line.split(" ");
		if (w[0].equals("join")) {
			CraftPlayer p = new CraftPlayer(w[1], new HashSet<>(Arrays.asList(w).subList(2, w.length)), out);
			players.put(w[1], p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else if (w[0].equals("chat")) {
			CraftPlayer p = players.get(w[1]);
			String text = line.split(" ", 3)[2];
			if (text.startsWith("/")) {
				dispatch(p, text.substring(1));
				return;
			}
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, text);
			pluginManager.callEvent(e);
			if (!e.isCancelled())
				broadcastMessage("<" + p.getDisplayName() + "> " + text);
		} else if (w[0].equals("tab")) {
			tab(players.get(w[1]));
		} else {
			dispatch(console, line);
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] w = line.split(" ");
		PluginCommand command = getPluginCommand(w[0]);
		if (command == null)
			sender.sendMessage("Unknown command.");
		else
			command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	/** The tab list as the viewer sees it: players by their team's name on the viewer's board, then by name. */
	private void tab(CraftPlayer viewer) {
		Scoreboard board = viewer.getScoreboard();
		out.println("header: " + viewer.getHandle().playerConnection.header);
		players.values().stream()
				.sorted(Comparator.comparing((CraftPlayer p) -> board.teamOf(p.getName()).getName())
						.thenComparing(CraftPlayer::getName))
				.forEach(p -> out.println(board.teamOf(p.getName()).getPrefix() + p.getName()));
		out.println("footer: " + viewer.getHandle().playerConnection.footer);
	}
}
