// Stand-in for the on-device data-lab SDK (no package registry serves it): no remote config or on-device model runs here, nothing is reported.
package com.alibaba.emas.datalab.stage;

/** A point of the app's run at which a listener is asked to act. */
public class Stage {
}
