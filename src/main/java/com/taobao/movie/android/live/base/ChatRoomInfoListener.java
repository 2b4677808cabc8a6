/*
 * Receives the chat room info result and hands it, possibly null, to ShowChatRoomInfoRunnable on
 * the UI thread; a failure changes nothing on screen.
 */
package com.taobao.movie.android.live.base;

import com.pnf.dex2jar2;
import com.taobao.taolive.model.ChatRoomInfo;
import com.taobao.taolive.model.IGetChatRoomInfoListener;

class ChatRoomInfoListener implements IGetChatRoomInfoListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    ChatRoomInfoListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onSuccess(ChatRoomInfo chatroominfo) {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        String s = TaoLiveVideoFragment.TAG;
        // Views may be touched only on the UI thread, so the result is posted through the
        // activity, which must still be attached when the callback fires.
        fragment.getActivity().runOnUiThread(new ShowChatRoomInfoRunnable(this, chatroominfo));
    }

    @Override
    public void onFail() {
        String s = TaoLiveVideoFragment.TAG;
    }
}
