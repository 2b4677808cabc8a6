/*
 * Records the outcome of opening an asset by name: the name and, if opening failed, the
 * RSoException. Only toString reads them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.android.remoteso.api.RSoException;

import java.io.InputStream;

public class OpenAssetsResult {
    @NonNull
    private final String name;
    @Nullable
    private final RSoException error;

    // the stream is not kept; toString always reports it as null
    public OpenAssetsResult(@NonNull String str, @Nullable InputStream inputStream, @Nullable RSoException rSoException) {
        this.name = str;
        this.error = rSoException;
    }

    @Override // java.lang.Object
    public String toString() {
        // When no error was set, the output looks like OpenAssetsResult{name='a',
        // inputStream=null, error=null}.
        StringBuilder sb = StringBuilderUtil2.createBuilder("OpenAssetsResult{name='");
        sb.append(this.name);
        sb.append('\'');
        sb.append(", inputStream=");
        sb.append((Object) null);
        sb.append(", error=");
        sb.append(this.error);
        sb.append('}');
        return sb.toString();
    }
}
