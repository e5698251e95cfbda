/*
 * Covers what staff do after Alice has reported Bob with the reason in slot 0. The tests cover
 * opening the list with /seereports and clicking a head to teleport to that player. They also
 * cover keeping the heads of players who left, clearing the list through a yes/no confirmation,
 * missing permissions, and commands switched off in the config.
 */
package quatero.lowding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static quatero.lowding.Console.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StaffTest {

	@TempDir
	Path folder;

	/** Alice has reported Bob, then Staff types the lines. */
	String staff(String... lines) throws Exception {
		// Staff holds only lionreport.see here, so each test grants seecmd or reset itself.
		return run(folder, new String[] { "join Alice", "join Bob", "join Staff", "perm Staff lionreport.see", "Alice /report Bob", "Alice click 0" }, lines);
	}

	@Test
	void seeingAReportAndTeleportingToIt() throws Exception {
		String out = staff("perm Staff lionreport.seecmd", "Staff /seereports", "Staff click 0", "Staff /seereports");
		// Bob joined second, so the stub placed him at 100,64,-50; teleporting there shows the
		// head leads to Bob.
		shows(out, "[Bob] joins at 100,64,-50", "[Staff]   0 SKULL_ITEM | §cBob", "[Staff] teleports to 100,64,-50");
		// Splitting and subtracting one counts occurrences: the list opens twice but shows the
		// head once, so clicking it removes it.
		assertEquals(2, out.split("opens §bReports List").length - 1);
		assertEquals(1, out.split("SKULL_ITEM").length - 1);
	}

	@Test
	void theHeadOfAPlayerWhoLeftStays() throws Exception {
		String out = staff("quit Bob", "perm Staff lionreport.seecmd", "Staff /seereports", "Staff click 0", "Staff /seereports");
		// With Bob gone, the click teleports nowhere and the head is listed in both openings, so
		// it stays.
		assertEquals(2, out.split("SKULL_ITEM").length - 1);
		showsNot(out, "teleports", "Exception");
	}

	@Test
	void clearingTheListAfterYes() throws Exception {
		String out = staff("perm Staff lionreport.reset", "perm Staff lionreport.seecmd", "Staff /resetreports", "Staff click 1", "Staff /seereports");
		shows(out, "[Staff]   2 GREEN_RECORD | §aYES", "[Staff]   6 RECORD_4 | §cNO", "[Staff] §aCleared reports list.", "[Staff] closes §bConfirmation", "[Staff] opens §bReports List");
		showsNot(out, "SKULL_ITEM");
	}

	@Test
	void missingPermissions() throws Exception {
		// Staff has lionreport.see but neither seecmd nor reset, so both commands answer with the
		// permission message and open nothing.
		String out = staff("Staff /seereports", "Staff /resetreports");
		shows(out, "[Staff] §cYou don't have the permission");
		showsNot(out, "[Staff] opens");
	}

	@Test
	void noKeepsTheList() throws Exception {
		shows(staff("perm Staff lionreport.reset", "perm Staff lionreport.seecmd", "Staff /resetreports", "Staff click 7", "Staff /seereports"),
				"[Staff] §cCancelled.", "[Staff] closes §bConfirmation", "[Staff]   0 SKULL_ITEM | §cBob");
	}

	@Test
	void commandsTurnedOffInTheConfig() throws Exception {
		config(folder, "options:\n  report: false\n  bugreport: false\n  seereports: false\n");
		// Three commands are switched off and answer Unknown command; /resetreports has no switch
		// and still opens its confirmation.
		String out = run(folder, "join Alice", "perm Alice lionreport.reset", "Alice /report Alice", "Alice /reportbug", "Alice /seereports", "Alice /resetreports");
		assertEquals(3, out.split("\\[Alice\\] Unknown command").length - 1);
		shows(out, "[Alice] opens §bConfirmation");
	}
}
