/*
 * Records a named score with the current date and elapsed time as one comma-separated line in the
 * daily log that Properties names and creates. Call startTimer, then stopTimer, then logScore;
 * logScore joins the fields and hands them to appendString, which rewrites the whole file.
 */
package torribex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class BALoggerUtil {
	private Properties properties;
	private Long timestart;
	private Long timestop;

	public BALoggerUtil(String root, String product) {
		try {
			properties = new Properties(root, product);
			properties.createLogs();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void startTimer() {
		timestart = System.currentTimeMillis();
	}
	
	public void stopTimer() {
		timestop = System.currentTimeMillis();
	}
	
	public void logScore(String name, String score) throws IOException {
		// Both timers must have run first, or unboxing a null Long throws.
		Long timespent = timestop - timestart;
		DecimalFormat output = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.ROOT));
		// Converts milliseconds to seconds with up to two decimals and no leading zero, e.g. 1234
		// ms gives "1.23" and 500 ms gives ".5", with a decimal point in every locale.
		double time = timespent * .001;
		String logTime = output.format(time);

		Calendar calendar = Calendar.getInstance();
		String month = (calendar.get(Calendar.MONTH) + 1) + "";
		String date = calendar.get(Calendar.DATE) + "";
		String year = calendar.get(Calendar.YEAR) + "";

		// Month and day are unpadded here, so March 5 writes "3,5".
		String buffer = name + "," + score + "," + year + "," + month + ","
				+ date + "," + logTime;
		this.appendString(buffer, properties.getCurrentLog(), false);

	}

	/**
	 * Reads every existing line back, ends each with a newline and adds newLine without one, so
	 * the next append supplies its separator; overwrite true replaces the contents.
	 */
	public void appendString(String newLine, String path, boolean overwrite)
			throws IOException {
		File file = new File(path);
		String buffer = "";
		if (!overwrite) {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			while (reader.ready()) {
				String line = reader.readLine();
				buffer += line + "\n";
			}
			reader.close();
			buffer += newLine;
		} else
			buffer = newLine;

		BufferedWriter writer = new BufferedWriter(new FileWriter(file));
		writer.write(buffer);

		writer.close();
	}
}
