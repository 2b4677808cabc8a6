/*
 * Downloads an image by URL and sizes a MoImageView so that one side is the fixed value given and
 * the other follows the image's aspect ratio. Each entry point does nothing unless the fixed side
 * is positive and the URL is non-empty. Otherwise it passes a listener to the downloader. On
 * success the listener sets the drawable, starts it if it is animated, and posts a
 * layout-parameter change to the view's message queue, so the resize runs after the image is set.
 * Failures are ignored, so the view keeps its earlier image and size.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.phenix.animate.AnimatedImageDrawable

object MoImageFitHelper {

    @JvmStatic
    fun loadFitWidthView(view: MoImageView, height: Int?, url: String?) {
        if (height != null && height > 0 && !url.isNullOrEmpty()) {
            MoImageDownloader.getInstance().load(url).download(FitWidthListener(view, height))
        }
    }

    @JvmStatic
    fun loadFitHeightView(view: MoImageView, width: Int?, url: String?) {
        if (width != null && width > 0 && !url.isNullOrEmpty()) {
            MoImageDownloader.getInstance().load(url).download(FitHeightListener(view, width))
        }
    }

    private class FitWidthListener(private val view: MoImageView, val height: Int) : DownloadImgListener<Drawable> {

        override fun onDownloaded(url: String?, source: Drawable) {
            // The resize runs later through the view's queue, while setImageDrawable below runs
            // right away.
            view.post { applyFitWidth(source, view, height) }
            view.setImageDrawable(source)
            (source as? AnimatedImageDrawable)?.start()
        }

        override fun onFail(exception: MoImageLoadException, url: String?) {
            // 加载失败时不做处理
        }

        companion object {
            @JvmStatic
            fun applyFitWidth(drawable: Drawable, view: MoImageView, height: Int) {
                // A drawable with no intrinsic size reports -1, and a zero side would make the
                // division fail, so either case leaves the layout untouched.
                if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                    view.layoutParams?.height = height
                    // Integer maths truncates: an image 300x150 at height 60 gives 300*60/150 =
                    // 120 wide.
                    view.layoutParams?.width = drawable.intrinsicWidth * height / drawable.intrinsicHeight
                    // Changing fields on the existing params does not by itself trigger a new
                    // layout. Assigning them back through the setter requests one.
                    view.layoutParams = view.layoutParams
                }
            }
        }
    }

    private class FitHeightListener(private val view: MoImageView, val width: Int) : DownloadImgListener<Drawable> {

        override fun onDownloaded(url: String?, source: Drawable) {
            view.post { applyFitHeight(source, view, width) }
            view.setImageDrawable(source)
            (source as? AnimatedImageDrawable)?.start()
        }

        override fun onFail(exception: MoImageLoadException, url: String?) {
            // 加载失败时不做处理
        }

        companion object {
            @JvmStatic
            fun applyFitHeight(drawable: Drawable, view: MoImageView, width: Int) {
                if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                    view.layoutParams?.width = width
                    // Height follows the width: an image 300x150 at width 90 gives 150*90/300 = 45
                    // high.
                    view.layoutParams?.height = drawable.intrinsicHeight * width / drawable.intrinsicWidth
                    view.layoutParams = view.layoutParams
                }
            }
        }
    }
}
