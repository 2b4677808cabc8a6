/*
 * Builds the notice layer in code. newInstance puts the items and the project id into the fragment
 * arguments, and onCreateView reads the items back and adds a title and a text row for each one
 * inside a ScrollView. Clicks on the close text go through onViewClick to the listener given to
 * setClose.
 */
package cn.ixtanix.commonbusiness.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.ixtanix.commonbusiness.notice.bean.ItemContent

/**
 * The notice layer of a project: every notice item (its title, if any, and its text) in a
 * scrolling list under a close button.
 */
class NoticeDetailFragment : Fragment() {

    /**
     * Kept only in this instance, not in the arguments. After the system recreates the fragment it
     * is null until setClose is called again, and until then close does nothing.
     */
    private var closeListener: View.OnClickListener? = null

    fun setClose(listener: View.OnClickListener?) {
        this.closeListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        // A clickable root takes the taps on the layer, so they do not reach the views behind it.
        root.isClickable = true
        val close = TextView(context)
        close.text = "关闭"
        close.setOnClickListener { onViewClick(this, it) }
        root.addView(close)
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        @Suppress("UNCHECKED_CAST")
        val items = arguments?.getSerializable(KEY_ITEMS) as? ArrayList<ItemContent>
        items?.forEach { item ->
            if (!item.title.isNullOrEmpty()) {
                val title = TextView(context)
                title.text = item.title
                list.addView(title)
            }
            val content = TextView(context)
            content.text = item.content
            list.addView(content)
        }
        val scroll = ScrollView(context)
        scroll.addView(list)
        // Height 0 with weight 1 gives the scroll area all the height left under the close button.
        root.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    companion object {
        private const val KEY_ITEMS = "notice_items"
        private const val KEY_PROJECT_ID = "projectId"

        @JvmStatic
        fun newInstance(items: ArrayList<ItemContent>?, projectId: String?): NoticeDetailFragment {
            val fragment = NoticeDetailFragment()
            val args = Bundle()
            args.putSerializable(KEY_ITEMS, items)
            args.putString(KEY_PROJECT_ID, projectId)
            fragment.arguments = args
            return fragment
        }

        /** The close button's click: handed to the listener the host set. */
        @JvmStatic
        fun onViewClick(fragment: NoticeDetailFragment, view: View) {
            fragment.closeListener?.onClick(view)
        }
    }
}
