/*
 * Supplies a "show_id" tracking parameter for a clicked preview video, read from the show attached
 * to the video.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

class ClickPreviewVideoShowIdPair(
    private val holder: MovieTrailerViewHolder,
    private val position: Int,
    private val videoMo: SmartVideoMo
) : Function0<Pair<String, String>> {
    override fun invoke(): Pair<String, String> {
        // Reads the id from the video's show each time it is invoked, not when the object was
        // built.
        return "show_id" to videoMo.show.id
    }
}
