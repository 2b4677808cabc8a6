/*
 * One DialogInterface.OnClickListener type serves six dialogs. Each constructor fixes a kind from
 * 0 to 5 and stores, as Object, the two objects its dialog's callback needs. onClick switches on
 * kind, casts them back and calls that callback's static method with the dialog and the clicked
 * button index. The casts in each branch must agree with the parameter order of the constructor
 * that set that kind.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ProjectDetailDialogHelper;

import com.taobao.movie.android.app.home.activity.hktmainpage.HKTManager;
import com.taobao.movie.android.app.home.activity.hktmainpage.HKTRegionAlertListener;
import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;
import com.taobao.movie.android.app.seat.ui.PhoneCertModuleImpl;
import com.taobao.movie.android.app.ui.product.DMCouponsFragment;
import com.taobao.movie.android.app.ui.product.DMInvalidCouponsFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Set once per constructor, 0 to 5; the constructors are declared in kind order 2, 3, 4, 5, 0,
     * 1, not by value.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogClickHandler(EditorUserPhoneActivity editorUserPhoneActivity, String str) {
        this.kind = 2;
        this.target = editorUserPhoneActivity;
        this.argument = str;
    }

    /**
     * Kind 3 stores the seat model as target and the module as argument, and onClick passes them
     * in that order to PhoneCertModuleImpl.onCertDialogClick.
     */
    public DialogClickHandler(SeatPageMo seatPageMo, PhoneCertModuleImpl phoneCertModuleImpl) {
        this.kind = 3;
        this.target = seatPageMo;
        this.argument = phoneCertModuleImpl;
    }

    /**
     * Kinds 4 and 5 both take a BizCouponsMo and are told apart only by the fragment type in the
     * first parameter.
     */
    public DialogClickHandler(DMCouponsFragment dMCouponsFragment, BizCouponsMo bizCouponsMo) {
        this.kind = 4;
        this.target = dMCouponsFragment;
        this.argument = bizCouponsMo;
    }

    public DialogClickHandler(DMInvalidCouponsFragment dMInvalidCouponsFragment, BizCouponsMo bizCouponsMo) {
        this.kind = 5;
        this.target = dMInvalidCouponsFragment;
        this.argument = bizCouponsMo;
    }

    public DialogClickHandler(ProjectDetailDialogHelper dialogHelper, String str) {
        this.kind = 0;
        this.target = dialogHelper;
        this.argument = str;
    }

    public DialogClickHandler(HKTRegionAlertListener hKTRegionAlertListener, BaseActivity baseActivity) {
        this.kind = 1;
        this.target = hKTRegionAlertListener;
        this.argument = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i reaches every callback unchanged; only kind decides which branch runs
        // and which casts apply.
        switch (this.kind) {
            case 0:
                ProjectDetailDialogHelper.onDialogClick((ProjectDetailDialogHelper) this.target, (String) this.argument, dialogInterface, i);
                return;
            case 1:
                HKTManager.onRegionAlertClick((HKTRegionAlertListener) this.target, (BaseActivity) this.argument, dialogInterface, i);
                return;
            case 2:
                EditorUserPhoneActivity.onPhoneDialogClick((EditorUserPhoneActivity) this.target, (String) this.argument, dialogInterface, i);
                return;
            case 3:
                PhoneCertModuleImpl.onCertDialogClick((SeatPageMo) this.target, (PhoneCertModuleImpl) this.argument, dialogInterface, i);
                return;
            case 4:
                DMCouponsFragment.onCouponDialogClick((DMCouponsFragment) this.target, (BizCouponsMo) this.argument, dialogInterface, i);
                return;
            // Reached by kind 5, the only constructor value above 4; target is cast to
            // DMInvalidCouponsFragment without a type check.
            default:
                DMInvalidCouponsFragment.onCouponDialogClick((DMInvalidCouponsFragment) this.target, (BizCouponsMo) this.argument, dialogInterface, i);
                return;
        }
    }
}
