/*
 * Poisons players while the "toxicwater" config option is on. Each move event checks the block
 * just under the player's feet and the block above it for water. During a storm it also poisons
 * players standing at or above their column's highest block, outside a set of dry or nether
 * biomes. The poison's huge amplifier marks it as this listener's own, and affected names go into
 * the plugin's shared wPlayers collection.
 */
package me.torvera.ultimatetroll.Listeners;

import java.util.ArrayList;
import java.util.Collections;

import me.torvera.ultimatetroll.UltimateTrollMain;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerMove implements Listener {

	UltimateTrollMain plugin;
	
	public PlayerMove(UltimateTrollMain instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		// With the option off, the shared name collection is emptied and no effect is added or
		// removed.
		if (plugin.getConfig().getBoolean("toxicwater") == false) {
			plugin.wPlayers.clear();
			for (Player p : plugin.getServer().getOnlinePlayers()) {
				if (plugin.wPlayers.contains(p.getName())) {
					plugin.wPlayers.remove(p.getName());
				}
			}
			return;
		}
		Player player = event.getPlayer();
		Location loc = player.getLocation();
		// Lowering Y by 0.2 selects the block under the feet when standing on ground, or the water
		// block a player is sinking in.
		loc.setY(loc.getY() - 0.2);
		Block block = loc.getWorld().getBlockAt(loc);
		Block head = block.getRelative(BlockFace.UP);
		if (block.getType().equals(Material.STATIONARY_WATER) || block.getType().equals(Material.WATER)) {
			// The amplifier is the marker that the later removal checks compare against, and true
			// replaces any existing poison.
			player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 999999999, 999999999), true);
			plugin.wPlayers.add(event.getPlayer().getName());
		} else if (head.getType().equals(Material.STATIONARY_WATER) || head.getType().equals(Material.WATER)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 999999999, 999999999), true);
			plugin.wPlayers.add(event.getPlayer().getName());
		} else {
			// This strips only the toxic poison; poison from other sources stays.
			plugin.wPlayers.removeAll(Collections.singleton(event.getPlayer().getName()));
			if (player.hasPotionEffect(PotionEffectType.POISON) && player.getPotionEffect(PotionEffectType.POISON).getAmplifier() == 999999999)
				player.removePotionEffect(PotionEffectType.POISON);
		}
		// This runs after the water checks, so rain can poison a player who just stepped out of
		// water.
		if (loc.getWorld().hasStorm() == true) {
			if (player.getLocation().getBlockY() >= player.getWorld().getHighestBlockYAt(player.getLocation())) {
				// Rebuilt on every move; in these biomes rain does nothing, and the return skips
				// no later step.
				ArrayList<Biome> b = new ArrayList<Biome>();
				b.add(Biome.DESERT);
				b.add(Biome.DESERT_HILLS);
				b.add(Biome.MESA);
				b.add(Biome.MESA_CLEAR_ROCK);
				b.add(Biome.MESA_ROCK);
				b.add(Biome.SAVANNA);
				b.add(Biome.SAVANNA_ROCK);
				b.add(Biome.HELL);
				if (b.contains(player.getWorld().getBiome(loc.getBlockX(), loc.getBlockZ()))) {
					return;
				} else {
					player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 999999999, 999999999), true);
					plugin.wPlayers.add(event.getPlayer().getName());
				}
			} else if (!plugin.wPlayers.contains(event.getPlayer().getName())) {
				plugin.wPlayers.remove(event.getPlayer().getName());
				if (player.hasPotionEffect(PotionEffectType.POISON) && player.getPotionEffect(PotionEffectType.POISON).getAmplifier() == 999999999)
					player.removePotionEffect(PotionEffectType.POISON);
			}
		}
	}
	
	
}
