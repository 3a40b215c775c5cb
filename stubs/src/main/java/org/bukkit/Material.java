// Stand-in for the Bukkit server API: see README.
package org.bukkit;

public enum Material
{
	AIR, WATER, STATIONARY_WATER, STONE
}
