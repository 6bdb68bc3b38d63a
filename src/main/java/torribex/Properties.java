package torribex;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class Properties {

	private String root;
	private String logDir;
	private String currentLog;
	private String product;
	private String year;
	private String month;
	private String date;
	private String nameFile;

	public Properties(String dir, String productName) {
		product = productName;
		root = dir;
		logDir = root + File.separator + "logs";
		nameFile = logDir + File.separator + "names.txt";
	}

	public void createLogs() throws IOException {

		File folder = new File(logDir);
		// mkdir creates only the last folder, so root must already exist.
		if (!folder.exists())
			folder.mkdir();

		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR) + "";
		month = (calendar.get(Calendar.MONTH) + 1) + "";
		date = calendar.get(Calendar.DATE) + "";

		// After this, getProduct returns the name without underscores.
		product = product.replaceAll("_", "");

		// The date is fixed when createLogs runs; month and day are zero-padded in the name, so
		// March 5 adds "0305" and no two dates share a log.
		currentLog = logDir + File.separator + year
				+ String.format(Locale.ROOT, "%02d%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
				+ product + "log.txt";

		// If file doesn't exist, then create it
		File file = new File(currentLog);
		if (!file.exists()) {
			file.createNewFile();
		}

	}

	public String getRootDir() {
		return root;
	}

	public String getLogDir() {
		return logDir;
	}

	public String getCurrentLog() {
		return currentLog;
	}

	public String getProduct() {
		return product;
	}

	public String getYear() {
		return year;
	}

	public String getMonth() {
		return month;
	}

	public String getDate() {
		return date;
	}

	public String getNames() {
		return nameFile;
	}

}
