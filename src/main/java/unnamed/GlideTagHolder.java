package unnamed;

import com.bumptech.glide.request.target.ViewTarget;

/** Makes Glide keep its request on a view under this tag id, leaving the view's own tag free. */
public class GlideTagHolder {

    public static void setTagId(int tagId) {
        ViewTarget.setTagId(tagId);
    }
}
