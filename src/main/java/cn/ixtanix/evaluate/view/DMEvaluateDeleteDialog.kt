/*
 * Bottom-sheet dialog that confirms deleting a comment. onCreate inflates the layout, shows the
 * optional description, sends an exposure event and wires both buttons. A delete tap with a
 * non-empty commentId sends a click event and an async delete request. On success the id goes to
 * DeletedIdStore and is posted on "evaluate_delete"; on failure any error message is toasted.
 * Either outcome dismisses. Set desStr, projectId and commentId before the dialog is first shown,
 * because onCreate reads them.
 */
package cn.ixtanix.evaluate.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.ixtanix.comment.bean.CommentDeleteBean
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.evaluate.request.CommentDeleteRequest
import com.alibaba.pictures.picturesbiz.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.DeletedIdStore
import unnamed.DoloresRequestBuilder
import unnamed.MessageBus
import unnamed.UtTracker

class DMEvaluateDeleteDialog : BottomSheetDialog {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
    }

    var projectId: String? = null

    private var desTv: TextView? = null
    private var deleteTv: TextView? = null
    private var cancelTv: TextView? = null
    /**
     * Read only in onCreate, so a value set after the dialog is first shown is not displayed; null
     * keeps the layout's own text.
     */
    var desStr: String? = null

    /**
     * Sent with both tracking events and the delete request; null or empty makes the delete button
     * do nothing.
     */
    var commentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_share_delete, null)
        setContentView(contentView)
        desTv = contentView.findViewById(R.id.tv_des)
        deleteTv = contentView.findViewById(R.id.tv_delete)
        cancelTv = contentView.findViewById(R.id.tv_cancel)
        // Current page name without its "page_" prefix, used for tracking
        val pageName = UtTracker.instance.pageName?.replace("page_", "")
        if (desStr != null) {
            desTv?.text = desStr
        }
        UtTracker.instance.exposureTracker()
            .exposeEvent(pageName, "popup", "itemdelete")
            .withParam("item_id", projectId)
            .withParam("commentid", commentId)
            .commit()
        // pageName is captured once here, so click tracking reuses the page name from creation
        // time rather than the current one.
        deleteTv?.setOnClickListener { onDeleteClick(this, pageName, it) }
        cancelTv?.setOnClickListener { onCancelClick(this, it) }
    }

    fun setDes(des: String) {
        desStr = des
    }

    private fun onDeleteClick(
        _this: DMEvaluateDeleteDialog,
        pageName: String?,
        v: View
    ) {
        // Without an id there is no tracking, no request and no dismiss; the dialog just stays
        // open.
        if (!TextUtils.isEmpty(_this.commentId)) {
            UtTracker.instance.clickTracker()
                .clickEvent(pageName, "popup", "itemdelete")
                .param("item_id", _this.projectId)
                .param("commentid", _this.commentId)
                .setAutoExpose(false)
                .send()

            DoloresRequestBuilder.instance.withRequest(CommentDeleteRequest().apply {
                commentId = _this.commentId
            })
                .withContext(_this.context)
                .executeAsync()
                .doOnKTSuccess { _: CommentDeleteBean ->
                    DeletedIdStore.instance.addDeleteId(_this.commentId)
                    // The id is stored locally before being posted, so both record the same
                    // deleted comment.
                    MessageBus.postSticky("evaluate_delete", _this.commentId)
                    // The dialog stays open while the request runs and closes only once it
                    // succeeds or fails.
                    _this.dismiss()
                }
                .doOnKTFail {
                    // An empty or null error message shows no toast, though the dialog still
                    // closes.
                    if (!TextUtils.isEmpty(it.message)) {
                        ToastUtil.show(it.message)
                    }
                    _this.dismiss()
                }
        }
    }

    private fun onCancelClick(_this: DMEvaluateDeleteDialog, v: View) {
        _this.dismiss()
    }
}
