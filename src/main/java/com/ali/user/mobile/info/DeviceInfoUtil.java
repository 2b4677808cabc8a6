/*
 * Collects device, SIM, cell, screen, storage and locale details as static getters, and caches a
 * TelephonyManager and DisplayMetrics taken from the application context that DataProviderFactory
 * supplies. init fills both cached fields, and checkNull calls init whenever either is null, so
 * every telephony and screen getter calls checkNull first and no explicit init call is needed.
 * Many getters catch exceptions, log them through AliUserLog and fall back to "" or -1, so callers
 * must treat those values as "unknown". IMEI and IMSI come from the data provider rather than the
 * telephony service, and the operator name, MCC and MNC are all cut from that IMSI string.
 */
package com.ali.user.mobile.info;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Proxy;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.util.DeviceProperties;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Holds only static members and keeps its cached fields in static state, so a value set by one
 * caller's init is seen by all callers.
 */
public class DeviceInfoUtil {
    /** tag. */
    private static final String TAG = "DeviceInfoUtil";
    
    /**
     * IMEI
     */
    public static final String IMEI = "imei";
    
    /**
     * IMSI
     */
    public static final String IMSI = "imsi";

	/**
	 * 安卓ID
	 */
	public static final String ADNROID_ID = "android_id";
    
    /**
	 * 设备号
	 */
	public static final String DEVICE_ID = "device_id";
    
    /**
     * user_agent
     */
    public static final String USER_AGENT = "user_agent";
    
    /**
	 * 移动号码
	 */
	public static final String MOBILE_NUM = "mobile_num";
    
    /**
	 * 系统环境
	 */
	public static final String OS = "os";
    
    /**
	 * 屏幕
	 */
	public static final String DIMENSION = "dimension";
    
	/**
	 * 版本
	 */
	public static final String VERSION = "version";
    /**
	 * MAC地址
	 */
	public static final String MAC_ADDRESS = "mac_address";
    /**
	 * KEY
	 */
	public static final String KEY = "key";
    
    /** telephony manager. */
    private static TelephonyManager mTelephonyManager;
    
    /** display metrics. */
    private static DisplayMetrics mDisplayMetrics;
    
    /**
     * initialize.
     */
    public static void init(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Both cached fields are assigned on every call, so calling init again replaces them; a
        // failure here propagates to the caller, which is caught only when the calling getter
        // wraps checkNull in its try block.
        mTelephonyManager = (TelephonyManager)DataProviderFactory.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        mDisplayMetrics = DataProviderFactory.getApplicationContext().getResources().getDisplayMetrics();
    }
    
    /**
     * is rooted.
     * @return
     */
    public static boolean isRooted(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        boolean isRooted = false;
        try {
            // Reads the ro.secure system property: "1" gives false and "0" gives true, while a
            // null, any other value or a thrown exception leaves the default false.
            String isRootedValue = DeviceProperties.getProperties("ro.secure");
            // 不存在该属性
            if (isRootedValue == null) {
                isRooted = false;
            }else if ("1".equals(isRootedValue) || "1" == isRootedValue) {
                isRooted = false;
            }else if ("0".equals(isRootedValue) || "0" == isRootedValue) {
                isRooted = true;
            }
            
        } catch (Exception e) {
            AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.isRooted()", e);
        } 
        return isRooted;
    }
    
    /**
     * is portrait mode.
     * @return
     */
    public static boolean isPortrait(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        Configuration mConfiguration = DataProviderFactory.getApplicationContext().getResources().getConfiguration(); //获取设置的配置信息
        // Returns false for landscape and for any other orientation value, so false does not by
        // itself mean landscape.
        return mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }
    /**
     * has proxy ?
     * @return
     */
    public static boolean hasProxy(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // A null host or one made only of whitespace counts as no proxy; any other string counts
        // as a proxy.
        String proxyHost = Proxy.getDefaultHost();
        if (null == proxyHost || "".equals(proxyHost.trim())){
            return false;
        }
        return true;
    }
    /**
     * get imei.
     * @return
     */
    public static String getImei(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Delegates to the data provider instead of the cached TelephonyManager, so the result is
        // whatever that provider chooses to return.
        return DataProviderFactory.getDataProvider().getImei();
    }
    
    /**
     * get imsi.
     * @return
     */
    public static String getImsi(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return DataProviderFactory.getDataProvider().getImsi();
    }
    
    /**
     * get sim serial number.
     * @return
     */
    public static String getSimSerialNumber(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // The "" default survives only when an exception is thrown; a null returned by the
        // telephony service is passed through unchanged.
        String simSerialNum = "";
        try {
            checkNull();
            simSerialNum = mTelephonyManager.getSimSerialNumber();
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getSimSerialNumber()", e);
        }
        return simSerialNum;
    }
    
    /**
     * get subscriber id.
     * @return
     */
    public static String getSubscriberId(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Same pattern as the SIM serial getter: "" on exception, the telephony value, including
        // null, otherwise.
        String subscriberId = "";
        try {
            checkNull();
            subscriberId = mTelephonyManager.getSubscriberId();
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getSubscriberId()", e);
        }
        return subscriberId;
    }
    
    /**
     * get network operator.
     * @return
     */
    public static String getNetworkOperator(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Returns the operator of the network currently registered, as given by TelephonyManager;
        // "" if the lookup throws.
        String operator = "";
        try {
            checkNull();
            operator = mTelephonyManager.getNetworkOperator();
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getNetworkOperator()", e);
        }
        return operator;
    }
    
    /**
     * get sim operator.
     * @return
     */
    public static String getSimOperator(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Returns the operator of the SIM card, which can differ from the network operator while
        // roaming; "" if the lookup throws.
        String operator = "";
        try {
            checkNull();
            operator = mTelephonyManager.getSimOperator();
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getSimOperator()", e);
        }
        return operator;
    }
    
    /**
     * get number from device.
     * @return
     */
    public static String getLine1Number(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String line1Num = "";
        try {
            checkNull();
            line1Num = mTelephonyManager.getLine1Number();
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getLine1Number()", e);
        }
        return line1Num;
    }
    
    /**
     * get sim operator name.
     * @return
     */
    public static String getSimOperatorName(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String operatorName = "";
        try {
            checkNull();
            operatorName = mTelephonyManager.getSimOperatorName();
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getSimOperatorName()", e);
        }
        return operatorName;
    }
    
    /**
     * get system supplied operators name.
     * @return
     */
    public static String getProvidersName(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String providersName = "";
        try {
            // Matches the first five IMSI digits against fixed prefixes: "46000" and "46002" map
            // to one name, "46001" and "46003" to one name each. Any other prefix or a null IMSI
            // leaves "", so an IMSI of "46001123456789" yields the second name and "31026..."
            // yields "".
            String imsi = getImsi();
            if (null == imsi ){
                providersName = "";
            }else{
                if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                    providersName = "中国移动";
                } else if (imsi.startsWith("46001")) {
                    providersName = "中国联通";
                } else if (imsi.startsWith("46003")) {
                    providersName = "中国电信";
                }
            }
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getProvidersName()", e);
        }
        return providersName;
    }
    
    /**
     * 获取屏幕分辨率
     * @return
     */
    public static String getResolution(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	String resolution="";
        try {
            checkNull();
            int width = mDisplayMetrics.widthPixels;
            int height = mDisplayMetrics.heightPixels;
            // Orders the two sides so the smaller comes first, making the string independent of
            // rotation: both 1080x1920 and 1920x1080 give "1080*1920".
            int min = Math.min(width, height);
            int max=Math.max(width, height);
            resolution=String.valueOf(min)+"*"+String.valueOf(max);
            
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getDisplayMetrics()", e);
        }
        return resolution;
    }
    
    /**
     * 获取基站ID
     * @return int 基站ID，返回-1表示读取失败
     */
    public static int getCellId(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	// This checkNull call sits outside the try block, so a failing init propagates out of
    	// getCellId instead of producing -1.
    	checkNull();
    	// Stays -1 when there is no cell location or when it is neither GSM nor CDMA; for CDMA,
    	// the value taken is the base station latitude.
    	int cellId=-1;
        try {
	        CellLocation location = mTelephonyManager.getCellLocation();
	        if(location!=null){  
		        if(location instanceof GsmCellLocation ){ 
		            GsmCellLocation gsm =  (GsmCellLocation)location;  
		            cellId=gsm.getCid();
		        }else if( location instanceof CdmaCellLocation ){  
		            CdmaCellLocation  cdma = (CdmaCellLocation)location;
		            cellId=cdma.getBaseStationLatitude();
		        }
	        }
        }catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getCellId()", e);
        }
        return cellId;
    }
    
    /**
     * 获取cellid,lac字符串
     * @return
     */
    public static String getCellIdString(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	String cellIdString="";
        int cellId=getCellId();
        int lac=getTelLac();
        // Returns "" unless both lookups succeed; otherwise the two numbers are joined with no
        // separator, so cell 1234 and lac 56 give "123456". Each lookup queries the cell location
        // separately.
        if(cellId==-1 || lac==-1){
            return cellIdString;
        }
        cellIdString=new StringBuffer().append(cellId).append(lac).toString();
        return cellIdString;
    }
   
    
    /**
     * 获取位置区域码
     * @return
     */
    public static int getTelLac(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Like getCellId, checkNull runs outside the try block, so an init failure propagates to
        // the caller.
        checkNull();
        // Despite its name, this variable holds the location area code for GSM and the base
        // station longitude for CDMA, and stays -1 otherwise.
        int cellId=-1;
        try {
	        CellLocation location = mTelephonyManager.getCellLocation();
	        if(location!=null){  
		        if(location instanceof GsmCellLocation ){
		            GsmCellLocation gsm =  (GsmCellLocation)location;  
		            cellId=gsm.getLac();
		        }else if( location instanceof CdmaCellLocation ){  
		            CdmaCellLocation  cdma = (CdmaCellLocation)location;
		            cellId=cdma.getBaseStationLongitude();
		        }  
	        }
        }catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getTelLac()", e);
        }
        return cellId;
    }
    
    /**
     * 获取移动国家码
     * @return
     */
    public static String getMcc(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	String imsi = getImsi();
        // Takes the first three IMSI characters as the country code: "46001123456789" gives "460";
        // a null IMSI or one shorter than three characters gives "".
        return imsi==null?"":(imsi.length()>=3?imsi.substring(0, 3):"");
    }
    
    /**
     * 获取移动网络码
     * @return
     */
    public static String getMnc(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	String imsi = getImsi();
        // Takes IMSI characters 3 and 4 as the network code: "46001123456789" gives "01"; a null
        // IMSI or one shorter than five characters gives "".
        return imsi==null?"":(imsi.length()>=5?imsi.substring(3, 5):"");
    }
    
    /**
     * get width pix.
     * @return
     */
    public static int getWidthPix(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // No exception handling here; checkNull guarantees the cached metrics are set, or it
        // throws.
        checkNull();
        return mDisplayMetrics.widthPixels;
    }
    
    /**
     * get height pix.
     * @return
     */
    public static int getHeightPix(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        return mDisplayMetrics.heightPixels;
    }
        
    /**
     * check permission.
     * @param permission
     * @return
     */
    public static boolean checkPermission(String permission){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String pkgName = DataProviderFactory.getApplicationContext().getPackageName();
        PackageManager pkgMgr = DataProviderFactory.getApplicationContext().getPackageManager();
        // Checks the permission against this application's own package and returns true only for
        // PERMISSION_GRANTED.
        return PackageManager.PERMISSION_GRANTED == pkgMgr.checkPermission(permission, pkgName);
    }
    
    /**
     * get mobile serial num.
     * @return
     */
    public static String getMobileSerialNum(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String serialnum = null;
        try {
            // Looks up android.os.SystemProperties by reflection and calls its static get(key,
            // default) with a null default; the class object passed as receiver is ignored for a
            // static method.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            serialnum = (String) (get.invoke(c, "ro.serialno", null));
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getMobileSerialNum()", e);
        }
        // A null result or a reflection failure yields ""; otherwise surrounding whitespace is
        // trimmed.
        return serialnum != null ? serialnum.trim() : "";
    }
    
    /**
     * get android id.
     * @return
     */
    public static String getAndroidId(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String androidId = null;
        try {
            // Reads ANDROID_ID from secure settings through the application's content resolver;
            // null or an exception yields "".
            androidId = Settings.Secure.getString(DataProviderFactory.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getAndroidId()", e);
        }
        return androidId != null ? androidId.trim() : "";
    }
    
    /**
     * get os info.
     * @return
     */
    public static String getOS(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	String os = "";
    	try {
    		// Joins the release string and SDK level with no space after "android": release "4.4"
    		// and SDK 19 give "android4.4,19".
    		os = "android" + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT;
		} catch (Exception e) {
			AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getOS()", e);
		}
    	return os;
    }
    
    /**
     * get mobile brand.
     * @return
     */
    public static String getMobileBrand(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return android.os.Build.BRAND;
    }
    
    /**
     * get mobile model.
     * @return
     */
    public static String getMobileModel(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return android.os.Build.MODEL;
    }
    
    /**
     * get system version.
     * @return
     */
    public static String getSystemVersion(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return android.os.Build.VERSION.RELEASE;
    }
    
    /**
     * get current locale's language.
     * @return
     */
    public static String getLanguage(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return Locale.getDefault().getLanguage();
    }
    
    /**
     * get current locale's country.
     * @return
     */
    public static String getCountry(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return Locale.getDefault().getCountry();
    }
    
    /**
     * get sdk version number.
     * @return
     */
    public static int getVersionNum(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return android.os.Build.VERSION.SDK_INT;
    }
    
    /**
     * get total storage size.
     * @return
     */
    public static String getStorageSize(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String totalStorageSize = "";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Total bytes on the data partition, block size times block count, written as a
            // decimal string; if anything throws, the result is "100000" instead of "".
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            totalStorageSize += totalBlocks * blockSize;
        } catch (Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getStorageSize()", e);
            totalStorageSize += 100000;
        }
        return totalStorageSize;
    }
    
    /**
     * get memory size.
     * @return
     */
    public static String getMemorySize(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        long initial_memory = 0; 
        // Reads only the first line of /proc/meminfo, expected in the form "MemTotal: 2048000 kB",
        // and keeps the text between ':' and the first 'k', so that line yields "2048000"
        // (kilobytes).
        String str1 = "/proc/meminfo";// 系统内存信息文件
        String str2;
        BufferedReader localBufferedReader = null;
        try
        {   
            localBufferedReader = new BufferedReader(new FileReader(str1), 8);
            // 只读取MemTotal这一行的数据
            str2 = localBufferedReader.readLine();

            // An empty file leaves the result at "0", as does a missing or unreadable file caught
            // below.
            if (str2 != null){
                str2 = str2.substring(str2.indexOf(':')+1, str2.indexOf('k')).trim();
                initial_memory = Integer.parseInt(str2);
            }
        }
        catch (FileNotFoundException e)
        {
           e.printStackTrace();
        }
        catch (IOException e)
        { 
           e.printStackTrace();
        } 
        finally{
            // Closes the reader whatever happened above, including when reading failed.
            if (localBufferedReader != null) {
                try{
                    localBufferedReader.close(); 
                } catch (IOException e2){
                    e2.printStackTrace();
                }
            }
        }
        return "" + initial_memory; 
    }
    
    /**
     * get total external memory size.
     * @return
     */
    public static String getTotalExternalMemorySize(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String totalExtMemSize = "";  
        // Only measures external storage when the write probe succeeds; otherwise returns "". The
        // total bytes are block size times block count.
        if (detectSDCardAvailability()){
            try{
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                totalExtMemSize += totalBlocks * blockSize;
            } catch (Exception e) {
            	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getTotalExternalMemorySize()", e);
            }
        }
        return totalExtMemSize;  
    }
    
    
    /**
     * detect sd card availability
     * @return
     */
    @SuppressLint("SdCardPath")
	public static boolean detectSDCardAvailability(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	boolean availability = false;
        try {
        	// Probes writability by creating a file named after the current milliseconds under
        	// /sdcard and then deleting it. The result is false if the file already exists or if
        	// creation throws.
        	File testFile=new File("/sdcard/"+System.currentTimeMillis() +".test");
        	availability = testFile.createNewFile();
			testFile.delete();
		} catch (Exception e) {
			AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.detectSDCardAvailability()", e);
		}
        return availability;
    }
    
    /**
     * get bluetooth mac address.
     * @return
     */
    public static String getBluetoothMac(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String bluetoothMac = null;
        try{
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // A null adapter, meaning no Bluetooth on the device, or an exception yields "".
            bluetoothMac = bluetoothAdapter != null ? bluetoothAdapter.getAddress() : null;
        } catch(Exception e) {
        	AliUserLog.e(DeviceInfoUtil.TAG, "DeviceInfoUtil.getBluetoothMac()", e);
        }
        return bluetoothMac != null ? bluetoothMac.trim() : "";
    }
    
    /**
     * get useragent.
     * @return
     */
    public static String getUA(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		// Returns the fixed string "android" and reads nothing from the device.
		return "android";
    }

    /**
     * get camera size.
     * @return
     */
    public static String getCameraSize(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Returns "" on every call without reading any camera data.
        return "";
    }

    /**
     * checkNull.
     */
    private static void checkNull(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Refreshes both cached fields if either one is missing, because init always assigns both
        // together.
        if (mTelephonyManager == null || mDisplayMetrics == null){
            init();
        }
    }
}
