/*
 * Supplies an "index" tracking parameter for a clicked preview video, taken from the position
 * fixed when the object was built.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

class ClickPreviewVideoIndexPair(
    private val holder: MovieTrailerViewHolder,
    private val position: Int,
    private val videoMo: SmartVideoMo
) : Function0<Pair<String, String>> {
    override fun invoke(): Pair<String, String> {
        // Adds one to the stored position, so position 0 reports "1" and position 4 reports "5".
        return "index" to "${position + 1}"
    }
}
