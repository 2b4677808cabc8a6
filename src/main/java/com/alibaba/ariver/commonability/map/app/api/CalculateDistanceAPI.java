/*
 * Answers a calculateDistance request by walking a polyline, summing the length of each segment,
 * and locating points at requested distances along it. The request JSON becomes a
 * CalculateDistance. Its vertices come either from a WKT line string or from a point list, and
 * each segment is measured with RVAMapUtils under the current map SDK. Targets are handled in the
 * order given by ComparableIndex.sort, and each result keeps its original index, optionally with
 * the partial polyline leading to it. The result, or error 3, goes back through the callback on an
 * urgent background thread unless async is false.
 */
package com.alibaba.ariver.commonability.map.app.api;

import android.text.TextUtils;

import com.alibaba.ariver.commonability.map.app.bridge.H5JsCallback;
import com.alibaba.ariver.commonability.map.app.core.H5WktPointBuilder;
import com.alibaba.ariver.commonability.map.app.data.CalculateDistance;
import com.alibaba.ariver.commonability.map.app.data.ExportPoint;
import com.alibaba.ariver.commonability.map.app.data.ExportPolyline;
import com.alibaba.ariver.commonability.map.app.data.Point;
import com.alibaba.ariver.commonability.map.app.ui.H5MapContainer;
import com.alibaba.ariver.commonability.map.app.utils.ComparableIndex;
import com.alibaba.ariver.commonability.map.app.utils.H5MapUtils;
import com.alibaba.ariver.commonability.map.app.utils.WKT;
import com.alibaba.ariver.commonability.map.sdk.api.RVAMapUtils;
import com.alibaba.ariver.commonability.map.sdk.api.model.RVLatLng;
import com.alibaba.ariver.commonability.map.sdk.utils.RVMapSDKContext;
import com.alibaba.ariver.commonability.map.sdk.utils.RVMapSDKUtils;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CalculateDistanceAPI extends H5MapAPI {

    /**
     * These are the values of requestType and responseType; 1 selects WKT strings for input or
     * output.
     */
    private static final int DATA_TYPE_OBJECT = 0;
    private static final int DATA_TYPE_WKT = 1;

    @Override
    public void call(H5MapContainer container, JSONObject data, H5JsCallback callback) {
        // Defaults to true, so by default the callback fires from a background thread rather than
        // the caller's.
        boolean async = JSONUtils.getBoolean(data, "async", true);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    RVLogger.d("RVEmbedMapView", "calculateDistance begin");
                    CalculateDistance call = JSON.toJavaObject(data, CalculateDistance.class);
                    List<Point> points;
                    // 采用wkt坐标
                    if (call.requestType == DATA_TYPE_WKT || !TextUtils.isEmpty(call.wktPoints)) {
                        // A non-empty wktPoints string is used even when requestType is 0.
                        points = WKT.fromLineString(call.wktPoints, H5WktPointBuilder.INSTANCE);
                    } else {
                        points = call.points;
                    }
                    JSONObject response = new JSONObject();
                    // When debuggable is set, mapApiStart and mapApiEnd timestamps bracket the
                    // work.
                    if (container.debuggable) {
                        response.put("mapApiStart", System.currentTimeMillis());
                    }
                    response.put("success", true);
                    int linesSize = points != null ? points.size() : 0;
                    // A null or empty point list ends early with success, plus distance 0 if
                    // requested; the response then has no targetPoints field at all.
                    if (linesSize == 0) {
                        if (call.exportTotalDistance) {
                            response.put("distance", 0);
                        }
                        callback.sendBridgeResult(response);
                        RVLogger.d("RVEmbedMapView", "calculateDistance end");
                        return;
                    }
                    List<ExportPoint> targetPoints = new ArrayList<>();
                    List<ExportPolyline> exportPolylines = new ArrayList<>();
                    List<ComparableIndex> sortedTargetDistances;
                    if (call.targetDistances != null) {
                        sortedTargetDistances = ComparableIndex.sort(call.targetDistances);
                    } else {
                        sortedTargetDistances = new ArrayList<>();
                    }
                    double distance = 0;
                    RVMapSDKContext sdkContext = new RVMapSDKContext(RVMapSDKUtils.getCurrentSDK());
                    // Each pass measures the segment from i to i + 1, so the break at the last
                    // vertex keeps points.get(i + 1) in range, and a single-point list measures
                    // nothing. The loop stops early once every target is placed, unless the total
                    // distance is requested.
                    for (int i = 0; i < linesSize && (call.exportTotalDistance || targetPoints.size() < sortedTargetDistances.size()); ++i) {
                        if (i == linesSize - 1) {
                            break;
                        }
                        Point leftPoint = points.get(i);
                        Point rightPoint = points.get(i + 1);
                        distance += RVAMapUtils.calculateLineDistance(leftPoint.getLatLng(sdkContext), rightPoint.getLatLng(sdkContext));
                        // Targets placed so far are skipped, so each target is placed at most
                        // once, in the first segment where the running distance exceeds it.
                        int sortedTargetBaseIndex = targetPoints.size();
                        for (int j = sortedTargetBaseIndex; j < sortedTargetDistances.size(); ++j) {
                            ComparableIndex sortedTargetDistance = sortedTargetDistances.get(j);
                            double targetDistance = (Double) sortedTargetDistance.value;
                            // Example with segments of 100 and 50 metres and a target of 120:
                            // after segment 0 the distance is 100, which is not above 120. After
                            // segment 1 the distance is 150, so the point is taken on segment 1,
                            // with targetLineIndex 1 and an offset of 150 - 120 = 30 passed to
                            // getPointOnLine. Because the comparison is strict, a target equal to
                            // the running distance is not placed in that segment.
                            if (targetDistance < distance) {
                                RVLatLng targetLatlng = H5MapUtils.getPointOnLine(leftPoint.getLatLng(sdkContext), rightPoint.getLatLng(sdkContext), distance - targetDistance);
                                ExportPoint pickPoint = new ExportPoint();
                                pickPoint.targetDistance = targetDistance;
                                pickPoint.index = sortedTargetDistance.index;
                                pickPoint.targetLineIndex = i;
                                pickPoint.latitude = targetLatlng.getLatitude();
                                pickPoint.longitude = targetLatlng.getLongitude();
                                targetPoints.add(pickPoint);
                                if (call.exportPolylines) {
                                    // The partial polyline is every vertex up to the segment's
                                    // start plus the computed point; in the example above, that is
                                    // the first two vertices and then the new point.
                                    List<Point> subPoints = new ArrayList<>(points.subList(0, pickPoint.targetLineIndex + 1));
                                    subPoints.add(new Point(pickPoint.latitude, pickPoint.longitude));
                                    ExportPolyline polyline = new ExportPolyline();
                                    polyline.index = sortedTargetDistance.index;
                                    polyline.targetDistance = targetDistance;
                                    // The polyline is output as WKT when responseType asks for it
                                    // or when the input came as wktPoints.
                                    if (call.responseType == DATA_TYPE_WKT || !TextUtils.isEmpty(call.wktPoints)) {
                                        polyline.wktPoints = WKT.toLineString(subPoints);
                                    } else {
                                        polyline.points = subPoints;
                                    }
                                    exportPolylines.add(polyline);
                                }
                            }
                        }

                    }
                    // Targets never placed, such as any at or beyond the total length, are pinned
                    // to the last vertex with targetLineIndex set to the last point index. The
                    // empty case has already returned, so linesSize is non-zero here.
                    if (targetPoints.size() != sortedTargetDistances.size() && linesSize != 0) {
                        int sortedTargetBaseIndex = targetPoints.size();
                        for (int j = sortedTargetBaseIndex; j < sortedTargetDistances.size(); ++j) {
                            ComparableIndex sortedTargetDistance = sortedTargetDistances.get(j);
                            double lastTargetDistance = (Double) sortedTargetDistance.value;
                            ExportPoint pickPoint = new ExportPoint();
                            pickPoint.targetDistance = lastTargetDistance;
                            pickPoint.index = sortedTargetDistance.index;
                            pickPoint.targetLineIndex = linesSize - 1;
                            pickPoint.latitude = points.get(pickPoint.targetLineIndex).latitude;
                            pickPoint.longitude = points.get(pickPoint.targetLineIndex).longitude;
                            targetPoints.add(pickPoint);
                            if (call.exportPolylines) {
                                // Here the partial polyline is the full point list with the last
                                // vertex appended once more.
                                List<Point> subPoints = new ArrayList<>(points.subList(0, pickPoint.targetLineIndex + 1));
                                subPoints.add(new Point(pickPoint.latitude, pickPoint.longitude));
                                ExportPolyline polyline = new ExportPolyline();
                                polyline.index = sortedTargetDistance.index;
                                polyline.targetDistance = lastTargetDistance;
                                if (call.responseType == DATA_TYPE_WKT || !TextUtils.isEmpty(call.wktPoints)) {
                                    polyline.wktPoints = WKT.toLineString(subPoints);
                                } else {
                                    polyline.points = subPoints;
                                }
                                exportPolylines.add(polyline);
                            }
                        }

                    }
                    // The distance is only the full length when exportTotalDistance kept the loop
                    // running to the end, and only in that case is it written out.
                    if (call.exportTotalDistance) {
                        response.put("distance", distance);
                    }
                    // targetPoints is present whenever targetDistances was sent, even if that list
                    // is empty.
                    if (call.targetDistances != null) {
                        response.put("targetPoints", targetPoints);
                        if (call.exportPolylines) {
                            response.put("targetPolylines", exportPolylines);
                        }
                    }
                    if (container.debuggable) {
                        response.put("mapApiEnd", System.currentTimeMillis());
                    }
                    callback.sendBridgeResult(response);
                    RVLogger.d("RVEmbedMapView", "calculateDistance success");
                } catch (Throwable tr) {
                    // Any failure during parsing or computing is reported to the page as error 3
                    // and to the report controller with code -1.
                    callback.sendError(3, "unknown");
                    RVLogger.e("RVEmbedMapView", tr);
                    container.reportController.reportJsApiError("calculateDistance", -1, tr.getMessage());
                }
            }
        };
        if (async) {
            // The task runs on the URGENT pool; when async is false it runs inline on the calling
            // thread.
            ExecutorUtils.runNotOnMain(ExecutorType.URGENT, runnable);
        } else {
            runnable.run();
        }
    }
}
