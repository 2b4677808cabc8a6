// Stand-in for the player layer-manager library's builder (outside player SDK, not served here): reads no layer config;
// the manager it builds has one empty root container for the player's view.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.layermanager.ILMLayerManager;

public class LayerManagerBuilder {
    private final Context context;

    public LayerManagerBuilder(Context context) {
        this.context = context;
    }

    public ILMLayerManager<ViewGroup> build(Uri layerConfigUri) {
        final FrameLayout root = new FrameLayout(context);
        return new ILMLayerManager<ViewGroup>() {
            @Override
            public ViewGroup getRootUIContainer() {
                return root;
            }

            @Override
            public void removeAllLayers() {
                root.removeAllViews();
            }

            @Override
            public void release() {
            }
        };
    }
}
