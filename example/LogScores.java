/*
 * Passes each NAME SCORE pair from the command line to BALoggerUtil.logScore, then prints the
 * current log path given by Properties and echoes every line of that file.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import torribex.BALoggerUtil;
import torribex.Properties;

// Usage: java -cp target/classes example/LogScores.java ROOT PRODUCT NAME SCORE [NAME SCORE ...]
public class LogScores {
	public static void main(String[] args) throws IOException {
		BALoggerUtil logger = new BALoggerUtil(args[0], args[1]);
		// Pairs start at index 2, and an unpaired last argument is skipped.
		for (int i = 2; i + 1 < args.length; i += 2) {
			logger.startTimer();
			logger.stopTimer();
			logger.logScore(args[i], args[i + 1]);
		}

		Properties properties = new Properties(args[0], args[1]);
		properties.createLogs();
		System.out.println(properties.getCurrentLog());
		BufferedReader reader = new BufferedReader(new FileReader(properties.getCurrentLog()));
		String line;
		while ((line = reader.readLine()) != null)
			System.out.println(line);
		reader.close();
	}
}
