/*
 * Animates RecyclerView inserts and removals as a sideways slide with a fade, while moves and
 * changes finish at once with no animation. animateRemove and animateAdd only reset the view and
 * queue the holder. runPendingAnimations then starts the queued removals, and starts additions
 * either at once or half a remove duration later when removals run too. Holders pass from the
 * pending lists into the running lists, with additions held in batches in additionsList until they
 * start. Each end listener reports completion only when all five lists are empty.
 */
package com.alibaba.pictures.bricks.component.discover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.AppEnvironment
import unnamed.DensityUtil3

class CityItemAnimator : SimpleItemAnimator() {
    /**
     * Holders queued by animateRemove and animateAdd wait here until runPendingAnimations, or
     * until endAnimation or endAnimations finish them early.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()

    // Item相加的时候使用到
    private val runningAdditions = ArrayList<RecyclerView.ViewHolder>()

    /**
     * Holders whose removal animation has started; each end listener takes its own holder out.
     */
    private val runningRemovals = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Batches of additions copied out of pendingAdditions; a batch stays listed until
     * startAddAnimations runs it, so isRunning stays true through the delay before it starts.
     */
    private val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    /**
     * True sends removals right (+slideDistance) and brings additions in from the left
     * (-slideDistance); false mirrors both.
     */
    private var fromLeft = false
    /**
     * 77 dp in pixels, read once when the animator is built, used as the sideways offset in both
     * directions.
     */
    private val slideDistance = DensityUtil3.dip2px(AppEnvironment.instance.appContext, 77f).toFloat()
    /**
     * Created lazily by resetAnimation and set on each view's animator before it runs again.
     */
    private var interpolator: TimeInterpolator? = null
    override fun runPendingAnimations() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon?.`surgeon$dispatch`("5", arrayOf<Any>(this))
            return
        }
        // Emptiness is read before the lists are cleared; removalsPending later decides whether
        // additions must wait.
        val removalsPending = !pendingRemovals.isEmpty()
        val additionsPending = !pendingAdditions.isEmpty()
        if (!removalsPending && !additionsPending) {
            return
        }
        for (holder in pendingRemovals) {
            val surgeon1 = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon1, "14")) {
                surgeon1?.`surgeon$dispatch`("14", arrayOf(this, holder))
                continue
            }
            val itemView = holder.itemView
            val animation = itemView.animate()
            // Registered as running before start so isRunning stays true until the end listener
            // removes it.
            runningRemovals.add(holder)
            val value = if (fromLeft) slideDistance else -slideDistance
            animation.setDuration(removeDuration).alpha(0f)
                    .translationX(value)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(anim: Animator) {
                            // The listener is dropped first because the view's property animator
                            // is reused by later animations; the view is then put back to alpha 1
                            // and no offset so a recycled view shows normally, and idle is checked
                            // only after the holder leaves runningRemovals.
                            animation.setListener(null)
                            itemView.alpha = 1f
                            itemView.translationX = 0f
                            dispatchRemoveFinished(holder)
                            runningRemovals.remove(holder)
                            dispatchFinishedIfIdle(this@CityItemAnimator)
                        }
                    }).start()
        }
        // Cleared after the loop, not inside it, since the loop is iterating this list.
        pendingRemovals.clear()
        if (additionsPending) {
            // A copy, so pendingAdditions can be cleared and refilled while this batch waits.
            val additions = ArrayList<RecyclerView.ViewHolder>()
            additions.addAll(pendingAdditions)
            additionsList.add(additions)
            pendingAdditions.clear()
            val adder = Runnable { startAddAnimations(additions, this) }
            // With removals also running, additions start half the remove duration later (175 ms
            // with the 350 ms default), posted on the first added view; additions[0] exists
            // because additionsPending was true.
            if (removalsPending) {
                val itemView = additions[0].itemView
                val delayMS = removeDuration / 2
                ViewCompat.postOnAnimationDelayed(itemView, adder, delayMS)
            } else {
                adder.run()
            }
        }
    }

    private fun cancelAll(viewHolders: List<RecyclerView.ViewHolder>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon?.`surgeon$dispatch`("9", arrayOf(this, viewHolders))
            return
        }
        // Walked from the end: cancelling fires the end listener, which removes that holder from
        // this same list.
        for (index in viewHolders.indices.reversed()) {
            viewHolders[index].itemView.animate().cancel()
        }
    }

    private fun resetAnimation(holder: RecyclerView.ViewHolder) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon?.`surgeon$dispatch`("15", arrayOf(this, holder))
            return
        }
        // One interpolator is created and reused; setting it replaces any other left on the view's
        // animator, and endAnimation then finishes whatever this holder still had queued or
        // running.
        if (interpolator == null) {
            interpolator = ValueAnimator().interpolator
        }
        holder.itemView.animate().setInterpolator(interpolator)
        endAnimation(holder)
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            return (surgeon?.`surgeon$dispatch`("11", arrayOf<Any>(this, holder)) as Boolean?)!!
        }
        // The holder is set fully visible at rest and queued; returning true makes RecyclerView
        // call runPendingAnimations, which starts the fade and slide.
        resetAnimation(holder)
        holder.itemView.alpha = 1f
        holder.itemView.translationX = 0f
        pendingRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "12")) {
            return (surgeon?.`surgeon$dispatch`("12", arrayOf<Any>(this, holder)) as Boolean?)!!
        }
        resetAnimation(holder)
        // The view starts hidden on the entry side, e.g. with fromLeft false it sits slideDistance
        // to the right and slides left to 0.
        holder.itemView.alpha = 0f
        holder.itemView.translationX = if (fromLeft) -slideDistance else slideDistance
        pendingAdditions.add(holder)
        return true
    }

    fun setFromLeft(fromLeft: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon?.`surgeon$dispatch`("2", arrayOf<Any>(this, fromLeft))
            return
        }
        this.fromLeft = fromLeft
    }

    override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "17")) {
            return (surgeon
                    ?.`surgeon$dispatch`("17", arrayOf<Any?>(this, holder, fromX, fromY, toX, toY)) as Boolean?)!!
        }
        // Moves are not animated: the holder is reported finished at once and false means no
        // runPendingAnimations is needed for it, so the item jumps to its new place.
        if (holder != null) {
            dispatchMoveFinished(holder)
        }
        return false
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder?, newHolder: RecyclerView.ViewHolder?, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "16")) {
            return (surgeon
                    ?.`surgeon$dispatch`("16", arrayOf<Any?>(this, oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)) as Boolean?)!!
        }
        // Changes also finish at once, true marking the old holder and false the new one; a null
        // holder is skipped.
        if (oldHolder != null) {
            dispatchChangeFinished(oldHolder, true)
        }
        if (newHolder != null) {
            dispatchChangeFinished(newHolder, false)
        }
        return false
    }

    override fun endAnimation(holder: RecyclerView.ViewHolder) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon?.`surgeon$dispatch`("7", arrayOf<Any>(this, holder))
            return
        }
        val itemView = holder.itemView
        // Cancelling a running animation fires its end listener, which clears the running lists,
        // so only pending entries and batches are handled below.
        itemView.animate().cancel()
        if (pendingRemovals.remove(holder)) {
            itemView.alpha = 1f
            dispatchRemoveFinished(holder)
        }
        if (pendingAdditions.remove(holder)) {
            itemView.alpha = 1f
            itemView.translationX = 0f
            dispatchAddFinished(holder)
        }
        // Batches are scanned from the end so removing an emptied batch does not shift indices
        // still to visit.
        for (index in additionsList.indices.reversed()) {
            val additions = additionsList[index]
            if (additions.remove(holder)) {
                itemView.alpha = 1f
                itemView.translationX = 0f
                dispatchAddFinished(holder)
                if (additions.isEmpty()) {
                    additionsList.removeAt(index)
                }
            }
        }
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    override fun endAnimations() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon?.`surgeon$dispatch`("8", arrayOf(this))
            return
        }
        // Pending removals have not started, so their views are still at alpha 1 and no offset
        // from animateRemove and are only reported finished.
        for (index in pendingRemovals.indices.reversed()) {
            val item = pendingRemovals[index]
            dispatchRemoveFinished(item)
            pendingRemovals.removeAt(index)
        }
        for (index in pendingAdditions.indices.reversed()) {
            val item = pendingAdditions[index]
            val itemView = item.itemView
            itemView.alpha = 1f
            itemView.translationX = 0f
            dispatchAddFinished(item)
            pendingAdditions.removeAt(index)
        }
        if (isRunning) {
            for (additionSize in additionsList.indices.reversed()) {
                val additions = additionsList[additionSize]
                for (indexInList in additions.indices.reversed()) {
                    val item = additions[indexInList]
                    val itemView = item.itemView
                    itemView.alpha = 1f
                    itemView.translationX = 0f
                    dispatchAddFinished(item)
                    additions.removeAt(indexInList)
                    if (additions.isEmpty()) {
                        // A delayed batch emptied here keeps its posted runnable; when that runs,
                        // startAddAnimations finds the list empty and only drops it from
                        // additionsList again.
                        additionsList.remove(additions)
                    }
                }
            }
            cancelAll(runningRemovals)
            cancelAll(runningAdditions)
            dispatchAnimationsFinished()
        }
    }

    override fun isRunning(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            return (surgeon?.`surgeon$dispatch`("10", arrayOf<Any>(this)) as Boolean?)!!
        }
        // Busy while any of the five lists holds a holder, including a batch still waiting for its
        // delay.
        return !pendingAdditions.isEmpty() ||
                !pendingRemovals.isEmpty() ||
                !additionsList.isEmpty() ||
                !runningRemovals.isEmpty() ||
                !runningAdditions.isEmpty()
    }

    override fun getAddDuration(): Long {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return (surgeon?.`surgeon$dispatch`("3", arrayOf<Any>(this)) as Long?)!!
        }
        return DURATION
    }

    override fun getRemoveDuration(): Long {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            return (surgeon?.`surgeon$dispatch`("4", arrayOf<Any>(this)) as Long?)!!
        }
        return DURATION
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        private val DURATION = 350L

        // 执行添加动画，将Item平移回原位并淡入
        private fun startAddAnimations(list: ArrayList<RecyclerView.ViewHolder>,
                                       animator: CityItemAnimator) {

            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "18")) {
                surgeon?.`surgeon$dispatch`("18", arrayOf<Any>(list, animator))
                return
            }
            // Each holder joins runningAdditions before its animation starts, and the batch is
            // emptied and dropped from additionsList only after every holder is registered, so
            // isRunning never turns false in between.
            for (item in list) {
                val surgeon1 = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon1, "13")) {
                    surgeon1?.`surgeon$dispatch`("13", arrayOf<Any>(animator, item))
                    continue
                }
                val view = item.itemView
                val animation = view.animate()
                getRunningAdditions(animator).add(item)
                animation.translationX(0f)
                animation.alpha(1f).setDuration(animator.addDuration)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(anim: Animator) {
                                // As with removals, the listener is cleared, the view is settled
                                // at alpha 1 and offset 0, and idle is checked after the holder
                                // leaves runningAdditions.
                                animation.setListener(null)
                                view.alpha = 1f
                                view.translationX = 0f
                                animator.dispatchAddFinished(item)
                                getRunningAdditions(animator).remove(item)
                                dispatchFinishedIfIdle(animator)
                            }
                        }).start()
            }
            list.clear()
            animator.additionsList.remove(list)
        }

        fun getRunningAdditions(animator: CityItemAnimator): ArrayList<RecyclerView.ViewHolder> {
            return animator.runningAdditions
        }

        fun getRunningRemovals(animator: CityItemAnimator): ArrayList<RecyclerView.ViewHolder> {
            return animator.runningRemovals
        }

        /**
         * Called from every end listener; the finished callback goes out only when the last holder
         * anywhere has finished.
         */
        fun dispatchFinishedIfIdle(animator: CityItemAnimator) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon?.`surgeon$dispatch`("6", arrayOf<Any>(animator))
                return
            }
            if (!animator.isRunning) {
                animator.dispatchAnimationsFinished()
            }
        }
    }
}
