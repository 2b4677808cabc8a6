package unnamed;

/**
 * Whether film scores show the generic label instead of the score's own name. A remotely set
 * switch; with no config server here it stays off, so each score shows its own name.
 */
public class ScoreLabelConfig {
    public static boolean useGenericLabel() {
        return false;
    }
}
