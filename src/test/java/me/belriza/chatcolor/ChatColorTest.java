/*
 * Runs the stubbed server end to end: each test feeds scripted "name: line" input to Server.main,
 * grants permissions as name=permission strings, and matches the captured output against a
 * pattern.
 */
package me.belriza.chatcolor;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class ChatColorTest {
	private static boolean outputMatches(String pattern, String input, String... grants) throws Exception {
		File config = new File("plugins/ChatColor/config.yml");
		config.getParentFile().mkdirs();
		// Gold costs 60 and stub accounts start at 100, so one purchase leaves 40, too little for
		// the second /color gold in the first test.
		Files.writeString(config.toPath(), "DefaultColor: '&f'\nPrices: {GOLD: 60}\n");
		PrintStream out = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(output));
		try {
			Server.main(grants);
		} finally {
			System.setOut(out);
			config.delete();
		}
		// (?s) lets .* span line breaks, so the pattern's pieces need only appear in this order
		// somewhere in the output.
		return output.toString().matches("(?s).*" + pattern + ".*");
	}

	@Test
	public void paidColorShowsInChatUntilReset() throws Exception {
		assertTrue(outputMatches("<A> \u00a76hi.*enough money.*unset.*<A> \u00a7fhi",
				"A: /color gold\nA: hi\nA: /color gold\nA: /colour reset\nA: hi\n", "A=chatcolor.color",
				"A=chatcolor.color.gold"));
	}

	@Test
	public void usageAndRefusals() throws Exception {
		assertTrue(outputMatches("Usage.*Colors.*invalid.*invalid.*permission to use.*permissions for that.*be a player",
				"A: /color\nA: /color pink\nA: /color bold\nB: /color aqua\nA: /color aqua\nCONSOLE: /color aqua\n",
				"A=chatcolor.color"));
	}
}
