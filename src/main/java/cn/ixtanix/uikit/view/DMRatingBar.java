package cn.ixtanix.uikit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star display of a score (5 stars, read only); setStarMark sets the number of stars shown.
 */
public class DMRatingBar extends AppCompatRatingBar {

    public DMRatingBar(Context context) {
        this(context, null);
    }

    public DMRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public DMRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    public void setStarMark(float stars) {
        setRating(stars);
    }
}
