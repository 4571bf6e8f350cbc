/*
 * Bukkit plugin that rotates broadcast messages from plugins/AutoBroadcast/messages.yml. The
 * configuration is loaded when the plugin object is built; onEnable writes defaults if the file is
 * missing, reads the prefix and interval once, then starts a repeating task that rereads the
 * message list on every run.
 */
package de.elletix.abge.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	File file = new File("plugins//AutoBroadcast", "messages.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * One-based position of the next message; with three messages it goes 1, 2, 3, then back to 1.
	 */
	int current = 1;
	String prefix;
	int interval;

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("[AutoBroadcast] Plugin activated");
		if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
		if (!file.exists()) {
			try {
				file.createNewFile();
				cfg.options().copyDefaults(true);
				cfg.addDefault("Prefix", "&7[&6AutoBroadcast&7]");
				cfg.addDefault("CooldownInSeconds", 30);
				List<String> msg = new ArrayList<>();
				msg.add("&6Thanks for choosing this plugin!");
				msg.add("&eYou can use any color.");
				msg.add("&aYou can change the interval of the messages.");
				msg.add("&3You can customize the prefix.");
				msg.add("&cNo Commands, No Permissions, just Messages.");
				cfg.addDefault("Messages", msg);
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Appending §r resets formatting, so prefix colours don't carry into the message text.
		prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("Prefix") + " §r");
		interval = cfg.getInt("CooldownInSeconds");
		start();
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("[AutoBroadcast] Plugin deactivated");
	}
	
	public void start() {
		// Seconds become ticks at 20 per second (30 gives 600); a delay of 0 broadcasts at once.
		Bukkit.getScheduler().scheduleAsyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				List<String> msg = cfg.getStringList("Messages");
				// An empty list skips broadcasting and leaves current unchanged.
				if (msg.isEmpty()) {
					return;
				}
				Bukkit.broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', msg.get(current-1)));

				if (current < msg.size()) {
					current++;
				} else {
					current = 1;
				}
			}
		}, 0, 20*interval);
	}

}
