package me.ele.altriax.launcher.biz.bridge.delegate;

/**
 * Bridge type of the launcher tasks that name it as their delegate; those tasks call no method
 * on it.
 */
public interface DeadpoolDelegate {
}
