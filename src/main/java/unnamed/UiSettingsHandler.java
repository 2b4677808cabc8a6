/*
 * Applies a stored UI flag from UiSettingsDelegateImp to its delegate, choosing which flag by the
 * message code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 辅助设置控件属性的Handler
 *
 */
class UiSettingsHandler extends Handler {
  final UiSettingsDelegateImp settings;

  UiSettingsHandler(final UiSettingsDelegateImp settings) {
      this.settings = settings;
  }

  @Override
  public void handleMessage(final Message message) {
    // Messages are dropped while the settings have no delegate, and unknown codes do nothing.
    if ((message != null) && (this.settings.delegate != null)) {
      try {
        switch (message.what) {
          case 0:
            this.settings.delegate.setZoomEnabled(this.settings.zoomEnabled);
            break;
          case 1:
            this.settings.delegate.setCompassEnabled(this.settings.compassEnabled);
            break;
          case 2:
            this.settings.delegate.setZoomControlsEnabled(this.settings.zoomControlsEnabled);
            break;
          case 3:
            this.settings.delegate.setTiltEnabled(this.settings.tiltEnabled);
            break;
          default:
            break;
        }

      } catch (Throwable throwable) {
        // Any failure from the delegate is logged here and not rethrown.
        CrashLogger.logException(throwable, "UiSettingsDelegateImp", "handle_handleMessage");
      }

    }
  }
}
