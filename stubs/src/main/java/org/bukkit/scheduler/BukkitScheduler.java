// Stand-in for the Bukkit server API: see README.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Counts server ticks, which the host advances. */
public class BukkitScheduler
{
	/** Each task with its next tick and its period. */
	final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	long tick;

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		tasks.put(task, new long[] {tick + delay, period});
	}

	/** Advances the server by that many ticks, running each task when it is due. */
	public void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++, tick++)
		{
			for (Map.Entry<Runnable, long[]> task : tasks.entrySet())
			{
				if (task.getValue()[0] > tick) continue;
				task.getKey().run();
				task.getValue()[0] += task.getValue()[1];
			}
		}
	}
}
