// Stand-in for the ETL tool's runtime class routines.system.JSONObject, which no registry serves:
// it hands on to org.json.JSONObject.
package routines.system;

public class JSONObject extends org.json.JSONObject {

	public JSONObject(String source) {
		super(source);
	}
}
