// Stand-in for the cross-platform UI toolkit's drawable splash screen (io.flutter.embedding.android): shows the drawable, then fades out.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public final class DrawableSplashScreen implements SplashScreen {
    private final Drawable drawable;
    private final ImageView.ScaleType scaleType;
    private final long crossfadeDurationInMillis;
    private ImageView splashView;

    public DrawableSplashScreen(Drawable drawable, ImageView.ScaleType scaleType, long crossfadeDurationInMillis) {
        this.drawable = drawable;
        this.scaleType = scaleType;
        this.crossfadeDurationInMillis = crossfadeDurationInMillis;
    }

    @Override
    public View createSplashView(Context context, Bundle savedInstanceState) {
        splashView = new ImageView(context);
        splashView.setImageDrawable(drawable);
        splashView.setScaleType(scaleType);
        return splashView;
    }

    @Override
    public void transitionToFlutter(final Runnable onTransitionComplete) {
        if (splashView == null) {
            onTransitionComplete.run();
            return;
        }
        // Unlike Flutter, whose listener runs onTransitionComplete both when the fade ends and
        // when it is cancelled, withEndAction runs it only when the fade ends normally, so a
        // cancelled fade never calls it here.
        splashView.animate().alpha(0f).setDuration(crossfadeDurationInMillis).withEndAction(onTransitionComplete);
    }
}
