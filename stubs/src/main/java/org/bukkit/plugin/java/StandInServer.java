// Stand-in for a Minecraft server: loads a plug-in jar; one player types lines.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike a real server, loads one plug-in and reads one player's lines from standard input.
 */
public class StandInServer implements Player {
	public final List<String> lines = new ArrayList<>();
	private final List<String> permissions;
	private final Map<String, Command> commands = new HashMap<>();
	private final JavaPlugin plugin;
	private Location eye = new Location(0, 0);

	@SuppressWarnings("unchecked")
	public StandInServer(ClassLoader loader, File plugins, String... permissions) throws Exception {
		this.permissions = Arrays.asList(permissions);
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, spec) -> commands.put(name, new Command(name, (String) spec.get("usage"))));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.configFile = new File(plugins, plugin.name + "/config.yml");
		plugin.onEnable();
	}

	public void type(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("look")) {
			eye = new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
		} else if (line.startsWith("/")) {
			String label = words[0].substring(1);
			Command command = commands.get(label);
			if (command == null) {
				sendMessage("Unknown command.");
			} else if (!plugin.onCommand(this, command, label, Arrays.copyOfRange(words, 1, words.length))) {
				sendMessage(command.getUsage().replace("<command>", label));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
		StandInServer server = new StandInServer(loader, new File("plugins"), Arrays.copyOfRange(args, 1, args.length));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.type(in.nextLine());
		}
		server.plugin.onDisable();
	}

	@Override
	public boolean hasPermission(String name) {
		// Only names given at start count; Bukkit also grants default permissions and operator
		// rights.
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		lines.add(message);
		System.out.println(message);
	}

	@Override
	public Location getEyeLocation() {
		return eye;
	}

	@Override
	public void setVelocity(Vector velocity) {
		// Records and prints the rounded velocity instead of moving a player as Bukkit does.
		sendMessage("velocity " + round(velocity.x) + "," + round(velocity.y) + "," + round(velocity.z));
	}

	private static double round(double value) {
		return Math.round(value * 100) / 100.0;
	}
}
