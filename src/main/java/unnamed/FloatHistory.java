package unnamed;

/**
 * The animated value of the seat map (scale, x or y offset) that AAnimator steps.
 */
public class FloatHistory {
    private float value;

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
