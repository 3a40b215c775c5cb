/*
 * Handles both /pop and /pdeop, which the main class binds to separate instances of this executor,
 * so the command name picks the branch. Both require the same permission and a named online
 * target. Both fill %sender% and %user% in config templates with plain player names. /pop sends
 * the target a private message and broadcasts to everyone, while /pdeop only broadcasts. The code
 * here only sends messages.
 */
package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;
import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OP implements CommandExecutor
{
	/**
	 * Plugin instance for server and config access, set in the constructor.
	 */
	UltimateTrollMain plugin;
    
    public OP(UltimateTrollMain instance) 
    {
    	plugin = instance;
    }
     
    /**
     * Every path returns true, so usage text from the command definition is never shown.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (!(sender instanceof Player)) return true;

        Player player = (Player) sender;
        if(cmd.getName().equalsIgnoreCase("pop"))
        {
        	// Players without permission get the same unknown-command style reply as the other
        	// prank commands.
        	if (!player.hasPermission("ultroll.prank.op"))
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
    					Player target = plugin.getServer().getPlayer(args[0]);
		        		
    					String globalMessageStr = plugin.getConfig().getString("opGlobalMsg");
		        		// Uses getName rather than getDisplayName, unlike the demote and promote
		        		// messages, so nicknames are not shown.
		        		String globalMessageStr1 = GlobalUtils.replaceString("%sender%", player.getName(), globalMessageStr);
		        		String globalMessageStr2 = GlobalUtils.replaceString("%user%", target.getName(), globalMessageStr1);

		        		String playerMessageStr = plugin.getConfig().getString("opMsg");
		        		String playerMessageStr1 = GlobalUtils.replaceString("%sender%", player.getName(), playerMessageStr);
		        		String playerMessageStr2 = GlobalUtils.replaceString("%user%", target.getName(), playerMessageStr1);
		        		
    					// This message is coloured here directly with getColor instead of going
    					// through playerMessage.
    					target.sendMessage(GlobalUtils.getColor(playerMessageStr2));
		        		
		        		// The broadcast reaches the sender and the target too, unlike the demote
		        		// and promote commands, which skip them.
		        		for(Player p : plugin.getServer().getOnlinePlayers()) GlobalUtils.playerMessage(p, globalMessageStr2);
		        		return true;
		        	}
    				else player.sendMessage(GlobalUtils.getColor("&4This user does not exist."));
    			}
    			else player.sendMessage(GlobalUtils.getColor("&4Specify a user."));
    		}
        }
        else if(cmd.getName().equalsIgnoreCase("pdeop"))
        {
        	// /pdeop checks the same ultroll.prank.op permission as /pop; there is no separate
        	// node for it.
        	if (!player.hasPermission("ultroll.prank.op"))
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
    					Player target = plugin.getServer().getPlayer(args[0]);
		        		
    					String globalMessageStr = plugin.getConfig().getString("deopGlobalMsg");
		        		String globalMessageStr1 = GlobalUtils.replaceString("%user%", target.getName(), globalMessageStr);
		        		String globalMessageStr2 = GlobalUtils.replaceString("%sender%", player.getName(), globalMessageStr1);
        		
		        		// /pdeop sends no private message: everyone online, sender and target
		        		// included, gets only the broadcast.
		        		for(Player p : plugin.getServer().getOnlinePlayers()) GlobalUtils.playerMessage(p, globalMessageStr2);
		        		return true;
		        	}
    				else player.sendMessage(GlobalUtils.getColor("&4This user does not exist."));
    			}
    			else player.sendMessage(GlobalUtils.getColor("&4Specify a user."));
    		}
        }
        return true;
    }
}
