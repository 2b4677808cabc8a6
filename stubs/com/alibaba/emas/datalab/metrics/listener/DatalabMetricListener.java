// Stand-in for the on-device data-lab SDK (no package registry serves it): no remote config or on-device model runs here, nothing is reported.
package com.alibaba.emas.datalab.metrics.listener;

/** Hears resource metrics; none are measured here. */
public class DatalabMetricListener {
}
