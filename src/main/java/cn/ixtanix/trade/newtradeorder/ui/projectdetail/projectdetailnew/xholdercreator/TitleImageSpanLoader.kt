/*
 * Turns the holder's tag flow into an ImageSpan, using the bitmap that createBitmapFromView
 * returns, then passes it with the title and tags to TitleSpanApplier.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.app.Activity
import android.text.style.ImageSpan

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.TagBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TitleImageSpanLoader(
    private val activity: Activity,
    private val holder: VhCreatorProjectInfo.ProjectInfoViewHolder,
    private val title: String,
    private val showTags: List<TagBean>,
) {
    suspend fun load() {
        val b = holder.createBitmapFromView(holder.mTagFlow)
        val span = ImageSpan(activity, b)
        // The switch to the main dispatcher is needed because binding sets TextView text and posts
        // to views.
        withContext(Dispatchers.Main) {
            TitleSpanApplier(title, showTags, holder, span).bind()
        }
    }
}
