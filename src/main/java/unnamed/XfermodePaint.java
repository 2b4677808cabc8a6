/*
 * Paint subclass whose constructors optionally take paint flags and a PorterDuff mode, installing
 * a matching PorterDuffXfermode when a mode is given. Its setTextLocales override does nothing, so
 * calls to it leave the paint's locales unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class XfermodePaint extends Paint {
    public XfermodePaint() {
    }

    public XfermodePaint(int i) {
        super(i);
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(int i, PorterDuff.Mode mode) {
        super(i);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Text locales are intentionally ignored.
    @Override
    public void setTextLocales(@NonNull LocaleList localeList) {
    }
}
