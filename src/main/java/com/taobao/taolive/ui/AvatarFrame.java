/*
 * Inflates and drives a live-room header frame that shows a formatted online count, an optional
 * room number and a horizontal strip of user avatars. initView must run first, with a non-null
 * stub, because it creates the views and the adapter that the other methods use. show resets the
 * strip and count to zero; updateAvatars replaces the list, while appendAvatars adds to it only
 * when canRefresh allows, using the shared lastRefreshTime.
 */
package com.taobao.taolive.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taobao.taolive.R;
import com.taobao.taolive.ui.adapter.AvatarAdapter;
import com.taobao.taolive.ui.model.UserAvatar;
import com.taobao.taolive.utils.NumberUtils;

import java.util.ArrayList;

public class AvatarFrame {
    private View rootView;
    private TextView onlineCountView;
    private TextView roomNumView;
    private View roomNumLayout;
    private RecyclerView avatarRecycler;

    /**
     * Time in milliseconds of the last refresh allowed while throttling; starting at 0 lets the
     * first such refresh through.
     */
    private long lastRefreshTime = 0;

    private AvatarAdapter avatarAdapter;
    private Context context;

    public AvatarFrame(Context context) {
        this.context = context;
    }

    public void initView(ViewStub viewStub) {
        if (viewStub != null) {
            // The layout must be set before inflate, which swaps the stub for the inflated view.
            viewStub.setLayoutResource(R.layout.taolive_frame_avatar);
            rootView = viewStub.inflate();

            onlineCountView = rootView.findViewById(R.id.taolive_person_current_count);
            roomNumView = rootView.findViewById(R.id.taolive_room_num);
            roomNumLayout = rootView.findViewById(R.id.taolive_room_num_layout);
            avatarRecycler = rootView.findViewById(R.id.taolive_avatar_recyclerview);

            // Horizontal and not reversed, so avatars run left to right.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            avatarRecycler.setLayoutManager(linearLayoutManager);
            avatarAdapter = new AvatarAdapter();
            avatarRecycler.setAdapter(avatarAdapter);
        }
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
        avatarAdapter.clear();
        updateOnlineCount(0);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public void updateOnlineCount(long onlineNum) {
        onlineCountView.setText(context.getString(R.string.taolive_online_number, NumberUtils.formatWanPrecise(onlineNum)));
    }

    public void updateRoomNum(String s) {
        // A null or empty value hides the whole room number layout rather than showing blank text.
        if (!TextUtils.isEmpty(s)) {
            roomNumView.setText(s);
            roomNumLayout.setVisibility(View.VISIBLE);
        } else {
            roomNumLayout.setVisibility(View.GONE);
        }
    }

    public void updateAvatars(ArrayList<UserAvatar> userAvatars) {
        if (avatarAdapter != null) {
            avatarAdapter.setAvatars(userAvatars);
        }
    }

    // Once the list holds 20 or more avatars, allow at most one refresh per second.
    private boolean canRefresh() {
        // Example: with 25 items, a call 800 ms after the last allowed refresh returns false and
        // keeps lastRefreshTime; one 1200 ms after returns true and stores the new time. Below 20
        // items it returns true without touching the timestamp.
        boolean can = true;
        if (avatarAdapter.getItemCount() >= 20) {
            long currenttime = System.currentTimeMillis();
            if (currenttime - lastRefreshTime > 1000) {
                lastRefreshTime = currenttime;
            } else {
                can = false;
            }
        }
        return can;
    }

    public void appendAvatars(ArrayList<UserAvatar> userAvatars) {
        if (avatarAdapter != null && canRefresh()) {
            avatarAdapter.addAvatars(userAvatars);
        }
    }

}
