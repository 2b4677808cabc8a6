/*
 * Fills an existing row view with one comment taken from a ProjectDataHolder. The constructor
 * fixes the activity, the row view and the project's id, name and url. handleView looks up three
 * text views by id and writes the name, date and joined text. It then sets a click listener on the
 * whole row. setPageName only stores a name.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ixtanix.comment.bean.CommentsItemBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;

import com.alibaba.pictures.picturesbiz.R;

import unnamed.ImagePreviewLauncher;

/**
 * Binds one comment of a project (the holder's module comment) into an evaluate_item_layout row:
 * the user's name, the date and the text; a tap opens the project's evaluate list at it.
 */
public class ProjectEvaluateViewHolder {
    private final Activity mActivity;
    private final View mItemView;
    private final long mProjectId;
    private final String mProjectName;
    private final String mProjectUrl;
    private String mPageName;

    public ProjectEvaluateViewHolder(Activity activity, View itemView, long projectId, String projectName, String projectUrl) {
        mActivity = activity;
        mItemView = itemView;
        mProjectId = projectId;
        mProjectName = projectName;
        mProjectUrl = projectUrl;
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    /** A holder without a module comment leaves the row as it was. */
    public void handleView(final ProjectDataHolder holder, boolean fromDetail) {
        // A null holder and a holder with no module comment both return before touching the views.
        final CommentsItemBean comment = holder == null ? null : holder.getModuleComment();
        if (comment == null) {
            return;
        }
        TextView userName = mItemView.findViewById(R.id.comment_user_name);
        TextView date = mItemView.findViewById(R.id.comment_date_city);
        TextView content = mItemView.findViewById(R.id.comment_content);
        // Each view is checked for null, so a layout lacking one of the ids still binds the
        // others.
        if (userName != null) {
            // A missing userDO passes null, which leaves the TextView showing empty text.
            userName.setText(comment.userDO != null ? comment.userDO.nickname : null);
        }
        if (date != null) {
            date.setText(comment.gmtDisplay);
        }
        if (content != null) {
            // Skips null or empty pieces and puts a newline only between kept ones: pieces "a",
            // "", "b" give "a\nb".
            StringBuilder text = new StringBuilder();
            if (comment.textDOList != null) {
                for (CommentsItemBean.TextDO textDO : comment.textDOList) {
                    if (textDO != null && !TextUtils.isEmpty(textDO.value)) {
                        if (text.length() > 0) {
                            text.append('\n');
                        }
                        text.append(textDO.value);
                    }
                }
            }
            // With no text pieces, the empty builder clears any earlier text, so a reused row does
            // not keep an old comment.
            content.setText(text);
        }
        // Replaces any earlier listener. The project id comes from the constructor, while ipId and
        // tourId are read from the holder only when the row is tapped.
        mItemView.setOnClickListener(v -> ImagePreviewLauncher.openCommentDetail(
                mActivity, mProjectId, holder.getIpId(), holder.getTourId(), comment.commentId));
    }
}
