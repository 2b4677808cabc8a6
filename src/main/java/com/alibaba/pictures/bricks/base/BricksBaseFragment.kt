/*
 * Deprecated base fragment that forwards error-view and loading calls to its host activity when
 * that activity implements IBaseActivityProxy. Each method checks the current activity and does
 * nothing otherwise, including when activity is null because the fragment is not attached.
 */
package com.alibaba.pictures.bricks.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment

@Deprecated("see @PicturesBaseFragment", ReplaceWith("PicturesBaseFragment"), DeprecationLevel.WARNING)
abstract class BricksBaseFragment : Fragment() {

    /**
     * Click callback passed through unchanged to the activity's error view.
     */
    interface IClickListener {
        fun handleClick(index: Int)

        companion object
    }

    fun showErrorView(msg: String, code: String, container: ViewGroup, listener: IClickListener) {
        when (activity) {
            is IBaseActivityProxy -> {
                (activity as IBaseActivityProxy).showErrorView(msg, code, container, listener)
            }
        }
    }

    fun removeErrorView(container: ViewGroup) {
        when (activity) {
            is IBaseActivityProxy -> {
                (activity as IBaseActivityProxy).removeErrorView(container)
            }
        }
    }

    /**
     * Overload that also passes the error type and the block, back and back-button flags through
     * unchanged.
     */
    fun showErrorView(type: Int, msg: String, code: String, container: ViewGroup,
                      isBlockDisable: Boolean, isBack: Boolean, isShowBackBtn: Boolean, listener: IClickListener) {
        when (activity) {
            is IBaseActivityProxy -> {
                (activity as IBaseActivityProxy).showErrorView(type, msg, code, container, isBlockDisable, isBack, isShowBackBtn, listener)
            }
        }
    }

    /**
     * The spread operator passes the strings on as the proxy's own vararg rather than as one array
     * argument.
     */
    fun showLoading(vararg args: String) {
        when (activity) {
            is IBaseActivityProxy -> {
                (activity as IBaseActivityProxy).showLoading(* args)
            }
        }
    }

    /**
     * Same forwarding as showLoading, but to the proxy's dialog form of the loading indicator.
     */
    fun showLoadingDialog(vararg args: String) {
        when (activity) {
            is IBaseActivityProxy -> {
                (activity as IBaseActivityProxy).showLoadingDialog(* args)
            }
        }
    }

    fun hideLoading() {
        when (activity) {
            is IBaseActivityProxy -> {
                (activity as IBaseActivityProxy).hideLoading()
            }
        }
    }

    fun hideLoadingDialog() {
        when (activity) {
            is IBaseActivityProxy -> {
                (activity as IBaseActivityProxy).hideLoadingDialog()
            }
        }
    }
}
