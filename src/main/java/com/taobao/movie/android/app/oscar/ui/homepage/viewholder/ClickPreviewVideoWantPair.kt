/*
 * Supplies an "is_want" tracking parameter for a clicked preview video, reporting the want status
 * of the video's show.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import unnamed.ShowWantHelper

class ClickPreviewVideoWantPair(
    private val holder: MovieTrailerViewHolder,
    private val position: Int,
    private val videoMo: SmartVideoMo
) : Function0<Pair<String, String>> {
    override fun invoke(): Pair<String, String> {
        val showMo = videoMo.show
        // ShowWantHelper turns the show into the status string, so the value reflects the show's
        // state at call time.
        return "is_want" to ShowWantHelper.getWantStatus(showMo)
    }

}
