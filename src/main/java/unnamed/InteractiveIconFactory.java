package unnamed;

import android.content.Context;

import com.youku.ad.motion.icon.FlipIconView;
import com.youku.ad.motion.icon.FlipResetIconView;
import com.youku.ad.motion.icon.InteractiveIconView;
import com.youku.ad.motion.icon.PlaceholderIconView;
import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;

/**
 * Builds the motion-interaction pieces of an ad: the icon view that plays the gesture for the
 * interaction type (flip, flip back; a placeholder for any other type), with the ad's sensitivity,
 * and the sensor session that reports the interactions.
 */
public final class InteractiveIconFactory {

    private InteractiveIconFactory() {
    }

    public static InteractiveIconView create(Context context, InteractType type, SensitivityProfile profile) {
        InteractiveIconView view;
        if (type == InteractType.FLIP) {
            view = new FlipIconView(context);
        } else if (type == InteractType.FLIP_BACK) {
            view = new FlipResetIconView(context);
        } else {
            view = new PlaceholderIconView(context);
        }
        view.setSensitivity(profile);
        return view;
    }

    public static MotionInteractionController createController(Context context, InteractType type, SensitivityProfile profile) {
        return new MotionInteractionController(context, type, profile);
    }
}
