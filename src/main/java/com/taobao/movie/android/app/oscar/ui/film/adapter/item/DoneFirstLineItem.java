/*
 * Renders a header row for a watched-film list: a total film count, a tip line chosen from three
 * flags, and, when unrated films exist, a tappable link with an arrow that opens the watched list
 * filtered to unrated entries. The constructor fixes the viewer id, owner id and both display
 * flags, and setCounts replaces the two counts held in the shared DataHolder so that a later bind
 * shows the new numbers. onBindView reads every flag on each bind. onClick is registered on the
 * link and the arrow, and it navigates and reports a click event.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

import unnamed.BundleBuilder;

public class DoneFirstLineItem extends ComboItem<DoneFirstLineItem.DataHolder> implements View.OnClickListener {
    /**
     * Mutable pair of counts that the item reads and rewrites directly through its data field.
     */
    public static class DataHolder {
        private long count;
        private int uncommentCount;

        public DataHolder(long count, int uncommentCount) {
            this.count = count;
            this.uncommentCount = uncommentCount;
        }
    }

    private String userId;
    private String ownerId;
    private boolean showReviewedOnly;
    private boolean allReviewed;

    public DoneFirstLineItem(DataHolder data, String userId, String ownerId, boolean showReviewedOnly, boolean allReviewed) {
        super(data);
        this.userId = userId;
        this.ownerId = ownerId;
        this.showReviewedOnly = showReviewedOnly;
        this.allReviewed = allReviewed;
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        if (viewHolder==null){
            return;
        }
        Resources resources = viewHolder.itemView.getResources();
        TextView textView = (TextView) viewHolder.findViewById(R.id.wanted_film_num);
        TextView textTips = (TextView) viewHolder.findViewById(R.id.wanted_film_num_tip);
        if(null != textView && null != textTips){
            // allReviewed takes priority: the tip is hidden with INVISIBLE, which keeps its space,
            // and the count line uses the pending-review wording, e.g. count 3 gives "3部影片待评价".
            if (allReviewed) {
                textTips.setVisibility(View.INVISIBLE);
                textView.setText(data.count + "部影片待评价");
            } else {
                // The reviewed-only tip shows only when the viewer is the owner; a null or empty
                // userId never matches, so that case falls through to the next branch.
                if (showReviewedOnly &&
                        !TextUtils.isEmpty(userId) &&
                        userId.equals(ownerId)
                ) {
                    textTips.setText("（仅展示评过的电影，他人不会看到你的购票记录）");
                    textTips.setVisibility(View.VISIBLE);
                } else {
                    // Reached when reviewed-only is off, or when it is on but someone other than
                    // the owner is viewing; in the second case the tip is hidden.
                    if (!showReviewedOnly) {
                        textTips.setText("（购过票或写影评标记看过）");
                        textTips.setVisibility(View.VISIBLE);
                    } else {
                        textTips.setVisibility(View.INVISIBLE);
                    }
                }

                textView.setText("共" + data.count + "部");
            }

            TextView textView1 = (TextView) viewHolder.findViewById(R.id.uncomment_num);
            View arrowImg = viewHolder.findViewById(R.id.arrow);
            // The link and arrow appear only outside reviewed-only mode and only for a positive
            // unrated count; zero or a negative count hides both with GONE, which frees their
            // space.
            if (!showReviewedOnly) {
                if (data.uncommentCount > 0) {
                    // The count is formatted into the string resource, e.g. an uncommentCount of 2
                    // fills that resource's placeholder with 2.
                    textView1.setText(resources.getString(R.string.oscar_uncomment_num, data.uncommentCount));
                    textView1.setVisibility(View.VISIBLE);
                    arrowImg.setVisibility(View.VISIBLE);
                    textView1.setOnClickListener(this);
                    arrowImg.setOnClickListener(this);
                    // The display event fires on every bind that shows the link, and only when the
                    // host context is a BaseActivity.
                    Context context = viewHolder.itemView.getContext();
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).onUTButtonClick("UnCommentEnterDisplay");
                    }
                } else {
                    textView1.setVisibility(View.GONE);
                    arrowImg.setVisibility(View.GONE);
                }
            } else {
                textView1.setVisibility(View.GONE);
                arrowImg.setVisibility(View.GONE);
            }
        }

    }

    public long getFilmCount() {
        return data.count;
    }

    public int getUncommentCount() {
        return data.uncommentCount;
    }

    /**
     * Writes into the same DataHolder passed to the constructor; nothing is re-bound here, so the
     * view changes only on the next onBindView.
     */
    public void setCounts(long filmCount, int commentCount) {
        this.data.count = filmCount;
        this.data.uncommentCount = commentCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list_done_num_item;
    }

    @Override
    public void onClick(View v) {
        // Opens "watchedlist" with the "uncommentlist" flag set to true, using the clicked view's
        // context.
        Bundle bundle = BundleBuilder.create("uncommentlist", true);
        MovieNavigator.startPage(v.getContext(), "watchedlist", bundle);
        Context context = v.getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).onUTButtonClick("UnCommentEnterClick");
        }
    }
}
