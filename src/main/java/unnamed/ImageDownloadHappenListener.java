/*
 * Routes a Phenix image event to one of two MoImageDownloader handlers, chosen by which
 * constructor built the listener; both carry the same download listener and downloader.
 */
package unnamed;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.taobao.phenix.intf.event.IPhenixListener;

public final class ImageDownloadHappenListener implements IPhenixListener {

    public final DownloadImgListener listener;

    public final MoImageDownloader downloader;
    /**
     * Set to 0 by the listener-first constructor and to 1 by the downloader-first one; argument
     * order alone decides it.
     */
    public final int kind;

    @Override // com.taobao.phenix.intf.event.IPhenixListener
    public final boolean onHappen(BaseLayoutHelper2 baseLayoutHelper) {
        // The event is cast to match the kind. A kind-0 listener must receive only ValueHolder2
        // events and any other only ImageEvent ones, or a ClassCastException follows. The
        // handler's boolean is passed back to Phenix.
        switch (kind) {
            case 0:
                return MoImageDownloader.a(this.listener, this.downloader, (ValueHolder2) baseLayoutHelper);
            default:
                return MoImageDownloader.b(this.downloader, this.listener, (ImageEvent) baseLayoutHelper);
        }
    }

    public ImageDownloadHappenListener(DownloadImgListener downloadImgListener, MoImageDownloader moImageDownloader) {
        this.kind = 0;
        this.listener = downloadImgListener;
        this.downloader = moImageDownloader;
    }

    public ImageDownloadHappenListener(MoImageDownloader moImageDownloader, DownloadImgListener downloadImgListener) {
        this.kind = 1;
        this.downloader = moImageDownloader;
        this.listener = downloadImgListener;
    }
}
