/*
 * Shows a full-screen welcome pop-up that greets the cached user by nickname and offers a start
 * button and a close icon. The host calls setOnItemEventListener before show; onCreate picks the
 * style and image address, onCreateView builds and styles the views, and onStart makes the window
 * full screen. Clicks send DogCat tracking events and dismiss the dialog, and the start button
 * also forwards event 221 to the listener. Every method first checks the static surgeon hook and,
 * when it supports that method's id, hands the call to it and skips its own body.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.community.YilianClubVO;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.MoThemeDialogFragment;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ShapeBuilder;

import unnamed.StringBuilderFactory;
import unnamed.TextViewBinder;

public class WelcomeToJoinAiyiDialog extends MoThemeDialogFragment implements View.OnClickListener {

  /**
   * Shared by all instances; when InstrumentAPI.support reports an id as supported, that method's
   * body is replaced by the surgeon's dispatch.
   */
  private static transient ISurgeon $surgeonFlag;
  private CardView mCardView;
  private IconFontTextView mCloseIcon;
  private MoImageView mImgBg;
  private String mJoinImgUrl;
  private TextView mTVName;
  private RecyclerExtDataItem.OnItemEventListener mOnItemEventListener;
  private View mRootView;
  private TextView mTvStartAiyi;
  private TextView mTvStartAiyiBg;
  private YilianClubVO mYilianClubVO;

  @Override
  public void onClick(View view) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "6")) {
      surgeon.surgeon$dispatch("6", new Object[]{this, view});
      return;
    }
    // The close and start branches share one tracking control name and differ only by the status
    // param, "1" for close and "0" for start.
    if (view == this.mCloseIcon) {
      DogCat.INSTANCE.clickBuilder().controlName("YilianHelloPopUpJoinClick").spm("join.dpopup").param("status", "1").send();
      dismiss();
    }
    if (view == this.mTvStartAiyi) {
      // Dismisses before notifying, so the listener runs after the dialog is already closing; with
      // no listener the start click only dismisses and sends no tracking event.
      dismiss();
      if (this.mOnItemEventListener != null) {
        DogCat.INSTANCE.clickBuilder().controlName("YilianHelloPopUpJoinClick").spm("join.dpopup").param("status", "0").send();
        this.mOnItemEventListener.onEvent(221, null, null);
      }
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
      return;
    }
    super.onCreate(bundle);
    // Style 1 is DialogFragment.STYLE_NO_TITLE, paired with a theme that drops the background dim.
    setStyle(1, R.style.MyDialogWithoutBackDim);
    // The image address is set only when arguments exist; without arguments mJoinImgUrl stays null
    // and that null reaches setUrl in onCreateView.
    if (getArguments() != null) {
      this.mJoinImgUrl = "https://images.example/welcome_join_bg.png";
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      return (View) surgeon.surgeon$dispatch("4", new Object[]{this, layoutInflater, viewGroup, bundle});
    }
    Window window = getDialog().getWindow();
    window.setBackgroundDrawable(new ColorDrawable(-1442840576));
    // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before the content is inflated
    // into the window.
    window.requestFeature(1);
    this.mRootView = layoutInflater.inflate(R.layout.welcome_join_aiyi_dialog, viewGroup);
    // background keeps a 310:380 aspect ratio
    int i = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(66.0f)) * 380 / 310;
    this.mImgBg = (MoImageView) this.mRootView.findViewById(R.id.welcome_join_bg);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mImgBg.getLayoutParams();
    layoutParams.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(66.0f);
    layoutParams.height = i;
    this.mImgBg.setUrl(this.mJoinImgUrl);
    this.mCardView = (CardView) this.mRootView.findViewById(R.id.welcome_join_cardView);
    this.mCardView.setRadius(DisplayUtil.dp2px(9.0f));
    this.mCloseIcon = (IconFontTextView) this.mRootView.findViewById(R.id.join_aiyi_close);
    this.mTvStartAiyi = (TextView) this.mRootView.findViewById(R.id.tv_start_aiyi);
    this.mTvStartAiyiBg = (TextView) this.mRootView.findViewById(R.id.tv_start_aiyi_bg);
    this.mTVName = (TextView) this.mRootView.findViewById(R.id.tv_welcome_name);
    // Reads only the cached profile, with no fetch, so a missing cache hides the greeting.
    UserProfile cachedUserProfile = UserProfileWrapper.getInstance().getCachedUserProfile();
    if (cachedUserProfile != null) {
      this.mTVName.setVisibility(0);
      this.mTVName.setText(StringBuilderFactory.newBuilderFrom("亲爱的").append(cachedUserProfile.userNick));
    } else {
      // INVISIBLE rather than GONE keeps the name's space, so the layout does not shift when there
      // is no profile.
      this.mTVName.setVisibility(4);
    }
    this.mTvStartAiyi.setOnClickListener(this);
    this.mCloseIcon.setOnClickListener(this);
    ShapeBuilder.create().cornerRadius(DisplayUtil.dp2px(20.0f)).solidColor(ResHelper.getColor(R.color.common_color_1077)).applyTo(this.mTvStartAiyi);
    // The start button and the view behind it share the 20 dp radius so their shapes line up.
    ShapeBuilder.create().cornerRadius(DisplayUtil.dp2px(20.0f)).twoColorGradient(GradientDrawable.Orientation.TOP_BOTTOM, 2505103, -14403700).applyTo(this.mTvStartAiyiBg);
    ShapeBuilder.create().cornerRadius(DisplayUtil.dp2px(25.0f)).solidColor(ResHelper.getColor(R.color.transparent_black_045)).applyTo(this.mCloseIcon);
    // The exposure event is tied to the root view and is set up every time the view is created.
    DogCat.INSTANCE.exposeView(this.mRootView).controlName("YilianHelloPopUpJoinExpose").spm("join.dpopup").expose();
    return this.mRootView;
  }

  @Override
  public void onPause() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "7")) {
      surgeon.surgeon$dispatch("7", new Object[]{this});
      return;
    }
    super.onPause();
    // Any pause, such as leaving the app, closes the dialog, so it never survives a trip to the
    // background.
    dismiss();
  }

  @Override
  public void onStart() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "5")) {
      surgeon.surgeon$dispatch("5", new Object[]{this});
      return;
    }
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Flag 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, and -1 by -1 is MATCH_PARENT in
      // both directions, so the dialog covers the whole screen.
      dialog.getWindow().setFlags(1024, 1024);
      dialog.getWindow().setLayout(-1, -1);
      ImmersionStatusBar.setupImmersive(getDialog().getWindow(), getActivity());
    }
    // Touching outside cannot close it, so only the close icon, the start button, back or a pause
    // dismiss it.
    getDialog().setCanceledOnTouchOutside(false);
  }

  /**
   * Must be called before the start button is tapped; otherwise the click only dismisses. The club
   * object is just stored here.
   */
  public void setOnItemEventListener(RecyclerExtDataItem.OnItemEventListener onItemEventListener, YilianClubVO yilianClubVO) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      surgeon.surgeon$dispatch("2", new Object[]{this, onItemEventListener, yilianClubVO});
      return;
    }
    this.mOnItemEventListener = onItemEventListener;
    this.mYilianClubVO = yilianClubVO;
  }

  @Override
  public int show(FragmentTransaction fragmentTransaction, String str) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this, fragmentTransaction, str})).intValue();
    }
    return super.show(fragmentTransaction, str);
  }
}
