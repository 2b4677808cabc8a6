/*
 * Binds one venue card in a list: header details, a follow button, an optional coupon row and a
 * horizontal strip of sub-cards. The constructor resolves the views once and sets up the strip;
 * bindData then fills everything from a VenueCardBean each time the view is reused. Follow state
 * is read first from KeyValueCache by venueId and only then from the bean's focus field. A follow
 * click dispatches a CityWantRequest, and on success writes the new state back to both the bean
 * and the cache, so later binds of the same venue show it. Click handling lives in companion
 * functions that receive this view as the holder.
 */
package com.alibaba.pictures.bricks.component.venue.card

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.velnotor.onearch.adapter.view.AbsView
import com.alibaba.pictures.bricks.util.ItemTouchListenerInViewPager2
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.velnotor.oneservice.userinfo.LoginProviderProxy
import com.google.android.flexbox.FlexboxLayout
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.ImageLoader2
import unnamed.KeyValueCache
import unnamed.NavigatorProxy
import unnamed.PreferenceUtil
import unnamed.RequestDispatcher
import unnamed.TextViewHelper
import unnamed.UtTracker
import unnamed.ViewPoolProvider

class VenueCardView(itemView: View) : AbsView<GenericItem<ItemValue>?,
        VenueCardModel, VenueCardPresent>(itemView), VenueCardContract.View {

    /**
     * Keeps the constructor's view so the companion click handlers can reach its context through
     * the holder.
     */
    var itemView: View

    var recyclerView: RecyclerView

    //3个及以上条目
    private val itemDecoration: HorizontalItemDecoration
    //2个条目
    private val itemDecorationOnlyTwoItem: HorizontalItemDecoration


    private val img: ImageView

    private val title: TextView

    private val fans: TextView

    private val div: View

    private val addressTv: TextView

    private val distanceTv: TextView

    private val attentionTv: TextView

    private val attention: TextView

    private val attentionll: LinearLayout

    private val couponItem: FlexboxLayout

    private val couponTitle: TextView

    private val couponSubTitle: TextView

    //无卡片时的空提示
    private val empty: View

    var spmC = "following"
    init {
        this.itemView = itemView
        this.recyclerView = itemView.findViewById<RecyclerView>(R.id.venue_cell_list)
        // The 6dp spacing is used when there are more than two real cards. The 12dp one is used
        // for two or fewer, as chosen in bindData.
        itemDecoration = HorizontalItemDecoration(DensityUtil.dip2px(itemView.context, 6))
        itemDecorationOnlyTwoItem = HorizontalItemDecoration(DensityUtil.dip2px(itemView.context, 12))
        img = itemView.findViewById<ImageView>(R.id.venue_cell_avatar_avatar)
        title = itemView.findViewById<TextView>(R.id.venue_cell_name)
        fans = itemView.findViewById<TextView>(R.id.venue_cell_fans_and_show)
        addressTv = itemView.findViewById<TextView>(R.id.venue_cell_address)
        distanceTv = itemView.findViewById<TextView>(R.id.venue_cell_dis)
        div = itemView.findViewById<View>(R.id.venue_cell_address_div)
        attentionTv = itemView.findViewById<TextView>(R.id.venue_cell_right_attention_tv)
        attention = itemView.findViewById<TextView>(R.id.venue_cell_right_attention)
        attentionll = itemView.findViewById<LinearLayout>(R.id.venue_cell_right_attentionll)
        couponItem = itemView.findViewById<FlexboxLayout>(R.id.venue_cell_coupon_item)
        couponTitle = itemView.findViewById<TextView>(R.id.coupon_title)
        couponSubTitle = itemView.findViewById<TextView>(R.id.coupon_subtitle)
        empty = itemView.findViewById<View>(R.id.venue_cell_empty_tv)

        val manager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = manager
        // The strip scrolls horizontally and shares a recycled view pool taken from
        // ViewPoolProvider rather than creating its own.
        recyclerView.addOnItemTouchListener(ItemTouchListenerInViewPager2(recyclerView))
        recyclerView.setRecycledViewPool(ViewPoolProvider.instance.get())
        recyclerView.setHasFixedSize(true)
    }

    /**
     * Sets up the follow button for the current state. The tracker's type is "0" when already
     * followed and "1" otherwise, the same values onAttentionClick sends as the operation.
     */
    private fun bindAttention(isFollow: Boolean, mItem: VenueCardBean) {
        updateUi(isFollow)
        UtTracker.getTracker(attentionll).aSPMAndTracker(spmC, "following_" + presenter.item.index).setFixedArgs("type", if (isFollow) "0" else "1").set("venue_id", mItem.venueId).bind();
        attentionll.setOnClickListener { onAttentionClick(mItem, this, isFollow, it) }
    }

    /**
     * Runs on every reuse of this view, so each section sets both its shown and hidden state.
     * Returns early on a null bean, which leaves the previous content in place.
     */
    override fun bindData(item: VenueCardBean?, spmc: String) {
        item ?: return
        // Both decorations are removed before one is added again further down. Without this, each
        // rebind would stack another spacing on the strip.
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.removeItemDecoration(itemDecorationOnlyTwoItem)
        this.spmC = spmc
        item.name?.let { title.text = it }
        item.headPic?.let { ImageLoader2.create().load(it).placeholder(R.drawable.bricks_uikit_default_image_bg_grey_noborder).error(R.drawable.bricks_uikit_default_image_bg_grey_noborder).into(img) }
        TextViewHelper.bindText(item.fansNum, fans)
        TextViewHelper.bindText(item.address, addressTv)
        TextViewHelper.bindText(item.projectCount, itemView.findViewById<TextView>(R.id.venue_cell_sellitem))
        itemView.findViewById<View>(R.id.venue_cell_sellitem).requestLayout()
        // The divider shows only when fansNum and projectCount are both non-empty. For example,
        // fans "1.2k" with an empty project count hides it.
        if (!TextUtils.isEmpty(item.fansNum) && !TextUtils.isEmpty(item.projectCount)) div.visibility = View.VISIBLE else div.visibility = View.GONE
        TextViewHelper.bindText(item.distance, distanceTv)
        // A cached status wins over item.focus, because the cache holds the result of the last
        // successful follow request. With no venueId, the follow button is neither refreshed nor
        // given a new listener.
        item.venueId?.let {
            if (KeyValueCache.getInstance().containsKey(it)) {
                val status = KeyValueCache.getInstance().get(it)!!
                bindAttention(status == 1, item)
            } else {
                val status = item.focus == 1
                bindAttention(status, item)
            }
        }

        if (item.vAccount) {
            itemView.findViewById<View>(R.id.venue_cell_icon).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.venue_cell_icon).visibility = View.GONE
        }

        UtTracker.getTracker(itemView).apply {
            aSPMAndTracker(this@VenueCardView.spmC, "venue_" + presenter.item.index).setFixedArgs("venue_id", item.venueId).set("dispatch_id", item.comboDispatchId).bind()
        }

        itemView.findViewById<View>(R.id.venue_cell_top_layout).setOnClickListener { onVenueClick(item, this, it) }

        // When couponVO is null, the run branch hides the row instead.
        item.couponVO?.let { coupon ->
            UtTracker.getTracker(couponItem).aSPMAndTracker(spmC, "venue_" + presenter.item.index + "_discount").setFixedArgs("venue_id", item.venueId).bind()
            couponItem.visibility = View.VISIBLE
            couponTitle.text = coupon.title
            couponSubTitle.text = coupon.subTitle
            couponItem.setOnClickListener { onCouponClick(item, this, it) }
        } ?: run {
            couponItem.visibility = View.GONE
        }

        // Removes a placeholder left by an earlier bind, so a list holding only that placeholder
        // counts as empty here.
        clearEmptyItem(item)
        if (CollectionUtils.isCollectionEmpty(item.cards)) {
            recyclerView.visibility = View.GONE
            empty.visibility = View.VISIBLE
        } else {
            // The size is read before resetEmptyItem inserts the placeholder, so it counts only
            // real cards. For example, cards [A, B] give true and the 12dp spacing, and the
            // adapter then receives [placeholder, A, B].
            val lessThanTwoItem = item.cards!!.size <= 2
            recyclerView.visibility = View.VISIBLE
            recyclerView.addItemDecoration(if (lessThanTwoItem) itemDecorationOnlyTwoItem else itemDecoration)
            resetEmptyItem(item)
            empty.visibility = View.GONE
            recyclerView.adapter = CardAdapter(item, presenter.item.index, spmC, lessThanTwoItem)
        }
    }

    /**
     * Drops the first entry of cards when its type is -1, the marker that resetEmptyItem adds. A
     * null or empty list is left alone.
     */
    private fun clearEmptyItem(item: VenueCardBean?) {
        if (item?.cards != null && item.cards!!.size != 0) {
            if (item.cards?.take(1)?.mapNotNull { it }
                    ?.getOrNull(0)?.type?.equals(-1) == true) {
                item.cards?.removeAt(0)
            }
        }
    }

    /**
     * Clears any existing marker first, then inserts a fresh type -1 entry at index 0. Repeated
     * binds therefore keep exactly one leading placeholder.
     */
    private fun resetEmptyItem(item: VenueCardBean?) {
        clearEmptyItem(item)
        val vt = VenueItemCardBean()
        vt.type = -1
        item?.cards?.add(0, vt)
    }

    /**
     * The not-followed state uses the enabled background with white text and shows the extra
     * attention view. The followed state uses the disabled background with grey text and hides it.
     */
    override fun updateUi(isFollow: Boolean) {
        if (!isFollow) {
            attentionll.setBackgroundResource(R.drawable.bg_pioneer_attention_enable)
            attentionTv.setTextColor(attentionTv.context.resources.getColor(R.color.white))
            attentionTv.text = "关注"
            attention.visibility = View.VISIBLE
            attention.setTextColor(attentionTv.context.resources.getColor(R.color.white))
        } else {
            attentionll.setBackgroundResource(R.drawable.bg_pioneer_attention_disable)
            attentionTv.setTextColor(Color.parseColor("#5f6672"))
            attentionTv.text = "已关注"
            attention.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        private fun onVenueClick(item: VenueCardBean, holder: VenueCardView, itemView: View) {
            val bundle = Bundle()
            bundle.putString("venueId", item.venueId)
            NavigatorProxy.handleUri(holder.itemView.context, Uri.parse("damai://venue_detail"), bundle)
            UtTracker.clickTracker().enable(true)
                    .aSPMAndTracker(holder.spmC, "venue_" + holder.presenter.item.index).setFixedArgs("venue_id", item.venueId).set("dispatch_id", item.comboDispatchId).bind()
        }

        @JvmStatic
        private fun onAttentionClick(item: VenueCardBean, holder: VenueCardView, isFollow: Boolean, itemView: View) {
            // With no valid session, a preference flag is set, and the request is still dispatched
            // afterwards.
            if (!LoginProviderProxy.getProxy().checkSessionValid()) {
                PreferenceUtil.putBoolean("loginSuccessOnResult", true)
            }
            val status = if (KeyValueCache.getInstance().containsKey(item.venueId!!)) {
                KeyValueCache.getInstance().get(item.venueId!!)!!
            } else {
                item.focus
            }
            // The operation flips the current status: status 1 gives type 0 (unfollow), and status
            // 0 gives type 1 (follow).
            val type = 1 - status

            val request = CityWantRequest().apply {
                group = CityWantRequest.GroupType.VENUE_GROUP.value
                targetType = CityWantRequest.TargetType.VENUE.value
                operateType = type.toString()          // type(0改为取消，1改为关注)
                targetId = item.venueId
            }
            RequestDispatcher.dispatch(request).doOnKTStart {
            }.doOnKTSuccess {
                item.focus = if (it.isFollowed) 1 else 0
                holder.updateUi(it.isFollowed)
                if (it.isFollowed) BricksToastUtil.showToast("关注成功") else BricksToastUtil.showToast("已取消关注")
                KeyValueCache.getInstance().put(item.venueId!!, item.focus)
            }.doOnKTFail {
                BricksToastUtil.showToast("请重试")
                // Restores the state read before the request. Neither the cache nor item.focus were
                // changed on failure.
                holder.updateUi(status == 1)

            }
            // The click is tracked as soon as the request is dispatched, using the requested type,
            // whether or not the request later succeeds.
            UtTracker.clickTracker().enable(true)
                    .aSPMAndTracker(holder.spmC, "following_" + holder.presenter.item.index)
                    .setFixedArgs("type", type.toString())
                    .set("venue_id", item.venueId)
                    .bind()
        }

        @JvmStatic
        private fun onCouponClick(item: VenueCardBean, holder: VenueCardView, itemView: View) {
            val bundle = Bundle()
            bundle.putString("venueId", item.venueId)
            NavigatorProxy.handleUri(holder.itemView.context, Uri.parse("damai://venue_detail"), bundle)
            UtTracker.clickTracker().enable(true)
                    .aSPMAndTracker(holder.spmC, "venue_" + holder.presenter.item.index + "_discount").setFixedArgs("venue_id", item.venueId).bind()
        }
    }
}
