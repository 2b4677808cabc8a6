/*
 * A tap opens the preview's host page through ActionUtils, keyed by the item's feedId.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.taobao.movie.android.live.business.common.VideoAppointmentItem;
import com.taobao.taolive.ui.component.AppointmentItemHolder;
import com.taobao.taolive.utils.ActionUtils;

/** A tap on a live preview opens the preview's page. */
public class AppointmentDetailClickListener implements View.OnClickListener {
    private final AppointmentItemHolder holder;
    private final VideoAppointmentItem item;

    public AppointmentDetailClickListener(AppointmentItemHolder holder, VideoAppointmentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only an Activity context is passed on, so a view whose context is not an Activity makes
        // the tap do nothing.
        if (v.getContext() instanceof Activity) {
            ActionUtils.openAppointmentHost((Activity) v.getContext(), item.feedId);
        }
    }
}
