/*
 * Declares a feed item whose only member is an empty view holder.
 */
package com.taobao.movie.android.app.community.recycleitem

import android.view.View

class CommunityFeedTalkFilmItem {
    class ViewHolder(itemView: View) : CommunityFeedBaseItem.ViewHolder(itemView) {

    }

}
