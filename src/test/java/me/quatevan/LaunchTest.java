/*
 * Drives a plug-in through StandInServer, which loads it from plugin.yml on the test class path
 * and keeps its config in a fresh temporary folder for each test. Each test types lines as one
 * player, "look yaw pitch" to turn and "/..." to run a command, then compares the recorded
 * messages, where a launch appears as "velocity x,y,z".
 */
package me.quatevan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LaunchTest {
	private static final String USAGE = "/launch <velocity> OR /launch reload";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private StandInServer start(String... permissions) throws Exception {
		return new StandInServer(getClass().getClassLoader(), plugins.getRoot(), permissions);
	}

	private List<String> type(String... lines) throws Exception {
		// Each call starts a new server, so messages never carry over between calls, as in the
		// loop of argumentNotAnInteger.
		StandInServer player = start("launch.use");
		for (String line : lines) {
			player.type(line);
		}
		return player.lines;
	}

	private Path config() {
		return plugins.getRoot().toPath().resolve("LaunchOnCommand/config.yml");
	}

	@Test
	public void enableAddsTheDefaultsAndKeepsValuesInTheFile() throws Exception {
		// The folder must exist first, because Files.write does not create parent directories.
		plugins.newFolder("LaunchOnCommand");
		Files.write(config(), "general:\n  default-velocity: 3\n".getBytes());
		// The starting facing (0, 0) points along +z, so the file's value of 3 gives 0,0,3.
		assertEquals(asList("velocity 0.0,0.0,3.0"), type("/launch"));
		String written = new String(Files.readAllBytes(config()));
		for (String key : asList("default-velocity: 3\n", "command-usage:", "argument-not-an-integer:", "too-many-arguments:", "config-reloaded:")) {
			assertTrue(key, written.contains(key));
		}
	}

	@Test
	public void launchWithoutArgumentUsesTheDefaultVelocity() throws Exception {
		// Yaw 90 faces (-1, 0, 0); scaled by the default 1.5, which the file holds afterwards,
		// that gives -1.5,0,0.
		assertEquals(asList("velocity -1.5,0.0,0.0"), type("look 90 0", "/launch"));
		assertTrue(new String(Files.readAllBytes(config())).contains("default-velocity: 1.5\n"));
	}

	@Test
	public void launchWithAWholeNumber() throws Exception {
		// Pitch -90 faces straight up, and rounding to two decimals hides the tiny x and z left
		// over from cos(-90°).
		assertEquals(asList("velocity 0.0,2.0,0.0", "velocity 0.0,-3.0,0.0"), type("look 0 -90", "/launch 2", "/launch -3"));
	}

	@Test
	public void reloadSendsTheEditedMessage() throws Exception {
		StandInServer player = start("launch.use");
		// The file is written after onEnable has run, so only the reload can pick up this message.
		Files.write(config(), "messages:\n  config-reloaded: '&bDone &Lnow'\n".getBytes());
		player.type("/launch reload");
		assertEquals(asList("§bDone §lnow"), player.lines);
	}

	@Test
	public void tooManyArguments() throws Exception {
		assertEquals(asList("§4Too many Arguments!", "§cCorrect Usage: " + USAGE, USAGE), type("/launch a b"));
	}

	@Test
	public void argumentNotAnInteger() throws Exception {
		// 2147483648 is one past Integer.MAX_VALUE, so it must be rejected just like the decimal.
		for (String velocity : asList("1.5", "2147483648")) {
			assertEquals(asList("§4<velocity> must be an integer!", "§cCorrect Usage: " + USAGE, USAGE), type("/launch " + velocity));
		}
	}

	@Test
	public void withoutPermissionOnlyTheUsageIsSent() throws Exception {
		StandInServer player = start();
		player.type("/launch");
		assertEquals(asList(USAGE), player.lines);
	}
}
