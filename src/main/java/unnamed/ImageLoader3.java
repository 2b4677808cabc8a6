/*
 * Provides one lazily created image loader that picks a local or a remote fetcher for each request
 * model and can start several loads with a shared listener. Each method first checks the
 * $surgeonFlag hook, and when the hook supports the method's key, it runs the hook's dispatch
 * instead of the body.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.ImageData;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener.RequestListener;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ImageLoader3 extends BaseLoaderManager<ImageData, ImageParams> {
    private static transient ISurgeon $surgeonFlag = null;
    private static ImageLoader3 instance = null;

    private ImageLoader3() {
    }

    /**
     * Both the method modifier and the inner block lock on the class, so concurrent first calls
     * cannot race on the null check and assignment.
     */
    public static synchronized ImageLoader3 getInstance() {
        ImageLoader3 imageLoader;
        synchronized (ImageLoader3.class) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return (ImageLoader3) iSurgeon.surgeon$dispatch("1", new Object[0]);
            }
            if (instance == null) {
                instance = new ImageLoader3();
            }
            imageLoader = instance;
        }
        return imageLoader;
    }

    @Override // unnamed.BaseLoaderManager
    public DataFetcher<ImageData, ImageParams> createFetcher(@NonNull BaseJsonModel<ImageParams> baseJsonModel) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (DataFetcher) iSurgeon.surgeon$dispatch("2", new Object[]{this, baseJsonModel});
        } else if (baseJsonModel.getItem().isLocal()) {
            return new LocalImageFetcher(baseJsonModel);
        } else {
            return new RemoteImageFetcher(baseJsonModel);
        }
    }

    public void loadAll(@Nullable RequestListener requestListener, ImageRequest... requests) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, requestListener, requests});
            return;
        }
        // Loads start in argument order and all share the same listener, which may be null; with
        // no requests, nothing happens.
        for (ImageRequest request : requests) {
            load(request, requestListener);
        }
    }
}
