/*
 * An OkHttp callback that ignores failures and closes every delivered response without reading its
 * body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class NoOpCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        // NO-OP
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closing releases the response body and its connection.
        response.close();
    }
}
