package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.utils.ScreenUtils;

/**
 * Spaces the reward rows; the last row gets room below it so the collect button does not cover it.
 */
final class RewardItemDecoration extends RecyclerView.ItemDecoration {
    private final NewcomerGiftDialog dialog;

    RewardItemDecoration(NewcomerGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last && dialog.hasCollectBtn() ? ScreenUtils.dpToPxInt(54) : ScreenUtils.dpToPxInt(8));
    }
}
