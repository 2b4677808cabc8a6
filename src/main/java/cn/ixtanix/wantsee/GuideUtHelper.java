/*
 * Callbacks for confirm, cancel and exposure events; exposure takes the selected session id.
 */
package cn.ixtanix.wantsee;

public interface GuideUtHelper {
    public void confirmUt();
    public void cancelUt();

    public void exposureUt(long selectSessionId);
}
