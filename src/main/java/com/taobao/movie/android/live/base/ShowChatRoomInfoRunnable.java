/*
 * Applies chat room info on the UI thread: the favor count goes to mFavourFrame and the fragment,
 * the online count to mAavtarFrame. A null info falls back to fixed values.
 */
package com.taobao.movie.android.live.base;

import com.pnf.dex2jar2;
import com.taobao.taolive.model.ChatRoomInfo;

class ShowChatRoomInfoRunnable implements Runnable {
    final /* synthetic */ ChatRoomInfoListener this$1;
    final /* synthetic */ ChatRoomInfo val$info;

    ShowChatRoomInfoRunnable(ChatRoomInfoListener listener, ChatRoomInfo chatroominfo) {
        this$1 = listener;
        val$info = chatroominfo;
    }

    @Override
    public void run() {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        if (val$info != null) {
            if (this$1.fragment.mFavourFrame != null) {
                this$1.fragment.mFavourFrame.initBizCount(val$info.favorCount);
            }
            // Runs even when mFavourFrame is null, as only the frame calls are guarded.
            this$1.fragment.updateFavorCount(val$info.favorCount);
            if (this$1.fragment.mAavtarFrame != null) {
                this$1.fragment.mAavtarFrame.updateOnlineCount(val$info.onlineCount);
            }
        } else {
            // Without info the favor count is set to 0 and the online count to the fixed value 2;
            // mFavourFrame is not touched in this branch.
            this$1.fragment.updateFavorCount(0L);
            if (this$1.fragment.mAavtarFrame != null) {
                this$1.fragment.mAavtarFrame.updateOnlineCount(2L);
            }
        }
    }
}
