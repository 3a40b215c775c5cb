package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;

/**
 * Only sends a fake flight notice; flight is not changed.
 */
public class Fly extends TargetPrank
{
	public Fly(UltimateTrollMain instance)
	{
		super(instance, "fly");
	}
}
