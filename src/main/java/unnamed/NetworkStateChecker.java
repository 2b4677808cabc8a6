/*
 * Reports whether any network is in the CONNECTED state. It uses the system ConnectivityManager,
 * obtained from the APM application and cached in a static field on first use. Dispatch key "1"
 * lets the handler supply the manager, and key "2" lets it replace the whole check. Any Throwable
 * during lookup or query is printed and treated as not connected.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.apm.core.APM;

public final class NetworkStateChecker {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cached after the first non-null lookup; while it is null, each call tries the lookup again.
     */
    private static ConnectivityManager connectivityManager;

    public static boolean isNetworkConnected() {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "2");
        if (supported) {
            return ((Boolean) $ipChange.surgeon$dispatch("2", new Object[0])).booleanValue();
        } else {
            try {
                ConnectivityManager connectivityManager;

                $ipChange = $surgeonFlag;
                supported = InstrumentAPI.support($ipChange, "1");

                if (supported) {
                    connectivityManager = (ConnectivityManager) $ipChange.surgeon$dispatch("1", new Object[0]);
                } else {
                    if (NetworkStateChecker.connectivityManager == null) {
                        // getSystemService is called with the "connectivity" name. A null result
                        // is reported below as Unavailable.
                        NetworkStateChecker.connectivityManager = ((ConnectivityManager) APM.instance.getApplication().getSystemService("connectivity"));
                    }

                    connectivityManager = NetworkStateChecker.connectivityManager;
                }

                if (connectivityManager == null) {
                    ApmLogger3.logError("NetWorkState", "Unavailable");
                    return false;
                }

                // The first network found CONNECTED ends the loop with true, and later entries are
                // not checked.
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            ApmLogger3.logError("NetWorkState", "Available");
                            return true;
                        }
                    }

                    // A null info array, an exception, or no CONNECTED entry all give false.
                    return false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return false;
        }
    }
}
