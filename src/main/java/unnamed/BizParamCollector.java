/*
 * Holds a shared map of business parameters and writes every entry into a log protocol under the
 * "biz_param" category. The only instance comes from InstanceHolder, and callers fill bizParams
 * before a() is invoked.
 */
package unnamed;

import com.efs.sdk.base.protocol.ILogProtocol;

import java.util.HashMap;
import java.util.Map;

public final class BizParamCollector implements com.efs.sdk.base.b.a.b<String> {

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call. The byte argument only selects this package-private constructor.
         */
        private static final BizParamCollector INSTANCE = new BizParamCollector((byte) 0);

        public static BizParamCollector getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Public and mutable, with an initial capacity of 30. Entries put here are emitted on the next
     * a() call.
     */
    public Map<String, String> bizParams = new HashMap<>(30);

    BizParamCollector(byte ignored) {
    }

    @Override
    public final void a(ILogProtocol iProtocolStg) {
        // Each key is written with its current value. A null value is passed through unchanged.
        for (String s : bizParams.keySet()) {
            if (bizParams.containsKey(s)) {
                iProtocolStg.insertInfo("biz_param", s, bizParams.get(s));
            }
        }
    }

}
