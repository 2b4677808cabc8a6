package unnamed;

import com.taobao.avplayer.model.DWResponse;

/**
 * A playing video as the power-message service reaches it: its renderer draws the interactive
 * content that a pushed message carries.
 */
public interface VideoPlayerHandle {

    Renderer getRenderer();

    interface Renderer {
        void render(DWResponse response);
    }
}
