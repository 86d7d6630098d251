// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	private final String name;
	private final List<String> grants;

	public CommandSender(String name, List<String> grants) {
		this.name = name;
		this.grants = grants;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only exact name=permission grants count, with no op or default permissions.
		return grants.contains(name + "=" + permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
