package unnamed;

import java.util.List;

/** Posted on the event bus when the pictures of a comment were changed in the picture viewer. */
public class PictureListChangedEvent {

    public final List<?> imageUrls;

    public PictureListChangedEvent(List<?> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
