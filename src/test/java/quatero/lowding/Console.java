/*
 * Test helper that launches the stub server jar in a child JVM, in the given folder, with the
 * plug-in jar as its argument. It feeds the console lines on stdin and collects everything the
 * server prints, which shows and showsNot then search. All input is written and closed at once, so
 * the server reads every line, ends its loop at end of input and exits before the output is read
 * back.
 */
package quatero.lowding;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** Starts the README's start command (the stubs/ console on the packaged plug-in) in a folder, types the lines, returns what it prints. */
public class Console {

	static final Path JAR = Paths.get("target/LionReport.jar");

	static String run(Path folder, Path jar, String... lines) throws Exception {
		// Uses the running JVM's own java binary; stderr is merged into the text, so a stack trace
		// shows up where tests check for Exception.
		Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-jar",
				Paths.get("stubs/target/bukkit-standin.jar").toAbsolutePath().toString(), jar.toAbsolutePath().toString())
				.directory(folder.toFile()).redirectErrorStream(true).start();
		// Closing the writer ends the server's read loop; without it, readAllBytes below would
		// wait forever.
		try(Writer in = server.outputWriter(StandardCharsets.UTF_8)) {
			in.write(String.join("\n", lines) + "\n");
		}
		// Returns only once the server has exited and closed its output.
		String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		server.waitFor();
		return out;
	}

	static String run(Path folder, String... lines) throws Exception {
		return run(folder, JAR, lines);
	}

	static String run(Path folder, String[] first, String... lines) throws Exception {
		// Puts a shared setup list such as PLAYERS ahead of the test's own lines.
		return run(folder, Stream.concat(Stream.of(first), Stream.of(lines)).toArray(String[]::new));
	}

	/** Writes plugins/LionReport/config.yml before the start. */
	static void config(Path folder, String yaml) throws Exception {
		Files.createDirectories(folder.resolve("plugins/LionReport"));
		Files.writeString(folder.resolve("plugins/LionReport/config.yml"), yaml);
	}

	static void shows(String out, String... lines) {
		// The failure message carries the whole output, to show what was printed instead.
		for(String line: lines) assertTrue(out.contains(line), line + " missing from:\n" + out);
	}

	static void showsNot(String out, String... lines) {
		for(String line: lines) assertFalse(out.contains(line), line + " shown in:\n" + out);
	}
}
