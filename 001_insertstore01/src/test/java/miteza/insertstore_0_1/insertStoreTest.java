/*
 * Checks the job end to end against a local database: only storeids not already present are
 * inserted, and a missing input file gives exit code 1. Also checks that SortableRow_tMap_1 sorts
 * by its key and survives a write and a read.
 */
package miteza.insertstore_0_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class insertStoreTest {

	@Test
	public void insertsOnlyNewStores() throws Exception {
		Path input = Files.createTempFile("stores", ".csv");
		input.toFile().deleteOnExit();
		// 9002 is new, 9001 is already in the table, and 9003 has an empty storename.
		Files.writeString(input, "9002;North;raw_north\n9001;Main St;raw_main\n9003;;raw_empty\n");
		try (Connection conn = DriverManager.getConnection("jdbc:postgresql://localhost:5432/test", "postgres", "")) {
			conn.createStatement().execute(Files.readString(Path.of("store.sql")));
			// Clearing 9001 to 9003 and then inserting only 9001 makes each run start from the
			// same state.
			PreparedStatement delete = conn.prepareStatement("DELETE FROM store WHERE storeid BETWEEN ? AND ?");
			delete.setInt(1, 9001);
			delete.setInt(2, 9003);
			delete.executeUpdate();
			PreparedStatement insert = conn.prepareStatement("INSERT INTO store VALUES (?, ?, ?)");
			insert.setInt(1, 9001);
			insert.setString(2, "Main St");
			insert.setString(3, "raw_main");
			insert.executeUpdate();

			// Only input_file is overridden, so the database settings in Default.properties must
			// reach this same database.
			assertEquals(0, new insertStore().runJob(new String[] { "--context_param", "input_file=" + input }));

			PreparedStatement select = conn.prepareStatement(
					"SELECT storeid, storename, rawtable FROM store WHERE storeid BETWEEN ? AND ? ORDER BY storeid");
			select.setInt(1, 9001);
			select.setInt(2, 9003);
			ResultSet rs = select.executeQuery();
			List<String> rows = new ArrayList<>();
			while (rs.next()) {
				rows.add(rs.getInt(1) + ";" + rs.getString(2) + ";" + rs.getString(3));
			}
			// 9001 appears once, so it was skipped; 9002 was added; 9003's empty storename was
			// stored as NULL and reads back as "null".
			assertEquals(Arrays.asList("9001;Main St;raw_main", "9002;North;raw_north", "9003;null;raw_empty"), rows);
		}
	}

	@Test
	public void missingInputFileFails() {
		String missing = new File("target/no-such-stores.csv").getAbsolutePath();
		// FileReader throws for the absent path, and runJob turns that into 1.
		assertEquals(1, new insertStore().runJob(new String[] { "--context_param", "input_file=" + missing }));
	}

	@Test
	public void sortableRowOrdersByKeyAndRoundTrips() throws Exception {
		List<SortableRow_tMap_1> sorted = new ArrayList<>();
		// Keys go in as null, 7, 3.
		for (Integer storeid : new Integer[] { null, 7, 3 }) {
			insertStore.row1Struct row1 = new insertStore.row1Struct();
			row1.storeid = storeid;
			row1.rawtable = "raw";
			// A null job instance is enough, as the row only stores it.
			SortableRow_tMap_1 row = new SortableRow_tMap_1(null);
			row.fillFrom(row1, storeid);
			sorted.add(row);
		}
		Collections.sort(sorted);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			for (SortableRow_tMap_1 row : sorted) {
				row.writeData(out);
			}
		}
		List<Integer> ids = new ArrayList<>();
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			for (int i = 0; i < 3; i++) {
				SortableRow_tMap_1 row = new SortableRow_tMap_1(null);
				row.readData(in);
				insertStore.row1Struct row1 = new insertStore.row1Struct();
				row.copyDataTo(row1);
				// storename was never set, so it comes back null through the -1 length marker.
				assertNull(row1.storename);
				assertEquals("raw", row1.rawtable);
				ids.add(row1.storeid);
			}
		}
		// The expected order 3, 7, null shows that nulls sort last and that readData reads the
		// fields in writeData's order.
		assertEquals(Arrays.asList(3, 7, null), ids);
	}
}
