/*
 * Shows a frame's existing content view in mode 0 and logs how long the call took. Any exception
 * goes to ErrorHelper under the owner's bizId instead of escaping the runnable.
 */
package unnamed;

class FrameRenderTask implements Runnable {

    final MiniPayWindowManager owner;
    final PayFrame frame;

    FrameRenderTask(MiniPayWindowManager owner, PayFrame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        try {
            long loadStart = System.currentTimeMillis();
            owner.getPayService()
                    .showContentView(frame.getContentView(), 0, frame);
            // Measures only the showContentView call, not the getContentView call made for its
            // argument.
            LogManager.logStartTime(System.currentTimeMillis() - loadStart);
        } catch (Exception e) {
            ErrorHelper.handleError(owner.getBizId(), e);
        }
    }

}
