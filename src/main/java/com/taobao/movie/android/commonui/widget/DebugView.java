/*
 * A debug badge that shimmers while attached to a window and reacts to taps in two stages. The
 * first tap hides the first two text views and shows the third, filled with the app's channel2
 * value and the packageTime string joined by "@". That tap also replaces the click listener, so
 * every later tap calls the debug service with the construction context. The nested
 * ShowDebugViewListener is a separate click listener that calls its callback on the first click
 * only.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.taobao.movie.android.component.R;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.ApplicationHolder;

public class DebugView extends ShimmerFrameLayout {

    private TextView textView1;
    private TextView textView2;
    private TextView textView3;

    public DebugView(Context context) {
        super(context);
        init(context);
    }

    public DebugView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With a non-null root, inflate attaches the layout to this view, so tv1 to tv3 are found
        // as children right after.
        LayoutInflater.from(context).inflate(R.layout.common_debug_view, this);
        textView1 = findViewById(R.id.tv1);
        textView2 = findViewById(R.id.tv2);
        textView3 = findViewById(R.id.tv3);
        // This listener replaces itself inside its own onClick, so it runs at most once per
        // instance.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                textView1.setVisibility(GONE);
                textView2.setVisibility(GONE);
                textView3.setVisibility(VISIBLE);
                ApplicationHolder.getApplication().getApplicationContext().getFilesDir();
                StringBuffer sb = new StringBuffer();
                // The text has the form "<channel2>@<packageTime string>". StringBuffer is only
                // used locally here.
                sb.append(MovieAppInfo.getInstance().getChannel2()).append("@").append(v.getContext().getString(R.string.packageTime));
                textView3.setText(sb.toString());

                // a second tap hands over to the debug service
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This uses the context captured from init, not the clicked view's
                        // context.
                        MovieAppInfo.getInstance().getDebugService().doSomething(context);
                    }
                });
            }
        });
        // An alpha highlight with a 2000 ms cycle; REVERSE makes each repeat run backwards, so the
        // highlight sweeps back and forth.
        setShimmer(new Shimmer.AlphaHighlightBuilder().setDuration(2000).setRepeatMode(ValueAnimator.REVERSE).build());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The shimmer runs only between attach and detach, so the animation never runs while the
        // view is off screen.
        startShimmer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShimmer();
    }

    public static class ShowDebugViewListener implements OnClickListener {
        private ShowListener listener;
        /**
         * This is set on the first click even when the listener is null, so a later non-null
         * listener would never fire through this instance.
         */
        private boolean shown;

        public ShowDebugViewListener(ShowListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if(!shown){
                if(listener!=null){
                    listener.show();
                }
                shown = true;
            }
        }

        public interface ShowListener {
            void show();
        }
    }

}
