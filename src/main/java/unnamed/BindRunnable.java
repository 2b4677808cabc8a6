package unnamed;

import cn.ixtanix.ultron.secondpage.phonecode.DmUltronPhoneCodeActivity;

/**
 * A screen's deferred step, posted to run later: the phone-code screen shows its letter bar once
 * its list is laid out.
 */
public final class BindRunnable implements Runnable {
    private final DmUltronPhoneCodeActivity activity;

    public BindRunnable(DmUltronPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DmUltronPhoneCodeActivity.showLetterBarOf(activity);
    }
}
