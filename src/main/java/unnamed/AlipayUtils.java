package unnamed;

import android.content.Context;

/** Checks for the Alipay app, which the pay and open-card flows hand over to. */
public final class AlipayUtils {

    private AlipayUtils() {
    }

    public static boolean isAlipayInstalled(Context context) {
        return AppInstallChecker.isAlipayInstalled();
    }
}
