// Stand-in for the Bukkit server API: see README.
package org.bukkit;

public enum Effect
{
	PARTICLE_SMOKE
}
