/*
 * Shows the strip under a feed article (source name, tag label, a tag image, comment count, time
 * and a feedback close button) and reports taps on that button. The constructors inflate
 * feed_common_article_info into the view, and bindView caches its children, so bindData works only
 * on a constructed view. bindData then decides what to show from a FeedInfoModel. Business feeds
 * on the favor page follow one set of rules, and all other entries follow another. onClick
 * forwards close-button taps to the listener set through setOnViewBlockClickListener. Each
 * non-constructor method first hands the call to the surgeon hook when the hook supports its key.
 */
package com.taobao.movie.android.common.item.feed.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.CountFormatter;
import unnamed.UiUtils;
import unnamed.ResourceUtils;
import unnamed.Logger4;
import unnamed.MediaFollowTextHelper;

public class FeedItemBottomMediaInfoView extends FrameLayout implements View.OnClickListener {
    /**
     * When support reports false for a method's key, that method runs its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String FEEDBACK_BLOCKID = "feed_back";
    public TextView commentCount;
    private View mContentView;
    public TextView mediaName;
    public LinearLayout mediaNameCntainer;
    public ImageView mediaVTag;
    public RoundedTextView stickLabel;
    public TextView time;
    /**
     * Stays null until bindView runs. bindData uses it without a check, so binding must follow
     * construction.
     */
    public View feedbackClose = null;
    /**
     * Receives close-button taps; while it is null, taps are ignored.
     */
    OnViewBlockClickListener listener = null;

    public interface OnViewBlockClickListener {
        void onFeedBackClick(View view);
    }

    public FeedItemBottomMediaInfoView(@NonNull Context context) {
        this(context, null);
    }

    public FeedItemBottomMediaInfoView(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All constructors end here, so every instance inflates and caches its children before
     * bindData can be called.
     */
    public FeedItemBottomMediaInfoView(@NonNull Context context, @NonNull AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    private void initView(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // With attachToRoot set to true, the layout is added under this FrameLayout and inflate
        // returns this view, which bindView then searches.
        this.mContentView = LayoutInflater.from(context).inflate(R.layout.feed_common_article_info, this, true);
        bindView(this.mContentView);
    }

    /**
     * Values that are null, empty or shorter than six characters leave the label's colors as they
     * were.
     */
    private void updateTagView(String str, RoundedTextView roundedTextView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str, roundedTextView});
        } else if (TextUtils.isEmpty(str) || str.length() < 6) {
        } else {
            try {
                // The tag color is RRGGBB, optionally followed by a two-digit alpha
                String substring = str.length() == 6 ? str.substring(0, 6) : str.substring(0, 6);
                String alpha = "";
                if (str.length() >= 8) {
                    alpha = str.substring(6, 8);
                }
                // For example, "FF3300" gives text color "#FF3300" and background "#66FF3300", and
                // "FF330080" gives text "#80FF3300" with the same background. A seventh character
                // on its own is ignored.
                roundedTextView.setTextColor(ResourceUtils.parseColor("#" + alpha + substring));
                roundedTextView.setBackgroundColor(ResourceUtils.parseColor("#66" + substring));
            } catch (Exception e) {
                Logger4.e("updateTagView", e.toString());
            }
        }
    }

    /**
     * A null model returns without changes, so the views keep the values from the previous bind.
     */
    public void bindData(FeedInfoModel feedInfoModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, feedInfoModel});
        } else if (feedInfoModel == null) {
        } else {
            // Business feeds on the favor page show the fixed text only when the media is
            // followed, and always hide the tag label. Their feedback button depends only on the
            // negative feedback list and on parent type 15.
            if (feedInfoModel.isInFeedFavorPage() && feedInfoModel.isBusinessFeedInfo()) {
                MediaMo media = feedInfoModel.media;
                if (media != null && media.favorMedia) {
                    this.mediaName.setText("已关注");
                    UiUtils.setVisibility2(this.mediaNameCntainer, 0);
                    UiUtils.setVisibility2(this.mediaName, 0);
                } else {
                    this.mediaName.setText("");
                    UiUtils.setVisibility2(this.mediaNameCntainer, 8);
                    UiUtils.setVisibility2(this.mediaName, 8);
                }
                UiUtils.setVisibility2(this.stickLabel, 8);
                // The button shows only when a negative feedback list exists and the parent type
                // is not 15.
                if (feedInfoModel.negativeFeedbackItemList != null && feedInfoModel.local_parentInnertype != 15) {
                    this.feedbackClose.setVisibility(View.VISIBLE);
                } else {
                    this.feedbackClose.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.isEmpty(feedInfoModel.mediaName)) {
                    UiUtils.setVisibility2(this.mediaNameCntainer, 8);
                    UiUtils.setVisibility2(this.mediaName, 8);
                } else {
                    MediaFollowTextHelper.setMediaFollowText(this.mediaName, feedInfoModel.mediaName, feedInfoModel.media);
                    UiUtils.setVisibility2(this.mediaNameCntainer, 0);
                    UiUtils.setVisibility2(this.mediaName, 0);
                }
                if (!TextUtils.isEmpty(feedInfoModel.feedTag)) {
                    UiUtils.setVisibility2(this.stickLabel, 0);
                    this.stickLabel.setText(feedInfoModel.feedTag);
                    updateTagView(feedInfoModel.feedTagColor, this.stickLabel);
                } else {
                    UiUtils.setVisibility2(this.stickLabel, 8);
                }
                // Outside that case, top entries and parent type 15 always hide the button.
                // Otherwise it shows only when a negative feedback list exists.
                if (feedInfoModel.Local_Is_Top_Data || feedInfoModel.local_parentInnertype == 15) {
                    UiUtils.setVisibility2(this.feedbackClose, 8);
                } else {
                    this.feedbackClose.setVisibility(feedInfoModel.negativeFeedbackItemList != null ? View.VISIBLE : View.GONE);
                }
            }
            // Registered at every bind, whether the button is visible or not, so onClick receives
            // its taps.
            this.feedbackClose.setOnClickListener(this);
            // The tag image shows only for business feeds outside the favor page. The visibility
            // values 8 and 0 are Android's GONE and VISIBLE.
            if (feedInfoModel.isInFeedFavorPage() || !feedInfoModel.isBusinessFeedInfo()) {
                UiUtils.setVisibility2(this.mediaVTag, 8);
            } else {
                UiUtils.setVisibility2(this.mediaVTag, 0);
            }
            // A zero count is cleared and hidden. Any other count is formatted by CountFormatter
            // and followed by the fixed suffix 评.
            if (feedInfoModel.commentCount == 0) {
                this.commentCount.setText("");
                UiUtils.setVisibility2(this.commentCount, 8);
            } else {
                UiUtils.setVisibility2(this.commentCount, 0);
                this.commentCount.setText(CountFormatter.formatCount(feedInfoModel.commentCount) + "评");
            }
            // The model time is divided by 1000 with integer division before formatting, so
            // 1,700,999 becomes 1700 and the remainder is dropped.
            this.time.setText(DateUtils.formatTime(feedInfoModel.time / 1000L));
        }
    }

    /**
     * Caches the children found under the given view. initView passes the inflated content, and
     * bindData later writes to these fields.
     */
    public void bindView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        this.stickLabel = view.findViewById(R.id.stick_label);
        this.mediaNameCntainer = view.findViewById(R.id.media_name_container);
        this.mediaName = view.findViewById(R.id.media_name);
        this.mediaVTag = view.findViewById(R.id.media_v_tag);
        this.time = view.findViewById(R.id.time);
        this.commentCount = view.findViewById(R.id.comment_count);
        this.feedbackClose = view.findViewById(R.id.feedback_close);
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
        } else if (this.listener == null) {
        } else {
            // Only taps on the close button reach the listener; taps on any other view are
            // dropped.
            if (view.getId() == R.id.feedback_close) {
                this.listener.onFeedBackClick(view);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding of taps.
     */
    public void setOnViewBlockClickListener(OnViewBlockClickListener onViewBlockClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, onViewBlockClickListener});
        } else {
            this.listener = onViewBlockClickListener;
        }
    }
}
