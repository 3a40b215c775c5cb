// Stand-in for the Bukkit server API: see README.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	Server server;
	File dataFolder;
	FileConfiguration config;
	final Map<String, Command> commands = new HashMap<>();

	/** The loader: creates the main class of plugin.yml with its data folder and declared commands, and enables it. */
	public static JavaPlugin load(Server server, File pluginsFolder) throws Exception
	{
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.server = server;
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) plugin.commands.put((String) name, new Command((String) name));
		plugin.onEnable();
		return plugin;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Server getServer()
	{
		return server;
	}

	/** The command that plugin.yml declares, or null. */
	public Command getCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig()
	{
		if (config == null) reloadConfig();
		return config;
	}

	/** Reads config.yml in the data folder again, with the jar's config.yml as its defaults. */
	public void reloadConfig()
	{
		try
		{
			config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
