/*
 * Binds a VenueBasicInfoBean to a scenic-site info card: a name with an optional level icon, the
 * address, business hours, distance, a highlight tag, map and phone entries, and a service-tag
 * row. bindData fills each view from value. The setUp* methods then look up the named actions
 * "map", "phone" and "detail_service", expose their trackInfo and attach click listeners. The
 * static on*Click handlers in the companion report the click and then navigate or open a call
 * dialog. Whether a target component is present on the page decides the card's spacer, negative
 * top margin and background. Every method first offers its call to the shared surgeonFlag hook and
 * skips its own body when the hook takes it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.bricks.bean.BottomAction
import com.alibaba.pictures.bricks.component.venue.basicinfo.VenueServiceIconView
import com.alibaba.pictures.bricks.component.venue.basicinfo.bean.VenueBasicInfoBean
import com.alibaba.pictures.bricks.view.BottomActionDialog
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IContainer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.util.PageUtil
import unnamed.DensityUtil3
import unnamed.LevelTitleSpanUtil
import unnamed.LocationPermissionHelper
import unnamed.ScenicActionClickListener
import unnamed.ScenicInfoBgDrawable
import unnamed.StringConcatUtils
import unnamed.ViewClickDispatcher

class ScenicBasicInfoViewHolder(itemView: View) : BaseViewHolder<VenueBasicInfoBean>(itemView) {
    private val rootId = R.layout.bricks_component_scenic_site_info_view

    /**
     * Views are looked up once, at construction. Each id must exist in the inflated item layout,
     * because a null from findViewById assigned to these non-null properties throws and
     * construction fails.
     */
    private val spaceView: View = itemView.findViewById(R.id.id_bricks_scenic_space_view)
    private val tagLayout: View = itemView.findViewById(R.id.id_bricks_scenic_site_hot_tag_layout)
    private val tagTv: TextView = itemView.findViewById(R.id.id_bricks_scenic_site_hot_tag_tv)
    private val addressTv: TextView = itemView.findViewById(R.id.id_bricks_scenic_site_address_tv)
    private val mapView: View = itemView.findViewById(R.id.id_bricks_scenic_site_map)
    private val distanceTv: TextView = itemView.findViewById(R.id.id_bricks_scenic_site_distance_tv)
    private val telView: View = itemView.findViewById(R.id.id_bricks_scenic_site_tel)
    private val rootLayout: View = itemView.findViewById(R.id.id_bricks_base_layout)
    private val timeTv: TextView = itemView.findViewById(R.id.id_bricks_scenic_site_time_tv)
    private val siteNameTv: TextView =
        itemView.findViewById(R.id.id_bricks_scenic_site_name_tv)
    private val venueService: VenueServiceIconView =
        itemView.findViewById(R.id.id_bricks_scenic_site_tag_container)

    // 页面中是否包含相册组件
    private fun hasAlbumView(): Boolean {
        // Returns false when the page has no container or when the lookup throws. A failure
        // therefore gives the card the visible spacer, zero margin and gradient background.
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Boolean
        }
        return try {
            val container: IContainer<ModelValue> = pageContext.pageContainer ?: return false
            PageUtil.hasTargetComponent(container, 7893)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Every optional view is set to VISIBLE or GONE on each bind rather than left as it was, so a
     * rebound holder carries no visibility or map listener over from the previous item.
     */
    override fun bindData(item: IItem<ItemValue>) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, item))
            return
        }
        val context = itemView.context
        // A new background drawable is created on every bind.
        rootLayout.background = ScenicInfoBgDrawable(context)
        setUpNameView()
        addressTv.text = value.summary

        //营业时间
        showTextView(timeTv, timeTv, value.businessHours)
        val distance: String? = value.distance
        // An empty distance string is turned into null. showTextView hides distanceTv for both, so
        // the two inputs end up the same.
        var distanceStr = if (!distance.isNullOrEmpty()) {
            value.distance
        } else {
            null
        }
        showTextView(distanceTv, distanceTv, distanceStr)
        // Unlike the two calls above, the view whose visibility changes is the enclosing
        // tagLayout, while the text goes into tagTv.
        showTextView(tagLayout, tagTv, value.highlights)

        setUpMapView()
        setUpTelView()
        setUpTagsView()

        // Computed once and used for three things below: spacer visibility, top margin and item
        // background.
        val hasAlbumView = hasAlbumView()
        spaceView.visibility = if (hasAlbumView) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val layoutParams = itemView.layoutParams
        // The margin is applied only when layoutParams are MarginLayoutParams. With other params,
        // or null before the view is attached, the offset is skipped. Example: with the component
        // present, topMargin becomes -dp2px(55) and the background is cleared; without it,
        // topMargin is -dp2px(0) and the gradient is set.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = -DensityUtil3.dp2px(this.context, if(hasAlbumView) 55f else 0.0f)
        }
        if (hasAlbumView) {
            itemView.background = null
        } else {
            itemView.setBackgroundResource(R.drawable.bg_scenic_base_info_gradient)
        }
    }

    // 标题点击，跳转详情服务
    private fun setUpNameView() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
            return
        }
        // A levelRid of -1 shows the plain nickname. Any other value asks LevelTitleSpanUtil for a
        // title with a 23.5 by 18 dp icon, and falls back to the nickname when that returns null.
        if (value.levelRid == -1) {
            siteNameTv.text = value.nickname
        } else {
            val iconHeight = DensityUtil3.dp2px(context, 18f)
            val iconWedth  = DensityUtil3.dp2px(context, 23.5f)
            val richSpannable: SpannableStringBuilder? =
                LevelTitleSpanUtil.buildLevelTitle(context, value.levelRid, value.nickname, iconWedth, iconHeight)
            if (richSpannable != null) {
                siteNameTv.text = richSpannable
            } else {
                siteNameTv.text = value.nickname
            }
        }
        // The listener is reattached on every bind and keeps a reference to this holder.
        siteNameTv.setOnClickListener(ViewClickDispatcher(this))
    }

    private fun setUpMapView() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
            return
        }
        // Without a "map" action there is no exposure tracking and the map view's click listener
        // is cleared.
        val action = getAction("map")
        if (action == null) {
            mapView.setOnClickListener(null)
            return
        }
        val trackInfo = action.trackInfo
        if (trackInfo != null) {
            UserTrackProviderProxy.expose(mapView, trackInfo)
        }
        // The trailing 0 is the kind argument for the map listener; the phone and tag listeners
        // below pass 1 and 2.
        mapView.setOnClickListener(ScenicActionClickListener(action, this, 0))
    }

    private fun setUpTelView() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this))
            return
        }
        //有电话就显示
        if (value.hasPhone()) {
            telView.visibility = View.VISIBLE
            val action = getAction("phone")
            if (action != null) {
                action.trackInfo?.let {
                    UserTrackProviderProxy.expose(telView, it)
                }
            }
            // The listener is set even when no "phone" action exists, so it may receive a null
            // action. onTelClick then skips tracking and still reads the number from value.
            telView.setOnClickListener(ScenicActionClickListener(action, this,1))
        } else {
            telView.visibility = View.GONE
        }
    }

    private fun setUpTagsView() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this))
            return
        }
        venueService.setMTagStyle(1)
        val tags = value.venueTagList
        var mAction: Action?= null
        // The same "detail_service" action that drives this row is used for the title click in
        // onSiteNameClick.
        val action = getAction("detail_service")
        if(action != null) {
            if (action.trackInfo != null) {
                //trackInfo埋点回上报，需要调用此埋点数据
                action.trackInfo?.let {
                    UserTrackProviderProxy.expose(venueService, action.trackInfo)
                }
            }
            mAction = action
        }

        val hasTipOptionList = !TextUtils.isEmpty(action?.actionUrl)
        // Parsed as (tags?.size ?: 0) > 0, so a null or empty list counts as no tags.
        val hasTagList = tags?.size ?: 0>0
        // The row shows when there is either a URL or a tag. The listener is passed only when the
        // action has a URL. Example: two tags and an empty actionUrl make the row visible and call
        // setTagView(tags, null).
        if(hasTipOptionList || hasTagList){
            venueService.visibility = View.VISIBLE
            val l = ScenicActionClickListener(mAction, this, 2)
            venueService.setTagView(tags,l.takeIf { hasTipOptionList })
        }else{
            venueService.visibility = View.GONE
        }
    }

    /**
     * parent and textView are the same view for time and distance, and a container plus its label
     * for highlights. Empty or null text hides parent without clearing the old text. Non-empty
     * text is written before parent is made visible.
     */
    private fun showTextView(parent: View?, textView: TextView?, text: String?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, parent, textView,text))
            return
        }
        if (TextUtils.isEmpty(text)) {
            parent?.visibility = View.GONE
        } else {
            textView?.text = text
            parent?.visibility = View.VISIBLE
        }
    }

    /**
     * Apart from the hook, this override does nothing.
     */
    override fun onItemClick(view: View) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, view))
            return
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        fun onSiteNameClick(holder: ScenicBasicInfoViewHolder, view: View?) {
            val surgeon = surgeonFlag
            if(InstrumentAPI.support(surgeon, "9")){
                surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(holder, view))
                return
            }
            // With no "detail_service" action the click does nothing. Otherwise trackInfo is
            // reported when present, and navigation happens only for a non-empty actionUrl with a
            // live activity.
            val action = holder.getAction("detail_service")
            if (action != null) {
                if (action.trackInfo != null) {
                    UserTrackProviderProxy.click(action.trackInfo, true)
                }
                //trackInfo埋点回上报，需要调用此埋点数据
                if (!TextUtils.isEmpty(action.actionUrl)) {
                    val mActivity = holder.pageContext.activity
                    if (mActivity != null) {
                        NavProviderProxy.toUri(mActivity, action)
                    }
                }
            }
        }


        @JvmStatic
        fun onMapClick(action: Action, holder: ScenicBasicInfoViewHolder, view: View?) {
            val surgeon = surgeonFlag
            if(InstrumentAPI.support(surgeon, "10")){
                surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(action, holder, view))
                return
            }
            // Unlike onSiteNameClick and onTagsClick, this method makes no actionUrl check. The
            // action is handed to NavProviderProxy.toUri whenever an activity exists.
            val trackInfo = action.trackInfo
            if (trackInfo != null) {
                UserTrackProviderProxy.click(trackInfo, true)
            }
            val activity = holder.pageContext.activity
            if (activity != null) {
                NavProviderProxy.toUri(activity, action)
            }
        }

        // 详情服务
        @JvmStatic
        fun onTagsClick(action: Action?, holder: ScenicBasicInfoViewHolder, view: View?) {
            val surgeon = surgeonFlag
            if(InstrumentAPI.support(surgeon, "12")){
                surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(action, holder, view))
                return
            }
            // action is nullable because setUpTagsView passes mAction, which stays null without a
            // "detail_service" action; both tracking and navigation are skipped then.
            val trackInfo = action?.trackInfo
            if (trackInfo != null) {
                UserTrackProviderProxy.click(trackInfo, true)
            }
            if (action != null && !TextUtils.isEmpty(action.actionUrl)) {
                val activity = holder.pageContext.activity
                if (activity != null) {
                    NavProviderProxy.toUri(activity, action)
                }
            }
        }


        @JvmStatic
        fun onTelClick(action: Action?, holder: ScenicBasicInfoViewHolder, view: View?) {
            val surgeon = surgeonFlag
            if(InstrumentAPI.support(surgeon, "11")){
                surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(action, holder, view))
                return
            }
            val trackInfo = action?.trackInfo
            if (trackInfo != null) {
                UserTrackProviderProxy.click(trackInfo, true)
            }
            // The number comes from value.moreInfo, not from the action. The dialog opens only
            // when that number is non-empty and the activity exists and is not finishing.
            val phone = holder.value.moreInfo?.phone
            val activity = holder.pageContext.activity
            if (activity != null && !activity.isFinishing && !phone.isNullOrEmpty()) {
                val actions: MutableList<BottomAction> = ArrayList()
                // Builds a one-entry sheet labelled "呼叫 " plus the number, with the number as the
                // second constructor argument; style is set to 2 before the entry is added.
                var bottomAction = BottomAction(StringConcatUtils.concat("呼叫 ",phone), phone)
                bottomAction.style = 2
                actions.add(bottomAction)
                BottomActionDialog(activity, actions, object : BottomActionDialog.OnActionListener{
                    @Transient
                    private var surgeonFlag: ISurgeon? = null

                    // This anonymous listener has its own surgeonFlag hook, separate from the
                    // companion's, checked at index 1.
                    override fun onClick(action: BottomAction, v: View, dialog: Dialog) {
                        val listenerSurgeon = surgeonFlag
                        if (InstrumentAPI.support(listenerSurgeon, "1")) {
                            listenerSurgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this,action, v, dialog))
                            return
                        }
                        LocationPermissionHelper.callPhone(activity,action.extra)
                    }

                }).show()
            }
        }
    }

}
