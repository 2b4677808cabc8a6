/*
 * Draws a row of change-image, change-template and share buttons inside a recycler list, driven by
 * a mutable PanelState held as the item's data. Each setter changes one PanelState field and
 * rebinds at once if a view holder is attached; otherwise the change shows on the next bind.
 * updateViewHolder turns the numeric state codes into visibility, clickability and text colors.
 * Clicks become event codes 100, 101 or 102 passed to onEvent. A share click is first blocked by
 * the special-event check and then by the optional comment provider's share status.
 */
package com.taobao.movie.android.app.member.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.utils.SpecialDuringUtil;
import com.taobao.movie.android.utils.ResourceUtil;

import unnamed.ToastHelper;

/**
 * The base class keeps the constructor's data, and every method casts it back to PanelState, so
 * the D bound is what keeps those casts valid.
 */
public class FilmCommentPanelItem<T extends FilmCommentPanelItem.ViewHolder, D extends FilmCommentPanelItem.PanelState>
        extends RecyclerExtDataItem implements View.OnClickListener {

    /**
     * Optional; while it is null, a share click skips the comment-status check and emits 102
     * directly.
     */
    private IGetNewCommentData commentDataProvider;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The recycled holder must be this class's ViewHolder, or the cast fails.
        updateViewHolder((ViewHolder) holder);
    }

    public FilmCommentPanelItem(D data,
                                RecyclerExtDataItem.OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    public void setCommentDataProvider(IGetNewCommentData provider) {
        this.commentDataProvider = provider;
    }

    /**
     * The state is stored even when no holder is attached; a null holder means the next
     * onBindViewHolder applies it.
     */
    public void setShareState(int state) {
        ((PanelState) data).shareState = state;
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (viewHolder != null) {
            updateViewHolder(viewHolder);
        }
    }

    public void setChangeImageState(int state) {
        ((PanelState) data).changeImageState = state;
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (viewHolder != null) {
            updateViewHolder(viewHolder);
        }
    }

    public void setSpaceVisible(boolean spaceVisible) {
        ((PanelState) data).spaceVisible = spaceVisible;
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (viewHolder != null) {
            updateViewHolder(viewHolder);
        }
    }

    /**
     * Listeners are set again on every bind, so a recycled holder always reports to the item it
     * currently shows.
     */
    public void updateViewHolder(ViewHolder viewHolder) {
        viewHolder.changeImageButton.setOnClickListener(this);
        viewHolder.changeTemplateButton.setOnClickListener(this);
        viewHolder.shareButton.setOnClickListener(this);

        // share state: 1 hidden, 2 enabled, 3 disabled
        if (((PanelState) data).shareState == 1) {
            // Hiding share also hides its divider, so no stray separator remains next to the other
            // buttons.
            viewHolder.shareButton.setVisibility(View.GONE);
            viewHolder.btnDivider.setVisibility(View.GONE);
        } else if (((PanelState) data).shareState == 2) {
            viewHolder.shareButton.setVisibility(View.VISIBLE);
            viewHolder.btnDivider.setVisibility(View.VISIBLE);
            viewHolder.shareButton.setClickable(true);
            viewHolder.shareButtomIcon.setTextColor(ResourceUtil.getColor(R.color.color_tpp_primary_assist));
            viewHolder.shareButtomText.setTextColor(ResourceUtil.getColor(R.color.text_share_btn_panel));
        } else if (((PanelState) data).shareState == 3) {
            viewHolder.shareButton.setVisibility(View.VISIBLE);
            viewHolder.btnDivider.setVisibility(View.VISIBLE);
            // On Android, setOnClickListener above also makes the view clickable, so this call
            // must come after it to keep the disabled share button inert.
            viewHolder.shareButton.setClickable(false);
            viewHolder.shareButtomIcon.setTextColor(ResourceUtil.getColor(R.color.text_share_btn_panel_disabled));
            viewHolder.shareButtomText.setTextColor(ResourceUtil.getColor(R.color.text_share_btn_panel_disabled));
        }

        // change image state: 4 enabled, 5 disabled
        if (((PanelState) data).changeImageState == 4) {
            viewHolder.changeImageButton.setClickable(true);
            viewHolder.changeImageIcon.setTextColor(ResourceUtil.getColor(R.color.color_tpp_primary_assist));
            viewHolder.changeImageTv.setTextColor(ResourceUtil.getColor(R.color.text_share_btn_panel));
        } else if (((PanelState) data).changeImageState == 5){
            viewHolder.changeImageButton.setClickable(false);
            viewHolder.changeImageIcon.setTextColor(ResourceUtil.getColor(R.color.text_share_btn_panel_disabled));
            viewHolder.changeImageTv.setTextColor(ResourceUtil.getColor(R.color.text_share_btn_panel_disabled));
        }

        viewHolder.spaceView.setVisibility(((PanelState) data).spaceVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_share_btn_panel;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, so the layout ids must match those looked up in
        // ViewHolder.
        int id = v.getId();

        if (id == R.id.btn_change_img) {
            onEvent(100);
        } else if (id == R.id.btn_change_template) {
            onEvent(101);
        } else if (id == R.id.btn_share) {
            // During the special event a toast replaces the share event, and nothing is sent to
            // the listener.
            if (SpecialDuringUtil.isDuringInSpecialEvent()) {
                ToastHelper.show(v.getContext().getString(
                        R.string.during_special));
            } else {
                if (commentDataProvider != null) {
                    ShowComment comment = commentDataProvider.getCommentData();
                    // A null comment is allowed through to share; only a non-null comment whose
                    // status is not normal is blocked with a toast.
                    if (null != comment && !comment.isStatusNormalToShare()) {
                        ToastHelper.show(ResourceUtil.getString(R.string.common_share_status_error));
                    } else {
                        onEvent(102);
                    }
                    // Return here so the unconditional onEvent(102) below does not fire a second
                    // time when a provider exists.
                    return;
                }
                onEvent(102);
            }

        }
    }

    /**
     * Share codes are 1 hidden, 2 enabled and 3 disabled; change-image codes are 4 enabled and 5
     * disabled. The fields are public and mutated in place by the item's setters.
     */
    public static class PanelState {

        public int changeImageState;
        public int templateState;
        public int shareState = 2;
        public boolean spaceVisible;

        public PanelState(int imageChangeState, int changeTemplateState, int shareState, boolean spaceVisible) {
            this.changeImageState = imageChangeState;
            this.templateState = changeTemplateState;
            this.shareState = shareState;
            this.spaceVisible = spaceVisible;
        }
    }

    /**
     * Looks up every child view once at creation so that each rebind only changes their
     * properties.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private View changeImageButton;
        private TextView changeImageIcon;
        private TextView changeImageTv;
        private View changeTemplateButton;
        private View shareButton;
        private TextView shareButtomIcon;
        private TextView shareButtomText;
        private View btnDivider0;
        private View btnDivider;
        private View spaceView;

        public ViewHolder(View view) {
            super(view);
            changeImageButton = findViewById(R.id.btn_change_img);
            changeImageIcon = (TextView) findViewById(R.id.tv_change_img_icon);
            changeImageTv = (TextView) findViewById(R.id.tv_change_img);

            changeTemplateButton = findViewById(R.id.btn_change_template);
            shareButton = findViewById(R.id.btn_share);
            shareButtomIcon = (TextView) findViewById(R.id.btn_share_icon);
            shareButtomText = (TextView) findViewById(R.id.btn_share_text);
            btnDivider0 = findViewById(R.id.btn_divider0);
            btnDivider = findViewById(R.id.btn_divider);
            spaceView = findViewById(R.id.panel_space);
        }
    }

    /**
     * Asked for the current comment at click time, so the share check sees its latest status
     * instead of a value fixed at bind time.
     */
    public interface IGetNewCommentData {

        public ShowComment getCommentData();
    }
}
