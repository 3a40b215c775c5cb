/*
 * Handles /preload for players holding ultroll.prank.reload: the plugin's configuration is
 * replaced by a fresh read, so prank commands after it use the edited texts.
 */
package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;
import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Reads config.yml from the data folder again, so that edits take effect without a restart.
 */
public class Reload implements CommandExecutor
{
	UltimateTrollMain plugin;
	
	public Reload(UltimateTrollMain instance)
	{
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Non-player senders get no reply; returning true keeps Bukkit from printing the usage
		// from plugin.yml.
		if (!(sender instanceof Player)) return true;
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("preload"))
		{
			if (!player.hasPermission("ultroll.prank.reload"))
			{
				// Without the node, the player sees the server's usual unknown-command text.
				player.sendMessage("Unknown command. Type \"/help\" for help.");
				return true;
			}
			plugin.reloadConfig();
			player.sendMessage(GlobalUtils.getColor("&aConfig reloaded."));
		}
		return true;
	}
}
