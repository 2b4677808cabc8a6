/*
 * Wraps a MoImageDownloader as an ImageTicket so a caller can cancel a download started by
 * ImageLoaderProviderImpl.load. cancel forwards to the downloader unless $surgeonFlag takes the
 * call under key "1".
 */
package com.velnotor.oneservice.provider.impl.image;

import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.image.ImageTicket;

public class ImageDownloadTicketImpl implements ImageTicket {
    private static transient ISurgeon $surgeonFlag;
    private final MoImageDownloader imageLoader;
    public ImageDownloadTicketImpl(MoImageDownloader imageLoader) {
        this.imageLoader = imageLoader;
    }
    @Override
    public void cancel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        imageLoader.cancel();
    }
}
