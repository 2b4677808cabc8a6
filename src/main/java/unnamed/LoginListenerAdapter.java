package unnamed;

/**
 * Maps login callbacks onto the lifecycle: start calls onStart, stop calls onStop, release calls
 * onDestroy.
 */
class LoginListenerAdapter implements LifecycleCallback {
    final LoginAdapter adapter;
    final Lifecycle callback;

    LoginListenerAdapter(LoginAdapter loginAdapter, Lifecycle lifecycle) {
        adapter = loginAdapter;
        callback = lifecycle;
    } // END OF INITCTOR

    @Override
    public void start() {
        callback.onStart();
    } // END OF METHOD

    @Override
    public void stop() {
        callback.onStop();
    } // END OF METHOD

    @Override
    public void release() {
        callback.onDestroy();
    } // END OF METHOD
}
