/*
 * One listener class serves the four clickable parts of the want-see and score card. Each part
 * gets its own instance with a fixed index. onClick forwards the holder and the clicked view to
 * the matching static handler on the holder's companion.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorWantSeeAndScore;

/**
 * The clicks of the want-see and score card; which, fixed by the constructor, picks the target:
 * 0 rank list, 1 score tip, 2 score detail, 3 comment flipper.
 */
public final class ClickDispatchListener implements View.OnClickListener {

    private final VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder holder;
    private final int which;

    public ClickDispatchListener(VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder holder, int which) {
        this.holder = holder;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // Any index other than 0, 1 or 2 goes to the comment handler, so 3 and any out-of-range
        // value behave the same.
        switch (which) {
            case 0:
                VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder.Companion.forwardRankListClick(holder, view);
                // Each case returns, so control never falls through into the next handler.
                return;
            case 1:
                VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder.Companion.forwardScoreTipClick(holder, view);
                return;
            case 2:
                VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder.Companion.forwardScoreDetailClick(holder, view);
                return;
            default:
                VhCreatorWantSeeAndScore.WantSeeAndScoreViewHolder.Companion.forwardCommentClick(holder, view);
        }
    }
}
