/*
 * Binds one VideoAppointmentItem to a row: a formatted appointment time plus a button that opens
 * the host view for that item's feed.
 */
package com.taobao.taolive.ui.component;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taobao.taolive.R;
import com.taobao.movie.android.live.business.common.TypedObject;
import com.taobao.movie.android.live.business.common.VideoAppointmentItem;
import com.taobao.taolive.utils.ActionUtils;
import com.taobao.taolive.utils.StringUtil;

public class VideoMyAppointmentItemHolder extends BaseViewHolder {

    private TextView timeView;
    private TextView startLiveView;

    public VideoMyAppointmentItemHolder(View itemView,Activity hostActivity) {
        super(itemView, hostActivity);
        timeView = itemView.findViewById(R.id.taolive_appointment_item_time);
        startLiveView = itemView.findViewById(R.id.taolive_appointment_item_startlive);
    }

    @Override
    public void bindData(TypedObject object) {
        // A null or non-VideoAppointmentItem object changes nothing, so the row keeps whatever
        // text and listener it had before.
        if(object!=null && object instanceof VideoAppointmentItem){
            final VideoAppointmentItem item = (VideoAppointmentItem)object;
            timeView.setText(StringUtil.formatPreviewDate(item.appointmentTime));
            // The listener captures this item, so after rebinding, a click uses the latest item's
            // feedId.
            startLiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionUtils.openAppointmentHost(mHostActivity,item.feedId);
                }
            });
        }
    }

    /**
     * The row loads no bitmaps, so there is nothing to resume or pause.
     */
    @Override
    public void resumeBmpLoading() {

    }

    @Override
    public void pauseBmpLoading() {

    }
}
