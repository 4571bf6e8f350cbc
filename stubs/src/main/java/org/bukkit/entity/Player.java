// Stand-in for the Bukkit server's player, and console: prints and keeps its messages.
package org.bukkit.entity;

import java.util.*;

public class Player {
	String name;
	double health;
	int foodLevel;
	public List<String> messages = new ArrayList<>();

	public Player(String name, double health, int foodLevel) {
		this.name = name;
		this.health = health;
		this.foodLevel = foodLevel;
	}

	public String getName() {
		return name;
	}

	public double getHealth() {
		return health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}
}
