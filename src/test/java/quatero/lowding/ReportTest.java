/*
 * Exercises /report. The reporter opens a menu titled with the target's name and clicks a reason
 * or the personalised-reason book. Staff holding lionreport.see are told and hear a sound, while
 * the target's head is added to the list that /seereports opens. It also covers a target who left,
 * bad arguments, self-reports, and a chat-typed reason with its timeout.
 */
package quatero.lowding;

import static quatero.lowding.Console.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportTest {

	@TempDir
	Path folder;

	/**
	 * Staff can be alerted but lacks lionreport.seecmd; tests that open the list grant it first.
	 */
	static final String[] PLAYERS = { "join Alice", "join Bob", "join Staff", "perm Staff lionreport.see" };

	@Test
	void aReasonReachesStaffAndTheReportsList() throws Exception {
		// Slot 7 is the Flight reason; the list then shows Bob's head in slot 0 with the reporter
		// and reason in its lore.
		shows(run(folder, PLAYERS, "Alice /report Bob", "Alice click 7", "perm Staff lionreport.seecmd", "Staff /seereports"),
				"[Alice] opens §eBob", "[Alice]   13 BOOK | §bPersonalised reason.",
				"[Staff] §e§lAlice §6has reported §e§lBob §6for §b§lFlight.", "[Staff] hears LEVEL_UP",
				"[Alice] §6We succefully received your report against §e§lBob§6.", "[Alice] closes §eBob",
				"[Staff]   0 SKULL_ITEM | §cBob | §6Reported by §eAlice §6For: §eFlight");
	}

	@Test
	void withNoStaffOnlineTheHeadIsStillAdded() throws Exception {
		// The report is made before Staff joins, so nobody hears it, yet the head is in the list
		// afterwards.
		shows(run(folder, "join Alice", "join Bob", "Alice /report Bob", "Alice click 0", "join Staff", "perm Staff lionreport.seecmd", "Staff /seereports"),
				"[Alice] §6We succefully received your report against §e§lBob§6.", "[Staff]   0 SKULL_ITEM | §cBob");
	}

	@Test
	void theReportedPlayerLeftBeforeTheClick() throws Exception {
		// Both menus open while Bob is online; after he quits, each click must answer with the
		// retry message and close the menu instead of throwing.
		String out = run(folder, PLAYERS, "Alice /report Bob", "Staff /report Bob", "quit Bob", "Alice click 13", "Staff click 0");
		shows(out, "[Alice] §cUnknown error while sending your report. Please retry.", "[Alice] closes §eBob",
				"[Staff] §cUnknown error while sending your report. Please retry.", "[Staff] closes §eBob");
		// A stack trace would surface here, since stderr is merged into the output.
		showsNot(out, "Exception");
	}

	@Test
	void usageAndInvalidName() throws Exception {
		shows(run(folder, PLAYERS, "Alice /report", "Alice /report Nobody"), "[Alice] §cUsage: /report <Player>", "[Alice] §cThe player §lNobody §cIs invalid");
	}

	@Test
	void reportingYourself() throws Exception {
		// The self-report is refused, nobody hears the sound, and the list opens with no head in
		// it.
		String out = run(folder, PLAYERS, "Alice /report Alice", "Alice click 0", "perm Staff lionreport.seecmd", "Staff /seereports");
		shows(out, "[Alice] §cAre you trying to report Yourself?", "[Staff] opens §bReports List");
		showsNot(out, "[Staff] hears LEVEL_UP", "SKULL_ITEM");
	}

	@Test
	void personalisedReasonThroughChat() throws Exception {
		String out = run(folder, PLAYERS, "Alice /report Bob", "Alice click 13", "Alice say flies over walls");
		shows(out, "[Alice] §eYou have §6§l10 SECONDES §eto write in the chat the reason of your report.", "[Alice] closes §eBob",
				"[Staff] §e§lAlice §6has reported §e§lBob §6for §b§lflies over walls.");
		// The typed reason goes to staff only and must not reach Bob as chat.
		showsNot(out, "[Bob] <Alice> flies over walls");
	}

	@Test
	void personalisedReasonTimesOut() throws Exception {
		// Once 200 ticks pass the report is cancelled, so the later hello is broadcast to Bob and
		// no alert sounds.
		String out = run(folder, PLAYERS, "Alice /report Bob", "Alice click 13", "tick 200", "Alice say hello");
		shows(out, "[Alice] §cThe 10 SECONDS has ended. You did'nt specified any reason. Cancelling report.", "[Bob] <Alice> hello");
		showsNot(out, "[Staff] hears LEVEL_UP");
	}
}
