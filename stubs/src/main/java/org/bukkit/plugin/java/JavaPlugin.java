// Stand-in for the Bukkit server's plug-in base class.
package org.bukkit.plugin.java;

public class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}
}
