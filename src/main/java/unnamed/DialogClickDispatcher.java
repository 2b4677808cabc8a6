/*
 * A single DialogInterface click listener that stands in for six different handlers. Each
 * constructor records the kind of target it was given as a type code from 0 to 5. onClick switches
 * on that code and passes the target, the dialog and the clicked button index to the matching
 * static handler. Code and target are final and set together, so each instance always routes to
 * the same handler with a target of the expected class.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ixtanix.commonbusiness.vipexchange.VIPCreditExchangePopFragment;

import com.alibaba.pictures.bricks.view.BricksThemeDialog;
import com.taobao.movie.android.app.home.MovieUIConfirm;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityNewHomeFragment;
import com.taobao.update.adapter.UserAction;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    /**
     * Selects the handler in onClick: 0 VIP fragment, 1 theme dialog, 2 project detail view, 3
     * DamaiDialog, 4 UserAction, 5 community fragment.
     */
    public final int type;
    public final Object target;

    public DialogClickDispatcher(DamaiDialog damaidialog) {
        type = 3;
        target = damaidialog;
    }

    public DialogClickDispatcher(VIPCreditExchangePopFragment vipcreditexchangepopfragment) {
        type = 0;
        target = vipcreditexchangepopfragment;
    }

    public DialogClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ProjectDetailDialogView detailView) {
        type = 2;
        target = detailView;
    }

    public DialogClickDispatcher(BricksThemeDialog bricksthemedialog) {
        type = 1;
        target = bricksthemedialog;
    }

    public DialogClickDispatcher(CommunityNewHomeFragment communitynewhomefragment) {
        type = 5;
        target = communitynewhomefragment;
    }

    public DialogClickDispatcher(UserAction useraction) {
        type = 4;
        target = useraction;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        switch (type) {
            case 0:
                VIPCreditExchangePopFragment.onPermissionSettingsConfirm((VIPCreditExchangePopFragment) target, dialoginterface, i);
                return;
            case 1:
                // A theme-dialog target is handed to a static method on
                // VIPCreditExchangePopFragment rather than on the dialog's own class.
                VIPCreditExchangePopFragment.onExchangeDialogCancel((BricksThemeDialog) target, dialoginterface, i);
                return;
            case 2:
                cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ProjectDetailDialogView.onDialogClick(
                        (cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ProjectDetailDialogView) target,
                        dialoginterface, i);
                return;
            case 3:
                FollowManager.dismissDialog((DamaiDialog) target, dialoginterface, i);
                return;
            case 4:
                MovieUIConfirm.onCancelClick((UserAction) target, dialoginterface, i);
                return;
            // Code 5 has no case of its own and is reached through default, which also catches any
            // code outside 0 to 4.
            default:
                CommunityNewHomeFragment.showJoinAiyiConfirmClick((CommunityNewHomeFragment) target, dialoginterface, i);
                return;
        }
    }
}
