/*
 * Shows a favor button (a Lottie animation) and a comment button for a FavorAndCommentMo, each
 * with a count label. Clicks are reported through onEvent with codes 3 (favor) and 4 (comment).
 * The favor click then drives the animation based on the data's favor state. Count updates from
 * outside arrive through setFavorAndCommentCount, which writes the data first and then rebinds
 * whichever holder is currently bound. The ViewHolder looks up the five views and gives each one a
 * taller touch area on its parent.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.item.theme.CommentUpdateInterface;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;

import unnamed.CountFormatter;
import unnamed.DensityUtil4;

public class BaseShareFavorCommentItem<T extends BaseShareFavorCommentItem.ViewHolder,D extends FavorAndCommentMo>
        extends RecyclerExtDataItem<T,D> implements CommentUpdateInterface {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created once in the constructor and shared by the favor button and its count text, so both
     * respond the same way.
     */
    View.OnClickListener favorClickListener;
    public View.OnClickListener commentClickListener;

    public BaseShareFavorCommentItem(D data, OnItemEventListener listener) {
        super(data, listener);
        DensityUtil4.dp2px(5);

        favorClickListener = new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Clicks that arrive while no holder is bound are ignored.
                if(getBoundHolder() == null) {
                	return;
                }
                // Only when onEvent(3) returns true does the animation change, and the favor state
                // is read after the handler has run. A favored item is stopped at frame 0; any
                // other item plays the animation from the start.
                if(onEvent(3)) {
                	if(BaseShareFavorCommentItem.this.data.getFavorState()) {
                		boundHolder.addFavorBtn.cancelAnimation();
                		boundHolder.addFavorBtn.setProgress(0f);
                	}else {
                		playFavorAnimation();
                	}
                }
            }
        };

        commentClickListener = new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The comment click only raises event 4; its result is not used.
                onEvent(4);
            }
        };

    }

    @Override
    public void remove() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.remove();
    }

    /**
     * Writes all three values to the data before refreshCounts reads them back. Passing true makes
     * the favor button jump to its end frame instead of playing.
     */
    @Override
    public void setFavorAndCommentCount(int favorCount, boolean favorState, int commentCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, favorCount, favorState, commentCount});
            return;
        }
        data.updateFavorState(favorState);
        data.updateFavorCount(favorCount);
        data.updateCommentCount(commentCount);
        refreshCounts(true);
    }

    @Override
    public void onBindViewHolder(T holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, holder});
            return;
        }
        // Binding always uses animated true, so a recycled holder never keeps the previous item's
        // animation frame.
        bindFavorView(holder,data.getFavorState(),data.getFavorCount(),true);
        bindCommentView(holder,data.getCommentCount());

        holder.addFavorBtn.setOnClickListener(favorClickListener);
        holder.favorCountText.setOnClickListener(favorClickListener);
        holder.addCommentBtn.setOnClickListener(commentClickListener);
        holder.commentCountText.setOnClickListener(commentClickListener);
        // getShareClickListener returns null unless a hook supplies one, and setting null leaves
        // the share button without a click listener.
        holder.articleShareBtn.setOnClickListener(getShareClickListener());
    }

    public void refreshCounts(boolean animateFavor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, animateFavor});
            return;
        }
        // With no bound holder, only the data changes; the next onBindViewHolder shows it.
        if (getBoundHolder() != null) {
            bindFavorView(getBoundHolder(), data.getFavorState(), data.getFavorCount(),animateFavor);
            bindCommentView(getBoundHolder(),data.getCommentCount());
        }
    }

    protected void playFavorAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        if (getBoundHolder() != null && getData() != null) {
            // Cancelling and rewinding to frame 0 before playing makes repeated clicks restart the
            // animation rather than continue it.
            getBoundHolder().addFavorBtn.cancelAnimation();
            getBoundHolder().addFavorBtn.setProgress(0f);
            getBoundHolder().addFavorBtn.playAnimation();
        }
    }

    /**
     * A null holder is ignored here, unlike in bindCommentView, which dereferences its holder
     * directly.
     */
    @SuppressWarnings("static-method")
    protected void bindFavorView(T holder, boolean isFavored, int favorCount, boolean animated) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, holder, isFavored, favorCount, animated});
            return;
        }
        if(holder == null){
            return;
        }
        // With animated true, any running animation is stopped on its end frame: 1 when favored
        // and 0 when not. With false, the current frame is left as it is.
        if(animated){
            //1、取消动画
            if(isFavored){
                holder.addFavorBtn.cancelAnimation();
                holder.addFavorBtn.setProgress(1f);
            }
            else{
                holder.addFavorBtn.cancelAnimation();
                holder.addFavorBtn.setProgress(0f);
            }
        }
        // Positive counts are formatted by CountFormatter.formatWan; zero or negative counts show
        // a fixed label instead of a number.
        if(favorCount > 0){
            holder.favorCountText.setText(CountFormatter.formatWan(favorCount));
        }
        else {
            holder.favorCountText.setText("赞");
        }
    }

    @SuppressWarnings("static-method")
    protected void bindCommentView(T holder, int commentCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, holder, commentCount});
            return;
        }
        // Same rule as the favor count: a count of 0 shows the label text rather than "0".
        if(commentCount > 0){
            holder.commentCountText.setText(CountFormatter.formatWan(commentCount));
        }
        else {
            holder.commentCountText.setText("评论");
        }
    }

    public View.OnClickListener getShareClickListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (View.OnClickListener) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
         return null;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        public LottieAnimationView addFavorBtn;
        public TextView addCommentBtn;
        public TextView favorCountText;
        public TextView commentCountText;
        public TextView articleShareBtn;
        /**
         * 5 dp converted to pixels, used as the vertical growth of each button's touch area.
         */
        public float expand;

        public ViewHolder(View view) {
            super(view);
            addFavorBtn = view.findViewById(R.id.article_add_favor);
            favorCountText = view.findViewById(R.id.article_favor_count);
            addCommentBtn = view.findViewById(R.id.article_add_comment);
            commentCountText = view.findViewById(R.id.article_comment_count);
            articleShareBtn = view.findViewById(R.id.article_detail_share);

            // Loads the favor animation from the named asset, which the favor click and bind code
            // then seek and play.
            addFavorBtn.setAnimation("community_discussion_favor.json");

            expand = DensityUtil4.dp2px(5);

            // hexpand is 0, so every touch area grows only vertically, by expand above and below.
            adjustTouchDelegate(addFavorBtn,expand,0);
            adjustTouchDelegate(favorCountText,expand,0);
            adjustTouchDelegate(addCommentBtn,expand,0);
            adjustTouchDelegate(commentCountText,expand,0);
            adjustTouchDelegate(articleShareBtn,expand,0);
        }

        private void adjustTouchDelegate(final View view, final float vexpand,final float hexpand) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view, vexpand, hexpand});
                return;
            }

            if(null == view){
                return;
            }

            // A hit rect is already in the parent's coordinates, so growing it in place gives the
            // rectangle that a TouchDelegate set on the parent expects.
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.top -= vexpand;
            rect.bottom += vexpand;
            rect.left -= hexpand;
            rect.right += hexpand;
            TouchDelegate touchDelegate = new TouchDelegate(rect, view);
            // A view holds a single TouchDelegate, so siblings that share a parent overwrite each
            // other's delegate, and the last call wins.
            if (View.class.isInstance(view.getParent())) {
                ((View) view.getParent()).setTouchDelegate(touchDelegate);
            }
        }
    }


}
