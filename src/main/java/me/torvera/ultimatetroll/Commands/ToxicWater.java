/*
 * Toggles the toxicwater config flag for /ptw and tells the sender the new state. Turning it off
 * also empties the plugin's shared wPlayers list, which the repeating timer in the main class
 * reads. saveConfig writes the change to disk, so it lasts across restarts.
 */
package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;
import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ToxicWater implements CommandExecutor, Listener
{
	UltimateTrollMain plugin;
	public ToxicWater(UltimateTrollMain instance)
	{
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (!(sender instanceof Player)) return true;
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("ptw"))
		{
			if (!player.hasPermission("ultroll.prank.ptw")) 
			{
	            player.sendMessage("Unknown command. Type \"/help\" for help.");
	            return true;
			}
			
			// The current value sets the direction: true switches the flag off, while false or a
			// missing key switches it on.
			if (plugin.getConfig().getBoolean("toxicwater"))
			{
				plugin.getConfig().set("toxicwater", false);
				// Clearing the list means the timer strips the toxic poison from every online player on
				// its next run.
				plugin.wPlayers.clear();
				for(Player p: plugin.getServer().getOnlinePlayers())
				{
					if (plugin.wPlayers.contains(p.getName())) 
						plugin.wPlayers.remove(p.getName());
				}
				player.sendMessage(GlobalUtils.getColor("&cWater/rain is now back to normal!"));
			}
			else
			{
				// Turning it on only sets the flag; no player is added to wPlayers here.
				plugin.getConfig().set("toxicwater", true);
				player.sendMessage(GlobalUtils.getColor("&cWater/rain is now toxic!"));
			}
			// Runs after either branch, so both directions of the toggle are saved.
			plugin.saveConfig();
		}
		return true;
	}
}
