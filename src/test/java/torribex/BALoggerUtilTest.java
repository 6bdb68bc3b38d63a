/*
 * Tests check BALoggerUtil and Properties with a temporary folder as root and logs under its logs
 * subfolder. Expected file names and date text come from the current calendar, so the assertions
 * hold on any day.
 */
package torribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BALoggerUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Calendar months are zero-based, hence the +1. This unpadded year,month,day form is what
	 * logged lines and the Properties getters must produce.
	 */
	private final Calendar today = Calendar.getInstance();
	private final String date = today.get(Calendar.YEAR) + "," + (today.get(Calendar.MONTH) + 1) + ","
			+ today.get(Calendar.DATE);
	/**
	 * Locale.ROOT keeps the digits ASCII and %02d pads month and day. The product name appears
	 * without its underscore.
	 */
	private final String logName = String.format(Locale.ROOT, "%d%02d%02dMyGamelog.txt", today.get(Calendar.YEAR),
			today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));

	private String root() {
		return folder.getRoot().getPath();
	}

	private File log() {
		return new File(new File(folder.getRoot(), "logs"), logName);
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	public void constructorOpensTodaysLogAndKeepsItsLines() throws IOException {
		new BALoggerUtil(root(), "My_Game");
		assertTrue(log().isFile());
		// Replacing the content lets the second constructor show that it leaves an existing log
		// untouched.
		Files.write(log().toPath(), "kept".getBytes());
		new BALoggerUtil(root(), "My_Game");
		assertEquals("kept", read(log()));
	}

	@Test
	public void logScoreAddsTimedLinesInOrder() throws Exception {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY); // its decimal comma must not split the seconds field
		BALoggerUtil logger = new BALoggerUtil(root(), "My_Game");
		logger.startTimer();
		Thread.sleep(50);
		logger.stopTimer();
		logger.logScore("ann", "10");
		logger.logScore("bob", "20");
		// Restored before the assertions, so a failing check cannot leave the German default for
		// later tests.
		Locale.setDefault(locale);

		List<String> lines = Files.readAllLines(log().toPath());
		assertEquals(2, lines.size());
		assertTrue(lines.get(0).startsWith("ann,10," + date + ","));
		assertTrue(lines.get(1).startsWith("bob,20," + date + ","));
		// Elapsed time is the last comma-separated field. The pattern accepts forms like .05 or
		// 1.25 and rejects 0.05 or a decimal comma.
		String seconds = lines.get(0).substring(lines.get(0).lastIndexOf(',') + 1);
		assertTrue(seconds, seconds.matches("([1-9]\\d*)?\\.\\d{1,2}"));
		assertTrue(seconds, Double.parseDouble(seconds) >= 0.05);
	}

	@Test
	public void appendStringAppendsOrOverwrites() throws IOException {
		BALoggerUtil logger = new BALoggerUtil(root(), "Game");
		File file = folder.newFile("any.txt");
		Files.write(file.toPath(), "a\nb".getBytes());
		// false adds the text on a new line after the existing content, and true replaces the
		// whole file.
		logger.appendString("c", file.getPath(), false);
		assertEquals("a\nb\nc", read(file));
		logger.appendString("d", file.getPath(), true);
		assertEquals("d", read(file));

		File missing = new File(folder.getRoot(), "new.txt");
		// Overwrite mode also creates a file that does not exist yet.
		logger.appendString("e", missing.getPath(), true);
		assertEquals("e", read(missing));
	}

	@Test
	public void propertiesGivesPathsAndDate() throws IOException {
		Properties properties = new Properties(root(), "My_Game");
		properties.createLogs();
		File logs = new File(folder.getRoot(), "logs");
		assertEquals(root(), properties.getRootDir());
		assertEquals(logs.getPath(), properties.getLogDir());
		assertEquals(log().getPath(), properties.getCurrentLog());
		assertEquals(new File(logs, "names.txt").getPath(), properties.getNames());
		assertEquals("MyGame", properties.getProduct());
		assertEquals(date, properties.getYear() + "," + properties.getMonth() + "," + properties.getDate());
	}

	@Test
	public void missingRootOrFileThrowsIOException() {
		// The root folder is never created. Construction and timing still succeed, but logScore
		// must throw IOException.
		BALoggerUtil logger = new BALoggerUtil(new File(folder.getRoot(), "missing").getPath(), "Game");
		logger.startTimer();
		logger.stopTimer();
		assertThrows(IOException.class, () -> logger.logScore("ann", "1"));
		String none = new File(folder.getRoot(), "none.txt").getPath();
		// Append mode on a missing file must fail with FileNotFoundException instead of creating
		// the file.
		assertThrows(FileNotFoundException.class, () -> logger.appendString("x", none, false));
	}
}
