package unnamed;

import com.taobao.movie.appinfo.IMovieDebugService;

/** The debug service that a debug build registers with the service locator; release builds have none. */
public interface DebugServiceProvider extends IMovieDebugService {
}
