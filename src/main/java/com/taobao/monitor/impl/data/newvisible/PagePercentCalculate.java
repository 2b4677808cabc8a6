/*
 * Tracks how much view area a page shows over time and picks when that area last became close to
 * its current value. Each sample is built by startSample, one accumulateArea call per view, then
 * saveSample, which stamps the uptime and stores it. findTimestamp walks back from the
 * second-to-last stored sample to the start of the unbroken run whose area exceeds ratio times the
 * current area. When ratio is 1, every method does nothing and findTimestamp returns its default.
 */
package com.taobao.monitor.impl.data.newvisible;

import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 可见比例计算，根据视图面积，确定不同情况下的时间戳
 */
public class PagePercentCalculate {

    private List<Sample> samples = new ArrayList<>();

    private Sample current = null;

    private final float ratio;

    private final boolean enabled;

    public PagePercentCalculate(float ratio) {
        this.ratio = ratio;
        enabled = Math.abs(1 - ratio) > 0.0001f;//比例为1时，不用计算面积
    }

    void saveSample(){
        if (!enabled){
            return;
        }
        current.timestamp = SystemClock.uptimeMillis();
        samples.add(current);
    }

    void startSample(){
        if (!enabled){
            return;
        }
        current =  new Sample();
    }

    void accumulateArea(View view){
        if (!enabled){
            return;
        }
        current.area +=  view.getWidth()*view.getHeight();
    }

    long findTimestamp(long def){
        if (!enabled){
            return def;
        }
         Sample p = current;
        // 向前查找面积占比仍超过阈值的最早采样
        for (int i = samples.size()-2;i>=0;i--) {
            // Example with ratio 0.8 and stored areas 100, 900, 950, 1000 (current): 950/1000 and
            // 900/1000 pass, 100/1000 stops the walk, so the timestamp of the 900 sample is
            // returned.
            if (samples.get(i).area/current.area > ratio){
                p = samples.get(i);
            }else {
                break;
            }
        }
        return p.timestamp;
    }

    private static class Sample{

        private float area;

        private long timestamp;
    }
}
