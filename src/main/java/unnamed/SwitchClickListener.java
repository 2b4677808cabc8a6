/*
 * Sends a click to a CategoryFilterFloatView: mode 0 calls onResetClick, any other mode calls
 * onConfirmClick, each with the target and the clicked view.
 */
package unnamed;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final CategoryFilterFloatView target;

    public SwitchClickListener(CategoryFilterFloatView categoryFilterFloatView, int i) {
        this.mode = i;
        this.target = categoryFilterFloatView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CategoryFilterFloatView.onResetClick(this.target, view);
                return;
            // Every non-zero mode confirms.
            default:
                CategoryFilterFloatView.onConfirmClick(this.target, view);
                return;
        }
    }
}
