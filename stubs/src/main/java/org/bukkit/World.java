// Stand-in for the Bukkit server API: see README.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;

/** Blocks are AIR and biomes PLAINS unless set. */
public class World
{
	final Map<String, TreeMap<Integer, Material>> columns = new HashMap<>();
	final Map<String, Biome> biomes = new HashMap<>();
	boolean storm;

	TreeMap<Integer, Material> column(int x, int z)
	{
		return columns.computeIfAbsent(x + "," + z, key -> new TreeMap<>());
	}

	public Material getType(int x, int y, int z)
	{
		return column(x, z).getOrDefault(y, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type)
	{
		if (type == Material.AIR) column(x, z).remove(y);
		else column(x, z).put(y, type);
	}

	public Block getBlockAt(Location location)
	{
		return new Block(this, location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	/** One above the top block that isn't AIR. */
	public int getHighestBlockYAt(Location location)
	{
		TreeMap<Integer, Material> column = column(location.getBlockX(), location.getBlockZ());
		return column.isEmpty() ? 0 : column.lastKey() + 1;
	}

	public Biome getBiome(int x, int z)
	{
		return biomes.getOrDefault(x + "," + z, Biome.PLAINS);
	}

	public void setBiome(int x, int z, Biome biome)
	{
		biomes.put(x + "," + z, biome);
	}

	public boolean hasStorm()
	{
		return storm;
	}

	public void setStorm(boolean storm)
	{
		this.storm = storm;
	}

	public void playEffect(Location location, Effect effect, int data)
	{
		// Only prints a line; Bukkit shows the effect in the world.
		System.out.println("* " + effect + " at " + location);
	}
}
