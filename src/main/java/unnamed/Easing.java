package unnamed;

/** A value moving from begin by change over duration frames, at a steady rate. */
public class Easing {

    public static float ease(int frame, float change, int duration, float begin) {
        if (duration <= 0 || frame >= duration) {
            return begin + change;
        }
        return begin + change * frame / duration;
    }
}
