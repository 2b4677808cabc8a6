package unnamed;

import java.util.List;

/** Event bus message: these photo paths were deleted. */
public class DeletePhotoEvent {

    public final List<String> paths;

    public DeletePhotoEvent(List<String> paths) {
        this.paths = paths;
    }
}
