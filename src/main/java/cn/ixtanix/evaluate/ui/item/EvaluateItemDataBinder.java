package cn.ixtanix.evaluate.ui.item;

import android.view.View;

import cn.ixtanix.comment.bean.CommentsItemBean;

/** Binds a comment to its row; its pages learn of the row's clicks and exposures through the listener. */
public class EvaluateItemDataBinder {

    /**
     * What a comment row reports: focusOnly tells a row of the followed-users list, parentPosition
     * is the comment's place in the list and childPosition the picture's place in the comment.
     */
    public interface EvaluateItemUTReportListener {
        void onReportItemClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition);

        void onReportImageInfoClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition, int childPosition);

        void onReportImageInfoExpoEvent(boolean focusOnly, CommentsItemBean item, int parentPosition, int childPosition, View imageView);

        void onReportTransferClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition);

        void onReportReplyClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition);

        void onReportSyncCircleClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition);

        void onReportPraiseViewClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition);

        void onReportMoreInfoClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition);

        void onReportMoreInfoExposeEvent(View view, boolean focusOnly, CommentsItemBean item, int parentPosition);

        void onReportUserInfoClickEvent(boolean focusOnly, CommentsItemBean item, int parentPosition);

        void onReportUserInfoExposeEvent(View view, boolean focusOnly, CommentsItemBean item, int parentPosition);
    }
}
