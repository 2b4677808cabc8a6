/*
 * Contract for skin targets: return the views to restyle, or null, and reapply resources on
 * update.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.commonui.skin.definition.SkinType;

import java.util.Map;

public interface Skinnable {
    Map<View, Map<Integer, SkinType.Style>> registerRenderView();
    void onResourceUpdate();
}
