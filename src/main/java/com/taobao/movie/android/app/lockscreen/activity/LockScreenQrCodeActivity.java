/*
 * Full-screen QR code activity that closes itself as soon as the user leaves it, for example by
 * pressing Home, instead of staying in the task. Apart from that, all its behaviour comes from
 * QrCodeFullScreenActivity.
 */
package com.taobao.movie.android.app.lockscreen.activity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.activity.QrCodeFullScreenActivity;

@Deprecated
public class LockScreenQrCodeActivity extends QrCodeFullScreenActivity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onUserLeaveHint() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The parent's handling runs before finish, so any work it does on leaving still happens.
        super.onUserLeaveHint();
        finish();
    }
}
