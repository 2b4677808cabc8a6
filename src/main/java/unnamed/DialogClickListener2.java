/*
 * Funnels dialog button clicks from seven unrelated screens into static handlers, keeping the one
 * object each handler needs in an untyped target field. Each constructor overload accepts one
 * target class and records a matching type code. The overload picked at creation therefore decides
 * which handler onClick calls and which cast it applies, while the dialog and the pressed button
 * index pass straight through.
 */
package unnamed;

import android.content.DialogInterface;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import cn.ixtanix.commonbusiness.vipexchange.VIPCreditExchangePopFragment;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ProjectRealNameOrPandemicHelper;
import cn.ixtanix.uikit.copy.dialog.DMDialog;

import com.alibaba.pictures.bricks.component.venue.basicinfo.VenueFansManager;
import com.alibaba.pictures.bricks.view.BricksThemeDialog;
import com.taobao.movie.android.app.home.MovieUIConfirm;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityNewHomeFragment;
import com.taobao.movie.android.common.h5windvane.plugin.MovieCalendarPlugin;
import com.taobao.update.adapter.UserAction;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Holds whichever object its constructor received; its runtime class matches the cast that
     * onClick uses for the stored type.
     */
    public final Object target;

    /**
     * The only overload with type 6, which onClick handles in its default branch.
     */
    public DialogClickListener2(WVCallBackContext target) {
        type = 6;
        this.target = target;
    }

    public DialogClickListener2(VIPCreditExchangePopFragment target) {
        type = 0;
        this.target = target;
    }

    public DialogClickListener2(ProjectRealNameOrPandemicHelper target) {
        type = 2;
        this.target = target;
    }

    public DialogClickListener2(DMDialog target) {
        type = 3;
        this.target = target;
    }

    /**
     * A BricksThemeDialog target gets type 1, which routes to a VIPCreditExchangePopFragment
     * handler rather than a handler on the dialog's own class.
     */
    public DialogClickListener2(BricksThemeDialog target) {
        type = 1;
        this.target = target;
    }

    public DialogClickListener2(CommunityNewHomeFragment target) {
        type = 5;
        this.target = target;
    }

    public DialogClickListener2(UserAction target) {
        type = 4;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Cases 0 to 5 match the types set by the other overloads; type 6 falls to the default and
        // reaches MovieCalendarPlugin with the WVCallBackContext cast.
        switch (type) {
            case 0:
                VIPCreditExchangePopFragment.onExchangeDialogClick((VIPCreditExchangePopFragment) target, dialogInterface, which);
                return;
            case 1:
                VIPCreditExchangePopFragment.onThemeDialogClick((BricksThemeDialog) target, dialogInterface, which);
                return;
            case 2:
                ProjectRealNameOrPandemicHelper.onPandemicDialogClick((ProjectRealNameOrPandemicHelper) target, dialogInterface, which);
                return;
            case 3:
                VenueFansManager.onFansDialogClick((DMDialog) target, dialogInterface, which);
                return;
            case 4:
                MovieUIConfirm.onUserActionClick((UserAction) target, dialogInterface, which);
                return;
            case 5:
                CommunityNewHomeFragment.onJoinPromotionDialogClick((CommunityNewHomeFragment) target, dialogInterface, which);
                return;
            default:
                MovieCalendarPlugin.onCalendarDialogClick((WVCallBackContext) target, dialogInterface, which);
                return;
        }
    }
}
