/*
 * A badge view that shows or hides its red dot, text and numeric counter according to a badge type
 * set with setIsForce and a status number passed to doRefresh. setText stores the last text in
 * normalValue. Depending on the type and login state, it shows that text directly or through
 * setTextForce, which shows text only while the dot is hidden. The watched type also reads the
 * pending comment count from the current user profile. Changing the type does not redraw, so the
 * views keep their state until the next doRefresh or setText.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import unnamed.DensityUtil;
import unnamed.TextViewAppender;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class ComboBadgeView extends BadgeView {
    private static transient ISurgeon $surgeonFlag;

    public static final int BADGE_TYPE_NORMAL = 0;
    public static final int BADGE_TYPE_FORCESEE = 1;
    public static final int BADGE_TYPE_FORCESEE_LOGIN = 3;
    public static final int BADGE_TYPE_WATCHED = 4;
    /**
     * Starts as BADGE_TYPE_NORMAL. For a type value other than the four constants, doRefresh
     * changes nothing.
     */
    private int badgeType = 0;
    protected TextView redPointNumber;
    private int mLocalBadgeNum;

    /**
     * Last text given to setText(String). The watched type shows it again whenever its status
     * drops to zero or below.
     */
    public String normalValue;

    public ComboBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComboBadgeView(Context context) {
        this(context, null);
    }

    public ComboBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void doRefresh(String description, int status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, description, Integer.valueOf(status)});
            return;
        }
        // redPointNumber is only assigned in initView, so a refresh before that, or with a layout
        // lacking any of the three views, does nothing.
        if (txtTextView == null || pointImageView == null || redPointNumber == null) {
            return;
        }
        // Normal type: a positive status shows both the dot and the text; zero or below hides
        // both.
        if (badgeType == BADGE_TYPE_NORMAL) {
            if (status <= 0) {
                pointImageView.setVisibility(GONE);
                txtTextView.setVisibility(GONE);
            } else {
                pointImageView.setVisibility(VISIBLE);
                txtTextView.setVisibility(VISIBLE);
            }
        } else if (badgeType == BADGE_TYPE_FORCESEE) {
            // The force-see type shows exactly one of the two: the text when the status is zero or
            // below, and the dot when it is positive.
            if (status <= 0) {
                pointImageView.setVisibility(GONE);
                txtTextView.setVisibility(VISIBLE);
            } else {
                pointImageView.setVisibility(VISIBLE);
                txtTextView.setVisibility(GONE);
            }
        } else if (badgeType == BADGE_TYPE_FORCESEE_LOGIN) {
            // The login force-see type swaps the dot for a numeric counter. Status 5 hides the dot
            // and text and shows "5" in redPointNumber. Status 0 hides the counter and shows the
            // text.
            if (status <= 0) {
                redPointNumber.setVisibility(GONE);
                pointImageView.setVisibility(GONE);
                txtTextView.setVisibility(VISIBLE);
            } else {
                pointImageView.setVisibility(GONE);
                txtTextView.setVisibility(GONE);
                redPointNumber.setVisibility(VISIBLE);
                String show = "" + status;
                redPointNumber.setText(show);
            }
        } else if (badgeType == BADGE_TYPE_WATCHED) {
            // For the watched type with no status, normalValue is shown in the larger 15dp
            // assist-coloured style.
            if (status <= 0) {
                redPointNumber.setVisibility(GONE);
                pointImageView.setVisibility(GONE);
                txtTextView.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
                txtTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                txtTextView.setVisibility(VISIBLE);
                txtTextView.setText(normalValue);
            } else {
                redPointNumber.setVisibility(GONE);
                pointImageView.setVisibility(GONE);
                txtTextView.setTextColor(getResources().getColor(R.color.common_color_1049));
                txtTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

                // With a positive status the text switches to the smaller 11dp style and shows the
                // profile's pending comment count with its suffix. Without a profile, or with a
                // count of zero, the text is hidden and cleared, so the badge shows nothing.
                UserProfile profile = UserProfileManager.getInstance().getUserProfile();
                if (profile != null && profile.waitCommentNum > 0) {
                    txtTextView.setVisibility(VISIBLE);
                    TextViewAppender.appendAndShow(new StringBuilder(), profile.waitCommentNum, "部待评价", txtTextView);
                } else {
                    txtTextView.setVisibility(GONE);
                    txtTextView.setText("");
                }
            }
        }
    }

    @Override
    protected int getLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Integer) surgeon.surgeon$dispatch("10", new Object[]{this})).intValue();
        }
        return R.layout.combo_badge_layout;
    }

    @Override
    protected void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.initView();
        // Looked up after the base setup; until this runs, doRefresh returns early.
        redPointNumber = findViewById(R.id.redPointNumber);
    }

    public void setLocalBadgeNum(int newNum, boolean refresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(newNum), Boolean.valueOf(refresh)});
            return;
        }
        // The number is stored on every call. With refresh true, it also becomes the status for
        // doRefresh, with an empty description.
        mLocalBadgeNum = newNum;
        if (refresh) {
            doRefresh("", newNum);
        }
    }

    public boolean isPointImageViewShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        // INVISIBLE and GONE both count as not shown.
        return pointImageView.getVisibility() == VISIBLE;
    }

    public void setPointImageViewSize(int dp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(dp)});
            return;
        }
        // The cast requires the dot's parent to be a LinearLayout; any other layout params type
        // throws ClassCastException. Width and height get the same converted size, so the dot
        // stays square.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) pointImageView.getLayoutParams();
        mParams.width = (int) DensityUtil.dpToPx(dp);
        mParams.height = (int) DensityUtil.dpToPx(dp);
        pointImageView.setLayoutParams(mParams);
    }

    public void setPointImageViewBg(int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(resId)});
            return;
        }
        pointImageView.setImageResource(resId);
    }

    public void setText(int resid) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(resid)});
            return;
        }
        // Sets only the text from a resource; visibility and normalValue are left as they are.
        txtTextView.setText(resid);
    }

    public void setText(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, text});
            return;
        }
        // Stored before the type check so that the watched type can redisplay it in doRefresh.
        normalValue = text;
        if (badgeType == BADGE_TYPE_FORCESEE) {
            setTextForce(text);
        } else if (badgeType == BADGE_TYPE_FORCESEE_LOGIN) {
            // For the login force-see type, a logged-out user gets an empty text instead of the
            // given one.
            if (LoginHelper.isLogin()) {
                setTextForce(text);
            } else {
                setTextForce("");
            }
        } else {
            // Normal, watched and any other types show the text unconditionally, regardless of the
            // dot.
            txtTextView.setText(text);
            txtTextView.setVisibility(VISIBLE);
        }
    }

    public void setIsForce(int forcetype) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(forcetype)});
        } else {
            // Only stores the type; no view is redrawn here.
            this.badgeType = forcetype;
        }
    }

    public void setTextForce(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, text});
            return;
        }
        // Null and empty text both end up as an empty string.
        if (TextUtils.isEmpty(text)) {
            txtTextView.setText("");
        } else {
            txtTextView.setText(text);
        }
        // Text is shown only when the dot is not VISIBLE, so the result depends on the dot's
        // visibility at the moment of the call.
        if (pointImageView.getVisibility() == VISIBLE) {
            txtTextView.setVisibility(GONE);
        } else {
            txtTextView.setVisibility(VISIBLE);
        }
    }

}
