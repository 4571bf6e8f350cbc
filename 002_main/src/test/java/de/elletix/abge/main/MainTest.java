/*
 * Runs the plug-in with no players online, so every broadcast can be checked in order on the
 * console list between the activated and deactivated lines.
 */
package de.elletix.abge.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.*;

public class MainTest {
	File file = new File("plugins/AutoBroadcast/messages.yml");
	/**
	 * The stub's own static list, so clearing this clears what the server recorded.
	 */
	List<String> console = Bukkit.getConsoleSender().messages;
	String on = "[AutoBroadcast] Plugin activated", off = "[AutoBroadcast] Plugin deactivated";

	void start(String seconds, String yml) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), yml.getBytes());
		Bukkit.main(new String[] {seconds});
	}

	@After
	public void stop() {
		console.clear();
		Bukkit.cancelAllTasks();
	}

	@Test
	public void firstStart() throws Exception {
		file.delete();
		Bukkit.main(new String[] {"1"});
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		assertEquals(30, cfg.getInt("CooldownInSeconds"));
		assertEquals(5, cfg.getStringList("Messages").size());
		assertEquals(asList(on, "§7[§6AutoBroadcast§7] §r§6Thanks for choosing this plugin!", off), console);
	}

	@Test
	public void ownMessagesInTurnAndNoneWhenEmpty() throws Exception {
		start("3", "{Prefix: x, CooldownInSeconds: 1, Messages: [one, two]}");
		assertEquals(asList(on, "x §rone", "x §rtwo", "x §rone", off), console);
		// Cleared between the two runs, since both write to the same static list.
		console.clear();
		start("1", "{Prefix: x, CooldownInSeconds: 1, Messages: []}");
		// An empty Messages list yields no broadcast at all.
		assertEquals(asList(on, off), console);
	}
}
