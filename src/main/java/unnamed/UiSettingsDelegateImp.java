/*
 * Holds map UI switches and positions and forwards changes to a MapUiDelegate. The zoom, compass,
 * zoom-control and tilt setters store the flag and post a message code (0 zoom, 1 compass, 2 zoom
 * controls, 3 tilt) to UiSettingsHandler. The handler later reads the field and applies it to the
 * delegate on its own thread. Logo and scale positions go to the delegate directly, while scroll
 * and rotate are only stored.
 */
package unnamed;

import android.os.Handler;
import android.os.RemoteException;

/**
 * UI设置工具类。
 *
 */
public class UiSettingsDelegateImp implements UiSettings {

  /**
   * Created without a Looper, so it handles messages on the looper of the thread that constructs
   * this object, and that thread must have one.
   */
  private final Handler handler = new UiSettingsHandler(this);

  /**
   * Package-private so that UiSettingsHandler can read the current values when it handles a
   * message.
   */
  boolean zoomEnabled = true;
  boolean zoomControlsEnabled = true;
  boolean compassEnabled = false;
  private boolean scrollEnabled = true;
  private boolean rotateEnabled = true;
  private int logoPosition = 0;
  private int scaleControlsPosition = 0;
  boolean tiltEnabled = false;

  MapUiDelegate delegate = null;

  public UiSettingsDelegateImp(MapUiDelegate delegate) {
   this.delegate = delegate;
  }

  @Override
  public void setCompassEnabled(boolean enabled) throws RemoteException {
    this.compassEnabled = enabled;
    // The handler reads compassEnabled only when the message runs, so quick successive calls all
    // apply the latest value.
    handler.obtainMessage(1).sendToTarget();
  }

  @Override
  public void setZoomEnabled(boolean enabled) throws RemoteException {
    this.zoomEnabled = enabled;
    handler.obtainMessage(0).sendToTarget();
  }

  @Override
  public void setZoomControlsEnabled(boolean enabled) throws RemoteException {
    this.zoomControlsEnabled = enabled;
    handler.obtainMessage(2).sendToTarget();
  }

  @Override
  public void setTiltEnabled(boolean enabled) throws RemoteException {
    this.tiltEnabled = enabled;
    handler.obtainMessage(3).sendToTarget();
  }

  @Override
  public void setScrollEnabled(boolean enabled) throws RemoteException {
    this.scrollEnabled = enabled;
  }

  @Override
  public void setRotateEnabled(boolean enabled) throws RemoteException {
    this.rotateEnabled = enabled;
  }

  @Override
  public void setAllGesturesEnabled(boolean enabled) throws RemoteException {
    // Covers only rotate and scroll; zoom and tilt keep their current settings.
    setRotateEnabled(enabled);
    setScrollEnabled(enabled);
  }

  @Override
  public void setLogoPosition(int position) throws RemoteException {
    this.logoPosition = position;
    // Needs a non-null delegate. Unlike the flags, the position is applied at once on the caller's
    // thread.
    this.delegate.setLogoPosition(position);
  }

  @Override
  public void setScaleControlsPosition(int position) throws RemoteException {
    this.scaleControlsPosition = position;
    this.delegate.setScaleControlsPosition(position);
  }

  @Override
  public boolean isCompassEnabled() throws RemoteException {
    return this.compassEnabled;
  }

  @Override
  public boolean isZoomEnabled() throws RemoteException {
    return this.zoomEnabled;
  }

  @Override
  public boolean isZoomControlsEnabled() throws RemoteException {
    return this.zoomControlsEnabled;
  }

  @Override
  public boolean isTiltEnabled() throws RemoteException {
    return this.tiltEnabled;
  }

  @Override
  public boolean isScrollEnabled() throws RemoteException {
    return this.scrollEnabled;
  }

  @Override
  public boolean isRotateEnabled() throws RemoteException {
    return this.rotateEnabled;
  }

  @Override
  public int getLogoPosition() throws RemoteException {
    return this.logoPosition;
  }

  @Override
  public int getScaleControlsPosition() throws RemoteException {
    return this.scaleControlsPosition;
  }
}
