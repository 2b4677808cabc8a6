/*
 * Static wrappers over fastjson's JSON parse and serialize calls. Each static method first asks
 * InstrumentAPI whether the static ISurgeon handler supports that method's own id; if so, the
 * arguments go to surgeon$dispatch and its result is cast and returned, otherwise the fastjson
 * call runs directly.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Type;

public class JsonUtils2 {
  private static transient ISurgeon $surgeonFlag;

  public JsonUtils2() {
  }

  public static <T> T parseObject(String json, Class<T> clazz) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      return (T) surgeon.surgeon$dispatch("2", new Object[]{json, clazz});
    }
    return JSON.parseObject(json, clazz);
  }

  /**
   * Same fastjson call as parseTypeReference; the two differ only by dispatch id, so a handler can
   * replace one without the other.
   */
  public static <T> T parseObject(String json, com.alibaba.fastjson.TypeReference<T> typeReference) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (T) surgeon.surgeon$dispatch("4", new Object[]{json, typeReference});
    }
    return JSON.parseObject(json, typeReference);
  }

  public static <T> T parseTypeReference(String json, TypeReference<T> typeReference) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "9")) {
      return (T) surgeon.surgeon$dispatch("9", new Object[]{json, typeReference});
    }
    return JSON.parseObject(json, typeReference);
  }

  public static JSONObject parseJsonObject(String json) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "6")) {
      return (JSONObject) surgeon.surgeon$dispatch("6", new Object[]{json});
    }
    return JSON.parseObject(json);
  }

  /**
   * Same behaviour as parseObject(String, Class), but under dispatch id 8.
   */
  public static <T> T parseClassObject(String json, Class<T> clazz) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "8")) {
      return (T) surgeon.surgeon$dispatch("8", new Object[]{json, clazz});
    }
    return JSON.parseObject(json, clazz);
  }

  /**
   * Accepts any reflect Type, such as a parameterized type built at runtime; the cast to T is
   * unchecked, so a mismatch shows up as a ClassCastException where the caller uses the result.
   */
  public static <T> T parseWithType(String json, Type type) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "7")) {
      return (T) surgeon.surgeon$dispatch("7", new Object[]{json, type});
    }
    return JSON.parseObject(json, type);
  }

  public static <T> String toJsonString(T object) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (String) surgeon.surgeon$dispatch("1", new Object[]{object});
    }
    // Serialization exceptions from fastjson propagate to the caller.
    return JSON.toJSONString(object);
  }

  public static String toJsonStringSafe(Object object) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "5")) {
      return (String) surgeon.surgeon$dispatch("5", new Object[]{object});
    }
    try {
      return JSON.toJSONString(object);
    } catch (Exception e) {
      return "";
    }
  }
}
