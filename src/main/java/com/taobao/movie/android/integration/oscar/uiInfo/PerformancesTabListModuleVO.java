/*
 * Serializable performance tab: name, id, an int type that PerformanceModuleVO returns as the tab
 * tag, and the tab's performances.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.PerformanceMo;

import java.io.Serializable;
import java.util.List;

public class PerformancesTabListModuleVO implements Serializable {
    public String name;
    public String id;
    public int type;

    public List<PerformanceMo> performances;

}
