/*
 * Runs a DNS inspection for a speed test through one shared instance. inspectDns maps the JSON
 * parameters onto DnsDebugConfig with fastjson and fills in a domain when none is given. It then
 * passes the info and the domain to inspect_dns on the object from NtkWrapper.a(). The method is
 * synchronized, so concurrent calls run one at a time.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.ntk.NtkWrapper;

import java.util.Date;

public class DnsDebugManager extends BaseResolver {
   private static transient ISurgeon $surgeonFlag;

   public static DnsDebugManager getInstance() {
      ISurgeon surgeon = $surgeonFlag;
      return InstrumentAPI.support(surgeon, "1") ? (DnsDebugManager)surgeon.surgeon$dispatch("1", new Object[0]) : DnsDebugManager.SingletonHolder.instance;
   }

   private DnsDebugManager() {
   }

   public synchronized void inspectDns(SpeedTestInfo info, JSONObject params, CompletionListener listener) {
      ISurgeon $surgeon = $surgeonFlag;
      if (InstrumentAPI.support($surgeon, "2")) {
         $surgeon.surgeon$dispatch("2", new Object[]{this, info, params, listener});
      } else {
         DnsDebugManager.DnsDebugConfig config = JSON.toJavaObject(params, DnsDebugManager.DnsDebugConfig.class);
         // When the conversion yields no config, nothing is inspected.
         if (config != null) {
            // no domain given: pick one of 1024 debug hosts by current time
            if (TextUtils.isEmpty(config.domain)) {
               // For example, a time of 2050 ms gives 2050 % 1024 = 2, so the name starts with
               // "dns2".
               config.domain = "dns" + new Date().getTime() % 1024L + ".debug.resolver.example";
            }

            NtkWrapper.a().inspect_dns(info, config.domain, 3);
         }

      }
   }

   private static class SingletonHolder {
      private static final DnsDebugManager instance = new DnsDebugManager();
   }

   public static class DnsDebugConfig {
      @JSONField(
         name = "domain"
      )
      public String domain;
   }
}
