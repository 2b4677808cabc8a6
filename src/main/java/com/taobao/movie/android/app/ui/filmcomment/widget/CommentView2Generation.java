/*
 * A FrameLayout that renders one comment row: author header, body text, time and location, favor
 * and reply counters, and an optional lazily inflated film card and tag. Callers set ids and style
 * toggles, then call one of the setCommentInfoContent overloads. Every overload funnels into the
 * sixteen-argument version, which fills the text, sets up the counters, binds the shared click and
 * long-click listeners and applies the chosen style's layout. Clicks go to an
 * OnCommentEventListener, while long presses go to CommentLongClickListener. That listener reads
 * this view's private state through the static accessors at the end, including the touch-down
 * coordinates captured in onInterceptTouchEvent.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.taobao.movie.android.app.common.widget.CommentUserNickView;
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow;
import com.taobao.movie.android.app.ui.widget.ExpandableReplyTextView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.utils.DateUtils;

import de.greenrobot.event.EventBus;

import unnamed.BoolStringPair;
import unnamed.CountFormatter;
import unnamed.DensityUtil4;
import unnamed.FeedbackRequester;
import unnamed.ToastHelper2;
import unnamed.ViewPulseAnimator;

public class CommentView2Generation extends FrameLayout implements ExtraPopupWindow.ExtraButtonListener {
    /**
     * Bottom-line types read by setBottomLineType to choose the line's left inset.
     */
    public static final int MAIN_FLOOR_BOTTOM_LINE = 2;
    public static final int REPLY_FLOOR_BOTTOM_LINE = 3;
    public static final int FULL_FILL_BOTTOM_LINE = 1;
    private String showId;
    private String commentId;
    private String videoId;
    private String mixUserId;
    // 为 -1 时不可点赞、点击和长按
    private int displayStatus;
    /**
     * Style codes for the switch in setCommentInfoContent. FILM_COMMENT_STYLE has no case there,
     * so it keeps the reply controls as setCommentBtnContent left them.
     */
    public static final int FILM_COMMENT_STYLE = 2;
    public static final int COMMENT_STYLE = 1;
    public static final int REPLY_COMMENT_STYLE = 3;
    private OnCommentEventListener listener;
    private Context context;
    /**
     * Gates only the EventBus post in handleFavorClick; the pulse animation plays either way.
     */
    private boolean showAnimation = true;
    private boolean showBottomLine = true;
    /**
     * Background resource that CommentLongClickListener applies to the long-pressed view;
     * setTransparentStyle replaces it.
     */
    private int bg = R.color.color_tpp_primary_gray_c8;
    /**
     * Set only by setTransparentStyle. In the click handler it makes a body tap first consume the
     * reply view's hastriggerAtClick flag.
     */
    private boolean isVerticleVideo = false;
    private boolean isMyFilmComment = false;

    /**
     * Screen coordinates of the latest ACTION_DOWN, used to anchor the long-press popup.
     */
    private int rawX;
    private int rawY;
    /**
     * Read by setFavorBtnContent to pick which of the two favor buttons is shown.
     */
    private boolean useNewFavorButton = false;
    public View commentItem;
    public CommentUserNickView userNickView;
    private TextView commentContentText;
    private TextView favorBtn;
    private IconFontTextView favorNewBtn;
    private TextView favorCountText;
    private TextView replyBtn;
    private TextView replyCountText;
    private TextView commentTimeText;
    private TextView commentTimeLocation;

    public CommentView2Generation(Context context) {
        super(context);
        initView(context);
    }

    public CommentView2Generation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentView2Generation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 透明背景样式，用于竖屏视频
     *
     * @param extraHeight 传给用户昵称控件的额外高度
     */

    public void setTransparentStyle(int extraHeight) {
        // Besides recoloring, this changes bg and turns on the vertical-video tap filtering in the
        // click handler. It relies on the child views that initView found, and every constructor
        // calls initView.
        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        favorCountText.setTextColor(getContext().getResources().getColor(R.color.common_color_1008));
        replyBtn.setTextColor(getContext().getResources().getColor(R.color.common_color_1008));
        replyCountText.setTextColor(getContext().getResources().getColor(R.color.common_color_1008));
        commentTimeText.setTextColor(getContext().getResources().getColor(R.color.common_color_1008));
        commentTimeLocation.setTextColor(getContext().getResources().getColor(R.color.common_color_1008));
        commentContentText.setTextColor(getContext().getResources().getColor(R.color.white));
        expandableReplyTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        bottomLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_tpp_primary_main_title));
        userNickView.setTransparentStyle();
        userNickView.setExtraHeight(extraHeight);
        bg = R.color.verticle_video_comment_check_bg;
        isVerticleVideo = true;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below find them. The click and long-click listener fields already exist here because
        // field initializers run before the constructor body.
        inflater.inflate(R.layout.oscar_common_comment_2, this);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.context = context;
        setPadding(0, DensityUtil4.dp2px(15), 0, 0);
        setBackgroundResource(R.drawable.item_click_effect);
        commentItem = findViewById(R.id.comment_item);
        userNickView = findViewById(R.id.common_comment_user);
        commentContentText = findViewById(R.id.common_comment_content);
        favorBtn = (TextView) findViewById(R.id.common_comment_favor_btn);
        favorNewBtn = findViewById(R.id.common_comment_new_favor_btn);
        favorCountText = findViewById(R.id.common_comment_favor_count);
        replyBtn = findViewById(R.id.common_comment_reply_btn);
        replyCountText = findViewById(R.id.common_comment_reply_count);
        commentTimeText = findViewById(R.id.common_comment_time);
        commentTimeLocation = findViewById(R.id.common_comment_location);
        expandableReplyTextView = findViewById(R.id.comment_reply_txt);
        bottomLine = findViewById(R.id.bottom_line);
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setMixUserId(String mixUserId) {
        this.mixUserId = mixUserId;
    }

    public void setOnEventListener(OnCommentEventListener listener) {
        this.listener = listener;
    }


    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * The flag and visibilities change at once. A later setFavorBtnContent with allowFavor false
     * still hides both buttons.
     */
    public void useNewFavorBtn() {
        useNewFavorButton = true;
        favorNewBtn.setVisibility(View.VISIBLE);
        favorBtn.setVisibility(View.GONE);
    }

    public void setUserNickInfo(String userIconUrl, int groupId, String userNick, String userDesc
            , String officialTitle, int appType) {
        // Reorders the arguments into the long form, whose third slot is officialTitle. It passes
        // -1 for mark and prefix and null for every mark string.
        setUserNickInfo(userIconUrl, groupId, officialTitle, userNick, userDesc, -1, null, null, null, null, null, -1, appType);
    }

    public void setUserNickInfo(String userIconUrl, int groupId, String officialTitle, String userNick
            , String userDesc, float mark, String markUrl, String markDesc, String markTheme, String markIconType, String markFontColor
            , int prefix, int appType) {
        userNickView.setUserNickInfo(userIconUrl, groupId, officialTitle, userNick, userDesc, mark, markUrl, markDesc, markTheme, markIconType
                , markFontColor, prefix, appType);
    }

    /**
     * 设置用户观影评分信息
     */
    public void setUserScoreInfo(CharSequence scoreText, String scoreText2, float scoreNum, int celebrity
    ) {
        userNickView.setUserScoreInfo(scoreText, scoreText2, scoreNum, celebrity
        );
    }

    public void setDisplayStatus(int status) {
        displayStatus = status;
        // Only -1 hides the favor controls; other values do not show them again, which is left to
        // the next setFavorBtnContent. The same -1 also blocks body taps here and the long-press
        // menu.
        if (status == -1) {
            favorBtn.setVisibility(GONE);
            favorCountText.setVisibility(GONE);
            favorNewBtn.setVisibility(GONE);
        }
    }

    public void setUserIconSize(int size) {
        userNickView.setIconSize(size);
    }


    public void setCommentInfoContent(String info, long time, boolean hadFavored, long favorCount,
                                      int replyCount, String location) {
        // The convenience overloads pass no alternate content, allow favor and reply, and use
        // COMMENT_STYLE unless a style is given. The overload that takes an int favorCount widens
        // it to long.
        setCommentInfoContent(info, false, null, time, true,
                hadFavored, favorCount, true, replyCount, COMMENT_STYLE, false,
                false, true, null, null, location);
    }

    public void setCommentInfoContent(String info, long time, boolean hadFavored, long favorCount,
                                      int replyCount, int commentStyle, String location) {
        setCommentInfoContent(info, false, null, time, true,
                hadFavored, favorCount, true, replyCount, commentStyle, false,
                false, true, null, null, location);
    }

    public void setCommentInfoContent(String info, long time, boolean hadFavored, long favorCount,
                                      int replyCount, int commentStyle,
                                      boolean isReply, Boolean bUseAlternate, boolean isShowBottom,
                                      String replyPersonName, String replyPersonId, String location) {
        setCommentInfoContent(info, false, null, time, true,
                hadFavored, favorCount, true, replyCount, commentStyle, isReply,
                bUseAlternate, isShowBottom, replyPersonName, replyPersonId, location);
    }

    public void setCommentInfoContent(String info, boolean isReply, Boolean bUseAlternate, boolean needUseAlternate, String blankContent, long time, boolean allowFavor, boolean hadFavored,
                                      int favorCount, boolean allowComment, int commentCount, String location) {
        setCommentInfoContent(info, needUseAlternate, blankContent, time, allowFavor,
                hadFavored, favorCount, allowComment, commentCount, COMMENT_STYLE, isReply,
                bUseAlternate, true, null, null, location);
    }

    public void setCommentInfoContent(String info, boolean needUseAlternate, String blankContent,
                                      long time, boolean allowFavor, boolean hadFavored, long favorCount, boolean allowComment,
                                      int commentCount, int commentStyle, boolean isReply, Boolean bUseAlternate, boolean isShowBottom, String replyPersonName, String replyPersonId, String location) {
        // getCommentContent turns null or empty info into null, which TextView shows as empty
        // text.
        commentContentText.setText(getCommentContent(info, blankContent, needUseAlternate));
        // Integer division by 1000 drops the remainder, so 12345 reaches the formatter as 12.
        commentTimeText.setText(DateUtils.formatRelativeTimeWithDate(time / 1000));
        commentTimeLocation.setText(!TextUtils.isEmpty(location) ? location : "");
        // 设置收藏按钮内容
        setFavorBtnContent(!TextUtils.isEmpty(info) && allowFavor, hadFavored, favorCount);
        setCommentBtnContent(!TextUtils.isEmpty(info) && allowComment, commentCount);
        // The listener objects are created once per view and read its fields only when an event
        // fires. Rebinding them on each call therefore picks up any ids or flags set since the
        // last call.
        commentContentText.setOnLongClickListener(onLongClickListener);
        expandableReplyTextView.setCommentLongClickListener(onLongClickListener);
        setOnClickListener(onClickListener);
        favorBtn.setOnClickListener(onClickListener);
        favorNewBtn.setOnClickListener(onClickListener);
        favorCountText.setOnClickListener(onClickListener);
        replyBtn.setOnClickListener(onClickListener);
        replyCountText.setOnClickListener(onClickListener);
        userNickView.userIcon.setOnClickListener(onClickListener);
        userNickView.userNick.setOnClickListener(onClickListener);
        commentContentText.setOnClickListener(onClickListener);
        expandableReplyTextView.setCommentOnClickListener(onClickListener);
        setOnClickListener(onClickListener);
        bottomLine.setVisibility(isShowBottom ? VISIBLE : GONE);

        // The margins depend on userNickView.getIconSize(), so setUserIconSize has to come before
        // this call for the body to line up with the icon.
        changeCommentMargin();
        // COMMENT_STYLE and REPLY_COMMENT_STYLE run after setCommentBtnContent and hide the reply
        // controls it may have just shown.
        switch (commentStyle) {
            case COMMENT_STYLE:
                setCommentStyle();
                break;
            case REPLY_COMMENT_STYLE:
                setReplyStyle(isReply, bUseAlternate, replyPersonName, replyPersonId);
                break;
        }

    }

    /**
     * 按头像大小调整评论内容和时间的边距
     */
    private void changeCommentMargin() {
        MarginLayoutParams contentParams = (MarginLayoutParams) commentContentText.getLayoutParams();
        MarginLayoutParams timeParams = (MarginLayoutParams) commentTimeText.getLayoutParams();
        // With an icon size of s pixels, the content starts dp2px(20) + s + dp2px(10) from the
        // left and the time starts at s + dp2px(10). The params objects are changed in place.
        contentParams.leftMargin = DensityUtil4.dp2px(20) + userNickView.getIconSize() + DensityUtil4.dp2px(10);
        contentParams.topMargin = DensityUtil4.dp2px(28);
        timeParams.leftMargin = userNickView.getIconSize() + DensityUtil4.dp2px(10);
    }

    //几种样式的独立处理
    private void setCommentStyle() {
        replyBtn.setVisibility(GONE);
        replyCountText.setVisibility(GONE);
    }

    private ExpandableReplyTextView expandableReplyTextView;
    private View bottomLine;

    /**
     * Switches the row to the reply layout: the plain body is hidden and its current text is
     * copied into the expandable reply view. It therefore depends on setCommentInfoContent having
     * set the body text just before.
     */
    private void setReplyStyle(boolean isReply, Boolean bUseAlternate, String replyPersonName, String replyPersonId) {
        replyBtn.setVisibility(GONE);
        replyCountText.setVisibility(GONE);
        MarginLayoutParams layoutParams = (MarginLayoutParams) userNickView.getLayoutParams();
        layoutParams.setMargins(DensityUtil4.dp2px(70), 0, DensityUtil4.dp2px(20), 0);
        MarginLayoutParams layoutParamsTime = (MarginLayoutParams) commentTimeText.getLayoutParams();
        layoutParamsTime.setMargins(DensityUtil4.dp2px(84), DensityUtil4.dp2px(9), 0, DensityUtil4.dp2px(12));
        commentContentText.setVisibility(GONE);
        expandableReplyTextView.setVisibility(VISIBLE);
        MarginLayoutParams contentParams = (MarginLayoutParams) expandableReplyTextView.getLayoutParams();
        contentParams.setMargins(DensityUtil4.dp2px(104), 0, DensityUtil4.dp2px(20), 0);
        MarginLayoutParams bottomParams = (MarginLayoutParams) bottomLine.getLayoutParams();
        bottomParams.setMargins(DensityUtil4.dp2px(104), 0, DensityUtil4.dp2px(20), 0);
        expandableReplyTextView.setText("", commentContentText.getText().toString(), false, bUseAlternate);
        expandableReplyTextView.setNeedShrinkText(false);
        // The @ target is added only when both the name and the id are non-empty.
        if (!TextUtils.isEmpty(replyPersonName) && !TextUtils.isEmpty(replyPersonId)) {
            expandableReplyTextView.setAtPerson(replyPersonName, replyPersonId);
        }
        expandableReplyTextView.setOnExpandStateChangeListener(new ExpandableReplyTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // The cast fails for a context that is not a BaseActivity. The exception is
                // swallowed, so expanding still works without the tracking call.
                try {
                    ((BaseActivity) textView.getContext()).onUTButtonClick("Reply_Expand_Changed");
                } catch (Exception e) {

                }
            }
        });
    }

    // 影片相关信息
    private ViewStub filmViewStub;
    public View filmContainer;
    private SimpleDraweeView filmPoster;
    private TextView filmNameText;
    private TextView filmActorText;

    public void setCommentFilmInfo(String posterUrl, String filmName, String filmActor) {
        // Inflates the film card on first use and keeps filmViewStub as its handle. Once a
        // ViewStub has been inflated, its setVisibility is applied to the inflated layout, so
        // later shows and hides go through the stub.
        if (filmViewStub == null) {
            filmViewStub = findViewById(R.id.comment_film_viewstub);
            filmViewStub.inflate();
            filmContainer = findViewById(R.id.comment_film_container);
            filmPoster = findViewById(R.id.comment_film_image);
            filmNameText = findViewById(R.id.comment_film_name);
            filmActorText = findViewById(R.id.comment_film_actor);
        }
        if (filmViewStub == null) {
            return;
        }
        filmViewStub.setVisibility(VISIBLE);
        if (filmPoster != null && filmNameText != null && filmActorText != null) {
            // Each empty input blanks its field instead of keeping the previous film's value.
            filmPoster.reset();
            if (!TextUtils.isEmpty(posterUrl)) {
                filmPoster.setUrl(posterUrl);
            } else {
                filmPoster.setImageURI("");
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

    public void hideCommentFilmInfo() {
        // Before the first setCommentFilmInfo nothing has been inflated, so there is nothing to
        // hide.
        if (filmViewStub == null) {
            return;
        }
        filmViewStub.setVisibility(GONE);
    }

    //设置是否显示点赞动画
    public void needToShowLottieAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    // 长按弹出操作菜单
    private OnLongClickListener onLongClickListener = new CommentLongClickListener(this);

    /**
     * Every callback receives this whole comment view, not the child that was clicked.
     */
    public interface OnCommentEventListener {
        // 评论内容的点击事件
        void onCommentTapEvent(View view);

        // 用户头像的点击事件
        void onUserIconClickEvent(View view);

        // 点击了回复按钮
        void onAddCommentEvent(View view);

        // 点击了收藏
        void onAddFavorEvent(View view);

        // 点击了删除
        void onDeleteCommentEvent(View view);
    }

    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // With no listener every click is dropped, including favor taps, so neither the pulse
            // nor the EventBus post happens.
            if (null == listener) {
                return;
            }

            // Checks run in order: old favor, new favor, reply, avatar or nick. Anything else,
            // such as the row itself or the body text, counts as a tap on the comment.
            if (v.getId() == R.id.common_comment_favor_btn
                    || v.getId() == R.id.common_comment_favor_count) {
                handleFavorClick(favorBtn, R.string.iconf_is_add_favor);
                return;
            }
            if (v.getId() == R.id.common_comment_new_favor_btn) {
                handleFavorClick(favorNewBtn, R.string.icon_font_heart_fill);
                return;
            }
            if (v.getId() == R.id.common_comment_reply_btn
                    || v.getId() == R.id.common_comment_reply_count) {
                listener.onAddCommentEvent(CommentView2Generation.this);
                return;
            }
            if (v.getId() == R.id.user_icon
                    || v.getId() == R.id.user_nick) {
                listener.onUserIconClickEvent(CommentView2Generation.this);
                return;
            }
            // 如果当前类别是-1，就不能点击
            if (displayStatus != -1) {
                // In vertical video, a tap the reply view already handled as an @ click leaves
                // hastriggerAtClick set. The flag is cleared here, and that one tap is not
                // forwarded.
                if (isVerticleVideo) {
                    if (expandableReplyTextView.hastriggerAtClick) {
                        expandableReplyTextView.hastriggerAtClick = false;
                    } else {
                        listener.onCommentTapEvent(CommentView2Generation.this);
                    }
                } else {
                    listener.onCommentTapEvent(CommentView2Generation.this);
                }
            }

        }
    };

    private void copyComment() {
        // Copies the trimmed body text as currently shown and confirms with a short toast saying
        // it was copied to the clipboard.
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(commentContentText.getText().toString().trim());
        ToastHelper2.showToast(Toast.LENGTH_SHORT, "已复制到剪贴板", false);
    }

    private CharSequence getCommentContent(String info, String blankContent, boolean needBlank) {
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        return info;
    }

    private void handleFavorClick(TextView iconView, int favorResource) {
        // The listener runs first, so the check below sees whatever glyph it left on the icon. If
        // the icon now shows the favored glyph, it pulses and, when showAnimation is on,
        // BoolStringPair(true, showId) is posted; otherwise false is posted.
        listener.onAddFavorEvent(CommentView2Generation.this);
        String favorString = getContext().getResources().getString(favorResource);
        if (favorString.equalsIgnoreCase(iconView.getText().toString())) {
            // 添加脉冲动画
            ViewPulseAnimator.playPulseAnimation(iconView);
            if (showAnimation) {
                EventBus.getDefault().post(new BoolStringPair(true, showId));
            }
        } else {
            if (showAnimation) {
                //in this case, the comment has been favored and now the user wants to unfavor it
                EventBus.getDefault().post(new BoolStringPair(false, showId));
            }
        }
    }

    public void setIsMyFilmComment(boolean isMyFilmComment) {
        this.isMyFilmComment = isMyFilmComment;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A parent sees each gesture's ACTION_DOWN in onInterceptTouchEvent before its children
        // do. That records the coordinates even when the long press lands on the body text, and
        // super keeps the default interception behaviour.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            rawX = (int) ev.getRawX();
            rawY = (int) ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void share() {

    }

    @Override
    public void delete() {
    }

    @Override
    public void report(int type, String reason) {
        // Called through ExtraPopupWindow.ExtraButtonListener. The report targets commentId, so
        // without a prior setCommentId it is sent with null.
        FeedbackRequester.getInstance().submitFeedback(commentId, type, reason, null);
    }

    public void setBottomLineType(int type) {
        int leftMargin;
        // FULL_FILL gives 20, MAIN_FLOOR gives 50 + 20 = 70, and any other value, REPLY_FLOOR
        // included, gives 70 + 34 = 104, the same inset setReplyStyle uses. The right margin is
        // always dp2px(20).
        if (type == FULL_FILL_BOTTOM_LINE) {
            leftMargin = 20;
        } else if (type == MAIN_FLOOR_BOTTOM_LINE) {
            leftMargin = 50 + 20;
        } else {
            leftMargin = (50 + 20) + 34;
        }
        MarginLayoutParams lp = (MarginLayoutParams) bottomLine.getLayoutParams();
        lp.setMargins(DensityUtil4.dp2px(leftMargin), 0, DensityUtil4.dp2px(20), 0);
        bottomLine.setLayoutParams(lp);
    }

    public void setCommentItemBackgroundColor(int color) {
        commentItem.setBackgroundColor(color);
    }

    public void setFavorBtnContent(boolean allowFavor, boolean favored, long totalCount) {
        // When favor is disallowed, both buttons and the count are hidden. Otherwise exactly one
        // button is shown, chosen by useNewFavorButton.
        if (!allowFavor) {
            favorNewBtn.setVisibility(GONE);
            favorBtn.setVisibility(GONE);
            favorCountText.setVisibility(GONE);
        } else {
            if (useNewFavorButton) {
                favorNewBtn.setVisibility(VISIBLE);
                favorBtn.setVisibility(GONE);
            } else {
                favorBtn.setVisibility(VISIBLE);
                favorNewBtn.setVisibility(GONE);
            }

            favorCountText.setVisibility(VISIBLE);
            // A count of zero or less hides the number, so 0 shows only the icon. Positive counts
            // go through CountFormatter.formatCompactAlt.
            if (totalCount > 0) {
                favorCountText.setText(CountFormatter.formatCompactAlt(totalCount));
            } else {
                favorCountText.setVisibility(GONE);
            }

            // Both buttons get the glyph and color even though only one is visible. These glyphs
            // are what handleFavorClick later compares against.
            if (favored) {
                favorBtn.setText(R.string.iconf_is_add_favor);
                Context context = getContext();
                int color = R.color.button_comment_favor;
                favorBtn.setTextColor(ContextCompat.getColor(context, color));
                favorNewBtn.setText(R.string.icon_font_heart_fill);
                favorNewBtn.setTextColor(ContextCompat.getColor(getContext(), color));
            } else {
                favorBtn.setText(R.string.iconf_add_favor);
                favorBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_1006));
                favorNewBtn.setText(R.string.icon_font_heart_empty);
                favorNewBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.vertical_close_btn_color));
            }
        }
    }

    public void setCommentBtnContent(boolean allowComment, long totalCount) {
        if (!allowComment) {
            replyBtn.setVisibility(View.GONE);
            replyCountText.setVisibility(View.GONE);
        } else {
            replyBtn.setVisibility(View.VISIBLE);
            replyCountText.setVisibility(View.VISIBLE);
            // A count of zero or less shows the label 评论 (comment) instead of a number. Positive
            // counts use CountFormatter.formatCount, not the compact form used for favors.
            if (totalCount > 0) {
                replyCountText.setText(CountFormatter.formatCount(totalCount));
            } else {
                replyCountText.setText("评论");
            }
        }
    }

    public void setCommentMagicTag(String text) {
        // Empty text hides the tag only if it was inflated earlier; otherwise nothing is created.
        if (TextUtils.isEmpty(text)) {
            if (magicTagContainer != null) {
                magicTagContainer.setVisibility(GONE);
            }
            return;
        }

        if (magicTagContainer == null) {
            magicTagContainer = findViewById(R.id.comment_magic_tag_viewstub);
            // The click listener is attached once, at inflation, so setOnMagicListener has to be
            // called before the first non-empty tag. magicTagContainer keeps the stub, whose
            // setVisibility then reaches the inflated layout.
            magicTagContainer.inflate().setOnClickListener(magicListener);
            magicTag = findViewById(R.id.iv_comment_title);
        }
        if (magicTagContainer == null) {
            return;
        }

        magicTagContainer.setVisibility(VISIBLE);
        if (magicTag != null) {
            magicTag.setText(text);
        }
    }

    private OnClickListener magicListener;
    public ViewStub magicTagContainer;
    public TextView magicTag;

    public void setOnMagicListener(OnClickListener listener) {
        this.magicListener = listener;
    }

    /**
     * Package-level static accessors that let CommentLongClickListener read this view's private
     * fields and call copyComment, along with a wrapper for handleFavorClick.
     */
    static IconFontTextView getFavorNewBtn(CommentView2Generation thiz) {
        return thiz.favorNewBtn;
    }

    static TextView getFavorBtn(CommentView2Generation thiz) {
        return thiz.favorBtn;
    }

    static int getBg(CommentView2Generation thiz) {
        return thiz.bg;
    }

    static OnCommentEventListener getListener(CommentView2Generation thiz) {
        return thiz.listener;
    }

    static String getVideoId(CommentView2Generation thiz) {
        return thiz.videoId;
    }

    static String getShowId(CommentView2Generation thiz) {
        return thiz.showId;
    }

    static String getMixUserId(CommentView2Generation thiz) {
        return thiz.mixUserId;
    }

    static int getDisplayStatus(CommentView2Generation thiz) {
        return thiz.displayStatus;
    }

    static void handleFavorClick(CommentView2Generation thiz, TextView favorBtn, int text) {
        thiz.handleFavorClick(favorBtn, text);
    }

    static boolean isVerticleVideo(CommentView2Generation thiz) {
        return thiz.isVerticleVideo;
    }

    static ExpandableReplyTextView getExpandableReplyTextView(CommentView2Generation thiz) {
        return thiz.expandableReplyTextView;
    }

    static void copyComment(CommentView2Generation thiz) {
        thiz.copyComment();
    }

    static boolean isMyFilmComment(CommentView2Generation thiz) {
        return thiz.isMyFilmComment;
    }

    static int getRawX(CommentView2Generation thiz) {
        return thiz.rawX;
    }

    static int getRawY(CommentView2Generation thiz) {
        return thiz.rawY;
    }

    static String getCommentId(CommentView2Generation thiz) {
        return thiz.commentId;
    }
}
