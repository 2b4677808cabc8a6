package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.youku.ad.motion.protocol.SensitivityProfile;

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

    /** Whether the interaction banner is shown at all (it also needs an overlay container). */
    public boolean enabled;
    /** The view the interaction banner is drawn over; none means no banner. */
    public ViewGroup overlayContainer;
    /** How strong a gesture must be; null takes the ad's own. */
    public SensitivityProfile sensitivity;
    public Drawable background;
    public boolean expandable;
    /** The banner texts; null takes the ad's own. */
    public BannerCallback callback;
}
