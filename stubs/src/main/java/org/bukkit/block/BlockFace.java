// Stand-in for the Bukkit server API: see README.
package org.bukkit.block;

public enum BlockFace
{
	UP
}
