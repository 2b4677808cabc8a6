/*
 * Implements the "regionPicker" bridge action. It loads region data off the main thread and, when
 * the page sends mergeOptions, merges its update, add and remove lists into that data. It then
 * shows a bottom cascade picker on the main thread and answers the bridge with the chosen names
 * and codes, or with a cancel result. Both load paths end in showPicker, which reports an error
 * when no data arrived. The call's parameter object is shared across these steps: handleEvent
 * stores a start time in it that logLaunchTime later reads, and showPicker reads title, customItem
 * and selectedItem from it.
 */
package com.alipay.mobile.regionpicker.plugin;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.alibaba.ariver.commonability.map.api.log.MapLoggerFactory;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.model.PickerDataModel;
import com.alipay.mobile.antui.picker.AUCascadePicker4Bottom;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.util.TinyAppParamUtils;
import com.alipay.mobile.regionpicker.api.RegionRpcService;
import com.alipay.mobile.regionpicker.data.H5RegionDataItem;
import com.alipay.mobile.regionpicker.data.H5RegionPickerDataModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class H5PickRegionPlugin extends H5SimplePlugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Registers the one action name that handleEvent answers; every other action falls through
        // to the superclass.
        filter.addAction("regionPicker");
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
        String action = event.getAction();
        if ("regionPicker".equals(action)) {
            if (null != event && null != event.getParam()) {
                // The timestamp is kept in the event's own params so logLaunchTime can compute the
                // launch cost once the picker is built.
                event.getParam().put("JSAPI.startTime", System.currentTimeMillis()) ;
            }
            // A null mergeOptions selects the plain load path below; any object selects the
            // load-and-merge path.
            final JSONObject mergeOptions = H5Utils.getJSONObject(event.getParam(), "mergeOptions", null) ;
            // Loading and merging run on a background worker; only showing the picker goes back to
            // the main thread.
            H5Utils.runNotOnMain("IO", new Runnable() {
                @Override
                public void run() {
                    List<PickerDataModel> dataList = null;
                    if (null != mergeOptions) {
                        RegionRpcService rpcService = H5Utils.getServiceByInterface(RegionRpcService.class);
                        if (rpcService != null) {
                            // The merge path uses tryLoadRegion with a flag set to true, while the
                            // plain path uses loadRegion; either gives a JSON array of regions or
                            // null.
                            JSONArray regionData = rpcService.tryLoadRegion(H5Utils.getContext(), new AtomicBoolean(true));

                            if (H5Log.isDebug()) {
                                H5Log.d("H5PickRegionPlugin", "mergeOptions:" + mergeOptions.getJSONArray("update")) ;
                                H5Log.d("H5PickRegionPlugin", "mergeOptions:" + mergeOptions.getJSONArray("add")) ;
                                H5Log.d("H5PickRegionPlugin", "mergeOptions:" + mergeOptions.getJSONArray("remove")) ;
                            }

                            // The change map is built before the merge and is keyed by region id
                            // (see parseRegionChanges).
                            Map<String, Object> regionChange = parseRegionChanges(mergeOptions);
                            try {
                                AntRegionMergeHandler handler = new AntRegionMergeHandler();
                                dataList = handler.handle(regionData, regionChange);
                            } catch (Exception e) {
                                // A failed merge leaves dataList null, which showPicker turns into
                                // the 10002 error.
                                H5Log.e("H5PickRegionPlugin", "handle data error:", e) ;
                            }
                        } else {
                            if (H5Log.isDebug()) {
                                H5Log.e("H5PickRegionPlugin", "Cannot find regionRpcService");
                            }
                        }
                    } else {
                        if (H5Log.isDebug()) {
                            H5Log.d("H5PickRegionPlugin", "Start without mergeOptions");
                        }

                        RegionRpcService rpcService = H5Utils.getServiceByInterface(RegionRpcService.class);
                        if (rpcService != null) {
                            // toPickerModels gives null for a null array or a failed conversion,
                            // which also ends in the 10002 error.
                            dataList = toPickerModels(rpcService.loadRegion(H5Utils.getContext()));
                        } else {
                            if (H5Log.isDebug()) {
                                H5Log.e("H5PickRegionPlugin", "Cannot find regionRpcService");
                            }
                        }
                    }

                    if (H5Log.isDebug()) {
                        H5Log.d("H5PickRegionPlugin", "Picker data:" + dataList) ;
                    }
                    // Copied into a final local so the main-thread Runnable can capture it.
                    final List<PickerDataModel> pickerData = dataList;
                    H5Utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // modelMap is passed as null here, so buildDataAndCodes returns an
                            // empty string for every code.
                            showPicker(event, context, pickerData, null) ;
                        }
                    }) ;
                }
            }) ;
            // Returning true claims the event at once; the bridge answer is sent later from
            // showPicker or its listeners.
            return true;
        }
        return super.handleEvent(event, context);
    }

    /**
     * Sends an error and returns when the data is null or the activity is missing, finishing or
     * destroyed; otherwise it builds the picker, wires its listeners and shows it.
     */
    final void showPicker(final H5Event event, final H5BridgeContext context, List<PickerDataModel> dataList, final Map<String, PickerDataModel> modelMap) {
        if (null == dataList) {
            H5Log.e("H5PickRegionPlugin", "load data is null");
            context.sendError(10002, "加载数据错误");
            return ;
        }

        Activity activity = event.getActivity();
        if (null == activity) {
            H5Log.e("H5PickRegionPlugin", "activity is null");
            context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            H5Log.e("H5PickRegionPlugin", "activity is destroyed");
            context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
            return;
        }

        final JSONObject param = event.getParam();
        // Set on selection, so the dismiss listener sends the cancel result only when no selection
        // came before the popup closed.
        final AtomicBoolean selected = new AtomicBoolean(false);
        String title = H5Utils.getString(param, "title");
        AUCascadePicker4Bottom bottomPicker = new AUCascadePicker4Bottom(activity);
        bottomPicker.setTitleText(TextUtils.isEmpty(title) ? "选择地区" : title);

        String customItem = H5Utils.getString(param, "customItem");
        // Adds the custom entry at the front of every level of dataList itself, before the list is
        // handed to the picker.
        if (!TextUtils.isEmpty(customItem)) {
            addCustomItem(dataList, customItem, 0);
        }

        bottomPicker.setDateData(dataList);
        // selectedItem is an array of names, turned into a one-child-per-level chain for
        // preselection; a missing array gives null and no preselection.
        PickerDataModel selectedItem = this.buildPickerChain(H5Utils.getJSONArray(param, "selectedItem", null)) ;
        if (null != selectedItem) {
            bottomPicker.setSelectedItem(selectedItem);
        }
        bottomPicker.setOnLinkagePickerListener(new AUCascadePicker4Bottom.OnLinkagePickerListener() {
            @Override
            public void onSelected(PickerDataModel picker, PickerDataModel picker1, PickerDataModel picker2, PickerDataModel picker3) {
                selected.set(true);

                if (H5Log.isDebug()) {
                    H5Log.d("H5PickRegionPlugin", "selected item:" + picker + "," + picker1 + "," + picker2 + "," + picker3);
                }

                // Only the first argument is used; buildDataAndCodes follows its first-child chain
                // to get the whole chosen path.
                JSONObject result = buildDataAndCodes(picker, modelMap) ;
                context.sendBridgeResult(result);
            }
        });
        bottomPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!selected.get()) {
                    // Cancel is reported as the named result webCancelResult with value false, not
                    // as an error.
                    context.sendBridgeResult("webCancelResult", false);
                }

            }
        });
        // Logged just before show, so the measured cost runs from handleEvent receiving the call
        // to the picker being ready.
        logLaunchTime(event);

        bottomPicker.show();

    }

    /**
     * 打印耗时日志
     */
    protected void logLaunchTime(H5Event event){
        long startTime = H5Utils.getLong(event.getParam(), "JSAPI.startTime") ;
        // The start time is positive only when handleEvent stored it; otherwise nothing is logged.
        if (startTime > 0) {
            long costTime = System.currentTimeMillis() - startTime ;
            MapLoggerFactory.getPerformanceLogger().logJsApiLaunchTime(event.getActivity(), TinyAppParamUtils.getAppId(event), "regionPicker", costTime);
        }
    }

    /**
     * 收集地区数据的变更项（更新、新增、删除），按 id 索引
     */
    private Map<String, Object> parseRegionChanges(JSONObject mergeOptions) {
        // LinkedHashMap keeps ids in first-seen order. A later list with the same id (add after
        // update, remove after both) replaces the earlier value but keeps its position.
        Map<String, Object> jsonParamMap = new LinkedHashMap<>();
        if (mergeOptions != null) {
            JSONArray updater = mergeOptions.getJSONArray("update");
            if (updater != null) {
                int size = updater.size();
                for (int i=0; i<size; i++) {
                    JSONObject item = updater.getJSONObject(i);
                    // Null elements and items without an id are skipped here and in the two loops
                    // below.
                    if (null != item) {
                        String key = item.getString("id");
                        if (key != null) {
                            // Type "0" marks updates and removals and "1" marks additions; the
                            // merge handler receives these tags through the map.
                            item.put("type", "0") ;
                            jsonParamMap.put(key, item);
                        }
                    }
                }
            }
            JSONArray array = mergeOptions.getJSONArray("add");
            if (array != null) {
                int size = array.size();
                for (int i=0; i<size; i++) {
                    JSONObject item = array.getJSONObject(i);
                    if (null == item) {
                        continue ;
                    }

                    String key = item.getString("id");
                    if (key!=null) {
                        item.put("type", "1") ;
                        // Empty strings count as missing, so {"id":"x"} becomes
                        // {"id":"x","type":"1","pid":"1","nextId":"-1"}.
                        if (TextUtils.isEmpty(item.getString("pid"))) {
                            item.put("pid", "1");
                        }
                        if (TextUtils.isEmpty(item.getString("nextId"))) {
                            item.put("nextId", "-1");
                        }
                        jsonParamMap.put(key, item);
                    }
                }
            }

            JSONArray remove = mergeOptions.getJSONArray("remove");
            if (remove != null) {
                int size = remove.size();
                for (int i=0; i<size; i++) {
                    JSONObject item = remove.getJSONObject(i);
                    if (null == item) {
                        continue ;
                    }

                    String key = item.getString("id");
                    if (key!=null) {
                        item.put("type", "0") ;
                        // A removal is expressed as an update whose name is empty.
                        item.put("name", "") ;
                        jsonParamMap.put(key, item);
                    }
                }
            }

        }
        return jsonParamMap;
    }

    /**
     * region 数据转换成输入model
     */
    private List<PickerDataModel> toPickerModels(JSONArray regionData) {
        if (regionData == null) {
            return null;
        }
        try {
            // Wrapping the array as the subList of one root object lets fastjson read the whole
            // tree as a single H5RegionDataItem; the root's converted subList is then the top
            // level. Any exception yields null.
            JSONObject json = new JSONObject() ;
            json.put("subList", regionData) ;
            return H5RegionDataItem.toPickerDataModel(JSON.toJavaObject(json, H5RegionDataItem.class)).subList;
        } catch (Exception e) {
            H5Log.e("H5PickRegionPlugin", e) ;
            return null ;
        }
    }

    /**
     * 生成选择返回数据
     * @return data: 地区名称, code: 地区编码  {"data":["中国","北京","东城区"],code: ["CN", "BJ", "110101"]}
     */
    final JSONObject buildDataAndCodes(PickerDataModel chained, Map<String, PickerDataModel> modelMap) {
        JSONArray dataArray = new JSONArray();
        PickerDataModel linked = chained;
        // Descends by taking subList.get(0) at each step, reading the chosen path as a chain with
        // one child per level, the same shape buildPickerChain makes.
        while (linked != null) {
            dataArray.add(linked.name);
            if (linked.subList == null || linked.subList.isEmpty()) {
                linked = null;
            } else {
                linked = linked.subList.get(0);
            }
        }

        JSONArray codes = new JSONArray();
        StringBuilder linkedName = new StringBuilder();
        int size = dataArray.size();
        for (int i=0; i<size; i++) {
            String name = dataArray.getString(i);
            // The lookup key is the running concatenation of names: for names A, B, C the keys are
            // "A", "AB", "ABC".
            linkedName.append(name) ;

            PickerDataModel rawModel;
            if (null != modelMap) {
                rawModel = modelMap.get(linkedName.toString()) ;
            } else {
                rawModel = null ;
            }
            // A code comes only from an H5RegionPickerDataModel that has a regionItem; every other
            // case adds "", so code always has as many entries as data.
            if (rawModel instanceof H5RegionPickerDataModel) {

                H5RegionDataItem item = ((H5RegionPickerDataModel) rawModel).regionItem ;
                codes.add((item != null ? item.id : "")) ;
            } else {
                codes.add("") ;
            }
        }

        JSONObject json = new JSONObject();
        json.put("data", dataArray);
        json.put("code", codes);

        return json ;
    }

    /**
     * 将选中的地区名称数组转换为链式 PickerDataModel
     */
    private PickerDataModel buildPickerChain(JSONArray items) {
        // For ["A","B","C"] the result is A holding [B] and B holding [C], with C's subList empty.
        // An empty array returns null because root is never set.
        if (null == items) {
            return null ;
        }
        PickerDataModel last = null ;
        PickerDataModel root = null ;

        int size = items.size() ;
        for(int i=0; i<size; i++) {
            PickerDataModel model = new PickerDataModel() ;
            model.name = items.getString(i) ;
            model.subList = new ArrayList<>() ;

            if (null == last) {
                root = model ;
            } else {
                last.subList.add(model) ;
            }
            last = model ;
        }
        return root ;
    }

    /**
     * 添加自定义项  {"data":["中国","北京","不限"]}
     */
    private void addCustomItem(List<PickerDataModel> pickerModels, String customItem, int depth) {
        // depth counts levels from 0, and only three levels (0 to 2) are filled, so recursion
        // stops at 3.
        if (null == pickerModels || depth>=3) {
            return ;
        }

        for (PickerDataModel targetModel : pickerModels) {
            if (null == targetModel) {
               continue;
            }
            // Null subLists are replaced here, so every item at depth 2 also ends up with a
            // non-null, empty list.
            if (null == targetModel.subList) {
                targetModel.subList = new ArrayList<>();
            }
            addCustomItem(targetModel.subList, customItem, depth+1);
        }

        // Once the children are handled, this level gets a custom entry at index 0 with a chain of
        // custom entries below it down to depth 2: three nested entries at depth 0, one entry with
        // an empty subList at depth 2. Because the recursion runs first, the new entries are never
        // visited by it.
        int realDepth = depth ;
        while (realDepth < 3) {
            PickerDataModel customModel = new PickerDataModel();
            customModel.name = customItem;
            pickerModels.add(0, customModel) ;
            customModel.subList = new ArrayList<>() ;
            pickerModels = customModel.subList ;
            realDepth++ ;
        }
    }
}
