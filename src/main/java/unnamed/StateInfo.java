package unnamed;

import android.view.View;

import com.taobao.movie.statemanager.state.SimpleProperty;

/**
 * What a page state (empty, error, exception, net error...) shows: texts, image, buttons and their
 * listeners, margins and background. The state name ties it to the state view that draws it.
 * Screens set the fields they need; the rest keep these defaults. It is a SimpleProperty (hint,
 * button and image fields are the inherited ones), so a statemanager state shown with it keeps
 * working instead of failing its cast, and shows what the other names hold (toSimpleFields).
 */
public class StateInfo extends SimpleProperty {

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
    public String btnText;
    public String leftButtonText;
    public String firstButtonText;
    public String secondButtonText;
    public View.OnClickListener clickListener;
    public View.OnClickListener leftButtonListener;
    public View.OnClickListener rightButtonListener;
    public View.OnClickListener firstButtonListener;
    public View.OnClickListener secondButtonListener;

    // Image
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
    public boolean showLeftButton;
    public boolean showFirstButton;
    public boolean showSecondButton;
    public boolean buttonVisible;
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
    /** Gravity of the state's content (android.view.Gravity); the state views do not read it yet. */
    public int gravity;
    /** Offset of the progress bar from the top, in pixels; 0 keeps the layout's. */
    public float p;

    public StateInfo() {
        this(null);
    }

    /**
     * @param state the name of the state this info is for, as the state's getState() returns it
     */
    public StateInfo(String state) {
        super(state);
        // Unlike SimpleProperty, nothing shows unless asked for, and the view keeps its background.
        showButton = false;
        showImage = false;
        backgroundColor = null;
    }

    /**
     * The main text the state view shows. Pages fill one of several names for it (message on the
     * error pages, title with subTitle, text, firstText or tip on the empty pages); the first
     * non-empty wins.
     */
    public String hintToShow() {
        return firstNonEmpty(hint, hintText, title, message, text, tipText, tip, tips, emptyText,
                emptyMessage, errorMessage, errorTip, firstText);
    }

    /** The second line of text: subHint, or the subTitle that goes with a title. */
    public String subHintToShow() {
        return firstNonEmpty(subHint, subHintText, subTitle, subtitle, description);
    }

    /** The button label: buttonText, or the other names pages give it. */
    public String buttonTextToShow() {
        return firstNonEmpty(buttonText, btnText, option, actionText);
    }

    /** The button's listener: buttonListener, or the other names pages give it. */
    public View.OnClickListener buttonListenerToUse() {
        return buttonListener != null ? buttonListener
                : buttonClickListener != null ? buttonClickListener : clickListener;
    }

    /** The image resource: imageResId, or the other names pages give it; 0 when none. */
    public int imageResToShow() {
        return imageResId > 0 ? imageResId : imageRes > 0 ? imageRes : image > 0 ? image
                : iconResId > 0 ? iconResId : iconRes;
    }

    /**
     * Puts what the page set under the other names into SimpleProperty's own fields, which the
     * statemanager states (EmptyState, ErrorState and their kin) read: the texts, the button's
     * listener, the image, and whether the button (when asked for, or given a label) and the image
     * show.
     */
    public void toSimpleFields() {
        hintText = hintToShow();
        subHintText = subHintToShow();
        buttonText = buttonTextToShow();
        buttonClickListener = buttonListenerToUse();
        imageResId = imageResToShow();
        showButton |= buttonVisible || (buttonEnabled && buttonText != null);
        showImage |= imageVisible;
    }

    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (value != null && value.length() > 0) {
                return value;
            }
        }
        return null;
    }

    public String getState() {
        return getName();
    }

    @Override
    public StateInfo setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public StateInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public StateInfo setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    @Override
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
