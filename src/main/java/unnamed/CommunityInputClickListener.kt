/*
 * Forwards a click to a CommunityInputView static handler with the captured holder, input view and
 * context.
 */
package unnamed

import android.content.Context
import android.view.View

import com.taobao.movie.android.app.common.widget.CommunityInputView

import kotlin.jvm.internal.Ref

class CommunityInputClickListener internal constructor( val holder: Ref.ObjectRef<String?>,  val inputView: CommunityInputView,  val context: Context?,  val clickType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 picks the root handler; every other value picks the content handler.
        if (clickType == 0) {
            CommunityInputView.handleRootClick(holder, inputView, context, view)
        } else {
            CommunityInputView.handleContentClick(holder, inputView, context, view)
        }
    }
}
