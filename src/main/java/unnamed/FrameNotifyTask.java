/*
 * Calls notifyFrame on the pay service, but only when the frame is not loading and the service
 * exists.
 */
package unnamed;

class FrameNotifyTask implements Runnable {


    final MiniPayWindowManager owner;
    final PayFrame frame;

    FrameNotifyTask(MiniPayWindowManager owner, PayFrame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        if (!frame.isLoading() && owner.getPayService() != null) {
            owner.getPayService().notifyFrame();
        }
    }

}
