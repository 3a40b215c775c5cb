// Stand-in for the Bukkit server API: see README.
package org.bukkit;

public class Location
{
	final World world;
	double x, y, z;

	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld()
	{
		return world;
	}

	public double getY()
	{
		return y;
	}

	public void setY(double y)
	{
		this.y = y;
	}

	public int getBlockX()
	{
		return (int) Math.floor(x);
	}

	public int getBlockY()
	{
		return (int) Math.floor(y);
	}

	public int getBlockZ()
	{
		return (int) Math.floor(z);
	}

	public Location clone()
	{
		return new Location(world, x, y, z);
	}

	/**
	 * Just "x y z"; Bukkit's form also names world, yaw and pitch.
	 */
	public String toString()
	{
		return x + " " + y + " " + z;
	}
}
