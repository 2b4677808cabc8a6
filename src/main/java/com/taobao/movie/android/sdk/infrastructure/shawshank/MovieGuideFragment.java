/*
 * Shows a login-method chooser screen. onCreateView inflates the layout and wires the clicks, and
 * it applies optional drawables named by the data provider. It shows the Taobao SSO, Alipay SSO
 * and password buttons only when the provider enables them and the device qualifies. Every login
 * path first passes the protocol-checkbox check, and the protocol text is built as clickable spans
 * from a ProtocolModel. onCreateView registers two local broadcast receivers: one finishes the
 * attached activity on login success, the other shows an alert for network-error messages, and
 * onDestroy removes both. If neither SSO option qualifies, the fragment goes straight to the
 * password login page.
 */
package com.taobao.movie.android.sdk.infrastructure.shawshank;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.base.helper.BroadCastHelper;
import com.ali.user.mobile.base.ui.BaseActivity;
import com.ali.user.mobile.base.ui.BaseFragment;
import com.ali.user.mobile.info.AlipayInfo;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.UserTrackAdapter;
import com.ali.user.mobile.register.ProtocolModel;
import com.ali.user.mobile.service.NavigatorService;
import com.ali.user.mobile.service.ServiceFactory;
import com.ali.user.mobile.utils.ResourceUtil;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.alipay.AlipayAuthManager;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.movie.android.sdk.infrastructure.R;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.HashMap;
import java.util.Map;

import unnamed.IntentFilters;
import unnamed.Logger4;
import unnamed.BundleFactory;
import unnamed.LocalBroadcastUtils;

/**
 * 引导登录：选择登录方式的fragment
 */

public class MovieGuideFragment extends BaseFragment implements View.OnClickListener {
  public static final String PAGE_NAME = "Page_Login4";
  /**
   * Saved-state key that may hold a layout resource name; onCreateView reads it to pick an
   * alternate layout instead of the default one.
   */
  protected String KEY_GUIDE_FRAGMENT_LAYOUT = "key_fragment_guide";
  private ImageButton mAlipaySsoButton;
  private ImageButton mTaobaoSsoButton;
  private ImageButton mPwdButton;
  private ImageView mCloseImageView;
  private TextView mAppNameTextView;
  private BroadcastReceiver mLoginReceiver;
  private LinearLayout mCloseBtn;
  private RelativeLayout mProtocolBlock;
  private CheckBox mProtocolCheckbox;
  private TextView mProtocolContentTV;

  /**
   * Inflated root kept across onCreateView calls; once set it is reused rather than reinflated, so
   * the lookups below always run against the same view tree.
   */
  protected View contentView;

  /**
   * Resolves a resource id by name, first in the application's own package, then under the name
   * returned by getAppName if the first lookup gives 0; it returns 0 when neither finds it.
   */
  private int getIdentifierByName(String name, String defType) {
    return DataProviderFactory.getApplicationContext().getResources().getIdentifier(name,
        defType, DataProviderFactory.getApplicationContext().getPackageName()) != 0 ?
        DataProviderFactory.getApplicationContext().getResources()
            .getIdentifier(name, defType, DataProviderFactory.getApplicationContext().getPackageName())
        : DataProviderFactory.getApplicationContext().getResources()
            .getIdentifier(name, defType, DataProviderFactory.getDataProvider().getAppName());
  }

  private int getLayoutId(String layoutName) {
    return getIdentifierByName(layoutName, "layout");
  }

  /**
   * Builds the parameter object passed to SsoLogin.launchTao; each getter reads from the data
   * provider or the info singletons at call time, not when the object is created.
   */
  private ISsoRemoteParam getSsoRemoteParam() {
    return new ISsoRemoteParam() {

      @Override
      public String getTtid() {
        return DataProviderFactory.getDataProvider().getTTID();
      }

      @Override
      public String getDeviceId() {
        return DataProviderFactory.getDataProvider().getDeviceId();
      }

      @Override
      public String getAppKey() {
        return DataProviderFactory.getDataProvider().getAppkey();
      }

      @Override
      public String getAtlas() {
        // Only environment type 1 yields "daily"; any other value returns null.
        int env = DataProviderFactory.getDataProvider().getEnvType();
        if (env == 1) {
          return "daily";
        }

        return null;

      }

      @Override
      public String getUmidToken() {
        return AppInfo.getInstance().getUmidToken();
      }

      @Override
      public String getApdid() {
        return AlipayInfo.getInstance().getApdid();
      }
    };
  }

  /**
   * Listens for the NETWORK_ERROR action, which is also broadcast by the SSO click handlers below;
   * those intents carry no "message" extra, so they stop at the empty-message check.
   */
  protected BroadcastReceiver loginErrorReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        // Returns early when the fragment is detached, so getActivity and the dialog are never
        // used without a host.
        if (MovieGuideFragment.this == null || MovieGuideFragment.this.getContext() == null
            || !MovieGuideFragment.this.isAdded()) {
          return;
        }
        String msg = intent.getStringExtra("message");
        if (TextUtils.isEmpty(msg)) {
          return;
        }
        Activity activity = MovieGuideFragment.this.getActivity();
        // alert exists only on BaseActivity, and a finishing activity cannot show a dialog.
        if (activity == null || !(activity instanceof BaseActivity)
            || activity.isFinishing()) {
          return;
        }

        ((BaseActivity) activity).alert("", msg, "我知道了", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
              dialog.dismiss();
            }
          }
        }, "", null);
      } catch (Exception e) {
        Logger4.d("MovieGuideFragment", e);
      }

    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Stays null without saved state, which selects the default layout below.
    String layoutName = null;

    if (savedInstanceState != null) {
      layoutName = savedInstanceState.getString(KEY_GUIDE_FRAGMENT_LAYOUT);
    }

    // Inflates only the first time; when contentView already exists, a layout name from saved
    // state has no effect.
    if (contentView == null) {
      if (TextUtils.isEmpty(layoutName)) {
        contentView = inflater.inflate(R.layout.movie_user_sso_guide_fragment, container, false);
        Logger4.e("MovieGuideFragment", "onCreateView contentView is null");
      } else {
        contentView = inflater.inflate(getLayoutId(layoutName), container, false);

        Logger4.e("MovieGuideFragment", "onCreateView contentView is not null");
      }
    }

    mTaobaoSsoButton = contentView.findViewById(R.id.ali_user_guide_tb_login_btn);
    mAlipaySsoButton = contentView.findViewById(R.id.ali_user_guide_alipay_login_btn);
    mPwdButton = contentView.findViewById(R.id.ali_user_guide_account_login_btn);
    mCloseImageView = contentView.findViewById(R.id.ali_user_guide_close);
    mAppNameTextView = contentView.findViewById(R.id.ali_user_guide_app_name);
    mCloseBtn = contentView.findViewById(R.id.ali_user_guide_close_layout);

    mProtocolBlock = (RelativeLayout) contentView
        .findViewById(R.id.movie_user_guide_protocol_block);
    mProtocolCheckbox = (CheckBox) contentView
        .findViewById(R.id.movie_user_guide_protocol_checkbox);
    // Adds 30 px on each side of the checkbox's tap area through a TouchDelegate on its parent.
    expandTouchArea(mProtocolCheckbox, 30, 30, 30, 30);
    mProtocolContentTV = (TextView) contentView
        .findViewById(R.id.movie_user_guide_protocol_content);
    // Must run after mProtocolContentTV is found; it also uses mAttachedActivity as the context
    // for the span color.
    setupProtocol();

    mTaobaoSsoButton.setOnClickListener(this);
    mAlipaySsoButton.setOnClickListener(this);
    mPwdButton.setOnClickListener(this);
    mAppNameTextView.setOnClickListener(this);
    mCloseBtn.setOnClickListener(this);
    // The close area gets a listener but starts hidden.
    mCloseBtn.setVisibility(View.GONE);

    // Each override below follows one pattern: a non-empty resource name from the data provider
    // replaces that view's background, and a failed lookup is printed while the layout default
    // stays; for the app name, the text is also cleared so only the image shows.
    if (!TextUtils.isEmpty(DataProviderFactory.getDataProvider().getGuideAppName())) {
      try {
        mAppNameTextView.setBackground(ResourceUtil.findDrawableById(
            DataProviderFactory.getDataProvider().getGuideAppName()));
        mAppNameTextView.setText("");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (!TextUtils.isEmpty(DataProviderFactory.getDataProvider().getGuideBackground())) {
      try {
        contentView.setBackground(ResourceUtil.findDrawableById(
            DataProviderFactory.getDataProvider().getGuideBackground()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (!TextUtils.isEmpty(DataProviderFactory.getDataProvider().getGuideCloseResource())) {
      try {
        mCloseImageView.setBackground(ResourceUtil.findDrawableById(
            DataProviderFactory.getDataProvider().getGuideCloseResource()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (!TextUtils.isEmpty(DataProviderFactory.getDataProvider().getGuidePwdLoginResource())) {
      try {
        mPwdButton.setBackground(ResourceUtil.findDrawableById(
            DataProviderFactory.getDataProvider().getGuidePwdLoginResource()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Taobao SSO needs both the provider flag and device support reported by SsoLogin.
    boolean isNeedTaobaoSSo = DataProviderFactory.getDataProvider().isNeedTaobaoSsoGuide()
        && (SsoLogin.isSupportTBSsoV2(DataProviderFactory.getApplicationContext()));

    // Alipay SSO needs the flag, the Alipay app installed and a non-empty DES key; if any one is
    // false the button keeps its layout visibility.
    boolean isNeedAlipaySso = DataProviderFactory.getDataProvider().isNeedAlipaySsoGuide()
        && AlipayAuthManager.getInstance().getAlipayAuth().isAlipayAppInstalled()
        && !TextUtils.isEmpty(
        DataProviderFactory.getDataProvider().getAlipaySsoDesKey());

    boolean isNeedPwdGuide = DataProviderFactory.getDataProvider().isNeedPwdGuide();

    // Buttons are only made visible here, never hidden, so their starting visibility comes from
    // the layout.
    if (isNeedTaobaoSSo) {
      mTaobaoSsoButton.setVisibility(View.VISIBLE);
    }

    if (isNeedAlipaySso) {
      mAlipaySsoButton.setVisibility(View.VISIBLE);
    }

    if (isNeedPwdGuide) {
      mPwdButton.setVisibility(View.VISIBLE);
    }

    // Removes the receiver from an earlier onCreateView before replacing it, so repeated view
    // creation never leaves two success receivers registered.
    if (mLoginReceiver != null) {
      LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext())
          .unregisterReceiver(mLoginReceiver);
    }
    // On login success, finishes the host activity, which closes the guide.
    mLoginReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if ("com.ali.user.sdk.login.SUCCESS".equals(intent.getAction())) {
          if (mAttachedActivity != null) {
            mAttachedActivity.finish();
          }
        }
      }
    };
    LocalBroadcastUtils.registerAction("com.ali.user.sdk.login.SUCCESS",
        LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()),
        mLoginReceiver);

    // With no SSO option, the screen redirects to password login; that path still checks the
    // protocol box, so an unchecked box shows the tip toast instead. supportTaobaoOrAlipay is
    // recorded on the activity in both branches.
    if (!isNeedAlipaySso && !isNeedTaobaoSSo) {
      goTaobaoLoginFragment();
      mAttachedActivity.supportTaobaoOrAlipay = false;
    } else {
      mAttachedActivity.supportTaobaoOrAlipay = true;
    }

    // Registered through getActivity() but removed in onDestroy through the application context;
    // LocalBroadcastManager.getInstance uses the application context, so both calls reach the same
    // manager.
    IntentFilter intentFilter = IntentFilters
        .createActionFilter("com.ali.user.sdk.login.NETWORK_ERROR");
    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(loginErrorReceiver, intentFilter);

    return contentView;
  }

  /**
   * Uses the "tpp_user_login_guide" track name and no underline.
   */
  private void setupProtocol() {
    generateProtocol(getProtocolModel(),
        mAttachedActivity, mProtocolContentTV, "tpp_user_login_guide", false);
  }

  /**
   * Enlarges bigView's tap target by the given pixel amounts. The work is posted to the parent so
   * the hit rect is read after layout, and views without a parent are ignored. Each edge is
   * clamped at 0: a hit rect with left 10 and a left amount of 30 gives 0, not -20.
   * setTouchDelegate replaces any delegate the parent already had.
   */
  public void expandTouchArea(final View bigView,
      final int left, final int top, final int right, final int bottom) {
    if (bigView == null || bigView.getParent() == null) {
      return;
    }
    final View parentView = (View) bigView.getParent();
    parentView.post(() -> {
      Rect bounds = new Rect();
      bigView.getHitRect(bounds);
      bounds.top = Math.max(bounds.top - top, 0);
      bounds.left = Math.max(bounds.left - left, 0);
      bounds.right = Math.max(bounds.right + right, 0);
      bounds.bottom = Math.max(bounds.bottom + bottom, 0);
      parentView.setTouchDelegate(new TouchDelegate(bounds, bigView));
    });

  }

  /**
   * Maps each clickable keyword to its URL; a keyword must appear verbatim in protocolTitle for
   * generateProtocol to link it.
   */
  protected ProtocolModel getProtocolModel() {

    ProtocolModel model = new ProtocolModel();
    HashMap<String, String> map = new HashMap<>();
    map.put(getString(R.string.movie_user_protocol_policy),
        getString(R.string.movie_user_protocol_policy_url));
    map.put(getString(R.string.movie_user_protocol_privacy),
        getString(R.string.movie_user_protocol_privacy_url));
    model.protocolTitle = getString(R.string.movie_protocol);
    model.protocolItems = map;
    // Color resource id; generateProtocol applies it only when it is greater than 0.
    model.protocolItemColor = com.taobao.movie.android.sdk.infrastructure.R.color.tpp_color_protocol;
    return model;
  }

  /**
   * Turns the title into a SpannableString where each keyword gets two spans over the same range:
   * a MovieTaoUrlSpan with the keyword's URL, and a ClickableSpan that tracks the tap and sets
   * color and underline. LinkMovementMethod is what lets the spans receive taps. A null model or
   * an empty title leaves the TextView untouched.
   */
  public void generateProtocol(final ProtocolModel protocolModel, final Context context,
      TextView contentTextView, final String trackName, final boolean underLine) {
    if (protocolModel != null && !TextUtils.isEmpty(protocolModel.protocolTitle)) {

      SpannableString string = new SpannableString(protocolModel.protocolTitle);
      Map<String, String> items = protocolModel.protocolItems;
      if (items != null) {
        for (String keyword : items.keySet()) {
          try {
            // indexOf finds only the first occurrence. In "see terms and privacy", "privacy" gives
            // start 14 and end 21. A keyword missing from the title gives -1, setSpan throws, and
            // the catch skips only that keyword.
            int start = protocolModel.protocolTitle.indexOf(keyword);
            int end = start + keyword.length();
            string.setSpan(new MovieTaoUrlSpan(protocolModel.protocolItems.get(keyword)), start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            string.setSpan(new ClickableSpan() {
              @Override
              public void onClick(View widget) {
                // Sends only a control tracking event for the tap.
                UserTrackAdapter.sendControlUT(trackName, "agreement");
              }

              @Override
              public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                if (protocolModel.protocolItemColor > 0) {
                  ds.setColor(ContextCompat
                      .getColor(context, protocolModel.protocolItemColor));
                }
                ds.setUnderlineText(underLine);
              }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      }
      contentTextView.setText(string);
      contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

  }

  /**
   * Broadcasts CANCEL before finishing the activity.
   */
  protected void onCloseClick(View view) {
    BroadCastHelper.sendLocalBroadCast(new Intent("com.ali.user.sdk.login.CANCEL"));
    mAttachedActivity.finish();
  }

  /**
   * Both SSO handlers stop if the protocol is unchecked; on a launch exception they broadcast
   * NETWORK_ERROR and show a network-error toast.
   */
  protected void onTbLoginClick(View view) {

    if (!isMovieUserProtocolChecked()) {
      return;
    }

    try {
      SsoLogin.launchTao(mAttachedActivity, getSsoRemoteParam());
    } catch (Exception e) {
      e.printStackTrace();
      BroadCastHelper.sendLocalBroadCast(new Intent("com.ali.user.sdk.login.NETWORK_ERROR"));
      Toast.makeText(DataProviderFactory.getApplicationContext(),
          DataProviderFactory.getApplicationContext().getString(R.string.aliuser_network_error),
          Toast.LENGTH_SHORT).show();
    }
  }

  protected void onAlipayLoginClick(View view) {
    if (!isMovieUserProtocolChecked()) {
      return;
    }

    try {
      SsoLogin.launchAlipay(mAttachedActivity);
    } catch (Exception e) {
      e.printStackTrace();
      BroadCastHelper.sendLocalBroadCast(new Intent("com.ali.user.sdk.login.NETWORK_ERROR"));
      Toast.makeText(DataProviderFactory.getApplicationContext(),
          DataProviderFactory.getApplicationContext().getString(R.string.aliuser_network_error),
          Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Same path as the no-SSO fallback in onCreateView.
   */
  protected void onAccountLoginClick(View view) {
    goTaobaoLoginFragment();
  }

  protected void goTaobaoLoginFragment() {
    if (!isMovieUserProtocolChecked()) {
      return;
    }

    // Does nothing without a NavigatorService; otherwise it opens the login page with
    // launchPassGuideFragment set to true.
    if (ServiceFactory.getService(NavigatorService.class) != null) {
      Bundle bundle = BundleFactory
          .createBooleanBundle("launchPassGuideFragment", true);
      ServiceFactory.getService(NavigatorService.class)
          .openLoginPage(mAttachedActivity, "", bundle);
    }
  }

  protected boolean isMovieUserProtocolChecked() {
    // A missing checkbox counts as agreed, so a layout without the protocol block never blocks
    // login.
    boolean isChecked = mProtocolCheckbox == null || mProtocolCheckbox.isChecked();
    if (!isChecked) {
      Toast.makeText(getContext(), getString(R.string.movie_user_protocol_unchecked_tip),
          Toast.LENGTH_SHORT).show();
    }
    return isChecked;
  }

  @Override
  public void onClick(View v) {
    // Each branch sends a UT control hit named for its button before delegating. The app-name view
    // also uses this listener but matches no branch, so its clicks do nothing.
    int id = v.getId();

    if (id == R.id.ali_user_guide_close_layout) {
      UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(PAGE_NAME,
          "Button-GuideClose");
      UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
      onCloseClick(v);
    } else if (id == R.id.ali_user_guide_tb_login_btn) {
      UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(PAGE_NAME,
          "Button-TaoSSO");
      UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
      onTbLoginClick(v);
    } else if (id == R.id.ali_user_guide_alipay_login_btn) {
      UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(PAGE_NAME,
          "Button-AlipaySSO");
      UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
      onAlipayLoginClick(v);
    } else if (id == R.id.ali_user_guide_account_login_btn) {
      UTHitBuilders.UTHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(PAGE_NAME,
          "Button-PwdLogin");
      UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
      onAccountLoginClick(v);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both receivers are removed here rather than when the view is destroyed, so they stay
    // registered while the view is torn down and recreated.
    if (mLoginReceiver != null) {
      LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext())
          .unregisterReceiver(mLoginReceiver);
    }
    if (loginErrorReceiver != null) {
      LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext())
          .unregisterReceiver(loginErrorReceiver);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Ends the activity's current page tracking, then starts it again under PAGE_NAME on every
    // resume.
    UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getActivity());
    UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(getActivity(),
        PAGE_NAME);
  }

}
