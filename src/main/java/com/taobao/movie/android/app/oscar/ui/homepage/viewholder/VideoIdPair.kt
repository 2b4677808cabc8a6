/*
 * Supplies a "video_id" tracking pair from the given video's id, read each time the function is
 * invoked.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

class VideoIdPair(
    private val video: SmartVideoMo
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "video_id" to video.id

}
