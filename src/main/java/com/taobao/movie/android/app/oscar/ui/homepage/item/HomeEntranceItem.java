/*
 * Builds a feed card of business entrances laid out in a FlexboxLayout. Binding goes
 * onBindViewHolder, then bindEntrances, then renderEntrances, which calls syncEntranceViews and
 * then bindEntranceItem once per entry. bindEntrances turns the feed model into one entry per
 * image, pairing it by position with a comma-separated title, a comma-separated code and a url map
 * keyed by index. syncEntranceViews matches the container's child count to the entry count, moving
 * surplus children to a small pool that later additions reuse. Each method first forwards to
 * ipc$dispatch when the static $ipChange hook is set.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.EventRecycleItem;
import com.taobao.movie.android.commonui.widget.TppGifImageView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.uiInfo.BizEntryVO;
import com.taobao.movie.android.utils.CommonUtils;
import com.taobao.movie.android.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ExposureTracker;

public class HomeEntranceItem extends EventRecycleItem {
    public static transient volatile IpChange $ipChange;
    /**
     * Holds at most 5 detached entrance views; syncEntranceViews fills it and obtainEntranceView
     * drains it before inflating anything new.
     */
    private Pools.Pool<View> entrancePool;
    public int itemHeight;
    public int itemWidth;

    public HomeEntranceItem(@NonNull FeedInfoModel feedInfoModel, EventRecycleItem.OnItemEventListener listener) {
        super(feedInfoModel, listener);
        this.entrancePool = new Pools.SimplePool(5);
        // Two columns share the screen width after 36dp is taken off. For example, a 1080px screen
        // at density 3 gives (1080 - 108) / 2 = 486px per column.
        this.itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(36.0f)) / 2;
        // The height keeps a 34:19 width-to-height ratio using integer division, so 486 * 19 / 34
        // = 9234 / 34 gives 271px.
        this.itemHeight = (this.itemWidth * 19) / 34;
    }

    private void bindEntranceItem(@NonNull BizEntryVO bizEntryVO, View view, int i) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/oscar/uiInfo/BizEntryVO;Landroid/view/View;I)V", new Object[]{this, bizEntryVO, view, new Integer(i)});
        } else if (view != null) {
            TppGifImageView tppGifImageView = (TppGifImageView) view.findViewById(R.id.iv_entrance_icon);
            TextView textView = (TextView) view.findViewById(R.id.tv_entrance_title);
            // A null or whitespace-only name hides the title with GONE (8); otherwise it is shown
            // with VISIBLE (0). The explicit VISIBLE matters because pooled views may still be
            // hidden from an earlier bind.
            if (bizEntryVO.bizName == null || TextUtils.isEmpty(bizEntryVO.bizName.trim())) {
                textView.setVisibility(8);
            } else {
                textView.setVisibility(0);
                textView.setText(bizEntryVO.bizName);
            }
            tppGifImageView.setLoadOriginImage(true);
            tppGifImageView.setUrl(bizEntryVO.bizIcon);
            tppGifImageView.setCanPaly(true);
            tppGifImageView.setAutoPlay(true);
            // i is the 1-based position among the kept entries, so the first entrance is tagged
            // "bizentry.1".
            ExposureTracker.setExposureTag(view, "bizentry." + i);
            ExposureTracker.setExposureArgs(view, new String[]{"name", bizEntryVO.bizName, "code", "" + bizEntryVO.bizCode});
            view.setOnClickListener(new EntranceClickListener(this, bizEntryVO, view, i));
        }
    }

    private void renderEntrances(@NonNull ViewHolder viewHolder, @NonNull List<BizEntryVO> list) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/oscar/ui/homepage/item/HomeEntranceItem$ViewHolder;Ljava/util/List;)V", new Object[]{this, viewHolder, list});
            return;
        }
        syncEntranceViews(viewHolder.entranceContainer, list);
        for (int i = 0; i < list.size(); i++) {
            // This relies on syncEntranceViews having just made the child count equal list.size(),
            // so child i always lines up with entry i.
            bindEntranceItem(list.get(i), viewHolder.entranceContainer.getChildAt(i), i + 1);
        }
        viewHolder.entranceContainer.setClickable(true);
        // Feed-level exposure data is set only while the item has an adapter.
        if (this.adapter != null) {
            ExposureTracker.setExposureTag(viewHolder.itemView, "feed." + getIndexOfType());
            // The arguments form name/value pairs. isTop is "1" or "0" depending on the
            // Local_Is_Top_Data flag, and the other values are taken from the feed model.
            ExposureTracker.setExposureArgs(viewHolder.itemView, new String[]{"index", "" + getIndexOfType(), "type", "" + ((FeedInfoModel) this.data).innerType, "innerId", ((FeedInfoModel) this.data).innerId, "feedId", ((FeedInfoModel) this.data).id, "layout", "" + ((FeedInfoModel) this.data).layout, "isTop", ((FeedInfoModel) this.data).Local_Is_Top_Data ? "1" : "0", "isAlg", "" + ((FeedInfoModel) this.data).publishType});
        }
    }

    private void syncEntranceViews(@NonNull FlexboxLayout flexboxLayout, @NonNull List<BizEntryVO> list) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/google/android/flexbox/FlexboxLayout;Ljava/util/List;)V", new Object[]{this, flexboxLayout, list});
            return;
        }
        // more child views than entries: remove the surplus, otherwise add the missing ones
        boolean removeExtra = flexboxLayout.getChildCount() > list.size();
        // The loop runs once per missing or surplus view. For example, 5 children and 3 entries
        // remove the last 2 children, while 2 children and 4 entries add 2.
        int abs = Math.abs(flexboxLayout.getChildCount() - list.size());
        for (int i = 0; i < abs; i++) {
            if (removeExtra) {
                // Children are always removed from the end, so the remaining children keep their
                // order and their earlier bindings.
                View childAt = flexboxLayout.getChildAt(flexboxLayout.getChildCount() - 1);
                flexboxLayout.removeView(childAt);
                // The pool keeps only 5 views; views released beyond that are not kept for reuse.
                this.entrancePool.release(childAt);
            } else {
                // Each added child gets the fixed itemWidth by itemHeight size, whether it came
                // from the pool or was just inflated.
                flexboxLayout.addView(obtainEntranceView(flexboxLayout), new FlexboxLayout.LayoutParams(this.itemWidth, this.itemHeight));
            }
        }
    }

    public void bindEntrances(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/oscar/ui/homepage/item/HomeEntranceItem$ViewHolder;)V", new Object[]{this, viewHolder});
            return;
        }
        ArrayList entries = new ArrayList();
        // The title and content fields are comma-separated lists that line up by position with
        // imageList. For example, "A,B" gives two titles.
        List<String> titles = Arrays.asList(((FeedInfoModel) this.data).title.split(","));
        List<String> codes = Arrays.asList(((FeedInfoModel) this.data).content.split(","));
        // imageList alone decides how many candidate entries there are. Surplus titles or codes
        // are ignored.
        for (int i = 0; i < ((FeedInfoModel) this.data).imageList.size(); i++) {
            BizEntryVO bizEntryVO = new BizEntryVO();
            bizEntryVO.bizIcon = ((FeedInfoModel) this.data).imageList.get(i);
            // The url map is keyed by the decimal index as a string, such as "0" or "1".
            bizEntryVO.bizUrl = ((FeedInfoModel) this.data).url.get("" + i);
            // When there are fewer titles or codes than images, the later entries are left without
            // a name or code.
            if (i < titles.size()) {
                bizEntryVO.bizName = titles.get(i);
            }
            if (i < codes.size()) {
                bizEntryVO.bizCode = codes.get(i);
            }
            // Entries failing isValidData are dropped, and the entries after them shift down. With
            // three images where the second is invalid, the third is bound to child 1 and tagged
            // "bizentry.2".
            if (bizEntryVO.isValidData()) {
                entries.add(bizEntryVO);
            }
        }
        // With no valid entry nothing is rendered, and the children from the previous bind are
        // removed.
        if (!CommonUtils.isEmpty(entries)) {
            renderEntrances(viewHolder, entries);
        } else {
            syncEntranceViews(viewHolder.entranceContainer, entries);
        }
    }

    @Override // com.taobao.listitem.recycle.RecycleItem
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        // Returns oscar_home_entrance_item_layout unless the hook is set.
        return (!(ipChange instanceof IpChange) || !(ipChange instanceof IpChange)) ? R.layout.oscar_home_entrance_item_layout : ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    private View obtainEntranceView(View view) {
        IpChange ipChange = $ipChange;
        if (!(ipChange instanceof IpChange) || !(ipChange instanceof IpChange)) {
            View acquire = this.entrancePool.acquire();
            // Views are inflated with no parent, so their size comes only from the LayoutParams
            // passed to addView.
            return acquire == null ? LayoutInflater.from(view.getContext()).inflate(R.layout.entrance_item_layout_new, (ViewGroup) null) : acquire;
        }
        return (View) ipChange.ipc$dispatch("a.(Landroid/view/View;)Landroid/view/View;", new Object[]{this, view});
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        /**
         * This container holds the entrance children that syncEntranceViews adds and removes.
         */
        public FlexboxLayout entranceContainer;

        public ViewHolder(View view) {
            super(view);
            this.entranceContainer = (FlexboxLayout) view.findViewById(R.id.entrance_container);
        }
    }

    @Override // com.taobao.listitem.recycle.EventRecycleItem, com.taobao.listitem.recycle.RecycleItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder must be a HomeEntranceItem.ViewHolder, or the cast throws a
        // ClassCastException.
        bindEntrances((ViewHolder) viewHolder);
    }
}
