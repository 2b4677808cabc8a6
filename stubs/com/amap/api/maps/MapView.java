// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): the map view. No map is drawn;
// the view holds one AMap, whose camera starts where the "MapOptions" of onCreate's bundle says.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(AMapOptions.class.getClassLoader());
            AMapOptions options = bundle.getParcelable("MapOptions");
            if (options != null && options.getCamera() != null) {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(options.getCamera()));
            }
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        map.clear();
    }
}
