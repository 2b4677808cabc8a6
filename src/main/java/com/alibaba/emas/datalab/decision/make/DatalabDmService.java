/*
 * Routes notifications from the "orange" and "dai" sources into per-biz-type handling; any other
 * source is dropped. For a zcache "app.start" event, the event data is parsed as a JSON array of
 * ids into a new ZcacheModule's download set, and the module is stored in moduleMap under its biz
 * type. If DatalabService holds a listener for that biz type and the set is not empty, a
 * DatalabDownload is dispatched for Stage.DOWNLOAD. The same list is then reported as a
 * "zcache-downloadList" ResourceDownload metric.
 */
package com.alibaba.emas.datalab.decision.make;

import com.alibaba.emas.datalab.DatalabBizType;
import com.alibaba.emas.datalab.DatalabListener;
import com.alibaba.emas.datalab.DatalabService;
import com.alibaba.emas.datalab.metrics.ResourceDownload;
import com.alibaba.emas.datalab.module.DatalabBaseModule;
import com.alibaba.emas.datalab.module.ZcacheModule;
import com.alibaba.emas.datalab.stage.DatalabDownload;
import com.alibaba.emas.datalab.stage.DatalabNotify;
import com.alibaba.emas.datalab.stage.Stage;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DatalabDmService {
    /**
     * Created lazily on the first zcache notify that gets this far. Each later zcache notify
     * replaces the module stored for that biz type.
     */
    private Map<DatalabBizType, DatalabBaseModule> moduleMap = null;
    public Boolean enabled = false;

    /**
     * Both accepted sources go to the same handler. A null sourceType or bizType, or any other
     * source, is ignored silently, while a null notify throws.
     */
    public void onNotify(DatalabNotify notify) throws Exception {
        String sourceType = notify.sourceType;
        if (sourceType != null && notify.bizType != null) {
            if (sourceType.equals("orange")) {
                handleNotify(notify);
            } else if (sourceType.equals("dai")) {
                handleNotify(notify);
            }
        }
    }

    private void handleNotify(DatalabNotify notify) throws Exception {
        // Without DatalabService's listener map nothing happens at all, so moduleMap is not
        // updated either.
        if (DatalabService.getInstance().listeners == null) {
            return;
        }
        switch (notify.bizType) {
            case zcache: {
                String eventType = notify.eventType;
                String eventData = notify.eventData;
                // A missing event type or event data stops handling before any module is created
                // or stored.
                if (eventType == null || eventData == null) {
                    return;
                }
                String sourceType = notify.sourceType;
                ZcacheModule zcacheModule = new ZcacheModule();
                zcacheModule.sourceType = sourceType;
                if (eventType.equals("app.start")) {
                    try {
                        // For example, eventData ["a","b","a"] yields downloadList {a,b}. If
                        // parsing throws, the exception is swallowed; with no ids collected,
                        // downloadList stays null and no download is dispatched.
                        JSONArray jarray = JSON.parseArray(eventData);
                        for (int i = 0; i < jarray.size(); i++) {
                            String id = jarray.getString(i);
                            if (id != null) {
                                if (zcacheModule.downloadList == null) {
                                    zcacheModule.downloadList = new HashSet<String>();
                                }
                                if (!zcacheModule.downloadList.contains(id)) {
                                    zcacheModule.downloadList.add(id);
                                }
                            }
                        }

                    } catch (Exception e) {
                    }
                } else if (eventType.equals("app.pageView")) {
                }
                if (moduleMap == null) {
                    moduleMap = new ConcurrentHashMap<DatalabBizType, DatalabBaseModule>();
                }
                // The module is stored even when downloadList is null, as it is for "app.pageView"
                // or an empty array.
                moduleMap.put(notify.bizType, zcacheModule);
                if (zcacheModule.downloadList != null) {
                    DatalabBizType bizType = notify.bizType;
                    String bizTypeStr = bizType.toString();
                    Map<DatalabBizType, DatalabListener> listener = DatalabService.getInstance().listeners;
                    DatalabListener dataListener = listener.get(bizType);
                    if (dataListener != null) {
                        DatalabDownload download = new DatalabDownload();
                        download.bizType = bizType;
                        download.source = "datalab";
                        if (bizType.equals(DatalabBizType.zcache)) {
                            download.downloadList = zcacheModule.downloadList;
                            if (download.downloadList != null && download.downloadList.size() > 0) {
                                // Exceptions from the listener are not caught here. They propagate
                                // out of onNotify and skip the metric report below.
                                dataListener.execute(Stage.DOWNLOAD, download);

                                String srcSourceType = zcacheModule.sourceType;
                                // report the download list
                                try {
                                    // Metric failures are swallowed so they cannot affect the
                                    // download that was already dispatched. For ids {a,b},
                                    // listValue is the JSON array of those ids and dcount is 1.0.
                                    if (bizType.equals(DatalabBizType.zcache) && download.downloadList != null) {
                                        String listValue = JSON.toJSONString(download.downloadList);
                                        ResourceDownload resourceDownload = ResourceDownload.create("zcache-downloadList");
                                        resourceDownload.addDimension("bizType", bizType.toString());
                                        resourceDownload.addDimension("sourceType", srcSourceType);
                                        resourceDownload.addDimension("listValue", listValue);
                                        resourceDownload.addMeasure2("dcount", 1.0);
                                        resourceDownload.commit();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        } else if (bizType.equals(DatalabBizType.update)) {

                        }
                    }
                }
            }
            // The zcache case has no break of its own and continues into this default, which only
            // breaks.
            default: {
                break;
            }
        }
    }
}
