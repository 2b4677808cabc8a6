package unnamed;

/**
 * The values ContextStateCache keeps for one context: the orientation (primary), the screen
 * height in dp (secondary), the screen width in dp (tertiary) and the layout mode (quaternary),
 * as ResponsivePageHelper stores them. A new state holds 0 in every field.
 */
public class ContextState {
    private int primary;
    private int secondary;
    private int tertiary;
    private int quaternary;

    public int getPrimary() {
        return primary;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }

    public int getSecondary() {
        return secondary;
    }

    public void setSecondary(int secondary) {
        this.secondary = secondary;
    }

    public int getTertiary() {
        return tertiary;
    }

    public void setTertiary(int tertiary) {
        this.tertiary = tertiary;
    }

    public void setQuaternary(int quaternary) {
        this.quaternary = quaternary;
    }
}
