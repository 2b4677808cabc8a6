/*
 * Supplies a "video_id" pair taken from the binding's video id each time it is invoked.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

class LetVideoIdPair(
    private val binding: TrailerShowBindingContext
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "video_id" to binding.video.id

}
