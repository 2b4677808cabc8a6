/*
 * JsonConverter backed by one lazily created Gson whose Date pattern is "yyyy-MM-dd HH:mm:ss".
 * Both parse methods log any exception under TAG and return null instead of throwing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taobao.movie.shawshank.convert.JsonConverter;

import java.lang.reflect.Type;

public class GsonJsonConverter implements JsonConverter {

  @NonNull private static final String TAG = StringBuilderUtil2.createBuilder("Shawshank.").append(GsonJsonConverter.class.getSimpleName()).toString();

  private static GsonJsonConverter instance;

  private Gson gson;

  private GsonJsonConverter() {
    // The pattern applies to Date fields both when this Gson reads them and when it writes them.
    gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
  }

  @NonNull
  public static GsonJsonConverter getInstance() {
    if (instance == null) {
      instance = new GsonJsonConverter();
    }
    return instance;
  }

  @Nullable
  @Override
  public <T> T parseJson(@NonNull String string, @NonNull Class<T> classType) {
    T object = null;
    try {
      object = gson.fromJson(string, classType);
    } catch (Exception e) {
      ShawshankLoggerImpl.logError(TAG, e);
    }
    return object;
  }

  @Nullable
  @Override
  public <T> T parseJson(@NonNull byte[] body, @NonNull Type classType) {
    T object = null;
    try {
      // The bytes are decoded with the platform default charset before parsing; taking a Type
      // rather than a Class allows generic targets such as List<Foo>.
      object = gson.fromJson(new String(body), classType);
    } catch (Exception e) {
      ShawshankLoggerImpl.logError(TAG, e);
    }
    return object;
  }
}
