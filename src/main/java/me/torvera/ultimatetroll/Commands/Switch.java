/*
 * Keeps the sender's old spot in a local before the first teleport, then sends the target there,
 * so the two trade places; only the sender gets pswitchMsg.
 */
package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;
import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The sender and the target swap places.
 */
public class Switch extends TargetPrank
{
	public Switch(UltimateTrollMain instance)
	{
		super(instance, "switch");
	}
	
	void prank(Player player, Player target)
	{
		Location from = player.getLocation();
		player.teleport(target.getLocation());
		target.teleport(from);
		GlobalUtils.playerMessage(player, message("Msg", player, target));
	}
}
