/*
 * Builds one row of a film discussion list: it inflates a fixed layout, fills it from a
 * DiscussionMo and wires click handlers that report to an OnEventListener and a tracking helper.
 * init, which every constructor calls, must run before bindData, because bindData writes to the
 * child views that init looks up. bindData can be called again on the same cell, for example when
 * a list reuses it. Each call rebuilds every handler around the new model, position and
 * trackingId, and rewrites every text, colour and visibility from the model. The favor handler
 * edits the shared DiscussionMo in place, so other holders of that object see the new count.
 */
package com.taobao.movie.android.app.ui.filmdiscuss;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.TppGifImageView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.utils.SpecialDuringUtil;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.utils.AnimatorUtil;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.NumberFormatUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.ToastUtil;

import unnamed.TextEllipsizer;
import unnamed.TextJoiner;

public class CommonDiscussCell extends FrameLayout {
    /**
     * When this is set and the runtime reports support for a method's id string, each method here
     * forwards its arguments to it and returns without running its own body.
     */
    private static transient IpChange $ipChange;
    private TextView commonCommentFavorBtn;
    private TextView commonCommentFavorCount;
    private TextView commonCommentReplyBtn;
    private TextView commonCommentReplyCount;
    private Context context;
    private View layoutDiscusContent;
    private View layoutMorePic;
    private View layoutWithPic;
    private View lineBottom;
    /**
     * Replaced on every bindData call; the click handlers read this field when a click happens,
     * not when they are created.
     */
    private OnEventListener listener;
    private MoImageView sdvAvatar;
    private TppGifImageView sdvDiscus;
    private TextView shareBtn;
    private TextView txtContent;
    private TextView txtNick;
    private TextView txtSumPic;
    private View viewMask;

    public CommonDiscussCell(Context context) {
        super(context);
        init(context);
    }

    public CommonDiscussCell(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CommonDiscussCell(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout straight into this FrameLayout, which becomes the parent, so the
     * findViewById lookups that follow search its new children. Inflation uses the application
     * context rather than the context argument; the argument is only stored in the field.
     */
    public void init(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "883193202")) {
            ipChange.ipc$dispatch("883193202", new Object[]{this, context});
            return;
        }
        this.context = context;
        LayoutInflater.from(MovieBaseApplication.getInstance().getApplicationContext()).inflate(R.layout.oscar_common_discuss_new_item, this);
        this.layoutWithPic = findViewById(R.id.layoutWithPic);
        this.txtContent = (TextView) findViewById(R.id.txtContent);
        this.sdvDiscus = (TppGifImageView) findViewById(R.id.sdvDiscus);
        this.layoutMorePic = findViewById(R.id.layoutMorePic);
        this.txtSumPic = (TextView) findViewById(R.id.txtSumPic);
        this.sdvAvatar = (MoImageView) findViewById(R.id.sdvAvatar);
        this.txtNick = (TextView) findViewById(R.id.txtNick);
        this.commonCommentFavorBtn = (TextView) findViewById(R.id.common_comment_favor_btn);
        this.commonCommentFavorCount = (TextView) findViewById(R.id.common_comment_favor_count);
        this.commonCommentReplyBtn = (TextView) findViewById(R.id.common_comment_reply_btn);
        this.commonCommentReplyCount = (TextView) findViewById(R.id.common_comment_reply_count);
        this.shareBtn = (TextView) findViewById(R.id.share_btn);
        this.lineBottom = findViewById(R.id.lineBottom);
        this.layoutDiscusContent = findViewById(R.id.layoutDiscusContent);
        this.viewMask = findViewById(R.id.viewMask);
    }

    /**
     * itemCount is used only to hide the divider on the last row. position and trackingId are
     * captured by the handlers and passed to every tracking call.
     */
    public void bindData(final DiscussionMo discussionMo, final OnEventListener onEventListener, final int position, int itemCount, final String trackingId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "65207765")) {
            ipChange.ipc$dispatch("65207765", new Object[]{this, discussionMo, onEventListener, Integer.valueOf(position), Integer.valueOf(itemCount), trackingId});
            return;
        }
        this.listener = onEventListener;
        // With movieDate present, the content line is the comment text, a space, then the detail
        // URL; this text is kept later as long as content is non-empty.
        if (discussionMo.movieDate != null) {
            String detailUrl = discussionMo.movieDate.detailUrl;
            // Only URLs longer than 20 characters go through the ellipsizer, with bounds 0 to 20
            // and a "..." suffix; a 20-character URL is appended as is.
            if (detailUrl.length() > 20) {
                detailUrl = TextEllipsizer.ellipsize(discussionMo.movieDate.detailUrl, 0, 20, new StringBuilder(), "...");
            }
            this.txtContent.setText(TextJoiner.join(new StringBuilder(), discussionMo.content, " ", detailUrl));
        }
        // Shared by the content area, the text, the whole cell and the first image. It always
        // fires event 61459 with FALSE, the same code the reply handler sends with TRUE, then
        // picks the tracking call by the id of the view that was clicked.
        ViewOnClickListener contentClickListener = new ViewOnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            protected void onClicked(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "919182403")) {
                    ipChange.ipc$dispatch("919182403", new Object[]{this, view});
                    return;
                }
                CommonDiscussCell.this.listener.onEvent(61459, discussionMo, Boolean.FALSE);
                // The whole cell and the content views both end up in clickDiscussContent; only
                // the image click is tracked separately, always with index 1.
                if (view.getId() == R.id.txtContent || view.getId() == R.id.layoutDiscusContent) {
                    FilmDetailUTHelper.clickDiscussContent(trackingId, position);
                } else if (view.getId() == R.id.sdvDiscus) {
                    FilmDetailUTHelper.clickDiscussImage(trackingId, position, 1);
                } else {
                    FilmDetailUTHelper.clickDiscussContent(trackingId, position);
                }
            }
        };
        this.layoutDiscusContent.setOnClickListener(contentClickListener);
        this.txtContent.setOnClickListener(contentClickListener);
        setOnClickListener(contentClickListener);
        // Bound to both the favor icon and its count, so a tap on either toggles the same state.
        ViewOnClickListener favorClickListener = new ViewOnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            protected void onClicked(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1650303996")) {
                    ipChange.ipc$dispatch("-1650303996", new Object[]{this, view});
                    return;
                }
                // The listener receives the state before the toggle (1 if already favored) and
                // decides whether it applies. Only a true return changes the model and the views.
                // Example: favor false and count 4 becomes favor true and count 5.
                if (CommonDiscussCell.this.listener.onEvent(61457, discussionMo, Integer.valueOf(discussionMo.favor ? 1 : 0))) {
                    if (discussionMo.favor) {
                        discussionMo.favorCount--;
                        discussionMo.updateFavorState(false);
                    } else {
                        discussionMo.favorCount++;
                        discussionMo.updateFavorState(true);
                    }
                    // Repeats the styling rules used at bind time, so a toggled row looks like a
                    // freshly bound one.
                    if (discussionMo.favor) {
                        CommonDiscussCell.this.commonCommentFavorBtn.setText(R.string.iconf_is_add_favor);
                        CommonDiscussCell.this.commonCommentFavorBtn.setTextColor(-247234);
                    } else {
                        CommonDiscussCell.this.commonCommentFavorBtn.setText(R.string.iconf_add_favor);
                        CommonDiscussCell.this.commonCommentFavorBtn.setTextColor(ContextCompat.getColor(CommonDiscussCell.this.getContext(), R.color.common_color_1006));
                    }
                    // A count that falls to zero, for example unfavoring at 1, shows the text
                    // label instead of a number.
                    if (discussionMo.favorCount > 0) {
                        CommonDiscussCell.this.commonCommentFavorCount.setText(NumberFormatUtil.formatCount(discussionMo.favorCount));
                    } else {
                        CommonDiscussCell.this.commonCommentFavorCount.setText("赞");
                    }
                    // The button text was just set above, so this check is true only after a
                    // toggle into the favored state, and the animation plays only on favoring.
                    if (CommonDiscussCell.this.getContext().getString(R.string.iconf_is_add_favor).equalsIgnoreCase(CommonDiscussCell.this.commonCommentFavorBtn.getText().toString())) {
                        AnimatorUtil.playFavorAnimation(CommonDiscussCell.this.commonCommentFavorBtn);
                    }
                }
                // Tracked on every tap, even when the listener rejected the toggle.
                FilmDetailUTHelper.clickDiscussFavor(trackingId, position);
            }
        };
        this.commonCommentFavorBtn.setOnClickListener(favorClickListener);
        this.commonCommentFavorCount.setOnClickListener(favorClickListener);
        // Both the avatar and the nickname send event 61447 with no extra argument.
        ViewOnClickListener userClickListener = new ViewOnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            protected void onClicked(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "75176901")) {
                    ipChange.ipc$dispatch("75176901", new Object[]{this, view});
                    return;
                }
                CommonDiscussCell.this.listener.onEvent(61447, discussionMo, null);
                FilmDetailUTHelper.clickDiscussAvatar(trackingId, position);
            }
        };
        this.sdvAvatar.setOnClickListener(userClickListener);
        this.txtNick.setOnClickListener(userClickListener);
        // Sets the favor icon and colour at bind time using the same two styles the toggle handler
        // applies.
        if (discussionMo.favor) {
            this.commonCommentFavorBtn.setText(R.string.iconf_is_add_favor);
            this.commonCommentFavorBtn.setTextColor(-247234);
        } else {
            this.commonCommentFavorBtn.setText(R.string.iconf_add_favor);
            this.commonCommentFavorBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_1006));
        }
        ViewOnClickListener replyClickListener = new ViewOnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            protected void onClicked(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1800657798")) {
                    ipChange.ipc$dispatch("1800657798", new Object[]{this, view});
                    return;
                }
                CommonDiscussCell.this.listener.onEvent(61459, discussionMo, Boolean.TRUE);
                FilmDetailUTHelper.clickDiscussReply(trackingId, position);
            }
        };
        this.commonCommentReplyBtn.setOnClickListener(replyClickListener);
        this.commonCommentReplyCount.setOnClickListener(replyClickListener);
        // Share result codes sent to tracking: 1 while the special-event check is true (a toast is
        // shown), 0 when the event reaches the listener, 2 when the discussion is not in normal
        // status (an error toast).
        this.shareBtn.setOnClickListener(new ViewOnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            protected void onClicked(View view) {
                int result;
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-768828601")) {
                    ipChange.ipc$dispatch("-768828601", new Object[]{this, view});
                    return;
                }
                if (SpecialDuringUtil.isDuringInSpecialEvent()) {
                    ToastUtil.showToast(0, ResHelper.getString(R.string.during_special), false);
                    result = 1;
                } else if (discussionMo == null || discussionMo.isDiscussNormal()) {
                    CommonDiscussCell.this.listener.onEvent(61458, discussionMo, null);
                    result = 0;
                } else {
                    ToastUtil.showToast(0, ResHelper.getString(R.string.common_share_status_error), false);
                    result = 2;
                }
                FilmDetailUTHelper.clickDiscussShare(trackingId, position, result);
            }
        });
        // With itemCount 5, only position 4 hides the divider (8 is GONE, 0 is VISIBLE).
        if (position == itemCount - 1) {
            this.lineBottom.setVisibility(8);
        } else {
            this.lineBottom.setVisibility(0);
        }
        // Empty avatars pass null explicitly, so a reused cell does not keep the previous user's
        // image.
        if (!TextUtils.isEmpty(discussionMo.avatar)) {
            this.sdvAvatar.setUrl(discussionMo.avatar);
        } else {
            this.sdvAvatar.setUrl(null);
        }
        if (!TextUtils.isEmpty(discussionMo.userNick)) {
            this.txtNick.setText(discussionMo.userNick);
        } else {
            this.txtNick.setText("");
        }
        // A zero count shows the text label; any other value is shown through formatCount.
        if (!TextUtils.isEmpty(discussionMo.commentCount + "")) {
            if (discussionMo.commentCount == 0) {
                this.commonCommentReplyCount.setText("评论");
            } else {
                this.commonCommentReplyCount.setText(NumberFormatUtil.formatCount(discussionMo.commentCount));
            }
        } else {
            this.commonCommentReplyCount.setText("评论");
        }
        // Non-positive favor counts show the text label rather than a number such as 0.
        if (discussionMo.favorCount > 0) {
            if (!TextUtils.isEmpty(discussionMo.favorCount + "")) {
                this.commonCommentFavorCount.setText(NumberFormatUtil.formatCount(discussionMo.favorCount));
            }
        } else {
            this.commonCommentFavorCount.setText("赞");
        }
        // Only the first image is loaded, with autoplay off. Example: three images load image one
        // and show a "3" badge over a mask. A single image hides the badge and the mask.
        if (!DataUtil.isEmpty(discussionMo.imageList)) {
            UiUtils.setVisibility(this.layoutWithPic, 0);
            this.sdvDiscus.setAutoPlay(false);
            this.sdvDiscus.setUrl(discussionMo.imageList.get(0).url);
            this.sdvDiscus.setOnClickListener(contentClickListener);
            if (discussionMo.imageList.size() > 1) {
                UiUtils.setVisibility(this.layoutMorePic, 0);
                this.txtSumPic.setText("" + discussionMo.imageList.size());
                UiUtils.setVisibility(this.viewMask, 0);
            } else {
                UiUtils.setVisibility(this.layoutMorePic, 8);
                UiUtils.setVisibility(this.viewMask, 8);
            }
        } else {
            UiUtils.setVisibility(this.layoutWithPic, 8);
        }
        // The plain content is set here only when movieDate is absent; otherwise the joined text
        // set earlier stays.
        if (!TextUtils.isEmpty(discussionMo.content)) {
            if (discussionMo.movieDate == null) {
                this.txtContent.setText(discussionMo.content);
            }
            UiUtils.setVisibility(this.txtContent, 0);
        } else if (this.layoutWithPic.getVisibility() == 0) {
            this.txtContent.setText("分享了图片");
            UiUtils.setVisibility(this.txtContent, 0);
        } else {
            // With no content and no images, the line stays visible only when movieDate supplied
            // joined text above.
            UiUtils.setVisibility(this.txtContent, discussionMo.movieDate == null ? 8 : 0);
        }
    }
}
