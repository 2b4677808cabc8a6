/*
 * Acts as the community tab's container, holding a single CommunityNewHomeFragment child in
 * frag_content, which it reuses if the fragment manager already has one and adds otherwise. That
 * child becomes mSelectFragment, which getVisibleFragment reports and which receives forwarded
 * double-click and page-select calls. The status bar is set in its non-default mode on create and
 * again each time the fragment is unhidden.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.component.PageSelectable
import com.taobao.movie.android.commonui.utils.StatusBarUtils
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer
import com.taobao.movie.android.home.R

class CommunityDelegateFragment : BaseFragment(), PageSelectable, IFragmentContainer {
    /**
     * Null until onViewCreated runs, and afterwards always the CommunityNewHomeFragment child.
     */
    private var mSelectFragment: BaseFragment? = null

    /**
     * Reading it before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mCommunityNewHomeFragment : CommunityNewHomeFragment

    private var mCommunityTabsFragment : CommunityTabsFragment ? = null

    private var mIsCommnutitTabSelect :Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val layoutId: Int
        layoutId = R.layout.community_delegate_frag
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        val view: View = inflater.inflate(layoutId, null)
        mIsCommnutitTabSelect = true
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new child is added only when none is already kept in the container; commitAllowingStateLoss lets this
        // run even after state is saved, at the risk of the transaction being lost on restore.
        val existing = childFragmentManager.findFragmentById(R.id.frag_content)
        // Reusing the restored child keeps a second instance from being stacked into the same
        // container after recreation.
        if (existing is CommunityNewHomeFragment) {
            mCommunityNewHomeFragment = existing
            mSelectFragment = existing
            return
        }
        mCommunityNewHomeFragment = CommunityNewHomeFragment()
        mSelectFragment = mCommunityNewHomeFragment
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.frag_content, mSelectFragment!!).commitAllowingStateLoss()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setStatusBar(this, false)
        }
    }

    /**
     * 双击tab
     */
    fun doDoubleClick() {
        // Dispatch is by runtime type; a null child or one of another type is ignored.
        val fragment: Fragment? = visibleFragment
        if (fragment is CommunityTabsFragment) {
            (fragment as CommunityTabsFragment).doDoubleClick()
        }
        if (fragment is CommunityNewHomeFragment) {
            (fragment as CommunityNewHomeFragment).doDoubleClick()
        }
    }

    override fun getVisibleFragment(): Fragment? {
        return mSelectFragment
    }

    override fun onPageSelect(bundle: Bundle?) {
        // A null bundle skips both the flag and the forwarding to the child.
        if (bundle != null) {
            if (TextUtils.equals(bundle.getString("location"), "hotsubject")) {
                // 社区需要滚到指定item
                CommunitySquareFragment.setJumpToSubjectItem()
            }
            // Forwarded only when the current child implements PageSelectable; the static jump
            // flag above is set before the child sees the bundle.
            if (mSelectFragment is PageSelectable) {
                (mSelectFragment as PageSelectable).onPageSelect(bundle)
            }
        }
    }
}
