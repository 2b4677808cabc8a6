package unnamed;

/**
 * A {@link StateInfo} filled in with chained setters.
 */
public class StateParams extends StateInfo {

    public StateParams(String state) {
        super(state);
    }

    public StateParams setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public StateParams setButtonText(String buttonText) {
        super.setButtonText(buttonText);
        return this;
    }

    /** The button text, for the older state views that read the legacy field. */
    public StateParams setButtonTextLegacy(String buttonText) {
        this.btnText = buttonText;
        this.buttonText = buttonText;
        return this;
    }

    public StateParams setButtonVisible(boolean visible) {
        this.buttonVisible = visible;
        this.showButton = visible;
        return this;
    }

    @Override
    public StateParams setImageRes(int imageRes) {
        super.setImageRes(imageRes);
        return this;
    }

    @Override
    public StateParams setImageVisible(boolean visible) {
        super.setImageVisible(visible);
        return this;
    }
}
