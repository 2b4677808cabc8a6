/*
 * Handles Google Cloud Messaging intents on the IntentService worker thread: registration
 * commands, registration results, incoming messages and retry alarms. runIntentInService acquires
 * a shared static wake lock and starts the service, and onHandleIntent releases it after handling
 * each intent; both take the same guard lock. Registration results update GCMRegistrar state. A
 * SERVICE_NOT_AVAILABLE error schedules a randomized retry alarm, and its backoff doubles until it
 * passes one hour. Payload messages go to IntentUtil on the "gcm" channel.
 */
package com.taobao.gcm;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.android.agoo.client.BaseRegistrar;
import org.android.agoo.intent.IntentUtil;

public class GCMIntentService extends IntentService
{
  /**
   * Cap for doubling the stored backoff: 3600 seconds, or 3,600,000 ms.
   */
  private static final int maxBackoffMs = (int)TimeUnit.SECONDS.toMillis(3600L);
  /**
   * Feeds both retryToken and the retry jitter. retryToken is generated once per class load, so a
   * retry alarm scheduled by an earlier process carries a different token and is rejected.
   */
  private static final Random random = new SecureRandom();
  // Only retry broadcasts carrying this token are accepted
  private static final String retryToken = Long.toBinaryString(random.nextLong());
  /**
   * Created lazily on first use, shared by all calls, and only touched while wakeLockGuard is
   * held.
   */
  private static PowerManager.WakeLock wakeLock = null;
  private static final ReentrantLock wakeLockGuard = new ReentrantLock();

  public GCMIntentService()
  {
    super("GCMIntentService");
  }

  private String getSenderId(Context context)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // Mode 4 is MODE_MULTI_PROCESS. Returns null when no sender id was saved under "gcm_send_key".
    return context.getSharedPreferences("pref_gcm", 4).getString("gcm_send_key", null);
  }

  /**
   * Each acquire here is paired with the release in onHandleIntent's finally block, so the CPU
   * stays awake until the redirected intent has been handled.
   */
  public static void runIntentInService(Context context, Intent intent, String className)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    boolean acquired = false;
    try
    {
      wakeLockGuard.lock();
      if (wakeLock == null)
      {
        PowerManager powerManager = (PowerManager)context.getSystemService("power");
        // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen may be off.
        wakeLock = powerManager.newWakeLock(1, "GCM_LIB");
      }
      Log.v("GCMIntentService", "Acquiring wakelock");
      wakeLock.acquire();
      acquired = true;
      intent.setClassName(context, className);
      context.startService(intent);
    }
    catch (Throwable e)
    {
      Log.d("GCMIntentService", "gcm runIntentInService error=" + e);
      // If startService failed after the lock was taken, no intent will arrive to release it, so
      // it is released here.
      if (acquired)
        wakeLock.release();
    }
    finally
    {
      try
      {
        wakeLockGuard.unlock();
      }
      catch (Throwable e)
      {
      }
    }
  }

  /**
   * Empty hook, as are onError and onUnregistered; a subclass may override them to act on these
   * events.
   */
  protected void onDeletedMessages(Context context, int total)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
  }

  protected void onError(Context context, String errorId)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
  }

  protected void onMessage(Context context, Intent intent)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if ((context != null) && (intent != null))
    {
      try
      {
        IntentUtil.sendOtherMessage(context, intent, "gcm");
      }
      catch (Throwable e)
      {
        Log.e("GCMIntentService", "GCMIntentService onMessage", e);
      }
    }
  }

  /**
   * Always true, so a SERVICE_NOT_AVAILABLE error is always retried with backoff.
   */
  protected boolean onRecoverableError(Context context, String errorId)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    return true;
  }

  protected void onRegistered(Context context, String registrationId)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    try
    {
      // The registration id is passed on only when both GCMRegistrar and BaseRegistrar report the
      // device as registered.
      if ((GCMRegistrar.isRegistered(context)) && (BaseRegistrar.isRegistered(context)))
        IntentUtil.sendOtherChannel(context, registrationId, "2");
    }
    catch (Throwable e)
    {
      Log.d("GCMIntentService", "gcm mtop resgter error=" + e);
    }
  }

  protected void onUnregistered(Context context, String registrationId)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
  }

  /**
   * The agoo command action is checked first and may trigger registration. REGISTRATION results go
   * to handleRegistration, RECEIVE delivers a payload or a deleted-messages notice, and RETRY
   * re-runs the pending operation. Errors are logged and swallowed.
   */
  @Override
  public final void onHandleIntent(Intent intent)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    try
    {
      Context context = getApplicationContext();
      String action = intent.getAction();
      if (TextUtils.equals(action, IntentUtil.getAgooCommand(context)))
      {
        // Registration only starts when a non-empty sender id has been saved in preferences.
        if (intent.getStringExtra("command").equals("registration"))
        {
          String senderId = getSenderId(context);
          Log.d("GCMIntentService", "gcm registered senderId=" + senderId);
          if (!TextUtils.isEmpty(senderId))
            GCMRegistrar.register(context, new String[] { senderId });
        }
      }
      else if (action.equals("com.google.android.c2dm.intent.REGISTRATION"))
      {
        GCMRegistrar.onRegistrationIntent(context);
        handleRegistration(context, intent);
      }
      else if (action.equals("com.google.android.c2dm.intent.RECEIVE"))
      {
        String messageType = intent.getStringExtra("message_type");
        // A message_type extra marks a special notice rather than a payload; only
        // "deleted_messages" is acted on, with its count parsed from "total_deleted".
        if (messageType != null)
        {
          if (messageType.equals("deleted_messages"))
          {
            String totalDeleted = intent.getStringExtra("total_deleted");
            if (totalDeleted != null)
            {
              try
              {
                int total = Integer.parseInt(totalDeleted);
                Log.v("GCMIntentService", "Received deleted messages notification: " + total);
                onDeletedMessages(context, total);
              }
              catch (NumberFormatException e)
              {
                Log.d("GCMIntentService", "GCM returned invalid number of deleted messages: " + totalDeleted);
              }
            }
          }
          else
          {
            Log.d("GCMIntentService", "Received unknown special message: " + messageType);
          }
        }
        else
        {
          onMessage(context, intent);
        }
      }
      else if (action.equals("com.google.android.gcm.intent.RETRY"))
      {
        String token = intent.getStringExtra("token");
        // Only alarms scheduled by handleRegistration in this process carry this retryToken.
        if (retryToken.equals(token))
        {
          // Retry whichever operation is pending: unregistering when registered, else registering
          if (GCMRegistrar.isRegistered(context))
            GCMRegistrar.unregister(context);
          else
            GCMRegistrar.register(context, new String[] { getSenderId(context) });
        }
        else
        {
          Log.d("GCMIntentService", "Received invalid token: " + token);
        }
      }
    }
    catch (Throwable e)
    {
      Log.d("GCMIntentService", "gcm onHandleIntent error=" + e);
    }
    finally
    {
      // Releases the lock taken in runIntentInService; this also runs after an error, so the CPU
      // is not kept awake.
      try
      {
        wakeLockGuard.lock();
        if (wakeLock != null)
          wakeLock.release();
      }
      catch (Throwable e)
      {
      }
      try
      {
        wakeLockGuard.unlock();
      }
      catch (Throwable e)
      {
      }
    }
  }

  /**
   * Checks extras in order. A registration_id means success and an "unregistered" extra means the
   * id was removed; both reset the backoff. Otherwise the "error" extra decides between a
   * scheduled retry and onError.
   */
  private void handleRegistration(Context context, Intent intent)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    try
    {
      String registrationId = intent.getStringExtra("registration_id");
      String error = intent.getStringExtra("error");
      String unregistered = intent.getStringExtra("unregistered");
      Log.d("GCMIntentService", "handleRegistration: registrationId = " + registrationId + ", error = " + error + ", unregistered = " + unregistered);
      if (registrationId != null)
      {
        GCMRegistrar.resetBackoff(context);
        GCMRegistrar.setRegistrationId(context, registrationId);
        onRegistered(context, registrationId);
        return;
      }
      if (unregistered != null)
      {
        GCMRegistrar.resetBackoff(context);
        String oldRegistrationId = GCMRegistrar.clearRegistrationId(context);
        onUnregistered(context, oldRegistrationId);
        return;
      }
      Log.d("GCMIntentService", "Registration error: " + error);
      if ("SERVICE_NOT_AVAILABLE".equals(error))
      {
        boolean recoverable = onRecoverableError(context, error);
        if (recoverable)
        {
          // The delay falls in [backoff/2, backoff*1.5). With a backoff of 3000 ms, halfBackoff is
          // 1500 and the delay is between 1500 and 4499 ms.
          int backoff = GCMRegistrar.getBackoff(context);
          int halfBackoff = backoff / 2;
          int delay = halfBackoff + random.nextInt(backoff);
          Log.d("GCMIntentService", "Scheduling registration retry, backoff = " + delay + " (" + backoff + ")");
          Intent retryIntent = new Intent("com.google.android.gcm.intent.RETRY");
          retryIntent.putExtra("token", retryToken);
          // Alarm type 3 is ELAPSED_REALTIME_WAKEUP, so the RETRY broadcast fires after the delay
          // even if the device sleeps. It carries retryToken for the check in onHandleIntent.
          PendingIntent retryPendingIntent = PendingIntent.getBroadcast(context, 0, retryIntent, 0);
          ((AlarmManager)context.getSystemService("alarm")).set(3, SystemClock.elapsedRealtime() + delay, retryPendingIntent);
          // Starting at 3000, doubling reaches 3,072,000, which is still under the cap, so
          // 6,144,000 is stored. From then on the value stays unchanged.
          if (backoff < maxBackoffMs)
            GCMRegistrar.setBackoff(context, backoff * 2);
          return;
        }
        Log.d("GCMIntentService", "Not retrying failed operation");
        return;
      }
      // Any other error, including a missing error extra, goes to onError without a retry.
      onError(context, error);
      return;
    }
    catch (Throwable e)
    {
      Log.d("GCMIntentService", "gcm handleRegistration error=" + e);
    }
  }
}
