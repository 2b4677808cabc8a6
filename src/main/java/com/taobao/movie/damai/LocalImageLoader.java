/*
 * Adapts the tetris IImageLoader interface to MoImage loading. Both loadinto overloads set the URL
 * directly on a MoImageView target; for any other ImageView they create a MoImageLoader from the
 * view's context and load into the view. Both return a null ticket. The two callback-based load
 * overloads do nothing beyond the dispatch check, so their listeners are never called.
 */
package com.taobao.movie.damai;

import android.widget.ImageView;

import cn.ixtanix.tetris.IImageLoader;

import com.alibaba.pictures.moimage.MoImageLoader;
import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class LocalImageLoader implements IImageLoader {

    private static transient IpChange $ipChange;

    @Override // cn.ixtanix.tetris.IImageLoader
    public IImageLoader.ImageTicket loadinto(String url, ImageView imageView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2041466277")) {
            return (IImageLoader.ImageTicket) ipChange.ipc$dispatch("-2041466277", new Object[]{this, url, imageView});
        }
        // A MoImageView takes the URL itself, and no size is passed on this path.
        if (imageView instanceof MoImageView) {
            ((MoImageView) imageView).setUrl(url);
        } else {
            MoImageLoader loader = MoImageLoader.create(imageView.getContext());
            // -1 for both width and height is passed because this overload has no size.
            loader.setUrlWithSize(url, -1, -1);
            loader.into(imageView);
        }
        // Callers receive null rather than an ImageTicket.
        return null;
    }

    @Override // cn.ixtanix.tetris.IImageLoader
    public IImageLoader.ImageTicket loadinto(String url, ImageView imageView, int width, int height) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-767720517")) {
            return (IImageLoader.ImageTicket) ipChange.ipc$dispatch("-767720517", new Object[]{this, url, imageView, Integer.valueOf(width), Integer.valueOf(height)});
        }
        // Width and height are ignored on the MoImageView path; only the other branch passes them
        // on.
        if (imageView instanceof MoImageView) {
            ((MoImageView) imageView).setUrl(url);
        } else {
            MoImageLoader loader = MoImageLoader.create(imageView.getContext());
            // Width and height are passed through as given, with no check for zero or negative
            // values.
            loader.setUrlWithSize(url, width, height);
            loader.into(imageView);
        }
        // As in the overload above, the ticket is always null.
        return null;
    }

    // Loading with callbacks is not handled by this loader
    @Override // cn.ixtanix.tetris.IImageLoader
    public void load(String url, int option, IImageLoader.IImageSuccListener iImageSuccListener, IImageLoader.IImageFailListener iImageFailListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1251679258")) {
            ipChange.ipc$dispatch("1251679258", new Object[]{this, url, Integer.valueOf(option), iImageSuccListener, iImageFailListener});
        }
    }

    // Loading with callbacks is not handled by this loader
    @Override // cn.ixtanix.tetris.IImageLoader
    public void load(String url, int width, int height, int option, IImageLoader.IImageSuccListener iImageSuccListener, IImageLoader.IImageFailListener iImageFailListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1645561594")) {
            ipChange.ipc$dispatch("1645561594", new Object[]{this, url, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(option), iImageSuccListener, iImageFailListener});
        }
    }
}
