package unnamed;

/** The debug extension service; a debug build registers its implementation under this class name. */
public abstract class DebugExtService extends com.taobao.movie.android.sdk.infrastructure.service.DebugExtService {
}
