/*
 * Adapts the spdy SslCertcb callbacks to a ParcelableSslCallback. Certificate pushes and public
 * key requests from a SpdySession are forwarded to that callback, and its ParcelableSslPublickey
 * is copied into an SslPublickey. A missing callback or a RemoteException is logged and turned
 * into NOT_USEABLE or a null key instead of being thrown.
 */
package anetwork.channel.ssl;

import android.os.RemoteException;

import anetwork.channel.aidl.ssl.ParcelableSslCallback;
import anetwork.channel.aidl.ssl.ParcelableSslPublickey;
import anetwork.channel.anet.ICertificationValidate;
import anetwork.channel.ssl.constant.CheckCert;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SpdySession;
import org.android.spdy.SslCertcb;
import org.android.spdy.SslPermData;
import org.android.spdy.SslPublickey;

public class SslCertcbImpl implements SslCertcb {
	private ParcelableSslCallback sslCallback;
	private ICertificationValidate certificationValidate;
	private final static String TAG = "ANet.SslCertcbImpl";
	private static final int NOT_USEABLE = -1;

	/**
	 * 
	 * @param sslCallback
	 *            具体的证书处理类
	 * @param certificationValidate
	 *            证书校验类
	 */
	public SslCertcbImpl(ParcelableSslCallback sslCallback,
			ICertificationValidate certificationValidate) {
		super();
		this.sslCallback = sslCallback;
		this.certificationValidate = certificationValidate;
	}

	/**
	 * Returns the callback's code unchanged; a null callback or a failing remote call gives
	 * CheckCert.NOT_USEABLE.
	 */
	@Override
	public int putCertificate(SpdySession spdySession, byte[] cert, int seqnum) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		int putCertCode = -1;
		if (sslCallback == null) {
			putCertCode = CheckCert.NOT_USEABLE.intValue();
			TBSdkLog.d(TAG, "[The ParcelableSslCallback is null.]");
		} else {
			try {
				putCertCode = sslCallback.putCertificate(cert, seqnum);
			} catch (RemoteException e) {
				TBSdkLog.e(TAG,
						"[call remote interface ParcelableSslCallback error.]",
						e);
				putCertCode = CheckCert.NOT_USEABLE.intValue();
			}
		}
		return putCertCode;
	}

	/**
	 * Copies the module, exponent, version sequence number and error code into a new SslPublickey.
	 * It returns null when there is no callback, the remote call fails, or the callback returns
	 * null.
	 */
	@Override
	public SslPublickey getPublicKey(SpdySession spdySession) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		SslPublickey publickey = null;
		if (sslCallback == null) {
			TBSdkLog.d(TAG, "[The ISslCallback is null.]");
		} else {
			ParcelableSslPublickey pubkey = null;
			try {
				pubkey = sslCallback.getPublicKey();
			} catch (RemoteException e) {
				TBSdkLog
						.e(TAG,
								"[call remote interface ParcelableSslCallback.getPublicKey() error.]",
								e);
			}
			if (pubkey != null) {
				publickey = new SslPublickey();
				publickey.module = pubkey.module;
				publickey.exponent = pubkey.exponent;
				publickey.seqnum = pubkey.versionSeqNum;
				publickey.error = pubkey.errorCode;
			} else {
				TBSdkLog.e(TAG, "[The ParcelableSslPublickey is null.]");
			}
		}
		return publickey;
	}

	@Override
	public void getPerformance(SpdySession spdySession, SslPermData sslPermData) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
	}

	/**
	 * Building the string calls getPublicKey(null), so each printing makes a call through the
	 * callback and may log its errors.
	 */
	@Override
	public String toString() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return "SslCertcbImpl [sslCallback=" + sslCallback
				+ ", getPublicKey()=" + getPublicKey(null) + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

}
