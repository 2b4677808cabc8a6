/*
 * Fits a recommendation title into a two-line label. Short titles stay as they are, longer ones
 * are cut in the middle with a line break, and a missing title gets a fixed default.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.recommend

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.HomeRecommendProjectTitleVO
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.Logger

class HomeRecommendProjectTitleViewHolder(itemView: View) : BaseViewHolder<HomeRecommendProjectTitleVO>(itemView) {

    private val tvTitle = itemView.findViewById<TextView>(R.id.home_recommend_project_title)
    private val tvTitleImg = itemView.findViewById<MoImageView>(R.id.home_recommend_project_title_pic)

    override fun bindData(item: IItem<ItemValue>) {
        val title=value.title
        if (title!=null){
            // Titles of two characters or fewer, including empty ones, are shown on one line.
            if (title.length<=2){
                tvTitle.text = title
            }else{
                // Split longer titles into two lines of about equal length
                try {
                    // Integer division puts the extra character on the second line, so a
                    // 5-character title splits 2 and 3.
                    val subLocation=title.length/2
                    tvTitle.text = "${title.subSequence(0,subLocation)}\n${title.subSequence(subLocation,title.length)}"
                }catch (e:Exception){
                    // On failure the label keeps whatever text it already had.
                    Logger.error("HomeRecommendProjectTitleViewHolder",e.toString())
                }
            }
        }else{
            tvTitle.text="为你\n推荐"
        }
    }
}
