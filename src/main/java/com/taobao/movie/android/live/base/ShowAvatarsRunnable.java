/*
 * Posted to the UI thread by UserListListener; passes the fetched avatar list to mAavtarFrame.
 */
package com.taobao.movie.android.live.base;

import com.pnf.dex2jar2;

import java.util.ArrayList;

class ShowAvatarsRunnable implements Runnable {
    final /* synthetic */ UserListListener this$1;
    final /* synthetic */ ArrayList val$list;

    ShowAvatarsRunnable(UserListListener listener, ArrayList arraylist) {
        this$1 = listener;
        val$list = arraylist;
    }

    @Override
    public void run() {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        // Skipped while mAavtarFrame is null; the list is not kept for a later attempt.
        if (this$1.fragment.mAavtarFrame != null) {
            this$1.fragment.mAavtarFrame.updateAvatars(val$list);
        }
    }
}
