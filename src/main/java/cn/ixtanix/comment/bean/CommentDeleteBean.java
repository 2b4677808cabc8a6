package cn.ixtanix.comment.bean;

import java.io.Serializable;

/** Answer of a comment deletion; callers only need to know that it succeeded. */
public class CommentDeleteBean implements Serializable {
}
