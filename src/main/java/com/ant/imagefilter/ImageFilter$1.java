/*
 * GPU callback that returns a filtered bitmap to an ImageFilter: onResult stores it and releases
 * the filter's latch, while onReady does nothing.
 */
package com.ant.imagefilter;

import android.graphics.Bitmap;

import com.ant.imagefilter.process.GPUProcessor;
import com.ant.imagefilter.process.ImageFilterProcessor;

class ImageFilter$1 implements GPUProcessor.Callback<ImageFilterProcessor.Request, Bitmap> {
    final ImageFilter imageFilter;

    ImageFilter$1(ImageFilter filter) {
        this.imageFilter = filter;
    }

    @Override
    public void onResult(ImageFilterProcessor.Request request, Bitmap bitmap) {
        // Stored before countDown, so a thread waiting on the latch sees the bitmap once released.
        this.imageFilter.outputBitmap = bitmap;
        this.imageFilter.latch.countDown();
    }

    @Override
    public void onReady(GPUProcessor<ImageFilterProcessor.Request, Bitmap> processor) {
    }
}
