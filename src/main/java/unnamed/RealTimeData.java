/*
 * Declares a type implementing three real-time data interfaces from the launcher core without
 * adding any members.
 */
package unnamed;

import me.ele.altriax.launcher.real.time.data.core.ICLRealTime;
import me.ele.altriax.launcher.real.time.data.core.IELHomeRealTime;
import me.ele.altriax.launcher.real.time.data.core.IELRealTime;

public class RealTimeData
        implements ICLRealTime, IELHomeRealTime, IELRealTime {

}
