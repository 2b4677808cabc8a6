/*
 * Opens the comment editor for an existing comment when clicked. It copies the comment's id, the
 * project name, the first grade, the first text, the image URLs and the first synced circle into a
 * Bundle, then navigates to the "issue" host with an edit issue type. When the instrumentation
 * hook reports support for id "1", the click goes to the hook and the body is skipped.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.ixtanix.comment.bean.CommentsItemBean;

import com.alibaba.pictures.picturesbiz.NavUri;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CommentEditClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final CommentsItemBean bean;
    final String projectName;
    final Activity activity;

    CommentEditClickListener(CommentsItemBean bean, String projectName, Activity activity) {
        this.bean = bean;
        this.projectName = projectName;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        try {

            Bundle bundle = new Bundle();
            bundle.putString("issue_type", "issue_type_edit");
            bundle.putString("commentId", bean.getCommentId());
            bundle.putString("projectName", projectName);

            // Only the first grade entry is used, and only if it is non-null. The string is parsed
            // as a float and truncated, so "4.5" becomes 4. A non-numeric grade throws, which the
            // catch below absorbs, and then no navigation happens.
            if(CodecUtil.size(bean.getGradeDOList()) > 0 && bean.getGradeDOList().get(0) != null) {
                String grade = bean.getGradeDOList().get(0).value;
                if (!TextUtils.isEmpty(grade)) {
                    bundle.putInt("grades", (int) Float.parseFloat(grade));
                }
            }
            // The text, the images and the circle are each optional. A missing entry leaves its
            // key out of the Bundle.
            if(CodecUtil.size(bean.getTextDOList()) > 0 && bean.getTextDOList().get(0) != null) {
                bundle.putString("text",bean.getTextDOList().get(0).getValue());
            }

            bundle.putStringArrayList("images",  ClickTracker2.imageUrls(bean.getImageDOList()));
            if(CodecUtil.size(bean.getSyncCircle()) > 0 && bean.getSyncCircle().get(0) != null) {
                bundle.putString("circleId",bean.getSyncCircle().get(0).getCircleId());
                bundle.putString("circleName",bean.getSyncCircle().get(0).getCircleName());
            }
            NavigatorProxy.INSTANCE.handleUri(activity, NavUri.fromHost("issue").build(), bundle);
        } catch(Exception e) {
            e.printStackTrace();
        }finally{
            // The share window is dismissed on every path, including when bundling or navigation
            // failed.
            ShareManagerFacade.INSTANCE.dismissCurrentShareWindow();
        }

    }
}
