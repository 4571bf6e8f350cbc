// Stand-in for the Bukkit server; main (SECONDS PLAYER...) hosts the plug-in of plugin.yml.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Player console = new Player("CONSOLE", 20, 20);
	static List<Player> players = new ArrayList<>();
	static List<Runnable> tasks = new ArrayList<>();
	static long now;

	public static Player getConsoleSender() {
		return console;
	}

	public static Bukkit getScheduler() {
		return new Bukkit();
	}

	public static List<Player> getOnlinePlayers() {
		return players;
	}

	public static String getServerName() {
		return "Server";
	}

	public static int getMaxPlayers() {
		return 20;
	}

	public static void broadcastMessage(String message) {
		for (Player player : players) player.sendMessage(message);
		console.sendMessage(message);
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		for (int i = 1; i < args.length; i++) players.add(new Player(args[i], 20, 20));
		plugin.onEnable();
		for (int left = 20 * Integer.parseInt(args[0]); left > 0; left--) {
			tick();
			Thread.sleep(50);
		}
		plugin.onDisable();
		cancelAllTasks();
	}

	// The server is its own scheduler; tick() runs what is due.
	public void scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long first = now + delay, step = Math.max(1, period);
		// Runs tasks on the thread calling tick, unlike Bukkit, whose async tasks run on other
		// threads.
		tasks.add(() -> {
			if (now >= first && (now - first) % step == 0) task.run();
		});
	}

	public static void tick() {
		for (Runnable task : tasks) task.run();
		now++;
	}

	public static void cancelAllTasks() {
		tasks.clear();
	}
}
