// Stand-in for the Bukkit server API: see README.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent
{
	final Player player;

	public PlayerMoveEvent(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}
}
