/*
 * Routes a tap on a movie card's want button by the show's soldType: "NORMAL" or "PRE" opens the
 * buy action, "VOD" calls watchFilm, and any other value runs FavorChangeRunnable once the user is
 * logged in.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import android.view.View
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.SchemeBuilder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.ShowWantHelper

class WantButtonClickListener(val holder: MovieViewHolder, val item : IItem<ItemValue>) : View.OnClickListener {
    override fun onClick(v: View?) {
        when( holder.value.soldType) {
            "NORMAL", "PRE" -> {
                // With no buy action nothing happens, yet the method still returns here.
                holder.getAction("buy")?.also {
                    it.trackInfo?.also { trackInfo ->
                        trackInfo.args?.put("is_want", ShowWantHelper.getStatus(holder.value))
                        UserTrackProviderProxy.click(it.trackInfo, false)
                    }
                    holder.data?.apply {
                        NavProviderProxy.toUri(pageContext.activity, it)
                    }
                }
                return
            }
            "VOD" -> {
                SchemeBuilder.watchFilm(holder.context, holder.value)
                return
            }
        }

        // Reached only for other sold types; the runnable reads holder and item back from this
        // listener.
        LoginHelper.runWithLogin(FavorChangeRunnable(this))
    }


}
