/*
 * Bukkit plugin that writes a default messages.yml under plugins/AutoBroadcast on first enable,
 * reads its prefix and interval, then broadcasts the listed messages one after another to every
 * online player. The repeating task shares the current index with the plugin, fills placeholders
 * per message and per player, and wraps back to the first message after the last.
 */
package de.elletix.abge.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	File file = new File("plugins//AutoBroadcast", "messages.yml");
	/**
	 * Loaded when the plugin object is built, before onEnable can create the file, so on first run
	 * it starts empty and values come from the defaults added below.
	 */
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * One-based position in Messages; the task reads msg.get(current - 1).
	 */
	int current = 1;
	String prefix;
	int interval;
	
	public void onEnable() {
		
		Bukkit.getConsoleSender().sendMessage("[AutoBroadcast] Plugin activated");
		
		if(!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		
		if(!file.exists()) {
			try {
				file.createNewFile();
				cfg.options().copyDefaults(true);
				cfg.addDefault("Prefix", "&7[&6AutoBroadcast&7]");
				cfg.addDefault("CooldownInSeconds", 30);
				
				List<String> msg = new ArrayList<String>();
				msg.add("&6Thanks for choosing this plugin!");
				msg.add("&eYou can use any color.");
				msg.add("&aYou can change the interval of the messages.");
				msg.add("&3You can customize the prefix.");
				msg.add("&cNo Commands, No Permissions, just Messages.");
				cfg.addDefault("Messages", msg);
				cfg.save(file);
			}catch(IOException e) {
				e.printStackTrace();
			}
		}
		
		// The appended reset code keeps the prefix's colors from carrying into the message text.
		prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("Prefix") + " §r");
		interval = cfg.getInt("CooldownInSeconds");
		start();
	}
	
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage("[AutoBroadcast] Plugin deactivated");
	}
	
	public void start() {
		// The interval is in seconds and is multiplied by 20 ticks, so 30 gives a 600-tick period
		// with the first broadcast at delay 0.
		Bukkit.getScheduler().scheduleAsyncRepeatingTask(this, new Runnable() {

			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				List<String> msg = cfg.getStringList("Messages");
				// Returning here avoids msg.get(0) on an empty list.
				if (msg.isEmpty()) {
					return;
				}
				for (Player all : Bukkit.getOnlinePlayers()) {
					String text = ChatColor.translateAlternateColorCodes('&', msg.get(current - 1));
					text = text.replace("%servername%", Bukkit.getServerName());
					text = text.replace("%onlineplayers%", String.valueOf(Bukkit.getOnlinePlayers().size()));
					text = text.replace("%maxplayers%", String.valueOf(Bukkit.getMaxPlayers()));
					all.sendMessage(prefix + text.replace("%player%", all.getName())
							.replace("%lives%", String.valueOf(all.getHealth()))
							.replace("%hunger%", String.valueOf(all.getFoodLevel())));
				}
				// With five messages, current runs 1 to 5 and then goes back to 1.
				if (current < msg.size()) {
					current++;
				} else {
					current = 1;
				}

			}
		}, 0, 20*interval);
	}
}
