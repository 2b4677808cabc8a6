/*
 * Wraps one of several unrelated payloads in a Runnable so each can be run as a task. The
 * constructor chosen by payload type fixes a type code, and run() switches on that code to call
 * the matching method with the payload cast back to its type. Both fields are final, so a task's
 * action and target are set once at construction. Codes 0 to 11 each have a case; 12, set only by
 * the RealWebSocket constructor, falls to the default branch.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.video.utils.MVAudioManager;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.interceptor.RealTimeLogMessageManager;
import com.taobao.tao.log.interceptor.RealTimeLogMtopUploader;
import com.taobao.tao.log.logger.CustomEventLogger;
import com.taobao.tao.log.logger.ILogger;
import com.taobao.tao.log.task.StartUpRequestTask;
import com.taobao.tao.log.upload.LogFileUploadManager;
import com.galvemex.android.h5container.api.TMLocation;

import io.flutter.plugin.platform.PlatformViewsController;

import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;

public final class TypedTaskRunnable implements Runnable {
   // Selects which action run() performs on the payload
   public final int taskType;
   /**
    * Held as Object; the cast in run() depends on the code and payload type being paired by the
    * same constructor, otherwise it would throw ClassCastException.
    */
   public final Object taskPayload;

   /**
    * Codes do not follow declaration order; here a WVCallBackContext gets 9 and is later passed to
    * TMLocation.c.
    */
   public TypedTaskRunnable(WVCallBackContext payload) {
      this.taskType = 9;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(VerticalWheelContain payload) {
      this.taskType = 0;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(MVAudioManager payload) {
      this.taskType = 1;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(TLogInitializer payload) {
      this.taskType = 2;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(RealTimeLogMtopUploader payload) {
      this.taskType = 4;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(CustomEventLogger payload) {
      this.taskType = 5;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(ILogger payload) {
      this.taskType = 6;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(LogFileUploadManager payload) {
      this.taskType = 8;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(PlatformViewsController payload) {
      this.taskType = 10;
      this.taskPayload = payload;
   }

   /**
    * A boxed Long gets code 7 and is handed to StartUpRequestTask.a.
    */
   public TypedTaskRunnable(Long payload) {
      this.taskType = 7;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(RealConnectionPool payload) {
      this.taskType = 11;
      this.taskPayload = payload;
   }

   public TypedTaskRunnable(RealWebSocket payload) {
      this.taskType = 12;
      this.taskPayload = payload;
   }

   /**
    * Raw bytes get code 3 and go to RealTimeLogMessageManager.a, a type the payload itself does
    * not belong to.
    */
   public TypedTaskRunnable(byte[] payload) {
      this.taskType = 3;
      this.taskPayload = payload;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (this.taskType) {
         case 0:
            VerticalWheelContain.restartAfterAnimation((VerticalWheelContain)this.taskPayload);
            break;
         case 1:
            MVAudioManager.checkVolumeChange((MVAudioManager)this.taskPayload);
            break;
         case 2:
            TLogInitializer.a((TLogInitializer)this.taskPayload);
            break;
         case 3:
            RealTimeLogMessageManager.a((byte[])this.taskPayload);
            break;
         case 4:
            RealTimeLogMtopUploader.a((RealTimeLogMtopUploader)this.taskPayload);
            break;
         case 5:
            CustomEventLogger.a((CustomEventLogger)this.taskPayload);
            break;
         // The only case that calls an instance method on the payload rather than a static helper.
         case 6:
            ((ILogger)this.taskPayload).log();
            break;
         case 7:
            StartUpRequestTask.a((Long)this.taskPayload);
            break;
         case 8:
            LogFileUploadManager.a((LogFileUploadManager)this.taskPayload);
            break;
         case 9:
            TMLocation.c((WVCallBackContext)this.taskPayload);
            break;
         case 10:
            PlatformViewsController.a((PlatformViewsController)this.taskPayload);
            break;
         case 11:
            RealConnectionPool.a((RealConnectionPool)this.taskPayload);
            break;
         // Reached by code 12, the RealWebSocket payload.
         default:
            RealWebSocket.a((RealWebSocket)this.taskPayload);
            break;
      }
   }
}
