/*
 * Keeps a blurred snapshot of a view and runs several view animations. captureBlurredBitmap
 * snapshots a view and hands it to BitmapBlurTask on the shared thread pool. The task shrinks and
 * blurs it off the main thread, stores the result back through setBitmap and posts a
 * DailyCheckEvent so subscribers know the bitmap is ready. The stored bitmap is the only state
 * shared between the task and the helper, and recycle() frees it. The other methods run
 * independent animations: a circular reveal of a snapshot, a fade-in, and a paired horizontal
 * slide.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.taobao.movie.android.commonui.widget.circulator.CircularAnimationUtils;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class DailyCheckAnimationHelper{
    /**
     * Blurred snapshot set by BitmapBlurTask when it finishes; null until then, after recycle(),
     * or when blurring failed.
     */
    private Bitmap bitmap;

    public void recycle(){
        if(bitmap!=null){
            BitmapRecycleUtils.recycle(bitmap);
            // Cleared so getBitmap returns null rather than the recycled bitmap.
            bitmap =null;
        }
    }

    //捕获背景图
    public void captureBlurredBitmap(@NonNull View targetView){
        try{
            Bitmap bitmap = BitmapUtils.captureView(targetView,false);
            BitmapBlurTask task = new BitmapBlurTask(this);
            // Runs on the thread-pool executor so this blur is not queued behind other AsyncTasks
            // on the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,bitmap);
        }catch(Exception e){
            // A capture or launch failure is only logged, and in that case no DailyCheckEvent is
            // posted.
            Logger2.e("DailyCheckAnimationHelper",e.toString());
        }
    }

    /**
     * Toggle: if the mask is already visible, it is just hidden with no animation. Otherwise
     * targetView is shown, sourceView's snapshot becomes the mask's background, and the mask is
     * revealed in a growing circle over 400 ms. When the reveal ends, targetView is hidden and the
     * caller's listener receives the animator events.
     */
    public void animateCircularReveal(@NonNull final Context context,@NonNull final View sourceView,
                                      @NonNull final View targetView,@NonNull final View viewMask
    ,SimpleAnimatorListener listener){


        if(viewMask.getVisibility() == View.VISIBLE){
            viewMask.setVisibility(View.INVISIBLE);
            return ;
        }


        targetView.setVisibility(View.VISIBLE);
        Bitmap b = BitmapUtils.captureView(sourceView,false);
        ViewCompat.setBackground(viewMask,new BitmapDrawable(context.getResources(),b));

        int[] location = new int[2];
        viewMask.getLocationInWindow(location);
        final float startRadius = 0.0F;
        // The radius reaches from the mask's window position to the bottom-right screen corner;
        // e.g. at (100, 200) on a 1080x1920 screen it is hypo of 980 and 1720.
        float endRadius = CircularAnimationUtils.hypo(DensityUtils.getScreenWidth()-location[0],DensityUtils.getScreenHeight()-location[1]);
        int[] center = CircularAnimationUtils.getCenter(viewMask,
                (View) viewMask.getParent());
        ObjectAnimator alphaAnimator = CircularAnimationUtils.createCircularReveal(viewMask, center[0],
                center[1],
                startRadius, endRadius);

        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        alphaAnimator.setDuration(400);

        // Added before the caller's listener, so targetView is already gone when the caller's
        // onAnimationEnd runs.
        alphaAnimator.addListener(new SimpleAnimatorListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                targetView.setVisibility(View.GONE);
            }
        });
        alphaAnimator.addListener(listener);

        alphaAnimator.start();

    }

    public void fadeView(@NonNull View view,Animator.AnimatorListener listener){

        ViewAnimationUtils.fadeIn(view,500,listener).start();

    }

    /**
     * Plays both slides together over 500 ms. Both views are made visible when the set starts so
     * neither stays hidden during the slide, and a null listener is skipped.
     */
    public void slideSwap(@NonNull final View fromViewOut,@NonNull final View toViewIn,Animator.AnimatorListener listener){
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(createSlideAnimator(fromViewOut,true));
        animatorList.add(createSlideAnimator(toViewIn,false));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(500);

        animatorSet.addListener(new SimpleAnimatorListener(){
            @Override
            public void onAnimationStart(Animator animation) {
                fromViewOut.setVisibility(View.VISIBLE);
                toViewIn.setVisibility(View.VISIBLE);
            }
        });
        if(listener!=null){
            animatorSet.addListener(listener);
        }

        animatorSet.start();
    }

    /**
     * Animates translationX from one view width away back to 0, on the left when goLeft is true;
     * e.g. width 300 with goLeft runs from -300 to 0. The width is read now, so a view not yet
     * laid out has width 0 and does not move.
     */
    private ObjectAnimator createSlideAnimator(@NonNull View view,boolean goLeft){
        int width = view.getWidth();
        float startX = 0;
        float endX = (goLeft?-1:1)*width;
        return ObjectAnimator.ofFloat(view, "translationX", new float[]{endX,startX});
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Shrinks and blurs a bitmap in the background and hands the result to the helper, which is
     * held weakly so a pending task does not keep it reachable.
     */
    public static class BitmapBlurTask extends AsyncTask<Bitmap,Void, Bitmap>{

        private WeakReference<DailyCheckAnimationHelper> helperRef;

        public BitmapBlurTask(DailyCheckAnimationHelper helper) {
            this.helperRef = new WeakReference<>(helper);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... objects) {
            Bitmap blurredBitmap = null;
            try{
                // With no argument, or when scaling or blurring throws, the result is null;
                // onPostExecute still stores that null.
                if(objects!=null && objects.length>0){
                    blurredBitmap = objects[0];
                    blurredBitmap = srink(blurredBitmap);
                    blurredBitmap = BitmapUtils.blurWithOptionalDownscale( blurredBitmap,5,false);
                }
            }catch(Exception e){
                Logger2.logException(e);
                blurredBitmap = null;
            }
            return blurredBitmap;
        }

        /**
         * Scales each side to a fifth, e.g. 1080x1920 becomes 216x384, and recycles the input, so
         * the caller's bitmap must not be used afterwards. If scaling throws before the swap, the
         * input comes back unchanged.
         */
        private Bitmap srink(Bitmap bitmap) {
            float scaleX = 5;

            float scaleY = 5;

            try {
                int oW = bitmap.getWidth();
                int oH = bitmap.getHeight();
                int dW = (int) (oW/scaleX);
                int dH = (int) (oH/scaleY);

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, dW, dH, false);
                BitmapRecycleUtils.recycle(bitmap);
                bitmap = scaledBitmap;
            }catch(Exception e){
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (helperRef != null && helperRef.get()!=null) {
                helperRef.get().setBitmap(bitmap);
            }
            // Posted whether or not the helper still exists or the blur succeeded.
            EventBus.getDefault().post(new DailyCheckEvent());
        }
    }
}
