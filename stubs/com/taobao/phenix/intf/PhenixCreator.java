// Stand-in for the image pipeline's request builder (com.taobao.phenix.intf): fetch hands the url to the served image library when a context is set, runs the bitmap processors and reports on the main looper; without a context it completes with a plain placeholder bitmap.
package com.taobao.phenix.intf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.bitmap.BitmapSupplier;
import com.taobao.phenix.cache.CacheKeyInspector;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.phenix.lifecycle.PhenixLifeCycleManager;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PhenixCreator {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Phenix phenix;
    private final String module;
    private final String url;
    private final CacheKeyInspector inspector;
    private int width;
    private int height;
    private boolean notShared;
    private boolean fadeIn;
    private IPhenixListener succListener;
    private IPhenixListener failListener;
    private IPhenixListener memMissListener;
    private BitmapProcessor[] processors = new BitmapProcessor[0];

    PhenixCreator(Phenix phenix, String module, String url, CacheKeyInspector inspector) {
        this.phenix = phenix;
        this.module = module;
        this.url = url;
        this.inspector = inspector;
    }

    public PhenixCreator limitSize(View view, int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public PhenixCreator notSharedDrawable(boolean notShared) {
        this.notShared = notShared;
        return this;
    }

    public PhenixCreator succListener(IPhenixListener<SuccPhenixEvent> listener) {
        this.succListener = listener;
        return this;
    }

    public PhenixCreator failListener(IPhenixListener<FailPhenixEvent> listener) {
        this.failListener = listener;
        return this;
    }

    /** Fades the image in. */
    public PhenixCreator y() {
        this.fadeIn = true;
        return this;
    }

    /** Sets the success listener. */
    public PhenixCreator f(IPhenixListener listener) {
        this.succListener = listener;
        return this;
    }

    /** Sets the failure listener. */
    public PhenixCreator z(IPhenixListener listener) {
        this.failListener = listener;
        return this;
    }

    /** Sets the memory-miss listener. */
    public PhenixCreator o(IPhenixListener listener) {
        this.memMissListener = listener;
        return this;
    }

    /** Sets the bitmap processors. */
    public PhenixCreator c(BitmapProcessor... processors) {
        this.processors = processors != null ? processors : new BitmapProcessor[0];
        return this;
    }

    /** Starts the request. */
    public PhenixTicket g() {
        return fetch();
    }

    public PhenixTicket fetch() {
        final PhenixTicket ticket = new PhenixTicket(url);
        final String requestId = String.valueOf(System.identityHashCode(ticket));
        PhenixLifeCycleManager.b().onRequest(requestId, url, new HashMap<String, Object>());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = load();
                    if (bitmap != null) {
                        for (BitmapProcessor p : processors) {
                            if (p != null) {
                                bitmap = p.process(url, BitmapSupplier.getInstance(), bitmap);
                            }
                        }
                    }
                } catch (Throwable t) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        ticket.setDone();
                        if (ticket.isCancelled()) {
                            PhenixLifeCycleManager.b().onCancel(requestId, url, new HashMap<String, Object>());
                            return;
                        }
                        if (result != null) {
                            PhenixLifeCycleManager.b().onFinished(requestId, url, new HashMap<String, Object>());
                            if (succListener != null) {
                                Context c = phenix.applicationContext();
                                BitmapDrawable d = c != null ? new BitmapDrawable(c.getResources(), result) : new BitmapDrawable(result);
                                succListener.onHappen(new SuccPhenixEvent(ticket, url, d, false));
                            }
                        } else {
                            PhenixLifeCycleManager.b().onError(requestId, url, new HashMap<String, Object>());
                            if (failListener != null) {
                                failListener.onHappen(new FailPhenixEvent(ticket, url, 404));
                            }
                        }
                    }
                });
            }
        });
        return ticket;
    }

    private Bitmap load() throws Exception {
        Context context = phenix.applicationContext();
        if (context == null) {
            return BitmapSupplier.getInstance().get(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        }
        if (url == null || url.isEmpty()) {
            return null;
        }
        int w = width > 0 ? width : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        int h = height > 0 ? height : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        return Glide.with(context).asBitmap().load(url).submit(w, h).get();
    }
}
