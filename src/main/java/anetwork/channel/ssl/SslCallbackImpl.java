/*
 * Implements ISslCallback on local storage. putCertificate checks a received certificate bundle
 * with CertificationValiditor; only when it passes does it write the bundle to file and record its
 * sequence number in NetworkSharePerferenceMgr. getPublicKey reads the stored certificate back and
 * turns its public key into modulus and exponent bytes paired with the saved sequence number. When
 * that yields nothing, it falls back to DefaultPublicKey's key. The SSL mode is fixed at
 * construction.
 */
package anetwork.channel.ssl;

import android.content.Context;
import android.text.TextUtils;

import anetwork.channel.aidl.ssl.ParcelableSslPublickey;
import anetwork.channel.http.NetworkSdkSetting;
import anetwork.channel.ssl.constant.CheckCert;
import anetwork.channel.ssl.constant.SslMode;
import anetwork.channel.util.HexUtil;
import anetwork.channel.util.NetworkSharePerferenceMgr;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

/**
 * SSL证书处理实现
 *         提供 1.证书合法性验证2.证书保存3.证书配置读取
 */
public class SslCallbackImpl implements ISslCallback {

	private static final String TAG = "ANet.SslCallbackImpl";

	/**
	 * Preference key of the last stored certificate's sequence number; putCertificate writes it
	 * and certToPublicKey reads it.
	 */
	private static final String SEQNUM = "seqnum";

	private int sslMode;

	/**
	 * Calls NetworkSdkSetting.init before any certificate work; CertificationValiditor takes its
	 * file path from NetworkSdkSetting.context.
	 */
	public SslCallbackImpl(Context context) {
		this.sslMode = SslMode.SSL_0_RTT.intValue();
		NetworkSdkSetting.init(context);
	}

	@Override
	public int sslMode() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return sslMode;
	}

	@Override
	public int putCertificate(byte[] cert, int seqNum) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		int putCertCode;
		TBSdkLog.i(TAG, "[putCertificate]证书下发 seqnum:" + seqNum + " cert:"
				+ (cert == null ? "" : new String(cert)));
		if (cert == null || cert.length == 0) {
			putCertCode = CheckCert.NOT_USEABLE.intValue();
			return putCertCode;
		}

		if (CertificationValiditor.validate(cert)) {
			TBSdkLog.i(TAG, "证书链检验成功，写入seqnum,cert");
			boolean writeSuccess = CertificationValiditor.putCertificateions(
					cert, seqNum);
			if (writeSuccess) {
				NetworkSharePerferenceMgr.put(SEQNUM, seqNum);
			}
			putCertCode = CheckCert.USEABLE.intValue();
		} else {
			TBSdkLog.i(TAG, "证书链检验失败");
			putCertCode = CheckCert.NOT_USEABLE.intValue();
		}
		return putCertCode;
	}

	@Override
	public ParcelableSslPublickey getPublicKey() {
		// The key from the stored certificate takes priority, and the built-in or last set default
		// is used only when conversion returns null.
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		ParcelableSslPublickey pubkey = certToPublicKey(CertificationValiditor
				.getCertification());

		if (pubkey == null) {
			TBSdkLog.i(TAG, "certToPublicKey pubkey:" + pubkey
					+ " try to getDefault pubKey");
			pubkey = DefaultPublicKey.instance().getPubkey();
		}

		TBSdkLog.i(TAG, "[getPublicKey]证书提取 pubkey:" + pubkey);
		return pubkey;
	}

	/**
	 * Parses the text of certificate.getPublicKey(), not its encoded bytes. It takes the part
	 * between the first '{' and the first '}', or the end, splits it on ',' into key=value pairs,
	 * and reads modulus and publicExponent as hex. Example: {modulus=ab12,publicExponent=3} gives
	 * exponent 3, padded to 03, and modulus bytes ab 12. It returns null for a null certificate,
	 * text without '{', a missing or empty value, or any exception.
	 */
	public ParcelableSslPublickey certToPublicKey(X509Certificate certificate) {

		ParcelableSslPublickey pubKey = null;

		if (null != certificate) {
			// Locks this instance, so conversions through the same callback run one at a time.
			synchronized (this) {
				String publicCert = "" + certificate.getPublicKey();
				try {
					int first = publicCert.indexOf("{");
					int last = publicCert.indexOf("}");
					if (last == -1) {
						last = publicCert.length();
					}
					if (first != -1) {
						publicCert = publicCert.substring(first + 1, last);
						String[] keyPair = publicCert.split(",");
						Map<String, String> kvMap = new HashMap<String, String>();
						if (keyPair != null) {
							for (int i = 0; i < keyPair.length; i++) {
								String[] kv = keyPair[i].split("=");
								// Pairs that do not split into exactly two parts are logged and
								// dropped.
								if (kv != null && kv.length == 2) {
									kvMap.put(kv[0], kv[1]);
								} else {
									TBSdkLog.i(TAG, "kv:" + kv);
								}
							}
						}
						String modulus = kvMap.get("modulus");
						String publicExponet = kvMap.get("publicExponent");
						int seqnum;
						try {
							seqnum = (int) (NetworkSharePerferenceMgr
									.get(SEQNUM));
						} catch (Throwable e) {
							// A failed read falls back to 1; a missing seqnum (stored as -1) is
							// also treated as 1.
							seqnum = 1;
							TBSdkLog.w(TAG,
									"seqnum:" + NetworkSharePerferenceMgr.get(SEQNUM));
						}

						if (seqnum == -1) {
							seqnum = 1;
						}

						TBSdkLog
								.i(TAG, "modulus:" + modulus + " publicExponet:"
										+ publicExponet + " seqnum" + seqnum);

						if (!TextUtils.isEmpty(modulus)
								&& !TextUtils.isEmpty(publicExponet)) {

							if (publicExponet.length() >= 0
									&& (publicExponet.length() % 2) == 1) {
								// 奇数长度的十六进制串补前导0
								publicExponet = "0" + publicExponet;
							}

							pubKey = new ParcelableSslPublickey(
									HexUtil.hexStringToBytes(modulus),
									HexUtil.hexStringToBytes(publicExponet),
									seqnum, 0);
						}
					} else {
						TBSdkLog.i(TAG, "pk content error:" + publicCert);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else {
			TBSdkLog.i(TAG, "certificate=" + certificate);
		}

		return pubKey;
	}

}
