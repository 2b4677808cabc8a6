package unnamed;

import android.view.View;

import com.taobao.movie.statemanager.state.StateProperty;

/**
 * What a page state (empty, error, exception, net error...) shows: texts, image, buttons and their
 * listeners, margins and background. The state name ties it to the state view that draws it.
 * Screens set the fields they need; the rest keep these defaults.
 */
public class StateInfo implements StateProperty {

    private String state;
    private boolean withLoadingView = true;
    public boolean ignoreErrorToast;

    // Texts
    public String title;
    public String subTitle;
    public String subtitle;
    public String message;
    public String description;
    public String hint;
    public String subHint;
    public String hintText;
    public String text;
    public String tip;
    public String tips;
    public String tipText;
    public String errorTip;
    public String errorMessage;
    public String emptyText;
    public String emptyMessage;
    public String extraText;
    public String firstText;
    public String actionText;
    public String option;

    // Buttons
    public String buttonText;
    public String btnText;
    public String leftButtonText;
    public String rightButtonText;
    public String firstButtonText;
    public String secondButtonText;
    public View.OnClickListener buttonListener;
    public View.OnClickListener buttonClickListener;
    public View.OnClickListener clickListener;
    public View.OnClickListener leftButtonListener;
    public View.OnClickListener rightButtonListener;
    public View.OnClickListener firstButtonListener;
    public View.OnClickListener secondButtonListener;

    // Image
    public String imageUrl;
    public int imageResId;
    public int imageRes;
    public int image;
    public int iconResId;
    public int iconRes;

    // What is shown
    public boolean hintEnabled = true;
    public boolean subHintEnabled = true;
    public boolean buttonEnabled = true;
    public boolean rightButtonEnabled;
    public boolean imageEnabled = true;
    public boolean enabled = true;
    public boolean showTitle;
    public boolean showSubTitle;
    public boolean showTip;
    public boolean showButton;
    public boolean showLeftButton;
    public boolean showRightButton;
    public boolean showFirstButton;
    public boolean showSecondButton;
    public boolean buttonVisible;
    public boolean showImage;
    public boolean imageVisible;
    public boolean showIcon = true;
    public boolean showRetry;
    public boolean showRefresh;
    public boolean retryable;
    public boolean showEmptyView;
    public boolean useRawMessage;

    // Layout
    public int topMargin;
    public int marginTop;
    public int topHeight;
    /** Offset of the progress bar from the top, in pixels; 0 keeps the layout's. */
    public float p;
    /** Background colour; null keeps the view's. */
    public Integer backgroundColor;

    public StateInfo() {
    }

    /**
     * @param state the name of the state this info is for, as the state's getState() returns it
     */
    public StateInfo(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    @Override
    public String getName() {
        return state;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public StateInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public StateInfo setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public StateInfo setShowButton(boolean showButton) {
        this.showButton = showButton;
        return this;
    }

    public StateInfo setImageRes(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public StateInfo setImageVisible(boolean imageVisible) {
        this.imageVisible = imageVisible;
        return this;
    }

    /** This state replaces the page without the loading view coming first. */
    public StateInfo withoutLoadingView() {
        this.withLoadingView = false;
        return this;
    }

    /** The state's text (the same as setMessage). */
    public StateInfo withCustomText(String text) {
        return setMessage(text);
    }

    /** The state's image, by URL. */
    public StateInfo withCustomImage(String url) {
        this.imageUrl = url;
        return this;
    }

    /** Whether the page may skip its error toast while this state shows (recorded). */
    public StateInfo needSHowIgnoreErrorToast(boolean ignore) {
        this.ignoreErrorToast = ignore;
        return this;
    }
}
