package unnamed;

import com.alipay.android.app.flybird.ui.window.specific.samsungpay.SamsungPaySpecificActivity;

/** The Samsung Pay loading page that is showing, so the pay flow can close it (exitLoading). */
public class SamsungPayLoadingHolder {
    private static final SamsungPayLoadingHolder INSTANCE = new SamsungPayLoadingHolder();

    private SamsungPaySpecificActivity activity;

    public static SamsungPayLoadingHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void setActivity(SamsungPaySpecificActivity activity) {
        this.activity = activity;
    }
}
