/*
 * Shows a privacy confirmation dialog that cannot be cancelled, with texts chosen by the tag it
 * was shown with. show() stores the tag in mFromTag and adds the fragment under that tag.
 * onCreateView then inflates the layout, fills the body from PrivacyDialogFragment's spannable
 * builder, and picks the title and bottom note from mFromTag. Agree calls
 * PrivacyDialogFragment.onOpened and dismisses the dialog; if the host is a live ISplashPage, it
 * also continues application start-up. Disagree finishes the host activity.
 */
package com.taobao.movie.android.app.home.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.home.activity.splash.ISplashPage;
import com.taobao.movie.android.commonui.MoThemeDialogFragment;
import com.taobao.movie.android.home.R;
import com.ut.mini.module.appstatus.UTAppStatusMonitor;

import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.UiUtils;

/**
 * 隐私政策确认弹窗
 */
public class PrivacyConfirmDialogFragment extends MoThemeDialogFragment {

    private static transient ISurgeon $surgeonFlag;

    /**
     * These are the values passed as the tag to show(). Only TAG_FROM_CHANGED is tested in
     * onCreateView; any other tag, including null, gets the default title.
     */
    public static String TAG_FROM_DEFAULT = "PrivacyConfirm";
    public static String TAG_FROM_CHANGED = "ChangedPrivacyConfirm";
    public static String TAG_FROM_GUEST_PAGE = "ChangedPrivacyConfirm_guest";

    private View contentView;
    private TextView mDisagreeButton;
    private TextView mTitle, mContentTv;
    private TextView mAgreeButton;
    private String mFromTag;
    private TextView mBottomDes;

    /**
     * This is the body text for every variant. It is turned into a spannable, and
     * LinkMovementMethod makes any clickable spans in it respond to taps.
     */
    private String guestPrivacyContent = "亲爱的用户，如您不同意《示例应用用户服务协议》和《示例应用基本功能隐私政策》，将无法使用示例应用提供的服务并退出应用；如您需要使用示例应用服务，请点击同意并继续。";

    private View mDisagreeButtonDivider;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            // The dialog already exists when onCreateView runs. requestFeature has to come before
            // the dialog's content is set, and that happens after this method returns.
            Window window = getDialog().getWindow();
            contentView = inflater.inflate(R.layout.splash_privacy_confirm_dialog, null);
            // A fully transparent window background lets the white shape with 18dp corners,
            // applied to contentView below, show its rounded edges.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.requestFeature(Window.FEATURE_NO_TITLE);

            ShapeBuilder.builder().solidColor(ResourceUtils.getColor(R.color.white)).cornerRadius(DensityUtil.dipToPx(18.f)).applyTo(contentView);

            //隐私政策底部说明
            mBottomDes = contentView.findViewById(R.id.privacy_confirm_bottom_des);

            mTitle = contentView.findViewById(R.id.privacy_confirm_title);
            mContentTv = contentView.findViewById(R.id.privacy_content);
            //同意
            mAgreeButton = contentView.findViewById(R.id.privacy_agree_button);
            //不同意
            mDisagreeButton = contentView.findViewById(R.id.privacy_disagree_button);
            mDisagreeButtonDivider = contentView.findViewById(R.id.privacy_disagree_button_divider);

            //----------------------- 设置内容
            mTitle.setText("温馨提示");
            mContentTv.setText(PrivacyDialogFragment.buildPrivacySpannableString(guestPrivacyContent));
            mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            //----------------------- 底部字符
            mBottomDes.setVisibility(View.GONE);
            // In this dialog the disagree button and its divider are always visible.
            mDisagreeButton.setVisibility(View.VISIBLE);
            mDisagreeButtonDivider.setVisibility(View.VISIBLE);
            // mFromTag is set only by show(). For example, show(manager, TAG_FROM_CHANGED) gives
            // the "温馨提示" title plus the linked bottom note. TAG_FROM_DEFAULT, TAG_FROM_GUEST_PAGE,
            // or a tag that was never set hides the note and replaces the title with the
            // must-agree sentence.
            if (TextUtils.equals(mFromTag, TAG_FROM_CHANGED)) {
                mTitle.setText("温馨提示");

                SpannableString span = PrivacyDialogFragment.buildPrivacySpannableString(ResourceUtils.getString(R.string.privacy_dialog_bottom_des));
                mBottomDes.setText(span);
                mBottomDes.setMovementMethod(LinkMovementMethod.getInstance());
                mBottomDes.setVisibility(View.VISIBLE);
            } else {
                mBottomDes.setVisibility(View.GONE);
                mTitle.setText("您需要同意本隐私权政策才能继续使用示例应用");
            }
            mAgreeButton.setText("同意隐私政策并继续");
            mDisagreeButton.setText("不同意，退出应用");
            //-------------------- 注册点击事件
            mAgreeButton.setOnClickListener(view -> onAgreeClicked(view));
            mDisagreeButton.setOnClickListener(view -> onDisagreeClicked(view));

            //不能点击对话框取消
            setCancelable(false);
            return contentView;
        }
        return (View) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, inflater, container, savedInstanceState});
    }

    /**
     * 同意点击事件
     */
    private void onAgreeClicked(View v) {
        // The activity reference is taken before the dismissal is requested, while the fragment is
        // still attached.
        Activity activity = getActivity();
        // onOpened runs with the view's context whether or not the host activity is still alive.
        PrivacyDialogFragment.onOpened(v.getContext());
        dismissAllowingStateLoss();
        //页面仍存活且为启动页时，继续后续初始化
        if (UiUtils.isActivityAlive(activity) && activity instanceof ISplashPage) {
            // This cast relies on the application object being a MovieApplication. initLater runs
            // only after agreement here; then the UT app-status monitor is notified with a null
            // activity, and the splash page continues through doAfterAuthority.
            MovieApplication application = (MovieApplication) activity.getApplication();
            application.initLater();
            UTAppStatusMonitor.getInstance().onActivityStarted(null);
            ((ISplashPage) activity).doAfterAuthority();
            // A MainActivity host is also an ISplashPage, since it reached this nested check, and
            // only in that case is setSkipUT(false) applied.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setSkipUT(false);

            }
        }
    }

    /**
     * 拒绝点击
     */
    private void onDisagreeClicked(View v) {
        // The host is finished only while this fragment is attached and has an activity. No
        // explicit dismiss is made; the dialog goes away with its host.
        if (UiUtils.isFragmentAttached(this)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * 记录来源tag，并以该tag添加弹窗
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // mFromTag must be set here before onCreateView runs, because it decides the title and the
        // bottom note. commitAllowingStateLoss lets the dialog be added even after the host has
        // saved its state, at the cost of not being restored.
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            mFromTag = tag;
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
            return;
        }
        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, manager, tag});
    }
}
