/*
 * A horizontal share panel that splits share channels into two RecyclerView rows and reports taps
 * to a caller-supplied callback. The constructor inflates the layout, gives both rows a horizontal
 * LinearLayoutManager, a shared decoration and an empty adapter, and then builds items from the
 * share_channel XML attribute if one is present. setChannels parses the channel string through
 * ShareChannelAdapter. In two-line mode it puts ids strictly between NONE and ALL in the channel
 * row and all other ids in the action row. Each item's tap goes through channelClickListener to
 * doSingleChannelShare, which only calls the callback's shareStart.
 */
package com.renterix.mobile.common.share.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.share.R;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.adapter.ShareChannelAdapter;
import com.renterix.mobile.common.share.adapter.ShareChannelUIData;

/**
 * 电影app基础库中的横向分享面板
 */
public class HorizontalShareMenuNew extends LinearLayout  implements IShareMenu {

    private View divider;
    private RecyclerView channelContainer;
    private RecyclerView actionContainer;
    protected Context context;
    private IShareMenu.MenuCallback menuCallback;
    private String shareChannels = "";
    private CustomRecyclerAdapter channelAdapter;
    private CustomRecyclerAdapter actionAdapter;
    /**
     * Defaults to two rows, and the constructor's setChannels call always uses this default
     * because it runs before any caller can change it.
     */
    private boolean twoLines = true;


    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the first item in a row gets an 8dp left inset, so the row starts indented
            // while the spacing between items is unchanged.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = (int) DensityUtils.dp2px(8.0F);
            }
        }
    };

    public HorizontalShareMenuNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_share_container, this, true);
        divider = findViewById(R.id.share_container_divider);
        channelContainer = (RecyclerView) findViewById(R.id.share_channel_container);
        actionContainer = (RecyclerView) findViewById(R.id.action_channel_container);
        channelContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        actionContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // One decoration instance serves both rows; it keeps no per-row state and only reads each
        // child's position.
        channelContainer.addItemDecoration(itemDecoration);
        actionContainer.addItemDecoration(itemDecoration);

        channelAdapter = new CustomRecyclerAdapter(context);
        actionAdapter = new CustomRecyclerAdapter(context);
        channelContainer.setAdapter(channelAdapter);
        actionContainer.setAdapter(actionAdapter);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShareMenu, 0, 0);
            shareChannels = typedArray.getString(R.styleable.ShareMenu_share_channel);
            setChannels(shareChannels);
            typedArray.recycle();
        }

    }

    RecyclerExtDataItem.OnItemEventListener<Integer> channelClickListener = new RecyclerExtDataItem.OnItemEventListener<Integer>() {
        @Override
        public boolean onEvent(int type, Integer channelId, Object extra) {
            // Null ids are ignored, and the method returns false whether or not a share was
            // started.
            if(channelId != null) {
                doSingleChannelShare(channelId);
            }
            return false;
        }
    };

    @Override
    public void setChannels(String channels) {
        if (TextUtils.isEmpty(channels)) {
            // Uses the decimal string form, so a value of 12 gives "12".
            channels = "" + ShareChannel.ALL.value;
        }

        // Both adapters are emptied first so that a repeated call replaces the previous items.
        channelAdapter.clearItems();
        actionAdapter.clearItems();

        ShareChannelAdapter models = new ShareChannelAdapter(getContext(), channels);
        // When no channels are parsed, both rows and the divider are hidden and the emptied
        // adapters are refreshed before returning.
        if(CollectionUtils.isEmpty(models)){
            channelContainer.setVisibility(GONE);
            actionContainer.setVisibility(GONE);
            divider.setVisibility(GONE);
            channelAdapter.notifyDataSetChanged();
            actionAdapter.notifyDataSetChanged();
            return;
        }

        channelContainer.setVisibility(VISIBLE);
        actionContainer.setVisibility(VISIBLE);

        for (int i = 0; i < models.size(); ++i) {
            // A failure while building one item skips only that item, and the loop goes on with
            // the rest.
            try{
                if(twoLines){
                    ShareChannelUIData data = models.get(i);
                    // The bounds are exclusive, so an id equal to ALL.value, or any id at or below
                    // NONE.value, goes to the action row.
                    if(data.channelId > ShareChannel.NONE.value && data.channelId < ShareChannel.ALL.value) {
                        channelAdapter.addItem(new ShareMenuItem(data, channelClickListener));
                    }else {
                        actionAdapter.addItem(new ShareMenuItem(data, channelClickListener));
                    }

                }else {
                    // Single-line mode puts every item, whatever its id, in the channel row.
                    ShareChannelUIData data = models.get(i);
                    channelAdapter.addItem(new ShareMenuItem(data, channelClickListener));
                }
            }catch (Exception e){
            }
        }

        // A row left empty after sorting is hidden; for example, a list with only in-range ids
        // hides the action row.
        if(channelAdapter.getItemCount() == 0){
            channelContainer.setVisibility(GONE);
        }

        if(actionAdapter.getItemCount() == 0){
            actionContainer.setVisibility(GONE);
        }

        channelAdapter.notifyDataSetChanged();
        actionAdapter.notifyDataSetChanged();
    }


    /**
     * 设置分享渠道点击回调callback
     */
    @Override
    public void setMenuCallback(IShareMenu.MenuCallback callback) {
        this.menuCallback = callback;
    }

    @Override
    public void doSingleChannelShare(int channel) {
        if (menuCallback == null) {
            return;
        }
        // Unlike HorizontalShareMenu, the return value of shareStart is ignored here and no share
        // is run by this class.
        menuCallback.shareStart(channel);
    }

    @Override
    public void separateToTwoLines(boolean separate) {
        // Takes effect on the next setChannels call; items already shown are not regrouped.
        twoLines = separate;
    }

}
