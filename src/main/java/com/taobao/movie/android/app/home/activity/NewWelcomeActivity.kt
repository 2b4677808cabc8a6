/*
 * Shows a welcome-gift popup from the NewWelcomeVO passed under the "WELCOME_NEW" extra. The popup
 * is either a Lottie animation or a static image, and both load from the same imageUrl. onCreate
 * picks the variant from the model's cycle and index, wires the views and records an exposure. A
 * click on the content opens detailUrl with an spm parameter added and then finishes. A close
 * click goes through the companion's onCloseClicked, and onDestroy calls popupNotify(true) on
 * NewWelcomeHelper.
 */
package com.taobao.movie.android.app.home.activity

import android.os.Bundle
import android.view.View
import com.taobao.movie.android.app.home.model.NewWelcomeVO
import com.taobao.movie.android.app.home.popup.util.NewWelcomeHelper
import com.taobao.movie.android.common.minuscampaign.PopupBaseActivity
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.home.R
import unnamed.FeatureToggle
import unnamed.UrlHelper
import unnamed.UtTracker

class NewWelcomeActivity : PopupBaseActivity(), View.OnClickListener {
  /**
   * The cycle value that marks a new user; it also picks the "Newgift…" rather than "Losegift…"
   * tracking names.
   */
  private val USER_TYPE_NEW: String = "newUser"
  private lateinit var rootView: View
  private lateinit var newLottie: SafeLottieAnimationView
  private lateinit var imgLottie: SimpleDraweeView
  private lateinit var newWelcomeModel: NewWelcomeVO
  private lateinit var imgClick: View
  /**
   * Overwritten in onCreate before any listener is attached, so clicks never see this default.
   */
  private var isNewUser: Boolean = true
  private lateinit var imgContainer: View
  private lateinit var lottieContainer: View

  public override fun onCreate(savedInstanceState: Bundle?) {
    // When InstrumentAPI.support accepts the flag for this id, surgeon$dispatch runs in place of
    // the body; every method here does the same with its own id.
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "1")) {
      surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, savedInstanceState))
      return
    }

    super.onCreate(savedInstanceState)
    setContentView(R.layout.new_welcome_activity)
    // The cast throws if the extra is missing or is not a NewWelcomeVO.
    newWelcomeModel = intent.getSerializableExtra("WELCOME_NEW") as NewWelcomeVO
    setUTPageName("Page_MVHomePage")
    setUTPageEnable(true)
    startExpoTrack(this)
    rootView = findViewById(R.id.new_welcome_root)!!
    newLottie = findViewById(R.id.new_lottie)!!
    imgLottie = findViewById(R.id.new_img)!!
    imgContainer = findViewById(R.id.img_container)!!
    lottieContainer = findViewById(R.id.lottie_container)!!
    imgClick = findViewById(R.id.img_click_area)!!
    // Kotlin's == compares content and is null-safe, so a null cycle gives false.
    isNewUser = USER_TYPE_NEW == newWelcomeModel.cycle
    // Only a new user at index 0 gets the animation. For example, cycle "newUser" with index 1, or
    // any other cycle, shows imageUrl as a static image instead.
    if (isNewUser && newWelcomeModel.index == 0) {
      lottieContainer.visibility = View.VISIBLE
      imgContainer.visibility = View.GONE
      newLottie.setAnimationFromUrl(newWelcomeModel.imageUrl)
      newLottie.playAnimation()
    } else {
      lottieContainer.visibility = View.GONE
      imgContainer.visibility = View.VISIBLE
      imgLottie.setUrl(newWelcomeModel.imageUrl)
    }
    // Both click targets are wired whichever container is visible.
    newLottie.setOnClickListener(this)
    imgClick.setOnClickListener(this)
    findViewById<View>(R.id.close_btn)!!.setOnClickListener(clickClose)
    findViewById<View>(R.id.close_btn_img)!!.setOnClickListener(clickClose)
    // When isPopupVailid is false, the exposure goes straight to UtTracker with names for the user
    // type; otherwise the base class's itemPopupUt records it.
    if (!isPopupVailid) {
      UtTracker.instance
          .expose(rootView)
          .eventName(if (isNewUser) "NewgiftPopupExpose" else "LosegiftPopupExpose")
          .spm(if (isNewUser) "newgiftpopup.denter" else "losegiftpopup.denter")
          .track()
    } else {
      itemPopupUt(rootView, null)
    }
  }

  override fun onClick(v: View?) {
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "4")) {
      surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, v))
      return
    }

    // The same spm is used for tracking and for the link parameter below.
    val spm = if (isNewUser) "newgiftpopup.denter" else "losegiftpopup.denter"
    if (!isPopupVailid) {
      UtTracker.instance
          .click()
          .eventName(if (isNewUser) "NewgiftPopupClick" else "LosegiftPopupClick")
          .spm(spm)
          .needCount(true)
          .track()
    } else {
      confirmBtnUt(null, true)
    }
    // The spm value is the tracker prefix, a dot and the spm above; for a prefix "a.b" and a new
    // user it becomes "a.b.newgiftpopup.denter".
    val detailUrl = UrlHelper.addParam(
        newWelcomeModel.detailUrl, true, "spm", UtTracker.instance
        .getSpmPrefix() + "." + spm
    )
    MovieNavigator.canOpenUrl(v?.context, detailUrl)
    // Goes through the overridden finish(), so the custom transition is used.
    finish()
  }

  override fun finish() {
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "3")) {
      surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
      return
    }

    super.finish()
    // overridePendingTransition is called after super.finish() so it applies to this exit.
    overridePendingTransition(R.anim.slide_in_from_bottom_tpp, R.anim.alpha_out)
  }

  override fun onDestroy() {
    var surgeonFlag = `$surgeonFlag`
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "2")) {
      surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
      return
    }

    super.onDestroy()
    FeatureToggle.disable()
    // Runs on every exit, whether by close, content click or system teardown.
    NewWelcomeHelper.getInstance().popupNotify(true)
  }
  public companion object {
    private var `$surgeonFlag`: com.alibaba.surgeon.bridge.ISurgeon? = null

    // Called by the click listener on the close buttons
    @JvmStatic
    public fun onCloseClicked(activity: NewWelcomeActivity,
        v: View) {
      var surgeonFlag = `$surgeonFlag`
      if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeonFlag, "5")) {
        surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(activity, v))
        return
      }

      // Tracking follows the same isPopupVailid split as onCreate, with close event names.
      if (!activity.isPopupVailid) {
        UtTracker.instance
            .click()
            .eventName(if (activity.isNewUser) "NewgiftPopupCloseClick" else "LosegiftPopupCloseClick")
            .spm(if (activity.isNewUser) "newgiftpopup.dclose" else "losegiftpopup.dclose")
            .track()
      } else {
        activity.closeBtnUt(null)
      }
      // Finishes through the overridden finish() with the same transition as a content click.
      activity.finish()
    }
  }

  /**
   * Property initialisers run before onCreate, so the listener exists when onCreate attaches it;
   * both close views share this one instance.
   */
  private val clickClose: View.OnClickListener = View.OnClickListener { v -> onCloseClicked(this, v) }
}
