/*
 * Creates a ViewSkeletonScreen.Builder wrapping the given view, unless the static hook supports
 * key "2" and supplies the builder itself.
 */
package cn.ixtanix.commonbusiness.skeleton;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Skeleton {
    private static transient ISurgeon $surgeonFlag;

    public static ViewSkeletonScreen.Builder createBuilder(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ViewSkeletonScreen.Builder) surgeon.surgeon$dispatch("2", new Object[]{view});
        }
        return new ViewSkeletonScreen.Builder(view);
    }
}
