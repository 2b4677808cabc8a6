/*
 * Forwards film, cinema, comment, banner, article and feedback operations to the request layer and
 * reports results only through listeners. Most methods first throw IllegalArgumentException on a
 * null listener. They then call a static method of FilmMtopApi, CinemaApi, CommentApi,
 * QueryAdvertiseApi or ArticleApi, passing a fixed leading integer, the value of
 * prepareShawshank(scene) and their own arguments. queryBanner only delegates to
 * queryBannerbyType, which also requires a non-empty banner code. saveFeedBack instead builds its
 * request itself and hands it, with a FeedbackCallback, to the RequestManager2 that
 * prepareShawshank returns.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.biz.mtop.FeedbackRequest;
import com.taobao.movie.android.integration.common.listener.MtopMultiResultListener;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ArticleCommentList;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedbackMo;
import com.taobao.movie.android.integration.oscar.model.GroupShowComment;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;

import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * scene is used only as the input to prepareShawshank; the other parameters are forwarded without
 * validation unless a method checks them itself.
 */
public class OscarServiceImpl extends OscarExtService {

	@Override
	public void queryNowPlayingFilmList(int scene, String cityId,
			String district, String expectedDate, boolean needAlternative,
			boolean needFuzzy,
			final MtopResultListener<FilmListInfo> listener)
			throws IllegalArgumentException {
		// Checked before prepareShawshank(scene) is evaluated, so a null listener throws before
		// anything is prepared; every method here that checks the listener keeps this order.
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// cityId, district and expectedDate are forwarded as given, with no null or format checks.
		FilmMtopApi.queryNowPlayingFilmList(1, prepareShawshank(scene), cityId, district,
				expectedDate, needAlternative, needFuzzy, listener);
	}

	@Override
	public void queryNowPlayingFilmListCache(int scene, String cityId,
			String district, String expectedDate, boolean needAlternative, boolean needFuzzy,
			MtopResultListener<FilmListInfo> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// Same arguments as queryNowPlayingFilmList, but this calls the cache variant of the
		// FilmMtopApi method with leading integer 34 instead of 1.
		FilmMtopApi.queryNowPlayingFilmListCache(34, prepareShawshank(scene), cityId, district,expectedDate , needAlternative, needFuzzy, listener);
	}
	
	@Override
	public void queryWantedFilmList(int scene, String cityId,
									String district, int page, int pageSize, String casterType, boolean needAlternative,
									boolean needFuzzy,
									final MtopResultListener<FilmListInfo> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// page and pageSize pass straight through, in that order, ahead of casterType.
		FilmMtopApi.queryWantedFilmList(29, prepareShawshank(scene), cityId, district, page, pageSize, casterType, needAlternative, needFuzzy, listener);
	}

	@Override
	public void queryDoneFilmList(int scene, String cityId, String district,
			int page, String casterType, int pageSize, boolean needAlternative,
			boolean needFuzzy,
			final MtopResultListener<FilmListInfo> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// The order here is page, casterType, pageSize, unlike queryWantedFilmList's page,
		// pageSize, casterType; a swap of the two ints would still compile.
		FilmMtopApi
		.queryDoneFilmList(30, prepareShawshank(scene), cityId, district, page, casterType, pageSize, needAlternative, needFuzzy, listener);
	}

	@Override
	public void querySelectableFilmList(int scene, String cityId,
			String district, String expectedDate, String panelTag, boolean needAlternative,
										boolean needFuzzy,
			final MtopResultListener<FilmListInfo> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// panelTag follows expectedDate in the call; neither is checked.
		FilmMtopApi
				.querySelectableFilmList(17, prepareShawshank(scene), cityId,
						district, expectedDate, panelTag, needAlternative, needFuzzy, listener);
	}

	@Override
	public void queryUpcomingFilmList(int scene, String cityId,
			String district, boolean needAlternative, boolean needFuzzy, int mode, int radioMinutes,
			final MtopResultListener<FilmListInfo> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// mode and radioMinutes are forwarded untouched; no range check on them is made here.
		FilmMtopApi.queryUpcomingFilmList(3, prepareShawshank(scene), cityId, district, needAlternative,
				needFuzzy, mode, radioMinutes, listener);
	}

	@Override
	public void querySuitableFilmList(int scene, String longitude,
			String latitude, boolean needAlternative, boolean needFuzzy,
			final MtopResultListener<FilmListInfo> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// Coordinates arrive as Strings, longitude first, and keep that order in the call.
		FilmMtopApi.querySuitableFilmList(4, prepareShawshank(scene),
				longitude, latitude, needAlternative, needFuzzy, listener);
	}

	@Override
	public void queryFilmDetailById(int scene, String showId,
			String cityId, String district, String expectedDate,
			final MtopResultListener<ShowMo> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// The call puts district first and showId second, unlike this method's order (showId,
		// cityId, district); all are Strings, so a mix-up here would still compile.
		FilmMtopApi.queryFilmDetail(5, prepareShawshank(scene), district, showId, cityId,
				expectedDate, listener);
	}

	@Override
	public void queryShowTrailers(int scene, String showId, String cityId,
								  boolean needFuzzy, long commentId, final MtopResultListener<ImagesMo> listener,
								  String extra) throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// The last three arguments are reversed against the parameter list: this method takes
		// commentId, listener, extra, but the call passes extra, listener, commentId.
		FilmMtopApi
				.queryShowTrailers(32, prepareShawshank(scene), showId, cityId, needFuzzy, extra, listener, commentId);

	}

	@Override
	public void queryShowVideos(int scene, String showId, String cityId,
			final MtopResultListener<ShowVideoMo> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// showId and cityId are forwarded as received, with leading integer 37.
		FilmMtopApi.queryShowVideos(37, prepareShawshank(scene), showId, cityId, listener);
	}

	@Override
	public void queryCinemaListByCity(PostInterceptor interceptor, int scene,
			String cityId, double latitude, double longitude, String regionId,
			String districtId, long lineId, String showId,
			int size, String sortBy, long page, int status, int shareStatus,
			String extra,
			final MtopResultListener<CinemaListInfo> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// districtId and lineId swap places in the call compared with the parameter list; their
		// types differ, so the compiler catches a mistake in that pair, but not in the two
		// doubles, latitude and longitude.
		CinemaApi.queryCinemaListByCity(6, interceptor, prepareShawshank(scene),
				cityId, latitude, longitude, regionId, lineId, districtId,
				showId, size, sortBy, page, status, shareStatus, extra, listener);
	}

	@Override
	public void queryItemCinema(PostInterceptor interceptor, int scene,
			String cityId, double longitude, double latitude, long filmId,
			long dateScope, String showId, boolean needAlternative,boolean needFuzzy,
			final MtopResultListener<SuitableCinemaListInfo> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// Shares leading integer 6 with queryCinemaListByCity; here longitude precedes latitude,
		// while queryCinemaListByCity takes latitude first, and both are doubles, so a swap
		// compiles unnoticed.
		CinemaApi.queryItemCinema(6, interceptor, prepareShawshank(scene),
				cityId, longitude, latitude, filmId, dateScope, showId,
				needAlternative, needFuzzy, listener);
	}

	@Override
	public void addComment(int scene, String showId, int rating, String content,
			String extra, int from, boolean needAlternative,
			final MtopResultListener<String> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// rating gets no range check here; from and needAlternative pass through as given.
		CommentApi.addComment(21, prepareShawshank(scene), showId, rating, content,
				extra, from, needAlternative, listener);
	}

	@Override
	public void replyComment(int scene, final String commentId,
			String content, String extra, String imageUrl,
			MtopResultListener<String> listener) throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// Reply content, extra and imageUrl are forwarded as given; null values are not rejected
		// here.
		CommentApi.replyComment(22, prepareShawshank(scene), commentId, content,
				extra, imageUrl, listener);
	}

	@Override
	public void updateComment(int scene, String commentId, String content,
			String extra, int rating, String imageUrl, boolean needAlternative,
			final MtopResultListener<Boolean> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// rating comes after extra in this call, unlike addComment, where it precedes content.
		CommentApi.updateComment(23, prepareShawshank(scene), commentId,
				content, extra, rating, imageUrl, needAlternative, listener);
	}

	@Override
	public void deleteComment(int scene, String commentId, String showId,
			final MtopResultListener<Boolean> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// commentId and showId are both Strings in adjacent positions, so their order must be kept
		// by hand.
		CommentApi.deleteComment(24, prepareShawshank(scene), commentId, showId,
				listener);
	}

	@Override
	public void queryCommentById(int scene, String commentId,
			final MtopResultListener<ShowComment> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// commentId is the only request argument.
		CommentApi.queryCommentById(25, prepareShawshank(scene), commentId,
				listener);
	}

	@Override
	public void queryCommentByShow(int scene, String showId, int page,
			final MtopResultListener<ShowComment> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// Uses leading integer 31, not queryCommentById's 25, though both report a ShowComment.
		CommentApi.queryCommentByShow(31, prepareShawshank(scene), showId, page,
				listener);
	}

	@Override
	public void queryCommentsByOption(int scene, int count, String showId,
			int page, int type, String uid, String cinemaId,
			boolean needAlternative, boolean needFuzzy, String extra,
			final MtopResultListener<ShowCommentList> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// Ten arguments pass through by position; uid and cinemaId are adjacent Strings, and the
		// call keeps the parameter order exactly.
		CommentApi.queryCommentsByOption(27, prepareShawshank(scene), count,
				showId, page, type, uid, cinemaId, needAlternative, needFuzzy,
				extra, listener);
	}

	@Override
	public void queryGroupCommentsByOption(int scene, int groupId, String extra, String mode, int index, boolean needAlternative, String tag,
			final MtopResultListener<GroupShowComment> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// index is passed before mode, the reverse of the parameter list (mode, index); their
		// types differ, so a swap would fail to compile.
		CommentApi.queryGroupCommentsByOption(33, prepareShawshank(scene), groupId, extra, index, mode,needAlternative, tag, listener);
	}

	@Override
	public void changeFavorStatus(int scene, String showId, int type,
			final MtopResultListener<Boolean> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// changeFavorStatus, changeWantStatus and changeRemindStatus all pass leading integer 28
		// and differ only in the CommentApi method called; changeRemindStatus also forwards extra.
		CommentApi
				.changeFavorStatus(28, prepareShawshank(scene), showId, type, listener);
	}

	@Override
	public void changeWantStatus(int scene, String showId, int type,
			final MtopResultListener<Boolean> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// type is forwarded unchanged.
		CommentApi.changeWantStatus(28, prepareShawshank(scene), showId, type,
				listener);
	}

	@Override
	public void changeRemindStatus(int scene, String showId, int type,
			String extra, final MtopResultListener<Boolean> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// extra goes between type and the listener.
		CommentApi.changeRemindStatus(28, prepareShawshank(scene), showId, type,
				extra, listener);
	}

	@Override
	public void queryCinemaDetail(int scene, String cinemaId,
			boolean needAlternative,
			final MtopResultListener<CinemaDetailInfo> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// Besides cinemaId, needAlternative is the only option forwarded.
		CinemaApi.queryCinemaDetail(14, prepareShawshank(scene), cinemaId,
				needAlternative, listener);
	}

	@Override
	public void queryBanner(int scene, String cityId, String expectedDate,
			String extra, String longitude, String latitude, String pageIndex,
			final MtopResultListener<QueryAdvertiseInfo> listener)
			throws IllegalArgumentException {
        // Fixes actId at 5 and leaves both checks to queryBannerbyType, so a null listener or
        // empty pageIndex fails with the same exceptions as a direct call.
        queryBannerbyType(scene, cityId, expectedDate, extra, longitude, latitude, pageIndex,
            5, listener);
	}

	@Override
	public void queryBannerbyType(int scene, String cityId,
			String expectedDate, String extra, String longitude,
			String latitude, String pageIndex, int actId,
			final MtopResultListener<QueryAdvertiseInfo> listener)
			throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// TextUtils.isEmpty is true for null and for a zero-length string, so both are rejected;
		// the listener check runs first, so it wins when both are missing. The leading integer is
		// then pageIndex.hashCode() + 20: for "a" the hash is 97, giving 117. Int addition wraps,
		// so a hash above Integer.MAX_VALUE - 20 gives a negative value.
		if (TextUtils.isEmpty(pageIndex)) {
			throw new IllegalArgumentException("bannerCode不能为空");
		}
		// the request type is derived from the banner code
		QueryAdvertiseApi.queryBanner(pageIndex.hashCode() + 20, prepareShawshank(scene), cityId,
				expectedDate, extra, longitude, latitude, pageIndex, actId,
				listener);
	}

	@Override
	public void deleteCommentedShow(int scene, String showId, String extra,
			final MtopResultListener<Boolean> listener)
			throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// showId and extra are forwarded without checks, with leading integer 35.
		CommentApi.deleteCommentedShow(35, prepareShawshank(scene), showId,
				extra, listener);
	}

	@Override
	public void queryArticleByOption(int scene, int type, int page, String extra,
			final MtopResultListener<List<ArticleResult>> listener)
		throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// type and page are adjacent ints, so the compiler would accept a swap; the order must
		// match the parameter list.
		ArticleApi.queryArticleByOption(36, prepareShawshank(scene), type,
			page, extra, listener);
	}

	@Override
	public void queryArticleById(int scene, String articleId,
			final MtopResultListener<ArticleResult> listener)
		throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// articleId is the only request argument, sent with leading integer 39.
		ArticleApi.queryArticleById(39, prepareShawshank(scene), articleId,
			listener);
	}

	@Override
	public void changeArticleFavorStatus(int scene, String articleId, int type,
			final MtopResultListener<Boolean> listener)
		throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		// articleId and type are forwarded in the order received, with leading integer 40.
		ArticleApi.changeArticleFavorStatus(40, prepareShawshank(scene), articleId,
			type, listener);
	}

	@Override
	public void queryArticleCommentsByOption(int scene, String feedId,
			int page, String orderBy, String extra,
			final MtopResultListener<ArticleCommentList> listener)
		throws IllegalArgumentException {
		Exist.b(Exist.a() ? 1 : 0);
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// The ArticleApi method is queryArticleComments; feedId, page, orderBy and extra keep
		// their order.
		ArticleApi.queryArticleComments(41, prepareShawshank(scene), feedId, page, orderBy,
			extra, listener);
	}

	@Override
	public void addArticleComment(int scene, String feedId, String content,
			long replyId, String extra,
			final MtopResultListener<String> listener)
		throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		// Concatenating with "" turns a null feedId into the text "null" instead of passing null
		// on.
		ArticleApi.addArticleComment(42, prepareShawshank(scene), feedId+"", content,
			replyId, extra, listener);
	}

	@Override
	public void saveFeedBack(int scene, String subject, String description, String source,
			String tbUserId, String tbNickname, String cfs,
			final MtopMultiResultListener<FeedbackMo> listener)
			throws IllegalArgumentException {
		// Builds the request here rather than through an API helper, and the six fields are copied
		// one by one, so a new FeedbackRequest field is sent only if it gets its own assignment.
		FeedbackRequest request = new FeedbackRequest();
		request.subject = subject;
		request.description = description;
		request.tbUserId = tbUserId;
		request.tbNickname = tbNickname;
		request.source = source;
		request.cfs = cfs;
		// The manager returned by prepareShawshank(scene) is the one that sends the request below.
		RequestManager2 localRequest = prepareShawshank(scene);
		// The raw RequestOptions gets the request, FeedbackMo.class, true, leading integer 38, and
		// a FeedbackCallback wrapping this service and the listener.
		RequestOptions options = new RequestOptions<>(request, FeedbackMo.class, true,
				38, new FeedbackCallback(this, listener));
		// Set after construction and before asyncRequest, so the options carry it when they are
		// handed over.
		options.isMovieApi = false;
		// Outcomes come back through FeedbackCallback, which relays them onto listener.
		localRequest.asyncRequest(options);
	}
}
