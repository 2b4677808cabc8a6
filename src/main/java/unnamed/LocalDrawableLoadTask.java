/*
 * Fallback posted by ImageLoadTask when the download fails: it loads the named local drawable and
 * applies it to the owner's view as background or image, starting it if it is an animation.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alipay.android.app.template.util.UiUtil;

import pnf.this_.object.does.not.Exist;

class LocalDrawableLoadTask implements Runnable
{
    final ImageLoadTask owner;

    LocalDrawableLoadTask(final ImageLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        final Drawable localDrawable = UiUtil.getLocalDrawable(this.owner.localName, this.owner.context, -1, -1);
        // A missing local drawable leaves the view untouched.
        if (localDrawable == null) {
            return;
        }
        // When asBackground is false, the owner's view must be an ImageView for the cast below.
        if (this.owner.asBackground) {
            this.owner.view.setBackgroundDrawable(localDrawable);
        }
        else {
            ((ImageView)this.owner.view).setImageDrawable(localDrawable);
        }
        // Animation drawables do not play until started, so they are started after being attached.
        if (localDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable)localDrawable).start();
        }
    }
}
