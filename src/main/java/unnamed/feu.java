package unnamed;

import android.content.Context;

import com.selvanix.core.api.ApiResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * The music library manager behind MusicManager: the client of the music service. No music
 * service stands behind it here, so every query fails at once (a failed response, no stream, or an
 * IOException for the text form); the settings and the stored token are only kept.
 */
public class feu {

    private static final String NO_SERVICE = "no music service";

    private final Context context;
    private int appVersion;
    private String appVersionName;
    private String deviceId;
    private Boolean ipCheck;
    private String userId;
    private String accessToken;
    private long accessExpiresIn;

    public feu(Context context) {
        this.context = context;
    }

    /** Query: a failed response. */
    public ApiResponse a(String method, Map<String, Object> params) {
        return ApiResponse.getFailedResponse(NO_SERVICE);
    }

    /** Query with a listener: nothing is sent, so the listener is never told. */
    public void a(String method, Map<String, Object> params, fet listener) {
    }

    /** Query as text. */
    public String b(String method, Map<String, Object> params) throws IOException {
        throw new IOException(NO_SERVICE);
    }

    /** Query as a stream: none. */
    public InputStream c(String method, Map<String, Object> params) {
        return null;
    }

    public void a(int appVersion) {
        this.appVersion = appVersion;
    }

    public void b(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void a(String deviceId) {
        this.deviceId = deviceId;
    }

    public void a(Boolean ipCheck) {
        this.ipCheck = ipCheck;
    }

    /** Keeps the signed-in user's token (the url is where it came from). */
    public void a(Context context, String userId, String accessToken, long accessExpiresIn, String url) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.accessExpiresIn = accessExpiresIn;
    }
}
