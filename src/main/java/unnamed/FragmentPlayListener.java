package unnamed;

import com.taobao.movie.android.video.interfaz.IFragmentPlayListener;

/** The page told about play reports of a portrait video view. */
public interface FragmentPlayListener extends IFragmentPlayListener {
}
