// Stand-in for the on-device data-lab SDK (no package registry serves it): no remote config or on-device model runs here, nothing is reported.
package com.alibaba.emas.datalab;

public enum DatalabBizType {
    zcache,
    update
}
