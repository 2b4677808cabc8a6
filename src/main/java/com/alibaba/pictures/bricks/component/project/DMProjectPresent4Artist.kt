/*
 * Starts project cards at ARTIST_PAGE through its own page-type field. Base init then uses the
 * artist poster size and backgrounds, unless a matched fragment class resets the type.
 */
package com.alibaba.pictures.bricks.component.project

import android.view.View
import com.youku.arch.v3.event.EventHandler

class DMProjectPresent4Artist(mClassName: String, vClassName: String, view: View?, eventHandler: EventHandler, parentPath: String?) : DMProjectPresent(mClassName, vClassName, view, eventHandler, parentPath) {
    private var pageType: DMProjectViewPageType = DMProjectViewPageType.ARTIST_PAGE

    override fun getPageType(): DMProjectViewPageType {
        return pageType
    }

    override fun setPageType(pageType: DMProjectViewPageType) {
        this.pageType = pageType
    }
}
