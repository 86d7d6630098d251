// Stand-in for the Bukkit server and a Vault economy; accounts open with 100.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements Economy {
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Double> balances = new HashMap<>();

	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Any service class gets this server cast to it, while Bukkit returns null for an
		// unregistered service.
		return new RegisteredServiceProvider<>(service.cast(this));
	}

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 100.0);
	}

	public void withdrawPlayer(String playerName, double amount) {
		balances.put(playerName, getBalance(playerName) - amount);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
		plugin.onEnable();
		List<String> grants = List.of(args);
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] parts = input.nextLine().split(": ", 2);
			Player player = new Player(parts[0], grants);
			if (parts[1].startsWith("/")) {
				String[] words = parts[1].substring(1).split(" ");
				CommandSender sender = parts[0].equals("CONSOLE") ? new CommandSender(parts[0], grants) : player;
				plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			} else {
				// Bukkit's default chat format is "<%1$s> %2$s"; this stub adds a literal [color]
				// marker.
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, "<%1$s> [color]%2$s");
				for (Listener listener : Bukkit.server.listeners) {
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class)) {
							// Every annotated method gets every chat event, with no regard to
							// priority or parameter type, unlike Bukkit's typed, ordered dispatch.
							method.invoke(listener, event);
						}
					}
				}
				System.out.println(String.format(event.getFormat(), player.getName(), parts[1]));
			}
		}
		plugin.onDisable();
	}
}
