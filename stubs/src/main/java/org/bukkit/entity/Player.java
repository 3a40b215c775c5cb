// Stand-in for the Bukkit server API: see README.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender
{
	Location location;
	double health = 20;
	boolean online = true;
	/**
	 * Durations never count down here; Bukkit's effects run out with ticks.
	 */
	final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

	public Player(String name, boolean op, Location location)
	{
		super(name, op);
		this.location = location;
	}

	public String getDisplayName()
	{
		return getName();
	}

	public boolean isOnline()
	{
		return online;
	}

	/** Takes the player offline; nothing keeps it from joining again. */
	public void kickPlayer(String reason)
	{
		online = false;
		System.out.println(getName() + " was kicked: " + reason);
	}

	/** A copy, as the server hands out. */
	public Location getLocation()
	{
		return location.clone();
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public void teleport(Location location)
	{
		this.location = location.clone();
	}

	public double getHealth()
	{
		return health;
	}

	public void setHealth(double health)
	{
		// No range check here; Bukkit throws for health below 0 or above the maximum.
		this.health = health;
	}

	/** Refused while an effect of that type is active, unless forced. */
	public boolean addPotionEffect(PotionEffect effect, boolean force)
	{
		if (!force && hasPotionEffect(effect.getType())) return false;
		effects.put(effect.getType(), effect);
		return true;
	}

	public boolean addPotionEffect(PotionEffect effect)
	{
		return addPotionEffect(effect, false);
	}

	public void removePotionEffect(PotionEffectType type)
	{
		effects.remove(type);
	}

	public boolean hasPotionEffect(PotionEffectType type)
	{
		return effects.containsKey(type);
	}

	public PotionEffect getPotionEffect(PotionEffectType type)
	{
		return effects.get(type);
	}

	public String toString()
	{
		return getName() + " at " + location + ", health " + health + ", effects " + effects.values() + (online ? ", online" : ", offline");
	}
}
