package unnamed;

public class MetricRange {

    protected String name;
    protected Double value;
    protected Double min;
    protected Double max;

    public MetricRange(String name) {
        this(name, 0.0);
    }

    public MetricRange(String name, Double value) {
        // Default range is [0, unbounded), with min 0.0 and max null.
        this(name, value, 0.0, null);
    }

    /**
     * A null value becomes 0, but bounds are stored as given, so a null min or max leaves that
     * side open.
     */
    public MetricRange(String name, Double value, Double min, Double max) {
        this.min = min;
        this.max = max;
        this.name = name;
        this.value = (value != null) ? value : 0d;
    }

    /**
     * @return the max
     */
    public Double getMax() {
        return this.max;
    }

    /**
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return the value
     */
    public Double getValue() {
        return this.value;
    }

    /**
     * Whether the sample's value lies within [min, max]; a null bound is open.
     * @param sample sample
     * @return true if the sample has a value inside the range
     **/
    public boolean matches(MetricSample sample) {
        // A null or NaN sample value never matches.
        Double value = sample.getValue();
        return value != null && !value.isNaN() &&
                (min == null || !(value < min)) &&
                (max == null || !(value > max));
    }

    /**
     * Hash and equality use only the name, so ranges that differ only in bounds or value collide
     * in sets and maps.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass rather than instanceof, so a subclass instance never equals a MetricRange with
        // the same name.
        if (getClass() != obj.getClass())
            return false;
        MetricRange other = (MetricRange) obj;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }
}
