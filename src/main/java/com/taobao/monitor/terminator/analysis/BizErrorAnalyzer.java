/*
 * Collects ERROR stage events by category and reports one randomly sampled error per category,
 * plus the full per-category lists. analysis fills errorMap through getOrCreateErrors, and
 * analysisResult only reads it. Nothing clears the map, so a second analysisResult call returns
 * the same accumulated errors with a fresh random pick.
 */
package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;
import com.taobao.monitor.terminator.utils.WebPathUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BizErrorAnalyzer implements IntelligentAnalyzer {

    /**
     * Maps each category name to the errors seen for it, in arrival order. Each error is a small
     * map with errCode, and NETWORK errors also hold url and msg.
     */
    private final Map<String, List<Map<String, String>>> errorMap = new HashMap<>();

    @Override
    public void preAnalysis() {

    }

    @Override
    public void analysis(StageElement stageElement) {
        if("ERROR".equals(stageElement.getStatus()) && stageElement.getCategory()!=null){
            String category=stageElement.getCategory();
            switch (category){
                // IMAGE and APP_INFO errors are ignored and never recorded.
                case "IMAGE":
                case "APP_INFO":
                    break;
                case "NETWORK":{
                    Map<String,Object> properties=stageElement.getData();
                    Map<String,String> map=new HashMap<>();
                    String url=null;
                    if(properties!=null&&properties.get("url") instanceof String){
                        // url stays null when the data lacks a String url. It is still put, so
                        // every NETWORK entry has the url, errCode and msg keys.
                        url=WebPathUtils.stripScheme((String) properties.get("url"));
                    }
                    map.put("url",url);
                    map.put("errCode",stageElement.getCode());
                    // msg is converted with toString, so a non-String value is kept as its text.
                    map.put("msg",properties==null||properties.get("msg")==null?null:properties.get("msg").toString());
                    List<Map<String, String>> result = getOrCreateErrors("NETWORK");
                    result.add(map);
                    break;
                }
                default: {
                    Map<String,String> errMap=new HashMap<>();
                    errMap.put("errCode",stageElement.getCode());
                    List<Map<String, String>> result = getOrCreateErrors(stageElement.getCategory());
                    result.add(errMap);
                    break;
                }
            }
        }
    }

    @Override
    public Reasons analysisResult() {
        final Map<String,Object> bizName=new HashMap<>();
        Random random=new Random();
        // Pick one random sample error per category for the summary
        for(Map.Entry<String,List<Map<String, String>>> it: errorMap.entrySet()){
            String tag=it.getKey();
            Object vs=it.getValue();
            if(vs instanceof Collection){
                Object [] array=((Collection)vs).toArray();
                if(array.length>0){
                    // Example: with three NETWORK entries, nextInt(3) picks index 0, 1 or 2, and
                    // that whole error map becomes the NETWORK summary value.
                    bizName.put(tag,array[random.nextInt(array.length)]);
                }
            }
        }
        // MTOP, BIZ and NETWORK always appear in the summary, as NONE when no error of that
        // category was seen. Other categories appear only when present.
        if(bizName.get("MTOP")==null){
            bizName.put("MTOP","NONE");
        }
        if(bizName.get("BIZ")==null){
            bizName.put("BIZ","NONE");
        }
        if(bizName.get("NETWORK")==null){
            bizName.put("NETWORK","NONE");
        }
        // Details are null when no error was recorded. Otherwise errorMap itself is passed, cast
        // rather than copied.
        return new Reasons(bizName,errorMap.size()==0?null:(Map)errorMap);
    }

    @Override
    public void postAnalysis() {

    }

    /**
     * Creates a category's list on its first error, so that error also registers the category key.
     */
    private List<Map<String, String>> getOrCreateErrors(String category) {
        List<Map<String, String>> errors=errorMap.get(category);
        if(errors==null){
            errors=new ArrayList<>(1);
            errorMap.put(category,errors);
        }
        return errors;
    }
}
