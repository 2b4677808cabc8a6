/*
 * Sends a location to the mobile gateway. reportLocation wraps the device's apdid and a fastjson
 * serialization of the Location into a DeviceLocationVO, then passes it to the LocationRpc proxy
 * built in the constructor.
 */
package com.ali.user.mobile.app.report;

import com.ali.user.mobile.app.config.GWUrlSetting;
import com.ali.user.mobile.base.service.BaseBizService;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.RpcFactory;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.rpc.config.DefaultRpcConfig;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.alipay.alideviceinfo.rpc.vo.DeviceLocationVO;
import com.alipay.mobilelbs.common.service.facade.vo.Location;

import unnamed.LocationRpc;

public class ReportLocationService extends BaseBizService<LocationRpc> {

    private final static String TAG = "ReportLocationService";

    public ReportLocationService() {
        // As in ReportDeviceService, the gateway URL is fetched from GWUrlSetting each time getUrl
        // is called, not fixed at construction.
        mRpcManager = new RpcManager(new RpcFactory(new DefaultRpcConfig() {

            @Override
            public String getUrl() {
                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                return GWUrlSetting.getMobileGW();
            }

        }));
        mRpcInterface = mRpcManager.getRpcProxy(LocationRpc.class);
    }

    public void reportLocation(Location location) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        try {
            DeviceLocationVO deviceLocationVO = new DeviceLocationVO();
            deviceLocationVO.apdId = AppInfo.getInstance().getApdid();
            // The whole Location object becomes one JSON string in lbsInfo, so its fields travel
            // as text rather than as typed values.
            deviceLocationVO.lbsInfo = JSON.toJSONString(location);
            mRpcInterface.reportLocation(deviceLocationVO);
        } catch (RpcException e) {
            // Only RpcException is caught and logged; the method returns nothing either way, and
            // other runtime exceptions reach the caller.
            AliUserLog.e(TAG, e);
        }
    }

}
