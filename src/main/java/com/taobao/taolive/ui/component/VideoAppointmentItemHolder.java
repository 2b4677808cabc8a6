/*
 * Shows up to three appointment entries and an optional "more" link in one list row. Three
 * AppointmentItemHolder instances wrap fixed child views found once in the constructor. bindData
 * hides everything, then reveals as many children as the result list fills, in order, and passes
 * each its item. Pause and resume of bitmap loading are forwarded to all three children, whether
 * or not they are visible.
 */
package com.taobao.taolive.ui.component;

import android.app.Activity;
import android.view.View;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.R;
import com.taobao.movie.android.live.business.common.TypedObject;
import com.taobao.taolive.business.common.VideoAppointmentDataObject;
import com.taobao.taolive.utils.ActionUtils;
import com.taobao.taolive.utils.TrackUtils;

public class VideoAppointmentItemHolder extends BaseViewHolder {

    private View moreView;
    private AppointmentItemHolder firstAppointmentHolder;
    private AppointmentItemHolder secondAppointmentHolder;
    private AppointmentItemHolder thirdAppointmentHolder;

    public VideoAppointmentItemHolder(View itemView,Activity hostActivity) {
        super(itemView, hostActivity);
        // These lookups run once per inflated row, so the three child holders are reused for every
        // later bind of this view.
        moreView = itemView.findViewById(R.id.taolive_videolist_more_appointment);
        firstAppointmentHolder = new AppointmentItemHolder(itemView.findViewById(R.id.taolive_video_list_appointment_01),hostActivity);
        secondAppointmentHolder = new AppointmentItemHolder(itemView.findViewById(R.id.taolive_video_list_appointment_02),hostActivity);
        thirdAppointmentHolder = new AppointmentItemHolder(itemView.findViewById(R.id.taolive_video_list_appointment_03),hostActivity);
    }

    @Override
    public void bindData(TypedObject object) {
        // Rows are recycled, so everything is hidden first; otherwise a row that once showed three
        // entries would keep stale entries after binding a shorter list.
        moreView.setVisibility(View.GONE);
        firstAppointmentHolder.setVisibility(View.GONE);
        secondAppointmentHolder.setVisibility(View.GONE);
        thirdAppointmentHolder.setVisibility(View.GONE);
        // Any other TypedObject, or null, leaves the row fully hidden.
        if(object!=null && object instanceof VideoAppointmentDataObject){
            final VideoAppointmentDataObject dataObject = (VideoAppointmentDataObject) object;
            if(dataObject.result!=null ){
                // Children fill by position: a result of size 2 shows the first and second
                // entries, keeps the third hidden, and hides the "more" link.
                if(dataObject.result.size()>0) {
                    firstAppointmentHolder.setVisibility(View.VISIBLE);
                    firstAppointmentHolder.bindData(dataObject.result.get(0));
                }
                if (dataObject.result.size() >1) {
                    secondAppointmentHolder.setVisibility(View.VISIBLE);
                    secondAppointmentHolder.bindData(dataObject.result.get(1));
                }
                if (dataObject.result.size() >2) {
                    thirdAppointmentHolder.setVisibility(View.VISIBLE);
                    thirdAppointmentHolder.bindData(dataObject.result.get(2));
                }
                // Same threshold as the third entry, so the "more" link appears only when all
                // three slots are filled; larger lists still show just the first three items.
                if(dataObject.result.size()>=3){
                    moreView.setVisibility(View.VISIBLE);
                    // A new listener replaces any earlier one on each bind; when fewer than three
                    // items arrive, the old listener stays attached but its view is hidden.
                    moreView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionUtils.openPrelist(mHostActivity);
                            TBS.Adv.ctrlClicked(CT.Button, TrackUtils.moreRemind);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void resumeBmpLoading() {
        firstAppointmentHolder.resumeBmpLoading();
        secondAppointmentHolder.resumeBmpLoading();
        thirdAppointmentHolder.resumeBmpLoading();
    }

    @Override
    public void pauseBmpLoading() {
        firstAppointmentHolder.pauseBmpLoading();
        secondAppointmentHolder.pauseBmpLoading();
        thirdAppointmentHolder.pauseBmpLoading();
    }
}
