/*
 * Sends a device report and, when the provider has a location, a location report through
 * ReportDeviceService and ReportLocationService on a background thread. This is skipped when the
 * registered provider is a TaobaoAppProvider that reports degrade. One instance is shared through
 * a lazily loaded holder class.
 */
package com.ali.user.mobile.app.common.init;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.login.dataprovider.TaobaoAppProvider;
import com.ali.user.mobile.app.report.ReportDeviceService;
import com.ali.user.mobile.app.report.ReportLocationService;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.alipay.mobilelbs.common.service.facade.vo.Location;

public class SDKReport {
    
    private static final String TAG = "SDKReport";
    
    /**
     * The holder class, and so the instance, is initialized by the JVM on the first getInstance
     * call, which is thread-safe without locking.
     */
    static class SingletonClassInstance {
        private static final SDKReport instance = new SDKReport();

        private SingletonClassInstance() {
        }
    }

    public static SDKReport getInstance() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return SingletonClassInstance.instance;
    }
    
    /**
    * 新增描述：上报设备，上报定位
    */
    public void  reportAlipayInfo() {
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	if (checkReportDegrade())
    		return;
    	 // Each call starts a new thread, so repeated calls can run reports at the same time.
    	 new Thread(new Runnable() {
             public void run() {
            	     IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
            	     try {
            	    	 // Checked again on the worker thread, because the provider's flag is read
            	    	 // at run time rather than when the thread was started.
            	    	 if (checkReportDegrade())
    		          		return;
            	    	 
	             		 //上报设备动作
	             		 new ReportDeviceService().reportDeviceInfo();
	             		 AliUserLog.d(TAG, "wallet reportDeviceInfo, apdid=" + AppInfo.getInstance().getApdid());
	             		 
	             		 //上报位置动作
	             		 Location location = DataProviderFactory.getDataProvider().getLocation();
	            		 // When getLocation returns null, only the device report is sent.
	            		 if (location != null) {
	            			 new ReportLocationService().reportLocation(location);
	            			 AliUserLog.d(TAG, "wallet reportLocation, apdid=" + AppInfo.getInstance().getApdid());
	            		 }
	             		 
	             	} catch(RpcException e) {
	                      AliUserLog.e(TAG, e.getMessage());
	                } catch(Throwable e) {
	                	 AliUserLog.e(TAG, e.getMessage());
	                } 
             
             }
         }).start(); 
    }

    /**
    * 判断上报功能是否降级
    */
    final boolean checkReportDegrade() {
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	
		// Returns true only when a provider is registered, is a TaobaoAppProvider and reports
		// degrade, so every other provider keeps reporting on.
		if (DataProviderFactory.getDataProvider() != null && DataProviderFactory.getDataProvider() instanceof TaobaoAppProvider &&  ((TaobaoAppProvider) DataProviderFactory.getDataProvider()).isReportDegrade()) {
			
			return true;
		}
		
		return false;
    }
}
