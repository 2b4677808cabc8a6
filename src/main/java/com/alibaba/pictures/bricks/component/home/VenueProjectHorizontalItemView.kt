/*
 * Binds one venue project card in a home list, reusing the parent's binding and then filling a row
 * of up to four optional parts: a follow marker, a score, a rank tag and an artist tag. Child
 * views are looked up once in init and reused on every bindView call. Each divider shows only when
 * its following part is present and at least one part before it is present. The whole row is
 * hidden when all four parts are missing.
 */
package com.alibaba.pictures.bricks.component.home

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.HomeProjectItemBean
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import cn.ixtanix.uikit.number.DMDigitTextView
import unnamed.DmTagHandler
import unnamed.DurationFormatter

open class VenueProjectHorizontalItemView(itemView: View) : HomeProjectItemView(itemView) {
    var showTime: TextView? = null
    var divider1: View? = null
    var divider2: View? = null
    var divider3: View? = null
    var mArtistNameTv: TextView? = null
    var mFollowTv: TextView? = null
    var mRankTv: TextView? = null
    var mScoreLayout: DMDigitTextView? = null
    var mScoreFollow: LinearLayout? = null

    /**
     * bindView dereferences every field here except mScoreFollow with !!, so it throws if the
     * layout lacks any of the other ids.
     */
    init {
        showTime = itemView?.findViewById(R.id.homepage_item_show_time)
        mFollowTv = itemView?.findViewById(R.id.tv_project_follow_desc)
        mArtistNameTv = itemView?.findViewById(R.id.tv_artistName)
        mScoreLayout = itemView?.findViewById(R.id.layout_score)
        mScoreFollow = itemView?.findViewById(R.id.ll_score_follow)
        mRankTv = itemView?.findViewById(R.id.tv_project_rank)
        divider1 = itemView?.findViewById(R.id.tv_project_follow_desc_divider)
        divider2 = itemView?.findViewById(R.id.tv_project_rank_mark)
        divider3 = itemView?.findViewById(R.id.tv_project_artist_mark)
    }

    override fun isVenueItem(): Boolean {
        return true
    }

    override fun bindView(bean: HomeProjectItemBean) {
        super.bindView(bean)
        showTime!!.setTextOrVisibilityDefault(bean.performanceTime)

//      关注
        val isFollow = ("true" == bean.isFollow)
        val hasFollow = isFollow
        // Only the exact string "true" counts as followed; null or any other value, such as
        // "TRUE", hides the marker.
        mFollowTv!!.visibility = if (isFollow) View.VISIBLE else View.GONE

//        评分
        val value = bean.bottomLeft?.value
        val hasScore = !value.isNullOrEmpty()
//        如果有分数
        if (!value.isNullOrEmpty()) {
            val dmtagHandler = DmTagHandler("dmtag", getItemView().context)
            // Bold markers split the score into size segments, e.g. "8.<b>9</b>分" becomes 8. at
            // size 10, 9 at size 14 in dmpuhui, and 分 at size 12, which DmTagHandler applies when
            // Html.fromHtml parses the markup.
            val text = if (bean.bottomLeft!!.value.contains("<b>")) {
                "<dmtag size=\"10\" typeface=\"default\">" + bean.bottomLeft!!.value.replace(
                    "<b>",
                    "</dmtag><dmtag size=\"14\" typeface=\"dmpuhui\">"
                )
                    .replace(
                        "</b>",
                        "</dmtag><dmtag size=\"12\" typeface=\"default\">"
                    ) + "</dmtag>"
            } else {
                val subFloatStr = DurationFormatter.findFloatString(bean.bottomLeft!!.value)
                // Every occurrence of the found number is enlarged to size 14. If findFloatString
                // returns null or empty, midText is empty, so the score view is still shown, but
                // with no text.
                val midText = if (subFloatStr == null || subFloatStr.isEmpty()) ""
                else bean.bottomLeft!!.value.replace(
                    subFloatStr,
                    "</dmtag><dmtag size=\"14\" typeface=\"dmpuhui\">" + subFloatStr +
                            "</dmtag><dmtag size=\"12\" typeface=\"default\">"
                )
                "<dmtag size=\"12\" typeface=\"default\">$midText</dmtag>"
            }

            val formatText = Html.fromHtml(
                text,
                null,
                dmtagHandler
            )
            mScoreLayout!!.text = formatText
            mScoreLayout!!.visibility = View.VISIBLE
        } else {
            mScoreLayout!!.visibility = View.GONE
        }

        divider1!!.visibility =
            if (hasFollow && hasScore) View.VISIBLE else View.GONE

//        排行
        val hasRank = !bean.rankTag.isNullOrEmpty()
        if (!bean.rankTag.isNullOrEmpty()) {
            mRankTv!!.setTextOrVisibilityDefault(bean.rankTag)
        } else {
            mRankTv!!.visibility = View.GONE
        }
        // With follow and rank only, divider1 stays hidden and this divider shows between them.
        divider2!!.visibility =
            if (((hasFollow || hasScore) && hasRank)) View.VISIBLE else View.GONE

//        演员名
        val hasArtistName = !bean.artistTag.isNullOrEmpty()
        if (!bean.artistTag.isNullOrEmpty()) {
            mArtistNameTv!!.visibility = View.VISIBLE
            mArtistNameTv!!.setTextOrVisibilityDefault(bean.artistTag)
        } else {
            mArtistNameTv!!.visibility = View.GONE
        }
        // With score and artist only, divider1 and divider2 stay hidden and this divider alone
        // shows.
        divider3!!.visibility =
            if (((hasFollow || hasScore || hasRank) && hasArtistName)) View.VISIBLE else View.GONE

        // The safe call lets the row container be absent from the layout without throwing.
        if (!hasScore && !hasRank && !hasFollow && !hasArtistName) {
            mScoreFollow?.visibility = View.GONE
        } else {
            mScoreFollow?.visibility = View.VISIBLE
        }
    }


}
