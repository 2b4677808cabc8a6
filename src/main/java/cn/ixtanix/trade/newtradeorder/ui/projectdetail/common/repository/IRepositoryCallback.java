package cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.repository;

/**
 * Marks a callback handed to a project repository; RepositoryCallback carries the typed
 * success and error methods.
 */
public interface IRepositoryCallback {
}
