// Stand-in for the real-time media SDK's GL context holder (alipay.webrtc): no GL context is made, since nothing renders.
package alipay.webrtc;

public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
