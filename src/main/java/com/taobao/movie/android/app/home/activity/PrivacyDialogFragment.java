/*
 * Shows a privacy consent dialog over the splash screen that cannot be cancelled, and records the
 * user's answer. onCreateView builds the body from a stored changed-agreement model if one exists,
 * or from built-in text otherwise. In both cases buildPrivacySpannableString turns each agreement
 * title into a tappable link. Agreeing persists the opened flag through onOpened and, on a splash
 * host, resumes startup; disagreeing replaces this dialog with a confirm dialog tagged by which
 * text was shown. The static helpers keep the cached hasOpenPrivacyDialog flag in step with the
 * PRIVACY_OPENED_KEY preference.
 */
package com.taobao.movie.android.app.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.home.activity.splash.ISplashPage;
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper;
import com.taobao.movie.android.app.model.PrivacyAgreementModel;
import com.taobao.movie.android.commonui.MoThemeDialogFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.ut.mini.module.appstatus.UTAppStatusMonitor;

import unnamed.PrivacyPrefs;
import unnamed.UiUtils;
import unnamed.ResourceUtils;
import unnamed.StringConcatUtils;

public class PrivacyDialogFragment extends MoThemeDialogFragment {
    /**
     * Preference key for whether the user has agreed; onOpened writes true, while resetOpenedState
     * and forceShowPrivacy write false.
     */
    public static final String PRIVACY_OPENED_KEY = "Privacy_opened_key";
    /**
     * One-shot preference flag read with default true, so forceShowPrivacy clears the opened flag
     * at most once while this preference stays stored.
     */
    public static final String FORCE_SHOW_PRIVACY = "force_show_privacy";

    /**
     * Null means the flag has not yet been read from preferences; hasOpened fills it lazily, and
     * onOpened and resetOpenedState overwrite it together with the stored value.
     */
    public static volatile Boolean hasOpenPrivacyDialog;

    /**
     * Filled as a side effect of checkIsAgreementChanged, so it is only meaningful after that call
     * in onCreateView.
     */
    private PrivacyAgreementModel mChangedAgreementData;
    /**
     * Passed as the tag when the confirm dialog is shown; onCreateView sets it to the changed or
     * default value every time the view is created.
     */
    private String mPrivacyConfirmFromTag = PrivacyConfirmDialogFragment.TAG_FROM_DEFAULT;
    private View contentView;

    /**
     * Link span for the user service agreement title; opens the agreement page with an empty
     * title.
     */
    public static class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            PrivacyActivity.goToPrivacy(widget.getContext(), "https://m.movie-app.example/tickets/dianying/pages/alfheim/content.html?id=924&interact=no&hidetitle=yes&hsb=yes", "");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ResourceUtils.getColor(R.color.tpp_color_protocol));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Link span for the basic-function privacy policy title; opens the policy page with its own
     * title text.
     */
    public static class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            PrivacyActivity.goToPrivacy(widget.getContext(), "https://m.movie-app.example/tickets/dianying/pages/alfheim/content.html?id=30390&displayType=plain&interact=no&hsb=yes", "星影通基本功能隐私政策");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ResourceUtils.getColor(R.color.tpp_color_protocol));
            ds.setUnderlineText(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window dialogWindow = getDialog().getWindow();
        contentView = inflater.inflate(R.layout.splash_privacy_dialog, null);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to run before the window content is set, which the dialog does only
        // after this method returns the view.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);

        // Tracking is paused on the host while consent is pending; only the agree path on a splash
        // host turns it back on.
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        if (null != baseActivity) {
            baseActivity.setSkipUT(true);
        }

        // Back closes the whole host activity rather than the dialog, and the key is consumed even
        // when the activity is already gone; all other keys pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (UiUtils.isActivityAlive(baseActivity)) {
                        //关闭启动页面
                        baseActivity.finish();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // With both flags off, neither back nor an outside tap can dismiss the dialog, so the two
        // buttons are the only way out.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        contentView.findViewById(R.id.privacy_agree_button).setOnClickListener(new DebounceClickListener() {
            @Override
            public void onClicked(View v) {
                // The flag is stored before dismissal, so startup code run from doAfterAuthority
                // already sees hasOpened as true.
                onOpened(v.getContext());
                dismissAllowingStateLoss();
                if (UiUtils.isActivityAlive(baseActivity)) {
                    // Only a splash host resumes startup here. It runs deferred application init,
                    // then sends an activity-start notice with no activity to the status monitor,
                    // then runs the host's post-consent step, and finally re-enables tracking.
                    if (baseActivity instanceof ISplashPage) {
                        ((MovieApplication) baseActivity.getApplication()).initLater();
                        UTAppStatusMonitor.getInstance().onActivityStarted(null);
                        //拿到授权后的动作
                        ((ISplashPage) baseActivity).doAfterAuthority();
                        baseActivity.setSkipUT(false);
                    }
                }
            }
        });

        contentView.findViewById(R.id.privacy_disagree_button).setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onClicked(View v) {
                // Ignores taps that arrive after detach, when getFragmentManager() could be null
                // and a new dialog could not be shown.
                if (UiUtils.isFragmentAttached(PrivacyDialogFragment.this)) {
                    if (null != getFragmentManager()) {
                        dismissAllowingStateLoss();
                        // The confirm dialog takes over from this one, and its tag tells it
                        // whether the default or the changed text was on screen.
                        PrivacyConfirmDialogFragment privacyConfirmDialogFragment = new PrivacyConfirmDialogFragment();
                        privacyConfirmDialogFragment.show(getFragmentManager(), getConfirmFromTag());
                    }
                }
            }
        });

        TextView contentTV = contentView.findViewById(R.id.privacy_content);
        TextView bottomDes = contentView.findViewById(R.id.privacy_bottom_des);

        // If a changed agreement is stored, its text replaces the built-in body and a bottom line
        // with agreement links is shown; otherwise that line is hidden.
        if (checkIsAgreementChanged()) {
            mPrivacyConfirmFromTag = PrivacyConfirmDialogFragment.TAG_FROM_CHANGED;
            bottomDes.setText(buildPrivacySpannableString(ResourceUtils.getString(R.string.privacy_dialog_bottom_des)));
            bottomDes.setMovementMethod(LinkMovementMethod.getInstance());
            bottomDes.setVisibility(View.VISIBLE);

            String changedContent = mChangedAgreementData.getAgreementContent();
            if (!TextUtils.isEmpty(changedContent)) {
                // Indents every paragraph with two tabs: "A\nB" becomes "\t\tA\n\t\tB", and the
                // leading tabs are added only when they are not already present.
                changedContent = changedContent.replace("\n", "\n\t\t");
                if (!changedContent.startsWith("\t\t")) {
                    changedContent = StringConcatUtils.concat("\t\t", changedContent);
                }
            }
            contentTV.setText(changedContent);
        } else {
            mPrivacyConfirmFromTag = PrivacyConfirmDialogFragment.TAG_FROM_DEFAULT;
            bottomDes.setVisibility(View.GONE);
            contentTV.setText(buildPrivacySpannableString("    感谢您信任并使用星影通！使用前请您认真阅读并同意《星影通用户服务协议》和《星影通基本功能隐私政策》。星影通基本功能服务为电影演出购票，根据《常见类型移动互联网应用程序必要个人信息范围规定》，该类服务必要信息包括（1）注册用户电话号码；（2）观演场次、座位号（如有）；（3）支付时间、支付金额、支付渠道等支付信息。您同意《星影通基本功能隐私政策》仅代表同意使用票务服务功能时收集、处理相关必要信息，不代表同意其它功能收集、处理非必要个人信息，其它功能处理个人信息将单独征求您的同意。  \n    您可通过星影通APP“我的-设置-关于星影通-隐私权政策”查看上述协议。"));
        }

        // ClickableSpan taps fire only with this movement method set; without it the links render
        // but do nothing.
        contentTV.setMovementMethod(LinkMovementMethod.getInstance());

        return contentView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    private String getConfirmFromTag() {
        return mPrivacyConfirmFromTag;
    }

    public interface OnDisagreeClickListener {
        void onDisagree();
    }

    /**
     * 构造隐私协议相关SpannableString
     */
    public static SpannableString buildPrivacySpannableString(String sourceStr) {
        // Null or empty input yields an empty SpannableString rather than null.
        if (TextUtils.isEmpty(sourceStr)) {
            return new SpannableString("");
        }
        SpannableString ss = new SpannableString(sourceStr);

        // Each occurrence of the 13-character policy title, brackets included, gets a click span,
        // a blue colour span and a normal-style span. The search then resumes after the match, so
        // a title found at index 5 is spanned from 5 to 18 and the next search starts at 18.
        int privacyPolicyFirstIndex = 0;
        while ((privacyPolicyFirstIndex = sourceStr.indexOf("《星影通基本功能隐私政策》", privacyPolicyFirstIndex)) != -1) {
            PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan();
            ss.setSpan(privacyPolicySpan, privacyPolicyFirstIndex, privacyPolicyFirstIndex + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(0xff349cec),privacyPolicyFirstIndex, privacyPolicyFirstIndex + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.NORMAL),privacyPolicyFirstIndex, privacyPolicyFirstIndex + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyPolicyFirstIndex = privacyPolicyFirstIndex + 13;
        }

        // Same scan for the 11-character agreement title; a match at index 20 is spanned from 20
        // to 31.
        int serviceAgreementFirstIndex = 0;
        while ((serviceAgreementFirstIndex = sourceStr.indexOf("《星影通用户服务协议》", serviceAgreementFirstIndex)) != -1) {
            UserAgreementSpan userAgreementSpan = new UserAgreementSpan();
            ss.setSpan(userAgreementSpan, serviceAgreementFirstIndex, serviceAgreementFirstIndex + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(0xff349cec),serviceAgreementFirstIndex, serviceAgreementFirstIndex + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.NORMAL),serviceAgreementFirstIndex, serviceAgreementFirstIndex + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            serviceAgreementFirstIndex = serviceAgreementFirstIndex + 11;
        }

        return ss;
    }

    /**
     * True only when a stored agreement model exists and its content is non-empty; a missing
     * object or blank content falls back to the built-in text.
     */
    private boolean checkIsAgreementChanged() {
        PrivacyPrefs prefs = PrivacyPrefs.getInstance();
        mChangedAgreementData = prefs.getObject("user_privacy_agreement", PrivacyAgreementModel.class);
        return (mChangedAgreementData != null && !TextUtils.isEmpty(mChangedAgreementData.getAgreementContent()));
    }

    /**
     * 是否已经open
     */
    public static boolean hasOpened(Context context) {
        // After the first call the cached value answers, so preference writes that leave the field
        // untouched, as forceShowPrivacy does, are not seen by this method.
        if (hasOpenPrivacyDialog != null) return hasOpenPrivacyDialog;

        hasOpenPrivacyDialog = PrivacyPrefs.getInstance().getBoolean(PRIVACY_OPENED_KEY,false);
        return hasOpenPrivacyDialog;
    }

    public static void onOpened(Context context) {
        hasOpenPrivacyDialog = true;
        PrivacyPrefs.getInstance().putBoolean(PRIVACY_OPENED_KEY,true);
        // Memory and storage are updated together, then the splash helper is told that consent now
        // exists.
        SplashPageHelper.instance.ensurePrivacyAgreement();
    }

    public static void resetOpenedState(Context context) {
        hasOpenPrivacyDialog = false;
        PrivacyPrefs.getInstance().putBoolean(PRIVACY_OPENED_KEY,false);
    }

    /**
     * Resets the opened flag only on the first call, because it also clears FORCE_SHOW_PRIVACY. It
     * writes preferences only and leaves hasOpenPrivacyDialog as it is.
     */
    public static void forceShowPrivacy(Context context) {
        PrivacyPrefs prefs = PrivacyPrefs.getInstance();
        if (prefs.getBoolean(FORCE_SHOW_PRIVACY, true)) {
            prefs.putBoolean(PRIVACY_OPENED_KEY,false);
            prefs.putBoolean(FORCE_SHOW_PRIVACY,false);
        }
    }

}
