/*
 * Shows a single shared WeexView as a homepage feed card that spans every column of a staggered
 * grid. Each bind first notifies the item listener. It then moves the WeexView out of whatever
 * parent holds it and into the bound holder's FrameLayout. Background calls from the HomepageItem
 * interface are applied to that same container.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.EventRecycleItem;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.movie.android.common.item.homepage.HomepageItem;
import com.taobao.movie.android.common.weex.preload.WeexView;
import com.taobao.movie.android.utils.ViewBackgroundUtil;
import com.taobao.movie.android.home.R;

public class HomeWeexItem extends RecycleItem implements HomepageItem {
    public static transient volatile IpChange $ipChange;
    /**
     * The listener may be null, in which case binds send no event.
     */
    private final EventRecycleItem.OnItemEventListener<HomepageItem> eventListener;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        public FrameLayout weexContainer;

        public ViewHolder(View view) {
            super(view);
            this.weexContainer = (FrameLayout) view.findViewById(R.id.weex_container);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Marking the layout params full-span makes the card take a whole row across all
            // staggered-grid columns, not just a single column.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                // The params are set again so the view applies the changed full-span flag.
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public HomeWeexItem(@NonNull WeexView weexView, EventRecycleItem.OnItemEventListener<HomepageItem> listener) {
        super(weexView);
        this.eventListener = listener;
    }

    public void bindWeexView(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/oscar/ui/homepage/item/HomeWeexItem$ViewHolder;)V", new Object[]{this, viewHolder});
            return;
        }
        EventRecycleItem.OnItemEventListener<HomepageItem> listener = this.eventListener;
        if (listener != null) {
            // On every bind the listener gets event code 130 with this item and a null argument,
            // before the view is attached.
            listener.onEvent(130, this, null);
        }
        if (this.data != null) {
            // detach the shared weex view from its previous parent before reattaching it
            if (((WeexView) this.data).getParent() instanceof ViewGroup) {
                ((ViewGroup) ((WeexView) this.data).getParent()).removeView((View) this.data);
            }
            // Clearing the container leaves the WeexView as its only child, even if the holder
            // held some other view before.
            viewHolder.weexContainer.removeAllViews();
            // A view can have only one parent, so this addView works only because of the detach
            // step above.
            viewHolder.weexContainer.addView((View) this.data);
        }
    }

    @Override // com.taobao.listitem.recycle.RecycleItem
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return (!(ipChange instanceof IpChange) || !(ipChange instanceof IpChange)) ? R.layout.oscar_home_weex_item_layout : ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    @Override // com.taobao.movie.android.common.item.homepage.HomepageItem
    public void updateBackground(@Nullable String str, Drawable... drawableArr) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Ljava/lang/String;[Landroid/graphics/drawable/Drawable;)V", new Object[]{this, str, drawableArr});
            return;
        }
        // This uses the holder currently stored on the item and casts it to this class's
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) this.viewHolder;
        // The drawables go only to the weex container, not to the whole item view.
        ViewBackgroundUtil.setBackgrounds(new View[]{viewHolder.weexContainer}, drawableArr);
    }

    @Override // com.taobao.movie.android.common.item.homepage.HomepageItem
    public void clearBackground() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
        } else if (this.viewHolder != null && ((ViewHolder) this.viewHolder).weexContainer != null) {
            ViewCompat.setBackground(((ViewHolder) this.viewHolder).weexContainer, null);
        }
    }

    @Override // com.taobao.listitem.recycle.RecycleItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder must be a HomeWeexItem.ViewHolder for the cast to succeed.
        bindWeexView((ViewHolder) viewHolder);
    }
}
