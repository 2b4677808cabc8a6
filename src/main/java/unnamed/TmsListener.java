/*
 * Callback that receives the current TmsMo, which may be null.
 */
package unnamed;

import com.taobao.movie.android.sdk.infrastructure.tms.model.TmsMo;

public interface TmsListener {
    void onTmsUpdated(TmsMo tms);
}
