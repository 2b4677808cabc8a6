/*
 * Builds view holders for registered CMS components: the layout id finds the component in
 * ComponentManager, and the component's class name is created by reflection.
 */
package com.taobao.movie.android.cms

import android.view.View
import android.view.ViewGroup
import com.taobao.movie.android.arch.recyclerview.BaseListAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder

open class BaseCMSAdapter : BaseListAdapter() {

    override fun onCreateHolder(view: View, parent: ViewGroup, layout: Int): BaseViewHolder? {
        ComponentManager.getComponentByLayout(layout)?.vhClass?.let { vhClassName ->
            return getViewHolder(vhClassName, view)
        }
        return null
    }

    private fun getViewHolder(className: String, parent: View): BaseViewHolder? {
        try {
            // The class needs a public constructor that takes one View; any failure is printed and
            // yields null.
            return Class.forName(className).getConstructor(View::class.java).newInstance(parent) as BaseViewHolder
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
