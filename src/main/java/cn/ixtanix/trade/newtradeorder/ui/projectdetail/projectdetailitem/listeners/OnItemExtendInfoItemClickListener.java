package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.IRichTextManager;

/** Serves the rich-text rows of the project detail page and hears taps on their images. */
public interface OnItemExtendInfoItemClickListener {

    /** The manager of the given rich-text section, or null when there is none. */
    IRichTextManager getRichTextManager(int richType);

    /**
     * An image inside a rich-text section was tapped.
     *
     * @param imageIndex the image's index within the section
     * @param url the image url
     */
    void onExtendInfoImageItemClick(View view, int richType, int imageIndex, String url);
}
