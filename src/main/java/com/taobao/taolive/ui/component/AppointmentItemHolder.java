/*
 * Binds one appointment item into a list row and lets the user subscribe to or cancel its reminder
 * through VideoAlertApi, with this holder as the request callback. bindData fills the views, sets
 * the initial button look from item.alert and installs click listeners built around this holder
 * and the item. updateAlertStatus styles the notify button from a boolean, choosing one of two
 * palettes by mInPreList and tagging the button 0 or 1. Results return through onSuccess and
 * onError, where requestType 0 is a subscribe and 1 a cancel. enableClick, showAnchorNick and
 * setInPreList are read during binding, so they apply from the next bindData.
 */
package com.taobao.taolive.ui.component;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pnf.dex2jar;
import com.taobao.taolive.R;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.movie.android.live.business.common.TypedObject;
import com.taobao.movie.android.live.business.common.VideoAppointmentItem;
import com.taobao.taolive.ui.view.DarenHeadView;
import com.taobao.uikit.feature.view.TImageView;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LiveSdkContext;
import unnamed.VideoAlertApi;
import com.taobao.taolive.thirdparty.IImageStrategy;
import unnamed.AppointmentAccountClickListener;
import unnamed.AppointmentAlertClickListener;
import unnamed.AppointmentDetailClickListener;
import unnamed.DisplayUtils;
import com.taobao.taolive.utils.StringUtil;

public class AppointmentItemHolder extends BaseViewHolder implements IRemoteBaseListener {

    /**
     * Tag values set on the notify button by updateAlertStatus: 0 not subscribed, 1 subscribed.
     */
    private static final int TAG_NOTIFY = 0;
    private static final int TAG_NOTIFIED = 1;
    public TImageView mImage;
    public TextView mTime;
    public TextView mTitle;
    public TextView mAnchor;
    public TextView mBtnNotify;
    /**
     * Null unless assigned from outside; bindData then skips the head view.
     */
    public DarenHeadView mDarenHeadView;

    /**
     * Feed id from the last bindData; alert and cancelAlert send it.
     */
    private long mFeedId;
    private boolean mEnableClick = true;
    private boolean mShowAnchorNick = true;

    /**
     * Created on the first alert or cancelAlert and reused for later requests.
     */
    private VideoAlertApi mAlertBusiness;

    private boolean mInPreList = false;//标记是否在开播列表中

    public AppointmentItemHolder(View view, Activity activity) {
        super(view, activity);

        mImage = view.findViewById(R.id.taolive_appointment_item_image);
        mTime = view.findViewById(R.id.taolive_appointment_item_time);
        mTitle = view.findViewById(R.id.taolive_appointment_item_title);
        mAnchor = view.findViewById(R.id.taolive_appointment_item_anchor);
        mBtnNotify = view.findViewById(R.id.taolive_appointment_item_notify);
    }

    @Override
    public void bindData(TypedObject obj) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Null or non-appointment objects are ignored, so the row keeps its previous content.
        if (obj != null && obj instanceof VideoAppointmentItem) {
            VideoAppointmentItem item = (VideoAppointmentItem)obj;
            mFeedId = item.feedId;
            IImageStrategy liveConfig = LiveSdkContext.getInstance().getLiveConfig();
            if (liveConfig != null) {
                liveConfig.loadImage(mImage, item.coverImg);
            }

            mTime.setText(StringUtil.formatPreviewDate(item.appointmentTime));

            mTitle.setText(item.title);

            // The head view is filled only when both the view and the account exist.
            if (mDarenHeadView != null && item.accountDO != null) {
                mDarenHeadView.setHeadViewContent(item.accountDO.headImg, item.accountDO.accountNick, item.accountDO.accountExplain,
                        item.accountDO.accountDes, item.accountDO.v);
                mDarenHeadView.setOnClickListener(new AppointmentAccountClickListener(this, item));
            }
            // With the nick enabled but no account, the anchor line stays visible with empty text.
            if (mAnchor != null && mShowAnchorNick) {
                if (item.accountDO != null) {
                    mAnchor.setText("主播: " + item.accountDO.accountNick);
                } else {
                    mAnchor.setText("");
                }
                mAnchor.setVisibility(View.VISIBLE);
            } else if (mAnchor != null) {
                mAnchor.setVisibility(View.GONE);
            }

            updateAlertStatus(item.alert);

            mBtnNotify.setOnClickListener(new AppointmentAlertClickListener(this, item));

            // The row click is installed only when enabled.
            if (mEnableClick) {
                itemView.setOnClickListener(new AppointmentDetailClickListener(this, item));
            }
        }
    }


    public void enableClick(boolean isEnableClick) {
        mEnableClick = isEnableClick;
    }

    public void showAnchorNick(boolean isShow) {
        mShowAnchorNick = isShow;
    }

    public void setImageSize(int width, int height) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mImage.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
        } else {
            lp = new RelativeLayout.LayoutParams(width, height);
            int margin = DisplayUtils.dpToPx(mHostActivity, 12f);
            lp.setMargins(margin, margin, margin, margin);
            mImage.setLayoutParams(lp);
        }
    }

    public void setInPreList(boolean inPreList) {
        mInPreList = inPreList;
    }

    @Override
    public void resumeBmpLoading() {
    }

    @Override
    public void pauseBmpLoading() {
    }

    public void setVisibility(int visibility) {
        itemView.setVisibility(visibility);
    }


    public final void alert() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (mAlertBusiness == null) {
            mAlertBusiness = new VideoAlertApi(this);
        }
        mAlertBusiness.sendAlert(mFeedId);

    }


    public final void cancelAlert() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (mAlertBusiness == null) {
            mAlertBusiness = new VideoAlertApi(this);
        }
        mAlertBusiness.cancelAlert(mFeedId);
    }

    private void updateAlertStatus(boolean isChecked) {
        dex2jar.b(dex2jar.a() ? 1 : 0);

        // The pre-list palette uses white text in both states; the other uses gray for subscribed
        // and blue for not subscribed.
        if(mInPreList){
            if (isChecked) {//如果已订阅
                mBtnNotify.setText(mBtnNotify.getResources().getString(R.string.taolive_appointment_notified));
                mBtnNotify.setBackgroundResource(R.drawable.taolive_notify_bg_notified_inprelist);
                mBtnNotify.setTextColor(mBtnNotify.getResources().getColor(R.color.white));
                mBtnNotify.setTag(TAG_NOTIFIED);
            }else{
                mBtnNotify.setText(mBtnNotify.getResources().getString(R.string.taolive_appointment_notify));
                mBtnNotify.setBackgroundResource(R.drawable.taolive_notify_bg_normal_inprelist);
                mBtnNotify.setTextColor(mBtnNotify.getResources().getColor(R.color.white));
                mBtnNotify.setTag(TAG_NOTIFY);
            }
        }else{
            if (isChecked) {//如果已订阅
                mBtnNotify.setText(mBtnNotify.getResources().getString(R.string.taolive_appointment_notified));
                mBtnNotify.setBackgroundResource(R.drawable.taolive_notify_bg_notified);
                mBtnNotify.setTextColor(mBtnNotify.getResources().getColor(R.color.taolive_text_color_black_gray));
                mBtnNotify.setTag(TAG_NOTIFIED);
            }else{//如果没有订阅
                mBtnNotify.setText(mBtnNotify.getResources().getString(R.string.taolive_appointment_notify));
                mBtnNotify.setBackgroundResource(R.drawable.taolive_notify_bg_normal);
                mBtnNotify.setTextColor(mBtnNotify.getResources().getColor(R.color.taolive_text_color_blue));
                mBtnNotify.setTag(TAG_NOTIFY);
            }
        }


    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        // System errors go through onError, so they show the same failure toasts.
        onError(i,mtopResponse,o);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // Only alert responses count; success of request 0 shows the subscribed look, any other
        // type the unsubscribed look, e.g. a successful cancel (1) restores the notify text.
        if (o instanceof VideoAlertApi) {
            updateAlertStatus(requestType == 0);
        }
    }

    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object o) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A failed request leaves the button as it was and only shows a toast naming the failed
        // action.
        if (o instanceof VideoAlertApi) {
            if (requestType == 0) {
                Toast.makeText(mHostActivity, "订阅失败" , Toast.LENGTH_SHORT).show();
            } else if (requestType == 1) {
                Toast.makeText(mHostActivity, "取消订阅失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
