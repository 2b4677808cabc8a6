package com.youku.gaiax.module.loader.refresh

import android.view.View
import com.youku.gaiax.GContext
import com.youku.gaiax.module.layout.GViewData

/**
 * One link in a refresh chain. Each link either handles the view in prepare or passes build to
 * nextLoader.
 */
abstract class GModuleBaseRefresh(val context: GContext, val view: View) : GModuleViewRefresh {

    var nextLoader: GModuleViewRefresh? = null
    var rootViewData: GViewData? = null

    val TAG = "[GaiaX][Refresh]"

    /**
     * Returns this so that links can be chained in one expression.
     */
    override fun chain(nextLoader: GModuleViewRefresh): GModuleBaseRefresh {
        this.nextLoader = nextLoader
        return this
    }

    override fun build(): GViewData? {
        // Fill and bind run only after prepare succeeds. When it fails and no next link is set,
        // the result is null.
        if (prepare()) {
            fill()
            bind()
            return rootViewData
        } else {
            return nextLoader?.build()
        }
    }

    /**
     * Initialization preparation process
     * 初始化准备流程
     *
     * @return return false will enter the next loader 返回 false 会进入下一个 loader
     */
    open fun prepare(): Boolean {
        return false
    }

    /**
     * Fill step, called after prepare succeeds
     * 填充流程，在 prepare 成功后调用
     */
    open fun fill() {}

    /**
     * Bind step, called after fill
     * 绑定流程，在 fill 之后调用
     */
    open fun bind() {}
}
