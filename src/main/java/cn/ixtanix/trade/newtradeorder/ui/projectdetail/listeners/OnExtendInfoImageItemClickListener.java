package cn.ixtanix.trade.newtradeorder.ui.projectdetail.listeners;

import android.view.View;

import unnamed.ProjectExtendInfoHelper;

/** Serves the extend-info rows of the booking-register page and hears taps on their images. */
public interface OnExtendInfoImageItemClickListener {

    /**
     * An image of the extend info was tapped.
     *
     * @param imageIndex the image's index among the section's images
     * @param url the image url
     */
    void onExtendInfoImageItemClick(View view, int imageIndex, String url);

    /** The helper that knows the type of each row, or null before the data is loaded. */
    ProjectExtendInfoHelper getProjectExtendInfoManager();
}
