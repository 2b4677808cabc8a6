/*
 * Receives loaded skin bitmaps keyed by name, picks which key to use, and passes the map with that
 * key to four fragment calls in a fixed order. The key is the requested seatId when present, else
 * the default seat skin key, else null. It is also null when the map is null.
 */
package unnamed;

import android.graphics.Bitmap;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.commonui.skin.definition.SkinType;

import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class SkinBitmapCallback implements SkinBitmapLoader.BitmapsCallback {
    public SkinBitmapCallback(SelectSeatFragment fragment, String s) {
        this.fragment = fragment;
        seatId = s;
    }

    final SelectSeatFragment fragment;
    final String seatId;

    @Override
    public void onBitmapsLoaded(Map<String, Bitmap> map) {
        Exist.b(Exist.a() ? 1 : 0);
        String s = null;
        if (map != null) {
            Set<String> keySet = map.keySet();
            StringBuilder stringbuilder = new StringBuilder();
            if (keySet != null) {
                for (String keyName : keySet) {
                    stringbuilder.append(keyName);
                    stringbuilder.append(";");
                }
            }
            // Prefer the requested seat skin, then fall back to the default one
            String keyNames = stringbuilder.toString();
            // Keys are joined as "a;b;" and both sides are wrapped in ";" so only a whole key
            // matches. With keys "red;blue;", seatId "blue" matches ";red;blue;" but "lue" does
            // not.
            if ((";" + keyNames).contains(";" + seatId + ";"))
                s = seatId;
            else if (keyNames.contains(SkinType.Key.SeatDeafultId.getDesc()))
                s = SkinType.Key.SeatDeafultId.getDesc();
        }

        // These calls run even for a null map, receiving a null map and a null key. access$2800 is
        // applied to both access$2500 and access$2300 with the same map and key.
        SelectSeatFragment.access$2700(fragment, map, s);
        SelectSeatFragment.access$2800(fragment, SelectSeatFragment.access$2500(fragment), map, s);
        SelectSeatFragment.access$2800(fragment, SelectSeatFragment.access$2300(fragment), map, s);
        SelectSeatFragment.access$2900(fragment, map, s);
    }
}
