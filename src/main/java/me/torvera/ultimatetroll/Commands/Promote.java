/*
 * Sends a fake promotion for /ppromote <player> <rank>. The rank argument is lowercased and looked
 * up under ranks.<rank> in the config, and its tag fills %rank% in the target, broadcast and
 * sender messages. Checks run in order: permission, user given, user online, rank given, rank
 * defined. The first check that fails sends its error and stops the command. The broadcast skips
 * sender and target by name, and the code here only reads the config and sends messages.
 */
package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;
import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Promote implements CommandExecutor
{
	UltimateTrollMain plugin;
	
	public Promote(UltimateTrollMain instance)
	{
		plugin = instance;
	}
	
	/**
	 * Returns true on every path, so Bukkit never prints usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (!(sender instanceof Player)) return true;

        Player player = (Player) sender;		
		if (cmd.getName().equalsIgnoreCase("ppromote"))
		{
			if (!player.hasPermission("ultroll.prank.promote")) 
			{
	            player.sendMessage("Unknown command. Type \"/help\" for help.");
	            return true;
			}
			else
			{
				if (args.length > 0)
				{
					if (plugin.getServer().getPlayer(args[0]) != null)
					{
						// The target is resolved before the rank is checked, so an offline name
						// reports "does not exist" even when the rank is also missing.
						Player target = plugin.getServer().getPlayer(args[0]); //Defines player with player input
			        	// Example: /ppromote Steve Admin checks isSet("ranks.admin"), so rank keys
			        	// in the config must be lowercase. A missing key sends the configurable
			        	// ifRankDoesNotExist text instead.
			        	if(args.length < 2) {player.sendMessage(GlobalUtils.getColor("&4Please specify a rank.")); return true;}
			        	else if (!plugin.getConfig().isSet("ranks."+args[1].toLowerCase())) {player.sendMessage(GlobalUtils.getColor(plugin.getConfig().getString("ifRankDoesNotExist"))); return true;}
			        	
			        	String playerMessageStr = plugin.getConfig().getString("ppromotePlayerMsg"); //Defines command message
			        	String playerMessageStr1 = GlobalUtils.replaceString("%sender%", player.getDisplayName(), playerMessageStr); //Replaces string
			        	// The rank key being set is all that was checked; the tag is read from its
			        	// child path ranks.<rank>.tag.
			        	String playerMessageStr2 = GlobalUtils.replaceString("%rank%", plugin.getConfig().getString("ranks."+args[1].toLowerCase()+".tag"), playerMessageStr1); //Replaces string again
			    		GlobalUtils.playerMessage(target, playerMessageStr2); //Sends target message
			    		
			    		String globalMessageStr = plugin.getConfig().getString("ppromoteGlobalMsg"); //Defines global message
			        	String globalMessageStr1 = GlobalUtils.replaceString("%user%", target.getName(), globalMessageStr); //Replaces string
			    		String globalMessageStr2 = GlobalUtils.replaceString("%sender%", player.getDisplayName(), globalMessageStr1); //Replaces string
			        	String globalMessageStr3 = GlobalUtils.replaceString("%rank%", plugin.getConfig().getString("ranks."+args[1].toLowerCase()+".tag"), globalMessageStr2 ); //Replaces string again
			    		for(Player pl : plugin.getServer().getOnlinePlayers()) //Loops all online players
			        	{
			        		// Players are matched by name. A player who promotes themselves is
			        		// skipped here but still receives the target and sender messages.
			        		if (pl.getName().equals(player.getName()) || pl.getName().equals(target.getName())) continue; //Prevents sender/target from receiving global message
			        		GlobalUtils.playerMessage(pl, globalMessageStr3); //Sends messages to everyone else
			        	}
			        
			        	String senderMessageStr = plugin.getConfig().getString("ppromoteMsg"); //Defines sender message
			        	String senderMessageStr1 = GlobalUtils.replaceString("%user%", target.getName(), senderMessageStr); //Replaces string
			        	String senderMessageStr2 = GlobalUtils.replaceString("%rank%", plugin.getConfig().getString("ranks."+args[1].toLowerCase()+".tag"), senderMessageStr1); //Replaces string again
			        	GlobalUtils.playerMessage(player, senderMessageStr2); //Sends sender message
					}
					else player.sendMessage(GlobalUtils.getColor("&4This user does not exist."));
				}
				else player.sendMessage(GlobalUtils.getColor("&4Specify a user."));
			}
		}
		return true;
	}
}
