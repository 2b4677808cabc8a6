package com.ali.auth.third.accountlink.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.auth.third.ui.R;

import unnamed.AccountContext;
import unnamed.HeadImageLoadTask;
import unnamed.ImageCache;
import unnamed.ImageKeyUtil;

/**
 * Bind confirmation screen showing a hint, a confirm button, an agreement tip with a tappable
 * link, and the current session account's nickname and avatar. The confirm button and the
 * title-bar back button both go through onClick to the inherited presenter, calling bind or
 * goBack. The link asks BindConfirmActivity to show the agreement page (tag 3). setupView reads
 * views from mRootView, so it must run after the inflation in onCreateView.
 */
public class BindFragment extends BaseAuthFragment implements OnClickListener{

    private View mRootView;

    private final static String PAGE_NAME ="Page_Bind";

    /**
     * Factory used by BindConfirmActivity when it first needs the bind screen.
     */
    public static BindFragment newInstance(){
        return new BindFragment();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.aliauth_bind_page, container, false);
        setupView();
        return mRootView;
    }

    @Override
    public void onClick(View v) {
        // The null checks matter because the base class clears the presenter in onDestroy.
        if(v.getId() == R.id.com_taobao_tae_sdk_web_view_title_bar_back_button){
            if(null != mAuthPresenter){
                mAuthPresenter.goBack();
            }
        }
        else if(v.getId() == R.id.aliauth_bind_btn){
            if(null != mAuthPresenter){
                mAuthPresenter.bind();
            }
        }
    }

    public void setupView() {

        // 标题
        TextView title = mRootView.findViewById(R.id.com_taobao_tae_sdk_web_view_title_bar_title);
        title.setText(R.string.aliauth_bind);

        TextView hintTv = mRootView.findViewById(R.id.aliauth_bind_hint_tv);
        Button bindBtn = mRootView.findViewById(R.id.aliauth_bind_btn);

        // The literal is inserted as the format argument of the hint string resource.
        String hintInfo = getResources().getString(R.string.aliauth_hint_info, "优酷");
        hintTv.setText(hintInfo);
        bindBtn.setText(getResources().getString(R.string.aliauth_confirm_bind));

        // 协议
        TextView protocalTv = mRootView.findViewById(R.id.aliauth_bind_protocol_tip);
        String protocol = getResources().getString(R.string.aliauth_bind_protocal);
        SpannableString protocolSpannableString = new SpannableString(protocol);
        // Characters 0–5 are grey, and characters 6–13 are blue and tappable. The offsets are
        // fixed, so the agreement string resource must be at least 14 characters long, or setSpan
        // rejects the range.
        protocolSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6c6c6c")), 0,
                6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#318AD5")), 6,
                14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(getActivity() instanceof BindConfirmActivity){
                    ((BindConfirmActivity)getActivity()).showFragment(3);
                }
            }

        }, 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocalTv.setText(protocolSpannableString);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        protocalTv.setMovementMethod(LinkMovementMethod.getInstance());
        protocalTv.setVisibility(View.VISIBLE);

        // 昵称
        TextView nickTv = mRootView.findViewById(R.id.aliauth_bind_nickname_tv);
        // The nickname is set only when non-empty; otherwise the layout's default text stays. The
        // session and its account are read without null checks, so they must exist before this
        // screen is built.
        if (!TextUtils.isEmpty(AccountContext.instance.getSession().account.showNick)) {
            nickTv.setText("淘宝账户:" + AccountContext.instance.getSession().account.showNick);
        }

        // 头像
        CircleImageView headerImage = mRootView.findViewById(R.id.aliauth_bind_avatar_iv);
        // The memory cache is tried first, with a key derived from the logo URL. On a miss, a
        // background task loads the avatar into headerImage, so the view may stay empty until it
        // finishes.
        Bitmap bitmap = ImageCache.getBitmap(ImageKeyUtil.getKey(AccountContext.instance.getSession().account.logo));
        if (null != bitmap) {
            headerImage.setImageBitmap(bitmap);
        } else {
            HeadImageLoadTask mHeadImageLoadTask = new HeadImageLoadTask(
                    getActivity().getApplicationContext(), headerImage, "HeadImages", 160);
            mHeadImageLoadTask.execute(AccountContext.instance.getSession().account.logo);
        }
        
        bindBtn.setOnClickListener(this);
        
        ImageView backButton = mRootView.findViewById(R.id.com_taobao_tae_sdk_web_view_title_bar_back_button);
        backButton.setOnClickListener(this);
        ImageView closeButton = mRootView.findViewById(R.id.com_taobao_tae_sdk_web_view_title_bar_close_button);
        // Close is hidden, leaving back and confirm as the title-bar and page actions.
        closeButton.setVisibility(View.GONE);
    }

    

}
