/*
 * Maps a numeric view type to a holder, inflating the matching layout into the given parent and
 * passing the host activity through.
 */
package com.taobao.taolive.ui.component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taobao.taolive.R;

public class ViewHolderFactory {

    /**
     * Any type other than the three listed returns null.
     */
    public static BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType, Activity hostActivity){
        BaseViewHolder itemViewHolder = null;
        switch (viewType){
            case 1004:
                // attachToRoot is false so the parent only supplies layout parameters and
                // RecyclerView adds the view itself.
                itemViewHolder = new VideoAppointmentItemHolder(LayoutInflater.from(context).inflate(R.layout.taolive_video_list_appointment_item, parent, false),hostActivity);
                break;
            case 1005:
                itemViewHolder = new VideoMyAppointmentItemHolder(LayoutInflater.from(context).inflate(R.layout.taolive_video_list_my_appointment_item, parent, false),hostActivity);
                break;
            case 1006:
                itemViewHolder = new AnchorInfoHistoryVideoHolder(LayoutInflater.from(context).inflate(R.layout.taolive_anchor_video_history_item, parent, false),hostActivity);
                break;
        }
        return itemViewHolder;
    }
}
