/*
 * Click handler that calls PushBizService.enablePush and ignores both the dialog and the clicked
 * button index.
 */
package com.taobao.movie.android.common.update;

import android.content.DialogInterface;

import com.taobao.movie.android.common.push.PushBizService;

final class NotifyAllowedConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PushBizService.enablePush();
    }
}
