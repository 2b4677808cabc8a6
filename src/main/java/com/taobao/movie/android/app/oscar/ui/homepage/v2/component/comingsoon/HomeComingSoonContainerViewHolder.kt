/*
 * Coming-soon container row that reuses HomeNowShowingContainerViewHolder as is, adding no
 * behaviour.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.comingsoon

import android.view.View
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingContainerViewHolder

class HomeComingSoonContainerViewHolder constructor(itemView: View) : HomeNowShowingContainerViewHolder(itemView)
