/*
 * Calls dismiss on the owner's pay service; getPayService() must return a service when this runs.
 */
package unnamed;

class DismissTask implements Runnable {

    final MiniPayWindowManager owner;

    DismissTask(MiniPayWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getPayService().dismiss();
    }

}
