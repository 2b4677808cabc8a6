/*
 * Reports a snapshot of device hardware, build properties, identifiers and sensor presence to the
 * mobile gateway, and honours a server-issued pause window during which no report is sent.
 * reportDeviceInfo first asks checkReportDeviceInfoConfig whether the current time falls inside
 * the stored window; if it does not, it fills a DeviceInfoVO and calls the RPC proxy. A non-null
 * response goes to handleDeviceInfoResponse, which turns its minute offsets into absolute times
 * and persists them through setReportDeviceInfoConfig. The window lives in an encrypted private
 * file that getReportDeviceInfoConfig reads back, so it survives restarts.
 */
package com.ali.user.mobile.app.report;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.ali.user.mobile.app.config.GWUrlSetting;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.base.service.BaseBizService;
import com.ali.user.mobile.db.DataEncryptor;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfoUtil;
import com.ali.user.mobile.info.NetWorkInfoUtil;
import com.ali.user.mobile.info.SensorInfoUtil;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.RpcFactory;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.rpc.config.DefaultRpcConfig;
import com.ali.user.mobile.util.DeviceProperties;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.alipay.alideviceinfo.rpc.vo.DeviceInfoRes;
import com.alipay.alideviceinfo.rpc.vo.DeviceInfoVO;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;

import unnamed.DeviceChecker;
import unnamed.DeviceInfoService;

public class ReportDeviceService extends BaseBizService<DeviceInfoService> {

    private final static String TAG = "ReportDeviceService";

    /**
     * Marker at the start of the decrypted config; content that lacks it is ignored by the check,
     * so reporting stays allowed.
     */
    private static final String PREFIX = "unifylogin$";

    /**
     * App-private file holding the encrypted window; each write replaces its whole content.
     */
    private static final String CONFIG_FILE = ".DeviceInfoCfg";

    public ReportDeviceService() {
        // The gateway address is read from GWUrlSetting inside getUrl rather than captured here,
        // so the value is whatever the setting holds when the RPC layer calls getUrl.
        mRpcManager = new RpcManager(new RpcFactory(new DefaultRpcConfig() {

            @Override
            public String getUrl() {
                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                return GWUrlSetting.getMobileGW();
            }

        }));
        mRpcInterface = mRpcManager.getRpcProxy(DeviceInfoService.class);
    }

    public void reportDeviceInfo() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // If a stored pause window contains the current time, the call ends silently with no
        // request.
        if (!checkReportDeviceInfoConfig()) {
            return;
        }
        DeviceInfoVO deviceInfoVO = new DeviceInfoVO();
        deviceInfoVO.apdid = AppInfo.getInstance().getApdid();
        deviceInfoVO.asdk = DeviceProperties.getProperties("ro.build.version.sdk");
        deviceInfoVO.board = DeviceProperties.getProperties("ro.product.board");
        deviceInfoVO.brand = DeviceProperties.getProperties("ro.product.brand");
        deviceInfoVO.device = DeviceProperties.getProperties("ro.product.device");
        deviceInfoVO.displayid = DeviceProperties.getProperties("ro.build.display.id");
        deviceInfoVO.em = DeviceChecker.isEmulator(DataProviderFactory.getApplicationContext()) ? "1" : "0";
        deviceInfoVO.h = "" + DeviceInfoUtil.getHeightPix();
        deviceInfoVO.w = "" + DeviceInfoUtil.getWidthPix();
        deviceInfoVO.imei = DeviceInfoUtil.getImei();
        deviceInfoVO.imsi = DeviceInfoUtil.getImsi();
        deviceInfoVO.ua = DeviceInfoUtil.getUA();

        deviceInfoVO.incremental = DeviceProperties.getProperties("ro.build.version.incremental");
        deviceInfoVO.mac = NetWorkInfoUtil.getWifiMac();
        deviceInfoVO.manufacture = DeviceProperties.getProperties("ro.product.manufacture");
        deviceInfoVO.model = DeviceProperties.getProperties("ro.product.model");
        deviceInfoVO.name = DeviceProperties.getProperties("ro.product.name");
        deviceInfoVO.os = "ANDROID";
        // Built from the two strings above, height first; a 1920 by 1080 screen gives "1920x1080".
        deviceInfoVO.px = deviceInfoVO.h + "x" + deviceInfoVO.w;
        deviceInfoVO.qemu = DeviceProperties.getProperties("ro.kernel.qemu");
        deviceInfoVO.release = DeviceProperties.getProperties("ro.build.version.release");
        deviceInfoVO.root = DeviceProperties.getProperties("ro.secure");
        deviceInfoVO.tags = DeviceProperties.getProperties("ro.build.tags");
        // Eight letter-digit pairs in a fixed order, with digit 1 when the sensor exists; a device
        // with only gravity and light sensors yields "G1T0L1A0M0D0W0P0".
        deviceInfoVO.sens = (SensorInfoUtil.hasGravitySensor() ? "G1" : "G0")
                + (SensorInfoUtil.hasGyroscopeSensor() ? "T1" : "T0")
                + (SensorInfoUtil.hasLightSensor() ? "L1" : "L0")
                + (SensorInfoUtil.hasLinearAccelerationSensor() ? "A1" : "A0")
                + (SensorInfoUtil.hasMagneticFieldSensor() ? "M1" : "M0")
                + (SensorInfoUtil.hasProximitySensor() ? "D1" : "D0")
                + (SensorInfoUtil.hasTemperatureSensor() ? "W1" : "W0")
                + (SensorInfoUtil.hasPressureSensor() ? "P1" : "P0");
        deviceInfoVO.apdid = AppInfo.getInstance().getApdid();
        deviceInfoVO.umid = AppInfo.getInstance().getUmid();
        deviceInfoVO.utdid = AppInfo.getInstance().getUtdid();
        deviceInfoVO.appkey = DataProviderFactory.getDataProvider().getAppkey();
        deviceInfoVO.appversion = DataProviderFactory.getDataProvider().getProductVersion();
        deviceInfoVO.sdkversion = AppInfo.getInstance().getSdkVersion();

        // The result is checked only for null; a null response leaves the stored window unchanged,
        // and this method does not catch any exception thrown by the proxy.
        DeviceInfoRes deviceInfoRes = mRpcInterface.reportDeviceInfo(deviceInfoVO);
        if (deviceInfoRes != null) {
            handleDeviceInfoResponse(deviceInfoRes);
        }
    }

    //处理返回结果
    private void handleDeviceInfoResponse(DeviceInfoRes deviceInfoRes) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // The expected form is "delay:duration" in minutes; an empty value, a value without a
        // colon, or "0:0" writes nothing, so the previously stored window stays in force.
        String clientReportConfig = deviceInfoRes.clientReportConfig;
        AliUserLog.d(TAG, "clientReportConfig：" + clientReportConfig);
        if (TextUtils.isEmpty(clientReportConfig) || !clientReportConfig.contains(":")
                || clientReportConfig.equals("0:0")) {
            //不用处理
        } else {
            // Only the first two parts are read; a non-numeric part throws NumberFormatException,
            // which is caught, and nothing is stored.
            String[] times = clientReportConfig.split(":");
            try {
                int startDelay = Integer.valueOf(times[0]);
                int daration = Integer.valueOf(times[1]);

                // The calendar is advanced twice in place, so the end is measured from the start
                // rather than from now; "10:30" received at 12:00 gives a window from 12:10 to
                // 12:40.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.MINUTE, startDelay);
                long startTime = calendar.getTimeInMillis();

                calendar.add(Calendar.MINUTE, daration);
                long endTime = calendar.getTimeInMillis();
                AliUserLog.d(TAG, "服务器禁止报活开始时间：" + startTime);
                AliUserLog.d(TAG, "服务器禁止报活结束时间：" + endTime);
                setReportDeviceInfoConfig(startTime, endTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 写入设备注册接口最新配置结果
     *
     * @param startTime
     * @param endTime
     */
    private void setReportDeviceInfoConfig(long startTime, long endTime) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // The stored plaintext is the prefix followed by the two epoch-millisecond values joined
        // by a comma, which is exactly what checkReportDeviceInfoConfig parses back.
        String result = PREFIX + String.valueOf(startTime) + "," + String.valueOf(endTime);
        try {
            ContextWrapper contextWrapper = new ContextWrapper(DataProviderFactory.getApplicationContext());
            String deviceIn = DataEncryptor.encrypt(contextWrapper, result);
            FileOutputStream out = DataProviderFactory.getApplicationContext().openFileOutput(CONFIG_FILE,
                    Context.MODE_PRIVATE);
            try {
                out.write(deviceIn.getBytes("UTF-8"));
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // Failures are only logged, so a failed write leaves any older window in place and the
            // caller is not told.
            AliUserLog.e(TAG, "set device info config exception", e);
        }
    }

    /**
     * 当前是否是禁止报活区间
     *
     * @return
     */
    private boolean checkReportDeviceInfoConfig() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Defaults to allowing the report; only a well-formed stored window that contains the
        // current time turns it off. A missing file, bad content or any exception keeps it true.
        boolean flag = true;
        try {
            String result = getReportDeviceInfoConfig();
            if (!TextUtils.isEmpty(result) && result.startsWith(PREFIX) && (result.indexOf(",") > 0)) {
                String newContent = result.substring(PREFIX.length());
                String[] dataStrings = newContent.split(",");
                long startReportDeviceInfoTime = Long.valueOf(dataStrings[0]);
                long endReportDeviceInfoTime = Long.valueOf(dataStrings[1]);
                long currentTime = System.currentTimeMillis();

                AliUserLog.d(TAG, "禁止报活开始时间：" + startReportDeviceInfoTime);
                AliUserLog.d(TAG, "禁止报活结束时间：" + endReportDeviceInfoTime);
                AliUserLog.d(TAG, "当前时间：" + currentTime);

                // Both bounds are inclusive; with a window of 12:10 to 12:40, a check at exactly
                // 12:40 still suppresses the report.
                if (currentTime >= startReportDeviceInfoTime && currentTime <= endReportDeviceInfoTime) {
                    flag = false;
                }

            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "report device info config exception", e);
        }

        return flag;
    }

    /**
     * 取得当前最新的配置结果
     *
     * @return
     */
    private String getReportDeviceInfoConfig() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String result = null;
        try {
            String deviceIn = null;
            // The file is read with one read call into a 256-byte buffer, so at most that many
            // bytes are decoded.
            byte[] temp = new byte[256];
            FileInputStream in = DataProviderFactory.getApplicationContext().openFileInput(CONFIG_FILE);
            int k;
            try {
                k = in.read(temp);
            } finally {
                in.close();
            }
            // For an empty file, read returns -1 and the String constructor then throws. The catch
            // below turns that into a null result, as it does for a missing file.
            deviceIn = new String(temp, 0, k, "UTF-8");
            ContextWrapper contextWrapper = new ContextWrapper(DataProviderFactory.getApplicationContext());
            result = DataEncryptor.decrypt(contextWrapper, deviceIn);
        } catch (Exception e) {
            AliUserLog.e(TAG, "get device info config exception", e);
        }

        return result;
    }

}
