package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * Reads one object of the music service's JSON answers into a bean of the given class. The
 * service names fields in snake case (song_id, access_token), the beans in camel case.
 */
public class JsonBeanParser<T> {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    private final Class<T> clazz;

    public JsonBeanParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    /** Null for a missing or JSON-null element. */
    public T parse(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(element, clazz);
    }
}
