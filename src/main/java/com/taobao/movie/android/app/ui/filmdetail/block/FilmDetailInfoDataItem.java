/*
 * Renders a film detail block with the film's description as HTML in an expandable text view, an
 * optional intro title and an optional viewing-strategy row. The viewing-strategy row sits in a
 * ViewStub and is inflated the first time a bind has both its title and subtitle; the inflated
 * view is then cached on the holder. Clicks on views tagged with a ShowTip are forwarded to the
 * attached OnEventListener as event 53249, while viewing-strategy clicks are throttled through a
 * static timestamp and open the strategy url. Exposure, strategy clicks and expand or collapse
 * actions are reported through FilmDetailUTHelper.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.ExpandableTextView2;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowTip;

public class FilmDetailInfoDataItem extends FilmDetailDataItem<FilmDetailInfoDataItem.ViewHolder, ShowMo> implements View.OnClickListener {

    /**
     * Set only through setIntroVisible and false by default, so the intro title stays hidden until
     * a caller turns it on.
     */
    private boolean introVisible;
    /**
     * Static, so one throttle window is shared by every instance; it is read and written only
     * inside the synchronized isFastDoubleClick.
     */
    private static long lastClickTime;
    protected OnEventListener onEventListener;

    public FilmDetailInfoDataItem(ShowMo data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_info_block;
    }

    @Override
    public void onClick(View v) {
        // The tag check runs before the id check, so a view tagged with a ShowTip dispatches its
        // event whatever its id.
        if (v.getTag() instanceof ShowTip) {
            dispatchEvent(53249, v.getTag(), null);
        } else if (v.getId() == R.id.rl_viewing_strategy) {
            // The throttle is evaluated first, so an accepted click records its time even when
            // data or watchStrategy turn out to be null.
            if (!isFastDoubleClick() && data != null && data.watchStrategy != null) {
                MovieNavigator.canHandleUrl(v.getContext(), data.watchStrategy.url);
                FilmDetailUTHelper.clickViewingStrategy(data.id);
            }
        }
    }

    @Override
    public boolean onEvent(int eventId) {
        if (onEventListener != null) {
            onEventListener.onEvent(eventId, data, null);
        }
        return false;
    }

    @Override
    public int getOrder() {
        return BlockOrder.scoreOrder;
    }

    @Override
    public boolean dispatchEvent(int eventId, Object eventData, Object iItemContainer) {
        if (onEventListener != null) {
            return onEventListener.onEvent(eventId, eventData, null);
        }
        return false;
    }

    @Override
    public void setListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // With null data no view is touched, so the holder keeps whatever the previous bind left
        // in it.
        if (null == data) {
            return;
        }
        // Title visibility is set before the validity check, so it is updated even when that check
        // returns early.
        if (holder.introTitle != null)
            holder.introTitle.setVisibility(introVisible && !TextUtils.isEmpty(data.description) ? View.VISIBLE : View.GONE);
        if (!isDataValid(data))
            return;
        super.onBindViewHolder(holder);

        FilmDetailUTHelper.exposeIntro(holder.expandTextView, data.id);
        holder.expandTextView.setOnExpandStateChangeListener(expandStateListener);

        if (!TextUtils.isEmpty(data.description)) {
            holder.expandTextView.setVisibility(View.VISIBLE);
            // Newlines become <br> because Html.fromHtml treats plain line breaks as whitespace;
            // trim runs after the replacement.
            String fromHtml = data.description.replace("\n", "<br>").trim();
            holder.expandTextView.setText(Html.fromHtml(fromHtml));
            holder.expandTextView.setOnClickListener(this);
        } else {
            holder.expandTextView.setVisibility(View.GONE);
            // The divider is only ever made visible in the viewing-strategy branch below.
            holder.introDivider.setVisibility(View.GONE);
        }

        if (data.watchStrategy != null && !TextUtils.isEmpty(data.watchStrategy.title) && !TextUtils.isEmpty(data.watchStrategy.subTitle)) {
            // A ViewStub can be inflated only once, so the inflated root is looked up by id and
            // cached on the holder; later binds reuse it.
            if (holder.getRlViewingStrategy() == null) {
                //inflate
                holder.getViewingStrategy().inflate();
                holder.setRlViewingStrategy(holder.itemView.findViewById(R.id.rl_viewing_strategy));
            }
            // These text views are looked up by id on every bind rather than cached on the holder.
            TextView tvViewingStrategy = holder.itemView.findViewById(R.id.tv_viewing_strategy);
            TextView tvViewingStrategyInfo = holder.itemView.findViewById(R.id.tv_viewing_strategy_info);
            tvViewingStrategy.setText(data.watchStrategy.title);
            tvViewingStrategyInfo.setText(data.watchStrategy.subTitle);
            holder.getRlViewingStrategy().setVisibility(View.VISIBLE);
            holder.getRlViewingStrategy().setOnClickListener(this);
            holder.introDivider.setVisibility(View.VISIBLE);
            FilmDetailUTHelper.exposeViewingStrategy(holder.itemView, data.id);
        } else {
            // If the stub was never inflated, there is nothing to hide.
            if (holder.getRlViewingStrategy() != null) {
                holder.getRlViewingStrategy().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created during construction and capturing this, so it reports expand changes for the item
     * that bound the holder.
     */
    private ExpandableTextView2.OnExpandStateChangeListener expandStateListener =
            (textView, isExpanded) -> trackIntroExpand(this, textView, isExpanded);

    /**
     * The expand state arrives as foldLine and is sent with the film id; nothing is tracked when
     * data is null.
     */
    public static void trackIntroExpand(FilmDetailInfoDataItem dataItem, TextView vtv, boolean foldLine) {
        if (dataItem.data != null) {
            FilmDetailUTHelper.clickIntroExpand(dataItem.data.id, foldLine);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        TextView introTitle;

        private ViewStub viewingStrategy;
        /**
         * Null until the first bind that inflates the viewing-strategy stub.
         */
        private View rlViewingStrategy;
        ExpandableTextView2 expandTextView;
        View introDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            viewingStrategy = itemView.findViewById(R.id.home_film_viewing_strategy);
            introTitle = itemView.findViewById(R.id.film_detail_intro_title);
            expandTextView = itemView.findViewById(R.id.film_detail_intro_content);
            introDivider = itemView.findViewById(R.id.film_detail_intro_divider);
        }

        public View getRlViewingStrategy() {
            return rlViewingStrategy;
        }

        public void setRlViewingStrategy(View rlViewingStrategy) {
            this.rlViewingStrategy = rlViewingStrategy;
        }

        public ViewStub getViewingStrategy() {
            return viewingStrategy;
        }

    }

    public void setIntroVisible(boolean introVisible) {
        this.introVisible = introVisible;
    }

    /**
     * A null show is ignored; otherwise the data is replaced before refreshItem redraws the block.
     */
    public void updateShow(ShowMo showMo) {
        if (showMo == null) return;
        updateData(showMo);
        refreshItem();
    }

    // Ignores clicks that follow the previous one within 500 ms.
    private static synchronized boolean isFastDoubleClick() {
        // Worked example: with the last accepted click at 1000 ms, a click at 1400 gives 400 and
        // is rejected without moving lastClickTime; a click at 1600 gives 600 and is accepted, so
        // it becomes the new reference.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
