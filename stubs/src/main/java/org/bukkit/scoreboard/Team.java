/* Stand-in of the server's Team, not the server's: its name, prefix and players. */
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
	private final String name;
	final Set<String> players = new HashSet<>();
	private String prefix = "";

	Team(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void addPlayer(Player player) {
		players.add(player.getName());
	}
}
