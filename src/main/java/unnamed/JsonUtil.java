/*
 * Builds the shared Gson setup and turns JSON arrays into lists. createGson maps Java field names
 * to lower-case underscore keys, passes JsonElement values through unchanged and runs every string
 * through HtmlText.toPlainText. parseList applies a caller's ResultParser to each array element.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    public static Gson createGson() {
        // Example: a field named trackName reads the JSON key track_name.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(JsonElement.class, new IdentityDeserializer())
                .registerTypeAdapter(String.class, new JsonStringDeserializer())
                .create();

    }

    /**
     * Null or non-array input yields an empty list. A JsonParseException is passed on to the
     * caller. Null results from the parser are kept in the list.
     */
    public static <T> List<T> parseList(JsonElement obj, ResultParser<T> parser) {
        List<T> res = new ArrayList<T>();

        if (obj == null) {
            return res;
        }

        try {
            if (obj.isJsonArray()) {
                JsonArray list = obj.getAsJsonArray();
                // Elements are parsed in array order, so list index i holds the result for array
                // index i.
                int  len = list.size();
                for (int i = 0; i < len; i++) {
                    res.add(parser.parse(list.get(i)));
                }
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
            // The exception is rethrown after printing, so one bad element aborts the whole list
            // instead of leaving a gap.
            throw e;
        }
        return res;
    }

    static class JsonStringDeserializer implements JsonDeserializer<String> {
        private JsonStringDeserializer() {}

        public String parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsString throws on a JSON object, so a String field cannot take an object value.
            return HtmlText.toPlainText(json.getAsString());
        }

		@Override
		public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			return parse(json,typeOfT,context);
		}
    }

    static class IdentityDeserializer implements JsonDeserializer<JsonElement> {
        private IdentityDeserializer() {}

        public JsonElement parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Returning the element itself lets fields of type JsonElement keep the raw JSON.
            return json;
        }

		@Override
		public JsonElement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			return parse(json,typeOfT,context);
		}
    }
}
