/*
 * Wraps a motion sensor helper in a session that reports shake or flip gestures to a
 * MotionCallback. The constructor picks a shake or flip listener and a matching sensitivity
 * profile; start stores the callback and turns the sensor on, pause and resume toggle it, and
 * destroy releases it for good. The listeners report through markInteracted or tryInteract, which
 * share the interacted flag: a shake may report again and again, while a flip or flip reset stops
 * listening after the first report.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.MotionCallback;
import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;
import com.youku.ad.motion.sensor.OnFlipActionListener;
import com.youku.ad.motion.sensor.OnShakeActionListener;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MotionInteractionController {
    @NonNull
    private final InteractType interactType;
    @NonNull
    private final MotionSensorHelper sensor;
    @Nullable
    private MotionCallback callback;
    private final boolean isShakeType;
    /**
     * Set by both report paths and read by resume, so that a finished flip session is not
     * restarted.
     */
    private final AtomicBoolean interacted = new AtomicBoolean(false);
    private boolean started;
    private boolean running;
    private boolean destroyed;

    MotionInteractionController(@NonNull Context context, @NonNull InteractType interactType,
                                @Nullable SensitivityProfile profile) {
        this.interactType = interactType;
        InteractType type = InteractType.SHAKE;
        isShakeType = interactType == type;
        // A profile of the wrong subclass for the gesture, such as a MotionSensitivityProfile
        // passed with SHAKE, is treated like null and the default for that gesture is used.
        if (interactType == type) {
            sensor = new MotionSensorHelper(context, new ShakeListener(),
                    profile == null ? ShakeSensitivity.DEFAULT
                            : profile instanceof ShakeSensitivity ? (ShakeSensitivity) profile
                            : ShakeSensitivity.DEFAULT);
        } else {
            sensor = new MotionSensorHelper(interactType, context, new FlipListener(),
                    profile == null ? MotionSensitivityProfile.DEFAULT_PROFILE
                            : profile instanceof MotionSensitivityProfile ? (MotionSensitivityProfile) profile
                            : MotionSensitivityProfile.DEFAULT_PROFILE);
        }
    }

    /**
     * Used for shakes: marks the session but leaves the sensor running, so every later shake also
     * reaches the callback.
     */
    static void markInteracted(MotionInteractionController controller, int interaction) {
        controller.interacted.set(true);
        MotionCallback callback = controller.callback;
        if (callback != null) {
            callback.onInteraction(interaction);
        }
    }

    // reports only the first interaction and stops listening afterwards
    static void tryInteract(MotionInteractionController controller, int interaction) {
        if (controller.interacted.compareAndSet(false, true)) {
            controller.running = false;
            controller.sensor.stop();
            MotionCallback callback = controller.callback;
            if (callback != null) {
                callback.onInteraction(interaction);
            }
        }
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        // Set first so that repeated calls return early and start, pause and resume do nothing
        // afterwards; clearing the callback means late sensor events reach no one.
        destroyed = true;
        running = false;
        sensor.release();
        callback = null;
        new StringBuilder("session destroyed, type=").append(interactType);
    }

    public void pause() {
        // Before start or after destroy this does nothing, and the running check keeps sensor.stop
        // from being called twice.
        if (!destroyed && started) {
            if (!running) {
                return;
            }
            running = false;
            sensor.stop();
        }
    }

    public void resume() {
        if (!destroyed && started) {
            // A finished flip session stays stopped across resume, while a shake session restarts
            // even after a shake was reported.
            if (!isShakeType && interacted.get()) {
                return;
            }
            if (running) {
                return;
            }
            running = true;
            sensor.start();
        }
    }

    public void start(@Nullable MotionCallback callback) {
        if (destroyed) {
            Objects.toString(interactType);
            return;
        }
        // Setting started is what lets pause and resume act; a null callback is accepted and
        // simply drops every report.
        this.callback = callback;
        started = true;
        sensor.start();
        running = true;
        Objects.toString(interactType);
    }

    private final class ShakeListener
    implements OnShakeActionListener {
        @Override
        public void onShakeTriggered() {
            MotionInteractionController.markInteracted(MotionInteractionController.this, 3);
        }
    }

    private final class FlipListener
    implements OnFlipActionListener {
        @Override
        public void onAngleChange(float angle1, float angle2, float angle3) {
            MotionCallback callback = MotionInteractionController.this.callback;
            if (callback != null) {
                callback.onAngleChange(angle1, angle2, angle3);
            }
        }

        @Override
        public void onFlipTriggered() {
            // Codes sent to the callback: 1 for a flip, 2 for a flip reset, 3 for a shake.
            if (MotionInteractionController.this.interactType == InteractType.FLIP_BACK) {
                // flip-back reports every flip without ending the session
                MotionCallback callback = MotionInteractionController.this.callback;
                if (callback != null) {
                    callback.onInteraction(1);
                }
            } else {
                MotionInteractionController.tryInteract(MotionInteractionController.this, 1);
            }
        }

        @Override
        public void onFlipReset() {
            MotionInteractionController.tryInteract(MotionInteractionController.this, 2);
        }
    }
}
