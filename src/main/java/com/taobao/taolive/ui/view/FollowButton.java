/*
 * A text button that follows or unfollows one account and shows the result. Its tag holds the
 * state set by updateFollowStatus, and onClick reads the tag to choose a FollowBusiness follow or
 * unfollow request for the stored account id and type. The answer comes back through
 * remoteListener with the request type, where success restyles the button, notifies the listener
 * and shows a toast, and failure only shows a toast. updateFollowStatus and setAccountIdAndType
 * must be called before the first click.
 */
package com.taobao.taolive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.taolive.R;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.business.account.FollowBusiness;
import com.taobao.taolive.utils.TrackUtils;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class FollowButton extends TextView implements View.OnClickListener {
    private FollowBusiness followBusiness;
    IOnFollowStatusChangeListener statusListener;
    private String accountId;
    private int accountType;

    // request type 10 is follow, 20 is unfollow
    private IRemoteBaseListener remoteListener = new IRemoteBaseListener() {
        @Override
        public void onSystemError(int api, MtopResponse mtopResponse, Object retObj) {
            // Failure toasts depend only on the request type; the button's look and tag are left
            // unchanged.
            if (api == 10) {
                showToast(R.string.taolive_user_account_follow_fail);
            } else if (api == 20) {
                showToast(R.string.taolive_user_account_unfollow_fail);
            }
        }

        @Override
        public void onSuccess(int api, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo, Object retObj) {
            // Any type other than 10 counts as unfollowed, so a successful 20 sets the unfollowed
            // style and tag 1001.
            boolean isFollowed = (api == 10);
            updateFollowStatus(isFollowed);
            // The listener hears the change only after the button has already been restyled.
            if (statusListener != null) {
                statusListener.onFollowStatusChanged(isFollowed);
            }
            if (api == 10) {
                showToast(R.string.taolive_user_account_follow_success);
            } else if (api == 20) {
                showToast(R.string.taolive_user_account_unfollow_success);
            }
        }

        @Override
        public void onError(int api, MtopResponse mtopResponse, Object retObj) {
            if (api == 10) {
                showToast(R.string.taolive_user_account_follow_fail);
            } else if (api == 20) {
                showToast(R.string.taolive_user_account_unfollow_fail);
            }
        }
    };

    public FollowButton(Context context) {
        super(context);
        init();
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setAccountIdAndType(String accountId, int accountType) {
        this.accountId = accountId;
        this.accountType = accountType;
    }

    private void init() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Created on the first click and reused, so every request reports to the same
        // remoteListener.
        if (followBusiness == null) {
            followBusiness = new FollowBusiness(remoteListener);
        }
        // tag 1000 marks the followed state, 1001 the unfollowed state
        int tag = (Integer) v.getTag();
        if (tag == 1000) {
            followBusiness.unfollow(accountId, accountType);
            // Tracking is sent as soon as the request is issued, before its outcome is known.
            TrackUtils.trackAccountClick(TrackUtils.accountCancel, accountId, 2);
        } else if (tag == 1001) {
            followBusiness.follow(accountId, accountType);
            TrackUtils.trackAccountClick(TrackUtils.accountFollow, accountId, 2);
        }
    }

    /**
     * Besides the look, sets the tag that onClick reads, which is the only state deciding the next
     * request.
     */
    public void updateFollowStatus(boolean isFollowed) {
        if (isFollowed) {
            setText(R.string.taolive_follow_button_followed);
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            setTextColor(Color.parseColor("#999999"));
            setBackgroundDrawable(getResources().getDrawable(R.drawable.taolive_follow_button_bg_followed));
            setTag(Integer.valueOf(1000));
        } else {
            setText(R.string.taolive_follow_button_unfollow);
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            setTextColor(Color.parseColor("#ff2851"));
            setBackgroundDrawable(getResources().getDrawable(R.drawable.taolive_follow_button_bg_unfollow));
            setTag(Integer.valueOf(1001));
        }
    }

    final void showToast(int res) {
        Toast.makeText(getContext(), getResources().getString(res), Toast.LENGTH_SHORT).show();
    }

    public interface IOnFollowStatusChangeListener {
        void onFollowStatusChanged(boolean isFollowed);
    }

    public void setOnFollowStatusChangeListener(IOnFollowStatusChangeListener listener) {
        this.statusListener = listener;
    }
}
