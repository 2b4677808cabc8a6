/*
 * Holds the active Alipay, Taobao, mobile and account-bind URLs in static fields. setGWUrl
 * switches them, along with the SSO and device security SDK environments, for an environment
 * index. The last index applied is saved in the shared preferences file, and when a different
 * index arrives any stored unit-deployment Taobao gateway is removed. getTbUnitGw falls back to
 * the current Taobao gateway when nothing is stored, and isTaobaoGW accepts either URL. Until
 * setGWUrl runs, the URL fields keep their initial values.
 */
package com.ali.user.mobile.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.utils.Utils;
import com.taobao.dp.DeviceSecuritySDK;

public class GWUrlSetting {

    /**
     * These values are used until setGWUrl assigns per-environment ones; an index outside 0 to 4
     * also leaves them unchanged.
     */
    private static String ALIPAYGW = "http://gw-daily-a.example:7002/mgw.htm";
    private static String TAOBAOGW = "http://gw-online-b.example/mgw.htm";
    /**
     * Holds the index last passed to setGWUrl, or 0 before any call.
     */
    private static int indexEnv = 0;
    private static String MOBILEGW = "https://mobile-gw.example/mgw.htm";
    private static String BINDURL = "http://promo.example/accountbind/accountbind.htm";
    
    // 离线缓存网关域名所在的index
    private static final String KEY_GW_URL_INDEX = "keyGwUrlIndex";
    //单元化域名
    private static final String KEY_TB_UNIT_GW_URL = "keyTbUnitGwUrl";
    
    
    /**
     * @return the indexEnv
     */
    public static int getIndexEnv() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return indexEnv;
    }

    /**
     * 根据环境切换网关地址及安全SDK环境
     */
    public static void setGWUrl(int indexEnv) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);

        // Example: if 3 is saved and 1 is passed, the unit gateway is removed and 1 is saved. If
        // nothing is saved (-1), only the index is saved. An equal index leaves the preferences
        // untouched.
        int gwUrlIndex = getGwUrlIndex();
        if(gwUrlIndex != indexEnv){
            if(gwUrlIndex != -1){
                removeTbUnitGw();
            }
        
            setGwUrlIndex(indexEnv);
        }

        // Stored even for indexes outside 0 to 4, which fall into the default branch and keep the
        // previous URLs.
        GWUrlSetting.indexEnv = indexEnv;

        // Needs the application context from DataProviderFactory to be available.
        DeviceSecuritySDK mSecSDK = DeviceSecuritySDK
                .getInstance(DataProviderFactory.getApplicationContext());
        // Cases 0, 1 and 4 give the same SDK environment values and differ only in their URLs.
        switch (indexEnv) {
            case 0:
                // 1_64测试
                ALIPAYGW = "http://gw-test-a.example/mgw.htm";
                TAOBAOGW = "http://gw-test-a.example/mgw.htm";
                MOBILEGW = "http://mobile-gw-test.example/mgw.htm";
                BINDURL = "http://promo.example/accountbind/accountbind.htm";
                /** 模式切换到测试模式 */
                Utils.switchEnviroment(3);
                mSecSDK.setEnvironment(1);
                break;
            case 1:
                // 杭州日常
                ALIPAYGW = "http://gw-daily-a.example:7002/mgw.htm";
                TAOBAOGW = "http://gw-daily-b.example/mgw.htm";
                MOBILEGW = "http://mobile-gw-test.example/mgw.htm";
                BINDURL = "http://promo.example/accountbind/accountbind.htm";
                /** 模式切换到测试模式 */
                Utils.switchEnviroment(3);
                mSecSDK.setEnvironment(1);
                break;
            case 2:
                // 杭州预发
                ALIPAYGW = "http://gw-pre.example/mgw.htm";
                TAOBAOGW = "http://gw-pre.example/mgw.htm";
                MOBILEGW = "https://mobile-gw.example/mgw.htm";
                BINDURL = "http://promo.example/accountbind/accountbind.htm";
                /** 模式切换到预发模式 */
                Utils.switchEnviroment(2);
                mSecSDK.setEnvironment(2);
                break;
            case 3:
                // 线上
                ALIPAYGW = "http://gw-online-a.example/mgw.htm";
                TAOBAOGW = "http://gw-online-b.example/mgw.htm";
                MOBILEGW = "https://mobile-gw.example/mgw.htm";
                BINDURL = "http://promo.example/accountbind/accountbind.htm";
                /** 模式切换到线上模式 */
                Utils.switchEnviroment(1);
                mSecSDK.setEnvironment(0);
                break;
            case 4:
                // stable测试 杭州日常
                ALIPAYGW = "http://gw-stable.example/mgw.htm";
                TAOBAOGW = "http://gw-stable.example/mgw.htm";
                MOBILEGW = "http://mobile-gw-stable.example/mgw.htm";
                BINDURL = "http://promo.example/accountbind/accountbind.htm";
                /** 模式切换到测试模式 */
                Utils.switchEnviroment(3);
                mSecSDK.setEnvironment(1);
                break;
            default:
                break;
        }
    }
    
    /**
     * 手机网关
     */
    public static String getMobileGW(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return MOBILEGW;
    }
    
    /**
     * 账户绑定地址
     */
    public static String getBindUrl(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return BINDURL;
    }
    
    /**
     * 读取网关地址
     */
    public static String readGWUrl(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Needs a provider registered in DataProviderFactory; an Alipay app gets ALIPAYGW and
        // every other app gets TAOBAOGW.
        if(DataProviderFactory.getDataProvider().isAlipayApp()){
    		return ALIPAYGW;
    	}
        
        return TAOBAOGW;
    }
    
    public static String readAlipayLoginGWUrl(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return ALIPAYGW;
    }
    
    public static String readTaobaoLoginGWUrl(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return TAOBAOGW;
    }
    
    /**
     * 新增描述：判断该地址是否为登录网关或单元化网关
     * @param httpUrl 待判断的地址
     */
    public static boolean isTaobaoGW(String httpUrl){
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	String tbUnitGw = getTbUnitGw();
    	boolean isTaobaoUnitGw = false;
    	// When no unit gateway is stored, getTbUnitGw returns TAOBAOGW, so the check then reduces
    	// to equality with TAOBAOGW.
    	if(tbUnitGw != null && tbUnitGw.equals(httpUrl)){
    		isTaobaoUnitGw = true;
    	}
    	return TAOBAOGW.equals(httpUrl) || isTaobaoUnitGw;
    }
    
    /**
     * 新增描述：单元化返回的网关域名
     */
    public static String getTbUnitGw(){
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	String tbUnitGw = null;
    	// With no context there is no preference lookup, and the current Taobao gateway is
    	// returned.
    	Context ctx = DataProviderFactory.getApplicationContext();
    	if(ctx == null){
    		tbUnitGw = readTaobaoLoginGWUrl();
    	}else{
    		tbUnitGw = ctx.getSharedPreferences(AliuserGlobals.GLOBAL_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        			.getString(KEY_TB_UNIT_GW_URL, null);
        	// getString returns null only when the key is absent, and then the code falls back to
        	// TAOBAOGW.
        	if(tbUnitGw == null)
            	tbUnitGw = readTaobaoLoginGWUrl();
    	}
    	
        return tbUnitGw;
    }
    
    /**
     * 新增描述：保存单元化返回的网关域名
     * @param tbUnitGwUrl 网关域名
     */
    public static void setTbUnitGw(String tbUnitGwUrl){
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	// Unlike getTbUnitGw, this has no null-context branch, so it needs the application context
    	// to be present.
    	SharedPreferences sp = DataProviderFactory.getApplicationContext().getSharedPreferences(
    			AliuserGlobals.GLOBAL_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = sp.edit();
    	edit.putString(KEY_TB_UNIT_GW_URL, tbUnitGwUrl);
    	// commit writes synchronously, so the value is saved before this method returns.
    	edit.commit();
    }
    
    /**
     * 新增描述：删除单元化网关域名
     */
    public static void removeTbUnitGw(){
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	SharedPreferences sp = DataProviderFactory.getApplicationContext().getSharedPreferences(
    			AliuserGlobals.GLOBAL_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = sp.edit();
    	// After removal, getTbUnitGw falls back to the current TAOBAOGW.
    	edit.remove(KEY_TB_UNIT_GW_URL);
    	edit.commit();
    }
    
    /**
     * 新增描述：获取离线缓存中网关域名所在的index
     */
    public static int getGwUrlIndex(){
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	// Returns -1 when no index has been saved, which setGWUrl uses to skip removal on the
    	// first run.
    	SharedPreferences sp = DataProviderFactory.getApplicationContext().
    			getApplicationContext().getSharedPreferences(
    			AliuserGlobals.GLOBAL_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    	
        return sp.getInt(KEY_GW_URL_INDEX, -1);
    }
    
    /**
     * 新增描述：保存离线缓存中网关域名所在的index
     * @param index 网关域名所在的index
     */
    public static void setGwUrlIndex(int index){
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	SharedPreferences sp = DataProviderFactory.getApplicationContext().getSharedPreferences(
    			AliuserGlobals.GLOBAL_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = sp.edit();
    	edit.putInt(KEY_GW_URL_INDEX, index);
    	edit.commit();
    }
}
