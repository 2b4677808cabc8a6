/*
 * Gives callers an abstract LceeSimpleMtopUseCase whose content, empty, error and loading
 * callbacks are overridden only to call the superclass. Subclasses therefore keep the inherited
 * display behaviour unchanged.
 */
package com.taobao.movie.android.widget

import android.content.Context
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase

abstract class DefaultMtopUseCaseListener<T>(context: Context?) : LceeSimpleMtopUseCase<T>(context)      {

    protected override fun showContent(isRefresh: Boolean, data: T) {
        super.showContent(isRefresh, data)
    }

    protected override fun showEmpty(isRefresh: Boolean, data: T) {
        super.showEmpty(isRefresh, data)
    }

    /**
     * Passes every error argument through in the same order.
     */
    protected override fun showError(isRefresh: Boolean, errorCode: Int, errorSubCode: Int, returnMsg: String) {
        super.showError(isRefresh, errorCode, errorSubCode, returnMsg)
    }

    protected override fun showLoading(isVisible: Boolean) {
        super.showLoading(isVisible)
    }
}
