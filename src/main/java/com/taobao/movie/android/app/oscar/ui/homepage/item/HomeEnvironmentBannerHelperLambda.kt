package com.taobao.movie.android.app.oscar.ui.homepage.item

/**
 * Adapts helper.scheduleFake to an (Int) -> Unit callback and passes the argument through
 * unchanged.
 */
internal class HomeEnvironmentBannerHelperLambda(private val helper: HomeEnvironmentBannerHelper) : Function1<Int, Unit> {
    override fun invoke(ms : Int) {
        helper.scheduleFake(ms)
    }
}
