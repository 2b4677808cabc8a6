/*
 * Contract for a component that create configures from a context, key, title, content, params and
 * config, and that can then be shown or dismissed.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public interface ComponentBuilder extends Marker {
    ComponentBuilder create(Context context, String key, String title, String content, Map<String, String> params, ComponentConfig componentConfig);

    void dismiss();

    void show();
}
