/*
 * View half of the artist result item. It finds the avatar, name, profession, works and divider
 * views once at construction and exposes setters that the presenter calls during init. Optional
 * text rows collapse when their text is empty. The card background is drawn by
 * CinemaBackgroundRenderer on the base class's render view.
 */
package com.taobao.movie.android.app.search.v2.component.artist

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.taobao.movie.android.app.search.v2.SearchConstant
import com.taobao.movie.android.trade.R
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.CinemaBackgroundRenderer

class ArtistView(
    view: View
) : AbsView<GenericItem<ItemValue>, ArtistModel, ArtistPresent>(view),
    ArtistContract.View {
    /**
     * Assigning findViewById's result to non-null properties means a layout missing any of these
     * ids throws at construction, not later at render time.
     */
    private val artistAvatar: MoImageView = view.findViewById(R.id.artist_avatar)
    private val artistName: TextView = view.findViewById(R.id.artist_name)
    private val artistProfession: TextView = view.findViewById(R.id.artist_profession)
    private val artistMasterpiece: TextView = view.findViewById(R.id.artist_masterpiece)

    private val dividerView:View = view.findViewById(R.id.divider_line)

    override fun hideDividerLine() {
        dividerView.visibility = View.GONE
    }

    override fun renderArtistAvatar(avatarUrl: String?) {
        artistAvatar.setUrl(avatarUrl)
    }

    override fun renderArtistName(name: SpannableString?) {
        artistName.text = name
    }

    override fun renderBackground(type: SearchConstant.ResultItemType?) {
        // Draws on renderView from the base class rather than on any of the child views found
        // above.
        CinemaBackgroundRenderer.render(renderView, type)
    }

    override fun renderMasterpiece(text: String?) {
        // Null or empty text both clears the label and sets GONE rather than INVISIBLE, so the row
        // takes no space.
        if (TextUtils.isEmpty(text)) {
            artistMasterpiece.text = ""
            artistMasterpiece.visibility = View.GONE
        } else {
            artistMasterpiece.text = text
            artistMasterpiece.visibility = View.VISIBLE
        }
    }

    override fun renderProfession(profession: String?) {
        // Same rule as renderMasterpiece: the text is cleared as well as hidden, so no earlier
        // profession is left in the hidden view.
        if (TextUtils.isEmpty(profession)) {
            artistProfession.text = ""
            artistProfession.visibility = View.GONE
        } else {
            artistProfession.text = profession
            artistProfession.visibility = View.VISIBLE
        }
    }

    override fun showDividerLine() {
        dividerView.visibility = View.VISIBLE
    }

}
