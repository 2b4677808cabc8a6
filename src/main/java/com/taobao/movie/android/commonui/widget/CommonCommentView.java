/*
 * A comment row built on a vertical-or-horizontal LinearLayout that inflates a fixed layout
 * holding a user header, the comment text, favor and reply buttons with counts, a time label, and
 * two ViewStubs for an optional reply block and an optional film card. Callers register an
 * OnCommentEventListener, fill the header through the setUserNickInfo overloads, then fill the
 * body through one of the setCommentInfoContent overloads, which all end in the ten-argument one.
 * That method formats the text, sets the buttons and attaches shared click and long-click
 * handlers; taps are routed by view id to one of four listener callbacks. The two stubs are
 * inflated on first use and afterwards only shown or hidden.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

public class CommonCommentView extends LinearLayout {
    public View commentItem;
    public UserNickView2 userNickView;
    TextView contentText;
    /**
     * May be null; the click handler then ignores every tap, so set it before the user can
     * interact.
     */
    OnCommentEventListener eventListener;
    private TextView favorBtn;
    private TextView favorCountText;
    private TextView replyBtn;
    private TextView replyCountText;
    private TextView timeText;
    public View bottomLine;

    /**
     * Stays null until a reply is first shown, so it also serves as the "reply block inflated"
     * flag checked by showReplyContainer.
     */
    private ViewStub replyViewStub;
    private ExpandableReplyTextView replyContentText;

    /**
     * Null until setCommentFilmInfo runs once; hideCommentFilmInfo relies on this to do nothing
     * when the film card was never created.
     */
    private ViewStub filmViewStub;
    public View filmContainer;
    private SimpleDraweeView filmImage;
    private TextView filmNameText;
    private TextView filmActorText;

    public CommonCommentView(Context context) {
        super(context);
        initView(context);
    }

    public CommonCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonCommentView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The layout is attached to this view, so findViewById finds its children; views inside the
     * two stubs do not exist yet and are looked up only after inflation.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.oscar_common_comment, this);
        commentItem = findViewById(R.id.comment_item);
        userNickView = (UserNickView2) findViewById(R.id.common_comment_user);
        contentText = (TextView) findViewById(R.id.common_comment_content);
        favorBtn = (TextView) findViewById(R.id.common_comment_favor_btn);
        favorCountText = (TextView) findViewById(R.id.common_comment_favor_count);
        replyBtn = (TextView) findViewById(R.id.common_comment_reply_btn);
        replyCountText = (TextView) findViewById(R.id.common_comment_reply_count);
        timeText = (TextView) findViewById(R.id.common_comment_time);
        bottomLine = findViewById(R.id.comment_item_line);
    }

    public void setOnEventListener(OnCommentEventListener listener) {
        eventListener = listener;
    }

    /**
     * Shortest form: passes null extra info, a like ratio of -1 and no extra button through the
     * longer overloads.
     */
    public void setUserNickInfo(String icon, String disProperityText, String rate,
                                String userName) {
        setUserNickInfo(icon, disProperityText, rate, userName, null, -1);
    }

    public void setUserNickInfo(String icon, String disProperityText,
                                String rate, String userName, String extraInfo, float likeRatio) {
        setUserNickInfo(icon, disProperityText, rate, userName, extraInfo,
                likeRatio, null);
    }

    public void setUserNickInfo(String icon, String disProperityText,
                                String rate, String userName, String extraInfo, float likeRatio, String extraButton) {
        userNickView.setUserNickInfo(icon, disProperityText, rate, userName,
                extraInfo, likeRatio, extraButton);
    }

    /**
     * Visibility is judged from the text already in contentText, so the result depends on call
     * order; any later setCommentInfoContent call re-decides it from the raw content instead.
     */
    public void setExtraButton(UserNickView2.ExtraButtonInfo info
            , UserNickView2.ExtraButtonListener listener) {
        userNickView.setExtraButton(info, listener);
        if (TextUtils.isEmpty(contentText.getText())) {
            userNickView.extraButtonVisiable(false);
        } else {
            userNickView.extraButtonVisiable(true);
        }
    }

    /**
     * Favor and reply controls are hidden whenever content is empty, whatever showFavor and
     * showComment say. Listeners are set again on every call, which is harmless because the same
     * two handler objects are reused.
     */
    public void setCommentInfoContent(String content, boolean hideNick, String userName, long timeMills, boolean showFavor, boolean hasFavored,
                                      int favorCount, boolean showComment, int commentCount, boolean hasReply) {
        contentText.setText(formatContent(content, userName, hideNick));
        timeText.setText(DateUtil.formatCommentTime(timeMills));
        setFavorBtnContent(!TextUtils.isEmpty(content) && showFavor, hasFavored, favorCount);
        setCommentBtnContent(!TextUtils.isEmpty(content) && showComment, commentCount);
        // Before the reply stub has been inflated this does nothing; after inflation, a stub's
        // setVisibility applies to the inflated view.
        showReplyContainer(hasReply);

        contentText.setOnLongClickListener(longClickListener);
        contentText.setOnClickListener(clickListener);
        favorBtn.setOnClickListener(clickListener);
        favorCountText.setOnClickListener(clickListener);
        replyBtn.setOnClickListener(clickListener);
        replyCountText.setOnClickListener(clickListener);
        userNickView.userIcon.setOnClickListener(clickListener);
        userNickView.userNick.setOnClickListener(clickListener);
        // Taps anywhere else on the row reach this listener and fall through to onCommentTapEvent.
        setOnClickListener(clickListener);
        // Unlike setExtraButton, this checks the raw content, not the displayed text, so an
        // "@name:" prefix with empty content still hides the extra button.
        if (TextUtils.isEmpty(content)) {
            userNickView.extraButtonVisiable(false);
        } else {
            userNickView.extraButtonVisiable(true);
        }
    }

    /**
     * Passes hasReply false, which hides an already inflated reply block.
     */
    public void setCommentInfoContent(String content, boolean hideNick, String userName, long timeMills, boolean showFavor, boolean hasFavored,
                                      int favorCount, boolean showComment, int commentCount) {
        setCommentInfoContent(content, hideNick, userName, timeMills, showFavor, hasFavored, favorCount, showComment, commentCount, false);
    }

    /**
     * No user prefix (null name) and both favor and comment controls shown.
     */
    public void setCommentInfoContent(String content, long timeMills, boolean hasFavored,
                                      int favorCount, int commentCount) {
        setCommentInfoContent(content, false, null, timeMills, true, hasFavored, favorCount, true, commentCount);
    }

    /**
     * userName serves twice: as the colored prefix of the comment and as the name in the reply
     * block. A reply is shown only when both reply and userName are non-empty; with reply "ok" and
     * userName null, hasReply is false and the block is hidden.
     */
    public void setCommentInfoContent(String content, String reply, boolean hideReply, boolean hideNick, String userName, long timeMills, boolean showFavor, boolean hasFavored, int favorCount, boolean showComment, int commentCount) {
        boolean hasReply = !TextUtils.isEmpty(reply) && !TextUtils.isEmpty(userName);
        setCommentInfoContent(content, hideNick, userName, timeMills, showFavor, hasFavored, favorCount, showComment, commentCount, hasReply);
        if (hasReply) {
            // Inflates once; later calls reuse replyContentText and only change its text.
            if (replyViewStub == null) {
                replyViewStub = (ViewStub) findViewById(R.id.reply_content_viewstub);
                replyViewStub.inflate();
                replyContentText = (ExpandableReplyTextView) findViewById(R.id.common_reply_content);
            }
            replyContentText.setText(userName, reply, hideReply);
        }
    }

    public void showReplyContainer(boolean show) {
        if (replyViewStub != null)
            replyViewStub.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the line's space, so row height does not change.
     */
    public void showBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public ExpandableReplyTextView getReplyContentText() {
        return replyContentText;
    }

    public void setCommentItemBackgroundColor(int color) {
        commentItem.setBackgroundColor(color);
    }

    /**
     * A count of zero or below shows a fixed label instead of a number, e.g. 0 shows the label and
     * 12 shows "12". Favored and unfavored states differ in icon string and text color.
     */
    public void setFavorBtnContent(boolean show, boolean hasFavored,
                                   int favorCount) {
        if (!show) {
            favorBtn.setVisibility(View.GONE);
            favorCountText.setVisibility(View.GONE);
        } else {
            favorBtn.setVisibility(View.VISIBLE);
            favorCountText.setVisibility(View.VISIBLE);
            if (favorCount > 0) {
                favorCountText.setText(favorCount + "");
            } else {
                favorCountText.setText("赞");
            }
            if (hasFavored) {
                favorBtn.setText(R.string.iconf_is_add_favor);
                favorBtn.setTextColor(0xFFFC3A3E);
            } else {
                favorBtn.setText(R.string.iconf_add_favor);
                favorBtn.setTextColor(0xFF8A869E);
            }
        }
    }

    /**
     * Same rule as the favor count: counts above zero show the number, otherwise a fixed label.
     */
    public void setCommentBtnContent(boolean showComment,
                                     int commentCount) {
        if (!showComment) {
            replyBtn.setVisibility(View.GONE);
            replyCountText.setVisibility(View.GONE);
        } else {
            replyBtn.setVisibility(View.VISIBLE);
            replyCountText.setVisibility(View.VISIBLE);
            if (commentCount > 0) {
                replyCountText.setText(commentCount + "");
            } else {
                replyCountText.setText("评论");
            }
        }
    }

    /**
     * The film card is inflated on the first call and reused afterwards. Each field is reset or
     * cleared when its input is empty, so values from an earlier call are not left behind.
     */
    public void setCommentFilmInfo(String url, String filmName,
                                   String filmActor) {
        if (filmViewStub == null) {
            filmViewStub = (ViewStub) findViewById(R.id.comment_film_viewstub);
            filmViewStub.inflate();
            filmContainer = findViewById(R.id.comment_film_container);
            filmImage = (SimpleDraweeView) findViewById(R.id.comment_film_image);
            filmNameText = (TextView) findViewById(R.id.comment_film_name);
            filmActorText = (TextView) findViewById(R.id.comment_film_actor);
        }
        if (filmViewStub != null) {
            filmViewStub.setVisibility(VISIBLE);
            if (filmImage != null && filmNameText != null
                    && filmActorText != null) {
                // Reset comes first so that an empty url leaves no earlier image before the null
                // URI is set.
                filmImage.reset();
                if (!TextUtils.isEmpty(url)) {
                    filmImage.setUrl(url);
                } else {
                    filmImage.setImageURI((Uri) null);
                }
                if (!TextUtils.isEmpty(filmName)) {
                    filmNameText.setText(filmName);
                } else {
                    filmNameText.setText("");
                }
                if (!TextUtils.isEmpty(filmActor)) {
                    filmActorText.setText(filmActor);
                } else {
                    filmActorText.setText("");
                }
            }
        }
    }

    /**
     * Does nothing if the film card was never created.
     */
    public void hideCommentFilmInfo() {
        if (filmViewStub != null) {
            filmViewStub.setVisibility(GONE);
        }
    }

    private CharSequence formatContent(String content, String username, boolean hideUsername) {
        CharSequence finalContent = content;
        if (!hideUsername && !TextUtils.isEmpty(username)) {
            if (content == null) {
                content = "";
            }
            String wholeContent = "@" + username + ":" + content;
            SpannableString spannableString = new SpannableString(wholeContent);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF00A1E0);
            // Prefix length is taken as the difference of the two lengths, which is why null
            // content was first turned into "" above.
            int horizonToUsernameTextLength = wholeContent.length() - content.length();
            spannableString.setSpan(colorSpan, 0, horizonToUsernameTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            finalContent = spannableString;
        } else {
            if (TextUtils.isEmpty(content)) {
                finalContent = null;
            }
        }
        return finalContent;
    }

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if (getContext() == null)
                return false;
            ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            myClipboard.setText(contentText.getText().toString().trim());
            ToastUtil.showToast("已复制到剪贴板", false);
            return true;
        }
    };

    /**
     * Handles every clickable part of the row; the user_icon and user_nick ids belong to the
     * header's child views. Any other id, including the comment text and the row itself, counts as
     * a tap on the comment.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (eventListener != null) {
                if (v.getId() == R.id.common_comment_favor_btn
                        || v.getId() == R.id.common_comment_favor_count) {
                    eventListener.onAddFavorEvent(CommonCommentView.this);
                } else if (v.getId() == R.id.common_comment_reply_btn
                        || v.getId() == R.id.common_comment_reply_count) {
                    eventListener.onAddCommentEvent(CommonCommentView.this);
                } else if (v.getId() == R.id.user_icon
                        || v.getId() == R.id.user_nick) {
                    eventListener.onUserIconClickEvent(CommonCommentView.this);
                } else {
                    eventListener.onCommentTapEvent(CommonCommentView.this);
                }
            }
        }
    };

    /**
     * Each callback receives this comment view, not the child that was tapped, so handlers can
     * tell rows apart but not which button was pressed.
     */
    public interface OnCommentEventListener {
        void onAddFavorEvent(View view);

        void onAddCommentEvent(View view);

        void onUserIconClickEvent(View view);

        void onCommentTapEvent(View view);
    }
}
