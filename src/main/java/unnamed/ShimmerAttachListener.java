/*
 * Ties a shimmer layout's animation to a view's window attachment, starting the animation on
 * attach and stopping it on detach.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.commonbusiness.skeleton.ShimmerLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ShimmerAttachListener implements View.OnAttachStateChangeListener {
    private static transient ISurgeon $surgeonFlag;

    final ShimmerLayout shimmerLayout;


    /**
     * Only the ShimmerLayout is kept, and both callbacks act on it.
     */
    ShimmerAttachListener(ShimmerSkeletonScreen shimmerSkeletonScreen, ShimmerLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onViewAttachedToWindow(View attachView) {
            ISurgeon surgeon = $surgeonFlag;
            // When supported, either hook key ("1" for attach, "2" for detach) replaces the
            // animation call entirely.
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, attachView});
                return;
            }
            shimmerLayout.startShimmerAnimation();
    }

    @Override
    public void onViewDetachedFromWindow(View attachView) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, attachView});
                return;
            }
            shimmerLayout.stopShimmerAnimation();
    }


}
