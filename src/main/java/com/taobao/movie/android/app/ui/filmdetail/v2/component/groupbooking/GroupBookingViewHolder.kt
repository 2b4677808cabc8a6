/*
 * Binds a film-detail group-booking card: title, red-tagged subtitle, sponsor avatar, then either
 * a countdown with invite button or a finished-status block, plus a horizontal row of member
 * avatars and empty slots. bindData chooses the block from hasGroup, whether currentNum has
 * reached joinRateLimit, and the milliseconds left until expireTime. The avatar row is built in a
 * posted runnable once the RecyclerView has a measured width. Tapping the card either opens the
 * group page or, for a logged-in user without a group, sends a start request, writes the result
 * into the model, rebinds and navigates. needRefresh is set on navigation and read by a fragment
 * resume observer to reload the component, while animHandler drives the avatar auto-scroll and is
 * cleared on rebind and detach.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.FilmDetailComponent
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.ComponentFilmDetailGroupBookingBinding
import com.taobao.movie.android.morecyclerview.MoRecyclerViewAdapter
import com.taobao.movie.android.morecyclerview.base.MoRecyclerViewHolder
import com.taobao.movie.android.utils.DateUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil4
import unnamed.LocalDataItem
import unnamed.Logger4
import unnamed.LoginManagerProxy
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import unnamed.RequestDispatcher
import unnamed.ResourceUtils
import unnamed.ToastHelper2
import unnamed.UrlHelper2
import unnamed.ViewUtils4
import com.taobao.movie.android.onearch.event.addTrackArg
import unnamed.bindText
import com.taobao.movie.android.onearch.event.trackClick
import com.taobao.movie.android.onearch.event.trackExpose
import unnamed.intOrDefault
import unnamed.longOrDefault
import com.taobao.movie.android.commonui.utils.TagSpanTextUtils

class GroupBookingViewHolder(val itemView: View) : BaseViewHolder<GroupBookingModel>(itemView) {

    var itemBinding: ComponentFilmDetailGroupBookingBinding = ComponentFilmDetailGroupBookingBinding.bind(itemView)

    /**
     * Created in the first posted layout pass and reused afterwards; later binds only change its
     * loop flag and items.
     */
    var listAdapter: GroupBookingAvatarAdapter? = null
    var llm: LinearLayoutManager? = null

    /**
     * Set when the user leaves for the group page and the group is not full; the resume observer
     * in onCreate then reloads the component. Cleared at the start of every bind.
     */
    var needRefresh: Boolean = false
    /**
     * Width of one avatar cell in pixels, used in the spacing maths and as part of each
     * auto-scroll step.
     */
    val avatarViewWidth = DensityUtil4.dp2px(42f)
    /**
     * Per-avatar left margin computed by buildDataList and kept between binds; it is also added to
     * the scroll step so one tick moves one avatar plus its gap.
     */
    var viewOffset: Int = 0

    override fun bindData(item: IItem<ItemValue>) {
        if (llm == null) {
            llm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        needRefresh = false

        // Actions are read once here and captured by the click listeners set below.
        val moreAction = this.viewCard.getAction("more")
        val buttonAction = this.viewCard.getAction("button")
        val actionItem = this.viewCard.getAction("item")

        // 曝光
        actionItem?.trackInfo?.trackExpose(itemView)

        // 标题
        itemBinding.timerPre.paint.isFakeBoldText = true
        itemBinding.timerPre.text = this.value.title

        TagSpanTextUtils.setTagText(
            itemBinding.subtitle,
            this.value.subTitle,
            null,
            ResourceUtils.getColor(R.color.tpp_primary_red),  // 红色文案
            null,
            null
        )

        // 发起人
        itemBinding.avatar.setUrl(this.value.sponsorHeadImage)
        itemBinding.groupBookingInviteBtnTip.text = this.value.tips

        // 过期时间-当前时间得到倒计时毫秒数
        val delta = this.value.expireTime.longOrDefault() - TimeSyncer.getSyncedTime()
        // 已开团，且团已满或倒计时结束
        if ((this.value.hasGroup == true && (isGroupFull() || delta < 1000))) {
            itemBinding.timerBlock.visibility = View.GONE
            itemBinding.statusBlock.visibility = View.VISIBLE
            itemBinding.inviteButtonBlock.visibility = View.GONE
            itemBinding.groupBookingStatusTitle.bindText(this.value.buttonTitle)
            itemBinding.groupBookingStatusSubtitle.bindText(this.value.buttonSubTitle)
        } else {
            itemBinding.statusBlock.visibility = View.GONE
            itemBinding.inviteButtonBlock.visibility = View.VISIBLE
            itemBinding.groupBookingInviteBtn.bindText(this.value.buttonTitle)
            itemBinding.groupBookingInviteBtnTip.bindText(this.value.tips)

            // 倒计时
            if (delta < 1000) {
                itemBinding.timerBlock.visibility = View.GONE
                itemBinding.timer.stopTimer()
            } else {
                itemBinding.timerBlock.visibility = View.VISIBLE
                itemBinding.timer.setTimerHint(R.string.group_booking_timer_text)
                itemBinding.timer.setActualHours(true)
                itemBinding.timer.startTimerByHourMinSec(delta)
                // 倒计时结束后重新加载容器
                itemBinding.timer.setOnTimeoutListener {
                    data?.component?.container?.reload()
                }
            }
        }

        // 加号图标
        itemBinding.addButton.visibility =
            if (isNeedShowCoverAddIcon()) View.VISIBLE else View.GONE

        // 测量宽度后构建头像列表
        val memberContainer = itemBinding.memberContainer
        // Posted so the list has been laid out and measuredWidth is non-zero when avatar spacing
        // is computed.
        memberContainer.post {
            memberContainer.layoutManager = llm
            val needScroll = isNeedScroll()
            if (listAdapter == null) {
                listAdapter = GroupBookingAvatarAdapter(needScroll)
            }
            val list = buildDataList(memberContainer.measuredWidth)
            listAdapter?.updateLoop(needScroll)
            listAdapter?.setItems(list)
            memberContainer.adapter = listAdapter
            // Pending scroll messages are dropped and the list returned to the start before a new
            // loop is scheduled, so at most one loop is queued after each bind.
            animHandler.removeCallbacksAndMessages(null)
            memberContainer.scrollTo(0, 0)
            if (needScroll) {
                animHandler.sendMessageDelayed(animHandler.obtainMessage(1), 1000)
            }
        }

        // 扩大查看更多的点击区
        ViewUtils4.expandTouchAreaUniform(
            itemBinding.moreText,
            itemView,
            DensityUtil4.dp2px(5f)
        )

        itemBinding.moreText.setOnClickListener {
            if (moreAction != null) {
                NavigatorProxy.handleUrl(context, moreAction.actionUrl)
                moreAction.trackInfo?.trackClick()
            }
        }

        // 头像区域点击等同整体点击
        itemBinding.memberContainerCover.setOnClickListener {
            // Forwards to the itemView listener below, so taps on the avatar cover run the same
            // click logic.
            itemView.callOnClick()
        }

        // 整体点击
        itemView.setOnClickListener {
            // The hasGroup track argument reflects the state before this click, "1" or "0".
            buttonAction?.trackInfo
                ?.addTrackArg("hasGroup", if (value.hasGroup == true) "1" else "0")
                ?.trackClick(true)
            if (value.hasGroup == true) {
                value.jumpUrl?.let { jumpUrl ->
                    NavigatorProxy.handleUrl(context, jumpUrl)
                    // A full group cannot change, so returning from its page needs no reload.
                    if (!isGroupFull()) {
                        needRefresh = true
                    }
                }
            } else {
                if (!LoginManagerProxy.isLogin()) {
                    // Login is only requested when the page has an activity; otherwise the click
                    // does nothing.
                    if (pageContext.activity != null) {
                        LoginManagerProxy.doLogin(true, null)
                    }
                } else {
                    val request = GroupBookingStartRequest()
                    request.ruleId = value.ruleId
                    RequestDispatcher.sendRequest(request, context).doOnKTSuccess { result ->
                        if (!result.flowId.isNullOrEmpty()) {
                            val template = value.jumpUrlTemplate
                                ?: UrlHelper2.processUrl("https://m.movie.example/app/life/movie-h5-popcorn/one-cent-buy/detail/index.html?flowId=%s")
                            // %s becomes the flowId and %m the mixId, or nothing when mixId is
                            // null. Example: a template ending "?flowId=%s&mix=%m" with flowId
                            // "F1" and no mixId ends "?flowId=F1&mix=".
                            val jumpUrl = template.replace("%s", result.flowId!!)
                                .replace("%m", result.mixId ?: "")
                            value.jumpUrl = jumpUrl
                            value.hasGroup = true
                            // If the end time cannot be parsed, the old expireTime is kept and the
                            // error is only logged.
                            try {
                                result.flowEndTime?.let { endTime ->
                                    value.expireTime = DateUtil.getDateWithoutOffset(endTime).time
                                }
                            } catch (e: Exception) {
                                Logger4.e("OneArch.BaseViewHolder", "DateUtil.getDateWithoutOffset error")
                            }
                            // Rebinding with the mutated model switches the card to its group
                            // state before navigating away.
                            bindData(item)
                            NavigatorProxy.handleUrl(context, jumpUrl)
                            needRefresh = true
                        } else {
                            ToastHelper2.showToast(0, "邀请失败，请重新尝试", false)
                        }
                    }.doOnKTFail {
                        ToastHelper2.showToast(0, "邀请失败，请重新尝试", false)
                    }
                }
            }
        }
    }

    private fun buildDataList(parentWidth: Int): ArrayList<GroupBookingAvatarModel> {
        val dataList = ArrayList<GroupBookingAvatarModel>()
        val limit = this.value.joinRateLimit.intOrDefault()
        // 没有限制数量，不需要显示头像
        if (limit <= 0) {
            return dataList
        }
        // 需要显示头像的最多数量
        val showMaxNum = if (limit < 5) limit - 1 else 4
        // 计算头像间距，剩余宽度可能大于0也可能小于0
        val spaceCount = showMaxNum
        // spaceWidth goes negative when the avatars are wider than the list. Example: width 300,
        // cell 126, 2 slots gives 48, so viewOffset is 48/3 = 16 and firstNeedOffset spreads the
        // gaps before, between and after. With 4 slots, 300 − 504 = −204 gives −68, so the avatars
        // overlap and the first one sits flush.
        val spaceWidth = parentWidth - avatarViewWidth * showMaxNum
        var firstNeedOffset = false
        if (spaceCount <= 2) {
            if (spaceWidth > 0) { // 数量不大于2且容器宽度大于图片宽度总和
                viewOffset = (spaceWidth / (spaceCount + 1))
                firstNeedOffset = true
            } else if (spaceCount == 1) { // 只有一张图时，兼容不左移图标
                //do nothing
            } else { // 数量不大于2且容器宽度小于图片宽度总和
                viewOffset = (spaceWidth / (spaceCount - 1))
            }
        } else { // 数量大于2
            // More than two slots: the remaining width is split over the gaps between avatars
            // only.
            viewOffset = (spaceWidth / (spaceCount - 1))
        }
        // 添加已加入的头像
        this.value.friendHeadImage?.let { list ->
            list.forEach { image ->
                val model = GroupBookingAvatarModel()
                model.type = 1
                model.avatar = image

                model.viewMarginLeft = viewOffset
                model.firstNeedOffset = firstNeedOffset
                model.totalPlaceHolderNum = showMaxNum
                dataList.add(model)
            }
        }

        // 添加空位
        val emptyNum = showMaxNum - dataList.size
        if (showMaxNum > dataList.size && !isGroupFull()) {
            for (i in 0 until emptyNum) {
                val model = GroupBookingAvatarModel()
                model.type = 0
                model.viewMarginLeft = viewOffset
                model.firstNeedOffset = firstNeedOffset
                model.totalPlaceHolderNum = showMaxNum
                dataList.add(model)
            }
        }
        return dataList
    }

    private fun isGroupFull(): Boolean {
        return this.value.currentNum.intOrDefault() >= this.value.joinRateLimit.intOrDefault()
    }

    private fun isNeedScroll(): Boolean {
        // The row loops only for groups larger than five that already have at least four friend
        // images.
        if (value.joinRateLimit.intOrDefault() > 5 && this.value.friendHeadImage?.size.intOrDefault() >= 4) {
            return true
        }
        return false
    }

    private fun isNeedShowCoverAddIcon(): Boolean {
        val limit = this.value.joinRateLimit.intOrDefault()
        // limit大于5且未满员时显示
        val needShowMember =
            limit > 5 && this.value.currentNum.intOrDefault() < this.value.joinRateLimit.intOrDefault()
        return needShowMember
    }

    override fun onCreate() {
        super.onCreate()

        // The observer is tied to the fragment lifecycle, so coming back from a page opened by a
        // click triggers the reload when needRefresh is set.
        this.getPageContext().fragment?.lifecycle?.addObserver(object :
            DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (needRefresh) {
                    (this@GroupBookingViewHolder.data?.component as? FilmDetailComponent)?.reload()
                }
            }
        })
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Stops the auto-scroll loop once the card leaves the window.
        animHandler.removeCallbacksAndMessages(null)
    }

    // 头像列表自动滚动
    var animHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Message 1 scrolls by one avatar plus viewOffset and queues itself again after a second,
        // so the loop runs until removeCallbacksAndMessages clears it.
        @Synchronized
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val moveDistance: Int = avatarViewWidth + viewOffset
                    itemBinding.memberContainer.smoothScrollBy(moveDistance, 0)
                    sendMessageDelayed(obtainMessage(1), 1000)
                }
            }
        }
    }

    /**
     * In loop mode it reports Int.MAX_VALUE items and maps each position back into the real list,
     * so scrolling never reaches an end.
     */
    class GroupBookingAvatarAdapter(private var loop: Boolean) : MoRecyclerViewAdapter() {

        override fun onBindViewHolder(viewHolder: MoRecyclerViewHolder<LocalDataItem<*>>, position: Int) {
            // Example: with 5 items, position 12 binds item 2; an empty list leaves the position
            // unchanged instead of taking a modulo by zero.
            val realPosition = if (this.items.isEmpty()) position else position % items.size
            viewHolder.updateData(items[realPosition] as LocalDataItem<*>, position)
        }

        fun updateLoop(loop: Boolean) {
            this.loop = loop
        }

        override fun getItemCount(): Int {
            return if (loop) Int.MAX_VALUE else this.items.size
        }

        override fun getItemViewType(position: Int): Int {
            val realPosition = if (this.items.isEmpty()) position else position % items.size
            // The mapped position lets super look up a type for a real item index.
            return super.getItemViewType(realPosition)
        }
    }

   /**
    * Automatic exposure and click tracking are off because bindData calls trackExpose and
    * trackClick itself.
    */
   override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

}
