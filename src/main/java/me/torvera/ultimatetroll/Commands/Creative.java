package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;

/**
 * Only sends a fake game-mode notice; the game mode is not changed.
 */
public class Creative extends TargetPrank
{
	public Creative(UltimateTrollMain instance)
	{
		super(instance, "creative");
	}
}
