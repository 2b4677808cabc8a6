package unnamed;

import com.ali.user.mobile.rpc.OperationType;
import com.alipay.alideviceinfo.rpc.vo.DeviceInfoRes;
import com.alipay.alideviceinfo.rpc.vo.DeviceInfoVO;

/** Gateway RPC that reports the device's properties (ReportDeviceService). */
public interface DeviceInfoService {

    @OperationType("alipay.alideviceinfo.reportDeviceInfo")
    DeviceInfoRes reportDeviceInfo(DeviceInfoVO deviceInfoVO);
}
