/*
 * Pairs a tab title with the Fragment shown under it. Both are fixed at construction and read
 * through two getters. Each getter first offers its call to the hot-patch hook under its own key
 * ("1" for the title, "2" for the fragment), and returns the hook's result when the hook supports
 * that key.
 */
package cn.ixtanix.mine.activity

import androidx.fragment.app.Fragment
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class FragmentInfo {
    private val tabTitle: String
    private val fragment: Fragment

    constructor(tabTitle: String, fragment: Fragment) {
        this.tabTitle = tabTitle
        this.fragment = fragment
    }

    fun getFragment(): Fragment {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Fragment
        } else {
            fragment
        }
    }

    fun getTabTitle(): String {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
        } else tabTitle
    }

    companion object {
        // Hot-patch hook; when set, calls are dispatched through it.
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
