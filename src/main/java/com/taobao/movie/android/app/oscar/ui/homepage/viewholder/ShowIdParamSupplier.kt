package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

//电影id参数Supplier
class ShowIdParamSupplier(
    private val outer: ShowClickListener
) : () -> Pair<String, String> {
    /**
     * Uses the key showId and reads the listener's item each time it is invoked.
     */
    override fun invoke(): Pair<String, String> = "showId" to outer.item.id
}
