// Stand-in for the Bukkit server: its console host, which starts it with the plugin and reads the lines of README.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Reads console lines until stop or end of input, turning each into a simulated server step (join,
 * move, block, biome, storm, tick, show) or a slash command run as the named online player; a
 * failing line only prints an error.
 */
public class ConsoleHost
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); )
		{
			try
			{
				run(server, line.trim().split(" +"), line.trim());
			}
			catch (Exception e)
			{
				System.out.println("Can't do that: " + e);
			}
		}
		server.plugin.onDisable();
	}

	static void run(Server server, String[] words, String line) throws Exception
	{
		switch (words[0])
		{
			case "join": server.join(words[1], words.length > 2 && words[2].equals("op")); break;
			case "move":
				Player player = online(server, words[1]);
				player.teleport(new Location(server.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				server.callEvent(new PlayerMoveEvent(player));
				break;
			case "block": server.world.setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Material.valueOf(words[4].toUpperCase())); break;
			case "biome": server.world.setBiome(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Biome.valueOf(words[3].toUpperCase())); break;
			case "storm": server.world.setStorm(Boolean.parseBoolean(words[1])); break;
			case "tick": server.getScheduler().tick(words.length > 1 ? Integer.parseInt(words[1]) : 1); break;
			case "show": System.out.println(server.players.get(words[1].toLowerCase())); break;
			case "": break;
			default:
				if (words.length < 2 || !words[1].startsWith("/")) throw new IllegalArgumentException("unknown line");
				server.dispatchCommand(online(server, words[0]), line.substring(words[0].length()));
		}
	}

	static Player online(Server server, String name)
	{
		Player player = server.getPlayer(name);
		if (player == null) throw new IllegalArgumentException(name + " is not online");
		return player;
	}
}
