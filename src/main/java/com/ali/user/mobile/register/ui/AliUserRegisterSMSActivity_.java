/*
 * Extends AliUserRegisterSMSActivity to bind its view fields whenever a content view is set, to
 * run SMS sending and verification on a background executor, and to post the matching result
 * methods back through a handler. During onCreate, init_ runs first and then the parent's
 * onCreate, whose setContentView call reaches afterSetContentView_. Each threaded override wraps
 * the parent method in a Runnable, so the caller returns before that work runs. IntentBuilder_
 * builds and fires an explicit intent for this class.
 */
package com.ali.user.mobile.register.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUCheckCodeHorizontalView;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.SendResultCallback;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegStatusRes;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class AliUserRegisterSMSActivity_
  extends AliUserRegisterSMSActivity
{
  /**
   * A Handler made with no arguments binds to the looper of the thread that builds the activity,
   * so every posted after* runnable runs on that thread and not on the executor's thread.
   */
  private Handler handler_ = new Handler();
  
  /**
   * Looks up the four view fields by id in the layout just set; findViewById returns null for an
   * id that layout lacks, so a different layout leaves these fields null.
   */
  private void afterSetContentView_()
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    mRegisterTitle = ((AUTitleBar)findViewById(R.id.smssend_title));
    mNextStep = ((Button)findViewById(R.id.nextStep));
    mCheckCodeView = ((AUCheckCodeHorizontalView)findViewById(R.id.checkCodeSend));
    mSmsMobileTip = ((TextView)findViewById(R.id.smsForMobile));
    // Runs after the view fields are bound, so initBackTitle can use them; the parent runs
    // afterViews after its own binding.
    initBackTitle();
  }
  
  /**
   * Gets the saved-state bundle before the parent's onCreate but does not read it.
   */
  private void init_(Bundle bundle)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
  }
  
  /**
   * Static entry point that returns a builder; nothing starts until start or startForResult is
   * called.
   */
  public static IntentBuilder_ intent(Context context)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    return new IntentBuilder_(context);
  }
  
  /**
   * Returns at once; the parent's afterSendSms runs later, so callers cannot rely on its effects
   * when this call returns.
   */
  @Override
  public void afterSendSms(final SmsGwRes res, final SendResultCallback callback)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // The qualified super call reaches the parent's code; an unqualified call would hit this
        // override again and keep re-posting.
        AliUserRegisterSMSActivity_.super.afterSendSms(res, callback);
      }
    });
  }
  
  /**
   * Overload for RegStatusRes; the compile-time type of the argument picks between this and the
   * SmsGwRes version.
   */
  @Override
  public void afterVerifySms(final RegStatusRes res)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        AliUserRegisterSMSActivity_.super.afterVerifySms(res);
      }
    });
  }
  
  /**
   * Overload for SmsGwRes, handled the same way as the RegStatusRes version.
   */
  @Override
  public void afterVerifySms(final SmsGwRes res)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        AliUserRegisterSMSActivity_.super.afterVerifySms(res);
      }
    });
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    init_(bundle);
    // The parent's onCreate sets the content view, which binds the view fields here, and runs
    // afterViews once.
    super.onCreate(bundle);
  }
  
  /**
   * Each overload calls super first so the views exist before binding; this holds whichever
   * overload the parent uses.
   */
  @Override
  public void setContentView(int layoutResId)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    super.setContentView(layoutResId);
    afterSetContentView_();
  }
  
  @Override
  public void setContentView(View view)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    super.setContentView(view);
    afterSetContentView_();
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    super.setContentView(view, params);
    afterSetContentView_();
  }
  
  /**
   * BackgroundExecutor.execute queues the parent's work on another thread, so this method returns
   * before the SMS request is made.
   */
  @Override
  public void sendSmsInBackground(final String mobile, final String type, final SendResultCallback callback)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    BackgroundExecutor.execute(new Runnable()
    {
      @Override
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // The final parameters are captured by the Runnable and passed on unchanged.
        AliUserRegisterSMSActivity_.super.sendSmsInBackground(mobile, type, callback);
      }
    });
  }
  
  /**
   * Single-code overload; like the two-argument version, it returns before verification starts.
   */
  @Override
  public void verifySms(final String code)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    BackgroundExecutor.execute(new Runnable()
    {
      @Override
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        AliUserRegisterSMSActivity_.super.verifySms(code);
      }
    });
  }
  
  /**
   * Two-argument overload taking the mobile number and code, sent to the parent's matching method.
   */
  @Override
  public void verifySms(final String mobile, final String ackCode)
  {
    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    BackgroundExecutor.execute(new Runnable()
    {
      @Override
      public void run()
      {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        AliUserRegisterSMSActivity_.super.verifySms(mobile, ackCode);
      }
    });
  }
  
  /**
   * Holds the starting context and one Intent that get, flags and the start methods share, so
   * changes made through flags show in every later call.
   */
  public static class IntentBuilder_
  {
    private Context context_;
    private final Intent intent_;
    
    public IntentBuilder_(Context context)
    {
      context_ = context;
      intent_ = new Intent(context_, AliUserRegisterSMSActivity_.class);
    }
    
    public Intent get()
    {
      H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
      return intent_;
    }
    
    /**
     * Intent.setFlags replaces any flags already set rather than adding to them; returning this
     * allows chained calls.
     */
    public IntentBuilder_ flags(int flags)
    {
      H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
      intent_.setFlags(flags);
      return this;
    }
    
    /**
     * Starting from a context that is not an Activity usually needs FLAG_ACTIVITY_NEW_TASK, which
     * callers can set through flags.
     */
    public void start()
    {
      H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
      context_.startActivity(intent_);
    }
    
    public void startForResult(int requestCode)
    {
      H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
      // Only an Activity can start for a result; any other context falls back to a plain start,
      // the requestCode is dropped, and no result comes back.
      if ((context_ instanceof Activity))
      {
        ((Activity)context_).startActivityForResult(intent_, requestCode);
        return;
      }
      context_.startActivity(intent_);
    }
  }
}
