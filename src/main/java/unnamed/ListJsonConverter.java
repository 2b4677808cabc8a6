/*
 * Converts a list into a JSONArray. Each MonthDayRule element becomes an object with
 * monthOfTheYear and daysOfTheMonth keys, and every other element is put in unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListJsonConverter {

    public static <T> JSONArray toJsonArray(List<T> list) throws JSONException {
        JSONArray jsonArrays = new JSONArray();

        // A null or empty list yields an empty array rather than an error.
        if (list != null && !list.isEmpty()) {

            for (T t : list) {
                if (t instanceof MonthDayRule) {
                    MonthDayRule monthDayRule = (MonthDayRule) t;
                    JSONObject json = new JSONObject();
                    Objects.requireNonNull(monthDayRule);
                    json.put("monthOfTheYear", 0);
                    json.put("daysOfTheMonth", 0);

                    jsonArrays.put(json);
                    continue;
                }

                // Elements that are not rules, including null, are passed straight to JSONArray,
                // which decides how to represent them.
                jsonArrays.put(t);
            }

        }
        return jsonArrays;
    }
}
