package android.taobao.windvane.jsbridge.api;

/** The camera jsapi's upload service: the class that uploads a taken photo. */
public class WVCamera {
    private static Class<? extends WVUploadService> uploadServiceClass;

    /** What an upload sends. */
    public static class UploadParams {
    }

    public static void a(Class<? extends WVUploadService> serviceClass) {
        uploadServiceClass = serviceClass;
    }

    public static void registerUploadService(Class<? extends WVUploadService> serviceClass) {
        a(serviceClass);
    }

    public static Class<? extends WVUploadService> getUploadServiceClass() {
        return uploadServiceClass;
    }
}
