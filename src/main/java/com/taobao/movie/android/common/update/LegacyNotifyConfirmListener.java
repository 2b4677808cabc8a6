/*
 * Dialog click handler that only turns push notifications on, whichever button index it receives.
 */
package com.taobao.movie.android.common.update;

import android.content.DialogInterface;

import com.taobao.movie.android.common.push.PushBizService;

final class LegacyNotifyConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PushBizService.enablePush();
    }
}
