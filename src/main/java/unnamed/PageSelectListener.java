/*
 * Callback that receives a Bundle when a page is selected.
 */
package unnamed;

import android.os.Bundle;

public interface PageSelectListener {
    void onPageSelect(Bundle bundle);
}
