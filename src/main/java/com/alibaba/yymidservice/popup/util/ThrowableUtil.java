/*
 * Renders a throwable's full stack trace, as printStackTrace would print it, into a String.
 */
package com.alibaba.yymidservice.popup.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtil {

  private static transient ISurgeon $surgeonFlag;

  public static String stackTraceToString(Throwable throwable) {
    ISurgeon surgeon = $surgeonFlag;
    // When the instrumentation hook supports key "1", the call is handed to it and its result
    // returned instead.
    if (InstrumentAPI.support(surgeon, "1")) {
      return (String) surgeon.surgeon$dispatch("1", new Object[]{throwable});
    }
    StringWriter errors = new StringWriter();
    PrintWriter pw = new PrintWriter(errors);
    try {
      throwable.printStackTrace(pw);
      return errors.toString();
    } finally {
      pw.close();
    }
  }

}
