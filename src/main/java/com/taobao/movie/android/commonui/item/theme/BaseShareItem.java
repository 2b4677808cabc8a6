/*
 * Renders and handles the favor, comment and share controls of a list item whose data is a
 * FavorAndCommentMo. bindShareButtons writes the current counts and favor state into the holder
 * and attaches shared click listeners. A favor tap changes the model locally and then calls
 * refreshItem so the row is rebound from the model; comment and share taps only raise events.
 * Counts coming back from elsewhere arrive through updateFavorCounts, which overwrites the model
 * the same way. Subclasses reuse bindShareButtons and can override the default text color hook.
 */
package com.taobao.movie.android.commonui.item.theme;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;

import unnamed.AnimationUtil;
import unnamed.BaseListItem;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.FavorAndCommentListener;
import unnamed.NumberUtil;

/**
 * 只有评论，点赞，分享的专题item，不带有媒体信息
 */

public class BaseShareItem<T extends BaseShareItem.ViewHolder, D extends FavorAndCommentMo> extends BaseListItem<D> implements FavorAndCommentListener {

    /**
     * 5dp converted to pixels when the item is built, the same amount the holder uses as its own
     * expand value.
     */
    public float touchExpand = DensityUtils.dp2px(5);

    public BaseShareItem(D data, ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindShareButtons((T) viewHolder);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView addFavorBtn;
        public TextView favorCountText;

        public TextView addCommentBtn;
        public TextView commentCountText;
        public TextView referDetailBtn;
        public TextView articleShareBtn;
        public LinearLayout shareMenu;
        public float expand;

        public ViewHolder(View rootView) {
            super(rootView);
            addFavorBtn = (TextView) rootView.findViewById(R.id.article_add_favor);
            favorCountText = (TextView) rootView.findViewById(R.id.article_favor_count);
            addCommentBtn = (TextView) rootView.findViewById(R.id.article_add_comment);
            commentCountText = (TextView) rootView.findViewById(R.id.article_comment_count);
            referDetailBtn = (TextView) rootView.findViewById(R.id.article_jump_film_detail);
            articleShareBtn = (TextView) rootView.findViewById(R.id.article_detail_share);
            shareMenu=(LinearLayout)rootView.findViewById(R.id.article_share_menu);

            expand = DensityUtils.dp2px(5);

            // Each button's hit area grows by expand above and below and by 0 at the sides. A
            // parent view holds only one TouchDelegate, so when several buttons share a parent,
            // only the delegate from the last call stays on it.
            adjustTouchDelegate(addFavorBtn, expand, 0);
            adjustTouchDelegate(favorCountText, expand, 0);
            adjustTouchDelegate(addCommentBtn, expand, 0);
            adjustTouchDelegate(commentCountText, expand, 0);
            adjustTouchDelegate(referDetailBtn, expand, 0);
            adjustTouchDelegate(articleShareBtn, expand, 0);
        }

        /**
         * Copies the view's hit rectangle, which is in parent coordinates, and widens it. The
         * delegate is installed only when the parent is a View, and a null view is skipped.
         */
        private void adjustTouchDelegate(View touchView, float expandVertical, float expandHorizontal) {
            if (touchView != null) {
                Rect rect = new Rect();
                touchView.getHitRect(rect);
                rect.top -= expandVertical;
                rect.bottom += expandVertical;
                rect.left -= expandHorizontal;
                rect.right += expandHorizontal;
                TouchDelegate touchDelegate = new TouchDelegate(rect, touchView);
                if (View.class.isInstance(touchView.getParent())) {
                    ((View) touchView.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        }

    }

    /**
     * Replaces the favor state, favor count and comment count with the values passed in, then
     * refreshItem rebinds the row from the model.
     */
    @Override
    public void updateFavorCounts(int favorCount, boolean favorState, int articleCommentCount) {
        data.updateFavorState(favorState);
        data.updateFavorCount(favorCount);
        data.updateCommentCount(articleCommentCount);
        refreshItem();
    }

    View.OnClickListener favorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Nothing changes unless onEvent(3) returns true, so the listener can refuse the tap.
            // Otherwise the state toggles: a favored count of 12 becomes 11 and unfavored, and an
            // unfavored 12 becomes 13 and favored. The animation plays only when adding a favor.
            if (onEvent(3)) {
                if (data.getFavorState()) {
                    data.updateFavorCount(data.getFavorCount() - 1);
                    data.updateFavorState(false);
                } else {
                    data.updateFavorCount(data.getFavorCount() + 1);
                    data.updateFavorState(true);
                    // viewHolder is the holder the base item currently has, cast to this class's
                    // ViewHolder to reach its favor button.
                    AnimationUtil.playFavorAnimation(((ViewHolder) viewHolder).addFavorBtn);
                }
                refreshItem();
            }
        }
    };

    public View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onEvent(4);
        }
    };

    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onEvent(6);
        }
    };

    public View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onEvent(5);
        }
    };

    /**
     * The same listener instances are shared within the item, so the favor button and the favor
     * count text react identically, as do the comment button and the comment count text.
     */
    public void bindShareButtons(T holder) {
        setFavorState(holder, data.getFavorState(), data.getFavorCount());
        setCommentCount(holder, data.getCommentCount());

        holder.addFavorBtn.setOnClickListener(favorClickListener);
        holder.favorCountText.setOnClickListener(favorClickListener);
        holder.addCommentBtn.setOnClickListener(commentClickListener);
        holder.commentCountText.setOnClickListener(commentClickListener);
        holder.articleShareBtn.setOnClickListener(shareClickListener);
    }

    /**
     * A count of zero or less shows the fixed label "评论" instead of a number.
     */
    protected void setCommentCount(T holder, int count) {
        if (count > 0) {
            holder.commentCountText.setText(NumberUtil.formatCommentCount(count));
        } else {
            holder.commentCountText.setText("评论");
        }
    }

    /**
     * Returns a color resource id, which setFavorState resolves. Subclasses override it to change
     * the unfavored color.
     */
    protected int getDefaultTextColor() {
        return R.color.common_color_1006;
    }

    protected void setFavorState(T holder, boolean isFavor, int favorCount) {
        if (isFavor) {
            holder.addFavorBtn.setText(R.string.iconf_is_add_favor);
            // The favored state uses a fixed opaque ARGB color rather than a resource.
            holder.addFavorBtn.setTextColor(0xFFFC3A3E);
        } else {
            holder.addFavorBtn.setText(R.string.iconf_add_favor);
            int color = holder.addFavorBtn.getResources().getColor(getDefaultTextColor());
            holder.addFavorBtn.setTextColor(color);
        }

        if (favorCount > 0) {
            holder.favorCountText.setText(NumberUtil.formatFavorCount(favorCount));
        } else {
            holder.favorCountText.setText("赞");
        }

    }

    // 在view布局完成后扩大其在容器中的点击范围
    public void expandTouchArea(final View layoutContainer, final View view, final float v, final float h) {
        if (view != null) {
            // Posting defers the work until after layout, when the window positions and bounds are
            // real.
            view.post(new Runnable() {
                @Override
                public void run() {
                    int[] loc = new int[2];
                    view.getLocationInWindow(loc);
                    int[] parent = new int[2];
                    layoutContainer.getLocationInWindow(parent);
                    Rect rect = new Rect();
                    Rect bounds = new Rect();
                    view.getHitRect(bounds);

                    // Converts window coordinates to container-relative ones. With the view at
                    // (300, 800), the container at (0, 700) and 40×40 bounds, the rect is (300,
                    // 100, 340, 140). With v = 10 and h = 5 it becomes (295, 90, 345, 150).
                    rect.left= loc[0] - parent[0];
                    rect.top= loc[1] - parent[1];
                    rect.right=rect.left+bounds.width();
                    rect.bottom=rect.top + bounds.height();

                    rect.top -= v;
                    rect.bottom += v;

                    rect.left -= h;
                    rect.right += h;

                    TouchDelegate touchDelegate;
                    touchDelegate = new TouchDelegate(rect, view);

                    // This replaces any delegate the container already had, so only one view per
                    // container gets an enlarged area.
                    layoutContainer.setTouchDelegate(touchDelegate);
                }
            });

        }
    }
}
