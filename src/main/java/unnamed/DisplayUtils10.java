/*
 * Converts density-independent pixels to screen pixels from the context's display density, unless
 * the surgeon hook claims key "1" and supplies the result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DisplayUtils10 {

	private static transient ISurgeon $surgeonFlag;

	public DisplayUtils10() {
	}

	public static float dpToPx(@NonNull Context context, float dp) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (Float) surgeon.surgeon$dispatch("1", new Object[]{context, dp});
		}
		// For example, 8dp at density 2.0 gives 16.0px.
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
