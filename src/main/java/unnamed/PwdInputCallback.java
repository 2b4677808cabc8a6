package unnamed;

import com.alipay.android.app.settings.view.MspSettingsPwdInputFragment;

/** Submits the settings password page once a short password is complete. */
public class PwdInputCallback {
    private final MspSettingsPwdInputFragment fragment;

    public PwdInputCallback(MspSettingsPwdInputFragment fragment) {
        this.fragment = fragment;
    }

    public void onInputFinished() {
        fragment.doSubmit();
    }
}
