/*
 * Shows a paged list of privilege coupons, either the valid ones or the invalid ones depending on
 * isValid. The presenter fetches pages, and each result arrives in setDataContentView as an
 * ExtCouponInfo that becomes DMPrivilegeItem rows. Row and button clicks go through itemListener
 * to the detail or use handlers, which log a click and open the coupon's URL. A refresh sets
 * needRemoveAllItem, so the next result replaces the rows, while load-more results are appended. A
 * CouponChangedEvent received over EventBus reloads the list.
 */
package com.taobao.movie.android.app.ui.product

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.presenter.product.ExtCouponsPresenter
import com.taobao.movie.android.app.product.ui.activity.MyInvalidCouponsActivity
import com.taobao.movie.android.app.ui.product.item.DMPrivilegeItem
import com.taobao.movie.android.app.vinterface.product.IExtCouponsView
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.MycouponsFragmentBinding
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo
import com.taobao.movie.android.integration.product.model.BizCouponsMo
import de.greenrobot.event.EventBus
import java.util.Properties
import kotlin.jvm.JvmOverloads
import unnamed.ClickTrackBuilder
import unnamed.CollectionUtils6
import unnamed.CouponChangedEvent
import unnamed.StateInfo
import unnamed.TrackingBuilder
import unnamed.UtClickHelper
import unnamed.UtTracker

class DMPrivilegeFragment @JvmOverloads constructor(
    private val isValid: Boolean = true,
    private val discountCountCallback: DiscountCountCallback? = null) : 
    LceeLoadingListFragment<ExtCouponsPresenter>(), IExtCouponsView {
    
    private lateinit var binding: MycouponsFragmentBinding
    /**
     * Set by onRefresh and cleared by the first result after it, so that result replaces the old
     * rows. loadMore never sets it, so later pages are appended.
     */
    private var needRemoveAllItem = false
    // 1537: coupon row clicked, 1538: use button clicked
    private val itemListener: RecyclerExtDataItem.OnItemEventListener<BizCouponsMo> =
        RecyclerExtDataItem.OnItemEventListener<BizCouponsMo> { eventItemId, data, _ ->
            when (eventItemId) {
                1537 -> jumpToExtCouponDetail(data)
                1538 -> jumpToCouponUse(data)
            }
            // The listener reports every event as handled, including ids other than 1537 and 1538.
            true
        }
    
    override fun getLayoutId(): Int {
        return R.layout.mycoupons_fragment
    }
    
    override fun initViewContent(view: View, bundle: Bundle?) {
        super.initViewContent(view, bundle)
        binding = MycouponsFragmentBinding.bind(view)
        // Registration is tied to the view: onDestroyView unregisters it, so onEventMainThread
        // only refreshes while the view exists.
        EventBus.getDefault().register(this)
        initBottomBtn()
        // The first load goes through onRefresh so that needRemoveAllItem is set before any data
        // arrives.
        onRefresh(false)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
    
    private fun initBottomBtn() {
        // The bottom button links to the invalid list, so it is shown and tracked only on the
        // valid list.
        if (isValid) {
            binding.llBottom.visibility = View.VISIBLE
            binding.checkInvalidCouponBtn.text = getString(R.string.product_coupon_check_invalid_privilege)
            TrackingBuilder().run {
                setView(binding.checkInvalidCouponBtn)
                setPageName("OutofdateExpose")
                setSpm("coupon_privilege.doutofdate")
                submit()
            }
            binding.checkInvalidCouponBtn.setOnClickListener {
                jumpToInvalidCouponsListPage()
                ClickTrackBuilder().run {
                    setEventId("OutofdateClick")
                    setSpm("coupon_privilege.doutofdate")
                    setAutoExpose(true)
                    send()
                }
            }
        } else {
            binding.llBottom.visibility = View.GONE
        }
    }
    
    private fun jumpToInvalidCouponsListPage() {
        startActivity(Intent(context, MyInvalidCouponsActivity::class.java).apply { 
            putExtra("COUPON_PAGE_TYPE", "DAMAI_PRIVILEGE") 
        })
    }
    
    override fun onRefreshClick() {
        onRefresh(false)
    }
    
    public override fun createPresenter(): ExtCouponsPresenter {
        // The first argument is 0 for the valid list and 1 for the invalid list. The second
        // argument is always 3.
        return ExtCouponsPresenter(if (isValid) 0 else 1, 3)
    }
    
    public override fun onRefresh(z: Boolean): Boolean {
        needRemoveAllItem = true
        presenter.refresh()
        return true
    }
    
    override fun onLoadMore(): Boolean {
        presenter.loadMore()
        return true
    }
    
    public override fun setDataContentView(z: Boolean, data: Any?) {
        // A null result, or one of another type, is dropped without changing the view.
        val extCoupons = data as? ExtCouponInfo ?: return
        if (CollectionUtils6.isEmpty(extCoupons.coupons)) {
            // An empty page after a refresh clears the stale rows. An empty load-more page keeps
            // them, and showEmpty then only removes the loading row.
            if (needRemoveAllItem) {
                needRemoveAllItem = false
                adapter.clearItems()
            }
            showEmpty()
            return
        }
        
        val availableCount = extCoupons.availableCount
        // A count of zero is never reported, so the callback keeps the last positive value it
        // received.
        if (availableCount > 0) {
            discountCountCallback?.onCouponCountUpdated(availableCount)
        }
        
        if (needRemoveAllItem) {
            needRemoveAllItem = false
            adapter.clearItems()
        }
        
        extCoupons.coupons.forEach { coupon ->
            adapter.addItem(DMPrivilegeItem(coupon, isValid, itemListener))
        }
    }
    
    public override fun setDataErrorView(z: Boolean, i: Int, i2: Int, str: String?): Boolean {
        return false
    }
    
    public override fun showEmpty() {
        super.showEmpty()
        // An empty adapter means nothing is listed, so the full empty state is shown. Example: a
        // refresh returns no coupons, the adapter is cleared, and itemCount is 0.
        if (adapter.itemCount <= 0) {
            getStateHelper().showState(StateInfo("EmptyState").apply {
                tip = getString(if (isValid) R.string.dm_privilege_empty_hint else R.string.dm_privilege_invalid_hint)
                imageUrl = "https://img.example/privilege_empty.png"
                showTip = true
                if (isValid) {
                    showButton = true
                    buttonText = getString(R.string.dm_privilege_invalid_btn)
                    buttonListener = View.OnClickListener {
                        jumpToInvalidCouponsListPage()
                    }
                } else {
                    showButton = false
                }
            })
        } else {
            // A negative index is treated as "no loading row present".
            val loadingIndex = adapter.indexOfItem(LoadingItem::class.java)
            if (loadingIndex >= 0) {
                adapter.removeItemAt(loadingIndex)
                adapter.notifyItemRemoved(loadingIndex)
            }
        }
    }
    
    override fun jumpToExtCouponDetail(biz: BizCouponsMo?) {
        // A null coupon is ignored before any tracking is sent.
        if (biz == null) return
        UtClickHelper.buildClickCat(UtTracker.instance, "CouponRowClick", "couponrow.dbutton")
            .addArgs("target", "${biz.target}", "type", "${biz.type}",
                "qualificationType", "${biz.qualificationType}", "activityId", biz.activityId, "code", biz.code).setAutoExpose(true).send()
        
        // The click is logged even when detailUrl is empty and no page opens.
        if (!TextUtils.isEmpty(biz.detailUrl)) {
            MovieNavigator.openUrl(activity, biz.detailUrl)
        }
    }
    
    override fun jumpToCouponUse(biz: BizCouponsMo?) {
        if (biz == null) return
        UtClickHelper.buildClickCat(UtTracker.instance, "useButtonClick", "usebutton.dbutton")
            .addArgs("target", "${biz.target}", "type", "${biz.type}",
                "qualificationType", "${biz.qualificationType}", "activityId", biz.activityId, "code", biz.code).setAutoExpose(true).send()
        
        // As with the detail handler, tracking comes first and navigation happens only when url is
        // non-empty.
        if (!TextUtils.isEmpty(biz.url)) {
            MovieNavigator.openUrl(activity, biz.url)
        }
    }
    
    fun onEventMainThread(event: CouponChangedEvent?) {
        // Any coupon change reloads the list from the first page and replaces the current rows.
        onRefresh(false)
    }
    
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Only the invalid list sets its own tracking page name and the page_type property.
        if (!isValid) {
            setUTPageName("Page_DMInvalidCouponList")
            updateUTPageProperties(Properties().apply { put("page_type", "1") })
            setUTPageEnable(true)
        }
    }
}
