package cn.ixtanix.commonbusiness.servicenotice;

/**
 * Told when the service and notice panel is done (closed by its close button).
 */
public interface OnCompleteListener {
    void onComplete(int height);
}
