/* Stand-in of the server's ScoreboardManager, not the server's. */
package org.bukkit.scoreboard;

public class ScoreboardManager {
	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
