/*
 * Shows an anchor's profile header above a list of that anchor's videos, and lets the user follow
 * the anchor and subscribe to it. newInstance puts the user id in the arguments, onBusinessCreate
 * turns it into the first list request, and loadData can later point that same request at another
 * account and reload. onCreateHeadView inflates the header and caches its views, so it must run
 * before bindData, updateFollowStatus or initClickListener, which all use those fields. bindData
 * fills the header from an AccountInfoEx. subscribe and cancelSubscribe send requests through
 * VideoSubscribeApi, whose results come back to onSuccess and onError, which update the subscribe
 * button and show a toast.
 */
package com.taobao.taolive.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.taolive.R;
import com.taobao.taolive.business.BaseListBusiness;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.business.anchorinfo.UserVideoListBusiness;
import com.taobao.taolive.business.anchorinfo.UserVideoListRequest;
import com.taobao.taolive.sdk.model.common.AccountInfo;
import com.taobao.taolive.business.common.AccountInfoEx;
import com.taobao.taolive.ui.component.AppointmentItemHolder;
import com.taobao.taolive.ui.component.BaseListFragment;
import com.taobao.taolive.ui.view.FollowButton;
import com.taobao.uikit.feature.view.TImageView;
import com.taobao.uikit.feature.view.TRecyclerView;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.NumberFormatter;
import unnamed.HeadClickListener;
import com.taobao.taolive.thirdparty.IImageStrategy;
import unnamed.LiveSdkContext;
import unnamed.MsgClickListener;
import unnamed.FollowStatusListener;
import unnamed.SubscribeClickListener;
import unnamed.DisplayUtils;
import com.taobao.taolive.ui.adapter.VideoListAdapter;
import unnamed.VideoSubscribeApi;

public class AnchorHistoryListFragment extends BaseListFragment implements IRemoteBaseListener {
	/**
	 * Stored as the subscribe button's view tag by updateSubscribeStatus, so the button carries
	 * its current state.
	 */
	private static final int TAG_NORMAL = 0;
	private static final int TAG_SUBSCRIBED = 1;
    public static final String PARAM_USERID = "userId";
    private AnchorHistoryListFragment.OnHistoryItemClickListener mListener;
    private VideoListAdapter mVideoListAdapter;
    private TImageView imgHead;
    private ImageView imgVip;
    private TextView tvNick;
    private TextView tvAnchorTip;
    private TImageView imgShopIcon;
    private TextView btnMsg;
    private TextView tvRenqi;
    private TextView tvFans;
    private FollowButton btnFollow;
    private TextView mBtnSubscribe;
    private VideoSubscribeApi mSubscribeBusiness;
    private View mAnchorAppointment;
    private AppointmentItemHolder mAppointmentHolder;
    private View vDivider2;
    /**
     * Null until bindData runs; while it is null, subscribe and cancelSubscribe do nothing and
     * getAdapter hands null to the adapter.
     */
    public AccountInfoEx mAccountDo;

    public FollowButton.IOnFollowStatusChangeListener mFollowStatusChangeListener;

    /**
     * The id is stored under PARAM_USERID, where onBusinessCreate reads it back when the list
     * business is built.
     */
    public static AnchorHistoryListFragment newInstance(String user_id) {
        AnchorHistoryListFragment anchorHistoryListFrag = new AnchorHistoryListFragment();
        Bundle data = new Bundle();
        data.putString(PARAM_USERID, user_id);
        anchorHistoryListFrag.setArguments(data);
        return anchorHistoryListFrag;
    }

    /**
     * Builds the first request: accountId comes from the arguments if there are any, and otherwise
     * keeps its default; s is set to 0, n to 10 and createTime to 0.
     */
    @Override
    protected BaseListBusiness onBusinessCreate(Bundle arguments) {
        UserVideoListBusiness mListBusiness = new UserVideoListBusiness();
        UserVideoListRequest feedHistoryRequest = new UserVideoListRequest();
        if (arguments != null) {
            feedHistoryRequest.accountId = arguments.getString(PARAM_USERID);
        }
        feedHistoryRequest.s = 0;
        feedHistoryRequest.n = 10;
        feedHistoryRequest.createTime = 0L;
        mListBusiness.setRequest(feedHistoryRequest);
        return mListBusiness;
    }

    /**
     * Reuses the existing request object and changes only its accountId, so s, n and createTime
     * keep their current values. Nothing happens if there is no business or no request; the cast
     * matches the request set in onBusinessCreate.
     */
    public void loadData(String accountId) {
        if (getBusiness() != null) {
            UserVideoListRequest request = (UserVideoListRequest) getBusiness().getRequest();
            if (request != null) {
                request.accountId = accountId;
                forceReload();
            }
        }

    }

    @Override
    protected boolean enablePullToRefresh() {
        return false;
    }

    @Override
    protected boolean loadDataIfNecessary() {
        return false;
    }

    @Override
    protected View onCreateHeadView() {
        // Every header view field is assigned here; the methods that touch those fields throw
        // NullPointerException if they run first.
        View view = View.inflate(getContext(), R.layout.taolive_anchor_info_head_view, null);
        btnFollow = view.findViewById(R.id.btn_follow);
        btnMsg = view.findViewById(R.id.btn_msg);
        tvRenqi = view.findViewById(R.id.tv_renqi);
        tvFans = view.findViewById(R.id.tv_fans);
        vDivider2 = view.findViewById(R.id.view_divider2);
        imgHead = view.findViewById(R.id.img_anchor_head);
        imgVip = view.findViewById(R.id.img_vip);
        tvNick = view.findViewById(R.id.txt_anchor_nick);
        tvAnchorTip = view.findViewById(R.id.txt_anchor_tip);
        imgShopIcon = view.findViewById(R.id.img_shop_icon);
        mAnchorAppointment = view.findViewById(R.id.anchor_info_appointment);
        // The appointment card in the header cannot be clicked, hides the anchor nick and uses a
        // 45 dp by 45 dp image.
        mAppointmentHolder = new AppointmentItemHolder(mAnchorAppointment, getActivity());
        mAppointmentHolder.enableClick(false);
        mAppointmentHolder.showAnchorNick(false);
        mAppointmentHolder.setImageSize(DisplayUtils.dpToPx(getContext(), 45.0F), DisplayUtils.dpToPx(getContext(), 45.0F));
        mBtnSubscribe = view.findViewById(R.id.btn_subscribe);
        // Must come after the findViewById calls above, because it sets listeners on those fields.
        initClickListener();
        btnFollow.setOnFollowStatusChangeListener(new FollowStatusListener(this));
        return view;
    }

    public void setOnFollowStatusChangeListener(FollowButton.IOnFollowStatusChangeListener listener) {
        this.mFollowStatusChangeListener = listener;
    }

    /**
     * The subscribe button is visible only while the anchor is followed. Unfollowing also resets
     * it to the unsubscribed look, so a later follow starts from that state.
     */
    public void updateFollowStatus(boolean follow) {
    	btnFollow.updateFollowStatus(follow);
        if (follow) {
            mBtnSubscribe.setVisibility(View.VISIBLE);
        } else {
            mBtnSubscribe.setVisibility(View.GONE);
            updateSubscribeStatus(false);
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mVideoListAdapter = new VideoListAdapter(getActivity());
        mVideoListAdapter.setItems(mListBusiness.getItems());
        mVideoListAdapter.setAccountInfo(mAccountDo);
        return mVideoListAdapter;
    }

    /**
     * List item clicks are not handled here; bindData gives the adapter mListener instead.
     */
    @Override
    public void onItemClick(TRecyclerView arg0, View arg1, int arg2, long arg3) {

    }

    public void setOnItemClickListener(AnchorHistoryListFragment.OnHistoryItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The follow type is 1 when type reads "shop" and 2 for anything else, so "daren" gives 2. For
     * a type that is neither "daren" nor "shop", the vip, tip and shop-icon visibility is left as
     * it was.
     */
    public void bindData(AccountInfoEx accountDo) {
        this.mAccountDo = accountDo;
        if ("shop".equals(String.valueOf(mAccountDo.type))) {
            btnFollow.setAccountIdAndType(accountDo.accountId, 1);
        } else {
            btnFollow.setAccountIdAndType(accountDo.accountId, 2);
        }
        // The message button carries the wangwang link as its tag.
        btnMsg.setTag(accountDo.wangwangLink);
        IImageStrategy mLiveConfig = LiveSdkContext.getInstance().getLiveConfig();
        if ("daren".equals(accountDo.type)) {
            imgVip.setVisibility(accountDo.v ? View.VISIBLE : View.GONE);
            imgShopIcon.setVisibility(View.GONE);
            tvAnchorTip.setVisibility(View.VISIBLE);
            // An empty accountDes leaves whatever text the tip view already had.
            if (!TextUtils.isEmpty(accountDo.accountDes)) {
                tvAnchorTip.setText(accountDo.accountDes);
            }
        } else if ("shop".equals(accountDo.type)) {
            imgVip.setVisibility(View.GONE);
            tvAnchorTip.setVisibility(View.GONE);
            imgShopIcon.setVisibility(View.VISIBLE);
            // Images load only when the SDK context returns an image strategy; otherwise the image
            // views keep their current content.
            if (mLiveConfig != null) {
                mLiveConfig.loadImage(imgShopIcon, accountDo.typeLogo);
            }
            
        }
        if (mLiveConfig != null) {
            mLiveConfig.loadImage(imgHead, accountDo.headImg);
        }
        tvNick.setText(accountDo.accountName);
        // Both calls set the shared divider, and setFans runs last. A negative fan count hides the
        // divider even when the popularity count is shown.
        setRenqi(accountDo.hotsNum);
        setFans(accountDo.fansNum);
        if (accountDo.appointment != null) {
        	mAnchorAppointment.setVisibility(View.VISIBLE);
            // Copies the header account into a new AccountInfo on the appointment so the card
            // shows this anchor. If accountId is not numeric, the parse error is swallowed and the
            // id keeps its default.
            accountDo.appointment.accountDO = new AccountInfo();
            try {
                accountDo.appointment.accountDO.accountId = Long.parseLong(mAccountDo.accountId);
            } catch (Exception e) {
                // ignore
            }
            accountDo.appointment.accountDO.accountNick = mAccountDo.accountName;
            accountDo.appointment.accountDO.accountDes = mAccountDo.accountDes;
            accountDo.appointment.accountDO.accountExplain = mAccountDo.accountExplain;
            accountDo.appointment.accountDO.accountUrl = mAccountDo.jumpUrl;
            accountDo.appointment.accountDO.headImg = mAccountDo.headImg;
            accountDo.appointment.accountDO.v = mAccountDo.v;
            mAppointmentHolder.bindData(accountDo.appointment);
        } else {
        	mAnchorAppointment.setVisibility(View.GONE);
        }
        // Order matters: updateFollowStatus(false) resets the subscribe look, and the next line
        // then applies the server's subscribe flag, even to the hidden button.
        updateFollowStatus(accountDo.follow);
        updateSubscribeStatus(accountDo.subscribe);

        // The adapter is null if getAdapter has not been called yet; in that case it gets the
        // account when it is created.
        if (mVideoListAdapter != null) {
            mVideoListAdapter.setAccountInfo(mAccountDo);
            mVideoListAdapter.setItemClickListener(mListener);
        }
    }

    /**
     * A negative count hides the count and the shared divider. A non-negative count shows them
     * again; setFans, called after this method, may still hide the divider.
     */
    private void setRenqi(long hotsNum) {
        if (hotsNum < 0) {
            tvRenqi.setVisibility(View.GONE);
            vDivider2.setVisibility(View.GONE);
            return;
        }

        tvRenqi.setVisibility(View.VISIBLE);
        vDivider2.setVisibility(View.VISIBLE);
        // For example, if formatCount returns "12", the text is "12 人气" (5 chars). Chars 0 to 2
        // get 12 dp black, and chars 2 to 5 get 12 dp in the view's own color.
        String renqiCount = NumberFormatter.formatCount(hotsNum);
        String displayText = renqiCount + " 人气";
        int startLength = renqiCount.length();

        SpannableString ss = new SpannableString(displayText);
        // An empty formatted count leaves the view's previous text in place.
        if (startLength > 0) {
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, startLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, startLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), startLength, displayText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRenqi.setText(ss);
        }
    }

    /**
     * Same layout as setRenqi with " 粉丝" as the suffix. A negative count hides the fans view and
     * the shared divider, but a non-negative one never shows the divider again; that is left to
     * setRenqi.
     */
    private void setFans(long fansNum) {
        if (fansNum < 0) {
            tvFans.setVisibility(View.GONE);
            vDivider2.setVisibility(View.GONE);
            return;
        }

        tvFans.setVisibility(View.VISIBLE);
        String fansCount = NumberFormatter.formatCount(fansNum);
        String displayText = fansCount + " 粉丝";
        int startLength = fansCount.length();

        SpannableString ss = new SpannableString(displayText);
        if (startLength > 0) {
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, startLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, startLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), startLength, displayText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFans.setText(ss);
        }
    }

    /**
     * One listener instance, created when the fragment is built, is shared by all five head views.
     */
    private View.OnClickListener headOnClickListener = new HeadClickListener(this);

    /**
     * Must run after onCreateHeadView has found the views, or the setOnClickListener calls hit
     * null fields.
     */
    public void initClickListener() {
        imgHead.setOnClickListener(headOnClickListener);
        tvAnchorTip.setOnClickListener(headOnClickListener);
        tvNick.setOnClickListener(headOnClickListener);
        imgShopIcon.setOnClickListener(headOnClickListener);
        imgVip.setOnClickListener(headOnClickListener);
        btnMsg.setOnClickListener(new MsgClickListener(this));

        mBtnSubscribe.setOnClickListener(new SubscribeClickListener(this));
    }

    /**
     * Has no methods; it is only passed on to the adapter in bindData.
     */
    public interface OnHistoryItemClickListener {}

    /**
     * Creates the VideoSubscribeApi on first use, with this fragment as its listener, and reuses
     * it afterwards. A non-numeric accountId makes Long.parseLong throw NumberFormatException,
     * which this method does not catch.
     */
    public final void subscribe() {
    	if (mAccountDo != null) {
    		if (mSubscribeBusiness == null) {
    			mSubscribeBusiness = new VideoSubscribeApi(this);
    		}
            mSubscribeBusiness.subscribe(Long.parseLong(mAccountDo.accountId));
        }
    }

    /**
     * Shares the lazily created VideoSubscribeApi with subscribe, so both results reach the same
     * onSuccess and onError.
     */
    public final void cancelSubscribe() {
    	if (mAccountDo != null) {
    		if (mSubscribeBusiness == null) {
    			mSubscribeBusiness = new VideoSubscribeApi(this);
    		}
            mSubscribeBusiness.cancelSubscribe(Long.parseLong(mAccountDo.accountId));
        }
    }

    /**
     * Sets text, color, background and the state tag together, so the four always match.
     */
    private void updateSubscribeStatus(boolean subscribed) {
        if (subscribed) {
            mBtnSubscribe.setText("subscribed");
            mBtnSubscribe.setTextColor(getResources().getColor(R.color.taolive_text_color_gray));
            mBtnSubscribe.setBackgroundResource(R.drawable.taolive_subscribe_bg_subscribed);
            mBtnSubscribe.setTag(TAG_SUBSCRIBED);
        } else {
            mBtnSubscribe.setText("subscribe");
            mBtnSubscribe.setTextColor(getResources().getColor(R.color.taolive_subscribe_bg_normal));
            mBtnSubscribe.setBackgroundResource(R.drawable.taolive_subscribe_bg_normal);
            mBtnSubscribe.setTag(TAG_NORMAL);
        }
    }

    /**
     * System errors show the same failure toasts as ordinary errors.
     */
    @Override
    public void onSystemError(int requestType, MtopResponse response, Object handler) {
        onError(requestType, response, handler);
    }
    
	/**
	 * Only results whose handler is a VideoSubscribeApi are handled. Request type 0 is treated as
	 * a subscribe, going by its success message. Any other type shows the unsubscribed look; for
	 * example, type 1 resets the button and shows the cancel-success toast.
	 */
	@Override
	public void onSuccess(int requestType, MtopResponse response, BaseOutDo data,
			Object handler) {
        if (handler instanceof VideoSubscribeApi) {
            updateSubscribeStatus(requestType == 0);
            if (requestType == 0) {
                Toast.makeText(getContext(), "订阅成功", Toast.LENGTH_SHORT).show();
            } else if (requestType == 1) {
                Toast.makeText(getContext(), "取消订阅成功", Toast.LENGTH_SHORT).show();
            }
        }
	}

	/**
	 * A failed request leaves the subscribe button as it was and only shows a toast for types 0
	 * and 1.
	 */
	@Override
	public void onError(int requestType, MtopResponse response, Object handler) {
        if (handler instanceof VideoSubscribeApi) {
            if (requestType == 0) {
                Toast.makeText(getContext(), "订阅失败", Toast.LENGTH_SHORT).show();
            } else if (requestType == 1) {
                Toast.makeText(getContext(), "取消订阅失败", Toast.LENGTH_SHORT).show();
            }
        }
	}
}
