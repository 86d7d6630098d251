/*
 * Lets each player pick a chat color, stored in the plugin config under their UUID, and swaps it
 * into the "[color]" placeholder of every chat format. The /color command checks the name against
 * Bukkit's ChatColor enum and the player's per-color permission, charges a configured price
 * through Vault if one is set, then saves the choice. The chat listener reads that entry back. The
 * economy is looked up once at enable and kept in a static field; when it is null, every color is
 * free.
 */
package me.belriza.chatcolor;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatColor extends JavaPlugin implements Listener {
	
	/**
	 * Stays null when no Vault economy provider is registered at enable time, and the command then
	 * skips charging.
	 */
	public static Economy economy = null;
	
	public void onEnable() {
		setupEconomy();
		saveDefaultConfig();
		// The config is written before the listener is registered, so DefaultColor can be read on
		// the first chat message.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		// The config is reloaded from disk before saving, so in-memory edits that were not saved
		// are dropped. The command saves each change at once, so its choices survive.
		reloadConfig();
		saveConfig();
	}
	
	public void color(Player player, String message) {
		player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', message));
	}
	
	/**
	 * MONITOR runs after the other priorities, so the placeholder is replaced in whatever format
	 * earlier listeners left.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
		// Stored values are enum names such as "DARK_AQUA", which go through valueOf. DefaultColor
		// is instead read as an &-code string and translated.
		if (getConfig().contains(event.getPlayer().getUniqueId().toString())) {
			event.setFormat(event.getFormat().replace("[color]", org.bukkit.ChatColor.valueOf(getConfig().getString(event.getPlayer().getUniqueId().toString())).toString()));
		}
		else {event.setFormat(event.getFormat().replace("[color]", org.bukkit.ChatColor.translateAlternateColorCodes('&', getConfig().getString("DefaultColor"))));}
	}
	
	private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("color") || cmd.getName().equalsIgnoreCase("colour")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return true;
			}
			
			Player player = (Player) sender;
			if (args.length == 0) {
				if (player.hasPermission("chatcolor.color")) {
					color(player, "&cUsage: /color <color code>");
					color(player, "&rColors: &rRESET, &1DARK_BLUE&r, &2DARK_GREEN&r, &3DARK_AQUA&r, &4DARK_RED&r, &5DARK_PURPLE&r, &6GOLD, &7GRAY&r, &8DARK_GRAY&r, &9BLUE&r, &aGREEN&r, &bAQUA&r, &cRED&r, &dLIGHT_PURPLE&r, &eYELLOW&r, WHITE");
					return true;
				}
				else {
					color(player, "&cYou do not have permission to use this command!");
					return true;
				}
			}
			if (args.length == 1) {
				if (player.hasPermission("chatcolor.color")) {
					try {
						// valueOf throws IllegalArgumentException for unknown names, which is
						// caught below. So "purple" is rejected, while "dark_purple" becomes
						// DARK_PURPLE.
						if (org.bukkit.ChatColor.valueOf(args[0].toUpperCase()) != null) {
							args[0] = args[0].toUpperCase();
							// BLACK and the formatting codes are rejected here even though they
							// are valid enum constants.
							if (args[0].equals("BLACK")) {color(player, "&cThat was an invalid color! Type /color for a list of colors!"); return true;}
							if (args[0].equals("BOLD")) {color(player, "&cThat was an invalid color! Type /color for a list of colors!"); return true;}
							if (args[0].equals("ITALIC")) {color(player, "&cThat was an invalid color! Type /color for a list of colors!"); return true;}
							if (args[0].equals("UNDERLINE")) {color(player, "&cThat was an invalid color! Type /color for a list of colors!"); return true;}
							if (args[0].equals("MAGIC") || args[0].equals("STRIKETHROUGH")) {color(player, "&cThat was an invalid color! Type /color for a list of colors!"); return true;}
							// Removing the key makes chat fall back to DefaultColor.
							if (args[0].equals("RESET")) {getConfig().set(player.getUniqueId().toString(), null); saveConfig(); color(player, "&aYou have successfully unset your chat color!"); return true;}
							else {
								// The permission node uses the lowercase name, for example
								// chatcolor.color.dark_purple.
								if (!player.hasPermission("chatcolor.color." + args[0].toLowerCase())) {color(player, "&cYou do not have permissions for that color!"); return true;}
								else {
									if (economy != null) {
										// The price key uses the uppercase name, for example
										// Prices.GOLD. A missing entry reads as 0, so that color
										// is free.
										if (getConfig().getDouble("Prices." + args[0]) > 0) {
											if (economy.getBalance(player.getName()) >= getConfig().getDouble("Prices." + args[0])) {
												economy.withdrawPlayer(player.getName(), getConfig().getDouble("Prices." + args[0]));
											}
											else {color(player, "&cYou do not have enough money to change your color!"); return true;}
										}
									}
									getConfig().set(player.getUniqueId().toString(), args[0].toUpperCase());
									saveConfig();
									color(player, "&aYou have successfully set your chat color!");
									return true;
								}
							}
						}
						else {color(player, "&cThat was an invalid color! Type /color for a list of colors!"); return true;}
					} catch (NullPointerException e) {color(player, "&cThat was an invalid color! Type /color for a list of colors!"); return true;} catch (IllegalArgumentException e) {color(player, "&cThat was an invalid color! Type /color for a list of colors!"); return true;}
				}
				else {
					color(player, "&cYou do not have permission to use this command!");
					return true;
				}
			}
		}
		// Returns false when the command is neither color nor colour, or when more than one
		// argument is given.
		return false;
	}
	
}
