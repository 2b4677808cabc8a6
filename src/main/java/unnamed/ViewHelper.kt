/*
 * Shows or hides views, writing visibility only when it differs from the current value.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.TextView

object ViewHelper {
    fun bindText(label: TextView, data: String?) {
        // Empty or null data hides the label with GONE and leaves its old text in place.
        if (!TextUtils.isEmpty(data)) {
            if (label.visibility != View.VISIBLE) {
                label.visibility = View.VISIBLE
            }
            label.text = data
        } else {
            if (label.visibility != View.GONE) {
                label.visibility = View.GONE
            }
        }
    }

    fun setVisible(view: View?, visible: Boolean) {
        // A null view is ignored.
        if (view != null) {
            if (visible && view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            } else if (!visible && view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }
    }
}
