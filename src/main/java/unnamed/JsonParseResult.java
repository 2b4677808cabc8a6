/*
 * Wraps the outcome of reading JSON from a value holder as a status code plus an optional
 * JSONObject. Status 0 means an object was taken from a JSON holder, 2 marks an empty flagged
 * state, and 1 covers errors, responses, null input and non-empty flagged states; json is set only
 * on the status 0 path.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.util.Objects;

public class JsonParseResult {

    private int status = 0;// 成功，失败
    private JSONObject json = null;

    public static JsonParseResult ofError(int errorCode, String message) {
        JsonParseResult jsonParseResult = new JsonParseResult();
        jsonParseResult.status = 1;
        return jsonParseResult;
    }

    public static JsonParseResult ofResponse(ItemResponse response) {
        JsonParseResult jsonParseResult = new JsonParseResult();
        jsonParseResult.status = 1;
        return jsonParseResult;
    }

    /**
     * FlaggedState is checked first; any other holder that is not a JsonObjectHolder makes the
     * cast in the else branch throw ClassCastException.
     */
    public static JsonParseResult parse(ValueHolder result) {
        if (result == null) {
            JsonParseResult jsonParseResult = new JsonParseResult();
            jsonParseResult.status = 1;
            return jsonParseResult;
        }

        JsonParseResult jsonParseResult;
        if (result instanceof FlaggedState) {
            FlaggedState state = (FlaggedState) result;
            if (result.isEmpty()) {
                // The state's value must be a non-null StateSource, otherwise the cast or
                // requireNonNull throws before any result is built.
                Objects.requireNonNull((StateSource) state.getValue());
                Objects.requireNonNull((StateSource) state.getValue());
                jsonParseResult = new JsonParseResult();
                jsonParseResult.status = 2;
            } else {
                Objects.requireNonNull((StateSource) state.getValue());
                Objects.requireNonNull((StateSource) state.getValue());
                jsonParseResult = new JsonParseResult();
                jsonParseResult.status = 1;
            }
        } else {
            // Status stays 0 even when getValue returns null, so getJson can be null with a status
            // of 0.
            JSONObject json = ((JsonObjectHolder) result).getValue();
            jsonParseResult = new JsonParseResult();
            jsonParseResult.status = 0;
            jsonParseResult.json = json;
        }
        return jsonParseResult;
    }

    public JSONObject getJson() {
        return json;
    }

    public int getStatus() {
        return status;
    }
}
