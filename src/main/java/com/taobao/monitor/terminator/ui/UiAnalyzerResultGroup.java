/*
 * Collects UI analysis results by key and renders them as detail text, a one-line name summary or
 * a name map. Putting an existing key again replaces its result. Output follows HashMap iteration
 * order, so the order of entries is not fixed.
 */
package com.taobao.monitor.terminator.ui;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UiAnalyzerResultGroup {

    private final Map<String,UiAnalyzerResult> results = new HashMap<String, UiAnalyzerResult>();

    public void put(String key,UiAnalyzerResult result){
        results.put(key,result);
    }

    public String toDetailText(){
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<String,UiAnalyzerResult> entry : results.entrySet()){
            UiAnalyzerResult result = entry.getValue();
            // Null results and results with an empty name are skipped; each kept entry prints as
            // key:description on its own line.
            if(result != null && !TextUtils.isEmpty(result.getName())){
                String key = entry.getKey();
                String text = entry.getValue().getDescription();
                sb.append(key).append(":").append(text).append("\n");
            }
        }
        return sb.toString();
    }

    public String toNameSummary(){
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<String,UiAnalyzerResult> entry : results.entrySet()){
            UiAnalyzerResult result = entry.getValue();
            if(result != null && !TextUtils.isEmpty(result.getName())){
                String key = entry.getKey();
                String text = entry.getValue().getName();
                // Each kept entry ends with an underscore, for example web:blank_url:x_.
                sb.append(key).append(":").append(text).append("_");
            }
        }
        return sb.toString();
    }


    public boolean hasResults(){
        // Null results are counted too, so this can be true while both text forms are empty.
        return results.size() > 0;
    }

    public Map<String,String> toMap(){
        // Returns null rather than an empty map when there are no results; unlike the text forms,
        // it does not filter out entries with empty names.
        if(results.size() > 0){
            Map<String,String> map = new HashMap<String, String>();
            for(Map.Entry<String,UiAnalyzerResult> entry : results.entrySet()){
                map.put(entry.getKey(),entry.getValue().getName());
            }
            return map;
        }
        return null;
    }
}
