/*
 * Starts the plug-in through the stub server's main and checks the messages.yml it leaves and what
 * players and console receive; stop resets the stub's static state between tests.
 */
package de.elletix.abge.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {
	File file = new File("plugins/AutoBroadcast/messages.yml");

	@After
	public void stop() {
		Bukkit.getConsoleSender().messages.clear();
		Bukkit.getOnlinePlayers().clear();
		// main cancels tasks only when it finishes, so a failed test could otherwise leave tasks
		// running into the next.
		Bukkit.cancelAllTasks();
	}

	@Test
	public void firstStart() throws Exception {
		file.delete();
		Bukkit.main(new String[] {"1", "Steve", "Alex"});
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		assertEquals(30, cfg.getInt("CooldownInSeconds"));
		assertEquals(5, cfg.getStringList("Messages").size());
		for (Player player : Bukkit.getOnlinePlayers()) assertEquals(asList("§7[§6AutoBroadcast§7] §r§6Thanks for choosing this plugin!"), player.messages);
		assertEquals(asList("[AutoBroadcast] Plugin activated", "[AutoBroadcast] Plugin deactivated"), Bukkit.getConsoleSender().messages);
	}

	@Test
	public void ownMessagesInTurnWithPlaceholders() throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), "{Prefix: x, CooldownInSeconds: 1, Messages: ['%player% %lives% %hunger%', '%onlineplayers%/%maxplayers% %servername%']}".getBytes());
		Player alex = new Player("Alex", 7.5, 3);
		// Added before main, so Alex is index 0 and main's Steve index 1.
		Bukkit.getOnlinePlayers().add(alex);
		Bukkit.main(new String[] {"3", "Steve"});
		// Three broadcasts in 3 seconds, messages in turn; 2 players online, and the stub fixes 20
		// and Server.
		assertEquals(asList("x §rAlex 7.5 3", "x §r2/20 Server", "x §rAlex 7.5 3"), alex.messages);
		assertEquals("x §rSteve 20.0 20", Bukkit.getOnlinePlayers().get(1).messages.get(0));
	}
}
