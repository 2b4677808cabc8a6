/*
 * Puts a loaded bitmap into the held image view. A null view or a null bitmap is ignored, and any
 * exception thrown while setting the bitmap is swallowed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.taobao.movie.android.common.memberdialog.MemberDialogView;

public class MemberImageCallback implements ImageLoader2.ImageLoadedListener
{
  final MemberDialogView dialogView;
  final ImageView imageView;

  public MemberImageCallback(MemberDialogView dialogView, ImageView imageView)
  {
    this.dialogView = dialogView;
    this.imageView = imageView;
  }

  @Override
  public void onImageLoaded(String url, Bitmap bitmap)
  {
    if ((this.imageView != null) && (bitmap != null))
      try
      {
        this.imageView.setImageBitmap(bitmap);
        return;
      }
      catch (Exception e)
      {
        return;
      }
  }
}
