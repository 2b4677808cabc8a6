package unnamed;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array of the music service's answers into a list of beans, one by one with the
 * given bean parser; anything that is not an array gives an empty list.
 */
public class JsonListParser {

    public static <T> List<T> parse(JsonElement element, JsonBeanParser<T> parser) {
        List<T> list = new ArrayList<T>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(parser.parse(item));
            }
        }
        return list;
    }
}
