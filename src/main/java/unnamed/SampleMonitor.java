/*
 * Abstract base for monitors that record only a random share of events. It offers a sampling check
 * and a helper that adds a Measure to a MeasureSet.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;

import java.util.Random;

/**
 * 带有抽样功能的监控类的抽象父类
 */
public abstract class SampleMonitor {

    protected boolean enabled;

    /**
     * Static, so all monitors draw from one generator.
     */
    private static Random random = new Random();

    /***
     * 是否抽样, 如果抽样的话, 则不对当前监控点进行记录
     * 
     * @param randomProbability
     *            范围从0到100单位为%。如果大于100, 则全部监控信息, 如果等于0定义为从不监控.
     * @return true 为需要抽样, false 为不需要抽样
     */
    protected boolean shouldSample(int randomProbability) {
        if (randomProbability <= 0) {
            return true;
        }
        if (randomProbability >= 100) {
            return false;
        }
        // The draw runs from 1 to 100, so with 30 the draws 1–30 record (false) and 31–100 skip,
        // which records about 30%.
        if ((random.nextInt(100) + 1) <= randomProbability) {
            return false;
        }
        return true;
    }
    
    protected void addMeasure(MeasureSet measureSet, String measureName,
            Double value, Double max, Double min) {
        Measure measure = new Measure(measureName, value);
        // setRange runs only when both bounds are given; if either one is null, the call is
        // skipped.
        if (null != max && null != min)
            measure.setRange(max, min);
        measureSet.addMeasure(measure);
    }

}
