/*
 * Routes a dialog dismissal to one of five kinds of owner through a single listener class. Each
 * constructor stores its owner in target and records which kind it is in type. onDismiss switches
 * on type, casts target back and passes it, with the dialog, to that owner's static handler. Both
 * fields are final, so one instance always serves the same owner.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.home.popup.util.PerformCommentHelper;
import com.taobao.movie.android.app.home.popup.util.PerformCommentHelper$showEvaluateDialog$2;
import com.taobao.movie.android.app.order.ui.dialog.PayOptionListBottomSheet;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityNewHomeFragment;
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;

    public final Object target;

    public DismissListener(PicBaseDialog target) {
        this.type = 0;
        this.target = target;
    }

    public DismissListener(PerformCommentHelper target) {
        this.type = 1;
        this.target = target;
    }
    public DismissListener(PayOptionListBottomSheet target) {
        this.type = 2;
        this.target = target;
    }
    public DismissListener(CommunityNewHomeFragment target) {
        this.type = 3;
        this.target = target;
    }
    public DismissListener(SelectSeatFragment target) {
        this.type = 4;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Each cast matches only because type is set solely by the constructor that takes that
        // class.
        switch (this.type) {
            case 0:
                PicBaseDialog.handleDismiss((PicBaseDialog)target, dialog);
                break;
            case 1:
                PerformCommentHelper$showEvaluateDialog$2.a((PerformCommentHelper)target, dialog);
                break;
            case 2:
                PayOptionListBottomSheet.b((PayOptionListBottomSheet)target, dialog);
                break;
            case 3:
                CommunityNewHomeFragment.e((CommunityNewHomeFragment)target, dialog);
                break;
            // Type 4 is handled by this default branch.
            default:
                SelectSeatFragment.g((SelectSeatFragment)target, dialog);
                break;
        }
    }
}
