/*
 * Base list item that holds one optional bound view; its layout, binding and permission hooks do
 * nothing unless overridden.
 */
package unnamed

import android.view.View
import com.alibaba.pictures.picpermission.Permission

/**
 * [BaseViewItem] 暂不对 permission 进行处理。
 */
abstract class BaseViewItem {
    private var view: View? = null
    /**
     * Zero means no layout; subclasses override this to supply one.
     */
    open fun getLayoutId(): Int = 0

    open fun onViewBound(view: View) {

    }

    fun getView(): View? {
        return view
    }

    fun setView(view: View?) {
        this.view = view
    }

    open fun onPermissionChanged(permission: Permission, granted: Boolean) {

    }
}
