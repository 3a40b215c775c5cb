package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;
import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The checks of the prank commands /p<name> <user>: a player sender with the node
 * ultroll.prank.<name>, and an online target. By default the target gets p<name>PlayerMsg and
 * the sender p<name>Msg, and nothing is changed.
 */
public abstract class TargetPrank implements CommandExecutor
{
	UltimateTrollMain plugin;
	String name;
	
	TargetPrank(UltimateTrollMain instance, String name)
	{
		plugin = instance;
		this.name = name;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (!(sender instanceof Player)) return true;
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("p" + name))
		{
			if (!player.hasPermission("ultroll.prank." + name))
			{
				player.sendMessage("Unknown command. Type \"/help\" for help.");
				return true;
			}
			if (args.length > 0)
			{
				if (plugin.getServer().getPlayer(args[0]) != null) prank(player, plugin.getServer().getPlayer(args[0]));
				else player.sendMessage(GlobalUtils.getColor("&4This user does not exist."));
			}
			else player.sendMessage(GlobalUtils.getColor("&4Specify a user."));
		}
		return true;
	}
	
	void prank(Player player, Player target)
	{
		GlobalUtils.playerMessage(target, message("PlayerMsg", player, target));
		GlobalUtils.playerMessage(player, message("Msg", player, target));
	}
	
	/** The config text p<name><key>, with %sender% and %user% filled. */
	String message(String key, Player player, Player target)
	{
		String message = GlobalUtils.replaceString("%sender%", player.getDisplayName(), plugin.getConfig().getString("p" + name + key));
		return GlobalUtils.replaceString("%user%", target.getName(), message);
	}
}
