/*
 * Renders one recommended project as a poster card with a title and a want-see toggle button, and
 * reports exposures and clicks to UtTracker. The parent sets itemId first, then calls bindData,
 * which fills the views, binds the button state and installs the card click handler. Tapping the
 * button goes through onWantSeeClick to requestWantSee. That method sends a CityWantRequest and,
 * on success, writes the returned status into the shared ProjectItemBean and rebinds the button
 * through setWantSeeStatus. The itemId field is only read as a tracking parameter.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.wantsee

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.common.util.ToastUtil
import com.alibaba.pictures.bricks.view.DMPosterView

import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean
import com.alibaba.pictures.tradecore.R

import unnamed.ColorResolver
import unnamed.DoloresRequestBuilder
import unnamed.LoginManagerProxy
import unnamed.ProjectDetailRouter
import unnamed.UtTracker

class ProjectWantSeeRecommendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val posterView: DMPosterView
    private val titleTv: TextView
    private val wantSeeTv: TextView
    /**
     * Sent as item_id in every tracking event here. It stays null until setItemId is called, so it
     * must be set before bindData for the exposure events to carry it.
     */
    private var itemId: String? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.project_item_v2_want_see_recommend_item_layout, this, true)
        posterView = findViewById(R.id.want_see_poster)
        titleTv = findViewById(R.id.want_see_recommend_title)
        wantSeeTv = findViewById(R.id.want_see_btn)
    }

    fun setItemId(itemId: String?) {
        this.itemId = itemId
    }

    /**
     * The position becomes the tracking suffix, so position 2 gives the event name item_2. The
     * click handlers also capture it.
     */
    fun bindData(item: ProjectItemBean, position: Int) {
        posterView.setImageUrl(item.verticalPic)
        posterView.setScoreStar(item.itemScore, true)
        posterView.setCategoryTagName(item.getCategoryNameCompat())
        titleTv.text = item.name
        setWantSeeStatus(item, position)
        UtTracker.instance.expose(this)
            .setEvent("want_recommendlist", "item_" + position)
            .param("item_id", itemId)
            .param("project_id", item.id)
            .commit()
        // The listener is replaced on each bind, so a recycled view never keeps the previous
        // item's handler.
        setOnClickListener { onItemClick(position, this, item, it) }
    }

    /**
     * Runs on the first bind and again after each successful toggle. Each call logs a fresh
     * exposure of the button with the current status as its type and reinstalls the button's click
     * listener.
     */
    private fun setWantSeeStatus(item: ProjectItemBean, position: Int) {
        UtTracker.instance.expose(wantSeeTv)
            .setEvent("want_recommendlist", "favorite")
            .param("item_id", itemId)
            .param("project_id", item.id)
            .param("type", item.wantSeeStatus.toString())
            .commit()
        // Only status 0 gets the first label and white text. Any other value, including values
        // above 1, shows the second label with grey text.
        if (item.wantSeeStatus == 0) {
            wantSeeTv.text = "想看"
            wantSeeTv.setTextColor(ColorResolver.instance.color(R.color.white))
            wantSeeTv.background =
                ColorResolver.instance.drawable(R.drawable.want_see_background_already)
        } else {
            wantSeeTv.text = "已想看"
            wantSeeTv.setTextColor(
                ColorResolver.instance.color(R.color.color_5F6672)
            )
            wantSeeTv.background =
                ColorResolver.instance.drawable(R.drawable.want_see_background)
        }
        wantSeeTv.setOnClickListener { onWantSeeClick(this, item, position, it) }
    }

    private fun requestWantSee(item: ProjectItemBean, position: Int) {
        // The button stays disabled until the request succeeds or fails, which blocks a second
        // toggle while one is in flight.
        wantSeeTv.isEnabled = false
        val switchRequest = CityWantRequest()
        switchRequest.setGroup(CityWantRequest.GroupType.PROJECT_GROUP.value)
        switchRequest.setTargetType(CityWantRequest.TargetType.ITEM.value)
        // Status 1 sends operate type "0". Every other status, including 0, sends "1", so the
        // request flips whatever mark the button shows.
        switchRequest.setOperateType(if (item.wantSeeStatus == 1) "0" else "1")
        switchRequest.setTargetId(item.id)
        switchRequest.setPageName(CityWantRequest.PageName.DM_ITEM_DETAIL.value)
        switchRequest.setReturnRelationStatus(1)
        DoloresRequestBuilder.create(switchRequest).executeAsync().doOnKTSuccess {
            wantSeeTv.isEnabled = true
            // If success is anything other than the string "true", the item and the label stay as
            // they were; the button is only re-enabled.
            if (it.success == "true") {
                // The bean is changed in place, so any holder of the same ProjectItemBean sees the
                // new status. The returned status must parse as an Int, because toInt throws
                // otherwise.
                item.wantSeeStatus = it.status.toInt()
                setWantSeeStatus(item, position)
            }
        }.doOnKTFail {
            wantSeeTv.isEnabled = true
            // Failure messages are shown only to users who are logged in.
            if (LoginManagerProxy.instance.isLogin()) {
                ToastUtil.show(it.message)
            }
        }
    }

    companion object {
        // Tracks the item click and opens the project detail page.
        @JvmStatic
        private fun onItemClick(position: Int, target: ProjectWantSeeRecommendItemView, item: ProjectItemBean, v: View) {
            UtTracker.instance.begin()
                .setClick(true)
                .setEvent("want_recommendlist", "item_" + position)
                .param("item_id", target.itemId)
                .param("project_id", item.id)
                .commit()
            // Navigation needs a live Activity. If the context is not an Activity, or the Activity
            // is finishing, the route is skipped, but the click has already been tracked.
            val activity = target.context as? Activity
            if (activity != null && !activity.isFinishing) {
                ProjectDetailRouter.openProjectDetail(target.context, item.schema, item.id, item.name, item.verticalPic)
            }
        }

        // Tracks the want-see button click and toggles the want-see state.
        @JvmStatic
        private fun onWantSeeClick(target: ProjectWantSeeRecommendItemView, item: ProjectItemBean, position: Int, view: View) {
            // The type parameter records the status from before the toggle, because requestWantSee
            // changes it only after the response arrives.
            UtTracker.instance.begin()
                .setClick(true)
                .setEvent("want_recommendlist", "favorite")
                .param("item_id", target.itemId)
                .param("project_id", item.id)
                .param("type", item.wantSeeStatus.toString())
                .commit()
            target.requestWantSee(item, position)
        }
    }

}
