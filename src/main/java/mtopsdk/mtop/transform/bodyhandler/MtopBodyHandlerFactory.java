/*
 * Wraps request body bytes in a DefaultBodyHandlerImpl without compressing them, and supplies that
 * handler when one is requested.
 */
package mtopsdk.mtop.transform.bodyhandler;

import anetwork.channel.IBodyHandler;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.network.DefaultBodyHandlerImpl;

/**
 * mtop body数据处理
 */
public class MtopBodyHandlerFactory extends BodyHandlerFactory {

	private byte[]bodydata=null;
	
	public MtopBodyHandlerFactory(byte[]bodydata){
		this.bodydata=bodydata;
	}
	
    /* (non-Javadoc)
     * @see mtopsdk.mtop.transform.bodyhandler.BodyHandlerFactory#createBodyHandler()
     */
    @Override
    public IBodyHandler createBodyHandler() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Null or zero-length data yields null instead of a handler, so callers must accept a
        // missing handler when there is no body.
        return this.bodydata!=null&&this.bodydata.length!=0? new DefaultBodyHandlerImpl(this.bodydata):null;
    }
}
