/*
 * Snapshot of a pending mtop call that can be turned into bytes for disk storage and later back
 * into a fresh MtopProxy. Only the request, its network properties and the full base URL are kept;
 * the proxy is rebuilt with null for its two remaining constructor arguments, so whatever those
 * carried is not restored. Java serialization is used, so every non-transient field reachable from
 * MtopRequest and MtopNetworkProp has to be serializable for toByteArray to produce bytes.
 */
package mtopsdk.mtop.offline;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.common.MtopNetworkProp;
import mtopsdk.mtop.domain.MtopRequest;

class OfflineRequest implements Serializable {
	private MtopRequest request;
	private MtopNetworkProp networkProp;
	private String fullBaseUrl;
	public static final String TAG = "OfflineRequest";

	public OfflineRequest(MtopProxy mtopProxy) {
		this.request = mtopProxy.mtopRequest;
		this.networkProp = mtopProxy.property;
		this.fullBaseUrl = mtopProxy.getFullBaseUrl();
	}
	public MtopProxy getMtopProxy() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		MtopProxy proxy = new MtopProxy(request, networkProp, null, null);
		proxy.setFullBaseUrl(fullBaseUrl);
		return proxy;
	}

	/**
	 * Serialize OfflineRequest to byte array
	 *
	 * @param request
	 *            OfflineRequest
	 * @return Byte array
	 */
	public static byte[] toByteArray(OfflineRequest request) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		byte[] data = null;
		try {
			oos = new ObjectOutputStream(out);
			oos.writeObject(request);
			// Any write failure, such as a non-serializable field, is logged and leaves data null,
			// which putCachedRequest treats as a failed save.
			data = out.toByteArray();
		} catch (IOException e) {
			TBSdkLog.e(TAG, "write offline request to stream failed --" + e.toString());
		} finally {
			try {
				out.close();
			} catch (IOException e) {
			}
		}
		return data;
	}

	/**
	 * Deserialize byte array to OfflineRequest
	 *
	 * @param data
	 *            Byte array
	 * @return OfflineRequest
	 */
	public static OfflineRequest fromByteArray(byte[] data) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		ObjectInputStream ois = null;
		OfflineRequest result = null;
		try {
			ois = new ObjectInputStream(in);
			// Exception is caught so corrupt bytes, an unknown class or a failed cast all give
			// null instead of propagating.
			result = (OfflineRequest) ois.readObject();
		} catch (Exception e) {
			TBSdkLog.e(TAG, "read offline request from stream failed --" + e.toString());
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		return result;
	}

}
