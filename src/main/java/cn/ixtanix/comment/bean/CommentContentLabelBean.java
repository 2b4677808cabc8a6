package cn.ixtanix.comment.bean;

import java.io.Serializable;

/**
 * A content label of the comments of a project ("99" labelType marks a special label), with
 * the number of comments it has and its position in the header.
 */
public class CommentContentLabelBean implements Serializable {

    public String labelName;
    public String labelType;
    public int type;
    public long count;
    public int pos;


    public CommentContentLabelBean() {
    }

    public CommentContentLabelBean(String labelName, String labelType, int type) {
        this.labelName = labelName;
        this.labelType = labelType;
        this.type = type;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getPos() {
        return pos;
    }

}
