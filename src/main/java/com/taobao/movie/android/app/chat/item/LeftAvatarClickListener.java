/*
 * Opens the profile page of the user behind a left-side chat message when its avatar is clicked.
 * The item's CacheEntry tag is used as the user id for the "homepage" action, and a click event is
 * tracked.
 */
package com.taobao.movie.android.app.chat.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;

import unnamed.CacheEntry;
import unnamed.UtTracker2;

public class LeftAvatarClickListener implements View.OnClickListener {
    // hot-patch hook: when a patch supports a method key, it replaces that method's body
    private static transient ISurgeon $surgeonFlag;

    final ChatMessageLeftItem item;
    final ChatMessageLeftItem.ViewHolder holder;
    LeftAvatarClickListener(ChatMessageLeftItem item, ChatMessageLeftItem.ViewHolder holder){
        this.item = item;
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // A null or empty tag means there is no user to open, so the click neither navigates nor
        // tracks.
        if (!TextUtils.isEmpty(((CacheEntry) item.data).tag)) {
            Bundle bundle = new Bundle();
            bundle.putString("mixUserId", ((CacheEntry) item.data).tag);
            // The holder's avatar view supplies the Context for navigation, and the tag travels
            // under the "mixUserId" key.
            MovieNavigator.gotoActionAuto(holder.userImg.getContext(), "homepage",
                    bundle);
            UtTracker2.trackControl("UserAvatarClick");
        }
    }
}
