/*
 * A single click-listener class that serves four RankListFragment actions, choosing among them by
 * the type passed at construction and passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.rank.RankListFragment;

public final class RankListClickListener implements View.OnClickListener {
    public final RankListFragment fragment;
    public final int type;

    public RankListClickListener(RankListFragment rankListFragment, int i) {
        this.type = i;
        this.fragment = rankListFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 shares, 1 marks wanna-see and 2 goes back. Any other value, including negatives, opens
        // more ranks.
        switch (this.type) {
            case 0:
                RankListFragment.onShareClicked(this.fragment, view);
                return;
            case 1:
                RankListFragment.onWannaSeeClicked(this.fragment, view);
                return;
            case 2:
                RankListFragment.onBackClicked(this.fragment, view);
                return;
            default:
                RankListFragment.onMoreRankClicked(this.fragment, view);
                return;
        }
    }
}
