/*
 * Plugin entry point that ranks players by permission, both in the tab list and in chat. onEnable
 * loads the config, builds one scoreboard with eight rank teams whose prefixes come from Config,
 * and registers this class as the event listener and the tablist command. While the tablist state
 * is on, the join handler puts the player on a team, sets a prefixed display name and sends a tab
 * header and footer. While the chat state is on, the chat handler replaces each message with its
 * own rank-formatted broadcast.
 */
package main;

import commands.tablist;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

import util.Config;
import util.Var;

public class Main extends JavaPlugin implements Listener {
	
	
	Scoreboard sb; 
	
	
	
	
	
	
	@Override
	public void onEnable()
	{
		
		
		
		// The config is created before anything else because the team prefixes set just below are
		// read from it.
		Config.CreateConfig();	
		
		sb = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
		
		sb.registerNewTeam("00000Admin");
        sb.registerNewTeam("00001Dev");
        sb.registerNewTeam("00002Mod");
        sb.registerNewTeam("00003Support");
        sb.registerNewTeam("00004Builder");
        
        sb.registerNewTeam("00006Youtuber");
        sb.registerNewTeam("00007Premium");
        sb.registerNewTeam("00008Spieler");
        
        
        // Prefixes are copied once here, so a prefix changed in Config reaches these teams only
        // after the plugin is enabled again.
        sb.getTeam("00000Admin").setPrefix(Config.get_Adminprefix());
        sb.getTeam("00001Dev").setPrefix(Config.get_Devprefix());
        sb.getTeam("00002Mod").setPrefix(Config.get_Modprefix());
        sb.getTeam("00003Support").setPrefix(Config.get_Supportprefix());
        sb.getTeam("00004Builder").setPrefix(Config.get_Builderprefix());
       
        sb.getTeam("00006Youtuber").setPrefix(Config.get_Youtubeprefix());
        sb.getTeam("00007Premium").setPrefix(Config.get_premiumprefix());
        sb.getTeam("00008Spieler").setPrefix(Config.get_spielerprefix());
		
		
		
		// Registering this instance wires up both onChat and onJoin below.
		Bukkit.getPluginManager().registerEvents(this, this);
		
		Bukkit.getConsoleSender().sendMessage(Var.pr + "§aActivated");
		// This needs a tablist command declared for this plugin; its executor works on the flags
		// and chat settings held in Config.
		getCommand("tablist").setExecutor(new tablist());
		
		
	}
	
	
	@Override
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage(Var.pr + "§cDeactivated!");
		
	}
	
	// Chat Event
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		// With the chat function off, the event passes through untouched.
		if(Config.get_chatstate())
		{
		
		Player p = e.getPlayer();
		String msg = e.getMessage();
		
		// Cancelling stops the original message from going out, because the broadcast below sends
		// the formatted line to everyone in its place.
		e.setCancelled(true);
		
		
		// The rank order matches setPrefix, and the first match wins. For example, an Admin prefix
		// of §4Admin followed by a space, the name Steve, chat prefix >>, color §7 and message hi
		// build §4Admin Steve>> §r§7hi, where §r clears the prefix color before the message color
		// applies.
		if(p.hasPermission(Admin_Perm))
		{
			e.setCancelled(true);
			Bukkit.broadcastMessage(Config.get_Adminprefix() + p.getName() + Config.get_chatprefix()+ " §r" + Config.get_msgcolor() + msg);
			
			
			
		}
		else if(p.hasPermission(Dev_Perm))
		{
			e.setCancelled(true);
			Bukkit.broadcastMessage(Config.get_Devprefix() + p.getName() + Config.get_chatprefix() + " §r" + Config.get_msgcolor() + msg);
			
		}
		else if(p.hasPermission(Mod_Perm))
		{
			e.setCancelled(true);
			Bukkit.broadcastMessage(Config.get_Modprefix() + p.getName() + Config.get_chatprefix() + " §r" + Config.get_msgcolor() + msg);
			
		}
		else if(p.hasPermission(Sup_Perm))
		{
			e.setCancelled(true);
			Bukkit.broadcastMessage(Config.get_Supportprefix() + p.getName() + Config.get_chatprefix() + " §r" + Config.get_msgcolor() + msg);
			
		}
		else if(p.hasPermission(Builder_Perm))
		{
			e.setCancelled(true);
			Bukkit.broadcastMessage(Config.get_Builderprefix() + p.getName() + Config.get_chatprefix() + " §r" + Config.get_msgcolor() + msg);
			
		}
		
		else if(p.hasPermission(Youtuber_Perm))
		{
			e.setCancelled(true);
			Bukkit.broadcastMessage(Config.get_Youtubeprefix() + p.getName() + Config.get_chatprefix() + " §r" + Config.get_msgcolor() + msg);
			
		}
		else if(p.hasPermission(Premium_Perm))
		{
			e.setCancelled(true);
			Bukkit.broadcastMessage(Config.get_premiumprefix() + p.getName() + Config.get_chatprefix() + " §r" + Config.get_msgcolor() + msg);
			
		}
		else
		{
			e.setCancelled(true);
			Bukkit.broadcastMessage(Config.get_spielerprefix() + p.getName() + Config.get_chatprefix() + " §r" + Config.get_msgcolor() + msg);
		}
		
		}
		
		 
	}
	

	
	public static int pb = 0;
	final int CurrentPlayers = Bukkit.getServer().getOnlinePlayers().size();
	
	 @EventHandler
	 public void onJoin(PlayerJoinEvent e)
	 {
	      
		 // Nothing here runs while the tablist state is off, so the player gets no team, display
		 // name, header or board.
		 if(Config.get_state())
		 {
		 
		 // setPrefix runs first because the header below reads the display name it sets.
		 setPrefix(e.getPlayer());
	    	
	    	 	Player p = e.getPlayer();
	    	 	
	    	 	// Every %PLAYER% in the configured header becomes the prefixed display name, while
	    	 	// the footer is used as stored.
	    	 	String header = Config.get_header().replaceAll("%PLAYER%", p.getDisplayName());
	    	 	
	             String Footer = Config.get_footer();
	    	
	             // Each text is wrapped as a JSON text component and parsed into a chat component
	             // for the packet.
	             IChatBaseComponent tabHead = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + header + "\"}");
	             IChatBaseComponent tabFoot = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + Footer + "\"}");
		
		        PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(tabHead);
		        // If the reflection fails, the error is only printed and the finally block still
		        // sends the packet, which then carries the header with no footer.
		        try
		        {
		            // the footer has no constructor argument, so it is set on field "b" directly
		            Field f = packet.getClass().getDeclaredField("b");
		            f.setAccessible(true);
		            f.set(packet, tabFoot);
		        } catch (Exception ex)
		        {
		            ex.printStackTrace();
		        } finally
		        {
		            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		        }
		        
		         
		        
		      
		        
		        p.setScoreboard(sb);
	    	
	    	
		 }
		
		 
	        
	 }
	
	/**
	 * Field initializers run when the plugin object is constructed, before onEnable, so these
	 * exist by the first event even though they are declared after the handlers.
	 */
	Permission  Admin_Perm = new Permission("tablist.admin", PermissionDefault.FALSE);
	Permission  Dev_Perm = new Permission("tablist.dev", PermissionDefault.FALSE);
	Permission  Mod_Perm = new Permission("tablist.mod", PermissionDefault.FALSE);
	Permission  Sup_Perm = new Permission("tablist.sup", PermissionDefault.FALSE);
	Permission  Builder_Perm = new Permission("tablist.builder", PermissionDefault.FALSE);
	Permission  Designer_Perm = new Permission("tablist.designer", PermissionDefault.FALSE);
	Permission  Youtuber_Perm = new Permission("tablist.youtuber", PermissionDefault.FALSE);
	Permission  Premium_Perm = new Permission("tablist.premium", PermissionDefault.FALSE);
	
	/**
	 * Requires onEnable to have built sb. Picks the team from the first rank permission held and
	 * sets the display name to prefix, name and §f. It then gives the shared board to every online
	 * player so all of them see the new member.
	 */
	private void setPrefix(Player p) {
		
		String team = "";
				
		if(p.hasPermission(Admin_Perm))
		{
			
			 team = "00000Admin";
			 sb.getTeam(team).addPlayer(p);
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName() + "§f");
		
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
			
			 // Players holding none of the rank permissions land in Spieler.
			 team = "00008Spieler";
			
			 sb.getTeam(team).addPlayer(p);
			 p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName()+ "§f");
		
			 for(Player all: Bukkit.getOnlinePlayers()) {
				 
				 all.setScoreboard(sb);
				 
			 }
			
		}
		
		
		
		
	}
	
	
	
	
	

	
}
