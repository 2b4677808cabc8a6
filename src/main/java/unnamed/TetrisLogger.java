/*
 * Logging helper whose methods each first defer to a surgeon patch with their own id. The method e
 * writes to Log.e under a "Tetris."-prefixed tag when isLoggable agrees. The method d only
 * evaluates isLoggable and writes nothing.
 */
package unnamed;

import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TetrisLogger {
  private static transient ISurgeon $surgeonFlag;
  
  public static void d(String paramString1, String paramString2) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      surgeon.surgeon$dispatch("2", new Object[] { paramString1, paramString2 });
      return;
    }
    isLoggable();
  }
  
  public static void e(String paramString1, String paramString2) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      surgeon.surgeon$dispatch("4", new Object[] { paramString1, paramString2 });
      return;
    }
    // isLoggable is true unless a patch for id "1" returns otherwise.
    if (isLoggable())
      Log.e("Tetris." + paramString1, paramString2); 
  }
  
  public static boolean isLoggable() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (Boolean) surgeon.surgeon$dispatch("1", new Object[0]);
    }
    return true;
  }
}
