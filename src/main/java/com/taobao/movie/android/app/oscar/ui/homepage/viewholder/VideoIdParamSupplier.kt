/*
 * Supplies the video_id tracking pair from the video given at construction, unlike the suppliers
 * that read a ShowClickListener.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

//视频id参数Supplier
class VideoIdParamSupplier(private val video:SmartVideoMo):()-> Pair<String, String>{
    override fun invoke(): Pair<String, String> = "video_id" to this@VideoIdParamSupplier.video.id
}
