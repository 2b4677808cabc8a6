/*
 * Shows a floating popup built from the BenefitsFloatBean passed under the "BENEFIT_FLOAT" extra.
 * The popup holds a benefit image with rounded corners inside a scroll view capped at 80% of
 * screen height, plus a close button. onCreate reads the bean and finds the views before bindData
 * loads the image, and onConfigurationChanged runs bindData again. The companion's onCloseClicked
 * and onBenefitClicked do the tracking, navigation and finishing for clicks. Every method first
 * offers its call to the `$surgeonFlag` dispatcher, and onDestroy calls popupNotify(true) on
 * LoginRemindFloatHelper.
 */
package com.taobao.movie.android.app.home.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.home.popup.LoginRemindFloatHelper
import com.taobao.movie.android.common.minuscampaign.PopupBaseActivity
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.profile.model.BenefitsFloatBean
import unnamed.DensityUtil
import unnamed.FeatureToggle
import unnamed.LoginRemindClickListener
import unnamed.MoImageFitHelper
import unnamed.PreferenceHelper
import unnamed.ResourceUtils
import com.alibaba.pictures.moimage.MoImageViewState.RoundingParams
import unnamed.ShapeBuilder
import unnamed.UtTracker

class LoginRemindFloatActivity : PopupBaseActivity(), PopupWindow.OnDismissListener {
  /**
   * Assigned from the intent in onCreate; bindData and onBenefitClicked read it, so neither may
   * run before onCreate has set it.
   */
  private lateinit var benefitsBean: BenefitsFloatBean
  private lateinit var root: View
  private lateinit var imgContainer: MoImageView
  private lateinit var closeBtn: View
  private lateinit var scrollView: ScrollView

  override fun onCreate(savedInstanceState: Bundle?) {
    // When InstrumentAPI.support accepts the flag for id "1", the call and its arguments go to
    // surgeon$dispatch and the body below is skipped; every method here repeats this with its own
    // id.
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "1")) {
      surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, savedInstanceState))
      return
    }

    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_login_remind)
    // The cast throws if the extra is missing or is not a BenefitsFloatBean, so the launcher must
    // always supply it.
    benefitsBean = intent.getSerializableExtra("BENEFIT_FLOAT") as BenefitsFloatBean
    setUTPageName("Page_MVHomePage")
    setUTPageEnable(true)
    startExpoTrack(this)
    // The !! makes a view id missing from the layout fail here; these lookups must finish before
    // bindData, which uses imgContainer.
    imgContainer = findViewById(R.id.benefit_moimageview)!!
    root = findViewById(R.id.benefit_root)!!
    closeBtn = findViewById(R.id.benefit_close)!!
    scrollView = findViewById(R.id.benefit_scroll)!!
    closeBtn.setOnClickListener(clickClose)
    // The root gets the same listener as the close button, so a tap on the root area is handled
    // like a close.
    root.setOnClickListener(clickClose)
    bindData()
    // Gives the close button a translucent black background with 9dp rounded corners.
    ShapeBuilder.create().solidColor(ResourceUtils.getColor(R.color.transparent_black_022))
        .cornerRadius(DensityUtil.dpToPx(9F)).into(closeBtn)
    val constraintLayoutParams = scrollView.layoutParams as ConstraintLayout.LayoutParams
    // For a screen 2000px high the scroll view's maximum height becomes 1600px.
    constraintLayoutParams.matchConstraintMaxHeight = (DensityUtil.getScreenHeight() * 0.8).toInt()
    // The params are assigned back so the view picks up the changed maximum height.
    scrollView.layoutParams = constraintLayoutParams
    itemPopupUt(root, null)
  }

  private fun bindData() {
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "2")) {
      surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
      return
    }

    // With no picture, no rounding or loading happens, but the click listener below is still
    // attached.
    if (benefitsBean.picture != null) {
      val roundingParamsBuilder =
          RoundingParams()
      // The first two radii are 15dp and the last two are 0.
      roundingParamsBuilder.setCornersRadii(
          DensityUtil.dpToPx(15F).toFloat(), DensityUtil.dpToPx(15F).toFloat(),
          DensityUtil.dpToPx(0F).toFloat(), DensityUtil.dpToPx(0F).toFloat()
      )
      imgContainer.setRadiusClipModel(true)
      imgContainer.setRoundingParams(roundingParamsBuilder)
      val screenWidthWithoutStatusBar: Int =
          DensityUtil.getScreenWidth()
      // The full screen width is the target width, which is why a configuration change reloads the
      // image.
      MoImageFitHelper.loadFitHeightView(
          imgContainer, screenWidthWithoutStatusBar, benefitsBean.picture
      )
    }
    imgContainer.setOnClickListener(LoginRemindClickListener(this, 1))
  }

  private fun confirmUT(clickConfirmBtn: Boolean) {
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "3")) {
      surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, clickConfirmBtn))
      return
    }

    // If isPopupVailid is false, the click flag goes to PreferenceHelper under the
    // "VipFloatingLayerClick" keys; otherwise the base class's confirmBtnUt records it.
    if (!isPopupVailid) {
      PreferenceHelper.putPreference(
          UtTracker.instance, "VipFloatingLayerClick", "vipfloatinglayer.ditem", clickConfirmBtn
      )
    } else {
      confirmBtnUt(null, clickConfirmBtn)
    }
  }

  /**
   * Property initialisers run while the activity is constructed, before onCreate, so this is
   * already set when onCreate attaches it even though it is declared lower down.
   */
  private val clickClose: View.OnClickListener = LoginRemindClickListener(this, 0)

  override fun onConfigurationChanged(newConfig: Configuration) {
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "6")) {
      surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, newConfig))
      return
    }

    super.onConfigurationChanged(newConfig)
    // Rebinding reloads the image against the new screen width.
    bindData()
  }

  /**
   * An overload, not an override of finish(): true ends with the slide-out-to-bottom animation,
   * false with none. overridePendingTransition comes after super.finish() so it applies to this
   * exit.
   */
  fun finish(isCloseBtnUt: Boolean) {
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(
            surgeonFlag,
            "5"
        )
    ) {
      surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, isCloseBtnUt))
      return
    }

    super.finish()
    if (isCloseBtnUt) {
      overridePendingTransition(0, R.anim.slide_out_to_bottom_tpp)
    } else {
      overridePendingTransition(0, 0)
    }
  }

  override fun onDestroy() {
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "4")) {
      surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
      return
    }

    super.onDestroy()
    FeatureToggle.disable()
    // Tells LoginRemindFloatHelper that this popup has gone, for every way the activity ends.
    LoginRemindFloatHelper.getInstance().popupNotify(true)
  }

  override fun onDismiss() {
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "7")) {
      surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this))
      return
    }

    // When a PopupWindow is dismissed, the activity finishes with no exit animation.
    finish(false)
  }
  public companion object {
    private var `$surgeonFlag`: com.alibaba.surgeon.bridge.ISurgeon? = null

    // Called by the click listeners on the benefit image and the close areas
    @JvmStatic
    public fun onCloseClicked(activity: LoginRemindFloatActivity, v: View) {
      var surgeonFlag = `$surgeonFlag`
      if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "9")) {
        surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(activity, v))
        return
      }

      // Records the close click, then finishes with the slide-out animation.
      activity.closeBtnUt(null)
      activity.finish(true)
    }

    @JvmStatic
    public fun onBenefitClicked(activity: LoginRemindFloatActivity, v: View) {
      val surgeonFlag = `$surgeonFlag`
      if (com.alibaba.surgeon.instrument.InstrumentAPI.support(
              surgeonFlag,
              "8"
          )
      ) {
        surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(activity, v))
        return
      }

      // Opens the bean's jumpUrl and records a confirm click with true; this method does not
      // finish the activity.
      MovieNavigator.canOpenUrl(activity, activity.benefitsBean.jumpUrl)
      activity.confirmUT(true)
    }
  }
}
