/*
 * Plugin entry point. onEnable registers the PlayerMove listener, writes config defaults, starts
 * the toxic-water timer and binds each prank command to an executor that receives this instance.
 * wPlayers is the state shared between them: ToxicWater clears it, and the timer reads it every
 * second to keep or strip poison. onDisable only logs a message.
 */
package me.torvera.ultimatetroll;

import java.util.ArrayList;

import me.torvera.ultimatetroll.Commands.Ban;
import me.torvera.ultimatetroll.Commands.Creative;
import me.torvera.ultimatetroll.Commands.Demote;
import me.torvera.ultimatetroll.Commands.Die;
import me.torvera.ultimatetroll.Commands.Feed;
import me.torvera.ultimatetroll.Commands.Fly;
import me.torvera.ultimatetroll.Commands.Heal;
import me.torvera.ultimatetroll.Commands.OP;
import me.torvera.ultimatetroll.Commands.Promote;
import me.torvera.ultimatetroll.Commands.Reload;
import me.torvera.ultimatetroll.Commands.Switch;
import me.torvera.ultimatetroll.Commands.ToxicWater;
import me.torvera.ultimatetroll.Commands.Trip;
import me.torvera.ultimatetroll.Listeners.PlayerMove;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

public class UltimateTrollMain extends JavaPlugin 
{
	/**
	 * Holds player names rather than Player objects, so entries are matched with p.getName(); both
	 * the commands and the synchronous timer task touch it on the main server thread.
	 */
	public ArrayList<String> wPlayers = new ArrayList<String>();
	 
	public void onEnable() 
	{
		getServer().getPluginManager().registerEvents(new PlayerMove(this), this);
		// copyDefaults followed by saveConfig writes any missing default keys into the config
		// file, so the message keys the commands read are present even when the file lacked them.
		getConfig().options().copyDefaults(true);
		saveConfig();
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "UltimateTroll has been enabled.");
		
		toxicwater();
		
		// getCommand returns null for a command not declared in plugin.yml, so every name here
		// must be listed there.
		getCommand("pban").setExecutor(new Ban(this));
		getCommand("pcreative").setExecutor(new Creative(this));
		getCommand("pdemote").setExecutor(new Demote(this));
		getCommand("pfeed").setExecutor(new Feed(this));
		getCommand("pheal").setExecutor(new Heal(this));
		getCommand("ppromote").setExecutor(new Promote(this));
		getCommand("preload").setExecutor(new Reload(this));
		getCommand("ptw").setExecutor(new ToxicWater(this));
		getCommand("pfly").setExecutor(new Fly(this));
		getCommand("ptrip").setExecutor(new Trip(this));
		// pop and pdeop get separate OP instances; OP picks its branch from the command name.
		getCommand("pop").setExecutor(new OP(this));
		getCommand("pdeop").setExecutor(new OP(this));
		getCommand("pdie").setExecutor(new Die(this));
		getCommand("pswitch").setExecutor(new Switch(this));
	}
	
	public void onDisable()
	{
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "UltimateTroll has been disabled.");
	}
	
	/**
	 * Schedules a synchronous repeating task that starts without delay and repeats every 20 ticks,
	 * which is once a second at the normal 20 ticks per second.
	 */
	public void toxicwater()
	{
	    BukkitScheduler scheduler = getServer().getScheduler();
	    scheduler.runTaskTimer(this, new Runnable() 
	    {
	        public void run()
	        {
	            // Unlisted players lose poison only when its amplifier equals the exact value this
	            // task applies, so poison from other sources is left alone.
	            for (Player p : getServer().getOnlinePlayers()) 
	            {
	            	// Listed players are re-poisoned only if they already have poison. The forced
	            	// addPotionEffect replaces their current effect with the task's own duration
	            	// and amplifier and plays smoke at their location.
	            	if (wPlayers.contains(p.getName()))
	            	{
	            		if (p.hasPotionEffect(PotionEffectType.POISON)) 
	            		{
	            			p.addPotionEffect(new PotionEffect(PotionEffectType.POISON,999999999, 999999999), true);
	            			p.getWorld().playEffect(p.getLocation(), Effect.PARTICLE_SMOKE, 500);
	            		}
	            	}
	            	else if (p.hasPotionEffect(PotionEffectType.POISON) && p.getPotionEffect(PotionEffectType.POISON).getAmplifier() == 999999999) p.removePotionEffect(PotionEffectType.POISON); 
	            }
	        }
	    }, 0L, 20L);
	}
}
