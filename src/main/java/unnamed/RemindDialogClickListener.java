/*
 * Dialog button handler that calls PushSwitchUtil.enablePush and then asks the oscar service to
 * change the show's remind status. It passes a RemindListener built from the fragment's owner
 * activity, the chosen status and the notify flag.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcommentDetailMyCommentItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import pnf.this_.object.does.not.Exist;

public class RemindDialogClickListener implements DialogInterface.OnClickListener {
    final UpcommentDetailMyCommentItem item;
    final boolean notify;
    final int remindStatus;
    final String remindTarget;

    public RemindDialogClickListener(UpcommentDetailMyCommentItem upcommentDetailMyCommentItem, int remindStatus2, String remindTarget2, boolean notify2) {
        this.item = upcommentDetailMyCommentItem;
        this.remindStatus = remindStatus2;
        this.remindTarget = remindTarget2;
        this.notify = notify2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        PushSwitchUtil.enablePush();
        // The fragment's hashCode goes in as the first argument, and the show id comes from
        // casting the item data to ShowMo. Status and target are passed through unchanged.
        UpcommentDetailMyCommentItem.getOscarService(this.item).changeRemindStatus(UpcommentDetailMyCommentItem.getFragment(this.item).hashCode(), ((ShowMo) UpcommentDetailMyCommentItem.getItemData(this.item)).id, this.remindStatus, this.remindTarget, this.item.new RemindListener(UpcommentDetailMyCommentItem.getFragment(this.item).getOwnerActivity(), this.remindStatus, this.notify));
    }
}
