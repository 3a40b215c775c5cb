/*
 * Static chat helpers that turn '&' codes into color codes, then send the text to a player.
 */
package me.torvera.ultimatetroll.Utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class GlobalUtils {

	public static void playerMessage(Player player, String message) {
		player.sendMessage(getColor(message));
	}
	/**
	 * Argument order is (target, replacement, text): ("%p", "x", "hi %p") gives "hi x".
	 */
	public static String replaceString(String stringToReplace, String replacedString, String string) {
		return string.replace(stringToReplace, replacedString);
	}
	
	public static String getColor(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
