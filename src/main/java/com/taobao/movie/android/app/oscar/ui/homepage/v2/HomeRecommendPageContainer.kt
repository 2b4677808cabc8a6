/*
 * A home recommend page container that only forwards both constructor forms to MVPageContainer
 * typed with ModelValue.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2

import com.taobao.movie.android.onearch.core.MVPageContainer
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node

class HomeRecommendPageContainer : MVPageContainer<ModelValue> {
    constructor(context: IContext?) : super(context)

    constructor(context: IContext?, node: Node?) : super(context, node)
}
