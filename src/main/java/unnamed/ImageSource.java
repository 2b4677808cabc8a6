/*
 * Describes where image data comes from: either a slice of a byte array or an InputStream.
 * sourceType marks the kind, 1 for bytes and 3 for a stream, and stream sources may also carry a
 * TypedValue. Every public constructor passes its arguments to the protected one, which stores the
 * fields as given.
 */
package unnamed;

import android.util.TypedValue;

import com.taobao.rxm.common.Releasable;

import java.io.IOException;
import java.io.InputStream;

public class ImageSource implements Releasable {
    public final byte[] bytes;
    public final int length;
    public final int offset;
    public final InputStream stream;
    public final int sourceType;
    public TypedValue typedValue;

    public ImageSource(byte[] bytes, int offset, int length) {
        this(1, bytes, offset, null, length, null);
    }

    @Override // com.taobao.rxm.common.Releasable
    public void release() {
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Stream sources carry offset 0 and no byte array, and length is stored exactly as the caller
     * passes it.
     */
    public ImageSource(InputStream inputStream, int length) {
        this(3, null, 0, inputStream, length, null);
    }

    public ImageSource(InputStream inputStream, int length, TypedValue typedValue) {
        this(3, null, 0, inputStream, length, typedValue);
    }

    protected ImageSource(int sourceType, byte[] bytes, int offset, InputStream inputStream, int length, TypedValue typedValue) {
        this.sourceType = sourceType;
        this.bytes = bytes;
        this.offset = offset;
        this.stream = inputStream;
        this.length = length;
        this.typedValue = typedValue;
    }
}
