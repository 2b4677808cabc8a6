/*
 * Feeds a fixed, prebuilt list of fragments to ViewPager2. The page count is the list size, and
 * each page is the fragment at that index. Either method is handed to the surgeon when
 * InstrumentAPI supports key "3" or "4".
 */
package com.alibaba.pictures.bricks.album.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.pictures.bricks.base.PicturesBaseFragment
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class AlbumTabAdapter(fragmentActivity: FragmentActivity, private val fragments: List<PicturesBaseFragment>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Int
        } else fragments.size
    }

    /**
     * Returns the instance already in the list rather than creating one, and an out-of-range
     * position throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, position)) as PicturesBaseFragment
        } else fragments[position]
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
