package cn.ixtanix.trade.newtradeorder.ui.projectdetail.bean;

import cn.ixtanix.comment.bean.CommentContentLabelBean;
import cn.ixtanix.comment.bean.CommentsItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * Comments shown on the project detail page: the user's own comments, the comments of the module,
 * the content labels, the total count (as text) and whether the module is shown.
 */
public class ProjectDetailCommentBean implements Serializable {

    private List<CommentsItemBean> userComments;
    private List<CommentsItemBean> moduleComments;
    private List<CommentContentLabelBean> contentLabelInfo;
    private String total;
    private Config config;

    /** Display switch of the comment module. */
    public static class Config implements Serializable {

        public boolean showModule;

        public boolean isShowModule() {
            return showModule;
        }
    }

    public List<CommentsItemBean> getUserComments() {
        return userComments;
    }

    public void setUserComments(List<CommentsItemBean> userComments) {
        this.userComments = userComments;
    }

    public List<CommentsItemBean> getModuleComments() {
        return moduleComments;
    }

    public void setModuleComments(List<CommentsItemBean> moduleComments) {
        this.moduleComments = moduleComments;
    }

    public List<CommentContentLabelBean> getContentLabelInfo() {
        return contentLabelInfo;
    }

    public void setContentLabelInfo(List<CommentContentLabelBean> contentLabelInfo) {
        this.contentLabelInfo = contentLabelInfo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
