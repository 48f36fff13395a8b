/*
 * Puts each joining player on one rank team of a static scoreboard. onJoin hands the player to
 * setPrefix, which builds the board with nine teams only while the field is still null. It then
 * copies the team prefixes from Config and picks the team from the first rank permission the
 * player holds. The chosen team's prefix also starts the player's display name, and the board is
 * set for everyone online.
 */
package listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.scoreboard.Scoreboard;

import util.Config;

/**
 * Builds the scoreboard on the first join, adds the joining player to it and hands it to everyone online.
 */
public class JoinEvent implements Listener {
	
/**
 * Static, so every instance shares one board reference. It is built on the first setPrefix call.
 */
static Scoreboard sb;  
	
	
	/**
	 * Bukkit calls this for each join once the listener is registered, and all the work happens in
	 * setPrefix.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
        setPrefix(e.getPlayer());
		
		
		
		
	}
	
	
	
	
	
	/**
	 * Each rank permission defaults to FALSE, so nobody holds it unless it is granted explicitly,
	 * and that includes operators.
	 */
	Permission  Admin_Perm = new Permission("tablist.admin", PermissionDefault.FALSE);
	Permission  Dev_Perm = new Permission("tablist.dev", PermissionDefault.FALSE);
	Permission  Mod_Perm = new Permission("tablist.mod", PermissionDefault.FALSE);
	Permission  Sup_Perm = new Permission("tablist.sup", PermissionDefault.FALSE);
	Permission  Builder_Perm = new Permission("tablist.builder", PermissionDefault.FALSE);
	Permission  Youtuber_Perm = new Permission("tablist.youtuber", PermissionDefault.FALSE);
	Permission  Premium_Perm = new Permission("tablist.premium", PermissionDefault.FALSE);
	
	private void setPrefix(Player p) {
		
		// The first call builds the board that every online player sees; later joins add to it.
		if(sb == null) {
		sb = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
		
		
        // The zero-padded numbers in the team names give the ranks a fixed sorted order, with
        // Admin at 00000 first and Spieler at 00008 last.
        sb.registerNewTeam("00000Admin");
        sb.registerNewTeam("00001Dev");
        sb.registerNewTeam("00002Mod");
        sb.registerNewTeam("00003Support");
        sb.registerNewTeam("00004Builder");
        sb.registerNewTeam("00005Designer");
        sb.registerNewTeam("00006Youtuber");
        sb.registerNewTeam("00007Premium");
        sb.registerNewTeam("00008Spieler");
		}
        
        
        // Prefixes are read from Config on every join, not only when the board is built, so a
        // changed prefix reaches the teams on the next join.
        sb.getTeam("00000Admin").setPrefix(Config.get_Adminprefix());
        sb.getTeam("00001Dev").setPrefix(Config.get_Devprefix());
        sb.getTeam("00002Mod").setPrefix(Config.get_Modprefix());
        sb.getTeam("00003Support").setPrefix(Config.get_Supportprefix());
        sb.getTeam("00004Builder").setPrefix(Config.get_Builderprefix());
       
        sb.getTeam("00006Youtuber").setPrefix(Config.get_Youtubeprefix());
        sb.getTeam("00007Premium").setPrefix(Config.get_premiumprefix());
        sb.getTeam("00008Spieler").setPrefix(Config.get_spielerprefix());
        
        String team = "";
		
		// The checks run from Admin down to Premium and the first match wins. A player holding
		// both tablist.mod and tablist.premium lands in the Mod team, and anyone with none of them
		// goes to Spieler.
		if(p.hasPermission(Admin_Perm))
		{
			
			 team = "00000Admin";
			 sb.getTeam(team).addPlayer(p);
			 // The name is built as team prefix, then name, then §f, so anything after the name is
			 // white rather than taking on the prefix color.
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName() + "§f");
		
			 // Setting the board for every online player, not just the joiner, means everyone who
			 // joined earlier sees this same board.
			 for(Player all: Bukkit.getOnlinePlayers()) {
				 
				 all.setScoreboard(sb);
				 
			 }
			
			
			
		}
		else if(p.hasPermission(Dev_Perm))
		{
			
			 team = "00001Dev";
			 sb.getTeam(team).addPlayer(p);
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName()+ "§f");
		
			 for(Player all: Bukkit.getOnlinePlayers()) {
				 
				 all.setScoreboard(sb);
				 
			 }
			
			
			
		}
		else if(p.hasPermission(Mod_Perm))
		{
			
			 team = "00002Mod";
			 sb.getTeam(team).addPlayer(p);
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName()+ "§f");
		
			 for(Player all: Bukkit.getOnlinePlayers()) {
				 
				 all.setScoreboard(sb);
				 
			 }
			
		}
		else if(p.hasPermission(Sup_Perm))
		{
			
			 team = "00003Support";
			 sb.getTeam(team).addPlayer(p);
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName()+ "§f");
		
			 for(Player all: Bukkit.getOnlinePlayers()) {
				 
				 all.setScoreboard(sb);
				 
			 }
			
		}
		else if(p.hasPermission(Builder_Perm))
		{
			
			 team = "00004Builder";
			
			 sb.getTeam(team).addPlayer(p);
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName()+ "§f");
		
			 for(Player all: Bukkit.getOnlinePlayers()) {
				 
				 all.setScoreboard(sb);
				 
			 }
			
		}
		else if(p.hasPermission(Youtuber_Perm))
		{
			team = "00006Youtuber";
			
			sb.getTeam(team).addPlayer(p);
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName()+ "§f");
		
			 for(Player all: Bukkit.getOnlinePlayers()) {
				 
				 all.setScoreboard(sb);
				 
			 }
			
		}
		else if(p.hasPermission(Premium_Perm))
		{
			team = "00007Premium";
			
			sb.getTeam(team).addPlayer(p);
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName()+ "§f");
		
			 for(Player all: Bukkit.getOnlinePlayers()) {
				 
				 all.setScoreboard(sb);
				 
			 }
			
		}
		else
		{
			
			 // This is the fallback team for players without any of the rank permissions.
			 team = "00008Spieler";
			
			 sb.getTeam(team).addPlayer(p);
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName()+ "§f");
		
			 for(Player all: Bukkit.getOnlinePlayers()) {
				 
				 all.setScoreboard(sb);
				 
			 }
			
		}
		
		
		
		
	}
	
	
	
}
