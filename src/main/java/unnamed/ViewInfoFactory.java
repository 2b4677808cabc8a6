/*
 * Builds an ElementInfo that records a view's class name, window position and size, plus a depth
 * colour taken from its background.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class ViewInfoFactory {

    /**
     * Shared counter that moves forward once for each view with a non-ColorDrawable background, so
     * successive such views take successive palette entries.
     */
    private static int paletteIndex = 0;
    private static int[] colorPalette = {-1711313228, -1711282975, -1716379102, -1718973814, -1720043637};

    public static ViewElement.ElementInfo createViewInfo(View paramView) {
        if(paramView == null) {
            // A null view throws IllegalArgumentException.
            throw new IllegalArgumentException();
        } else {
            ViewElement.ElementBuilder localElementBuilder = new ViewElement.ElementBuilder();
            paramView.getRootView();
            int i = ScreenSize.width;
            int[] arrayOfInt = new int[2];
            // Fills [x, y] relative to the window, so index 1 becomes top and index 0 becomes
            // left.
            paramView.getLocationInWindow(arrayOfInt);
            localElementBuilder.setName(paramView.getClass().getSimpleName());
            localElementBuilder.setTop(arrayOfInt[1]);
            localElementBuilder.setLeft(arrayOfInt[0]);
            localElementBuilder.setWidth(paramView.getWidth());
            localElementBuilder.setHeight(paramView.getHeight());
            if(paramView.getBackground() instanceof ColorDrawable) {
                localElementBuilder.setDepth(((ColorDrawable)paramView.getBackground()).getColor());
            } else if(paramView.getBackground() != null) {
                // Non-colour backgrounds cycle through the palette
                int[] array = colorPalette;
                // The sixth such view reads index 5 % 5 = 0, starting the palette over.
                localElementBuilder.setDepth(array[paletteIndex ++ % array.length]);
            } else localElementBuilder.setDepth(0xffffffff);         //-1
            return new ViewElement.ElementInfo(localElementBuilder);
        }
    }

}
