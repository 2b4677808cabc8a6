/*
 * Reads one field of a fastjson object as the requested type, falling back to a default.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

public class JsonFieldUtil {
    /**
     * 按目标类型读取字段,读取失败或结果为null时返回defaultValue
     *
     * @param desClass     目标类型
     * @param jsonObj      json对象
     * @param filedName    key
     * @param defaultValue 解析结果为null 则返回defaultValue
     * @return 解析结果或defaultValue
     */
    public static <T> T getJsonValue(@NonNull Class<T> desClass, @Nullable JSONObject jsonObj, @NonNull String filedName, @Nullable T defaultValue) {
        // A null object, a missing key and an explicit JSON null all return the default without
        // attempting any conversion.
        if (jsonObj == null || jsonObj.get(filedName) == null) {
            return defaultValue;
        }

        T result = null;
        try {
            // Strings are read through getString, so a non-string value such as 12 is rendered as
            // the text "12" instead of being converted.
            if(desClass == String.class) {
                result = (T) jsonObj.getString(filedName);
            }else {
                result = jsonObj.getObject(filedName, desClass);
            }
        } catch (Exception e) {
        }

        // Conversion exceptions are swallowed above, so a value that cannot be converted also
        // yields defaultValue.
        return result == null ? defaultValue : result;
    }
}
