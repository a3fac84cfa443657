/*
 * Bukkit plugin that flings the player along the direction they are looking when they run /launch.
 * On enable it registers default settings and messages and saves them to the config file.
 * onCommand then uses the configured default velocity or a whole-number argument, or reloads the
 * config, and replies with colour-coded messages read from that config.
 */
package me.quatevan;

import java.math.BigInteger;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class loc extends JavaPlugin{

	static HashMap<Player, Boolean> isJumping = new HashMap<Player, Boolean>();
	@Override
	public void onEnable() {
		getLogger().info("LaunchOnCommand was enabled.");

		final FileConfiguration config = this.getConfig();
		config.addDefault("general.default-velocity", 1.5);
		config.addDefault("messages.command-usage", "&cCorrect Usage: /launch <velocity> OR /launch reload");
		config.addDefault("messages.argument-not-an-integer", "&4<velocity> must be an integer!");
		config.addDefault("messages.too-many-arguments", "&4Too many Arguments!");
		config.addDefault("messages.config-reloaded", "&aLaunchOnCommand config reloaded!");
		// Copying defaults before saving writes any missing keys into the saved config file, so
		// existing edited values are kept.
		config.options().copyDefaults(true);
		saveConfig();
	}

	@Override
	public void onDisable() {
		getLogger().info("LaunchOnCommand was disabled.");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("launch") && sender.hasPermission("launch.use")) {
			if (args.length == 0) {
				if (!(sender instanceof Player)) {
					return false;
				}
				// The default velocity is read on every use, so a reload takes effect immediately.
				FileConfiguration config = this.getConfig();
				((Player) sender).setVelocity(((Player) sender).getEyeLocation().getDirection().multiply(config.getDouble("general.default-velocity")));
				return true;
			}
			else if (args.length > 1){

				// The '&' codes in these messages become chat colours, and this branch then ends
				// by returning false.
				String toomanyarguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.too-many-arguments"));
				String usage = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.command-usage"));
				sender.sendMessage(toomanyarguments);
				sender.sendMessage(usage);

			}
			else if (args[0].equalsIgnoreCase("reload")) {
				this.reloadConfig();
				String configreloaded = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.config-reloaded"));
				sender.sendMessage(configreloaded);
				return true;
			}
			else if (!args[0].matches("-?\\d+") || new BigInteger(args[0]).bitLength() > 31)
			{
				String notaninteger = ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("messages.argument-not-an-integer"));
				String usage = ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("messages.command-usage"));
				sender.sendMessage(notaninteger);
				sender.sendMessage(usage);
			}
			else if (sender instanceof Player)
			{
				// The earlier check accepts only an optional minus and digits with bitLength at
				// most 31, so parseInt cannot throw here. For example, 2147483648 has bitLength 32
				// and is refused, while -2147483648 has bitLength 31 and passes.
				int velocity = Integer.parseInt(args[0]);
				launch((Player) sender, velocity);
				return true;
			}
		}
		// A console sender with a valid number also reaches this line.
		return false;
	}
	
	/**
	 * The look direction is a unit vector scaled by velocity, so 0 stops the player and a negative
	 * value pushes them backwards.
	 */
	public static void launch(Player player, int velocity)
	{
		player.setVelocity(player.getEyeLocation().getDirection().multiply(velocity));
	}
}
