/*
 * Checks the plug-in's start-up. A plain start prints its banner and writes a config with all four
 * options set to true. A jar whose plugin.yml lists another name as first author disables itself,
 * so its commands become unknown.
 */
package quatero.lowding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static quatero.lowding.Console.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {

	@TempDir
	Path folder;

	@Test
	void enablesAndWritesTheConfig() throws Exception {
		// With no lines, the server enables the plug-in and stops at once on end of input.
		shows(run(folder), "[console] §bThe §eLion§3Report §bPlugin started succefully", "[console] §aVersion: §d1.0");
		assertEquals("options:\n  report: true\n  bugreport: true\n  seereports: true\n  savebugs: true\n",
				Files.readString(folder.resolve("plugins/LionReport/config.yml")));
	}

	@Test
	void anotherFirstAuthorDisablesThePlugin() throws Exception {
		Path jar = folder.resolve("Other.jar");
		// Copies the packaged jar entry by entry, rewriting only plugin.yml so that the authors
		// list starts with another name.
		try(ZipInputStream in = new ZipInputStream(Files.newInputStream(JAR)); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
			for(ZipEntry entry; (entry = in.getNextEntry()) != null;) {
				byte[] data = in.readAllBytes();
				if(entry.getName().equals("plugin.yml")) data = new String(data, StandardCharsets.UTF_8).replace("[SampleMaker]", "[Someone, SampleMaker]").getBytes(StandardCharsets.UTF_8);
				out.putNextEntry(new ZipEntry(entry.getName()));
				out.write(data);
			}
		}
		// /report falls through to Unknown command because the stub skips commands of disabled
		// plug-ins.
		shows(run(folder, jar, "join Alice", "Alice /report Alice"),
				"[console] §cPlugin Damaged. The real author is SampleMaker", "[console] LionReport is disabled", "[Alice] Unknown command");
	}
}
