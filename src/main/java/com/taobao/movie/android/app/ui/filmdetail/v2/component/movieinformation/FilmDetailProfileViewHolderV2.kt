/*
 * Binds one profile row from the bound ProfileMo: the icon, main title and subtitle come from the
 * value, and the sub icon's visibility comes from the "item" action's URL. bindData simply
 * forwards to initFilmDetailProfile.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.movieinformation

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.movieinformation.model.ProfileMo
import com.taobao.movie.android.bricks.databinding.OscarFilmDetailProfileItemV2Binding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.bindText

class FilmDetailProfileViewHolderV2(itemView: View) : BaseViewHolder<ProfileMo>(itemView) {

    var binding = OscarFilmDetailProfileItemV2Binding.bind(itemView)

    private fun initFilmDetailProfile() {
        binding.image.setUrl(value.icon ?: "")
        binding.tvFilmProfileItemMainTitle.bindText(value.name)
        binding.tvFilmProfileItemSubTitle.bindText(value.title)
        // the arrow is only shown when the item has a jump target
        val subTitleAction = getAction("item")
        // The safe-call chain makes this true both when there is no "item" action and when its URL
        // is null or empty, so either case hides subIcon.
        if (subTitleAction?.actionUrl.isNullOrEmpty()) {
            binding.subIcon.visibility = View.GONE
        } else {
            binding.subIcon.visibility = View.VISIBLE
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        initFilmDetailProfile()
    }
}
