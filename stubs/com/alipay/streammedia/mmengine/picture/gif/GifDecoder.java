// Stand-in for the media engine's GIF decoder (com.alipay.streammedia.mmengine.picture.gif): decodes with the platform's animated-image decoder (android.graphics.Movie), stepping a fixed frame time.
package com.alipay.streammedia.mmengine.picture.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import com.alipay.streammedia.mmengine.MMNativeException;

public class GifDecoder {
    private static final int FRAME_DELAY_MS = 100;

    private final Movie movie;
    private final int loopCount;
    private int time;
    private int frameIndex;
    private int loopsDone;

    private GifDecoder(Movie movie, int loopCount) {
        this.movie = movie;
        this.loopCount = loopCount;
    }

    /** No native library is needed by this decoder. */
    public static void loadLibrariesOnce(Object libraryLoader) {
    }

    public static GifDecoder generateGifDecoder(String path, int bufferSize, int loopCount) throws MMNativeException {
        if (path == null || !new java.io.File(path).isFile()) {
            throw new MMNativeException(MMNativeException.NativeExceptionCode.FILE_NOT_FOUND.getIndex(), "file not found: " + path);
        }
        Movie movie = Movie.decodeFile(path);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            throw new MMNativeException(MMNativeException.NativeExceptionCode.DECODE_FAILED.getIndex(), "cannot decode: " + path);
        }
        return new GifDecoder(movie, loopCount);
    }

    public int getWidth() {
        return movie.width();
    }

    public int getHeight() {
        return movie.height();
    }

    public String getType() {
        return "gif";
    }

    public synchronized GifParseResult renderNextFrame(Bitmap bitmap) {
        int duration = movie.duration();
        if (duration <= 0) {
            draw(bitmap, 0);
            return new GifParseResult(MMNativeException.NativeExceptionCode.ONLY_ONE_FRAME_IN_GIF.getIndex(), 0, 0);
        }
        if (time >= duration) {
            loopsDone++;
            if (loopCount > 0 && loopsDone >= loopCount) {
                return new GifParseResult(100, 0, frameIndex);
            }
            time = 0;
            frameIndex = 0;
        }
        draw(bitmap, time);
        GifParseResult result = new GifParseResult(0, FRAME_DELAY_MS, frameIndex);
        time += FRAME_DELAY_MS;
        frameIndex++;
        return result;
    }

    private void draw(Bitmap bitmap, int at) {
        bitmap.eraseColor(0);
        movie.setTime(at);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) bitmap.getWidth() / movie.width(), (float) bitmap.getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
    }

    public void release() {
    }
}
