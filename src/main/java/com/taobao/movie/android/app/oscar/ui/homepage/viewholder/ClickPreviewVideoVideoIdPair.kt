/*
 * Supplies a "video_id" tracking parameter for a clicked preview video, using the video model's
 * own id.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

class ClickPreviewVideoVideoIdPair(
    private val holder: MovieTrailerViewHolder,
    private val position: Int,
    private val videoMo: SmartVideoMo
) : Function0<Pair<String, String>> {
    override fun invoke(): Pair<String, String> {
        // Reads the id from the stored video model at call time.
        return "video_id" to videoMo.id
    }
}
