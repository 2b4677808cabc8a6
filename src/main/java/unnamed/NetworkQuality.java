/*
 * Reports network quality as a fixed JSON string in which every metric, from round-trip times to
 * the QoE level, is -1, unless a dispatched handler supplies the text.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class NetworkQuality {

   @Override
   public String toString() {
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         return (String)$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
      } else {
         return "{\"ul_rt\":-1,\"dl_rt\":-1,\"ul_bw\":-1,\"dl_bw\":-1,\"ul_loss\":-1,\"dl_rate\":-1,\"ul_rate\":-1,\"QoeLevel\":-1,\"channel_index\":-1}";
      }
   }

   private static transient ISurgeon $surgeonFlag;
}
