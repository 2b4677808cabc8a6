/*
 * Listens to the "ut_bussiness" namespace; onModuleLoad does nothing. When the parameters hold a
 * non-null tpk, it is passed to K on Variables.u and recorded under tpk_string, and the later
 * result of o is recorded under tpk_md5.
 */
package unnamed;

import com.alibaba.analytics.core.Variables;

import java.util.Map;

public class UtBusinessPlugin extends NamespaceConfigListener {
    @Override
    public String[] getNamespaces() {
        return new String[]{"ut_bussiness"};
    }

    @Override
    public void onModuleLoad(String str) {
    }

    @Override
    public void processTpkParams(String str, Map<String, String> map) {
        if (map.containsKey("tpk")) {
            String str2 = map.get("tpk");
            if (str2 != null) {
                Variables variables = Variables.u;
                variables.K(str2);
                KeyValueRecorder.record("tpk_string", str2);
                KeyValueRecorder.record("tpk_md5", variables.o());
            }
        }
    }
}
