package cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.ixtanix.commonbusiness.servicenotice.OnCompleteListener

/**
 * The layer in which a user enters the privilege code of a project before buying. The code is
 * handed to the host (its parent fragment) with the privilege type the layer was opened for; the
 * sku request that follows carries it, and the server checks it there. Closing reports
 * completion type 4 to the host.
 */
class PrivilegeCodeVerifyFragment : Fragment() {

    interface OnPrivilegeCodeVerifyResultListener {
        fun onPrivilegeCodeVerifySuccess(privilegeId: Int, qrcode: String?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        root.isClickable = true
        val close = TextView(context)
        close.text = "关闭"
        close.setOnClickListener { (parentFragment as? OnCompleteListener)?.onComplete(COMPLETE_TYPE_CLOSE) }
        root.addView(close)
        val input = EditText(context)
        input.hint = "请输入优先购码"
        root.addView(input)
        val confirm = TextView(context)
        confirm.text = "确定"
        confirm.setOnClickListener {
            val code = input.text?.toString()?.trim()
            // Nothing is sent without a code.
            if (!TextUtils.isEmpty(code)) {
                (parentFragment as? OnPrivilegeCodeVerifyResultListener)
                    ?.onPrivilegeCodeVerifySuccess(requireArguments().getInt(KEY_TYPE), code)
            }
        }
        root.addView(confirm)
        return root
    }

    companion object {
        private const val KEY_PROJECT_ID = "projectId"
        private const val KEY_PRIVILEGE_ID = "privilegeId"
        private const val KEY_TYPE = "privilegeType"
        private const val COMPLETE_TYPE_CLOSE = 4

        @JvmStatic
        fun newInstance(projectId: Long, privilegeId: String?, privilegeType: Int): PrivilegeCodeVerifyFragment {
            val fragment = PrivilegeCodeVerifyFragment()
            val args = Bundle()
            args.putLong(KEY_PROJECT_ID, projectId)
            args.putString(KEY_PRIVILEGE_ID, privilegeId)
            args.putInt(KEY_TYPE, privilegeType)
            fragment.arguments = args
            return fragment
        }
    }
}
