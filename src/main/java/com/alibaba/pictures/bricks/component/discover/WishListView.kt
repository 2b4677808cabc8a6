/*
 * Shows a horizontal row of wish entries (IP or artist beans) and, under it, a horizontal row of
 * city stations for whichever entry is selected. setAdapter receives the row's adapter and the
 * title data, collects the WishIPBean items, subscribes this view to each bean, picks the first
 * selection and fills the city adapter. Later selections arrive through stateUpdate, which
 * deselects the old bean and swaps the city list, background and scroll position. City clicks come
 * back through the ActionWishCityListener callbacks, which send tracking events and either
 * navigate or open a want-city request whose callback updates the station and may play the success
 * animation.
 */
package com.alibaba.pictures.bricks.component.discover

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.discover.bean.TitleBean
import com.alibaba.pictures.bricks.component.discover.bean.WishAction
import com.alibaba.pictures.bricks.component.discover.bean.WishCityStation
import com.alibaba.pictures.bricks.component.discover.bean.WishIPBean
import com.alibaba.pictures.bricks.component.discover.listener.ActionWishCityListener
import com.alibaba.pictures.bricks.live.wish.LiveWishCityManager
import com.alibaba.pictures.bricks.live.wish.bean.SelectCityParams
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.adapter.VDefaultAdapter
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.AppEnvironment
import unnamed.ContentInfo
import unnamed.DensityUtil3
import unnamed.NotificationPermissionHelper
import unnamed.OnClickRouter
import unnamed.ScrollDirectionFlag
import unnamed.SelectableItem
import unnamed.UtTracker

/**
 * Keeps the selection state shared by setAdapter, stateUpdate and the city callbacks: mStateList,
 * mCurWishIp, mCurCityList and mLastSelectIndex, plus mSpmInfo, which every tracking helper reads.
 */
@SuppressLint("DiscouragedPrivateApi")
class WishListView(view: View) : AbsView<GenericItem<ItemValue>, WishListModel, WishListPresent>(view), StateUIConsumer<SelectableItem, View?>, WishListContract.View, ActionWishCityListener {

    // View 相关成员变量
    private val mArrowActionBtn: View
    private val mArrowTv: TextView
    private val mTopTv: TextView
    private val mCityListView: RecyclerView
    private val mCityContainer: View
    private val mCityLeftImg: ImageView
    private val mContainer: ViewGroup

    // 许愿成功后播放的动画
    private val mTipLottie: LottieAnimationView
    /**
     * Main wish row; its adapter is the one passed to setAdapter, and mLayoutManager drives both
     * its initial position and its animated scrolling.
     */
    private val mRecyView: RecyclerView

    // 内容相关的成员变量
    // 全部许愿项
    private val mStateList: MutableList<WishIPBean?> = ArrayList<WishIPBean?>()

    // 当前选中的许愿项
    private var mCurWishIp: WishIPBean? = null

    // 当前许愿项的城市列表
    private var mCurCityList: MutableList<WishCityStation?>? = null
    /**
     * Index in mStateList of the first bean not yet wished successfully, chosen only when no bean
     * arrives already selected and the title is not the first page; reset to 0 on every
     * setAdapter.
     */
    private var mInitSelectIndex = 0

    /**
     * Pixel gaps for the city row decoration: 40dp before the first city, 9dp before each other
     * city and 12dp after the last.
     */
    private val mSize9 = DensityUtil3.dp2px(AppEnvironment.instance.getAppContext(), 9F)
    private val mSize40 = DensityUtil3.dp2px(AppEnvironment.instance.getAppContext(), 40F)
    private val mSize12 = DensityUtil3.dp2px(AppEnvironment.instance.getAppContext(), 12F)
    /**
     * Index of the previously selected bean; written only in stateUpdate and compared with the new
     * index to pick scroll direction and offset.
     */
    private var mLastSelectIndex = 0
    private val mCityAdapter: WishCityAdapter
    /**
     * Read as spma through getName, spmb through getDescription and spmc through getUrl, matching
     * the constructor order in obtainSpmInfo.
     */
    private var mSpmInfo: ContentInfo? = null
    /**
     * Set when the component type equals 7660; switches the id key between artist_id and ip_id and
     * the default spmc between "artistwish" and "ipwish".
     */
    private var isArtistType = false
    private var mTitleBean: TitleBean? = null
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Sends a click event whose spmd is the action plus position, e.g. "cityfavorite_3". spmb
     * falls back to "live" and spmc to the type default, so the !! below cannot fail. status holds
     * the station's wantStatus at the moment of the click, before any toggle.
     */
    private fun clickCity(action: String, selectIndex: Int, isExposureData: Boolean, station: WishCityStation) {
        val spmb = if (mSpmInfo?.getDescription() != null) mSpmInfo?.getDescription() else "live"
        val spmc = if (mSpmInfo?.getUrl() != null) mSpmInfo?.getUrl() else (if (isArtistType) "artistwish" else "ipwish")
        val dataMap: MutableMap<String, Any> = LinkedHashMap()
        dataMap["cn"] = station.cityName
        dataMap["status"] = if (station.wantStatus) "1" else "0"
        val temp: WishIPBean? = station.temp
        if (temp != null) {
            if (isArtistType) {
                dataMap["artist_id"] = temp.id
            } else {
                dataMap["ip_id"] = temp.id
            }
        }
        UtTracker
                .instance.click()
                .spmb(spmb!!)
                .spmcd(spmc!!, "${action}_${selectIndex}")
                .args(dataMap)
                .jump(isExposureData)
                .commit()
    }

    /**
     * Same click event as clickCity, but the args carry only the bean id; a null bean sends an
     * empty map.
     */
    private fun clickMoreCity(action: String, selectIndex: Int, isExposureData: Boolean, bean: WishIPBean?) {
        val spmb = if (mSpmInfo?.getDescription() != null) mSpmInfo?.getDescription() else "live"
        val spmc = if (mSpmInfo?.getUrl() != null) mSpmInfo?.getUrl() else (if (isArtistType) "artistwish" else "ipwish")
        val dataMap: MutableMap<String, Any> = LinkedHashMap()
        if (bean != null) {
            if (isArtistType) {
                dataMap["artist_id"] = bean.id
            } else {
                dataMap["ip_id"] = bean.id
            }
        }
        UtTracker
                .instance.click()
                .spmb(spmb!!)
                .spmcd(spmc!!, "${action}_${selectIndex}")
                .args(dataMap)
                .jump(isExposureData)
                .commit()
    }

    /**
     * Exposure counterpart of clickCity: same spm and args, bound to the given view, with no jump
     * flag.
     */
    private fun exposeCity(view: View, action: String, selectIndex: Int, station: WishCityStation) {
        val spmb = if (mSpmInfo?.getDescription() != null) mSpmInfo?.getDescription() else "live"
        val spmc = if (mSpmInfo?.getUrl() != null) mSpmInfo?.getUrl() else (if (isArtistType) "artistwish" else "ipwish")
        val dataMap: MutableMap<String, Any> = LinkedHashMap()
        dataMap["cn"] = station.cityName
        dataMap["status"] = if (station.wantStatus) "1" else "0"
        val temp: WishIPBean? = station.temp
        if (temp != null) {
            if (isArtistType) {
                dataMap["artist_id"] = temp.id
            } else {
                dataMap["ip_id"] = temp.id
            }
        }
        UtTracker
                .instance.expose(view)
                .spmb(spmb!!)
                .spmcd(spmc!!, "${action}_${selectIndex}")
                .args(dataMap)
                .commit()
    }

    /**
     * Exposure counterpart of clickMoreCity, sending only the bean id.
     */
    private fun exposeMoreCity(view: View, action: String, selectIndex: Int, bean: WishIPBean?) {
        val spmb = if (mSpmInfo?.getDescription() != null) mSpmInfo?.getDescription() else "live"
        val spmc = if (mSpmInfo?.getUrl() != null) mSpmInfo?.getUrl() else (if (isArtistType) "artistwish" else "ipwish")
        val dataMap: MutableMap<String, Any> = LinkedHashMap()
        if (bean != null) {
            if (isArtistType) {
                dataMap["artist_id"] = bean.id
            } else {
                dataMap["ip_id"] = bean.id
            }
        }
        UtTracker
                .instance.expose(view)
                .spmb(spmb!!)
                .spmcd(spmc!!, "${action}_${selectIndex}")
                .args(dataMap)
                .commit()
    }

    /**
     * 从模块与组件数据中解析 spm a/b/c
     */
    @Suppress("IfThenToElvis")
    private fun obtainSpmInfo(): ContentInfo {
        // spma and spmb come from the module container's "spmab" value and spmc from the
        // component's action.item.trackInfo.spmc.
        var spma: String? = null
        var spmb: String? = null
        var spmc: String? = null
        try {
            // A failed cast or a null anywhere in this chain lands in the catch, after which the
            // defaults below fill every field that is still unset.
            val compExt = (getPresenter().getItem() as GenericItem<*>).component.module.container.property.data
            val spmab = compExt?.getString("spmab")
            val ipValue = (getPresenter().getItem() as GenericItem<*>).component.property.data
            val inAction = ipValue?.getJSONObject("action")
            val inItem = inAction?.getJSONObject("item")
            val inTrackInfo = inItem?.getJSONObject("trackInfo")
            spmc = inTrackInfo?.getString("spmc")
            if (!spmab.isNullOrEmpty()) {
                // For "x.y.z" this gives spma "x" and spmb "y"; a value with no dot leaves both
                // null.
                val splitStrings = spmab.split(".")
                if (splitStrings.size > 1) {
                    spma = splitStrings[0]
                    spmb = splitStrings[1]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every field ends up non-null: spma empty, spmb "live", spmc chosen by isArtistType.
        if (spma == null) spma = ""
        if (spmb == null) spmb = "live"
        if (spmc == null) spmc = if (isArtistType) "artistwish" else "ipwish"
        return ContentInfo(spma!!, spmb!!, spmc!!)
    }

    /**
     * 补齐右侧按钮的埋点并设置点击跳转
     */
    private fun renderBtnOne(leftAction: Action) {
        // Overwrites spma and spmb of the action's track info with the parsed values but keeps its
        // own spmc unless that is empty. Needs mSpmInfo set first, which setAdapter does before
        // calling this. The click router is attached even when there is no track info.
        try {
            val trackInfo = leftAction.getTrackInfo()
            if (trackInfo != null) {
                trackInfo.setSpma(mSpmInfo?.getName())
                trackInfo.setSpmb(mSpmInfo?.getDescription())
                if (TextUtils.isEmpty(trackInfo.getSpmc())) {
                    trackInfo.setSpmc(mSpmInfo?.getUrl())
                }
                UserTrackProviderProxy.expose(mArrowActionBtn, trackInfo)
            }
            mArrowActionBtn.setOnClickListener(OnClickRouter(mArrowActionBtn, leftAction))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the "_1" drawables when the bean wants a highlighted background and "_2" otherwise,
     * for the whole card, the city strip and its arrow.
     */
    private fun showBackground(showHighLight: Boolean) {
        val fullBgResId = if (showHighLight) R.drawable.bricks_wish_bg_full_1 else R.drawable.bricks_wish_bg_full_2
        val cityBgResId = if (showHighLight) R.drawable.bricks_wish_bg_city_1 else R.drawable.bricks_wish_bg_city_2
        val arrowResId = if (showHighLight) R.drawable.bricks_wish_arrow_1 else R.drawable.bricks_wish_arrow_2
        mContainer.setBackgroundResource(fullBgResId)
        mCityLeftImg.setBackgroundResource(arrowResId)
        mCityContainer.setBackgroundResource(cityBgResId)
    }

    /**
     * Animates the main row so the target item snaps to the start edge but lands 24dp (moving
     * forward) or 12dp (moving back) in from it. Adding the offset to the snap distance leaves
     * that gap before the item. Does nothing when mLayoutManager is null.
     */
    private fun smoothScroll2Position(position: Int, largeMode: Boolean) {
        if (mLayoutManager != null) {
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                    return (super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + DensityUtil3.dp2px(context, if (largeMode) 24F else 12F))
                }

                // Fixed 800 ms deceleration, whatever the distance travelled.
                override fun calculateTimeForDeceleration(dx: Int): Int {
                    return 800
                }

                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            smoothScroller.setTargetPosition(position)
            mLayoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Plays the success animation only when the new status is true and the host activity is alive;
     * the toast is left to the animation's end listener set up in init.
     */
    private fun wishFinish(newStatus: Boolean, reverse: Boolean) {
        if (!newStatus) return
        try {
            val item = getPresenter().getItem()
            val activity = item.getPageContext().getActivity()
            if (activity == null || activity.isFinishing) return
            mTipLottie.setVisibility(View.VISIBLE)
            mTipLottie.setAnimation(R.raw.lottie_ip_wish_yingguangbang)
            mTipLottie.playAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the views and sets up both horizontal lists. The same CityItemAnimator instance is
     * handed to the city adapter and also set as the city list's item animator.
     */
    init {
        mArrowActionBtn = view.findViewById(R.id.id_bricks_wish_right_action)
        mArrowTv = view.findViewById(R.id.id_bricks_wish_right_tv)
        mTopTv = view.findViewById(R.id.id_bricks_wish_top_title)
        mCityListView = view.findViewById(R.id.id_bricks_ip_city_list)
        mCityContainer = view.findViewById(R.id.id_bricks_ip_city_container)
        mCityLeftImg = view.findViewById(R.id.id_bricks_ip_city_left_img)
        mContainer = view.findViewById(R.id.id_bricks_wish_full_container)
        mTipLottie = view.findViewById(R.id.id_bricks_ip_wish_success_lottie)
        mRecyView = view.findViewById(R.id.id_bricks_ip_main_recycler)

        mCityListView.setLayoutManager(LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false))
        mCityListView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val last = position == (parent.adapter?.itemCount ?: 0) - 1
                // With three cities the left offsets are 40, 9 and 9 and the right offsets are 0,
                // 0 and 12.
                outRect.left = if (position == 0) mSize40 else mSize9
                outRect.right = if (last) mSize12 else 0
            }
        })
        val animator = CityItemAnimator()
        mCityAdapter = WishCityAdapter(animator, this)
        mCityListView.setAdapter(mCityAdapter)
        mCityListView.setItemAnimator(animator)
        // When the animation ends the lottie is hidden. If the activity is alive and
        // NotificationPermissionHelper reports that it did not show its dialog, a toast appears.
        // Its wording follows isIpStatusOfficial of the bean selected at that moment.
        mTipLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mTipLottie.visibility = View.GONE
                try {
                    val item = getPresenter().getItem()
                    val activity = item.getPageContext().getActivity()
                    if (activity != null && !activity.isFinishing) {
                        val showSuccessTip = !NotificationPermissionHelper.showNotificationPermissionDialog(activity)
                        if (showSuccessTip) {
                            val successText: String = if (mCurWishIp?.isIpStatusOfficial ?: false) "想看标记成功，记得常回来看看最新官宣哦～" else "收到你的许愿啦，记得常回来看看许愿结果哦～"
                            BricksToastUtil.instance.showToast(AppEnvironment.instance.getAppContext(), null, successText)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The layout manager is kept in a field because setAdapter and smoothScroll2Position
        // scroll the main row through it.
        mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyView.setLayoutManager(mLayoutManager)
        mRecyView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // The first item gets 12dp on the left and every item gets 12dp on the right, so items
            // sit 12dp apart with equal margins at both ends.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = DensityUtil3.dp2px(context, 12F)
                } else {
                    outRect.left = 0
                }
                outRect.right = DensityUtil3.dp2px(context, 12F)
            }
        })
    }

    /**
     * Does nothing when the station has no schema; otherwise records a click with jump set, then
     * navigates with an action of type 1.
     */
    override fun onCityItemSchemaClick(view: View, city: WishCityStation, position: Int) {
        val url = city.schema
        if (url != null) {
            val action = Action()
            action.setActionType(1)
            action.setActionUrl(url)
            clickCity("cityjump", position, true, city)
            NavProviderProxy.getProxy().toUri(context, action)
        }
    }

    /**
     * The click is tracked before the null check, so it is sent even when no bean is selected. The
     * request asks for the opposite of the current wantStatus, and the fragment is passed only
     * when it is a BaseFragment. The callback writes the returned status into the station and its
     * holder. wishFinish then animates only when that status is true.
     */
    override fun onCityWantSeeClick(view: View, city: WishCityStation, position: Int, holder: WishCityAdapter.CityViewHolder) {
        clickCity("cityfavorite", position, false, city)
        val curWishIp: WishIPBean = mCurWishIp ?: return
        val callbackFm = getPresenter().getItem().getPageContext().getFragment()
        val callbackFmV2 = if (callbackFm is BaseFragment) callbackFm else null
        val isWantSeeThis = !city.wantStatus
        val params = SelectCityParams(curWishIp.getDialogTitle(), curWishIp.id, isWantSeeThis, city.cityCode, city.cityName)
        val onCallback: LiveWishCityManager.WantCallBack =
            object : LiveWishCityManager.WantCallBack {
                override fun callBack(wantStatus: Boolean, cityName: String?, cityCode: String?) {
                    city.wantStatus = wantStatus
                    holder.updateWantStatus(city, wantStatus)
                    wishFinish(wantStatus, curWishIp.isIpStatusOfficial)
                }
            }
        LiveWishCityManager().h(params, callbackFmV2, onCallback)
    }

    /**
     * The exposure action matches the click path the station will take: "cityjump" for stations
     * that navigate, "cityfavorite" for those that toggle want status.
     */
    override fun onExposeCityItemView(view: View, city: WishCityStation, position: Int) {
        if (city.shouldNav2Schema()) {
            exposeCity(view, "cityjump", position, city)
        } else {
            exposeCity(view, "cityfavorite", position, city)
        }
    }

    override fun onExposeWishNewCityBtnView(view: View, action: WishAction, position: Int) {
        exposeMoreCity(view, "morecity", position, action.bean)
    }

    /**
     * Returns without tracking when the button carries no bean. It always asks for want=true with
     * no preset city. The selling list goes along as special titles only for highlighted beans.
     */
    override fun onWishNewCityBtnClick(view: View, action: WishAction, position: Int) {
        val curWishIp: WishIPBean = action.bean ?: return
        clickMoreCity("morecity", position, false, curWishIp)
        val fragment = getPresenter().getItem().getPageContext().getFragment()
        val onCallbackFm = if (fragment is BaseFragment) fragment else null
        val specialTitles = if (curWishIp.isShowHighLightBg()) curWishIp.getSellingList() else null
        val params = SelectCityParams(curWishIp.getDialogTitle(), curWishIp.id, true, null, null, specialTitles)
        val onCallback: LiveWishCityManager.WantCallBack =
            object : LiveWishCityManager.WantCallBack {
                override fun callBack(wantStatus: Boolean, cityName: String?, cityCode: String?) {
                    // Updates every station in the current city list whose cityCode equals the
                    // returned code, with null equal to null. A city missing from the list changes
                    // nothing in the adapter, but the animation still runs when the status is
                    // true.
                    val sourceData = mCurCityList
                    if (sourceData != null) {
                        for (station in sourceData) {
                            if (TextUtils.equals(station!!.cityCode, cityCode)) {
                                station.wantStatus = wantStatus
                                mCityAdapter.updateStation(station)
                            }
                        }
                    }
                    wishFinish(wantStatus, true)
                }
            }
        LiveWishCityManager().h(params, onCallbackFm, onCallback)
    }

    /**
     * 配置View数据
     */
    override fun setAdapter(model: VBaseAdapter<*, *>?, data: JSONObject?, component: IComponent<ComponentValue>) {
        // Any other adapter type, or one with null data, returns early and leaves the previous
        // binding untouched.
        if (model !is VDefaultAdapter<*, *>) return
        val items = model.data ?: return
        // Must run before obtainSpmInfo, because the default spmc depends on it.
        isArtistType = component.getType() == 7660
        // RecyclerView
        mRecyView.setAdapter(model)
        // SPM info
        mSpmInfo = obtainSpmInfo()
        // Data
        mStateList.clear()
        // Clears the selection so that a rebind with no wish beans passes a null city list and
        // bean to the city adapter.
        mCurWishIp = null
        mCurCityList = null
        mInitSelectIndex = 0
        mTitleBean = TitleBean.wrap(data)
        val titleBean = mTitleBean
        mTopTv.setText(titleBean?.title ?: "许愿")
        // 解析出Arrow
        val showMoreNavBtn = mTitleBean != null && mTitleBean!!.showMoreArrow()
        mArrowActionBtn.setVisibility(if (showMoreNavBtn) View.VISIBLE else View.GONE)
        if (showMoreNavBtn) {
            mArrowTv.setText(mTitleBean?.firstKeyWork()?.text ?: "查看更多")
            val firstAction = mTitleBean?.firstKeyWork()?.action
            if (firstAction != null) {
                renderBtnOne(firstAction)
            }
        }

        // 解析数据
        @Suppress("UNCHECKED_CAST")
        for (item in items as Iterable<IItem<*>>) {
            // Keeps only items whose property is a BasicItemValue wrapping a WishIPBean; each kept
            // bean gets this view as a consumer, so its selection changes reach stateUpdate.
            val vv = (item.getProperty() as? BasicItemValue)?.getValue()
            if (vv is WishIPBean) {
                val wip = vv
                // 设置消费者
                wip.addConsumer(this)
                mStateList.add(wip)
            }
        }

        // Initial choice: the first bean already marked selected; otherwise, on a non-first page,
        // the first bean not wished successfully; otherwise the first bean. For [success, success,
        // pending] on a later page, index 2 is chosen. When a bean was already selected,
        // mInitSelectIndex stays 0.
        val size = mStateList.size
        if (size > 0) {
            var initSelectState: WishIPBean? = null
            for (bean in mStateList) {
                if (bean!!.isSelectedState()) {
                    initSelectState = bean
                    break
                }
            }
            if (initSelectState == null) {
                if (mTitleBean != null && !mTitleBean!!.isFirstPage()) {
                    // 初始聚焦第一个未许愿成功的项
                    for (i in 0 until size) {
                        val bean: WishIPBean? = mStateList.get(i)
                        if (!bean!!.isIpStatusWishSuccess) {
                            mInitSelectIndex = i
                            initSelectState = bean
                            break
                        }
                    }
                }
                if (initSelectState == null) {
                    initSelectState = mStateList.get(0)
                }
                // Only a bean chosen here, not one found already selected, is marked through
                // doSetSelected(true, false, false).
                initSelectState!!.doSetSelected(true, false, false)
            }
            mCurWishIp = initSelectState
            mCurCityList = initSelectState!!.getCityList()
        }
        // 更新城市数据
        showBackground(mCurWishIp?.isShowHighLightBg() ?: false)
        mCityAdapter.updateData(mCurCityList, mCurWishIp, null)
        // The city row always restarts at its first city. The main row is placed at the chosen
        // index, or at 0, with a 12px offset.
        mCityListView.scrollToPosition(0)
        if (mInitSelectIndex > 0) {
            mLayoutManager?.scrollToPositionWithOffset(mInitSelectIndex, mSize12)
        } else {
            mLayoutManager?.scrollToPositionWithOffset(0, mSize12)
        }
    }

    /**
     * A false state is ignored. A true state from a different bean first deselects the old one,
     * then adopts the provider's city list. If the provider is not a WishIPBean, mCurWishIp
     * becomes null while the city list is still taken from the provider.
     */
    override fun stateUpdate(provider: SelectableItem, state: Boolean, fromUser: Boolean, anchor: View?) {
        // 取消之前选中的项
        if (state && mCurWishIp != provider) {
            if (mCurWishIp != null) {
                mCurWishIp!!.doSetSelected(false, true)
            }
        }
        if (state) {
            mCurWishIp = provider as? WishIPBean
            mCurCityList = provider.getCityList()
            val lastIndex = mLastSelectIndex
            // indexOf gives -1 for a provider not in mStateList. ScrollDirectionFlag is true when
            // moving left. For example, going from index 3 to 1 sets the flag, uses the 12dp
            // offset and stores 1 as the new last index.
            val index: Int = mStateList.indexOf(provider)
            mCityAdapter.updateData(mCurCityList, mCurWishIp, ScrollDirectionFlag(index < lastIndex))
            mCityListView.scrollToPosition(0)
            showBackground(provider.isShowHighLightBg())
            smoothScroll2Position(index, index > mLastSelectIndex)
            mLastSelectIndex = index
        }
    }

    companion object {
        /**
         * Static and independent of any instance: it navigates using the view's context, then
         * reports the click only when the action has track info.
         */
        @JvmStatic
        fun handleBtnOneClick(ctx: View, action: Action, btn: View) {
            NavProviderProxy.toUri(ctx.context, action)
            val trackInfo = action.getTrackInfo()
            if (trackInfo != null) {
                UserTrackProviderProxy.click(ctx, trackInfo, true)
            }
        }
    }
}
