package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;
import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.entity.Player;

/**
 * A fake ban: the target is kicked with a ban-like reason, but nothing goes on a ban list.
 */
public class Ban extends TargetPrank
{
	public Ban(UltimateTrollMain instance)
	{
		super(instance, "ban");
	}
	
	void prank(Player player, Player target)
	{
		target.kickPlayer(GlobalUtils.getColor(message("PlayerMsg", player, target)));
		for (Player p : plugin.getServer().getOnlinePlayers()) GlobalUtils.playerMessage(p, message("GlobalMsg", player, target));
	}
}
