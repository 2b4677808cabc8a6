package unnamed;

import android.view.View;

/**
 * The error page state with its image, hint, sub-hint and button set by the page. Values set
 * before the view exists are applied when it is created.
 */
public class ErrorState extends BaseStateView {

    private final StateInfo info = new StateInfo("ErrorState");

    public ErrorState() {
    }

    /** The listener runs when the button is tapped. */
    public ErrorState(View.OnClickListener listener) {
        info.buttonListener = listener;
    }

    public ErrorState setImageRes(int imageResId) {
        info.imageResId = imageResId;
        apply();
        return this;
    }

    public ErrorState setHint(String hint) {
        info.hint = hint;
        apply();
        return this;
    }

    public ErrorState setSubHint(String subHint) {
        info.subHint = subHint;
        apply();
        return this;
    }

    public ErrorState setButton(String buttonText, View.OnClickListener listener) {
        info.buttonText = buttonText;
        info.buttonListener = listener;
        apply();
        return this;
    }

    @Override
    protected void onViewCreated(View v) {
        super.onViewCreated(v);
        setViewProperty(info);
    }

    private void apply() {
        if (getView() != null) {
            setViewProperty(info);
        }
    }
}
