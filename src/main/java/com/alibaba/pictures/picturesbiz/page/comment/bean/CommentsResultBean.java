package com.alibaba.pictures.picturesbiz.page.comment.bean;

import cn.ixtanix.comment.bean.CommentContentLabelBean;
import cn.ixtanix.comment.bean.CommentsItemBean;

import java.io.Serializable;
import java.util.List;

/** One page of a comment list: its comments, the content labels and the count of all the comments. */
public class CommentsResultBean implements Serializable {

    public List<CommentsItemBean> comments;
    public List<CommentContentLabelBean> contentLabelInfo;
    public String total;
}
