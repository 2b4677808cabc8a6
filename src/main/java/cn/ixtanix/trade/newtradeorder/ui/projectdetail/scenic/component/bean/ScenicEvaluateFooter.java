/*
 * Serializable data holding a comment total as a number and as display text.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

import java.io.Serializable;

/**
 * 用户评论展开收起
 */
public class ScenicEvaluateFooter implements Serializable {

    public String totalStr;
    public int total;
}
