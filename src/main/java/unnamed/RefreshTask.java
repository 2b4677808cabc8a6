/*
 * Calls ConfigCenter2.refresh on whichever executor the task is submitted to and does nothing
 * else.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class RefreshTask implements Runnable {

    final ConfigCenter2 orangeConfig;

    RefreshTask(ConfigCenter2 orangeConfig) {
        this.orangeConfig = orangeConfig;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        orangeConfig.refresh();
    }
}
