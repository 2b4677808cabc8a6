/*
 * Loads pages for the cms1.0 protocol. Component type strings are mapped to ints, and page 1's
 * globalConfig.pageName goes into the BaseFragment's page params. Each finished load updates
 * loadingPage, picks a view on loadingViewManager and records a numeric state. handleLoadFinish
 * does the state work inside runOnUIThreadLocked and then notifies the callback. The two-argument
 * setLoadingViewState is empty, so only the three-argument overload drives the view.
 */
package com.taobao.movie.android.onearch.loader

import android.text.TextUtils
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.ComponentTypeMapper
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.loader.BasePageLoader
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.io.IResponse
import mtopsdk.mtop.util.ErrorConstant
import unnamed.AppContext
import unnamed.ToastHelper

@Deprecated(message = "适配cms1.0协议的PageLoader，Node协议对应的是GenericPagerLoader")
open class MVPageLoader(pageContainer: GenericPageContainer) : BasePageLoader(pageContainer) {
    override fun parseComponentType(componentType: String): Int {
        return ComponentTypeMapper.convertComponentTypeToInt(componentType)
    }

    override fun handleLoadSuccess(response: IResponse, pageIndex: Int) {
        if (pageIndex == 1) {
            refreshTrackInfo(response)
        }

        super.handleLoadSuccess(response, pageIndex)
    }

    /**
     * Returns without change when the fragment is not a BaseFragment, or when data, globalConfig
     * or pageName is missing or empty.
     */
    private fun refreshTrackInfo(response: IResponse?) {
        val fragment = host.pageContext.fragment
        if (fragment !is BaseFragment) {
            return
        }

        if (response == null || response.jsonObject == null) {
            return
        }

        val data = response.jsonObject.getJSONObject("data") ?: return
        val globalConfig = data.getJSONObject("globalConfig")
        if (globalConfig != null) {
            val pageName = globalConfig.getString("pageName")
            if (!TextUtils.isEmpty(pageName)) {
                fragment.addUTPageParams("ut_page_name", pageName)
            }
        }
    }

    override fun setLoadingViewState(response: IResponse, success: Boolean) {
        // 留空，加载状态由 handleLoadFinish 中的三参数重载更新
    }

    override fun handleLoadFinish(response: IResponse, success: Boolean, pageIndex: Int) {
        host.pageContext.runOnUIThreadLocked {
            val isSuccess = response.isSuccess
            // Needs both the response's own flag and the caller's flag to be true. On failure
            // loadingPage keeps its earlier value, and that value picks the branch below.
            val loadSuccess = isSuccess && success
            if (loadSuccess) {
                loadingPage = pageIndex // 更新当前加载的页面序号
            }
            // hasData comes from realItemCount, so a page 1 that succeeds with zero items shows
            // onNoData.
            setLoadingViewState(loadSuccess, response, realItemCount > 0)
        }

        // 请求回调
        try {
            // Callback exceptions are caught so they don't escape handleLoadFinish, and the stack
            // trace is printed only in debuggable builds.
            callback?.onResponse(response)
        } catch (e: Exception) {
            if (AppContext.isDebuggable()) {
                e.printStackTrace()
            }
        }
    }

    protected open fun setLoadingViewState(success: Boolean, response: IResponse?, hasData: Boolean) {
        // Example: page 1 succeeds with items and hasNextPage() is true, so onSuccess runs and
        // loadingPage goes from 1 to 2. A later page that fails then shows onLoadNextFailure plus
        // the network error toast.
        if (loadingPage <= 1) {
            if (!hasData) {
                if (success) {
                    // 第一页加载成功，但是没有数据
                    loadingViewManager.onNoData()
                } else {
                    // Network error codes show the no-network view, while other codes and a null
                    // response show the generic failure.
                    if (response != null && ErrorConstant.isNetworkError(response.retCode)) {
                        // 网络异常
                        loadingViewManager.onNoNetwork()
                    } else {
                        // 其他错误
                        loadingViewManager.onFailure("response fails or is null")
                    }
                }
            } else {
                if (success) {
                    // 第一页加载成功，并且有数据
                    loadingViewManager.onSuccess()
                    if (hasNextPage()) {
                        loadingPage += 1
                    } else {
                        loadingViewManager.onAllPageLoaded()
                    }
                } else {
                    loadingViewManager.onFailureWithData("response fails or is null")
                }
            }
        } else {
            if (success) {
                if (hasNextPage()) {
                    // 非第一页加载成功
                    loadingViewManager.onLoadNextSuccess()
                    loadingPage += 1
                } else {
                    loadingViewManager.onAllPageLoaded()
                }
            } else {
                loadingViewManager.onLoadNextFailure("response fails or is null")
                ToastHelper.showResToast(R.string.movie_network_error)
            }
        }

        // Records 2 on failure and 0 when there are items and another page; otherwise it records
        // 3, so an empty or last page gives 3.
        setLoadingState(
            if (!success) {
                2 // 加载失败
            } else {
                if (hasData && hasNextPage()) 0 else 3
            }
        )

    }
}
