/*
 * Inflates a confirmation layout looked up by resource name and finds its title, avatar, nick,
 * info text and three buttons by id name. Each button click goes to one method of the registered
 * SsoLoginConfirmListener. setUserInfo fills the nick and the "logged in at" text and loads the
 * avatar in a background task. The getters hand out the inner views so callers can restyle them.
 * Every constructor runs initView before initEvent, because initEvent attaches listeners to the
 * views that initView found.
 */
package com.taobao.android.ssologinwrapper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.sso.UserInfo;
import com.taobao.android.ssologinwrapper.remote.RemoteImageRequest;
import com.taobao.android.ssologinwrapper.utils.Utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class SsoLoginConfirmView extends FrameLayout{

    /**
     * inflate with this view as root attaches the layout and returns the root, so this field
     * refers to this view itself.
     */
    private ViewGroup ssoLoginLayout;
    
    private Button mConfirmLoginBtn;
    
    private Button mCancelBtn;
    
    private TextView mOtherAccountLoginTv;
    
    public ImageView mUserPicIv;
    
    private TextView mNickTv;
    
    private TextView mSsoInfoTv;

    private TextView mTitleTv;
    
    /**
     * Created on the first non-null setUserInfo and reused for later avatar loads.
     */
    public RemoteImageRequest imageRequest;

    public SsoLoginConfirmListener mSsoLoginConfirmListener;

    /**
     * The click handlers read the field when clicked, so the listener can be set or replaced at
     * any time.
     */
    public void setSsoLoginConfirmListener(SsoLoginConfirmListener ssoLoginConfirmListener) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        this.mSsoLoginConfirmListener = ssoLoginConfirmListener;
    }

    public SsoLoginConfirmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initEvent();
    }

    public SsoLoginConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initEvent();
    }

    public SsoLoginConfirmView(Context context) {
        super(context);
        initView();
        initEvent();
    }
    
    private void initView() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The layout and every id below must exist under these names in the app package, since
        // they are resolved by name at runtime.
        this.ssoLoginLayout = (ViewGroup) inflater.inflate(this.getContext().getResources().getIdentifier(
                "sso_login_confirm", "layout", this.getContext().getPackageName()), this);
        this.mConfirmLoginBtn = (Button) Utils.findViewById(ssoLoginLayout, this.getContext(), "sso_btn_login");
        this.mCancelBtn = (Button) Utils.findViewById(ssoLoginLayout, this.getContext(), "sso_btn_cancel");
        this.mOtherAccountLoginTv = (TextView) Utils.findViewById(ssoLoginLayout, this.getContext(), "sso_tv_other_account");
        this.mUserPicIv = (ImageView) Utils.findViewById(ssoLoginLayout, this.getContext(), "sso_iv_account");
        this.mNickTv = (TextView) Utils.findViewById(ssoLoginLayout, this.getContext(), "sso_tv_nick");
        this.mSsoInfoTv = (TextView) Utils.findViewById(ssoLoginLayout, this.getContext(), "sso_tv_ssoinfo");
        this.mTitleTv = (TextView) Utils.findViewById(ssoLoginLayout, this.getContext(), "sso_tv_title");
    }
    
    private void initEvent() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // With no listener registered, each click is ignored.
        mConfirmLoginBtn.setOnClickListener(v -> {
            if (mSsoLoginConfirmListener != null) {
                mSsoLoginConfirmListener.onFinished();
            }
        });
        mCancelBtn.setOnClickListener(v -> {
            if (mSsoLoginConfirmListener != null) {
                mSsoLoginConfirmListener.onCanceled();
            }
        });
        mOtherAccountLoginTv.setOnClickListener(v -> {
            if (mSsoLoginConfirmListener != null) {
                mSsoLoginConfirmListener.onChangeAccountLogin();
            }
        });
    }
    
    /**
     * A null userInfo leaves every view unchanged.
     */
    public void setUserInfo(UserInfo userInfo){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if(userInfo != null){
            
            if(imageRequest == null){
                imageRequest = new RemoteImageRequest();
            }
            
            // An empty or null photo URL starts no load, so the image view keeps whatever it
            // showed before.
            if(!TextUtils.isEmpty(userInfo.mPhotoUrl)){
                final String photoUrl = userInfo.mPhotoUrl;
                // getBitmap runs off the UI thread and onPostExecute runs on it; repeated calls
                // start separate tasks, so the one that finishes last sets the image.
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        return imageRequest.getBitmap(photoUrl);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        // A failed load returning null keeps the previous image.
                        if (bitmap != null) {
                            mUserPicIv.setImageBitmap(bitmap);
                        }
                    }
                }.execute();
            }
            
            mNickTv.setText(userInfo.mNick);
            
            // Example: mShareApp "demo" shows "在demo已登录"; empty or null hides the line with GONE
            // so it takes no space.
            if(TextUtils.isEmpty(userInfo.mShareApp)){
                mSsoInfoTv.setVisibility(View.GONE);
            }else{
                mSsoInfoTv.setVisibility(View.VISIBLE);
                mSsoInfoTv.setText("在" + userInfo.mShareApp + "已登录");
            }
        }
    }

    /**
     * The getters return the same instances setUserInfo writes to, so a later setUserInfo
     * overwrites text a caller set.
     */
    public TextView getTitleView() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return  this.mTitleTv;
    }

    public Button getCancelView() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mCancelBtn;
    }

    public TextView getAccountNameView() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mNickTv;
    }

    public TextView getSsoInfoView() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return  mSsoInfoTv;
    }

    public Button getLoginConfirmView() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mConfirmLoginBtn;
    }

    /**
     * Returns the avatar view, the same object as the public mUserPicIv.
     */
    public ImageView getLogoView() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mUserPicIv;
    }

    public TextView getOtherAccountView() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mOtherAccountLoginTv;
    }
}
