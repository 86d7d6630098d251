// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	private final Player player;
	private String format;

	public AsyncPlayerChatEvent(Player player, String format) {
		this.player = player;
		this.format = format;
	}

	public Player getPlayer() {
		return player;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		// No format check here, unlike Bukkit, which rejects an invalid format.
		this.format = format;
	}
}
