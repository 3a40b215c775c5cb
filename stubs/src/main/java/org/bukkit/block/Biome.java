// Stand-in for the Bukkit server API: see README.
package org.bukkit.block;

public enum Biome
{
	PLAINS, DESERT, DESERT_HILLS, MESA, MESA_CLEAR_ROCK, MESA_ROCK, SAVANNA, SAVANNA_ROCK, HELL
}
