/*
 * Adds threading and view wiring on top of the register activity and overrides no screen logic.
 * onCreate runs init_, then super.onCreate, then setContentView with the register layout. Every
 * setContentView overload then binds the layout's views into inherited fields and calls init(). UI
 * callbacks are posted through a Handler onto the UI thread. Network-style work (pre-SMS,
 * check-code image and URL, country code) runs on BackgroundExecutor, then delegates to the
 * parent. IntentBuilder_ builds and launches intents that target this subclass.
 */
package com.ali.user.mobile.register.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUAbsTableView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUCheckboxWithLinkText;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegMixRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegPreVerifyRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class AliUserRegisterActivity_
  extends AliUserRegisterActivity
{
  /**
   * The no-argument Handler binds to the Looper of the thread that constructs the activity.
   * Android constructs activities on the main thread, so runnables posted here run on the UI
   * thread.
   */
  private Handler handler_ = new Handler();

  /**
   * Assigns every view field before calling init(), so init() can use them. If the current layout
   * lacks one of these ids, findViewById returns null and that field becomes null.
   */
  private void afterSetContentView_()
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    this.mCheckCode = ((AUCheckCodeGetter)findViewById(R.id.registerCheckCodeGetter));
    this.mBindConfirm = ((Button)findViewById(R.id.bindConfirm));
    this.mRegisterTitle = ((AUTitleBar)findViewById(R.id.register_title));
    this.mCheckBox = ((AUCheckboxWithLinkText)findViewById(R.id.register_CheckboxWithLinkText));
    this.mRegisterView = findViewById(R.id.aliuser_register);
    this.mInputBox = ((AUInputBox)findViewById(R.id.phoneInputBox));
    this.mChoiceRegion = ((AUAbsTableView)findViewById(R.id.choiceRegionTableView));
    this.mTaobaoProtocol = ((TextView)findViewById(R.id.taobao_protocol));
    init();
  }

  /**
   * Runs before super.onCreate, so nothing here can rely on the parent's onCreate state; it adds
   * no setup of its own.
   */
  private void init_(Bundle bundle)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
  }

  /**
   * Entry point for callers that want a chained builder instead of constructing the Intent by
   * hand.
   */
  public static AliUserRegisterActivity_.IntentBuilder_ intent(Context context)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    return new AliUserRegisterActivity_.IntentBuilder_(context);
  }

  /**
   * Returns at once and runs the parent's handler later on the UI thread, so background callers
   * can hand results over without touching views themselves.
   */
  public void afterCountryCode(final RegMixRes codeRes)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
        // The qualified super call reaches the parent's method rather than this override; calling
        // afterCountryCode here would post again on every run and never stop.
        AliUserRegisterActivity_.super.afterCountryCode(codeRes);
      }
    });
  }

  public void afterDoPreSms(final RegPreVerifyRes tRes)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
        AliUserRegisterActivity_.super.afterDoPreSms(tRes);
      }
    });
  }

  public void afterSetImage(final Drawable drawable)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
        AliUserRegisterActivity_.super.afterSetImage(drawable);
      }
    });
  }

  public void changeButtonStatus(final boolean hasCheckcode)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
        AliUserRegisterActivity_.super.changeButtonStatus(hasCheckcode);
      }
    });
  }

  /**
   * Queues the parent's doPreSms on BackgroundExecutor and returns at once, keeping that work off
   * the UI thread.
   */
  public void doPreSms()
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    BackgroundExecutor.execute(new Runnable()
    {
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
        AliUserRegisterActivity_.super.doPreSms();
      }
    });
  }

  public void getCheckCodeImage(final String url)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    BackgroundExecutor.execute(new Runnable()
    {
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
        AliUserRegisterActivity_.super.getCheckCodeImage(url);
      }
    });
  }

  /**
   * The name differs from what it runs: it queues the parent's getCheckCodeUrl(). A direct
   * getCheckCodeUrl() call on this instance is not overridden in this class and runs on the
   * caller's thread.
   */
  public void getCheckCodeUrlThread()
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    BackgroundExecutor.execute(new Runnable()
    {
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
        AliUserRegisterActivity_.super.getCheckCodeUrl();
      }
    });
  }

  public void getCountryCode()
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    BackgroundExecutor.execute(new Runnable()
    {
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
        AliUserRegisterActivity_.super.getCountryCode();
      }
    });
  }

  /**
   * Because setContentView is overridden below, the final step also binds the views and runs
   * init(). So init() runs after super.onCreate has finished.
   */
  public void onCreate(Bundle bundle)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    init_(bundle);
    super.onCreate(bundle);
    setContentView(R.layout.ali_user_register);
  }

  /**
   * Each overload binds views only after the parent has installed the content. Calling any
   * overload again rebinds the fields and runs init() a second time.
   */
  public void setContentView(int layoutResId)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    super.setContentView(layoutResId);
    afterSetContentView_();
  }

  public void setContentView(View view)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    super.setContentView(view);
    afterSetContentView_();
  }

  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    super.setContentView(view, params);
    afterSetContentView_();
  }

  public void stopAnimation()
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
        AliUserRegisterActivity_.super.stopAnimation();
      }
    });
  }

  /**
   * Targets the subclass rather than the base activity, so a launched screen gets the view binding
   * and threading above.
   */
  public static class IntentBuilder_
  {
    private Context context_;
    private final Intent intent_;

    public IntentBuilder_(Context context)
    {
      this.context_ = context;
      this.intent_ = new Intent(this.context_, AliUserRegisterActivity_.class);
    }

    public Intent get()
    {
      H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
      return this.intent_;
    }

    /**
     * setFlags replaces any flags already on the intent rather than adding to them, and returns
     * this for chaining.
     */
    public AliUserRegisterActivity_.IntentBuilder_ flags(int flags)
    {
      H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
      this.intent_.setFlags(flags);
      return this;
    }

    public void start()
    {
      H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
      this.context_.startActivity(this.intent_);
    }

    /**
     * The request code is only honoured when the context is an Activity.
     */
    public void startForResult(int requestCode)
    {
      H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced() ? 1 : 0);
      if ((this.context_ instanceof Activity))
      {
        ((Activity)this.context_).startActivityForResult(this.intent_, requestCode);
        return;
      }
      // On a non-Activity context the request code is dropped and no result comes back. Android
      // expects FLAG_ACTIVITY_NEW_TASK from such a context, which flags() can set beforehand.
      this.context_.startActivity(this.intent_);
    }
  }
}
