package cn.ixtanix.comment.bean;

import java.io.Serializable;

/**
 * A grade given in a comment.
 */
public class CommentGradeBean implements Serializable {

    public String value;

}
