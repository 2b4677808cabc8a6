/*
 * Binds a comment reply model into a CommonCommentView row of a RecyclerView list and forwards the
 * row's menu actions to the list's event listener. getLayoutView creates the view, and
 * onBindViewHolder renders the reply's author, content, reply-to context and favor state. Later
 * calls such as updateFavor and onExpandStateChanged write back into the same CommentReply, so a
 * rebind shows the current state. Every method here first checks the static $ipChange hook and,
 * when it is set, hands the call and its arguments to it with a signature string instead of
 * running its own body. The item registers itself as both the extra-button listener and the expand
 * listener of each view it binds.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow;
import com.taobao.movie.android.app.ui.common.CommentTagHelper;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.app.ui.widget.ExpandableReplyTextView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.CommentReply;
import com.taobao.movie.android.report.ReportHelper;

public class CommentReplyItem extends RecyclerExtDataItem implements ExtraPopupWindow.ExtraButtonListener, CommentConstants, ExpandableReplyTextView.OnExpandStateChangeListener {
    public static transient volatile IpChange $ipChange;

    /**
     * When true, renderHolder builds the three-flag ExtraButton instead of the single-flag one;
     * only the four-argument constructor sets it.
     */
    public boolean showExtraButton = false;

    public CommentReplyItem(CommentReply commentReply, String sourceTag, OnItemEventListener listener) {
        super(commentReply, listener);
        this.sourceTag = sourceTag;
    }

    public CommentReplyItem(CommentReply commentReply, String sourceTag, boolean showExtraButton, OnItemEventListener listener) {
        super(commentReply, listener);
        this.sourceTag = sourceTag;
        this.showExtraButton = showExtraButton;
    }

    /**
     * Stored by both constructors but not read by any method in this class.
     */
    public String sourceTag;

    /**
     * One ReplyEventListener per item, built around this item and attached to the view again on
     * every bind.
     */
    public CommonCommentView.OnCommentEventListener commentEventListener = new ReplyEventListener(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast assumes the holder was created as CommentReplyItem.ViewHolder.
        renderHolder((ViewHolder) holder);
    }

    public void renderHolder(CommentReplyItem.ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if(ipChange!=null&ipChange instanceof IpChange){
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/ui/filmcomment/view/CommentReplyItem$ViewHolder;)V",new Object[]{this,viewHolder});
        }else {
            CommentReply reply = (CommentReply) data;
            // Icon size and the disabled Lottie animation are set on each bind because a recycled
            // view may carry settings from another row.
            viewHolder.item.setUserIconSize(40);
            viewHolder.item.needToShowLottieAnimation(false);
            // getAvatar turns an empty avatar string into null before it reaches the view.
            viewHolder.item.setUserNickInfo(getAvatar(reply), reply.userLevel, reply.nickName, reply.userTag, CommentTagHelper.parseTags(reply.tags));
            if (showExtraButton) {
                viewHolder.item.setExtraButton(new ExtraPopupWindow.ExtraButton(false, true, true), this);
            } else {
                viewHolder.item.setExtraButton(new ExtraPopupWindow.ExtraButton(false), this);
            }
            // The fifth argument is true when parentId equals rootCommentId, and TextUtils.equals
            // also counts two nulls as equal; the collapsed flag comes from the model, so an
            // expanded reply stays expanded after recycling.
            viewHolder.item.setCommentInfoContent(reply.content, reply.replyToContent, reply.collapsed, reply.displayReplyToContent, TextUtils.equals(reply.parentId, reply.rootCommentId), reply.replyToUserNick, reply.commentTime, true, reply.isFavor, reply.favorCount, false, -1);
            viewHolder.item.setOnEventListener(commentEventListener);
            // The expand listener is attached only when the view exposes a reply text widget;
            // state changes then come back through onExpandStateChanged.
            if (viewHolder.item.getReplyContentText() != null) {
                viewHolder.item.getReplyContentText().setOnExpandStateChangeListener(this);
            }

        }
    }

    @Override
    public View getLayoutView(ViewGroup container) {
        IpChange ipChange = $ipChange;
        if(ipChange!=null&ipChange instanceof IpChange){
            return (View) ipChange.ipc$dispatch("getLayoutView.(Landroid/view/ViewGroup;)Landroid/view/View;", new Object[]{this, container});
        }else {
            // A null container yields null; otherwise a new CommonCommentView is built with the
            // container's context.
            return container == null ? null : new CommonCommentView(container.getContext());
        }
    }

    /**
     * Writes the new values into the model first so a later rebind shows them, then updates the
     * bound view directly only if a holder is attached.
     */
    public void updateFavor(int favorCount, boolean isFavor) {
        IpChange ipChange = $ipChange;
        if(ipChange!=null&ipChange instanceof IpChange){
            ipChange.ipc$dispatch("a.(IZ)V",new Object[]{this,new Integer(favorCount),new Boolean(isFavor)});
        }else {
            ((CommentReply) data).favorCount = favorCount;
            ((CommentReply) data).isFavor = isFavor;
            ViewHolder viewHolder = (ViewHolder) getViewHolder();
            if (viewHolder != null) {
                viewHolder.item.setFavorBtnContent(true, isFavor, favorCount);
            }
        }
    }

    /**
     * The row's root view must be a CommonCommentView, since the constructor casts it and throws
     * otherwise.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        public CommonCommentView item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = (CommonCommentView) itemView;
        }
    }

    private String getAvatar(CommentReply reply) {
        IpChange ipChange = $ipChange;
        if(ipChange!=null&ipChange instanceof IpChange){
             return (String) ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/oscar/model/CommentReply;)Ljava/lang/String;", new Object[]{this, reply});
        }else {
            // Null and empty avatars both come out as null.
            String userIcon = null;
            if (!TextUtils.isEmpty(reply.avatar)) {
                userIcon = reply.avatar;
            }
            return userIcon;
        }
    }

    /**
     * Stores the new collapsed flag on the reply so renderHolder can restore it when the row is
     * bound again.
     */
    @Override
    public void onExpandStateChanged(TextView textView, boolean isCollapsed) {
        IpChange ipChange = $ipChange;
        if(ipChange!=null&ipChange instanceof IpChange){
            ipChange.ipc$dispatch("onExpandStateChanged.(Landroid/widget/TextView;Z)V",new Object[]{this,textView,new Boolean(isCollapsed)});
        }else {
            ((CommentReply) data).collapsed = isCollapsed;
            // The click is logged only when the view's context is a BaseActivity; a failed cast or
            // logging error is caught and ignored, so the stored flag is kept either way.
            try {
                ((BaseActivity)textView.getContext()).onUTButtonClick("Reply_Expand_Changed");
            }catch (Exception e){}
        }
    }

    @Override
    public void share() {
        IpChange ipChange = $ipChange;
        if(ipChange!=null&ipChange instanceof IpChange){
            ipChange.ipc$dispatch("share.()V",new Object[]{this});
        }else {
            if (listener != null) {
                // Forwards event code 6 with no extra argument; nothing happens without a
                // listener.
                listener.onEvent(6, data, null);
            }
        }
    }

    @Override
    public void report(int reportId, String reason) {
        IpChange ipChange = $ipChange;
        if(ipChange!=null&ipChange instanceof IpChange){
            ipChange.ipc$dispatch("report.(ILjava/lang/String;)V",new Object[]{this,new Integer(reportId),reason});
        }else {
            if (listener != null) {
                // The listener gets event code 6 with the reportId as extra, but the report below
                // is sent through ReportHelper, keyed by the reply id, even when there is no
                // listener.
                listener.onEvent(6, data, reportId);
            }
            ReportHelper.getInstance().report(((CommentReply) data).id, reportId, reason);
        }
    }

    @Override
    public void delete() {
        IpChange ipChange = $ipChange;
        if(ipChange!=null&ipChange instanceof IpChange){
            ipChange.ipc$dispatch("delete.()V",new Object[]{this});
        }else {
            if (listener != null) {
                // Only forwards event code 10 with the reply; no model or view change happens in
                // this method.
                listener.onEvent(10, data, null);
            }
        }
    }
}
