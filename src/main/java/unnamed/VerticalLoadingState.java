/*
 * A state-manager state that shows a spinning loading image. onViewCreated finds the image in the
 * layout and builds an endlessly repeating rotation animator; onStateResume shows the image and
 * starts the spin, and onStatePause stops it and hides the image. onViewCreated must run before
 * resume or pause, because both use the fields it sets. Each method checks $surgeonFlag first and
 * passes the call to surgeon$dispatch when its key is supported.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.AbstractState;

public class VerticalLoadingState extends AbstractState<StateInfo> {
    private static transient ISurgeon $surgeonFlag;

    private ImageView imageView;
    private ObjectAnimator rotateAnimator;

    @Override
    public String getState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        } else
        return "VerticalLoadingState";
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else
        return R.layout.statemanager_vertical_loading_layout;
    }

    @Override
    protected void onViewCreated(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            imageView = view.findViewById(R.id.loading_image);
            // Rotating from 0 to 360 degrees over 800 ms with a linear interpolator and infinite
            // repeats gives a constant-speed spin. ObjectAnimator finds the property by calling
            // the view's setRotation setter through reflection.
            rotateAnimator = ObjectAnimator.ofFloat(imageView, "Rotation", 0f, 360f);
            rotateAnimator.setDuration(800);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
        }
    }

    @Override
    public void onStateResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            imageView.setVisibility(View.VISIBLE);
            rotateAnimator.start();
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }

    @Override
    public void onStatePause() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            // end() moves the animator to its final value of 360, which looks the same as 0,
            // before the image is hidden.
            rotateAnimator.end();
            imageView.setVisibility(View.GONE);
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        }
    }

    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        }
    }
}
