/*
 * Shows a live room's online count, a horizontal strip of viewer avatars and an optional room
 * number. The constructor registers a message listener with the shared video engine: join notices
 * refresh the count, and enter lists add avatars. onCreateView inflates the layout, builds the
 * adapter and requests the first 20 chat-room users; that result comes back through mWeakHandler
 * into setAvatarList. onCreateView must run before reset, hide, show, updateCount or
 * updateRoomNum, because they use the views it finds, and onDestroy unregisters the listener.
 */
package com.taobao.movie.android.live.widget;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.live.R;
import com.taobao.movie.android.live.adapter.AvatarListAdapter;
import com.taobao.taolive.sdk.utils.DensityUtil;
import com.taobao.movie.android.live.utils.NumberUtils;
import com.taobao.taolive.sdk.business.InteractBusiness;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.model.TBLiveDataModel;
import com.taobao.taolive.sdk.model.TBMessageProvider;
import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.model.message.MessageTypeFilter;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.taobao.taolive.sdk.ui.component.BaseFrame;
import com.taobao.taolive.utils.IHandler;
import com.taobao.taolive.sdk.utils.TaoLog;
import com.taobao.taolive.utils.WeakHandler;

import java.util.ArrayList;

public class AvatarFrame extends BaseFrame implements IHandler {
    static final String TAG = AvatarFrame.class.getSimpleName();
    /**
     * Minimum gap in milliseconds between accepted avatar batches once the list holds 20 or more
     * items; see needUpdate.
     */
    private final static int UPDATE_PERIOD = 1000;//更新间隔
    private TextView mCurrentCount;
    private RecyclerView mAvatarView;
    private TextView mRoomNumber;
    private View mRoomLayout;
    private AvatarListAdapter mAvatarAdapter;

    /**
     * Time in milliseconds of the last accepted batch while the list is full; it stays 0 until
     * then, so the first such batch always passes.
     */
    private long mLastUpdateTime = 0;

    private InteractBusiness mInteractiveBusiness = new InteractBusiness();

    /**
     * What-code for the message that carries the initial user list from the network callback into
     * handleMessage.
     */
    private static final int MSG_GET_USER_LIST = 10000;
    WeakHandler mWeakHandler = new WeakHandler(this);
    private View mContentView;

    /**
     * Runs for every type the constructor's filter lets through; types 1013 and 1014 pass the
     * filter but reach the default branch, so they change nothing here.
     */
    private TBMessageProvider.IMessageListener mMessageListener = new TBMessageProvider.IMessageListener() {
        @Override
        public void onMessageReceived(int type, Object data) {
            switch (type) {
                case 102://进入直播间
                    TBLiveMessage.JoinNotify message = (TBLiveMessage.JoinNotify) data;
                    long currentCount = message.pageViewCount;
                    //更新人数
                    if (mCurrentCount != null) {
                        // Skipped while the count view is still null, that is before onCreateView
                        // has run, since updateCount dereferences it.
                        updateCount(currentCount);
                    }
                    break;
                case 1003://用户进入队列
                    ArrayList<UserAvatar> enterList = (ArrayList<UserAvatar>) data;
                    // Empty or null batches are ignored, and a non-empty one may still be dropped
                    // by needUpdate.
                    if (enterList != null && enterList.size() > 0) {
                        addAvatarList(enterList);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public AvatarFrame(Context context, boolean landscape) {
        super(context, landscape);
        mContext = context;
        // Registration happens at construction, before any view exists, so the listener has to
        // cope with null views; onDestroy is the matching unregister.
        TBLiveVideoEngine.getInstance().registerMessageListener(mMessageListener, new MessageTypeFilter() {
            @Override
            public boolean filter(int type) {
                return type == 1003 || type == 102 || type == 1013 || type == 1014;
            }
        });
    }

    /**
     * Clears the avatars and shows a count of 0; it needs onCreateView to have run, since it uses
     * mContentView and the adapter directly.
     */
    public void reset() {
        mContentView.setVisibility(View.VISIBLE);
        mAvatarAdapter.clear();

        updateCount(0);
    }

    public void hide() {
        mContentView.setVisibility(View.GONE);
    }

    public void show() {
        mContentView.setVisibility(View.VISIBLE);
    }

    public void updateCount(long count) {
        mCurrentCount.setVisibility(View.VISIBLE);
        mCurrentCount.setText(mContext.getString(R.string.taolive_online_number, NumberUtils.formatOnLineNumber(count)));
    }

    /**
     * Replaces the whole avatar list and is not subject to the rate limit that addAvatarList
     * applies.
     */
    public void setAvatarList(ArrayList<UserAvatar> data) {
        if (mAvatarAdapter != null) {
            mAvatarAdapter.setAvatarList(data);
        }
    }

    /**
     * Below 20 items every batch is accepted and the timer is not touched. At 20 or more, a batch
     * passes only if more than UPDATE_PERIOD ms have gone by since the last accepted one, and
     * passing resets the timer; rejected batches are discarded, not deferred. Example with 25
     * items and mLastUpdateTime 10000: a call at 10600 gives 600, not above 1000, so false; a call
     * at 11200 gives 1200, so true and the time becomes 11200.
     */
    private boolean needUpdate() {//确定更新间隔和更新条件
        // 20个以内直接显示
        // 20个以外, 间隔大于UPDATE_PERIOD更新
        boolean needUpdate = true;
        if (mAvatarAdapter.getItemCount() >= 20) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastUpdateTime > UPDATE_PERIOD) {
                mLastUpdateTime = currentTime;
            } else {
                needUpdate = false;
            }

        }
        return needUpdate;
    }

    public void addAvatarList(ArrayList<UserAvatar> data) {
        // The null check makes calls before onCreateView do nothing, and needUpdate is evaluated
        // only once the adapter exists.
        if (mAvatarAdapter != null && needUpdate()) {
            mAvatarAdapter.addAvatarList(data);


        }
    }

    public void addAvatar(UserAvatar item) {
        if (mAvatarAdapter != null && needUpdate()) {
            mAvatarAdapter.addAvatar(item);


        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_GET_USER_LIST:
                // The cast assumes msg.obj is the list put there by onGetChatRoomUsersSuccess.
                setAvatarList((ArrayList<UserAvatar>) msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null room string hides the whole room-number row instead of showing blank text.
     */
    public void updateRoomNum(String room) {
        if (!TextUtils.isEmpty(room)) {
            mRoomNumber.setText(room);
            mRoomLayout.setVisibility(View.VISIBLE);
        } else {
            mRoomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateView(ViewStub viewStub) {
        if (viewStub != null) {
            viewStub.setLayoutResource(R.layout.taolive_frame_avatar);
            mContentView = viewStub.inflate();
            mCurrentCount = mContentView.findViewById(R.id.taolive_person_current_count);
            mAvatarView = mContentView.findViewById(R.id.taolive_avatar_recyclerview);
            LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false);
            if (mLandscape) {
                // In landscape the strip fills from its end and gets a fixed width of 68 * 2 + 30
                // = 166 dp, converted to pixels; the cast assumes the view sits in a LinearLayout.
                llm.setStackFromEnd(true);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAvatarView.getLayoutParams();
                params.width = DensityUtil.dip2px(mContext, 68 * 2 + 30);
                mAvatarView.setLayoutParams(params);
            }
            mRoomNumber = mContentView.findViewById(R.id.taolive_room_num);
            mRoomLayout = mContentView.findViewById(R.id.taolive_room_num_layout);
            mAvatarView.setLayoutManager(llm);
            mAvatarAdapter = new AvatarListAdapter();
            mAvatarView.setAdapter(mAvatarAdapter);

            TBLiveDataModel liveDataModel = TBLiveVideoEngine.getInstance().getLiveDataModel();
            if (liveDataModel != null && liveDataModel.mRoomInfo != null) {
                // Fetches users from offset 0 with a page of 20, the same count as the threshold
                // in needUpdate; nothing is requested without room info, and a failure is only
                // logged.
                mInteractiveBusiness.getChatRoomUsers(liveDataModel.mRoomInfo.roomId, 0, 20, new ILiveDataProvider.IGetChatRoomUsersListener() {

                    @Override
                    public void onGetChatRoomUsersSuccess(ArrayList<UserAvatar> data) {
                        TaoLog.Logi(TAG, "onGetChatRoomUsersSuccess");
                        // The result is posted through mWeakHandler so the adapter is filled in
                        // handleMessage rather than inside this callback.
                        Message message = mWeakHandler.obtainMessage(MSG_GET_USER_LIST);
                        message.obj = data;
                        message.sendToTarget();
                    }

                    @Override
                    public void onGetChatRoomUsersFail() {
                        TaoLog.Logi(TAG, "onGetChatRoomUsersFail");

                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        TBLiveVideoEngine.getInstance().unRegisterMessageListener(mMessageListener);
    }

}
