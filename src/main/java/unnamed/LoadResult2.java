/*
 * Immutable outcome of loading a named native library. A success carries only the name, while a
 * failure also carries the RSoException. isSuccess depends solely on whether that exception is
 * null. toString writes a one-line summary of the name, several fixed fields and the exception,
 * which shows as "null" for a success.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.android.remoteso.api.RSoException;

public class LoadResult2 {
   @NonNull
   private final String libName;
   @Nullable
   private final RSoException exception;

   private LoadResult2(@NonNull String libName, @Nullable RSoException exception) {
      this.libName = libName;
      this.exception = exception;
   }

   /**
    * Passing a null exception here would make the result report isSuccess as true.
    */
   public static LoadResult2 failure(@NonNull String libName, @NonNull RSoException exception) {
      return new LoadResult2(libName, exception);
   }

   public static LoadResult2 success(@NonNull String libName) {
      return new LoadResult2(libName, null);
   }

   public boolean isSuccess() {
      boolean success;
      if (this.exception == null) {
         success = true;
      } else {
         success = false;
      }

      return success;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtil2.createBuilder("LoadResult{libName='");
      builder.append(this.libName);
      builder.append('\'');
      builder.append(", majorVersion='");
      builder.append((String)null);
      builder.append('\'');
      builder.append(", minorVersion='");
      builder.append((String)null);
      builder.append('\'');
      builder.append(", from='");
      builder.append("init");
      builder.append('\'');
      builder.append(", loadFrom='");
      QuotedFieldAppender.appendQuoted(builder, "default", '\'', ", exception=");
      return builder.append(this.exception).append('}').toString();
   }
}
