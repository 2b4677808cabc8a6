/*
 * A rating bar that takes a score on a 0–10 scale and shows it as 0–5 stars in half-star steps.
 * setRating converts the score with convertToStars before passing it to the platform bar, and
 * switches to a grey progress drawable when the score is exactly zero. When the static $ipChange
 * is set, calls are forwarded to it, and ipc$super lets it reach the superclass setRating.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.component.R;

public class MovieRatingBar extends AppCompatRatingBar {
    public static transient volatile IpChange $ipChange;

    public MovieRatingBar(Context context) {
        super(context);
    }

    public MovieRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MovieRatingBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void setRating(float f) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The converted value is what gets stored, so getRating afterwards returns stars, not
            // the original score.
            super.setRating(convertToStars(f));
            // The drawable choice uses the unconverted value: only exactly 0 gives grey, while a
            // score above 10, which converts to 0 stars, keeps the coloured drawable.
            if (f == 0.0f) {
                setProgressDrawable(WidgetHelper.getProgressBarDrawable(getContext().getResources().getDrawable(R.drawable.common_score_ratinbar_grey), false));
            } else {
                setProgressDrawable(WidgetHelper.getProgressBarDrawable(getContext().getResources().getDrawable(R.drawable.common_score_ratinbar), false));
            }
        } else {
            ipChange.ipc$dispatch("setRating.(F)V", new Object[]{this, new Float(f)});
        }
    }

    private float convertToStars(double d) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Scores above 10 and scores at or below 0 both collapse to 0 stars.
            if (d > 10.0d) {
                d = 0.0d;
            } else if (d <= 0.0d) {
                d = 0.0d;
            }
            // Truncates to an int, then maps each ten-wide band to a half star. For example, 8.5
            // gives 85, which is above 80 but below 91, so 4.5 stars; 10.0 gives 100, so 5 stars;
            // 0.05 gives 0, so 0 stars.
            int i = (int) (d * 10.0d);
            return (i < 91 || i > 100) ? i > 80 ? 4.5f : i > 70 ? 4.0f : i > 60 ? 3.5f : i > 50 ? 3.0f : i > 40 ? 2.5f : i > 30 ? 2.0f : i > 20 ? 1.5f : i > 10 ? 1.0f : i > 0 ? 0.5f : 0.0f : 5.0f;
        }
        return ((Number) ipChange.ipc$dispatch("a.(D)F", new Object[]{this, new Double(d)})).floatValue();
    }

    /**
     * Takes a dispatched method name. Its single case calls the superclass setRating with the
     * first argument, and any other name throws InstantReloadException.
     */
    public static Object ipc$super(MovieRatingBar bar, String s, Object... os) {
        try {
            switch (s.hashCode()) {
                case -2054097190:
                    bar.super$setRating(((Number) os[0]).floatValue());
                    return null;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/taobao/movie/android/commonui/widget/MovieRatingBar"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, by casting to the
     * inferred type parameter; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$setRating(float p0) {
        super.setRating(p0);
    }
}
