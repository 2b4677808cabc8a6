/*
 * Groups the current missions and the old missions, as two separate lists, with module name, coin
 * and level strings.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class MissionModuleVO implements Serializable {
    public String coin;
    public List<MissionItemVO> missions;
    public String moduleName;
    public List<MissionItemVO> oldMissions;
    public String userLevel;
}
