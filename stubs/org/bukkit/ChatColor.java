// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
	LIGHT_PURPLE, YELLOW, WHITE, MAGIC, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

	@Override
	public String toString() {
		return "\u00a7" + "0123456789abcdefklmnor".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Only lowercase codes translate here; Bukkit also accepts uppercase.
		return text.replaceAll("\\Q" + altColorChar + "\\E([0-9a-fk-or])", "\u00a7$1");
	}
}
