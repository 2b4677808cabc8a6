/*
 * Shows one creator comment row as a LinearLayout inflated from view_creator_comment, with child
 * views looked up once in initView. setUserNickInfo fills the header, and setCommentInfoContent
 * fills the text, time and favor and reply buttons. setCommentInfoContent also wires one shared
 * click listener onto the tappable children and the root, plus a long-press copy on the text.
 * Clicks are routed by view id to the OnCommentEventListener from setOnEventListener and are
 * ignored until one is set.
 */
package com.taobao.movie.android.app.ui.creatorcomment.view;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.filmdetail.view.SingleLineTagGroupView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OscarUtilV2;

import unnamed.CountFormatter;
import unnamed.ToastHelper2;
import unnamed.ViewPulseAnimator;

public class CreatorCommentView extends LinearLayout {

    public CreatorCommentView(Context context) {
        super(context);
        initView(context);
    }

    public CreatorCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CreatorCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /* 评论监听 */
    public interface OnCommentEventListener {
        /**
         * 点赞
         */
        void onAddFavorEvent(View v);

        /**
         * 评论
         */
        void onAddCommentEvent(View v);

        void onCommentTapEvent(View v);

        void onUserIconClickEvent(View v);
    }

    /**
     * 评论监听
     */
    private OnCommentEventListener listener;
    /**
     * 影评条目
     */
    public View commentItem;
    /**
     * 评论内容
     */
    private TextView commentContentText;
    /**
     * 喜欢
     */
    private TextView favorBtn;
    /**
     * 喜欢数
     */
    private TextView favorCountText;
    /**
     * 回复
     */
    private TextView replyBtn;
    /**
     * 回复数
     */
    private TextView replyCountText;
    /**
     * 评论时间
     */
    private TextView commentTimeText;

    private SimpleDraweeView ivHeadIcon;
    private TextView tvNick;
    private SingleLineTagGroupView vTagList;

    /**
     * Inflates with this as the attached parent; all three constructors call it, so the child
     * fields are set before any setter runs.
     */
    private void initView(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.view_creator_comment,
                this);

        this.commentItem = findViewById(R.id.comment_item);
        this.commentContentText = findViewById(R.id.common_comment_content);
        this.favorBtn = findViewById(R.id.common_comment_favor_btn);
        this.favorCountText = findViewById(R.id.common_comment_favor_count);
        this.replyBtn = findViewById(R.id.common_comment_reply_btn);
        this.replyCountText = findViewById(R.id.common_comment_reply_count);
        this.commentTimeText = findViewById(R.id.common_comment_time);
        this.ivHeadIcon = findViewById(R.id.sdv_head_icon);
        this.tvNick = findViewById(R.id.tv_nick);
        this.vTagList = findViewById(R.id.v_tag_list);


    }

    public void setCommentBtnContent(boolean show, long commentNum) {
        if (!show) {
            replyBtn.setVisibility(View.GONE);
            replyCountText.setVisibility(View.GONE);
        } else {
            replyBtn.setVisibility(View.VISIBLE);
            replyCountText.setVisibility(View.VISIBLE);

            // Positive counts go through CountFormatter.formatCount; zero or negative counts show
            // the placeholder comment label instead of a number.
            if (commentNum > 0) {
                replyCountText.setText(CountFormatter.formatCount(commentNum));
            } else {
                replyCountText.setText(R.string.commonui_comment);
            }
        }

    }

    /**
     * 设置评论内容
     */
    public void setCommentInfoContent(String comment, long timeMsec,
                                      boolean showFavor, boolean hasFavor, long favorCount,
                                      boolean showComment, int replyCount) {
        commentContentText.setText(comment);
        commentTimeText.setText(DateUtils.formatRelativeOrDate(timeMsec));
        // An empty or null comment forces both buttons hidden, whatever showFavor and showComment
        // say. For example, comment "" with showFavor true calls setFavorBtnContent(false, ...).
        setFavorBtnContent(
                !TextUtils.isEmpty(comment) ? showFavor : false, hasFavor,
                favorCount);
        setCommentBtnContent((TextUtils.isEmpty(comment) ? false
                : showComment), replyCount);

        // Listeners are attached here, not in initView, so the children have none until the first
        // call.
        commentContentText.setOnLongClickListener(onLongClickListener);
        commentContentText.setOnClickListener(onClickListener);
        favorBtn.setOnClickListener(onClickListener);
        favorCountText.setOnClickListener(onClickListener);
        replyBtn.setOnClickListener(onClickListener);
        replyCountText.setOnClickListener(onClickListener);
        ivHeadIcon.setOnClickListener(onClickListener);
        tvNick.setOnClickListener(onClickListener);
        commentItem.setOnClickListener(onClickListener);
        // The root also gets the listener, so taps that no child handles fall into the last branch
        // of onClick and report a comment tap.
        setOnClickListener(onClickListener);

    }

    public void setFavorBtnContent(boolean show, boolean hasFavor, long favorNum) {
        if (!show) {
            favorBtn.setVisibility(View.GONE);
            favorCountText.setVisibility(View.GONE);
        } else {
            favorBtn.setVisibility(View.VISIBLE);
            favorCountText.setVisibility(View.VISIBLE);
            // Favor counts use formatCompactAlt, a different formatter from the one used for reply
            // counts.
            if (favorNum > 0) {
                favorCountText.setText(CountFormatter.formatCompactAlt(favorNum));
            } else {
                favorCountText.setText(R.string.commonui_favor);
            }

            // A favored state turns the icon red and plays the pulse each time this runs with
            // hasFavor true, including on every bind.
            if (hasFavor) {
                favorBtn.setText(R.string.iconf_is_add_favor);
                favorBtn.setTextColor(0xfffc3a3e);
                ViewPulseAnimator.playPulseAnimation(favorBtn);
            } else {
                favorBtn.setText(R.string.iconf_add_favor);
                favorBtn.setTextColor(favorBtn.getResources().getColor(R.color.common_text_color39));
            }
        }
    }


    private OnLongClickListener onLongClickListener = new OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {
            Context context = getContext();
            // Without a Context there is no clipboard to reach, so the press is not consumed.
            if (context == null) {
                return false;
            }

            // "clipboard" is the value of Context.CLIPBOARD_SERVICE; the cast is to the
            // android.text ClipboardManager, whose setText copies the trimmed comment text.
            ClipboardManager cmb = (ClipboardManager) context
                    .getSystemService("clipboard");
            cmb.setText(commentContentText.getText().toString()
                    .trim());
            ToastHelper2.showToast(0,getResources().getString(R.string.commonui_copied),false);
            return true;
        }
    };
    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // Favor and reply ids go to their own callbacks, and the avatar or nick id reports a
            // user tap. Every other source, such as commentItem, the comment text or the root,
            // reports a comment tap.
            if (v.getId() == R.id.common_comment_favor_btn
                    || v.getId() == R.id.common_comment_favor_count) {
                // Passes this whole view, not the tapped child, to every callback.
                listener.onAddFavorEvent(CreatorCommentView.this);
            } else if (v.getId() == R.id.common_comment_reply_btn || v.getId() == R.id.common_comment_reply_count) {
                listener.onAddCommentEvent(CreatorCommentView.this);
            } else if (v.getId() == R.id.sdv_head_icon || v.getId() == R.id.tv_nick) {
                listener.onUserIconClickEvent(CreatorCommentView.this);
            } else {
                listener.onCommentTapEvent(CreatorCommentView.this);
            }

        }
    };

    /**
     * 设置监听
     */
    public void setOnEventListener(OnCommentEventListener listener) {
        // Replaces any earlier listener; passing null silences all click events.
        this.listener = listener;
    }

    public void setUserNickInfo(String headUrl, String nick, String tags) {
        ivHeadIcon.setUrl(headUrl);
        tvNick.setText(nick);
        // tags is a comma-separated string that splitCommaToList turns into the list shown by the
        // tag group.
        vTagList.setData(OscarUtilV2.splitCommaToList(tags));

    }
}
