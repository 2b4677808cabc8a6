/*
 * Builds banner item views. getViewType sorts items into NestedBannerBean kinds and others.
 * getView inflates a view when none is passed in and binds the bean through a
 * NestedBannerViewHolder, which gets the listener.
 */
package com.alibaba.pictures.bricks.component.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.NestedBannerBean
import com.alibaba.pictures.bricks.view.BannerViewBinder
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy

class NestedBannerViewBinder(private val mListener: OnBannerListener) : BannerViewBinder {

    override fun getViewType(item: Any?): Int {
        // Returns 2 for a super-frame NestedBannerBean and 1 for any other NestedBannerBean. It
        // returns -1 for a null or non-bean item; for example, a bean with isSuperFrameBanner
        // false gives 1.
        val isSuperFrame = if (item is NestedBannerBean) {
            item!!.isSuperFrameBanner
        } else {
            false
        }
        var type = if (isSuperFrame) 2 else {
            1
        }
        return if (item is NestedBannerBean) {
            type
        } else {
            -1
        }
    }

    override fun getView(viewType: Int, position: Int, item: Any?, v: View?, container: ViewGroup): View {
        var convertView = v
        // Falls back to the app context when the container has none.
        val context: Context = container.context ?: AppInfoProviderProxy.getAppContext()
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(R.layout.bricks_nested_banner_item_super_frame, container, false)
        }
        // The item must be a NestedBannerBean; any other item throws ClassCastException here.
        val bannerBean = item as NestedBannerBean
        // A holder already in the view's tag is reused; otherwise a new holder is made for this
        // view.
        var holder = convertView!!.tag
        if (holder is NestedBannerViewHolder) {
        } else {
            holder = NestedBannerViewHolder(convertView, mListener)
        }
        holder.bindView(bannerBean, position)
        return convertView;
    }
}
