/*
 * Poster picker grid on top of PinterestAdapter's image binding that reports a tapped URL to an
 * ItemClickListener and marks the selected poster with a check.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.app.Activity;
import android.view.View;

import com.taobao.movie.android.app.common.adapter.PinterestAdapter;
import com.taobao.movie.android.app.oscar.ui.film.widget.PinterestImageView;
import com.taobao.movie.android.trade.R;

public class PickPinterestAdapter extends PinterestAdapter {

    private ItemClickListener listener;
    private String selectedUrl = "";

    public PickPinterestAdapter(Activity context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder simpleViewHolder, int i) {
        super.onBindViewHolder(simpleViewHolder, i);

        // Only the first image can show the check, and only when its URL matches selectedUrl;
        // other bindings hide it so reused views lose a stale check.
        if (i == 0 && selectedUrl.equals(imageUrls.get(i))) {
            simpleViewHolder.pinterestImageView.setIndicatorImage(R.drawable.poster_checked);
            simpleViewHolder.pinterestImageView.setIndicatorImageVisibility(View.VISIBLE);
        } else {
            simpleViewHolder.pinterestImageView.setIndicatorImageVisibility(View.GONE);
        }
    }

    /**
     * Does not refresh; the adapter must be notified before the check moves.
     */
    public void setSelectedUrl(String selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof PinterestImageView) {
            // The tag must hold an Integer index into imageUrls; the click does nothing when no
            // listener is set.
            int index = (int) v.getTag();
            if (listener != null) {
                listener.onItemClick(imageUrls.get(index));
            }
        }

    }

    public interface ItemClickListener {
        void onItemClick(String url);
    }
}
