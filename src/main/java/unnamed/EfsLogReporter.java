/*
 * Routes log events. Bypassed events go on through proceed. Every other event is checked against
 * c.a().a and the payload rule below, then handed to a handler looked up by log type, and never
 * reaches proceed.
 */
package unnamed;

import com.efs.sdk.base.core.store.a_2;
import com.efs.sdk.base.core.store.c;
import com.efs.sdk.base.core.store.e;

import java.util.Objects;

public final class EfsLogReporter extends BaseLogInterceptor {
   @Override
   public final void process(LogEvent event) {
      if (event.status.bypassed) {
         proceed(event);
         return;
      }
      a_2 manager = ((a_2.b) null).a();
      if (!c.a().a) {
         Objects.requireNonNull(manager);
         return;
      }
      LogHeader header = event.header;
      // events of data type 0 need a non-empty payload
      if (header.dataType == 0) {
         byte[] data = event.data;
         if (data == null || data.length == 0) {
            return;
         }
      }
      e handler = manager.b.a(header.logType);
      // When no handler exists for the log type, the event is dropped.
      if (handler != null) {
         handler.a(event);
      }
   }
}
