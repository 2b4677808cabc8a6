/*
 * Login result callback: on success the fragment reloads its data, and on failure the hosting
 * activity is finished, closing the screen.
 */
package com.taobao.movie.android.live.base;

import com.taobao.taolive.thirdparty.ILoginStrategy;

class LiveLoginListener implements ILoginStrategy.ILoginListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    LiveLoginListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onLoginSuccess() {
        fragment.loadData();
    }

    @Override
    public void onLoginFail() {
        fragment.getActivity().finish();
    }
}
