/*
 * Callback contract for repository calls, with one success and one failure method.
 */
package cn.ixtanix.mine.report.arch;

public abstract class RepositoryCallBack<T> {
    public abstract void onFail(String code, String msg);

    public abstract void onSuccess(T response);
}
