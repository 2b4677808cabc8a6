/*
 * Holds the title, count and horizontal film-list views of one row, found once when the holder is
 * created, plus a mutable tag that the click listener reads to tell the row types apart.
 */
package com.taobao.movie.android.app.friend.ui.item

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.home.R

class PersonBaseHorizonViewHolder constructor(itemView: View):CustomRecyclerViewHolder<PersonBaseHorizonItem>(itemView){
    /**
     * tag 区分 我关注的人 呢，都想看的 ...
     */
    var typeTag : String
    var titleView : TextView
    var titleNumView : TextView
    var filmContainer : RecyclerView
    init {
        // Stays empty until a caller sets it. Click tracking only recognises "WANTED_SHOWS" and
        // "WATCHED_SHOWS".
        typeTag = ""
        titleView = itemView.findViewById(R.id.personal_horiz_title)
        titleNumView = itemView.findViewById(R.id.personal_horiz_title_num)
        filmContainer = itemView.findViewById(R.id.person_horizontal_container)
    }
}
