/*
 * Shows a film-list card: a cover background with a cached or generated overlay drawable, a title
 * row with an optional emoji image, a favor mark button, the author, a film count, a description
 * and a horizontal row of poster items built from the list's show items. onBindViewHolder stores
 * its holder in currentHolder, and onClick and updateFavorStatus need that holder, so neither has
 * any effect before the first bind. A title tap opens the list index page, a mark tap raises event
 * 211, and any other click opens the list detail page. Scroll stops, clicks and exposure send
 * tracking events keyed by the list id.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.feed.model.FeedBillBoardMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.UtTracker2;
import unnamed.CollectionUtil;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil;
import unnamed.TextViewAppender;
import unnamed.UtTracker;

public class FeedBillboardContainerItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The last holder bound. It is null until the first bind, and onClick and updateFavorStatus
     * use it to reach the views.
     */
    private ViewHolder currentHolder;
    /**
     * One instance is shared by every bind. A newState of 0 is RecyclerView's idle state, so each
     * time a scroll of the poster row settles, one "movieSlide" event with the list id is sent.
     */
    RecyclerView.OnScrollListener filmScrollListener = new RecyclerView.OnScrollListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                if (newState == 0) {
                    UtTracker2.trackControl("movieSlide", "ID", ((FeedBillBoardMo) FeedBillboardContainerItem.this.data).id);
                    return;
                }
                return;
            }
            iSurgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, Integer.valueOf(newState)});
        }
    };

    public FeedBillboardContainerItem(FeedBillBoardMo feedBillBoardMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(feedBillBoardMo, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            return R.layout.feed_billboard_container_item_layout;
        }
        return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            ViewHolder holder = (ViewHolder) viewHolder;
            if (this.data != null && holder != null) {
                this.currentHolder = holder;
                holder.contentBg.setUrl(((FeedBillBoardMo) this.data).coverUrl);
                // A drawable already cached by BackgroundManager for this cover URL is used
                // directly. Otherwise a FeedBillboardImageListener for this item and holder is
                // attached to the cover request, and a drawable from createBackgroundDrawable(0)
                // fills the overlay for now.
                Drawable cachedDrawable = BackgroundManager.getInstance().getCachedDrawable(((FeedBillBoardMo) this.data).coverUrl);
                if (cachedDrawable == null) {
                    holder.contentBg.setRequestListener(new FeedBillboardImageListener(this, holder));
                }
                if (cachedDrawable == null) {
                    cachedDrawable = BackgroundManager.getInstance().createBackgroundDrawable(0);
                }
                holder.contentBgCover.setImageDrawable(cachedDrawable);
                if (TextUtils.isEmpty(((FeedBillBoardMo) this.data).showListTitleImage)) {
                    holder.titleEmoji.setVisibility(View.GONE);
                } else {
                    holder.titleEmoji.setVisibility(View.VISIBLE);
                    holder.titleEmoji.setUrl(((FeedBillBoardMo) this.data).showListTitleImage);
                }
                // An empty showListTitle falls back to a fixed default title.
                holder.itemTitle.setText(TextUtils.isEmpty(((FeedBillBoardMo) this.data).showListTitle) ? "星幕片单" : ((FeedBillBoardMo) this.data).showListTitle);
                // A favorStatus of 1 shows the filled mark icon in common_color_1049; any other
                // value shows the outline icon in white. updateFavorStatus applies the same
                // mapping.
                holder.markBtnTv.setText(ResourceUtils.getString(((FeedBillBoardMo) this.data).favorStatus == 1 ? R.string.icon_font_mark_fill : R.string.icon_font_mark_line));
                holder.markBtnTv.setTextColor(ResourceUtils.getColor(((FeedBillBoardMo) this.data).favorStatus == 1 ? R.color.common_color_1049 : R.color.white));
                holder.markBtnTv.setOnClickListener(this);
                holder.authorLogo.setUrl(((FeedBillBoardMo) this.data).mediaAvatar);
                holder.billboardTitleTxt.setText(((FeedBillBoardMo) this.data).title);
                holder.authorTxt.setText(((FeedBillBoardMo) this.data).mediaName);
                TextView textView = holder.filmCountTxt;
                // Builds the count text from the " · 共" prefix, showCount and the "部影片" suffix,
                // then hands it to TextViewAppender for filmCountTxt.
                TextViewAppender.appendAndShow(StringBuilderUtil.createBuilder(" · 共"), ((FeedBillBoardMo) this.data).showCount, "部影片", textView);
                // The poster adapter is emptied before refilling, so a recycled holder does not
                // keep the previous list's posters; with no show items it stays empty.
                holder.filmAdapter.clearItems();
                holder.descritionTxt.setText(((FeedBillBoardMo) this.data).description);
                // The exposure key includes the list id; for example, id "42" gives the key
                // "collectionExpose.42".
                UtTracker.instance.bindView(holder.itemView).setControlName("collectionExpose").setExposeKey(StringBuilderUtil.createBuilder("collectionExpose.").append(((FeedBillBoardMo) this.data).id).toString()).addArg("ID", ((FeedBillBoardMo) this.data).id).expose();
                if (!CollectionUtil.isEmpty(((FeedBillBoardMo) this.data).showItems)) {
                    for (ShowMo showMo : ((FeedBillBoardMo) this.data).showItems) {
                        if (showMo != null) {
                            // Null entries are skipped. Each poster item gets the list id and the
                            // detail URL, so its own click opens the same detail page and tracks
                            // with the same id.
                            holder.filmAdapter.addItem(new FeedBillboardFilmItem(showMo, ((FeedBillBoardMo) this.data).id, ((FeedBillBoardMo) this.data).showListDetailH5Url, this.eventListener));
                        }
                    }
                    holder.filmAdapter.notifyDataSetChanged();
                }
                // The title and the whole card both route to onClick, which tells them apart by
                // view id.
                holder.itemTitle.setOnClickListener(this);
                holder.itemView.setOnClickListener(this);
                // Clearing before adding leaves a single scroll listener on a recycled poster row,
                // so one settled scroll sends one event.
                holder.filmRecycleView.clearOnScrollListeners();
                holder.filmRecycleView.addOnScrollListener(this.filmScrollListener);
            }
        } else {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView billboardTitleTxt;
        public TextView descritionTxt;
        public CustomRecyclerAdapter filmAdapter;
        public TextView filmCountTxt;
        public RecyclerView filmRecycleView;
        public IconFontTextView rightArrowTxt;
        public TextView authorTxt;
        public SimpleDraweeView authorLogo;
        public IconFontTextView markBtnTv;
        public TextView itemTitle;
        public MoImageView contentBg;
        public MoImageView contentBgCover;
        public MoImageView titleEmoji;

        public ViewHolder(View view) {
            super(view);
            this.itemTitle = view.findViewById(R.id.billbord_item_title);
            this.billboardTitleTxt = view.findViewById(R.id.billboard_title);
            this.markBtnTv = view.findViewById(R.id.billbord_item_mark_btn);
            this.titleEmoji = view.findViewById(R.id.billbord_item_title_emoji);
            this.contentBg = view.findViewById(R.id.billbord_item_content_bg);
            this.contentBgCover = view.findViewById(R.id.billbord_item_content_bg_cover);
            this.filmRecycleView = view.findViewById(R.id.film_recycle);
            this.rightArrowTxt = view.findViewById(R.id.right_arrow);
            this.authorLogo = view.findViewById(R.id.author_logo);
            this.authorTxt = view.findViewById(R.id.author_txt);
            this.filmCountTxt = view.findViewById(R.id.film_count_txt);
            this.descritionTxt = view.findViewById(R.id.descrition_txt);
            // Orientation 0 is horizontal, and items are not in reverse order.
            this.filmRecycleView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
            this.filmRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(iSurgeon, "1")) {
                        super.getItemOffsets(rect, view, recyclerView, state);
                        // The first poster gets a 15dp left offset, the last gets 6dp on both
                        // sides, and the rest get 6dp on the left. A row with one poster matches
                        // position 0 first, so it only gets the 15dp left offset.
                        if (recyclerView.getChildLayoutPosition(view) == 0) {
                            rect.left = (int) DensityUtil.dp2pxFloat(15.0f);
                        } else if (recyclerView.getChildLayoutPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
                            rect.left = (int) DensityUtil.dp2pxFloat(6.0f);
                            rect.right = (int) DensityUtil.dp2pxFloat(6.0f);
                        } else {
                            rect.left = (int) DensityUtil.dp2pxFloat(6.0f);
                        }
                    } else {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, rect, view, recyclerView, state});
                    }
                }
            });
            this.filmAdapter = new CustomRecyclerAdapter(view.getContext());
            this.filmRecycleView.setAdapter(this.filmAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            // Clicks are ignored until there is data and a bound holder; the context for
            // navigation comes from that holder's item view.
            if (this.data != null && this.currentHolder != null) {
                if (view.getId() == R.id.billbord_item_title) {
                    MovieNavigator.canOpenUrl(((RecyclerView.ViewHolder) this.currentHolder).itemView.getContext(), ((FeedBillBoardMo) this.data).showListAndRankIndexH5Url);
                    UtTracker2.trackControl("moreCollectionClick", "ID", ((FeedBillBoardMo) this.data).id);
                } else if (view.getId() == R.id.billbord_item_mark_btn) {
                    onEvent(211);
                } else {
                    MovieNavigator.canOpenUrl(((RecyclerView.ViewHolder) this.currentHolder).itemView.getContext(), ((FeedBillBoardMo) this.data).showListDetailH5Url);
                    UtTracker2.trackControl("collectionDetailClick", "ID", ((FeedBillBoardMo) this.data).id);
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, view});
        }
    }

    /**
     * Updates the mark button in place, without rebinding, when a favor change arrives for this
     * list.
     */
    public void updateFavorStatus(String billboardId, boolean favored) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            // Acts only when billboardId equals this list's id. TextUtils.equals treats two nulls
            // as equal. The model's favorStatus is updated too, so the next bind shows the same
            // state.
            if (this.data != null && this.currentHolder != null && TextUtils.equals(billboardId, ((FeedBillBoardMo) this.data).id)) {
                ((FeedBillBoardMo) this.data).favorStatus = favored ? 1 : 0;
                IconFontTextView iconFontTextView = this.currentHolder.markBtnTv;
                iconFontTextView.setText(favored ? R.string.icon_font_mark_fill : R.string.icon_font_mark_line);
                this.currentHolder.markBtnTv.setTextColor(ResourceUtils.getColor(favored ? R.color.common_color_1049 : R.color.white));
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, billboardId, Boolean.valueOf(favored)});
    }
}
