/*
 * Receives the avatar list and forwards it to ShowAvatarsRunnable on the UI thread; a failure
 * changes nothing on screen.
 */
package com.taobao.movie.android.live.base;

import com.pnf.dex2jar2;
import com.taobao.taolive.model.IGetUserListListener;
import com.taobao.taolive.ui.model.UserAvatar;

import java.util.ArrayList;

class UserListListener implements IGetUserListListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    UserListListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onSuccess(ArrayList<UserAvatar> arraylist) {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        String s = TaoLiveVideoFragment.TAG;
        // Views may be updated only on the UI thread, so the list is posted through the activity,
        // which must still be attached when this fires.
        fragment.getActivity().runOnUiThread(new ShowAvatarsRunnable(this, arraylist));
    }

    @Override
    public void onFail() {
        String s = TaoLiveVideoFragment.TAG;
    }
}
