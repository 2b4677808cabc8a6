/*
 * Opens a delete dialog for one comment when its view is clicked, passing it the comment's id and
 * target id, then closes the current share window. Once the dialog shows, its window is allowed to
 * draw beyond the screen limits. Both methods first ask InstrumentAPI.support whether $surgeonFlag
 * handles their key. If it does, they pass their arguments to surgeon$dispatch and skip their own
 * body.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.ixtanix.comment.bean.CommentsItemBean;
import cn.ixtanix.evaluate.view.DMEvaluateDeleteDialog;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CommentDeleteClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    CommentDeleteClickListener(Activity activity, CommentsItemBean comment) {
        this.activity = activity;
        this.comment = comment;
    }

    final Activity activity;
    final CommentsItemBean comment;

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        try {
            DMEvaluateDeleteDialog dialog = new DMEvaluateDeleteDialog(activity, R.style.ShareDeleteDialog);
            dialog.setCommentId(comment.getCommentId());
            dialog.setProjectId(comment.getTargetId());
            // Only a comment type equal to the string "32" gets the share-specific description;
            // for any other type no description is set here.
            if ("32".equals(comment.getCommentType())) {
                dialog.setDes(activity.getString(R.string.share_delete_comment_des));
            }
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onShow(DialogInterface dialogInterface) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface});
                        return;
                    }
                    // The cast requires the shown dialog to be a BottomSheetDialog; a null window
                    // leaves the flags untouched.
                    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                        window.setAttributes(params);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ShareManagerFacade.INSTANCE.dismissCurrentShareWindow();
        }
    }
}
