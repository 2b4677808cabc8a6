/*
 * Renders one comment card: the author row, the comment text, up to three image thumbnails, and
 * optional linked-film, magic-tag and quoted-reply sections, which are inflated from view stubs
 * only when they are first needed. The bottom row holds like and reply buttons with their counts,
 * an optional time label and an extra button that opens a popup. Callers usually pick a style
 * (out-of-date, transparent, video) first, then push data through the setCommentInfoContent
 * overloads, which bind every click to one shared listener. That listener turns taps into
 * OnCommentEventListener callbacks, an EventBus post, a popup or a picture-viewer launch, using
 * the comment and show ids set beforehand.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.AssociatedFilmView;
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow;
import com.taobao.movie.android.app.common.widget.UserNickView2;
import com.taobao.movie.android.app.ui.widget.ExpandableReplyTextView;
import com.taobao.movie.android.commonui.widget.FavorLottieAnimationView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ImageItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.picviewer.PictureViewActivity;
import com.taobao.movie.android.utils.DateUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoolStringPair;
import unnamed.CountFormatter;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.ToastHelper2;

/**
 * A vertical LinearLayout that inflates its own layout into itself, so it can be built in code or
 * declared in XML through any of the three constructors.
 */
public class CommonCommentView extends LinearLayout {
    /**
     * Each method body first passes a string key to InstrumentAPI.support with this field; when
     * that returns true, the call and its arguments go to surgeon$dispatch and the local body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    public View commentItem;
    private LinearLayout bottomLayout;
    public UserNickView2 userNickView;
    public TextView commentContentText;
    private FavorLottieAnimationView favorBtn;
    private TextView favorCountText;
    private TextView replyBtn;
    private TextView replyCountText;
    private ImageView bottomExtraBtn;
    private TextView commentTimeText;
    /**
     * Receives the like, reply, avatar and generic-tap events; while it is null, every click
     * handled by onClickListener is ignored, including image taps and the extra-button popup.
     */
    private OnCommentEventListener listener;
    /**
     * Set by setTransparentStyle and passed to ExtraPopupWindow, so the popup matches the
     * transparent card.
     */
    private boolean isTransparentStyle;
    /**
     * Gates the EventBus post after a like tap; it starts true and nothing shown here changes it.
     */
    private boolean showAnimation = true;

    public ViewStub magicTagContainer;
    public TextView magicTag;
    private View.OnClickListener magicListener;
    private ViewStub mCommentImgListViewStub;
    /**
     * Holds every image URL of the current comment, not only the three shown, so the picture
     * viewer can page through all of them; it is refilled on each fillCommentImgList call.
     */
    private ArrayList<String> mCommentImgUrls;

    public View filmContainer;
    private ViewStub filmViewStub;
    private SimpleDraweeView filmPoster;
    private TextView filmNameText;
    private TextView filmActorText;

    private AssociatedFilmView associatedFilmView;

    private ViewStub replyContainer;
    private ExpandableReplyTextView replyContentText;
    private ExtraPopupWindow.ExtraButtonInfo extraButtonInfo;
    /**
     * Both extra-button fields are stored only in the non-out-of-date branch of setExtraButton and
     * read when the bottom extra button is tapped.
     */
    private ExtraPopupWindow.ExtraButtonListener extraButtonListener;

    /**
     * Callback contract for card interactions; the view only forwards the tapped View, so the
     * receiver must already know which comment the card shows.
     */
    public interface OnCommentEventListener {
        public void onAddCommentEvent(View v);

        public void onAddFavorEvent(View v);

        public void onCommentTapEvent(View v);

        public void onUserIconClickEvent(View v);
    }

    private String commentId;
    private String showId;
    /**
     * Drawable resource drawn in the top-right corner by onDraw; -1 means no corner drawable.
     */
    private int resId = -1;
    /**
     * Chooses between two layouts: when true, the extra button and time label live in the nick
     * row, and image thumbnails get a 12dp left margin instead of 52dp. Set it before binding
     * content, because later setters read it at call time.
     */
    private boolean useOutOfDateStyle = false;
    /**
     * Long press anywhere on the card copies the trimmed comment text to the clipboard and shows a
     * toast; it returns true so that no click follows.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (getContext() == null) return false;
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Uses the text currently shown, which getCommentContent makes the raw comment text,
            // or empty when there is none.
            cm.setText(commentContentText.getText().toString().trim());
            ToastHelper2.showToast(0, "已复制到剪贴板", false);
            return true;
        }
    };
    /**
     * Single click handler shared by the card, the like and reply views, the avatar, the nickname,
     * the bottom extra button and the image thumbnails; it branches on the clicked view's id, and
     * any other id counts as a tap on the comment.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null == listener) {
                return;
            }
            // The listener runs first and the favor state is read afterwards, so the EventBus
            // event carries whatever state favorBtn holds after the listener has handled the tap.
            if (v.getId() == R.id.common_comment_favor_btn || v.getId() == R.id.common_comment_favor_count) {
                favorBtn.setCanPlayLottie(true);
                listener.onAddFavorEvent(v);
                // Posts true with the show id when the button is not in favor state at this point,
                // and false otherwise; both posts are skipped when showAnimation is false.
                if (!favorBtn.isFavor()) {
                    if (showAnimation) {
                        EventBus.getDefault().post(new BoolStringPair(true, showId));
                    }
                } else {
                    if (showAnimation) {
                        EventBus.getDefault().post(new BoolStringPair(false, showId));
                    }
                }
            } else if (v.getId() == R.id.common_comment_reply_btn || v.getId() == R.id.common_comment_reply_count) {
                listener.onAddCommentEvent(v);
            } else if (v.getId() == R.id.user_icon
                    || v.getId() == R.id.user_nick) {
                listener.onUserIconClickEvent(v);
            } else if (v.getId() == R.id.bottom_extra_button) {
                // A new popup is built on every tap, using the extra-button info and listener
                // stored by setExtraButton.
                PopupWindow popWin = new ExtraPopupWindow(CommonCommentView.this.getContext(), isTransparentStyle, extraButtonInfo, extraButtonListener);

                int[] location = new int[2];
                bottomExtraBtn.getLocationOnScreen(location);
                // With Gravity.RIGHT the x offset is measured from the right screen edge, so
                // screen width minus the button's left x puts the popup's right edge on the
                // button's left edge. Example: width 1080, button at x 1000, offset 80.
                int offsetRight = DensityUtil4.getScreenWidth() - location[0];
                // Moves the top up by half of 35dp less half the button height, centring a
                // 35dp-tall box on the button. Example at density 2: 35dp is 70px, button height
                // 40, so top = y - (35 - 20) = y - 15.
                int offsetTop = (int) (location[1] - (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, getResources().getDisplayMetrics()) / 2 - bottomExtraBtn.getHeight() / 2));

                popWin.showAtLocation(bottomExtraBtn, Gravity.TOP | Gravity.RIGHT, offsetRight, offsetTop);
            } else if (v.getId() == R.id.common_comment_content_img_left
                    || v.getId() == R.id.common_comment_content_img_center
                    || v.getId() == R.id.common_comment_content_img_right) {
                // Taps on thumbnails do nothing when no image URLs are stored; thumbnails without
                // a URL also have their listener removed in fillCommentImgList.
                if (!CollectionUtils6.isEmpty(mCommentImgUrls)) {
                    int index = 0;
                    if (v.getId() == R.id.common_comment_content_img_left) {
                        index = 0;
                    } else if (v.getId() == R.id.common_comment_content_img_center) {
                        index = 1;
                    } else if (v.getId() == R.id.common_comment_content_img_right) {
                        index = 2;
                    }

                    // Only the show id and comment id are filled in; they come from setShowId and
                    // setCommentId, which must have been called for the viewer to receive them.
                    ShowComment sc = new ShowComment();
                    sc.showId = showId;
                    sc.id = commentId;
                    Intent intent = new Intent(getContext(), PictureViewActivity.class);
                    intent.putExtra("imgUrls", mCommentImgUrls);
                    intent.putExtra("subsource", 4);
                    intent.putExtra("showCommentMo", sc);
                    // The index is the thumbnail slot (0, 1 or 2), which matches the image's
                    // position in mCommentImgUrls because slots are filled in list order.
                    intent.putExtra("position", index);// 查看第几章图
                    getContext().startActivity(intent);

                }
            } else {
                listener.onCommentTapEvent(v);
            }
        }
    };

    public ExpandableReplyTextView getReplyContentText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (ExpandableReplyTextView) surgeon.surgeon$dispatch("28", new Object[]{this});
        }
        return replyContentText;
    }

    public CommonCommentView(Context context) {
        super(context);
        initView(context);
    }

    public CommonCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor: it inflates the layout, applies fixed padding, spacing and a
     * white background, then caches the always-present child views. Stub-backed sections stay
     * uninflated until their setters run.
     */
    private void initView(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.oscar_common_comment, this);
        // Replaces any layout params given by XML with full width and wrap-content height.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        int horizontalPadding = DensityUtil4.dip2px(12);
        // 12dp on the left and right, 15dp on top, no bottom padding; setVideoFilmCommentStyle
        // later clears all of it.
        setPadding(horizontalPadding, DensityUtil4.dip2px(15), horizontalPadding, 0);
        setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_white));
        commentItem = findViewById(R.id.comment_item);
        bottomLayout = findViewById(R.id.bottom_layout);
        userNickView = findViewById(R.id.common_comment_user);
        commentContentText = findViewById(R.id.common_comment_content);
        favorBtn = findViewById(R.id.common_comment_favor_btn);
        favorCountText = findViewById(R.id.common_comment_favor_count);
        replyBtn = findViewById(R.id.common_comment_reply_btn);
        replyCountText = findViewById(R.id.common_comment_reply_count);
        bottomExtraBtn = findViewById(R.id.bottom_extra_button);
        commentTimeText = findViewById(R.id.common_comment_time);
        associatedFilmView = findViewById(R.id.layout_comment_film_associate);
    }

    public void setOnEventListener(OnCommentEventListener l) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, l});
            return;
        }
        listener = l;
    }

    public void setCommentId(String id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, id});
            return;
        }
        commentId = id;
    }

    public void setShowId(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, showId});
            return;
        }
        this.showId = showId;
    }

    public void setShowInfo(ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, showMo});
            return;
        }
        // A null ShowMo hides the film block but is still passed to setFilmData.
        associatedFilmView.setVisibility(showMo == null ? GONE : VISIBLE);
        associatedFilmView.setFilmData(showMo);
    }

    public void setAssociatedFilmClickListener(AssociatedFilmView.AssociatedFilmClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, listener});
            return;
        }
        if (associatedFilmView != null) {
            associatedFilmView.setAssociatedFilmClickListener(listener);
        }
    }

    /**
     * Switches colours for display on a dark or transparent background and sets the popup style
     * flag. The reply text is restyled only if it has already been inflated, so call this after
     * reply content has been set if the reply section should match.
     */
    public void setTransparentStyle(int extraHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, extraHeight});
            return;
        }
        isTransparentStyle = true;
        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        favorCountText.setTextColor(getContext().getResources().getColor(R.color.common_color_1008));
        replyBtn.setTextColor(getContext().getResources().getColor(R.color.common_color_1008));
        replyCountText.setTextColor(getContext().getResources().getColor(R.color.common_color_1008));
        commentTimeText.setTextColor(getContext().getResources().getColor(R.color.common_color_1008));
        commentContentText.setTextColor(getContext().getResources().getColor(R.color.white));
        userNickView.setTransparentStyle();
        userNickView.setExtraHeight(extraHeight);
        if (null != replyContentText) {
            replyContentText.setTransparentStyle();
        }
    }

    /**
     * Also forwarded to the nick view, which handles its own out-of-date layout.
     */
    public void setUseOutOfDateStyle(boolean useOutOfDateStyle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, useOutOfDateStyle});
            return;
        }
        this.useOutOfDateStyle = useOutOfDateStyle;
        userNickView.setUseOutOfDateStyle(useOutOfDateStyle);
    }

    public boolean isUseOutOfDateStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Boolean) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return useOutOfDateStyle;
    }

    /**
     * Only stores the id; the drawable is loaded and painted during the next onDraw.
     */
    public void setBGDrawable(@DrawableRes int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, resId});
            return;
        }
        this.resId = resId;
    }

    /**
     * Inflates the film stub on first use and caches its poster, name and actor views; later calls
     * reuse them. Empty strings clear the text fields, so a reused card shows no data from the
     * previous comment.
     */
    public void setCommentFilmInfo(String posterUrl, String filmName, String actorName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, posterUrl, filmName, actorName});
            return;
        }
        // The null check on the stub field makes inflation happen once; inflating a ViewStub a
        // second time would throw.
        if (null == filmViewStub) {
            filmViewStub = findViewById(R.id.comment_film_viewstub);

            filmViewStub.inflate();
            filmContainer = findViewById(R.id.comment_film_container);
            filmPoster = findViewById(R.id.comment_film_image);
            filmNameText = findViewById(R.id.comment_film_name);
            filmActorText = findViewById(R.id.comment_film_actor);
        }
        if (null == filmViewStub) {
            return;
        }
        // After inflation, ViewStub.setVisibility applies to the inflated view, which is how
        // hideCommentFilmInfo can hide the block again.
        filmViewStub.setVisibility(VISIBLE);
        if (null != filmPoster && null != filmNameText && null != filmActorText) {
            // Reset before loading so a recycled poster does not keep the previous comment's image
            // while the new one loads.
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
            if (!TextUtils.isEmpty(actorName)) {
                filmActorText.setText(actorName);
            } else {
                filmActorText.setText("");
            }
        }
    }

    /**
     * Does nothing if the film block was never inflated.
     */
    public void hideCommentFilmInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this});
            return;
        }
        if (null == filmViewStub) {
            return;
        }
        filmViewStub.setVisibility(GONE);
    }

    /**
     * An empty URL hides the tag only if it was inflated earlier. A non-empty URL inflates it once
     * and makes it visible; the URL itself is not used beyond this check.
     */
    public void setCommentMagicTag(String magicPicUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, magicPicUrl});
            return;
        }
        if (TextUtils.isEmpty(magicPicUrl)) {
            if (null != magicTagContainer) {
                magicTagContainer.setVisibility(GONE);
            }
            return;
        }
        if (null == magicTagContainer) {
            magicTagContainer = findViewById(R.id.comment_magic_tag_viewstub);
            // The click listener is attached only at inflation, so setOnMagicListener must be
            // called before the first non-empty tag for taps to be handled.
            magicTagContainer.inflate().setOnClickListener(magicListener);
            magicTag = findViewById(R.id.iv_comment_title);
        }
        if (null == magicTagContainer) {
            return;
        }
        magicTagContainer.setVisibility(VISIBLE);

    }

    public void setOnMagicListener(OnClickListener magicListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this, magicListener});
            return;
        }
        this.magicListener = magicListener;
    }

    public void setUserIconSize(int size) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, size});
            return;
        }
        userNickView.setIconSize(size);
    }

    /**
     * Convenience overload: the extra level and label tag become -1, the level text becomes null,
     * and the call goes to the nine-argument version. Note that nickText and userIcon arrive in
     * the opposite order to the other overloads and are swapped when passed on.
     */
    public void setUserNickInfo(String userId, int memberLevel,
                                String nickText, String authedUserIconRes,
                                String userIcon, String nickExtra) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, userId, memberLevel, nickText, authedUserIconRes, userIcon, nickExtra});
            return;
        }
        setUserNickInfo(userId, memberLevel, userIcon, nickText, authedUserIconRes, -1, null, -1, nickExtra);
    }

    /**
     * Adds a timestamp of -1 and delegates to the full overload, which hands everything to the
     * nick view.
     */
    public void setUserNickInfo(String userId, int memberLevel,
                                String userIcon, String nickText,
                                String authedUserIconRes, float extraLevel,
                                String extraLevelRight, int userLabelTag, String nickExtra) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, userId, memberLevel, userIcon, nickText, authedUserIconRes, extraLevel, extraLevelRight, userLabelTag, nickExtra});
            return;
        }
        setUserNickInfo(userId, memberLevel, userIcon, nickText, authedUserIconRes, extraLevel, extraLevelRight, userLabelTag, -1, nickExtra);
    }

    public void setUserNickInfo(String userId, int memberLevel,
                                String userIcon, String nickText,
                                String authedUserIconRes, float extraLevel,
                                String extraLevelRight, int userLabelTag,
                                long timeStamp, String nickExtra) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, userId, memberLevel, userIcon, nickText, authedUserIconRes, extraLevel, extraLevelRight, userLabelTag, timeStamp, nickExtra});
            return;
        }
        userNickView.setUserNickInfo(userId, memberLevel, userIcon, nickText, authedUserIconRes, extraLevel, extraLevelRight, userLabelTag, timeStamp, nickExtra);
    }

    public void setUserScoreInfo(CharSequence spanScore, String strScore, float score, int starSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, spanScore, strScore, score, starSize});
            return;
        }
        userNickView.setUserScoreInfo(spanScore, strScore, score, starSize);
    }

    /**
     * Compact style: the comment text is fixed at 100dp high and cut to four lines with an
     * ellipsis, outer padding is dropped, and uniform 10dp side margins are applied to the nick
     * row, text, reply section and bottom row. The reply section is adjusted only if it has
     * already been inflated.
     */
    public void setVideoFilmCommentStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        // Setting both maximum and minimum height to 100dp keeps every card the same height
        // whatever the text length.
        commentContentText.setMaxHeight((int) DensityUtil4.dip2pxFloat(100));
        commentContentText.setMinHeight((int) DensityUtil4.dip2pxFloat(100));
        commentContentText.setMaxLines(4);
        commentContentText.setEllipsize(TextUtils.TruncateAt.END);
        setPadding(0, 0, 0, 0);
        if (null != userNickView) {
            userNickView.extraButtonVisiable(false);
            MarginLayoutParams mmp = (MarginLayoutParams) userNickView.getLayoutParams();
            mmp.setMargins(DensityUtil4.dip2px(10), DensityUtil4.dip2px(10), DensityUtil4.dip2px(10), 0);
            userNickView.setLayoutParams(mmp);
        }

        MarginLayoutParams lp = (MarginLayoutParams) commentContentText.getLayoutParams();
        lp.setMargins(DensityUtil4.dip2px(10), DensityUtil4.dip2px(12), DensityUtil4.dip2px(10), 0);
        commentContentText.setLayoutParams(lp);

        if (null != replyContainer) {
            MarginLayoutParams rl = (MarginLayoutParams) replyContainer.getLayoutParams();
            rl.setMargins(DensityUtil4.dip2px(10), DensityUtil4.dip2px(10), DensityUtil4.dip2px(10), 0);
            replyContainer.setLayoutParams(rl);
        }

        MarginLayoutParams mm = (MarginLayoutParams) bottomLayout.getLayoutParams();
        mm.setMargins(DensityUtil4.dip2px(10), DensityUtil4.dip2px(10), DensityUtil4.dip2px(10), 0);

        bottomLayout.setLayoutParams(mm);


    }

    /**
     * Has no effect until the reply stub has been inflated by the reply-aware
     * setCommentInfoContent overload.
     */
    public void showReplyContainer(boolean bShow) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, bShow});
            return;
        }
        if (null != replyContainer) {
            replyContainer.setVisibility(bShow ? VISIBLE : GONE);
        }
    }

    public void showBottomLine(boolean bShow) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, bShow});
        }
    }

    public void changeToFilmDetailStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        userNickView.setUserNameBold();
    }

    /**
     * Shows up to three thumbnails and an overflow count, and records all URLs for the picture
     * viewer. Example with 5 images: the first three URLs go to left, center and right, the count
     * label shows 5, and mCommentImgUrls holds all five.
     */
    private void fillCommentImgList(List<ImageItem> imgUrls) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, imgUrls});
            return;
        }
        // The stub is inflated only for a non-empty list, so cards that never had images never
        // create the image views.
        if (!CollectionUtils6.isEmpty(imgUrls)) {
            if (null == mCommentImgListViewStub) {
                mCommentImgListViewStub = findViewById(R.id.common_comment_content_imglist_viewstub);
                mCommentImgListViewStub.inflate();
            }
        }

        // Empty input with no image views yet: there is nothing to hide, and the stored URL list
        // is left unchanged.
        if (null == mCommentImgListViewStub) {
            return;
        }

        // The list is cleared, not replaced, because any Intent built earlier already holds its
        // own copy through putExtra.
        if (null == mCommentImgUrls) {
            mCommentImgUrls = new ArrayList<>();
        } else {
            mCommentImgUrls.clear();
        }

        if (CollectionUtils6.isEmpty(imgUrls)) {
            mCommentImgListViewStub.setVisibility(GONE);
        } else {
            ViewGroup.LayoutParams params = mCommentImgListViewStub.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
                // Only the left margin changes: 12dp in out-of-date style and 52dp otherwise; the
                // other margins keep their current values.
                lp.setMargins(DensityUtil4.dip2px(useOutOfDateStyle ? 12 : 52),
                        lp.topMargin,
                        lp.rightMargin,
                        lp.bottomMargin);
            }

            mCommentImgListViewStub.setVisibility(VISIBLE);

            MoImageView left = findViewById(R.id.common_comment_content_img_left);
            MoImageView center = findViewById(R.id.common_comment_content_img_center);
            MoImageView right = findViewById(R.id.common_comment_content_img_right);

            TextView imgCount = findViewById(R.id.common_comment_content_img_count);
            // The count appears only when there are more images than thumbnail slots; exactly
            // three images show no count.
            if (imgUrls.size() > 3) {
                imgCount.setVisibility(View.VISIBLE);
                imgCount.setText("" + imgUrls.size());
            } else {
                imgCount.setVisibility(View.GONE);
            }

            String imgUrlLeft = "";
            String imgUrlCenter = "";
            String imgUrlRight = "";
            // Every URL is added to the list, but only indices 0 to 2 go to slots. With two images
            // the right slot stays empty and is hidden below.
            for (int i = 0; i < imgUrls.size(); i++) {
                String imgUrl = imgUrls.get(i).url;

                if (0 == i) {
                    imgUrlLeft = imgUrl;
                } else if (1 == i) {
                    imgUrlCenter = imgUrl;
                } else if (2 == i) {
                    imgUrlRight = imgUrl;
                }

                mCommentImgUrls.add(imgUrl);
            }

            // An empty slot is made INVISIBLE rather than GONE so the filled thumbnails keep their
            // positions, and its click listener is removed so taps on the gap do nothing.
            if (TextUtils.isEmpty(imgUrlLeft)) {
                left.setVisibility(INVISIBLE);
                left.setOnClickListener(null);
            } else {
                left.setVisibility(VISIBLE);
                left.setUrl(imgUrlLeft);
                left.setOnClickListener(onClickListener);
            }

            if (TextUtils.isEmpty(imgUrlCenter)) {
                center.setVisibility(INVISIBLE);
                center.setOnClickListener(null);
            } else {
                center.setVisibility(VISIBLE);
                center.setUrl(imgUrlCenter);
                center.setOnClickListener(onClickListener);
            }

            if (TextUtils.isEmpty(imgUrlRight)) {
                right.setVisibility(INVISIBLE);
                right.setOnClickListener(null);
            } else {
                right.setVisibility(VISIBLE);
                right.setUrl(imgUrlRight);
                right.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 设置评论主文内容，包括点赞，评论按钮显示与否等状态，并填充评论图片
     *
     * @param nickText          用户昵称文本
     * @param timeStamp         时间戳
     * @param commentText       主文文本
     * @param commentImgUrlList 评论图片列表
     * @param isLiked           是否点赞
     * @param favCount          点赞数量
     * @param comCount          评论数量
     */
    public void setCommentInfoContent(String nickText, long timeStamp, String commentText,
                                      List<ImageItem> commentImgUrlList, boolean isLiked, long favCount, int comCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, nickText, timeStamp, commentText, commentImgUrlList, isLiked, favCount, comCount});
            return;
        }
        // The nickname and comment text are merged by ShowComment.buildCommentContent before
        // display; the images are filled after the text so that the useOutOfDateStyle margin rule
        // applies to the current state.
        String comment = ShowComment.buildCommentContent(commentText, nickText);
        setCommentInfoContent(comment, timeStamp, isLiked, favCount, comCount);
        fillCommentImgList(commentImgUrlList);
    }

    /**
     * 设置评论主文内容，包括点赞，评论按钮显示与否等状态
     *
     * @param commentText 主文文本
     * @param timeStamp   时间戳
     * @param isLiked     是否点赞
     * @param favCount    点赞数量
     * @param comCount    评论数量
     */
    public void setCommentInfoContent(String commentText, long timeStamp,
                                      boolean isLiked, long favCount, int comCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, commentText, timeStamp, isLiked, favCount, comCount});
        } else {
            // Default overload for a plain comment: not a reply author, no quoted reply, like and
            // reply buttons both allowed.
            setCommentInfoContent(commentText, false, null, timeStamp, true, isLiked, favCount, true, comCount);
        }
    }

    /**
     * 设置评论主文内容，包括点赞，评论按钮显示与否等状态
     *
     * @param commentText   主文文本
     * @param isreplyAuthor 是否是被回复者作者
     * @param replyContent  被回复文本
     * @param timeStamp     时间戳
     * @param hasLike       是否显示点赞
     * @param isLiked       是否点赞
     * @param favCount      点赞数量
     * @param hasReply      是否显示回复
     * @param comCount      评论数量
     */
    public void setCommentInfoContent(String commentText, boolean isreplyAuthor, String replyContent,
                                      long timeStamp,
                                      boolean hasLike, boolean isLiked, long favCount,
                                      boolean hasReply, int comCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, commentText, isreplyAuthor, replyContent, timeStamp, hasLike, isLiked, favCount, hasReply, comCount});
            return;
        }
        // Adds showReply false, so an already-inflated reply section is hidden.
        setCommentInfoContent(commentText, isreplyAuthor, replyContent, timeStamp, hasLike, isLiked, favCount, hasReply, comCount, false);
    }

    /**
     * 设置评论主文内容，包括点赞，评论按钮显示与否等状态
     *
     * @param commentText   主文文本
     * @param isreplyAuthor 是否是被回复者作者
     * @param replyContent  被回复文本
     * @param timeStamp     时间戳
     * @param hasLike       是否显示点赞
     * @param isLiked       是否点赞
     * @param favCount      点赞数量
     * @param hasReply      是否显示回复
     * @param comCount      评论数量
     * @param showReply     是否显示回复区域
     */
    public void setCommentInfoContent(String commentText, boolean isreplyAuthor, String replyContent,
                                      long timeStamp,
                                      boolean hasLike, boolean isLiked, long favCount, boolean hasReply, int comCount, boolean showReply) {
        // Core binder: it sets the text, chooses where the extra button appears, shows the time
        // only in out-of-date style, applies like and reply visibility, and rebinds all click and
        // long-click listeners. The other overloads end here, so listeners are set again on every
        // bind.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, commentText, isreplyAuthor, replyContent, timeStamp, hasLike, isLiked, favCount, hasReply, comCount, showReply});
            return;
        }
        commentContentText.setText(getCommentContent(commentText, replyContent, isreplyAuthor));
        // With no comment text both extra-button positions are hidden. Otherwise out-of-date style
        // uses the nick row's button and the default style uses the bottom one.
        if (TextUtils.isEmpty(commentText)) {
            userNickView.extraButtonVisiable(false);
            bottomExtraBtn.setVisibility(GONE);
        } else {
            if (!useOutOfDateStyle) {
                bottomExtraBtn.setVisibility(VISIBLE);
                userNickView.extraButtonVisiable(false);
            } else {
                bottomExtraBtn.setVisibility(GONE);
                userNickView.extraButtonVisiable(true);
            }
        }

        // A timestamp of 0 or less, or the default style, hides the time label. Example: in
        // default style a valid timestamp is still hidden.
        if (timeStamp > 0 && useOutOfDateStyle) {
            commentTimeText.setVisibility(VISIBLE);
            commentTimeText.setText(DateUtils.formatRelativeOrDate(timeStamp));
        } else {
            commentTimeText.setVisibility(GONE);
        }
        // Like and reply controls appear only when there is comment text and the caller allows
        // them, so an empty comment shows neither whatever the flags say.
        setFavorBtnContent(!TextUtils.isEmpty(commentText) && hasLike, isLiked, favCount);
        setCommentBtnContent(!TextUtils.isEmpty(commentText) && hasReply, comCount);
        showReplyContainer(showReply);

        // 整个区域长按事件监听：
        setOnLongClickListener(onLongClickListener);
        setOnClickListener(this.onClickListener);
        favorBtn.setOnClickListener(this.onClickListener);
        favorCountText.setOnClickListener(this.onClickListener);
        replyBtn.setOnClickListener(this.onClickListener);
        replyCountText.setOnClickListener(this.onClickListener);
        userNickView.userIcon.setOnClickListener(this.onClickListener);
        userNickView.userNick.setOnClickListener(this.onClickListener);
        setOnClickListener(this.onClickListener);
    }

    /**
     * Reply-aware binder: the quoted-reply section is shown only when both replyFrom and
     * replyContent are non-empty. It calls the core binder first, then inflates the reply stub on
     * first need and fills it.
     */
    public void setCommentInfoContent(String commentText, String replyFrom,
                                      boolean isFirstReply, Boolean replyAuthorMuid, boolean isreplyAuthor,
                                      String replyContent,
                                      long timeStamp,
                                      boolean hasLike, boolean isLiked, int favCount,
                                      boolean hasReply, int comCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, commentText, replyFrom, isFirstReply, replyAuthorMuid, isreplyAuthor, replyContent, timeStamp, hasLike, isLiked, favCount, hasReply, comCount});
            return;
        }
        // 有回复来源且有回复内容时显示回复区域
        boolean replyAuthor = false;
        // For example, replyFrom "A" with empty replyContent leaves replyAuthor false, so the core
        // binder hides any existing reply section and this method does not touch it.
        if (!TextUtils.isEmpty(replyFrom) && !TextUtils.isEmpty(replyContent)) {
            replyAuthor = true;
        }
        setCommentInfoContent(commentText, isreplyAuthor, replyContent, timeStamp, hasLike, isLiked, favCount, hasReply, comCount, replyAuthor);

        // On the first reply the container is still null when the core binder calls
        // showReplyContainer, so it is inflated and made visible here. Later calls hide or show it
        // through the core binder.
        if (replyAuthor) {
            if (null == replyContainer) {
                replyContainer = findViewById(R.id.reply_content_viewstub);
                replyContainer.inflate();
                replyContentText = findViewById(R.id.common_reply_content);
            }
            replyContentText.setText(replyContent, replyFrom, isFirstReply, replyAuthorMuid);
            replyContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns null for empty text, which clears the TextView, and otherwise the text unchanged.
     */
    private CharSequence getCommentContent(String commentText, String replyFrom, boolean isreplyAuthor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            return (CharSequence) surgeon.surgeon$dispatch("36", new Object[]{this, commentText, replyFrom, isreplyAuthor});
        }
        if (TextUtils.isEmpty(commentText)) {
            return null;
        }
        // 不考虑 isreplyAuthor 与 replyFrom
        return commentText;
    }

    /**
     * When visible, the count label shows the compact-formatted count if it is above zero, or a
     * fixed label at zero or below, and the button animation state follows isLiked.
     */
    public void setFavorBtnContent(boolean visible, boolean isLiked, long count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, visible, isLiked, count});
            return;
        }
        if (!visible) {
            favorBtn.setVisibility(GONE);
            favorCountText.setVisibility(GONE);
        } else {
            favorBtn.setVisibility(VISIBLE);
            favorCountText.setVisibility(VISIBLE);
            if (count > 0) {
                favorCountText.setText(CountFormatter.formatCompactAlt(count));
            } else {
                favorCountText.setText("赞");
            }
            favorBtn.triggerFavorState(isLiked);
        }
    }

    /**
     * Same rule as the like row: a positive count is formatted with CountFormatter.formatCount,
     * and zero or less shows a fixed label instead.
     */
    public void setCommentBtnContent(boolean visible, long count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, visible, count});
            return;
        }
        if (!visible) {
            replyBtn.setVisibility(GONE);
            replyCountText.setVisibility(GONE);

        } else {
            replyBtn.setVisibility(VISIBLE);
            replyCountText.setVisibility(VISIBLE);
            if (count > 0) {
                replyCountText.setText(CountFormatter.formatCount(count));
            } else {
                replyCountText.setText("评论");
            }
        }
    }

    /**
     * Paints the optional corner drawable on top of the normal content on every draw pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, canvas});
            return;
        }
        super.onDraw(canvas);
        // -1 is the default and means no corner drawable has been set.
        if (resId == -1) {
            return;
        }

        Drawable drawable = null;
        try {
            // A resource that cannot be loaded is logged and skipped, so drawing continues without
            // the corner image.
            drawable = ContextCompat.getDrawable(getContext(), resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (drawable != null) {
            canvas.save();
            // Shifts the origin so the drawable's right edge meets the view's right edge; save and
            // restore undo the shift for later drawing. Example: width 1080 and intrinsic width 60
            // draw from x 1020 to 1080 at the top.
            canvas.translate(getWidth() - drawable.getIntrinsicWidth(), 0);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            canvas.restore();
        }

    }

    /**
     * The result depends on useOutOfDateStyle at call time: in the default style the info and
     * listener are stored for the bottom popup button, and in out-of-date style they go to the
     * nick view and the bottom button is hidden.
     */
    public void setExtraButton(ExtraPopupWindow.ExtraButtonInfo extraButtonInfo, ExtraPopupWindow.ExtraButtonListener extraButtonListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, extraButtonInfo, extraButtonListener});
            return;
        }
        // Call setUseOutOfDateStyle before this; changing the style afterwards does not move the
        // extra button.
        if (!useOutOfDateStyle) {
            this.extraButtonInfo = extraButtonInfo;
            this.extraButtonListener = extraButtonListener;
            userNickView.extraButtonVisiable(false);
            bottomExtraBtn.setVisibility(VISIBLE);
            bottomExtraBtn.setOnClickListener(onClickListener);
        } else {
            bottomExtraBtn.setVisibility(GONE);
            userNickView.setExtraButton(extraButtonInfo, extraButtonListener);
        }

    }


}
