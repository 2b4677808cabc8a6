package cn.ixtanix.artist;

import com.taobao.movie.android.app.cineaste.ui.activity.ArtisteDetailActivity;

/**
 * Entry of the artist (cineaste) detail page that the page router opens for "cineastedetail". The
 * page itself is {@link ArtisteDetailActivity}: it takes the same "artisteid" / "artistemo" extras.
 */
public class ArtistActivity extends ArtisteDetailActivity {
}
