/*
 * Routes clicks in the lottery dialog to one of three static handlers on the fragment, chosen by
 * the type fixed at construction. Type 0 goes to onCloseClick, type 1 to onLuckyDrawClick, and any
 * other value to onNormalDrawClick.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.schedule.widget.LotteryDialogFragment;

public final class LotteryDialogClickListener implements View.OnClickListener {
    public final int type;
    public final LotteryDialogFragment fragment;

    public LotteryDialogClickListener(LotteryDialogFragment lotteryDialogFragment, int i) {
        this.type = i;
        this.fragment = lotteryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LotteryDialogFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                LotteryDialogFragment.onLuckyDrawClick(this.fragment, view);
                return;
            default:
                LotteryDialogFragment.onNormalDrawClick(this.fragment, view);
                return;
        }
    }
}
