/*
 * Tracks H5 page loads that started but did not finish and reports them as timed-out URLs.
 * onPageStarted adds the url, onPageFinished removes it, and analysisResult samples one leftover
 * url for the summary and lists all of them in the details.
 */
package com.taobao.monitor.terminator.analysis;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import unnamed.MapFactory;

public class H5ErrorAnalyzer implements IntelligentAnalyzer {

    /**
     * Because this is a set, a url started twice and finished once is removed entirely.
     */
    Set<Object> urls = new HashSet<>();

    @Override
    public void preAnalysis() {

    }

    @Override
    public void analysis(StageElement stageElement) {
        if ("H5".equals(stageElement.getCategory())) {
            // Pages that started but never finished remain in the set
            if ("Browser.onPageFinished".equals(stageElement.getName())) {
                Object url = stageElement.getData().get("url");
                urls.remove(url);
            } else if ("Browser.onPageStarted".equals(stageElement.getName())) {
                Object url = stageElement.getData().get("url");
                urls.add(url);
            }
        }
    }

    @Override
    public Reasons analysisResult() {
        // With no open pages the summary is NONE and no details are given.
        if (urls.size() == 0) {
            return new Reasons(new HashMap<String, Object>(MapFactory.of("H5_URLTimeout", "NONE"))
                ,null);
        } else {
            Random random = new Random();
            Map<String, Object> map = new HashMap<>();
            Object[] array = urls.toArray();
            if (array.length > 0) {
                // array is non-empty in this branch because urls is, so nextInt always gets a
                // positive bound.
                map.put("H5_URLTimeout", array[random.nextInt(array.length)]);
            }
            Map<String, Object> fullMap = new HashMap<>();
            // The details hold the set itself rather than a copy of it.
            fullMap.put("H5_URLTimeout", urls);
            return new Reasons(map, fullMap);
        }
    }

    @Override
    public void postAnalysis() {

    }

}
