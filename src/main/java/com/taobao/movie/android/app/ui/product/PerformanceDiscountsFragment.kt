/*
 * Shows a two-page pager of discounts: page 0 hosts DMCouponsFragment and page 1 hosts
 * DMPrivilegeFragment, switched by two tab labels above the pager. Each child page gets its own
 * count callback, which updates its tab label and passes the sum of both counts to the optional
 * outer discountCountCallback. Page changes, whether from swiping, tab clicks or the starting
 * sub-tab argument, all go through the page-change listener to onTabSelected. That listener
 * restyles both tabs. The adapter and binding are lateinit, so the pager-related members work only
 * after onCreateView and onViewCreated.
 */
package com.taobao.movie.android.app.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.FragmentPerformanceDiscountsBinding
import unnamed.ClickTrackBuilder
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TrackingBuilder

/**
 * discountCountCallback is null by default, and then count changes only update the tab labels.
 */
class PerformanceDiscountsFragment(
    private val discountCountCallback: DiscountCountCallback? = null
) : BaseFragment(), IFragmentContainer {

    /**
     * Built once per fragment instance and shared by both tabs, so swapping tabs only reassigns
     * these objects rather than creating new ones.
     */
    private val bgNormal = ShapeBuilder.create()
        .setCornerRadius(DensityUtil.dp2px(16f).toFloat())
        .setStroke(1, ResourceUtils.getColorWithAlpha(R.color.black, 0.15f))
        .build()
    private val bgSelected = ShapeBuilder.create()
        .setCornerRadius(DensityUtil.dp2px(16f).toFloat())
        .setStroke(1, ResourceUtils.parseColor("#FF0066"))
        .build()
    private lateinit var adapter: PagerAdapter
    private var couponCount = 0
    private var privilegeCount = 0

    private lateinit var binding: FragmentPerformanceDiscountsBinding

    override fun getVisibleFragment(): Fragment {
        // With FragmentPagerAdapter, instantiateItem returns the fragment already attached at that
        // position when it exists, so this yields the live page rather than a new one.
        return adapter.instantiateItem(binding.viewPager, binding.viewPager.currentItem) as Fragment
    }

    private val couponCountCallback = object : DiscountCountCallback {
        override fun onCouponCountUpdated(count: Int) {
            // Repeated counts are dropped, so the parent is not notified again for the same value;
            // because the count starts at 0, a first report of 0 also leaves the label at its
            // layout text.
            if (couponCount == count) {
                return
            }
            couponCount = count
            binding.tvCoupon.text = "演出 $couponCount"
            // The parent always receives the combined total, for example 3 coupons plus 2
            // privileges is reported as 5.
            notifyCountUpdated(couponCount + privilegeCount)
        }
    }
    private val privilegeCountCallback = object : DiscountCountCallback {
        override fun onCouponCountUpdated(count: Int) {
            if (privilegeCount == count) {
                return
            }
            privilegeCount = count
            binding.tvPrivilege.text = "购票特权 $privilegeCount"
            notifyCountUpdated(couponCount + privilegeCount)
        }
    }

    private fun notifyCountUpdated(i: Int) {
        discountCountCallback?.onCouponCountUpdated(i)
    }

    // Highlights the tab for the selected page and resets the other one
    private fun onTabSelected(position: Int) {
        // Positions other than 0 and 1 leave the styling unchanged.
        when (position) {
            0 -> {
                binding.tvCoupon.setTextColor(ResourceUtils.getColor(R.color.member_text))
                binding.tvPrivilege.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
                binding.tvCoupon.background = bgSelected
                binding.tvPrivilege.background = bgNormal

            }
            1 -> {
                binding.tvCoupon.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
                binding.tvPrivilege.setTextColor(ResourceUtils.getColor(R.color.member_text))
                binding.tvCoupon.background = bgNormal
                binding.tvPrivilege.background = bgSelected
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUTPageName("Page_DMCouponList")
        setUTPageEnable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentPerformanceDiscountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val builder = TrackingBuilder()
        with(builder) {
            setView(binding.tvPrivilege)
            setPageName("TabExpose")
            setSpm("top.dcoupon_privilege")
            submit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // This listener is registered before currentItem is set below, so the starting move to
        // page 1 already passes through onTabSelected and the tracking branch.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onTabSelected(position)
                if (position == 1) {
                    ClickTrackBuilder().apply {
                        setEventId("TabClick")
                        setSpm("top.dcoupon_privilege")
                        send()
                    }
                }
            }
        })
        binding.tvCoupon.setOnClickListener { onCouponTabClicked(it) }
        binding.tvPrivilege.setOnClickListener { onPrivilegeTabClicked(it) }
        // Page 0 is already current, so no page-change event fires for it, and its highlight has
        // to be applied directly.
        if (arguments?.getInt("KEY_SUB_TAB_IDX") == 1) {
            binding.viewPager.currentItem = 1
        } else {
            onTabSelected(0)
        }
    }

    private fun onCouponTabClicked(v: View) {
        // Returning early keeps a click on the tab that is already selected from doing anything.
        if (binding.viewPager.currentItem == 0) {
            return
        }
        binding.viewPager.currentItem = 0
    }

    private fun onPrivilegeTabClicked(v: View) {
        if (binding.viewPager.currentItem == 1) {
            return
        }
        binding.viewPager.currentItem = 1
    }

    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
         * each page's count callback is wired when that page is first created.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                DMCouponsFragment(couponCountCallback)
            } else {
                DMPrivilegeFragment(false, privilegeCountCallback)
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }
}
