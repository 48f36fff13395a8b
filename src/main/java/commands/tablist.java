/*
 * Handles the /tablist command, which switches two Config flags and stores two chat settings.
 * Senders need tablist.command or tablist.chat to get past the first check. The on and off
 * subcommands then require tablist.command, and the chat subcommand requires tablist.chat. Each
 * path answers with a message, and the method returns true on every path.
 */
package commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

import util.Config;
import util.Var;

public class tablist implements CommandExecutor {
	
	Scoreboard sb; 
	
public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
		
		
		// Either permission gets the sender in here, so each subcommand branch checks again for
		// the one it needs.
		if(sender.hasPermission("tablist.command") || sender.hasPermission("tablist.chat")) {
			
			
			if(args.length>=1) {
		
			if(args[0].equalsIgnoreCase("aus") || args[0].equalsIgnoreCase("off")) {
				
				if(sender.hasPermission("tablist.command")) {
					
					// Any extra argument after off is refused, so the flag changes only when off
					// stands alone.
					if(args.length==1) {
						
						// Reading the state first lets a repeated off report that nothing changed
						// instead of writing false again.
						if(Config.get_state())
						{
							Config.set_state(false);
							
							sender.sendMessage(Var.pr + "§aYou have the tablist Deactivated!");
						}
						else
						{
							sender.sendMessage(Var.pr + "§cThe Tablist is already deactivated!");
						}
						
						
					}
					else
					{
						sender.sendMessage(Var.pr + "§cYou may /tablist <on | off> do not use!");
					}
					
					
					
					
				}
				else
				{
					sender.sendMessage(Var.pr + "§cYou may /tablist <on | off> do not use!");
				}
				
				
			}
			else if(args[0].equalsIgnoreCase("an") || (args[0].equalsIgnoreCase("on") && args.length==1)) {
				
				if(sender.hasPermission("tablist.command"))
				{
					if(!Config.get_state())
					{
						Config.set_state(true);
						sender.sendMessage(Var.pr + "§aYou have the tablist Enabled!");
					}
					else
					{
						sender.sendMessage(Var.pr + "§cThe tablist is already Enabled!");
					}
				}
				else
				{
					sender.sendMessage("§c/tablist <on | off> do not use!");
				}
				
			}
			
			else if(args[0].equalsIgnoreCase("chat")) {
						
				if(sender.hasPermission("tablist.chat")) {
					
					// Both the on/off switch and the setters need a second argument, so a bare
					// /tablist chat falls through to the usage line.
					if(args.length>=2) {
						
						if(args[1].equalsIgnoreCase("an") || args[1].equalsIgnoreCase("on")) {
							
							Config.set_chatstate(true);
							sender.sendMessage("§aDu hast die Chat Funktion Aktiviert!");
							
						}
						
						else if(args[1].equalsIgnoreCase("aus") || args[1].equalsIgnoreCase("off")) {
							
							Config.set_chatstate(false);
							sender.sendMessage("§cDu hast die Chat Funktion Deaktiviert!");
							
						}
						
						else if(args[1].equalsIgnoreCase("setprefix")) {
							
							
							// This needs exactly three arguments. For /tablist chat setprefix §7>>
							// the args are [chat, setprefix, §7>>] and the third becomes the
							// prefix. A prefix containing a space splits into a fourth argument
							// and gets the usage line instead.
							if(args.length==3) {
							Config.set_chatprefix(args[2]);
							sender.sendMessage(Var.pr + "§aThe chat prefix is now: " + args[2]);
							}
							else {
								sender.sendMessage(Var.pr + "§c/tablist chat setprefix <prefix>");
							}
							
						}
						
						else if(args[1].equalsIgnoreCase("setmsgcolor")) {
							
							
							if(args.length==3) {
							Config.set_msgcolor(args[2]);
							// The color is read back from Config after it is stored, and §r first
							// resets formatting, so the words that follow show in the new color.
							sender.sendMessage(Var.pr + "§7The message color is now§r "+ Config.get_msgcolor() + "this color!");
							}
							else {
								sender.sendMessage(Var.pr + "§c/tablist chat setmsgcolor <color>");
							}
							
						}
						
						else
						{
							sender.sendMessage(Var.pr + "§cUse: §8/tablist <chat> <on|off|setprefix|setmsgcolor>");
							return true;
						}
						
						
					}
					else
					{
						sender.sendMessage(Var.pr + "§cUse: §8/tablist <chat> <on|off|setprefix|setmsgcolor>");
					}
					
					
				}
				else
				{
					sender.sendMessage(Var.pr + "§cUse: §8/tablist <on|off|chat>");
				}
				
				
			}
			
			else
			{
				sender.sendMessage(Var.pr + "§cUse: §8/tablist <on|off|chat>");
			}
			
			}
			else
			{
				sender.sendMessage(Var.pr + "§cUse: §8/tablist <on|off|chat>");
			}
			
	}
		else
		{
			sender.sendMessage(Var.pr + "§cYou dont have the Permission for that Command!");
		}
		
		
		
		// Returning true on every path means Bukkit never adds its own usage text, so all replies
		// come from this method.
		return true;
		
	}
	
}
