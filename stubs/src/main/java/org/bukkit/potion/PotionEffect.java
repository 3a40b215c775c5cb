// Stand-in for the Bukkit server API: see README.
package org.bukkit.potion;

public class PotionEffect
{
	final PotionEffectType type;
	final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier)
	{
		// This stub accepts a null type without a check, unlike Bukkit, whose constructor rejects
		// it.
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType()
	{
		return type;
	}

	public int getDuration()
	{
		return duration;
	}

	public int getAmplifier()
	{
		return amplifier;
	}

	public String toString()
	{
		return type + " " + amplifier + " for " + duration + " ticks";
	}
}
