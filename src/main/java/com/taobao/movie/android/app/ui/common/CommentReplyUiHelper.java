/*
 * Sets up the comment-reply input bar found under a root view. The send button's colour follows
 * the text length, and the emoji panel and an optional mask follow the soft keyboard. While the
 * keyboard is open, a reply tip (avatar plus quoted text) is shown. The tip data lives in
 * replyTip, which is shared by the edit-text tag listener, the keyboard listener and the public
 * setters. showTipView shows the tip only when both replyTip and the tip view exist, and
 * removeLayoutListener detaches the keyboard helper from the root view's layout observer.
 */
package com.taobao.movie.android.app.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.util.SoftKeyboardStateHelper;
import com.taobao.movie.android.app.oscar.ui.widget.EmojiPanelView;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentEditText;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.BannerClickListener;
import unnamed.EmojiInputCallback;

public class CommentReplyUiHelper {

    /**
     * Holds the data for the reply tip: showTipView loads avatarUrl into the tip's user icon and
     * puts content into its text view.
     */
    public static class CommentReplyTipVo {

        public String avatarUrl;

        public String content;

        public CommentReplyTipVo(String avatarUrl, String content) {
            this.avatarUrl = avatarUrl;
            this.content = content;
        }

    }

    private View rootView;

    // 回复表情面板
    private EmojiPanelView emojiPanel;

    // 软键盘状态辅助器
    private SoftKeyboardStateHelper keyboardStateHelper;

    /**
     * The current reply target; null means no tip should be visible, and it is cleared when the
     * edit text loses its reply tag.
     */
    private CommentReplyTipVo replyTip;

    /**
     * Optional: every use checks it for null, so layouts without the tip view still work.
     */
    private View tipView;

    /**
     * With a null root the constructor returns at once and leaves every field null, and the other
     * methods then skip their view work because they check rootView, tipView or
     * keyboardStateHelper first. Otherwise the send button, edit container, edit text and emoji
     * panel are looked up with no null checks, so the layout must contain them.
     */
    public CommentReplyUiHelper(View rootView) {
        if (rootView == null) {
            return;
        }

        this.rootView = rootView;
        this.tipView = rootView.findViewById(R.id.reply_comment_tip_view);
        if (tipView != null) {
            SimpleDraweeView userIcon = (SimpleDraweeView) tipView.findViewById(R.id.user_icon);
            // The icon's load size is fixed here at 50 dp by 50 dp; showTipView later only sets
            // its URL.
            userIcon.setLoadImageSize(DisplayUtil.dpToPxInt(50), DisplayUtil.dpToPxInt(50));
        }

        final TextView sendBtn = (TextView) rootView.findViewById(R.id.comment_reply_send_btn);
        final View editContainer = rootView.findViewById(R.id.comment_reply_edit_container);
        final CommentEditText editText = (CommentEditText) rootView.findViewById(R.id.comment_reply_edit);
        // Clearing replyTip along with hiding stops the next keyboard open from showing a stale
        // tip, since showTipView needs a non-null replyTip.
        editText.setTagAttrListener(text -> {
            // 回复对象的标签被清除时，隐藏并清空回复提示
            if (text != null && text.getTag() == null) {
                hideTipView();
                replyTip = null;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // The button is blue only for 1 to 500 characters inclusive; 0 or 501 characters
                // give gray.
                if (s.length() > 0 && s.length() <= 500) {
                    sendBtn.setTextColor(
                            ResHelper.getColor(com.taobao.movie.android.community.R.color.tpp_secondary_blue));
                } else {
                    sendBtn.setTextColor(ResHelper.getColor(com.taobao.movie.android.community.R.color.tpp_gray_4));
                }
            }
        });

        emojiPanel = (EmojiPanelView) rootView.findViewById(R.id.emojiPanel);
        emojiPanel.setCallback(new EmojiInputCallback(editText));

        // The mask is searched from the window's root view rather than from rootView and may be
        // absent, so each use checks it for null.
        final View maskView = rootView.getRootView().findViewById(R.id.reply_mask);
        if (maskView != null) {
            maskView.setOnClickListener(new BannerClickListener(editText));
        }

        // keyboardStateHelper is also passed to removeOnGlobalLayoutListener in
        // removeLayoutListener, so it is registered as a global layout listener on the root view.
        keyboardStateHelper = new SoftKeyboardStateHelper(rootView);
        keyboardStateHelper.addStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogUtil.logInfo("CommentReplyUiHelper", "onSoftKeyboardOpened:" + keyboardHeightInPx);
                // Shows the tip only when a reply target is set; otherwise showTipView hides it.
                showTipView();
                editContainer.setBackgroundColor(ResHelper.getColor(R.color.color_tpp_primary_white));
                editText.setBackgroundDrawable(null);
                sendBtn.setBackgroundColor(ResHelper.getColor(R.color.color_tpp_primary_white));

                if (emojiPanel != null) {
                    emojiPanel.setVisibility(View.VISIBLE);
                }

                if (maskView != null) {
                    maskView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogUtil.logInfo("CommentReplyUiHelper", "onSoftKeyboardClosed");
                hideTipView();
                editContainer.setBackgroundColor(ResHelper.getColor(R.color.common_color_1010));
                editText.setBackgroundDrawable(ResHelper.getDrawable(R.drawable.oscar_film_reply_comment_bg));
                sendBtn.setBackgroundColor(ResHelper.getColor(R.color.common_color_1010));

                if (maskView != null) {
                    maskView.setVisibility(View.GONE);
                }

                if (emojiPanel != null) {
                    emojiPanel.setVisibility(View.GONE);
                }

            }
        });
    }

    public CommentReplyTipVo getReplyTip() {
        return replyTip;
    }

    public void hideTipView() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the helper was built with a null root.
     */
    public void removeLayoutListener() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardStateHelper);
        }
    }

    /**
     * Stores the new target, and null hides the tip right away. If the keyboard is already open
     * the tip is refreshed now, because the open callback has already fired; otherwise the tip
     * appears on the next open.
     */
    public void setReplyTip(CommentReplyTipVo replyTip) {
        this.replyTip = replyTip;
        if (replyTip == null && tipView != null) {
            tipView.setVisibility(View.GONE);
        }
        if (keyboardStateHelper != null && keyboardStateHelper.isKeyboardOpen()) {
            showTipView();
        }
    }

    /**
     * Rebinds avatar and content on every call, so updating replyTip and calling this refreshes a
     * tip that is already visible.
     */
    public void showTipView() {
        if (replyTip != null && tipView != null) {
            SimpleDraweeView userIcon = (SimpleDraweeView) tipView.findViewById(R.id.user_icon);
            userIcon.setUrl(replyTip.avatarUrl);
            TextView contentTv = (TextView) tipView.findViewById(R.id.content);
            contentTv.setText(replyTip.content);
            tipView.setVisibility(View.VISIBLE);
        } else {
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
            }
        }
    }

}
