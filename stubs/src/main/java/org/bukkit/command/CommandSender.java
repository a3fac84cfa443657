// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.command;

public interface CommandSender {

	boolean hasPermission(String name);

	void sendMessage(String message);
}
