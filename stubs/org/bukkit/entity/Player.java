// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name, List<String> grants) {
		super(name, grants);
	}

	public UUID getUniqueId() {
		// This stub derives the UUID from the name alone, while Bukkit returns the player's
		// account UUID.
		return UUID.nameUUIDFromBytes(getName().getBytes());
	}
}
