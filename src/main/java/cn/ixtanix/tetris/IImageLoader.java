package cn.ixtanix.tetris;

import android.widget.ImageView;

/**
 * Image loader that tetris components load pictures with; the app hands its own to
 * {@link ImageLoaderProxy#setInstance}. Sizes of 0 or less mean "as the view needs".
 */
public interface IImageLoader {

    /** Handle of a load that was started. */
    interface ImageTicket {
    }

    /** Told when a load ends well. */
    interface IImageSuccListener {
    }

    /** Told when a load fails. */
    interface IImageFailListener {
    }

    ImageTicket loadinto(String url, ImageView view);

    ImageTicket loadinto(String url, ImageView view, int width, int height);

    void load(String url, int width, int height, int radius, IImageSuccListener succ, IImageFailListener fail);

    void load(String url, int radius, IImageSuccListener succ, IImageFailListener fail);
}
