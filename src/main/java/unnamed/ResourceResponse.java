/*
 * Holder whose MIME type, encoding and data stream are set only by the constructor and then read
 * through getters; WebClient.shouldInterceptRequest returns this type.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

import java.io.InputStream;

import pnf.this_.object.does.not.Exist;

@Api
public class ResourceResponse {

    private String mimeType;
    private String encoding;
    private InputStream data;

    public ResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        // The stream is stored as given, without being read.
        this.data = data;
    }

    public String getMimeType() {
        Exist.trace(Exist.check() ? 1 : 0);
        return mimeType;
    }

    public String getEncoding() {
        Exist.trace(Exist.check() ? 1 : 0);
        return encoding;
    }

    public InputStream getData() {
        Exist.trace(Exist.check() ? 1 : 0);
        return data;
    }

}
