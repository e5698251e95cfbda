/*
 * Drives the bug-report flow through the stub console. Alice opens the /reportbug menu and clicks
 * an item, and her next chat line becomes the report. That report is sent to a player holding
 * lionreport.bug and written to a YAML file under plugins/LionReport/Bugs. Each test starts a
 * fresh server in its own temporary folder, and bugFile reads back the first file found there.
 */
package quatero.lowding;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quatero.lowding.Console.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BugReportTest {

	/**
	 * Alice and Dev join, Dev gets the bug permission, and Alice opens the menu; each test then
	 * adds its own click and chat lines.
	 */
	static final String[] PLAYERS = { "join Alice", "join Dev", "perm Dev lionreport.bug", "Alice /reportbug" };

	@TempDir
	Path folder;

	String bugFile() throws Exception {
		try(Stream<Path> files = Files.list(folder.resolve("plugins/LionReport/Bugs"))) {
			Path file = files.findFirst().get();
			// A file not named reporter, underscore, digits, .yml fails here; Files.list throws if
			// the Bugs folder was never made.
			assertTrue(file.getFileName().toString().matches("Alice_\\d+\\.yml"), file.toString());
			return Files.readString(file);
		}
	}

	@Test
	void aBugTypedAfterTheMenuReachesDevAndItsFile() throws Exception {
		// Slot 11 is clicked; the expected lines cover the menu listing, its closing, Dev's notice
		// and sound, and Alice's thanks.
		String out = run(folder, PLAYERS, "Alice click 11", "Alice say the door is stuck");
		shows(out, "[Alice]   4 TORCH", "[Alice] closes §bFound a bug?", "[Dev] §e§lAlice§6 Has found a new bug! ",
				"[Dev] §6The bug: §e§l: the door is stuck", "[Dev] hears NOTE_PIANO", "[Alice] §bThank you for reporting that bug !");
		// The chat line must be swallowed, not broadcast as ordinary chat.
		showsNot(out, "<Alice>");
		String file = bugFile();
		// The file holds the founder, the text and a stamp of four-digit year, month and day
		// joined by underscores, then hours:minutes:seconds.
		assertTrue(file.matches("Founder: Alice\nThe_Bug: the door is stuck\nFound_on: \\d{4}_\\d\\d_\\d\\d-\\d\\d:\\d\\d:\\d\\d\n"), file);
	}

	@Test
	void withNoDevOnlineItIsStillThankedAndSaved() throws Exception {
		shows(run(folder, "join Alice", "Alice /reportbug", "Alice click 11", "Alice say x"), "[Alice] §bThank you for reporting that bug !");
		bugFile();
	}

	@Test
	void onlyFourAccentsAreFlattened() throws Exception {
		// Only é, à, è and ù become plain letters; É and ç are written unchanged.
		run(folder, PLAYERS, "Alice click 15", "Alice say é à è ù É ç");
		assertTrue(bugFile().contains("The_Bug: e a e u É ç\n"));
	}

	@Test
	void savebugsOffTellsDevAndSavesNothing() throws Exception {
		config(folder, "options:\n  savebugs: false\n");
		shows(run(folder, PLAYERS, "Alice click 11", "Alice say the door is stuck"), "[Dev] §6The bug: §e§l: the door is stuck");
		// With savebugs false, Dev is still told but the Bugs folder is never created.
		assertFalse(Files.exists(folder.resolve("plugins/LionReport/Bugs")));
	}

	@Test
	void withoutAChatLineItTimesOut() throws Exception {
		// Advancing 200 ticks fires the plug-in's delayed cancel, so the later chat line is no
		// longer captured and reaches Dev as normal chat.
		String out = run(folder, PLAYERS, "Alice click 11", "tick 200", "Alice say hi");
		shows(out, "[Alice] §cThe 10 SECONDS has ended. You did'nt specified any reason. Cancelling report.", "[Dev] <Alice> hi");
		showsNot(out, "Has found a new bug!");
	}
}
