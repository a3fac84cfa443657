package me.quatevan;

import java.math.BigInteger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {

	//Enabling Plugin
	public void onEnable() {
		this.getLogger().info("LaunchOnCommand was enabled.");
		//Configurable default-velocity to multiply the velocity of the player by
		FileConfiguration config = this.getConfig();
		// Stored as a double so getDouble reads it back directly; the facing direction has length
		// 1, so 1.5 gives a launch of length 1.5.
		config.addDefault("general.default-velocity", 1.5); 
		
		//Configurable command-usage message
		config.addDefault("messages.command-usage", "&cCorrect Usage: /launch <velocity> OR /launch reload");
		
		//Configurable argument-not-an-integer message
		config.addDefault("messages.argument-not-an-integer", "&4<velocity> must be an integer!");
		
		//Configurable too-many-arguments message
		config.addDefault("messages.too-many-arguments", "&4Too many Arguments!");
		
		//Configurable config-reloaded message
		config.addDefault("messages.config-reloaded", "&aLaunchOnCommand config reloaded!");
		
		// copyDefaults(true) makes saveConfig write any missing keys into config.yml while keeping
		// values already there; without it the defaults stay in memory only.
		config.options().copyDefaults(true);
		saveConfig();
	}
	//Disabling Plugin
	public void onDisable() {
		getLogger().info("LaunchOnCommand was disabled.");
	}	
		//Catches player typed commands
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//Establishes the command /launch
	if(cmd.getName().equalsIgnoreCase("launch")) {
		//Gives ability to restrict usage
		if (sender.hasPermission("launch.use")) {
			//If no argument specified, then continue	
			if (args.length == 0) {
			if (!(sender instanceof Player)) {
				return false;
			}
		//Launches player in the direction they're facing
	        FileConfiguration config = this.getConfig();
		((Player) sender).setVelocity(((Player) sender).getEyeLocation().getDirection().multiply(config.getDouble("general.default-velocity")));
		return true;
		}
		
		else if (args.length > 1) {
		      //Tell them they have typed too many arguments.
			
			String toomanyarguments = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.too-many-arguments"));
			String usage = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.command-usage"));
		      sender.sendMessage(toomanyarguments);
		      sender.sendMessage(usage);
		}
		      
		      // If they typed only a single argument...
		      else {
		      // Check if that argument = reload 
		    	  if (args[0].equalsIgnoreCase("reload")) {
		    		  // Rereads config.yml from disk, so the message below already uses the
		    		  // reloaded text.
		    		  this.reloadConfig();
		        		String configreloaded = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.config-reloaded"));		        		
			  		  sender.sendMessage(configreloaded);
			  		  return true;
		  		    }
		    	  else {
			
         //Check if that argument = an integer
	int velocity;
	// Accepts only an optional minus sign and digits, so "1.5" is rejected and a negative number
	// launches the player backward.
	if (args[0].matches("-?\\d+") && new BigInteger(args[0]).bitLength() < 32) {
		if (!(sender instanceof Player)) {
			return false;
		}
		velocity = Integer.parseInt(args[0]);
		//Launches player in the direction they're facing at a defined velocity
		((Player) sender).setVelocity(((Player) sender).getEyeLocation().getDirection().multiply(velocity));
		return true;
		//if it is not an int, send the error and usage message.
		}
		else { 
			String notaninteger = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.argument-not-an-integer"));
			String usage = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.command-usage"));
			sender.sendMessage(notaninteger);
			sender.sendMessage(usage);

		    }
		    	  }
		      	}}
	}
		// Failed commands end here; a false return makes Bukkit also send the command's usage
		// text.
		return false;		
	
}}
