package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list item animators of this package (FadeInAnimator). A subclass animates adds and
 * removes in animateAddImpl / animateRemoveImpl and passes a DefaultAddVpaListener /
 * DefaultRemoveVpaListener to the animation; a ViewHolder that is an AnimateViewHolder animates
 * itself instead. Removals run first, then moves, then additions; changes are not animated.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    protected Interpolator interpolator = new LinearInterpolator();

    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<MoveInfo> pendingMoves = new ArrayList<>();

    /** Batches waiting for the earlier stage to finish. */
    private final List<List<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    private final List<List<MoveInfo>> movesList = new ArrayList<>();

    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningMoves = new ArrayList<>();

    private static class MoveInfo {
        final RecyclerView.ViewHolder holder;
        final int fromX;
        final int fromY;
        final int toX;
        final int toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public BaseItemAnimator() {
        setSupportsChangeAnimations(false);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    /** Sets the starting state of an added view (after the view was reset). */
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
    }

    /** Sets the starting state of a removed view (after the view was reset). */
    protected void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
    }

    /** Staggers removals by old position: a quarter of the remove duration per row. */
    protected long getRemoveDelay(RecyclerView.ViewHolder holder) {
        return Math.abs(holder.getOldPosition() * getRemoveDuration() / 4);
    }

    /** Staggers additions by adapter position: a quarter of the add duration per row. */
    protected long getAddDelay(RecyclerView.ViewHolder holder) {
        return Math.abs(holder.getAdapterPosition() * getAddDuration() / 4);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        ViewHelper.reset(holder.itemView);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateRemoveImpl(holder);
        } else {
            preAnimateRemoveImpl(holder);
        }
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        ViewHelper.reset(holder.itemView);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateAddImpl(holder);
        } else {
            preAnimateAddImpl(holder);
        }
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view stays where it was until the move animation slides it to its new place.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        // Changes are shown at once.
        if (oldHolder != null) {
            dispatchChangeFinished(oldHolder, true);
        }
        if (newHolder != null && newHolder != oldHolder) {
            ViewHelper.reset(newHolder.itemView);
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        boolean removals = !pendingRemovals.isEmpty();
        boolean moves = !pendingMoves.isEmpty();
        boolean additions = !pendingAdditions.isEmpty();
        if (!removals && !moves && !additions) {
            return;
        }
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            doAnimateRemove(holder);
        }
        pendingRemovals.clear();
        if (moves) {
            final List<MoveInfo> moveBatch = new ArrayList<>(pendingMoves);
            movesList.add(moveBatch);
            pendingMoves.clear();
            Runnable mover = new Runnable() {
                @Override
                public void run() {
                    if (movesList.remove(moveBatch)) {
                        for (MoveInfo info : moveBatch) {
                            doAnimateMove(info);
                        }
                    }
                }
            };
            if (removals) {
                ViewCompat.postOnAnimationDelayed(moveBatch.get(0).holder.itemView, mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        if (additions) {
            final List<RecyclerView.ViewHolder> addBatch = new ArrayList<>(pendingAdditions);
            additionsList.add(addBatch);
            pendingAdditions.clear();
            Runnable adder = new Runnable() {
                @Override
                public void run() {
                    if (additionsList.remove(addBatch)) {
                        for (RecyclerView.ViewHolder holder : addBatch) {
                            doAnimateAdd(holder);
                        }
                    }
                }
            };
            if (removals || moves) {
                long delay = (removals ? getRemoveDuration() : 0) + (moves ? getMoveDuration() : 0);
                ViewCompat.postOnAnimationDelayed(addBatch.get(0).itemView, adder, delay);
            } else {
                adder.run();
            }
        }
    }

    private void doAnimateRemove(RecyclerView.ViewHolder holder) {
        runningRemoves.add(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).animateRemoveImpl(holder, new DefaultRemoveVpaListener(holder));
        } else {
            animateRemoveImpl(holder);
        }
    }

    private void doAnimateAdd(RecyclerView.ViewHolder holder) {
        runningAdds.add(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).animateAddImpl(holder, new DefaultAddVpaListener(holder));
        } else {
            animateAddImpl(holder);
        }
    }

    private void doAnimateMove(MoveInfo info) {
        final RecyclerView.ViewHolder holder = info.holder;
        final View view = holder.itemView;
        final int deltaX = info.toX - info.fromX;
        final int deltaY = info.toY - info.fromY;
        runningMoves.add(holder);
        ViewCompat.animate(view).translationX(0).translationY(0).setDuration(getMoveDuration())
                .setInterpolator(interpolator).setStartDelay(0).setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View v) {
                        dispatchMoveStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(View v) {
                        if (deltaX != 0) {
                            v.setTranslationX(0);
                        }
                        if (deltaY != 0) {
                            v.setTranslationY(0);
                        }
                    }

                    @Override
                    public void onAnimationEnd(View v) {
                        ViewCompat.animate(v).setListener(null);
                        dispatchMoveFinished(holder);
                        runningMoves.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // A running animation ends through its listener.
        ViewCompat.animate(view).cancel();
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                view.setTranslationX(0);
                view.setTranslationY(0);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        if (pendingRemovals.remove(holder)) {
            ViewHelper.reset(view);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            ViewHelper.reset(view);
            dispatchAddFinished(holder);
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            List<MoveInfo> batch = movesList.get(i);
            for (int j = batch.size() - 1; j >= 0; j--) {
                if (batch.get(j).holder == holder) {
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    dispatchMoveFinished(holder);
                    batch.remove(j);
                }
            }
            if (batch.isEmpty()) {
                movesList.remove(i);
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            List<RecyclerView.ViewHolder> batch = additionsList.get(i);
            if (batch.remove(holder)) {
                ViewHelper.reset(view);
                dispatchAddFinished(holder);
            }
            if (batch.isEmpty()) {
                additionsList.remove(i);
            }
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo info = pendingMoves.get(i);
            info.holder.itemView.setTranslationX(0);
            info.holder.itemView.setTranslationY(0);
            dispatchMoveFinished(info.holder);
        }
        pendingMoves.clear();
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished(pendingRemovals.get(i));
        }
        pendingRemovals.clear();
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = pendingAdditions.get(i);
            ViewHelper.reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        pendingAdditions.clear();
        if (!isRunning()) {
            return;
        }
        for (List<MoveInfo> batch : movesList) {
            for (MoveInfo info : batch) {
                info.holder.itemView.setTranslationX(0);
                info.holder.itemView.setTranslationY(0);
                dispatchMoveFinished(info.holder);
            }
        }
        movesList.clear();
        for (List<RecyclerView.ViewHolder> batch : additionsList) {
            for (RecyclerView.ViewHolder holder : batch) {
                ViewHelper.reset(holder.itemView);
                dispatchAddFinished(holder);
            }
        }
        additionsList.clear();
        cancelAll(runningRemoves);
        cancelAll(runningMoves);
        cancelAll(runningAdds);
        dispatchAnimationsFinished();
    }

    private void cancelAll(List<RecyclerView.ViewHolder> holders) {
        for (int i = holders.size() - 1; i >= 0; i--) {
            ViewCompat.animate(holders.get(i).itemView).cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty()
                || !additionsList.isEmpty() || !movesList.isEmpty()
                || !runningAdds.isEmpty() || !runningMoves.isEmpty() || !runningRemoves.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /** Ends an add: resets the view and reports the add as finished. */
    protected class DefaultAddVpaListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;

        public DefaultAddVpaListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchAddStarting(holder);
        }

        @Override
        public void onAnimationCancel(View view) {
            ViewHelper.reset(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewCompat.animate(view).setListener(null);
            ViewHelper.reset(view);
            dispatchAddFinished(holder);
            runningAdds.remove(holder);
            dispatchFinishedWhenDone();
        }
    }

    /** Ends a removal: resets the view (it may be reused) and reports the removal as finished. */
    protected class DefaultRemoveVpaListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;

        public DefaultRemoveVpaListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchRemoveStarting(holder);
        }

        @Override
        public void onAnimationCancel(View view) {
            ViewHelper.reset(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewCompat.animate(view).setListener(null);
            ViewHelper.reset(view);
            dispatchRemoveFinished(holder);
            runningRemoves.remove(holder);
            dispatchFinishedWhenDone();
        }
    }
}
