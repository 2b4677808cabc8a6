/*
 * Drives the favor, comment and share bar of a list item whose data is a FavorAndCommentMo.
 * onBindViewHolder draws the favor icon, favor count and comment count from data, then attaches
 * shared listeners that send item events 3 for favor, 4 for comment and 6 for share. A favor tap
 * changes data only when event 3 returns true, flipping the state and moving the count by one.
 * setFavorAndCommentCount lets outside code overwrite all three values. The holder enlarges each
 * button's touch area vertically, and expandTouchArea does the same for a target measured against
 * another view.
 */
package com.taobao.movie.android.common.item.theme;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;

import unnamed.CountFormatter;
import unnamed.DensityUtil4;
import unnamed.ViewPulseAnimator;

public class BaseShareItem<T extends BaseShareItem.ViewHolder,D extends FavorAndCommentMo> extends RecyclerExtDataItem<T, D> implements CommentUpdateInterface{
    private static transient ISurgeon $surgeonFlag;
    public float expandPadding = DensityUtil4.dpToPx(5.0F);

    public BaseShareItem(D data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    /**
     * One instance is shared by the favor icon and the favor count, so a tap on either toggles the
     * same state.
     */
    View.OnClickListener favorClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});return;}
            // The local state changes only when the handler of event 3 returns true, so a refused
            // favor leaves data untouched.
            if (onEvent(3)){
                // Example: favored with count 10 becomes unfavored with 9, and unfavored with 10
                // becomes favored with 11. The count is not clamped, and updateFavorView shows its
                // fixed label for any count at or below zero.
                if(data.getFavorState()){
                    data.updateFavorCount(data.getFavorCount()-1);
                    data.updateFavorState(false);

                }else{
                    data.updateFavorCount(data.getFavorCount()+1);
                    data.updateFavorState(true);
                    // The pulse plays only when an item becomes favored, never on unfavoring.
                    ViewPulseAnimator.playPulseAnimation(boundHolder.addFavorBtn);
                }
                remove();
            }
        }
    };
    /**
     * The result of onEvent(4) is ignored, and no data changes here.
     */
    public View.OnClickListener commentClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});return;}
            onEvent(4);
        }
    };
    /**
     * Sends event 6; onBindViewHolder attaches it to articleShareBtn when that view exists.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener(){
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});return;}
            onEvent(6);
        }
    };

    /**
     * Sends event 5.
     */
    public View.OnClickListener detailClickListener = new View.OnClickListener(){
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});return;}
            onEvent(5);
        }
    };




    /**
     * Does nothing unless both the icon and the count view exist. A favored item gets the filled
     * glyph in the fixed ARGB color 0xfffc3a3e; otherwise it gets the outline glyph in the color
     * resource from getFavorColor(), which subclasses may override. Positive counts go through
     * CountFormatter.formatCompactAlt, and zero or negative counts show a fixed label instead of a
     * number.
     */
    protected void updateFavorView(ViewHolder viewHolder, final boolean isFavor, final int favorCount) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"5")){ $surgeonFlag.surgeon$dispatch("5",new Object[]{this,viewHolder,isFavor,favorCount});return;}
        if(viewHolder.addFavorBtn!=null&&viewHolder.favorCountText!=null) {
            if (isFavor) {
                viewHolder.addFavorBtn.setText(R.string.iconf_is_add_favor);
                viewHolder.addFavorBtn.setTextColor(0xfffc3a3e);
            } else {
                viewHolder.addFavorBtn.setText(R.string.iconf_add_favor);
                viewHolder.addFavorBtn.setTextColor(viewHolder.addFavorBtn.getResources().getColor(getFavorColor()));
            }

            if (favorCount > 0) {
                viewHolder.favorCountText.setText(CountFormatter.formatCompactAlt(favorCount));
            } else {
                viewHolder.favorCountText.setText("赞");
            }
        }
    }

    /**
     * Positive counts use CountFormatter.formatCount, a different formatter from the favor
     * count's, and zero or negative counts show a fixed label. A missing view makes this a no-op.
     */
    protected void bindCommentCount(ViewHolder viewHolder, final int commentCount) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"3")){ $surgeonFlag.surgeon$dispatch("3",new Object[]{this,viewHolder,commentCount});return;}
        if(viewHolder.commentCountText==null)return;
        if (commentCount > 0) {
            viewHolder.commentCountText.setText(CountFormatter.formatCount(commentCount));
        } else {
            viewHolder.commentCountText.setText("评论");
        }
    }

    /**
     * Writes the state, favor count and comment count into data in that order and then calls
     * remove(). It does not touch any view itself.
     */
    @Override
    public void setFavorAndCommentCount(int favorNum, boolean isFavor, int commentCount) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,favorNum,isFavor,commentCount});return;}
        this.data.updateFavorState(isFavor);
        this.data.updateFavorCount(favorNum);
        this.data.updateCommentCount(commentCount);
        remove();
    }

    /**
     * Only target is null-checked; scrollView must be non-null. The rectangle is computed inside a
     * post so that window positions reflect the laid-out views.
     */
    public void expandTouchArea(final View scrollView, final View target, final float vexpand, final float hexpand) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"6")){ $surgeonFlag.surgeon$dispatch("6",new Object[]{this,scrollView,target,vexpand,hexpand});return;}
        if (target == null) {
            return;
        }
        // Runs after layout so the window locations are known
        target.post(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this});return;}
                int[] itemLocation = new int[2];
                target.getLocationInWindow(itemLocation);
                int[] holderLocation = new int[2];
                scrollView.getLocationInWindow(holderLocation);
                Rect rect = new Rect();
                Rect targetRect = new Rect();
                target.getHitRect(targetRect);
                // Subtracting the two window positions gives the target's offset in scrollView's
                // coordinates. Example: target at (100, 400), scrollView at (0, 300), size 40x20,
                // vexpand 10 and hexpand 0 give left 100, top 90, right 140 and bottom 130.
                rect.left = itemLocation[0] - holderLocation[0];
                rect.top = itemLocation[1] - holderLocation[1];
                rect.right = rect.left + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(targetRect);
                rect.bottom = rect.top + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(targetRect);
                // Rect fields are ints, so each compound assignment narrows the float result back
                // to int.
                rect.top -= vexpand;
                rect.bottom += vexpand;
                rect.left -= hexpand;
                rect.right += hexpand;
                TouchDelegate touchDelegate = new TouchDelegate(rect, target);
                // A view holds a single TouchDelegate, so this replaces any earlier one on
                // scrollView and only the latest target keeps its enlarged area.
                scrollView.setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * Returns a color resource id, not a color value; updateFavorView resolves it through
     * getResources().getColor.
     */
    protected int getFavorColor() {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"4")){ return (int)$surgeonFlag.surgeon$dispatch("4",new Object[]{this});}
        return R.color.common_color_1006;
    }


    /**
     * The views are drawn from data before the listeners are attached. Each view is null-checked
     * because a layout may leave any of them out.
     */
    @Override
    public void onBindViewHolder(T holder) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"2")){ $surgeonFlag.surgeon$dispatch("2",new Object[]{this,holder});return;}
        updateFavorView(holder,data.getFavorState(),data.getFavorCount());
        bindCommentCount(holder,data.getCommentCount());
        if(holder.addFavorBtn!=null)holder.addFavorBtn.setOnClickListener(favorClickListener);
        if(holder.favorCountText!=null)holder.favorCountText.setOnClickListener(favorClickListener);
        if(holder.addCommentBtn!=null)holder.addCommentBtn.setOnClickListener(commentClickListener);
        if(holder.commentCountText!=null)holder.commentCountText.setOnClickListener(commentClickListener);
        if(holder.articleShareBtn!=null)holder.articleShareBtn.setOnClickListener(shareClickListener);
    }

    /**
     * Every view field stays null when the layout lacks its id, and the code that uses them checks
     * for that. expand is 5 dp converted to pixels and is the vertical growth given to each
     * button.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        public TextView addFavorBtn;
        public TextView favorCountText;
        public TextView addCommentBtn;
        public TextView commentCountText;
        public TextView referDetailBtn;
        public TextView articleShareBtn;
        public LinearLayout shareMenu;
        public float expand = DensityUtil4.dpToPx(5.0F);
        public ViewHolder(View view) {
            super(view);
            addFavorBtn = view.findViewById(R.id.article_add_favor);
            favorCountText = view.findViewById(R.id.article_favor_count);
            addCommentBtn = view.findViewById(R.id.article_add_comment);
            commentCountText = view.findViewById(R.id.article_comment_count);
            referDetailBtn = view.findViewById(R.id.article_jump_film_detail);
            articleShareBtn = view.findViewById(R.id.article_detail_share);
            shareMenu = view.findViewById(R.id.article_share_menu);
            // A parent holds a single TouchDelegate, so when two of these views share a parent,
            // the call made later in this order is the one that stays in effect.
            adjustTouchDelegate(addFavorBtn, expand, 0);
            adjustTouchDelegate(favorCountText,expand,0);
            adjustTouchDelegate(addCommentBtn, expand, 0);
            adjustTouchDelegate(commentCountText, expand, 0);
            adjustTouchDelegate(referDetailBtn, expand, 0);
            adjustTouchDelegate(articleShareBtn, expand, 0);
        }

        /**
         * Grows the view's hit rectangle by vexpand above and below and by hexpand left and right,
         * narrowing each result to int. The delegate is installed only when the parent is a View;
         * a null or non-View parent is skipped, since isInstance returns false for both.
         */
        private void adjustTouchDelegate(View view, float vexpand, float hexpand) {
            if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,view,vexpand,hexpand});return;}
            if (view == null) {
                return;
            }
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.top -= vexpand;
            bounds.bottom += vexpand;
            bounds.left -= hexpand;
            bounds.right += hexpand;
            TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
            if (View.class.isInstance(view.getParent())) {
                ((View) view.getParent()).setTouchDelegate(touchDelegate);
            }
        }

    }

}
