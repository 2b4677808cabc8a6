/*
 * Delayed task that applies a gallery position to the schedule fragment, and is skipped if the
 * fragment is no longer added when it runs.
 */
package unnamed;

class ScheduleGalleryScrollTask implements Runnable {

    final int position;

    final ScheduleGalleryItemSelectedListener listener;

    ScheduleGalleryScrollTask(ScheduleGalleryItemSelectedListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        if(listener.fragment.isAdded()) {
            listener.fragment.setFilmListSchedule(position);
        }
    }
}
