/*
 * Applies the stored bottom model to the fragment's bottom view wrapper each time it is invoked.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.FilmDetailBottomModel

class BottomBlockUpdateAction(
    private val fragment: FilmDetailFragmentV2,
    private val bottomModel: FilmDetailBottomModel
) : Function0<Unit?> {

    override fun invoke(): Unit? {
        // Without a wrapper nothing is updated, and null, not Unit, is returned.
        val bottomViewWrapper = fragment.bottomViewWrapper ?: return null
        bottomViewWrapper.updateData(bottomModel)
        return Unit
    }
}
