// Stand-in for the Bukkit server API: see README.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The console, or a player; an op has every permission, others none. */
public class CommandSender
{
	final String name;
	final boolean op;
	/** What this sender was sent, for tests to read. */
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String node)
	{
		return op;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
