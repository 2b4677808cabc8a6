package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * How an ad's interaction (shake, slide) is shown: the view that hosts it and the icon drawn in it,
 * whether the layout may change to make room for it, and whether the interaction is off.
 * Fields are set by the caller before the options are passed on in {@link InteractParams}.
 */
public class InteractOptions {

    public boolean changeLayout;

    public View interactView;

    public boolean disableInteract;

    public Drawable iconDrawable;
}
