package me.torvera.ultimatetroll.Commands;

import me.torvera.ultimatetroll.UltimateTrollMain;

/**
 * Only sends a fake healing notice; health is not changed.
 */
public class Heal extends TargetPrank
{
	public Heal(UltimateTrollMain instance)
	{
		super(instance, "heal");
	}
}
