/*
 * Binds a recommended project card. It sets the card's width from the screen width and the number
 * of items in its component, fills in the poster, name and score, and styles the action button by
 * sale type. A click on the button goes through the companion's onBuyClick, which navigates with
 * the "buy" action captured at bind time and reports a click. An exposure is reported at bind time
 * when the action carries track info.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.recommend

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.HomeRecommendProjectVO
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil
import unnamed.runAfterLoginActivity
import unnamed.NavigatorProxy

class HomeRecommendProjectViewHolder(itemView: View) : BaseViewHolder<HomeRecommendProjectVO>(itemView) {

    private val projectPoster = itemView.findViewById<MoImageView>(R.id.home_recommend_project_poster)
    private val projectTitle = itemView.findViewById<TextView>(R.id.home_recommend_project_title)
    private val projectScore = itemView.findViewById<TextView>(R.id.home_recommend_project_score)
    private val projectScoreSuffix = itemView.findViewById<TextView>(R.id.home_recommend_project_suffix)
    private val projectNoScore = itemView.findViewById<TextView>(R.id.home_recommend_project_no_score)
    private val projectActionBtn = itemView.findViewById<TextView>(R.id.home_recommend_project_btn)

    override fun bindData(item: IItem<ItemValue>) {

        // Counts every item in the enclosing component, not just this one.
        val size=item.component.items.size
        val lp=itemView.layoutParams

        // Up to two items take a full row each, otherwise two fit side by side
        if (size<=2){
            lp.width=(DensityUtil.screenWidth()-DensityUtil.dp(76f)-DensityUtil.dp(12f)).toInt()
        }else{
            // Example: on a 1080 px screen with dp(76f) = 228 px and dp(12f) = 36 px, each card in
            // a row of several is (1080-228-72)/2 = 390 px wide; with two or fewer items a card is
            // 1080-228-36 = 816 px wide.
            lp.width=(((DensityUtil.screenWidth()-DensityUtil.dp(76f))-(DensityUtil.dp(12f)*2f))/2f).toInt()
        }
        // Assigning the params back makes the view apply the new width.
        itemView.layoutParams=lp
        projectPoster.setRadiusClipModel(true)
        projectPoster.setUrl(value.poster)
        projectTitle.text = value.showName
        // The action looked up under "buy" may be null. It is used both for the click and for the
        // exposure.
        val action = getAction("buy")
        val score = value.scoreAndFavor?.score?.score
        if (score == null) {
            projectNoScore.visibility = View.VISIBLE
            projectNoScore.text = "暂无评分"
            projectScore.visibility=View.GONE
            projectScoreSuffix.visibility = View.GONE
        } else {
            projectNoScore.visibility = View.GONE
            projectScore.visibility=View.VISIBLE
            projectScore.text = (value.scoreAndFavor?.score?.score?:"").toString()
            projectScoreSuffix.visibility = View.VISIBLE
            projectScoreSuffix.text = "分"
        }
        // Any sold type other than NORMAL, including null, gets the blue presale style.
        if (value.soldType== "NORMAL") {
            projectActionBtn.setBackgroundResource(R.drawable.common_red_small_btn_7_3)
            projectActionBtn.text = "购票"
        } else {
            projectActionBtn.setBackgroundResource(R.drawable.common_bule_small_btn_7_3)
            projectActionBtn.text = "预售"
        }
        projectActionBtn.setOnClickListener { onBuyClick(this, action, it) }
        if (action?.trackInfo != null) {
            UserTrackProviderProxy.expose(projectActionBtn, action.trackInfo!!)
        }

    }

    @Suppress("UNUSED_PARAMETER")
    companion object {
        // Opens the buy action once the user is logged in
        @JvmStatic
        fun onBuyClick(holder: HomeRecommendProjectViewHolder,action: Action?,view:View){
            holder.pageContext.activity?.let { activity ->
                activity.runAfterLoginActivity {
                    // Without an action the click does nothing, not even tracking.
                    if (action != null){
                        NavigatorProxy.handleUrl(holder.pageContext.activity!!,action.actionUrl)
                        action.trackInfo?.let { UserTrackProviderProxy.click(it) }
                    }
                }
            }
        }
    }
}
