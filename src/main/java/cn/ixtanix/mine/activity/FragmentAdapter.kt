/*
 * Supplies a ViewPager with one page per TabItem, in list order, taking each page's fragment and
 * title from that item. Every method first asks InstrumentAPI whether the shared static surgeon
 * supports the method's key. If it does, the method returns the dispatched result cast to its own
 * type, and the list is not read.
 */
package cn.ixtanix.mine.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.TabItem

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page's fragment reaches RESUMED,
 * and the other pages stay at most STARTED.
 */
class FragmentAdapter(
    fm: FragmentManager,
    private val list: List<TabItem>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any?>(this)
            ) as Int
        }
        // An empty list gives zero pages.
        return this.list.size
    }

    override fun getItem(position: Int): Fragment {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, position)) as Fragment
        }
        // Returns the instance held by the TabItem rather than a new one. A position outside the
        // list throws IndexOutOfBoundsException.
        return this.list[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, position)) as CharSequence
        }
        return this.list[position].title
    }

    @Suppress("UNCHECKED_CAST")
    fun getItems(): List<TabItem> {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as List<TabItem>
        }
        return list
    }

    companion object {
        // Hot-patch hook, set at runtime by the patching framework
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
