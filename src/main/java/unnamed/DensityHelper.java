package unnamed;

import android.content.res.Resources;

/** dp to px with the system display metrics. */
public class DensityHelper {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
