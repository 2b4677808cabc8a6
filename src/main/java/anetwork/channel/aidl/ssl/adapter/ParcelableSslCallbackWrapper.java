/*
 * Serves the Binder SSL callback by forwarding each call to a local ISslCallback, with fixed
 * fallbacks when that callback is null: SSL_NOT_ENCRYPT for the mode, NOT_USEABLE for a
 * certificate, and null for the public key. The mode is cached: until setSslMode is called, every
 * getSslMode asks the callback again and stores the answer; after it, the value that was set is
 * returned and the callback is no longer consulted.
 */
package anetwork.channel.aidl.ssl.adapter;

import android.os.RemoteException;

import anetwork.channel.aidl.ssl.ParcelableSslCallback;
import anetwork.channel.aidl.ssl.ParcelableSslPublickey;
import anetwork.channel.ssl.ISslCallback;
import anetwork.channel.ssl.constant.CheckCert;
import anetwork.channel.ssl.constant.SslMode;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.TBSdkLog;

public class ParcelableSslCallbackWrapper extends ParcelableSslCallback.Stub
{
  private static final String TAG = "ANet.ParcelableSslCallbackWrapper";
  private ISslCallback sslCallback = null;
  private int sslMode = SslMode.SSL_NOT_ENCRYPT.intValue();
  /**
   * Once set by setSslMode it is never cleared here, so the override lasts for the life of this
   * wrapper.
   */
  private boolean isResetMode = false;

  public ParcelableSslCallbackWrapper(ISslCallback callback) {
    this.sslCallback = callback;
  }

  public int getSslMode() {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    if (this.isResetMode) {
      return this.sslMode;
    }
    if (this.sslCallback != null)
      this.sslMode = this.sslCallback.sslMode();
    else {
      TBSdkLog.i("ANet.ParcelableSslCallbackWrapper", "[The ISslCallback is null.]");
      this.sslMode = SslMode.SSL_NOT_ENCRYPT.intValue();
    }
    return this.sslMode;
  }

  public void setSslMode(int _sslMode) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    this.sslMode = _sslMode;
    this.isResetMode = true;
  }

  public int putCertificate(byte[] byteCert, int checkCert) throws RemoteException {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    if (this.sslCallback != null) {
      // checkCert is passed through unchanged; the callback's return value goes back to the caller
      // as the transaction result.
      return this.sslCallback.putCertificate(byteCert, checkCert);
    }
    TBSdkLog.i("ANet.ParcelableSslCallbackWrapper", "[The ISslCallback is null.]");
    return CheckCert.NOT_USEABLE.intValue();
  }

  public ParcelableSslPublickey getPublicKey()
    throws RemoteException
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    ParcelableSslPublickey publickey = null;
    if (this.sslCallback != null)
      publickey = this.sslCallback.getPublicKey();
    else {
      TBSdkLog.i("ANet.ParcelableSslCallbackWrapper", "[The ISslCallback is null.]");
    }
    // A null key makes onTransact write only a 0 marker, which the remote Proxy reads back as
    // null.
    return publickey;
  }
}
