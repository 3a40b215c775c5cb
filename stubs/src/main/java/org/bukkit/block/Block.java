// Stand-in for the Bukkit server API: see README.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block
{
	final World world;
	final int x, y, z;

	public Block(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType()
	{
		return world.getType(x, y, z);
	}

	/** UP is the only face here: the block above. */
	public Block getRelative(BlockFace face)
	{
		return new Block(world, x, y + 1, z);
	}
}
