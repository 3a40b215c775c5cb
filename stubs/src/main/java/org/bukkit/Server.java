// Stand-in for the Bukkit server API: see README.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** One world and the one plugin of plugin.yml, enabled on start. */
public class Server
{
	public final CommandSender console = new CommandSender("CONSOLE", true);
	public final World world = new World();
	final Map<String, Player> players = new LinkedHashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	public final JavaPlugin plugin;

	/** Loads and enables the plugin, its data folder under pluginsFolder. */
	public Server(File pluginsFolder) throws Exception
	{
		Bukkit.server = this;
		plugin = JavaPlugin.load(this, pluginsFolder);
	}

	public Player join(String name, boolean op)
	{
		Player player = new Player(name, op, new Location(world, 0, 64, 0));
		players.put(name.toLowerCase(), player);
		return player;
	}

	/** The online player of that name, ignoring case, else null. */
	public Player getPlayer(String name)
	{
		// Exact names only; Bukkit's getPlayer also accepts a name prefix.
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	public Collection<Player> getOnlinePlayers()
	{
		List<Player> online = new ArrayList<>();
		for (Player player : players.values()) if (player.isOnline()) online.add(player);
		return online;
	}

	public Server getPluginManager()
	{
		// Returns the server itself, not a separate PluginManager as Bukkit does.
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	/** Calls each @EventHandler method whose parameter takes this event. */
	public void callEvent(Object event) throws Exception
	{
		for (Listener listener : listeners)
		{
			for (Method method : listener.getClass().getMethods())
			{
				// A throwing handler makes callEvent throw here; Bukkit logs the error and goes
				// on.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.trim().replaceFirst("^/", "").split(" +");
		Command command = plugin.getCommand(words[0]);
		if (command == null || command.getExecutor() == null)
		{
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
