/*
 * Runs the comment-reply input area found under a root view: a tip banner with the avatar and text
 * of the comment being answered, an edit box, a send button, an emoji panel and an optional mask.
 * The constructor wires these views together. Text changes recolour the send button. Keyboard open
 * and close events switch backgrounds and show or hide the banner, the emoji panel and the mask.
 * The reply target is the shared state: setTarget stores it, updateReplyView draws it, and
 * clearTargetIfEmpty drops it once the edit box loses its tag. unregisterLayoutListener detaches
 * the keyboard helper from the root view's tree observer.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.util.SoftKeyboardStateHelper;
import com.taobao.movie.android.app.oscar.ui.widget.EmojiPanelView;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentEditText;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;

/**
 * 回复组件ui的拥有者
 */
public class CommentReplyUiHelper {
    /**
     * Each method reads this first. When InstrumentAPI.support accepts the method's key, the call
     * goes to surgeon$dispatch and the method's own logic does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    private View replyTipView;
    private EmojiPanelView emojiPanel;

    /**
     * Comment currently being replied to, or null. It outlives keyboard close, so reopening the
     * keyboard shows the banner again.
     */
    private ReplyInfo target;
    /**
     * Stays null when the constructor got a null root, which is why setTarget checks it.
     */
    private SoftKeyboardStateHelper keyboardHelper;
    private View rootView;

    /**
     * A null root returns at once and leaves every field null; the null checks in the later
     * methods make them no-ops in that case.
     */
    public CommentReplyUiHelper(View rootView) {//使用rootView作为参数
        if (rootView == null)
            return;
        this.rootView = rootView;

        replyTipView = rootView.findViewById(R.id.reply_comment_tip_view);//获得回复评论提示视图
        // The avatar image is loaded at a fixed 50dp by 50dp size.
        if (replyTipView != null) {//回复评论提示视图不为空
           ((SimpleDraweeView) replyTipView.findViewById(R.id.user_icon)).setLoadImageSize(DensityUtil.dpToPx(50.0F), DensityUtil.dpToPx(50.0F));
        }

        final TextView sendButton = rootView.findViewById(R.id.comment_reply_send_btn);//获得发送回复评论按钮
        final View editContainer = rootView.findViewById(R.id.comment_reply_edit_container);//获得编辑区的父容器
        final CommentEditText editText = rootView.findViewById(R.id.comment_reply_edit);//获得编辑框
        // Whenever the edit box's tag listener fires, the box is passed back here.
        // clearTargetIfEmpty treats a null tag as the reply mention having been removed.
        editText.setTagAttrListener(text -> clearTargetIfEmpty(this, text));//设置编辑框@回复去掉
        editText.addTextChangedListener(new TextWatcher() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void afterTextChanged(Editable s) {//修改给定Editable后调用
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, s});
                    return;
                }
                // Only the colour changes, and the button is not disabled. For example, 0 chars
                // gives gray, 1 to 500 chars give blue, and 501 chars give gray again.
                if (s.length() > 0 && s.length() <= 500) {//Editable长度在1到500之间
                    sendButton.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_blue));//设置按钮颜色为蓝色
                } else {
                    sendButton.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_4));//发送按钮颜色为灰
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This method and onTextChanged have no logic beyond the dispatch hook.
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, s, start, count, after});
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, s, start, before, count});
                }
            }
        });
        emojiPanel = rootView.findViewById(R.id.emojiPanel);
        // Emoji picked in the panel are delivered to editText through CommentEmojiSelectListener.
        emojiPanel.setCallback(new CommentEmojiSelectListener(editText));
        // The mask is looked up from the window root, not rootView, so it may sit outside this
        // layout. It may also be missing, so every use is null-checked. A tap on it closes the
        // keyboard.
        final View replyMask = rootView.getRootView().findViewById(R.id.reply_mask);
        if (replyMask != null) {
            replyMask.setOnClickListener(v -> KeyboardUtil.toggleSoftInput(editText, false));
        }

        //键盘是否打开或关闭监听
        keyboardHelper = new SoftKeyboardStateHelper(rootView);
        // Every keyboard open or close event switches the whole input area between its editing
        // look and its idle look.
        keyboardHelper.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            private static transient ISurgeon $surgeonFlag;

            // The keyboard height is only logged. Opening shows the banner for the current target,
            // turns the container, edit box and button white, and shows the emoji panel and the
            // mask.
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, keyboardHeightInPx});
                    return;
                }
                Logger2.debug("CommentReplyUiHelper", "onSoftKeyboardOpened:" + keyboardHeightInPx);
                updateReplyView();
                editContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_white));
                editText.setBackgroundDrawable(null);
                sendButton.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_white));
                if (emojiPanel != null) {
                    emojiPanel.setVisibility(View.VISIBLE);
                }
                if (replyMask != null) {
                    replyMask.setVisibility(View.VISIBLE);
                }
            }

            // Closing only hides the banner and keeps target. It then restores the idle
            // backgrounds and hides the mask and the emoji panel.
            @Override
            public void onSoftKeyboardClosed() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                Logger2.debug("CommentReplyUiHelper", "onSoftKeyboardClosed");
                hideReplyView();
                editContainer.setBackgroundColor(ResourceUtils.getColor(R.color.common_color_1010));
                editText.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.oscar_film_reply_comment_bg));
                sendButton.setBackgroundColor(ResourceUtils.getColor(R.color.common_color_1010));
                if (replyMask != null) {
                    replyMask.setVisibility(View.GONE);
                }
                if (emojiPanel != null) {
                    emojiPanel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * keyboardHelper is removed as a global layout listener from rootView's tree observer. This
     * does nothing if the constructor returned early.
     */
    public void unregisterLayoutListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardHelper);
        }
    }

    /**
     * Static, with the helper passed in explicitly. With a non-null edit box whose tag is null, it
     * hides the banner and clears target; a null edit box or a non-null tag changes nothing.
     */
    public static void clearTargetIfEmpty(CommentReplyUiHelper commentReplyUiHelper, CommentEditText commentEditText) {
        if (commentEditText != null && commentEditText.getTag() == null) {
            commentReplyUiHelper.hideReplyView();
            commentReplyUiHelper.target = null;
        }
    }

    /**
     * Data shown in the tip banner: avatarUrl goes to the user_icon image and content to the
     * content text.
     */
    public static class ReplyInfo {
        public String avatarUrl;
        public String content;

        public ReplyInfo(String avatarUrl, String content) {
            this.avatarUrl = avatarUrl;
            this.content = content;
        }
    }

    /**
     * A null target hides the banner at once. A non-null target is drawn right away only while the
     * keyboard is open; otherwise the next onSoftKeyboardOpened draws it through updateReplyView.
     */
    public void setTarget(ReplyInfo target) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, target});
            return;
        }
        this.target = target;
        if (target == null && replyTipView != null) {
            replyTipView.setVisibility(View.GONE);
        }
        if (keyboardHelper != null && keyboardHelper.isKeyboardOpen()) {
            updateReplyView();
        }
    }

    public ReplyInfo getTarget() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ReplyInfo) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return target;
    }

    /**
     * With a target, binds its avatar and content into the banner and then shows it; with no
     * target, hides the banner.
     */
    public void updateReplyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (target != null) {
            if (replyTipView != null) {
                SimpleDraweeView userIconImageView = replyTipView.findViewById(R.id.user_icon);
                userIconImageView.setUrl(target.avatarUrl);

                TextView contentTextView = replyTipView.findViewById(R.id.content);
                contentTextView.setText(target.content);

                replyTipView.setVisibility(View.VISIBLE);
            }
        } else {
            if (replyTipView != null) {
                replyTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the banner but keeps target, unlike clearTargetIfEmpty.
     */
    public void hideReplyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (replyTipView != null) {
            replyTipView.setVisibility(View.GONE);
        }
    }

}
