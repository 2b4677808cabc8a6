/*
 * Reuses the coming-soon card view holder for now-showing cards, adding no behavior of its own.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing

import android.view.View
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.comingsoon.ComingSoonCardViewHolder

class NowShowingCardViewHolder(itemView: View) : ComingSoonCardViewHolder(itemView) {

}
