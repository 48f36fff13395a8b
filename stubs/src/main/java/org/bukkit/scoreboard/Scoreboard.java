/* Stand-in of the server's Scoreboard, not the server's: its teams by name. */
package org.bukkit.scoreboard;

import java.util.Map;
import java.util.TreeMap;

public class Scoreboard {
	private final Map<String, Team> teams = new TreeMap<>();

	public Team registerNewTeam(String name) {
		Team team = new Team(name);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	/** The first team by name that holds the player, else a team with no name and no prefix. */
	public Team teamOf(String player) {
		for (Team team : teams.values())
			if (team.players.contains(player))
				return team;
		return new Team("");
	}
}
