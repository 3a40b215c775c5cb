/*
 * Each test starts a fresh server in a temporary folder, with op Alice and non-op Bob and Carol
 * online at 0, 64, 0. Commands go in through dispatchCommand. Results are read from each sender's
 * message list, the saved config file, potion effects, health and locations. Expected texts are
 * built from the plugin's own config by text, so the tests check placeholders, colour codes and
 * who gets which message, not wording.
 */
package me.torvera.ultimatetroll;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import me.torvera.ultimatetroll.Utils.GlobalUtils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Biome;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Through the plugin as the stand-in server loads it; Alice is op and types the commands. */
public class UltimateTrollTest
{
	/**
	 * A new directory for every test keeps a config.yml saved by one test out of the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;
	UltimateTrollMain plugin;
	Player alice, bob, carol;
	File config;
	
	@Before
	public void start() throws Exception
	{
		// Building the server loads and enables the plugin, which saves config.yml and prints its
		// enable line to the console.
		server = new Server(folder.getRoot());
		plugin = (UltimateTrollMain) server.plugin;
		// The plugin's data folder under the root; saved() reads this file, and
		// reloadReadsTheEditedConfig edits it.
		config = new File(folder.getRoot(), "UltimateTroll/config.yml");
		alice = server.join("Alice", true);
		bob = server.join("Bob", false);
		carol = server.join("Carol", false);
	}
	
	/** The config text of key as Alice's command on Bob fills it. */
	String text(String key, String rank)
	{
		// Fills placeholders the way the plugin does, then colours. For example,
		// reloadReadsTheEditedConfig expects the pdemoteMsg text to come out as "§aYou demoted
		// Bob.". Pass "" as rank for texts without a rank.
		return GlobalUtils.getColor(plugin.getConfig().getString(key).replace("%sender%", "Alice").replace("%user%", "Bob").replace("%rank%", rank));
	}
	
	String last(CommandSender sender)
	{
		// Throws if the sender got nothing, so tests expecting silence check isEmpty instead.
		return sender.messages.get(sender.messages.size() - 1);
	}
	
	String saved() throws Exception
	{
		return new String(Files.readAllBytes(config.toPath()), "UTF-8");
	}
	
	void move(Player player, double x, double y, double z) throws Exception
	{
		// Teleport first, then fire the event, so the listener reads the new position from the
		// player.
		player.teleport(new Location(server.world, x, y, z));
		server.callEvent(new PlayerMoveEvent(player));
	}
	
	@Test
	public void enableSavesConfigAndSetsEveryExecutor() throws Exception
	{
		assertEquals("\u00a7eUltimateTroll has been enabled.", last(server.console));
		assertTrue(saved().contains("pdemoteMsg:"));
		// Each of the 14 declared commands needs setExecutor in onEnable, or getExecutor stays
		// null.
		for (String name : "pban pcreative pdemote pfeed pheal ppromote preload ptw pfly ptrip pop pdeop pdie pswitch".split(" ")) assertNotNull(name, plugin.getCommand(name).getExecutor());
	}
	
	@Test
	public void sharedErrorPaths()
	{
		for (String name : new String[] {"pdemote", "pheal"})
		{
			// The console is ignored without a reply: it still holds only the enable line.
			server.dispatchCommand(server.console, name + " Bob");
			assertEquals(1, server.console.messages.size());
			// Bob is not op, so he lacks the permission node.
			server.dispatchCommand(bob, name + " Carol");
			assertEquals("Unknown command. Type \"/help\" for help.", last(bob));
			server.dispatchCommand(alice, name);
			assertEquals("\u00a74Specify a user.", last(alice));
			// Dave never joined, so getPlayer gives null.
			server.dispatchCommand(alice, name + " Dave");
			assertEquals("\u00a74This user does not exist.", last(alice));
		}
		// Carol, target of Bob's refused commands, hears nothing.
		assertTrue(carol.messages.isEmpty());
	}
	
	@Test
	public void demoteTellsTargetSenderAndOthers()
	{
		// Lower-case "bob" still finds Bob, because name lookup ignores case.
		server.dispatchCommand(alice, "pdemote bob");
		assertEquals(text("pdemotePlayerMsg", ""), last(bob));
		assertEquals(text("pdemoteMsg", ""), last(alice));
		assertEquals(text("pdemoteGlobalMsg", ""), last(carol));
	}
	
	void assertPromoted(String rank, String tag)
	{
		// The tag is what %rank% should become in all three texts.
		server.dispatchCommand(alice, "ppromote Bob " + rank);
		assertEquals(text("ppromotePlayerMsg", tag), last(bob));
		assertEquals(text("ppromoteMsg", tag), last(alice));
		assertEquals(text("ppromoteGlobalMsg", tag), last(carol));
	}
	
	@Test
	public void promoteNamesAnExistingRank()
	{
		assertPromoted("VIP", "&6[VIP]");
		// A rank missing from the config answers the sender with ifRankDoesNotExist.
		server.dispatchCommand(alice, "ppromote Bob king");
		assertEquals(text("ifRankDoesNotExist", ""), last(alice));
		server.dispatchCommand(alice, "ppromote Bob");
		assertEquals("\u00a74Please specify a rank.", last(alice));
	}
	
	@Test
	public void promoteSendsATagWithDollarAsWritten()
	{
		// $ and \ are special in Java regex replacement strings, so this checks that the tag comes
		// through literally. The change is only in memory.
		plugin.getConfig().set("ranks.rich.tag", "&6$VIP\\");
		assertPromoted("rich", "&6$VIP\\");
	}
	
	@Test
	public void opAndDeopTellEveryone()
	{
		server.dispatchCommand(alice, "pop Bob");
		// Bob's first message is the private opMsg, before the global one.
		assertEquals(text("opMsg", ""), bob.messages.get(0));
		// The global text also reaches the sender and the target.
		for (Player player : new Player[] {alice, bob, carol}) assertEquals(text("opGlobalMsg", ""), last(player));
		server.dispatchCommand(alice, "pdeop Bob");
		for (Player player : new Player[] {alice, bob, carol}) assertEquals(text("deopGlobalMsg", ""), last(player));
	}
	
	@Test
	public void toxicWaterToggleIsSaved() throws Exception
	{
		server.dispatchCommand(alice, "ptw");
		// Each toggle is written to the file at once.
		assertTrue(saved().contains("toxicwater: true"));
		server.dispatchCommand(alice, "ptw");
		assertTrue(saved().contains("toxicwater: false"));
	}
	
	@Test
	public void toxicWaterPoisonsInWaterAndInTheRain() throws Exception
	{
		server.dispatchCommand(alice, "ptw");
		// Block y is the floor of the position, so Bob at y 63.5 stands in the water at 63.
		server.world.setType(0, 63, 0, Material.WATER);
		// With stone at 5, 63, standing at y 64 there is dry ground.
		server.world.setType(5, 63, 0, Material.STONE);
		move(bob, 0, 63.5, 0);
		assertTrue(bob.hasPotionEffect(PotionEffectType.POISON));
		move(bob, 5, 64, 0);
		assertFalse(bob.hasPotionEffect(PotionEffectType.POISON));
		server.world.setStorm(true);
		// The stone roofs column 0, but Bob is still in water there; column 5's top block is at
		// 63, so at y 64 he is out in the storm.
		server.world.setType(0, 70, 0, Material.STONE);
		move(bob, 0, 63.5, 0);
		assertTrue(bob.hasPotionEffect(PotionEffectType.POISON));
		move(bob, 5, 64, 0);
		assertTrue(bob.hasPotionEffect(PotionEffectType.POISON));
		// Rain in a desert biome is expected to leave Bob unpoisoned.
		server.world.setBiome(5, 0, Biome.DESERT);
		move(bob, 5, 64, 0);
		assertFalse(bob.hasPotionEffect(PotionEffectType.POISON));
	}
	
	@Test
	public void timerRenewsToxicPoisonAndStripsNoOther() throws Exception
	{
		server.dispatchCommand(alice, "ptw");
		server.world.setType(0, 63, 0, Material.WATER);
		PotionEffect potion = new PotionEffect(PotionEffectType.POISON, 100, 0);
		bob.addPotionEffect(potion);
		move(bob, 0, 63.5, 0);
		// Bob's own 100-tick poison is replaced by the toxic one of 999999999 ticks.
		assertEquals(999999999, bob.getPotionEffect(PotionEffectType.POISON).getDuration());
		// Forcing the ordinary poison back leaves only the scheduled task to restore the long one.
		bob.addPotionEffect(potion, true);
		move(carol, 0, 63.5, 0);
		move(carol, 0, 63.5, 0);
		move(carol, 5, 64, 0);
		// Carol has left the water and now holds only her own poison.
		carol.addPotionEffect(potion);
		// After one tick Bob's long poison is back, while Carol's is untouched.
		server.getScheduler().tick(1);
		move(carol, 5, 64, 0);
		assertEquals(999999999, bob.getPotionEffect(PotionEffectType.POISON).getDuration());
		assertEquals(potion, carol.getPotionEffect(PotionEffectType.POISON));
		server.dispatchCommand(alice, "ptw");
		// Once toggled off, Bob's toxic poison is removed; Carol's ordinary one stays.
		server.getScheduler().tick(20);
		assertFalse(bob.hasPotionEffect(PotionEffectType.POISON));
		assertEquals(potion, carol.getPotionEffect(PotionEffectType.POISON));
	}
	
	@Test
	public void banKicksTheTargetAndTellsTheRest()
	{
		server.dispatchCommand(alice, "pban Bob");
		// The kicked Bob is offline, so getPlayer gives null.
		assertNull(server.getPlayer("Bob"));
		assertEquals(text("pbanGlobalMsg", ""), last(alice));
		assertEquals(text("pbanGlobalMsg", ""), last(carol));
		// Bob is kicked before the global loop, so he is no longer online for it; the kick reason
		// is not a chat message.
		assertTrue(bob.messages.isEmpty());
	}
	
	@Test
	public void fakeNoticesTellTargetAndSender()
	{
		// These four commands run only the default prank.
		for (String name : new String[] {"pcreative", "pfly", "pfeed", "pheal"})
		{
			server.dispatchCommand(alice, name + " Bob");
			assertEquals(text(name + "PlayerMsg", ""), last(bob));
			assertEquals(text(name + "Msg", ""), last(alice));
		}
		assertTrue(carol.messages.isEmpty());
	}
	
	@Test
	public void tripMakesTheTargetDizzy()
	{
		server.dispatchCommand(alice, "ptrip Bob");
		assertEquals(200, bob.getPotionEffect(PotionEffectType.CONFUSION).getDuration());
		assertEquals(text("ptripPlayerMsg", ""), last(bob));
		assertEquals(text("ptripMsg", ""), last(alice));
	}
	
	@Test
	public void dieKillsTheTarget()
	{
		server.dispatchCommand(alice, "pdie Bob");
		// A delta of 0 demands health of exactly 0.
		assertEquals(0, bob.getHealth(), 0);
		assertEquals(text("pdieMsg", ""), last(alice));
	}
	
	@Test
	public void switchSwapsPlaces()
	{
		bob.teleport(new Location(server.world, 5, 70, 5));
		server.dispatchCommand(alice, "pswitch Bob");
		// Alice joined at 0, 64, 0; the expected strings follow Location.toString's "x y z" form.
		assertEquals("5.0 70.0 5.0", alice.getLocation().toString());
		assertEquals("0.0 64.0 0.0", bob.getLocation().toString());
		assertEquals(text("pswitchMsg", ""), last(alice));
	}
	
	@Test
	public void reloadReadsTheEditedConfig() throws Exception
	{
		// Only the file changes; the loaded config keeps the old text until preload reads the
		// file.
		Files.write(config.toPath(), saved().replace("You demoted", "You crushed").getBytes("UTF-8"));
		server.dispatchCommand(alice, "pdemote Bob");
		assertEquals("\u00a7aYou demoted Bob.", last(alice));
		server.dispatchCommand(alice, "preload");
		assertEquals("\u00a7aConfig reloaded.", last(alice));
		server.dispatchCommand(alice, "pdemote Bob");
		assertEquals("\u00a7aYou crushed Bob.", last(alice));
	}
}
