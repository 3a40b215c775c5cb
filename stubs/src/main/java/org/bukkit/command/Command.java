// Stand-in for the Bukkit server API: see README.
package org.bukkit.command;

/** A command that plugin.yml declares. */
public class Command
{
	final String name;
	CommandExecutor executor;

	public Command(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public CommandExecutor getExecutor()
	{
		return executor;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
}
