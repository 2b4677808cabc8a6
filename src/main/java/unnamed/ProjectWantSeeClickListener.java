/*
 * Dialog click listener that routes each button press to one of four static handlers, chosen by
 * mode. Each handler receives the stored target and id along with the dialog and the which-button
 * value.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectWantSeeHelper;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ProjectDetailDialogHelper;

public final class ProjectWantSeeClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Typed as Object so it can hold either helper type; each branch casts it to the type its
     * handler expects.
     */
    public final Object target;
    public final long id;

    /**
     * Sets mode to 3, which reaches the default branch and calls onWantSeeDialogClick.
     */
    public ProjectWantSeeClickListener(ProjectWantSeeHelper projectWantSeeHelper, long id) {
        this.mode = 3;
        this.target = projectWantSeeHelper;
        this.id = id;
    }

    /**
     * With this constructor, mode must be 0, 1 or 2. Any other value reaches the default branch,
     * whose cast to ProjectWantSeeHelper throws ClassCastException.
     */
    public ProjectWantSeeClickListener(ProjectDetailDialogHelper helper, long id, int mode) {
        this.mode = mode;
        this.target = helper;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                ProjectDetailDialogHelper.onFirstDialogButtonClick((ProjectDetailDialogHelper) this.target, this.id, dialogInterface, which);
                return;
            case 1:
                ProjectDetailDialogHelper.onSecondDialogButtonClick((ProjectDetailDialogHelper) this.target, this.id, dialogInterface, which);
                return;
            case 2:
                ProjectDetailDialogHelper.onThirdDialogButtonClick((ProjectDetailDialogHelper) this.target, this.id, dialogInterface, which);
                return;
            default:
                ProjectWantSeeHelper.onWantSeeDialogClick((ProjectWantSeeHelper) this.target, this.id, dialogInterface, which);
                return;
        }
    }
}
