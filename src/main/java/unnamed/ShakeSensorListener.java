/*
 * Sensor listener for shake detection: a reading counts as a shake when any one axis exceeds 19 in
 * magnitude. On a shake it calls the plugin's access$000, replies to the pending intent from
 * access$100 if one is set, and then clears it. Later shakes therefore reply to nothing until a
 * new intent is stored.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.alipay.mobile.h5containerold.plugin.H5ShakePlugin;
import com.alipay.mobile.h5containerold.util.H5Log;

import pnf.this_.object.does.not.Exist;

public class ShakeSensorListener implements SensorEventListener {
    final H5ShakePlugin plugin;

    public ShakeSensorListener(H5ShakePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Exist.record(Exist.isActive() ? 1 : 0);
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        H5Log.d("H5ShakePlugin", "onSensorChanged x " + x + " y " + y + " z " + z);
        // Example: values (2, -20.5, 9.8) trigger because the absolute value of y is 20.5; (15,
        // 15, 15) does not, since no single axis passes 19.
        if (Math.abs(x) > 19 || Math.abs(y) > 19 || Math.abs(z) > 19) {
            H5ShakePlugin.access$000(this.plugin);
            if (H5ShakePlugin.access$100(this.plugin) != null) {
                H5ShakePlugin.access$100(this.plugin).sendBack(null);
            }
            // Clearing after the reply keeps a burst of shake readings from answering the same
            // intent twice.
            H5ShakePlugin.access$102(this.plugin, null);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Exist.record(Exist.isActive() ? 1 : 0);
    }
}
