/*
 * Adapts three ProjectViewFragment callbacks to the Action interface, choosing one by the type
 * fixed at construction and casting the payload to match.
 */
package unnamed;

import cn.ixtanix.comment.bean.CommentsItemBean;
import cn.ixtanix.message.observer.Action;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ProjectViewFragment;

public final class ProjectViewAction implements Action {
    public final int type;
    public final ProjectViewFragment fragment;

    public ProjectViewAction(ProjectViewFragment projectViewFragment, int i) {
        this.type = i;
        this.fragment = projectViewFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.type;
        ProjectViewFragment projectViewFragment = this.fragment;
        // Type 0 expects a CommentsItemBean, type 1 a String and any other type a Boolean; a
        // payload of another class throws ClassCastException.
        switch (i) {
            case 0:
                CommentsItemBean commentsItemBean = (CommentsItemBean) obj;
                ProjectViewFragment.onCommentFollowChanged(projectViewFragment, commentsItemBean);
                return;
            case 1:
                String str = (String) obj;
                ProjectViewFragment.onCommentDeleted(projectViewFragment, str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ProjectViewFragment.onRefreshRequested(projectViewFragment, bool);
                return;
        }
    }
}
