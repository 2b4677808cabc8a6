/*
 * Builds a body handler for request bytes and gzip-compresses them when they are large enough and
 * a header map can announce the encoding. The constructor only stores the data, threshold and
 * header map. Each createBodyHandler call does the compression and writes into the caller's header
 * map.
 */
package mtopsdk.mtop.transform.bodyhandler;

import anetwork.channel.IBodyHandler;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Map;

import mtopsdk.common.util.GzipUtil;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.network.DefaultBodyHandlerImpl;

/**
 * gzip mtop body数据处理
 */
public class MtopGzipBodyHandlerFactory extends BodyHandlerFactory {
	private byte[]bodydata=null;
	private int gzipThreshold=0;
	private Map<String, String> headers;
	
	public MtopGzipBodyHandlerFactory(byte[]bodydata, int gzipThreshold,Map<String, String> headers){
		this.bodydata=bodydata;
		this.gzipThreshold=gzipThreshold;
		this.headers=headers;
	}

	private static final String TAG="mtopsdk.MtopGzipBodyHandlerFactory";

	/* (non-Javadoc)
	 * @see mtopsdk.mtop.transform.bodyhandler.BodyHandlerFactory#createBodyHandler()
	 */
	@Override
	public IBodyHandler createBodyHandler() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		DefaultBodyHandlerImpl bodyHandler = null;
		if (this.bodydata != null && this.bodydata.length != 0) {
			int bodyLen = this.bodydata.length;
			// Gzip needs a positive threshold, a header map and a body of at least threshold
			// bytes. For example, a threshold of 1024 compresses a 1024-byte body but sends a
			// 1023-byte one as is, and a threshold of 0 turns gzip off.
			boolean needGzip = (gzipThreshold > 0
					&& headers != null && bodyLen >= gzipThreshold);
			if(needGzip){
				byte[] gzipBodyData = GzipUtil.gzip(bodydata);
				if (gzipBodyData != null) {
					// The content-length header must describe the bytes actually sent, so it is
					// set to the gzipped size rather than the original length.
					headers.put("content-length", String.valueOf(gzipBodyData.length));
					headers.put("content-encoding", "gzip");
					bodyHandler = new DefaultBodyHandlerImpl(gzipBodyData);
					if (TBSdkLog.isPrintLog()) {
						TBSdkLog.d(TAG, "[createBodyHandler]"
						+ "bodydata length=" + bodyLen + ";gziped bodylength="+gzipBodyData.length);
					}
				}else{//压缩数据失败
					// When gzip returns null, the raw body is sent and the headers are left
					// unchanged, so they still match uncompressed data.
					bodyHandler = new DefaultBodyHandlerImpl(this.bodydata);
					if (TBSdkLog.isPrintLog()) {
						TBSdkLog.d(TAG, "[createBodyHandler] gzip"
						+ " bodydata failed. ");
					}
				}
			}else{
				bodyHandler = new DefaultBodyHandlerImpl(this.bodydata);
			}
		}
		// Null or empty body data leaves this null.
		return bodyHandler;
	}

}
