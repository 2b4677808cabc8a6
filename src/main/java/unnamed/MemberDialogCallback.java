/*
 * Handles the member dialog's two buttons. Both close the activity; confirm first opens the
 * model's description URL, if there is one, under a member-centre title and reports a click event
 * named after the level.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.text.TextUtils;

import com.taobao.movie.android.common.memberdialog.MemberDialogActivity;
import com.taobao.movie.android.common.memberdialog.MemberDialogView;

public class MemberDialogCallback implements MemberDialogView.ButtonListener{

    final MemberDialogActivity activity;


    public MemberDialogCallback(MemberDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {

        // A null or empty URL skips both the navigation and the click event.
        if (!TextUtils.isEmpty(MemberDialogActivity.getModel(this.activity).descUrl))
        {
            MovieNavigator.handleUrlWithTitleFlag(this.activity, MemberDialogActivity.getModel(this.activity).descUrl, "会员中心", false);
            activity.onUTButtonClick(MemberDialogActivity.getModel(activity).levelName + "_more_button_click");
        }
        // Finishing runs whether or not the URL was opened.
        this.activity.finish();
    }

    @Override
    public void onCancel()
    {

        this.activity.finish();
    }
}
