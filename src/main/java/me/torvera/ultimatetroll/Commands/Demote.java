/*
 * Sends a fake demotion notice for /pdemote. The named online player gets the configured target
 * message, every other online player gets the configured broadcast, and the sender gets a
 * confirmation. Placeholders are filled from the sender's display name and the target's name. The
 * code here only reads the config and sends chat messages.
 */
package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;
import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Demote implements CommandExecutor
{
	/**
	 * Plugin instance that gives access to the server and config; it is set once by the
	 * constructor.
	 */
	UltimateTrollMain plugin;
	
	public Demote(UltimateTrollMain instance)
	{
		plugin = instance;
	}
	
	/**
	 * Returns true on every path, so Bukkit never shows the command's usage text; console senders
	 * get no reply at all.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (!(sender instanceof Player)) return true;

        Player player = (Player) sender;		
		if (cmd.getName().equalsIgnoreCase("pdemote"))
		{
			// Players without the permission get text worded like the server's unknown-command
			// reply.
			if (!player.hasPermission("ultroll.prank.demote")) 
			{
	            player.sendMessage("Unknown command. Type \"/help\" for help.");
	            return true;
			}
			if (args.length > 0)
			{
				// getPlayer resolves args[0] to an online player; a null result means no match and
				// goes to the else branch.
				if (plugin.getServer().getPlayer(args[0]) != null)
				{
					Player target = plugin.getServer().getPlayer(args[0]); //Defines player with player input
		        	
		        	String playerMessageStr = plugin.getConfig().getString("pdemotePlayerMsg"); //Defines command message
		        	String playerMessageStr1 = GlobalUtils.replaceString("%sender%", player.getDisplayName(), playerMessageStr); //Replaces string
		    		GlobalUtils.playerMessage(target, playerMessageStr1); //Sends target message
		    		
		    		String globalMessageStr = plugin.getConfig().getString("pdemoteGlobalMsg"); //Defines global message
		        	String globalMessageStr1 = GlobalUtils.replaceString("%user%", target.getName(), globalMessageStr); //Replaces string
		    		String globalMessageStr2 = GlobalUtils.replaceString("%sender%", player.getDisplayName(), globalMessageStr1); //Replaces string
		    		for(Player pl : plugin.getServer().getOnlinePlayers()) //Loops all online players
		        	{
		        		// Players are matched by name, not by object. If a player targets
		        		// themselves, only that one name is skipped, and they still get both the
		        		// target message and the confirmation.
		        		if (pl.getName().equals(player.getName()) || pl.getName().equals(target.getName())) continue; //Prevents sender/target from receiving global message
		        		GlobalUtils.playerMessage(pl, globalMessageStr2); //Sends messages to everyone else
		        	}
		        
		        	String senderMessageStr = plugin.getConfig().getString("pdemoteMsg"); //Defines sender message
		        	String senderMessageStr1 = GlobalUtils.replaceString("%user%", target.getName(), senderMessageStr); //Replaces string
		        	GlobalUtils.playerMessage(player, senderMessageStr1); //Sends sender message
				}
				else player.sendMessage(GlobalUtils.getColor("&4This user does not exist."));
			}
			else player.sendMessage(GlobalUtils.getColor("&4Specify a user."));
		}
		return true;
	}
}
