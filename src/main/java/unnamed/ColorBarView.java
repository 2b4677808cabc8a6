/*
 * Draws a vertical stack of solid colour bars, one for each line of a DividerComponent. createView
 * builds an empty vertical LinearLayout once. Each bind clears that layout and adds one ImageView
 * per line, so rebinding replaces the bars instead of adding to them.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pnf.this_.object.does.not.Exist;

public class ColorBarView extends ComponentView {

    private DividerComponent colorData;

    private LinearLayout container;

    public ColorBarView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Leaves one pixel of bottom padding below the last bar.
        container.setPadding(0, 0, 0, 1);
        return container;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        colorData = (DividerComponent) data;
        container.removeAllViews();
        for (DividerLine line : colorData.getLines()) {
            ImageView view = new ImageView(context);
            // Each bar is full width and as tall as the line's size in pixels. The line's left and
            // right spaces inset the colour as padding.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, line.getSize()));
            view.setPadding(line.getLeftSpace(), 0, line.getRightSpace(), 0);
            view.setImageDrawable(new ColorDrawable(line.getColor()));
            container.addView(view);
        }
    }
}
