/*
 * Gives access to image loading in three ways. getInstance runs the one-time ViewEngineFactory
 * setup and returns the factory's helper as the shared loader. The static load and with methods
 * hand requests to ImageLoader2. instance exposes a fluent wrapper around the image library's url
 * loading, where success and failure listeners are attached before fetch starts the request.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

/**
 * 获取单例的图片加载器
 */
public abstract class ImageLoader {

    /**
     * Volatile so that the double-checked lock in getInstance sees setup finished by another
     * thread; ViewEngineFactory.init keeps its own guard as well.
     */
    private static volatile boolean initialized = false;

    public static ImageLoader getInstance(Context context) {
        if (!initialized) {
            synchronized (ImageLoader.class) {
                if (!initialized) {
                    ViewEngineFactory.init(context.getApplicationContext());
                    initialized = true;
                }
            }
        }
        return ViewEngineFactory.getHelper();
    }

    public abstract void load(View view, Object state, ImageListener loader);

    /** Loads the url into the view at the given size. */
    public static void load(String url, int width, int height, ImageView view) {
        // The request is built from the view's own context.
        ImageLoader2.with(view.getContext()).load(url, width, height).into(view);
    }

    /** A request for one image into a view. */
    public static ImageLoader2.Request with(Context context) {
        return ImageLoader2.with(context);
    }

    private static final UrlLoader URL_LOADER = new UrlLoader();

    /** The image library's url loader. */
    public static UrlLoader instance() {
        return URL_LOADER;
    }

    public static final class UrlLoader {
        public UrlRequest load(String url) {
            // Each call starts a new request builder from the library's singleton, and nothing is
            // loaded until fetch is called.
            return new UrlRequest(Phenix.instance().load(url));
        }
    }

    /** One url request: its listeners, then fetch starts it. */
    public static final class UrlRequest {
        private final PhenixCreator creator;

        UrlRequest(PhenixCreator creator) {
            this.creator = creator;
        }

        public UrlRequest onSuccess(IPhenixListener<SuccPhenixEvent> listener) {
            creator.succListener(listener);
            return this;
        }

        public UrlRequest onFailure(IPhenixListener<FailPhenixEvent> listener) {
            creator.failListener(listener);
            return this;
        }

        public PhenixTicket fetch() {
            return creator.fetch();
        }
    }
}
