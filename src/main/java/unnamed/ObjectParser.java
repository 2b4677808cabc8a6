/*
 * Converts one JSON element to an object with the shared Gson instance, using the class when it is
 * set and otherwise the type field.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Class related to parsing, using reflection JSON into objects.
 */
public class ObjectParser<T> implements ResultParser<T> {

	Type type;

	Class<T> clazz;

	static Gson gson = JsonUtil.createGson();

	public ObjectParser(Class<T> clazz) {
		this.clazz = clazz;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T parse(JsonElement obj) {
		T ret = null;
		try {
			// All parsers share one static Gson, so access to it is serialized; a parse failure is
			// printed and gives null.
			synchronized (gson) {
				if (clazz != null) {
					ret = (T)gson.fromJson(obj, clazz);
				} else if (type != null) {
					ret = (T)gson.fromJson(obj, type);
				}
			}
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
