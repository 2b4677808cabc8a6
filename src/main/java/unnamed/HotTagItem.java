package unnamed;

/** The "hot" tag row of the comment list; the work is the video module's HotTagItem. */
public class HotTagItem extends com.taobao.movie.android.app.video.HotTagItem {
}
