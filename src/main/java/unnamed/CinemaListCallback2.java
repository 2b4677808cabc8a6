/*
 * Callback interface that receives the list of cinema models once they have been loaded.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.List;

public interface CinemaListCallback2 {
    public void onCinemasLoaded(List<CinemaMo> cinemaMoList);
}
