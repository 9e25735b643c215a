/*
 * Turns a JSONObject, given a ParserContext, into a SnapshotImpl; may throw JSONException.
 */
package data.json;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.ParserContext;
import snapshot.SnapshotImpl;

public interface JsonMapper {

    public SnapshotImpl parse(ParserContext context, JSONObject json) throws JSONException;
}
