package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** Sets a font file from the app's assets on a text view; a font that can not be loaded leaves the view as it is. */
public class FontHelper {

    private static final Map<String, Typeface> cache = new HashMap<>();

    public static void applyFont(TextView view, String fontName) {
        if (view == null || fontName == null) {
            return;
        }
        Typeface typeface;
        synchronized (cache) {
            typeface = cache.get(fontName);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(view.getContext().getApplicationContext().getAssets(), fontName);
                } catch (RuntimeException e) {
                    return;
                }
                cache.put(fontName, typeface);
            }
        }
        view.setTypeface(typeface);
    }
}
