package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners;

import android.view.View;

/** Told when the discussion entry of the project detail page is tapped. */
public interface OnDiscussionClickListener {

    void onDiscussionClick(View view);
}
