package unnamed;

/**
 * One measured value, checked against a MetricRange (MetricRange.matches). The value may be null.
 */
public class MetricSample {

    private final Double value;

    public MetricSample(Double value) {
        this.value = value;
    }

    public Double getValue() {
        return value;
    }
}
