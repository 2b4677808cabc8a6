/*
 * Keeps an integer sampling threshold that a JSON config can replace through its "sampling" key.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public abstract class SamplingFilter<T extends JSONObject> {
    protected int sampleRate;

    public SamplingFilter(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    protected void applySampling(T config) {
        Integer sampling = config.getInteger("sampling");
        if (sampling != null) {
            this.sampleRate = sampling.intValue();
        }

    }

    /**
     * Passes values strictly below the rate: with a rate of 30, a value of 29 is sampled and 30 is
     * not.
     */
    protected boolean shouldSample(int value) {
        return value < this.sampleRate;
    }
}
