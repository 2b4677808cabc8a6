/*
 * Shows a half-screen, right-anchored list of related videos and reports which one the user picks.
 * showVideos stores the list and the selection, but the adapter is filled only in onCreate, which
 * Dialog runs on the first show, so the list must be set before that. Later calls only change
 * which item is restyled and scrolled to. show and scrollToVideo share the static selectedVideoId,
 * restyle every LongVideoRelatedItem and scroll the matching one to the top. Item events go
 * through itemEventListener to the VideoSelectCallback, and each idle scroll hands the visible
 * items' preload URLs to VideoPreloadManager.
 */
package com.taobao.movie.android.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.video.LongVideoRelatedItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.VideoConfigCache;

public class RelatedVideoListDialog extends Dialog implements View.OnClickListener {
    /**
     * Each method first asks InstrumentAPI.support whether this flag takes the given id. If it
     * does, the call and its arguments are dispatched to it and the body below is skipped. The
     * same pattern repeats in every method and anonymous class in these files.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 选中的视频
     */
    public static String selectedVideoId;

    /**
     * 视频列表
     */
    private List<SmartVideoMo> videoList;

    /**
     * 视频选择回调
     */
    private VideoSelectCallback callback;

    /**
     * 视频列表
     */
    protected RecyclerView recyclerView;

    /**
     * 是否可选择
     */
    private boolean selectable;

    /**
     * Created in onCreate and null until the dialog is first shown, which scrollToVideo checks
     * before touching it.
     */
    private CustomRecyclerAdapter adapter;

    /**
     * With this constructor selectable stays false. That value is passed to each
     * LongVideoRelatedItem built in onCreate.
     */
    public RelatedVideoListDialog(Context context, VideoSelectCallback callback) {
        super(context, R.style.share_dialog_theme);
        this.callback = callback;
    }

    public RelatedVideoListDialog(Context context, VideoSelectCallback callback, boolean selectable) {
        super(context, R.style.share_dialog_theme);
        this.callback = callback;
        this.selectable = selectable;
    }

    /**
     * The selection id is stored first in every case. It returns false, leaving any earlier list
     * in place, when CollectionUtils6.isEmpty reports the list as empty, and true otherwise. The
     * scroll inside only takes effect if the dialog is already showing.
     */
    public boolean showVideos(List<SmartVideoMo> videoList, String defSelectedVideoId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, videoList, defSelectedVideoId});
        }
        selectedVideoId = defSelectedVideoId;
        if (CollectionUtils6.isEmpty(videoList)) {
            return false;
        }
        // Read only by onCreate, so a list given after the first show does not reach the adapter.
        this.videoList = videoList;
        scrollToVideo(defSelectedVideoId);
        return true;
    }

    public void scrollToVideo(String defSelectedVideoId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, defSelectedVideoId});
            return;
        }
        selectedVideoId = defSelectedVideoId;
        // Before the first show there is no window content yet, so this returns here. show calls
        // this method again once the window is up.
        if (!isShowing()) {
            return;
        }
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }

        // Every related item is restyled, not only the old and new selection, before the position
        // search below.
        for (int index = 0; index < adapter.getItemCount(); index++) {
            RecyclerDataItem item = adapter.getItem(index);
            if (item instanceof LongVideoRelatedItem) {
                LongVideoRelatedItem longVideoRelatedItem = (LongVideoRelatedItem) item;
                longVideoRelatedItem.updateItemStyle();
            }
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "4")) {
            surgeon1.surgeon$dispatch("4", new Object[]{this, false});
            return;
        }
        // Finds the first item whose video id equals selectedVideoId, and TextUtils.equals treats
        // two nulls as equal. For items A, B and C with B selected, pos becomes 1 and B is
        // scrolled to the top with zero offset. With no match pos stays -1 and the list does not
        // move.
        int pos = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof LongVideoRelatedItem) {
                LongVideoRelatedItem recyclerView = (LongVideoRelatedItem) adapter.getItem(i);
                if (TextUtils.equals((recyclerView.getData()).id, selectedVideoId)) {
                    pos = i;
                    break;
                }
            }

        }
        if (pos >= 0) {
            // The loop's local named recyclerView is out of scope here, so this is the field set
            // in onCreate, which is given a LinearLayoutManager there.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }


    /**
     * One instance is shared by every item created in onCreate. Any event type forwards the item's
     * video to the callback, and false is returned whether or not a callback is set.
     */
    RecyclerExtDataItem.OnItemEventListener itemEventListener = new RecyclerExtDataItem.OnItemEventListener<SmartVideoMo>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int eventType, SmartVideoMo data, Object sender) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, eventType, data, sender});
            } else {
                if (callback != null) {
                    callback.onVideoSelect(data);
                }
                return false;
            }
        }
    };

    /**
     * Every click routed here closes the dialog.
     */
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_related_video_list, null);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        recyclerView = view.findViewById(R.id.rv_related_video_list);

        adapter = new CustomRecyclerAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // An empty list leaves the adapter empty, and scrollToVideo then returns at its item-count
        // check.
        if (!CollectionUtils6.isEmpty(videoList)) {
            for (SmartVideoMo videoMo : videoList) {
                adapter.addItem(new LongVideoRelatedItem(videoMo, itemEventListener, selectable));
            }
        }
        adapter.notifyDataSetChanged();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is integer half of the screen width, so 1080 px and 1081 px both give 540. The
        // window is full height, pinned top right, with no dimming behind it.
        lp.width = DensityUtil4.getScreenWidth() / 2;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        dialogWindow.setDimAmount(0);
        dialogWindow.setWindowAnimations(R.style.slide_in_out_rignt_anim);
        // Captured by the scroll listener below. The manager set just above is a
        // LinearLayoutManager, so the cast holds.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, recyclerView, newState});
                    return;
                }
                // Preloading runs only when scrolling stops, not on every scroll step. With
                // positions 2 to 4 visible, items 2, 3 and 4 are checked, and each non-empty
                // preload URL from VideoConfigCache is collected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstItemPos = layoutManager.findFirstVisibleItemPosition();
                    int lastItemPos = layoutManager.findLastVisibleItemPosition();
                    ArrayList<String> urlPreLoad = new ArrayList<>();
                    // When the first visible position is -1, or the range is reversed,
                    // nothing is collected. An empty list is still passed to preDownload.
                    if (firstItemPos < 0 || firstItemPos > lastItemPos) {
                    } else {
                        for (int i = firstItemPos; i <= lastItemPos; i++) {
                            if (adapter.getItem(i) instanceof LongVideoRelatedItem) {
                                LongVideoRelatedItem item = (LongVideoRelatedItem) adapter.getItem(i);
                                String url = VideoConfigCache.getInstance().getPreloadUrl(item.getData());
                                if (!TextUtils.isEmpty(url)) {
                                    urlPreLoad.add(url);
                                }
                            }
                        }
                    }
                    VideoPreloadManager.getInstance().preDownload(urlPreLoad);
                }
            }

        });
    }

    @Override
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // super.show runs onCreate on the first call, so the adapter exists and isShowing is true
        // before scrollToVideo runs. In the other order scrollToVideo would return early.
        super.show();
        scrollToVideo(selectedVideoId);
    }

    /**
     * Receives the video of an item that raised an event; the dialog itself stays open.
     */
    public interface VideoSelectCallback {

        void onVideoSelect(SmartVideoMo video);

    }

}
