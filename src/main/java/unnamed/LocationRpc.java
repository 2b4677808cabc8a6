package unnamed;

import com.ali.user.mobile.rpc.OperationType;
import com.alipay.alideviceinfo.rpc.vo.DeviceLocationVO;

/** Gateway RPC that reports one location of the device (ReportLocationService). */
public interface LocationRpc {

    @OperationType("alipay.alideviceinfo.reportLocation")
    void reportLocation(DeviceLocationVO deviceLocationVO);
}
