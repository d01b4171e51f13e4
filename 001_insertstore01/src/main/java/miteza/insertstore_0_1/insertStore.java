/*
 * Copies stores from a semicolon-delimited file into the store table, skipping storeids the table
 * already holds. runJob loads settings, then tFileInputDelimited_1Process reads every existing
 * storeid into a set. It parses and sorts all input rows by storeid, writes them to a temp file
 * through SortableRow_tMap_1.writeData, and reads them back in the same count and order with
 * readData. Each read row whose storeid is not in the set is inserted, and no insert happens until
 * the whole file has parsed.
 */
package miteza.insertstore_0_1;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Job insertStore: loads the stores of the input file (storeid;storename;rawtable) into the table
 * store, inserting only those whose storeid is not there yet.
 */
public class insertStore {

	// context: Default.properties, each overridable with --context_param name=value
	protected Properties context = new Properties();

	/**
	 * One parsed input line. The two static arrays are shared by every SortableRow_tMap_1: the
	 * first is a decode buffer that only grows, and the second serves only as the lock around it.
	 */
	public static class row1Struct {
		static byte[] commonByteArray_MITEZA_insertStore = new byte[0];
		static byte[] commonByteArrayLock_MITEZA_insertStore = new byte[0];

		public Integer storeid;

		public String storename;

		public String rawtable;
	}

	public static void main(String[] args) {
		// The exit code is runJob's result: 0 on success, 1 after any exception.
		System.exit(new insertStore().runJob(args));
	}

	public int runJob(String[] args) {
		try (InputStream inContext = insertStore.class.getClassLoader()
				.getResourceAsStream("miteza/insertstore_0_1/contexts/Default.properties")) {
			context.load(inContext);
			// The guard i + 1 < args.length means a trailing flag with no value is ignored. The
			// pair splits at the first '=', so "input_file=a=b.csv" sets input_file to "a=b.csv";
			// a pair with no '=' makes substring throw, and the job returns 1.
			for (int i = 0; i + 1 < args.length; i++) {
				if (args[i].equals("--context_param")) {
					String keyValue = args[++i];
					int index = keyValue.indexOf('=');
					context.setProperty(keyValue.substring(0, index), keyValue.substring(index + 1));
				}
			}
			tFileInputDelimited_1Process();
		} catch (Exception e) {
			e.printStackTrace();
			return 1;
		}
		return 0;
	}

	private void tFileInputDelimited_1Process() throws Exception {
		// The temp file is created outside the try, so the finally block deletes it even when the
		// connection or a later step fails.
		File tempFile_tMap_1 = File.createTempFile("insertStore_tMap_1_", ".bin");
		try (Connection conn_tDBOutput_1 = DriverManager.getConnection(context.getProperty("db_url"),
				context.getProperty("db_user"), context.getProperty("db_password"))) {

			// tDBInput_1: the row2 lookup, the storeids already in store
			Set<Integer> row2Lookup_tMap_1 = new HashSet<>();
			// getInt returns 0 for a SQL NULL, so a NULL storeid in the table adds 0 to the set.
			try (PreparedStatement stmt_tDBInput_1 = conn_tDBOutput_1.prepareStatement("SELECT storeid FROM store");
					ResultSet rs_tDBInput_1 = stmt_tDBInput_1.executeQuery()) {
				while (rs_tDBInput_1.next()) {
					row2Lookup_tMap_1.add(rs_tDBInput_1.getInt(1));
				}
			}

			// tFileInputDelimited_1 -> tMap_1: main rows kept on disk in key order
			List<SortableRow_tMap_1> sortableRows_tMap_1 = new ArrayList<>();
			try (BufferedReader reader_tFileInputDelimited_1 = new BufferedReader(
					new FileReader(context.getProperty("input_file")))) {
				String line;
				while ((line = reader_tFileInputDelimited_1.readLine()) != null) {
					// The -1 limit keeps empty fields, so "9003;;raw_empty" yields three fields. A
					// line with fewer than two ';' or a non-numeric storeid throws and fails the
					// job.
					String[] fields = line.split(";", -1);
					row1Struct row1 = new row1Struct();
					row1.storeid = fields[0].isEmpty() ? null : Integer.valueOf(fields[0]);
					row1.storename = fields[1].isEmpty() ? null : fields[1];
					row1.rawtable = fields[2].isEmpty() ? null : fields[2];

					SortableRow_tMap_1 sortableRow = new SortableRow_tMap_1(this);
					sortableRow.fillFrom(row1, row1.storeid);
					sortableRows_tMap_1.add(sortableRow);
				}
			}
			Collections.sort(sortableRows_tMap_1);
			try (ObjectOutputStream out_tMap_1 = new ObjectOutputStream(
					new BufferedOutputStream(new FileOutputStream(tempFile_tMap_1)))) {
				for (SortableRow_tMap_1 sortableRow : sortableRows_tMap_1) {
					sortableRow.writeData(out_tMap_1);
				}
			}

			// tMap_1 inner join on storeid; its rejects, the new stores, go to tDBOutput_1
			try (ObjectInputStream in_tMap_1 = new ObjectInputStream(
					new BufferedInputStream(new FileInputStream(tempFile_tMap_1)));
					PreparedStatement pstmt_tDBOutput_1 = conn_tDBOutput_1.prepareStatement(
							"INSERT INTO store (storeid, storename, rawtable) VALUES (?, ?, ?)")) {
				// This single row is reused, and copyDataTo overwrites all three of its fields on
				// each pass.
				row1Struct row1 = new row1Struct();
				// The file has no end marker, so the list size sets how many records are read.
				for (int i = 0; i < sortableRows_tMap_1.size(); i++) {
					SortableRow_tMap_1 sortableRow = new SortableRow_tMap_1(this);
					sortableRow.readData(in_tMap_1);
					sortableRow.copyDataTo(row1);
					// The set never holds null, so a row with an empty storeid is inserted with a
					// NULL storeid.
					if (!row2Lookup_tMap_1.contains(row1.storeid)) {
						// Explicit SQL types let null fields bind as NULL.
						pstmt_tDBOutput_1.setObject(1, row1.storeid, Types.INTEGER);
						pstmt_tDBOutput_1.setObject(2, row1.storename, Types.VARCHAR);
						pstmt_tDBOutput_1.setObject(3, row1.rawtable, Types.VARCHAR);
						pstmt_tDBOutput_1.executeUpdate();
					}
				}
			}
		} finally {
			tempFile_tMap_1.delete();
		}
	}
}
