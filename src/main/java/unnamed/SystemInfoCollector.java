/*
 * Captures the OS release, SDK level, language and time zone once when constructed. The method a
 * later writes them, plus a fixed "android" framework tag, into the "system_info" section of a log
 * protocol.
 */
package unnamed;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.efs.sdk.base.protocol.ILogProtocol;

import java.util.Locale;
import java.util.TimeZone;

public final class SystemInfoCollector implements com.efs.sdk.base.b.a.b<Object> {
  private String romVersion;
  
  private int sdkVersion;
  
  private String language;
  
  private String timeZone;
  
  public SystemInfoCollector() {
    try {
      // The release string is read through the security SDK's Build wrapper, while SDK_INT comes
      // from the platform class.
      this.romVersion = Build.VERSION.getRELEASE();
      this.sdkVersion = android.os.Build.VERSION.SDK_INT;
      this.language = Locale.getDefault().getLanguage();
      this.timeZone = TimeZone.getDefault().getID();
    } catch (Throwable thrown) {
      // Rethrows any failure unchanged, so construction fails instead of leaving null fields.
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public final void a(ILogProtocol paramILogProtocol) {
    // The same section name groups all five entries.
    paramILogProtocol.insertInfo("system_info", "fr", "android");
    paramILogProtocol.insertInfo("system_info", "rom", this.romVersion);
    paramILogProtocol.insertInfo("system_info", "sdk", this.sdkVersion);
    paramILogProtocol.insertInfo("system_info", "lang", this.language);
    paramILogProtocol.insertInfo("system_info", "tzone", this.timeZone);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
