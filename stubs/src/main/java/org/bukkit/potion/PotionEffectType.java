// Stand-in for the Bukkit server API: see README.
package org.bukkit.potion;

public enum PotionEffectType
{
	POISON, CONFUSION
}
