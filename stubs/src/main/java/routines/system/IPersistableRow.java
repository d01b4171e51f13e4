// Stand-in for the ETL tool's runtime interface routines.system.IPersistableRow, which no registry
// serves: a row that writes itself to a stream and reads itself back.
package routines.system;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface IPersistableRow<R> {

	void writeData(ObjectOutputStream out);

	void readData(ObjectInputStream in);
}
