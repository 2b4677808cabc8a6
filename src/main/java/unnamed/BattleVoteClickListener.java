/*
 * Click listener bound to one BattleVoteView that forwards each click, with the clicked view, to
 * the vote view's agree or disagree handler, chosen by the type fixed at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.commonui.battle.BattleVoteView;

public final class BattleVoteClickListener implements View.OnClickListener {
    public final int type;

    public final BattleVoteView voteView;

    public BattleVoteClickListener(BattleVoteView battleVoteView, int i) {
        this.type = i;
        this.voteView = battleVoteView;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 means agree. Any other value, not only 1, means disagree.
        if (this.type != 0) {
            BattleVoteView.onDisagreeClick(this.voteView, view);
        } else {
            BattleVoteView.onAgreeClick(this.voteView, view);
        }
    }
}
