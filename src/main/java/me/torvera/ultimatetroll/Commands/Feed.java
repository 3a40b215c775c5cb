package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;

/**
 * Only sends a fake feeding notice; hunger is not changed.
 */
public class Feed extends TargetPrank
{
	public Feed(UltimateTrollMain instance)
	{
		super(instance, "feed");
	}
}
