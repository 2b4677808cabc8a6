/*
 * Downloads the notification image off the calling thread, then builds and posts the notification
 * through AgooNotifier. Image failures still produce a notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taobao.movie.android.common.agoo.AgooMessage;
import com.taobao.movie.android.common.agoo.MessageBody;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

final class NotificationImageTask implements Runnable {
  final MessageBody body;
  final Context context;
  final AgooMessage message;
  final NotificationManager notificationManager;

  NotificationImageTask(MessageBody body, Context context, AgooMessage message, NotificationManager notificationManager) {
    this.body = body;
    this.context = context;
    this.message = message;
    this.notificationManager = notificationManager;
  }

  /**
   * Runs on the thread started by AgooNotifier.showNotification, so this network I/O stays off the
   * main thread.
   */
  @Override public void run() {
    HttpURLConnection connection = null;
    Bitmap bitmap;
    try {
      connection = (HttpURLConnection) new URL(body.getImg()).openConnection();
      connection.setDoInput(true);
      connection.connect();
      InputStream input = connection.getInputStream();
      // decodeStream returns null for data it cannot decode, and buildNotification then uses the
      // default icon, just as it does after an exception.
      bitmap = BitmapFactory.decodeStream(input);
    } catch (Exception e) {
      LogUtils.logException(AgooNotifier.TAG, e);
      // 图片加载失败时仍然使用默认图标通知
      bitmap = null;
    } finally {
      if (connection != null) {
        // The connection is released on both success and failure before the notification is built.
        connection.disconnect();
      }
    }
    Notification notification = AgooNotifier.buildNotification(context, message, body, bitmap);
    // A random id posts the notification as a new entry rather than replacing an earlier one.
    notificationManager.notify(new Random().nextInt(), notification);
    LogUtils.logInfo(AgooNotifier.TAG, "notified");
  }
}
