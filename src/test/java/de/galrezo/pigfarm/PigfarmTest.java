/*
 * Checks the Pigfarm plug-in end to end by typing lines into StandInServer and comparing what it
 * prints, and what it writes to plugins/Pigfarm, with exact expected text. Before each test the
 * plugins folder is deleted and System.out is pointed at a buffer, so each run() call returns only
 * what its own lines printed. After each test the server's thread is shut down and the real
 * standard output comes back. restartWith edits a YAML file and restarts the server, so the
 * plug-in reads the change when it is enabled again.
 */
package de.galrezo.pigfarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts the stand-in server with the plug-in in an empty folder below target/ and types
 * console lines, as a person does after the README's start command.
 */
class PigfarmTest {

	/**
	 * The messages.yml prefix "&6&lPigfarm &8»&7" with its & codes turned into § codes, plus the
	 * space the plug-in puts between the prefix and the message.
	 */
	private static final String PREFIX = "§6§lPigfarm §8»§7 ";
	private static final String ONLY_ADMINS = PREFIX + "§cDieser Befehl ist nur für Admins!\n";

	/**
	 * Kept so stop() can restore it; without this, later tests and JUnit would keep printing into
	 * the buffer.
	 */
	private final PrintStream console = System.out;
	/**
	 * Collects all that the server prints; run() empties it first, so one call's text never mixes
	 * with the last call's.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void startInEmptyFolder() throws Exception {
		// Each test must start with no config.yml or messages.yml, so the plug-in writes its
		// defaults again.
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> paths = Files.walk(plugins)) {
				// Reverse order puts plugins/Pigfarm/config.yml before plugins/Pigfarm and that
				// before plugins, so files go before their folders, and File.delete, which fails
				// on a folder that is not empty, succeeds.
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// Set before start() so the "Enabled" line is caught too; decoding as UTF-8 in run() keeps
		// § and » intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		StandInServer.start();
	}

	@AfterEach
	void stop() {
		StandInServer.stop();
		System.setOut(console);
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			// StandInServer.run waits for the server thread, so all output of this line is in the
			// buffer before the next line runs.
			StandInServer.run(line);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Reads from disk on every call, so it shows what the plug-in last saved.
	 */
	private static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Pigfarm", name));
	}

	private static void restartWith(String name, Object... pathsAndValues) throws Exception {
		YamlConfiguration cfg = file(name);
		// Arguments alternate path and value, as ("PigKiller.Material", "IRON_AXE"); an odd count
		// fails on i + 1.
		for (int i = 0; i < pathsAndValues.length; i += 2) {
			cfg.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
		}
		// Saved before the restart so that onEnable reads the edited file.
		cfg.save(new File("plugins/Pigfarm", name));
		StandInServer.stop();
		StandInServer.start();
	}

	@Test
	void startWritesTheDefaultsAndRegistersBothCommands() throws Exception {
		assertEquals("pigfarm.admin.spawn", file("config.yml").getString("Permissions.SpawnPig"));
		// The Pigs list starts empty, which prints as "[]".
		assertEquals("[]", file("config.yml").getString("Pigs"));
		assertEquals("&6&lPigfarm &8»&7", file("messages.yml").getString("Prefix"));
		String noPlayer = "[Console] " + PREFIX + "§cDu musst ein Spieler sein!\n";
		// The console is no player, so both commands give the same refusal.
		assertEquals(noPlayer + noPlayer, run("/setpig", "/removepig"));
	}

	@Test
	void editedValuesAreKeptOnTheNextStart() throws Exception {
		YamlConfiguration messages = file("messages.yml");
		messages.set("Success.GotPigKiller", "&2Here it is");
		messages.save(new File("plugins/Pigfarm", "messages.yml"));
		// messages.yml was edited without a restart; this restart makes the plug-in read both
		// edits at once.
		restartWith("config.yml", "PigKiller.Material", "IRON_AXE");
		assertEquals("IRON_AXE", file("config.yml").getString("PigKiller.Material"));
		// "op alex" makes alex join and gives him every permission.
		String said = run("op alex", "alex /removepig");
		assertTrue(said.contains("alex got 1 IRON_AXE"), said);
		assertTrue(said.endsWith("[alex] §2Here it is\n"), said);
	}

	@Test
	void setPigSpawnsNumberedPigsAndSavesThem() throws Exception {
		// The first tp has 7 words and sets yaw 90.5 and pitch 12.25; the second has 5 and keeps
		// them, so pig 2 faces the same way.
		String said = run("op alex", "tp alex 10.5 64 -3.25 90.5 12.25", "alex /setpig", "tp alex 20 65 7", "alex /setpig", "entities");
		// Pigs are numbered from 0 (the first pig's removal says Nummer §e0), so this reply is the
		// second /setpig's.
		assertTrue(said.contains("[alex] " + PREFIX + "§aDu hast erfolgreich Schwein Nummer §e1 §agespawnt!"), said);
		// Entity ids 1 and 2 come from the world's counter; §0 and §1 in the names match the pig
		// numbers.
		assertTrue(said.endsWith("1 PIG §0§cTöte mich! at world 10.5 64.0 -3.25 yaw 90.5 pitch 12.25 AI off name shown\n"
				+ "2 PIG §1§cTöte mich! at world 20.0 65.0 7.0 yaw 90.5 pitch 12.25 AI off name shown\n"), said);
		YamlConfiguration cfg = file("config.yml");
		assertEquals(1, cfg.getInt("Pigs.1.Number"));
		assertEquals("world", cfg.getString("Pigs.1.World"));
		// Config keys are the pig numbers, so Pigs.0 holds the first pig at x 10.5.
		assertEquals(10.5, cfg.getDouble("Pigs.0.X"));
		assertEquals(-3.25, cfg.getDouble("Pigs.0.Z"));
		assertEquals(65, cfg.getDouble("Pigs.1.Y"));
		assertEquals(90.5, cfg.getDouble("Pigs.1.Yaw"));
	}

	@Test
	void setPigRefusesStrangersAndTheEleventhPig() throws Exception {
		// bob is not an op, so he has no permission; naming him first makes him join.
		assertEquals("bob joined\n[bob] " + ONLY_ADMINS, run("bob /setpig"));
		run("op alex");
		for (int i = 0; i < 10; i++) {
			run("alex /setpig");
		}
		// Ten pigs are allowed; the eleventh /setpig is refused.
		assertEquals("[alex] " + PREFIX + "§cDu kannst nur 10 Schweine spawnen!\n", run("alex /setpig"));
		// Only the keys 0 to 9 are saved.
		assertEquals(10, file("config.yml").getConfigurationSection("Pigs").getKeys(false).size());
	}

	@Test
	void removePigGivesOpsThePigKillerAndRefusesOthers() throws Exception {
		String said = run("op alex", "alex /removepig", "bob /removepig");
		// The inventory prints the given axe before the plug-in's chat reply.
		assertTrue(said.startsWith("alex joined\nalex got 1 DIAMOND_AXE name §d§lPig-Killer lore [§1, §7Schlag ein Schwein, §7um es zu entfernen.]"
				+ " flags [HIDE_ENCHANTS] unbreakable enchantments {DIG_SPEED=1}\n[alex] " + PREFIX + "§aDu hast den §d§lPig-Killer §abekommen!"), said);
		assertTrue(said.endsWith("[bob] " + ONLY_ADMINS), said);
	}

	@Test
	void onlyThePigKillerRemovesAFarmPig() throws Exception {
		run("op alex", "alex /setpig", "alex /setpig", "alex /setpig");
		// Without the Pig-Killer in hand the pig dies normally with one PORK, but its experience
		// is set to 0 from the server's 3, and Pigs.2 stays saved.
		assertEquals("§2§cTöte mich! died, drops [1 PORK name null lore [] flags [] enchantments {}], experience 0\n", run("alex hit 3"));
		assertTrue(file("config.yml").contains("Pigs.2"));

		run("alex /removepig");
		// With the Pig-Killer the pig is removed before any death, so no "died" line comes;
		// replaceFirst drops pig 1's entities line, leaving only the reply.
		assertEquals("[alex] " + PREFIX + "§cDu hast erfolgreich Schwein Nummer §e1 §centfernt!\n", run("alex hit 2", "entities").replaceFirst("1 PIG .*\n", ""));
		assertFalse(file("config.yml").contains("Pigs.1"));
		// After pig 0 goes, "entities" prints nothing.
		assertEquals("[alex] " + PREFIX + "§cDu hast erfolgreich Schwein Nummer §e0 §centfernt!\n", run("alex hit 1", "entities"));
		// Removing the last pig leaves an empty Pigs list again.
		assertEquals("[]", file("config.yml").getString("Pigs"));
	}

	@Test
	void customDropsReplaceThePigsOwn() throws Exception {
		// Natural drops off, custom drops on: 4 EMERALD.
		restartWith("config.yml", "PigDrops.Natural.Enabled", false, "PigDrops.Custom.Enabled", true,
				"PigDrops.Custom.DropMaterial", "EMERALD", "PigDrops.Custom.DropQuantity", 4);
		String said = run("op alex", "alex /setpig", "alex hit 1");
		// The emeralds drop where the pig stood (alex's start point 0 64 0) and the pig's own
		// drops are emptied.
		assertTrue(said.endsWith("Dropped at world 0.0 64.0 0.0 yaw 0.0 pitch 0.0: 4 EMERALD name null lore [] flags [] enchantments {}\n"
				+ "§0§cTöte mich! died, drops [], experience 0\n"), said);
	}

	@Test
	void bothDropModesAreSetBackToNaturalAndOpsAreWarned() throws Exception {
		restartWith("config.yml", "PigDrops.Custom.Enabled", true);
		// Natural is on by default, so both modes are on; "tp bob" makes bob join as a non-op.
		String said = run("op alex", "tp bob 1 64 1", "alex /setpig", "alex hit 1");
		String warning = "§c§lACHTUNG! §7Es kann nicht §aNatural §7und §bCustom §7PigDrop gleichzeitig aktiviert sein!\n";
		assertTrue(said.contains("[alex] " + warning), said);
		// The warning reaches alex and also appears once as a bare line, while bob gets none.
		assertTrue(said.contains("\n" + warning), said);
		assertFalse(said.contains("[bob] §c"), said);
		assertTrue(said.endsWith("died, drops [1 PORK name null lore [] flags [] enchantments {}], experience 0\n"), said);
		// The config is set back to Natural only.
		assertTrue(file("config.yml").getBoolean("PigDrops.Natural.Enabled"));
		assertFalse(file("config.yml").getBoolean("PigDrops.Custom.Enabled"));
	}

	@Test
	void aDeadFarmPigRespawnsWhereItWasSetFacingTheSameWay() throws Exception {
		// Respawn after 1 second.
		restartWith("config.yml", "PigRespawnTimeInSeconds", 1);
		run("op alex", "tp alex 10.5 64 -3.25 90.5 12.25", "alex /setpig", "tp alex 0 64 0 0 0", "alex hit 1");
		assertEquals("", run("entities"));
		// 1.5 seconds is longer than the 1-second respawn time, so the scheduled respawn has run.
		Thread.sleep(1500);
		// The new pig gets id 2 and the saved place, yaw and pitch, although alex now stands at 0
		// 64 0 facing 0 0.
		assertEquals("2 PIG §0§cTöte mich! at world 10.5 64.0 -3.25 yaw 90.5 pitch 12.25 AI off name shown\n", run("entities"));
	}
}
