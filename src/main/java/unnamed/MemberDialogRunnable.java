/*
 * Carries the member dialog's fields until it runs, then copies them into a new MemberDialogModel
 * and starts MemberDialogActivity from the current top activity. MemberTipsHelper.showMemberDialog
 * posts it to the main thread after a delay, so every value is fixed at posting time while the
 * activity is looked up only when it runs.
 */
package unnamed;

import android.app.Activity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.taobao.movie.android.common.memberdialog.MemberDialogActivity;
import com.taobao.movie.android.common.memberdialog.MemberDialogModel;

final class MemberDialogRunnable implements Runnable {

    final String userName;
    final String firstImage;
    final String firstDesc;
    final String secondImage;
    final String secondDesc;
    final String buttonValue;
    final String levelName;
    final int levelCode;
    final String descUrl;

    /**
     * The parameter order differs from showMemberDialog: levelName and levelCode come after
     * buttonValue here, so callers must match this order.
     */
    MemberDialogRunnable(String userName, String firstImage, String firstDesc, String secondImage, String secondDesc,
                         String buttonValue, String levelName, int levelCode, String descUrl) {

        this.userName = userName;
        this.firstImage = firstImage;
        this.firstDesc = firstDesc;
        this.secondImage = secondImage;
        this.secondDesc = secondDesc;
        this.buttonValue = buttonValue;
        this.levelName = levelName;
        this.levelCode = levelCode;
        this.descUrl = descUrl;
    }

    public void run() {

        // The top activity is read when the runnable runs, not when it was posted; if none is
        // available, no dialog is shown and the fields are dropped.
        Activity activity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        if (activity != null) {
            MemberDialogModel model = new MemberDialogModel();
            model.userName = userName;
            model.firstImage = firstImage;
            model.firstDesc = firstDesc;
            model.secondImage = secondImage;
            model.secondDesc = secondDesc;
            model.buttonValue = buttonValue;
            model.levelName = levelName;
            model.levelCode = levelCode;
            model.descUrl = descUrl;

            MemberDialogActivity.start(activity, model);
        }
    }
}
