/*
 * Extends GenericHeaderView with an optional image view looked up by the title_right_image id. The
 * image is shown and filled from a URL, or hidden when no URL is given.
 */
package com.taobao.movie.android.onearch.component.header.v2

import android.view.View
import android.widget.ImageView
import com.velnotor.onearch.adapter.component.header.GenericHeaderView
import com.bumptech.glide.Glide
import com.taobao.movie.android.component.R

class HeaderView(view: View) : GenericHeaderView(view)  {
    private val titleRightImage: ImageView?

    init {
        // Null when the layout has no title_right_image view, and then renderTitleRightImage does
        // nothing at all.
        titleRightImage = view.findViewById(R.id.title_right_image)
    }

    override fun renderTitleRightImage(url: String?) {
        var urlEmpty = true
        if (titleRightImage != null) {
            if (url != null) {
                if (url.isNotEmpty()) {
                    urlEmpty = false
                }
            }
            // A null or empty URL hides the image with GONE, so it takes no space. Otherwise the
            // image is made visible and Glide loads the URL with the view's context.
            if (urlEmpty) {
                titleRightImage.setVisibility(View.GONE)
            } else {
                titleRightImage.setVisibility(View.VISIBLE)
                Glide.with(view.context).load(url).into(titleRightImage)
            }
        }
    }
}
