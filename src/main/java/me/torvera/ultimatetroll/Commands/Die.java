/*
 * Replaces the default prank, so only the sender is told, with the config text pdieMsg with
 * %sender% and %user% filled; the target gets no message.
 */
package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;
import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.entity.Player;

/**
 * Kills the target by setting its health to 0.
 */
public class Die extends TargetPrank
{
	public Die(UltimateTrollMain instance)
	{
		super(instance, "die");
	}
	
	void prank(Player player, Player target)
	{
		target.setHealth(0);
		GlobalUtils.playerMessage(player, message("Msg", player, target));
	}
}
