/*
 * log either hands the report to the surgeon dispatch under id "1" or reads its bandwidth and
 * serialises its details to a JSON string with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PayloadLogger {
   private static transient ISurgeon $surgeonFlag;

   public void log(NetworkProbeReport report) {
      ISurgeon $surgeon = $surgeonFlag;
      if (InstrumentAPI.support($surgeon, "1")) {
         $surgeon.surgeon$dispatch("1", new Object[]{this, report});
      } else {
         long bandwidth = report.bandwidth;
         String json = JSON.toJSONString(report.details);
      }

   }
}
