// Stand-in for the interactive-video player SDK's host adapters (the shell's default adapters, absent from the tree): the image loader of the components; no image is fetched here, so views keep what they show.
package unnamed;

import android.app.Activity;
import android.widget.ImageView;

import com.taobao.avplayer.common.IDWImageAdapter;

public class DWImageAdapter implements IDWImageAdapter {
    public DWImageAdapter(Activity activity) {
    }

    @Override
    public void setImage(String url, ImageView imageView) {
    }
}
