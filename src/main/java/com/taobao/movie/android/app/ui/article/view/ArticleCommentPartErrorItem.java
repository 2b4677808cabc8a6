/*
 * Shows an error message with an action button as a list item and tracks whether the message frame
 * is visible. frameState records that choice so onBindViewHolder can restore it on rebind.
 * showMessageFrame and hideMessageFrame change both the state and, when a holder is bound, the
 * frame's visibility. Pressing the button hides the frame first and then forwards the click to the
 * listener given to the constructor.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.community.R;

import unnamed.ExceptionItem2;

public class ArticleCommentPartErrorItem extends ExceptionItem2 {
    private static transient ISurgeon $surgeonFlag;
    View.OnClickListener actionListener;
    /**
     * 0 means the message frame is shown and 1 means it is hidden; it starts at 0.
     */
    private int frameState = 0;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public Button actionButton;
        public View msgFrame;
        public TextView msgTitle;

        public ViewHolder(View view) {
            super(view);
            this.msgFrame = view.findViewById(R.id.ll_part_error_msg_frame);
            this.msgTitle = view.findViewById(R.id.tv_part_error_msg);
            this.actionButton = view.findViewById(R.id.bn_part_error_action_button);
        }
    }

    public ArticleCommentPartErrorItem(String msg, View.OnClickListener listener) {
        super(msg);
        this.actionListener = listener;
    }

    @Override
    public void hideMessageFrame() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Set before the holder check, so the hidden state holds while no holder is bound and is
        // applied at the next bind.
        this.frameState = 1;
        ViewHolder viewHolder = (ViewHolder) getBoundHolder();
        if (viewHolder != null) {
            viewHolder.msgFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_article_part_error_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        holder.msgTitle.setText((CharSequence) this.data);
        // A new click lambda is set on every bind, so a recycled holder always points at the item
        // bound last.
        holder.actionButton.setOnClickListener(view -> onActionClick(this, view));
        // Replays the stored state; each branch looks up the bound holder again and sets the frame
        // visibility to match.
        if (this.frameState == 0) {
            showMessageFrame();
        } else {
            hideMessageFrame();
        }
    }

    @Override
    public void showMessageFrame() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        this.frameState = 0;
        ViewHolder viewHolder = (ViewHolder) getBoundHolder();
        if (viewHolder != null) {
            viewHolder.msgFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding comes first, so the frame is already gone when the listener runs. With a null
     * listener the click only hides the frame.
     */
    public static void onActionClick(ArticleCommentPartErrorItem articleCommentPartErrorItem, View view) {
        articleCommentPartErrorItem.hideMessageFrame();
        View.OnClickListener actionListener = articleCommentPartErrorItem.actionListener;
        if (actionListener != null) {
            actionListener.onClick(view);
        }
    }
}
