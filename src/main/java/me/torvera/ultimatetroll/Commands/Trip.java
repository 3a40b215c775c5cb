/*
 * Adds nausea at amplifier 0 for 200 ticks, then runs the default prank, so the target also gets
 * ptripPlayerMsg and the sender ptripMsg.
 */
package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Gives the target nausea for 10 seconds.
 */
public class Trip extends TargetPrank
{
	public Trip(UltimateTrollMain instance)
	{
		super(instance, "trip");
	}
	
	void prank(Player player, Player target)
	{
		target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 0));
		super.prank(player, target);
	}
}
