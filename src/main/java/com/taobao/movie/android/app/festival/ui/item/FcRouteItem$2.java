/*
 * Listens for the bus, drive and walk route searches started for one FcRouteItem and keeps the
 * fastest result on that item. Each handler totals duration and distance from the returned paths.
 * If the total is strictly below the item's stored duration, it overwrites duration, distance and
 * route type (0 bus, 1 drive, 2 walk). Each handler then sets its own searched flag. Whichever of
 * the three finishes last sees the other two flags set, marks the item as having a route and shows
 * it in the held view holder.
 */
package com.taobao.movie.android.app.festival.ui.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.taobao.movie.combolist.component.ComboViewHolder;

import java.util.List;

public class FcRouteItem$2 implements RouteSearch.OnRouteSearchListener {
    /**
     * When InstrumentAPI.support reports that this flag handles a method key, that method passes
     * its arguments to surgeon$dispatch and skips its normal body; each callback uses its own key,
     * "1" to "4".
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * State shared across the callbacks: the searched flags, duration, distance and route type are
     * all read and written on this item, so the three separate results combine here.
     */
    final FcRouteItem routeItem;
    /**
     * Passed to showRouteInfo once all three searches have reported.
     */
    final ComboViewHolder viewHolder;

    FcRouteItem$2(FcRouteItem routeItem, ComboViewHolder comboViewHolder) {
        this.routeItem = routeItem;
        this.viewHolder = comboViewHolder;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, busRouteResult, errCode});
            return;
        }
        // Any other code or a null result skips the comparison, but the bus flag below is still
        // set, so a failed search does not stop the final display.
        if (1000 == errCode && busRouteResult != null) {
            List<BusPath> busPaths = busRouteResult.getPaths();
            if (busPaths != null && busPaths.size() > 0) {
                float currentDuration = 0;
                float currentDistance = 0;
                for (BusPath busPath : busPaths) {
                    // Distance comes from the path's own total, while duration is built from its
                    // steps' bus line and walk durations; a step with neither adds nothing.
                    currentDistance += busPath.getDistance();

                    List<BusStep> busSteps = busPath.getSteps();
                    if (busSteps != null && busSteps.size() > 0) {
                        for (BusStep busStep : busSteps) {
                            if (busStep.getBusLine() != null) {
                                currentDuration += busStep.getBusLine().getDuration();
                            }
                            if (busStep.getWalk() != null) {
                                currentDuration += busStep.getWalk().getDuration();
                            }
                        }
                    }
                    // Only the first plan is counted.
                    break;
                }

                // The comparison is strict, so a tie keeps the route stored earlier. Example:
                // driving stored 900, the bus plan totals 600, so bus replaces it and route type
                // becomes 0; a later walk of 1200 changes nothing.
                if (currentDuration < FcRouteItem.getDuration(routeItem)) {
                    FcRouteItem.setDuration(routeItem, currentDuration);
                    FcRouteItem.setDistance(routeItem, currentDistance);
                    FcRouteItem.setRouteType(routeItem, 0);
                }
            }
        }
        // 公交路径总长度和预计时间。

        FcRouteItem.setBusSearched(routeItem, true);
        // The searches may finish in any order; only the handler that completes third finds both
        // other flags set and shows the route.
        if (FcRouteItem.isDriveSearched(routeItem) && FcRouteItem.isWalkSearched(routeItem)) {
            FcRouteItem.setHasRoute(routeItem, true);
            FcRouteItem.showRouteInfo(routeItem, viewHolder);
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, driveRouteResult, errCode});
            return;
        }
        // 此处处理驾车路径算路结果代码
        if (1000 == errCode && driveRouteResult != null) {
            List<DrivePath> drivePaths = driveRouteResult.getPaths();
            if (drivePaths != null && drivePaths.size() > 0) {
                float currentDuration = 0;
                float currentDistance = 0;
                for (DrivePath drivePath : drivePaths) {
                    List<DriveStep> driveSteps = drivePath.getSteps();
                    if (driveSteps != null && driveSteps.size() > 0) {
                        for (DriveStep driveStep : driveSteps) {
                            // Unlike the bus case, distance here is summed from the steps rather
                            // than taken from the path.
                            currentDistance += driveStep.getDistance();
                            currentDuration += driveStep.getDuration();
                        }
                    }
                    // Only the first path is counted.
                    break;
                }

                if (currentDuration < FcRouteItem.getDuration(routeItem)) {
                    FcRouteItem.setDuration(routeItem, currentDuration);
                    FcRouteItem.setDistance(routeItem, currentDistance);
                    FcRouteItem.setRouteType(routeItem, 1);
                }
            }
        }

        FcRouteItem.setDriveSearched(routeItem, true);
        if (FcRouteItem.isBusSearched(routeItem) && FcRouteItem.isWalkSearched(routeItem)) {
            FcRouteItem.setHasRoute(routeItem, true);
            FcRouteItem.showRouteInfo(routeItem, viewHolder);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, walkRouteResult, errCode});
            return;
        }
        if (1000 == errCode && walkRouteResult != null) {
            List<WalkPath> walkPaths = walkRouteResult.getPaths();
            if (walkPaths != null && walkPaths.size() > 0) {
                float currentDuration = 0;
                float currentDistance = 0;
                // There is no break in this loop, so the durations and distances of every returned
                // walk path are added together, not just the first path's.
                for (WalkPath walkPath : walkPaths) {
                    List<WalkStep> walkSteps = walkPath.getSteps();
                    if (walkSteps != null && walkSteps.size() > 0) {
                        for (WalkStep walkStep : walkSteps) {
                            currentDistance += walkStep.getDistance();
                            currentDuration += walkStep.getDuration();
                        }
                    }
                }

                if (currentDuration < FcRouteItem.getDuration(routeItem)) {
                    FcRouteItem.setDuration(routeItem, currentDuration);
                    FcRouteItem.setDistance(routeItem, currentDistance);
                    FcRouteItem.setRouteType(routeItem, 2);
                }
            }
        }
        // Set even when the walk search failed, so the bus and drive results can still be shown.
        FcRouteItem.setWalkSearched(routeItem, true);
        if (FcRouteItem.isBusSearched(routeItem) && FcRouteItem.isDriveSearched(routeItem)) {
            FcRouteItem.setHasRoute(routeItem, true);
            FcRouteItem.showRouteInfo(routeItem, viewHolder);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            // Nothing follows the dispatch in this method, so ride results never change the item
            // or its searched flags and never trigger the display.
            surgeon.surgeon$dispatch("4", new Object[]{this, rideRouteResult, i});
        }
    }
}
