/*
 * Sends analytics events from static helpers, each turning its typed arguments into string
 * properties and handing them to UtTracker2.trackCustomEvent as alternating name, value pairs, or
 * to the UtTracker builder. Every public method first asks $surgeonFlag whether it supports that
 * method's own string key; if so the arguments are dispatched there and the local body is skipped.
 * Each method has a distinct key, so a replaced method leaves the rest untouched. Numbers and
 * booleans are converted to text before sending, and no state is kept between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.Properties;

/**
 * 统一的tracker打点处理
 */
@Deprecated
public class TrackLogger {
    /**
     * Shared by every method; while it is null or lacks a method's key, InstrumentAPI.support is
     * false and the local body runs.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void trackTopicShare(String shareChannelDes, String topicId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{shareChannelDes, topicId});
            return;
        }
        UtTracker2.trackCustomEvent("TopicShare", "shareChannelDes", shareChannelDes, "topicId", topicId);
    }
    public static void trackScheduleSelectSeat(boolean userChoose, boolean isHaveBestLeftSeat) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{userChoose, isHaveBestLeftSeat});
            return;
        }
        // Both flags become "1" or "0" through boolToFlag, so those values also pass through its
        // own surgeon key "36".
        UtTracker2.trackCustomEvent("ScheduleSelectSeat", "seatType", boolToFlag(userChoose), "haveBestLeft", boolToFlag(isHaveBestLeftSeat));
    }
    public static void trackFilmShare(String shareChannelDes, String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{shareChannelDes, showId});
            return;
        }
        UtTracker2.trackCustomEvent("FilmShare", "shareChannelDes", shareChannelDes, "showId", showId);
    }
    public static void trackFilmItemClick(String showId, int showRank, int showTag, String showRemark, int showWantSee, String showActivityId, String showSpecialScheduleId, ArrayList<String> showArticleIds, boolean isCommonComment, String trackInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{showId, showRank, showTag, showRemark, showWantSee, showActivityId, showSpecialScheduleId, showArticleIds, Boolean.valueOf(isCommonComment), trackInfo});
            return;
        }
        // A second key, "35", replaces only the article id join while the event is still sent
        // locally.
        surgeon = $surgeonFlag;
        String articleIdStr = "";
        if (InstrumentAPI.support(surgeon, "35")) {
            articleIdStr = (String) surgeon.surgeon$dispatch("35", new Object[]{showArticleIds});
        } else if (showArticleIds != null) {
            // Joins ids with commas and no trailing separator: ["7","9"] gives "7,9". A null or
            // empty list leaves "".
            for (int i = 0; i < showArticleIds.size(); i++) {
                articleIdStr = StringBuilderUtil2.createBuilder(articleIdStr).append(showArticleIds.get(i)).toString();
                if (i < showArticleIds.size() - 1) {
                    articleIdStr = StringConcatUtils.concat(articleIdStr, ",");
                }
            }
        }
        // from is "1" for common comments and "2" otherwise; integer fields are turned into text
        // with StringUtils3.appendInt.
        UtTracker2.trackCustomEvent("FilmItemClick",
            "showId", showId,
            "showRank", StringUtils3.appendInt("", showRank),
            "showTag", StringUtils3.appendInt("", showTag),
            "showRemark", showRemark,
            "showWantSee", StringUtils3.appendInt("", showWantSee),
            "showActivityId", showActivityId,
            "showSpecialScheduleId", showSpecialScheduleId,
            "showArticleId", articleIdStr,
            "from", isCommonComment ? "1" : "2",
            "track_info", trackInfo);

    }

    public static void trackFilmCommentItemClick(String commentId, int commentRank, int commentTag, int commentRemark, int commentFavorCount, int commentReplyCount, int from) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{commentId, commentRank, commentTag, commentRemark, commentFavorCount, commentReplyCount, from});
            return;
        }
        UtTracker2.trackCustomEvent("FilmCommentItemClick",
            "commentId", commentId,
            "commentRank", StringUtils3.appendInt("", commentRank),
            "commentTag", StringUtils3.appendInt("", commentTag),
            "commentRemark", StringUtils3.appendInt("", commentRemark),
            "commentFavorCount", StringUtils3.appendInt("", commentFavorCount),
            "commentReplyCount", StringUtils3.appendInt("", commentReplyCount),
            "from", StringUtils3.appendInt("", from));
    }

    public static void trackArticleItemClick(String articleId, String articleAuthorName, int articleFavorCount, int articleCommentCount, String articleType, int from) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{articleId, articleAuthorName, Integer.valueOf(articleFavorCount), Integer.valueOf(articleCommentCount), articleType, Integer.valueOf(from)});
        } else {
            // Same event as the detailed variant, with innerType fixed at -1.
            trackArticleItemClickDetail(articleId, articleAuthorName, articleFavorCount, articleCommentCount, articleType, -1, from);
        }
    }

    public static void trackArticleItemClickDetail(String articleId, String articleAuthorName, int articleFavorCount, int articleCommentCount, String articleType, int innerType, int from) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{articleId, articleAuthorName, Integer.valueOf(articleFavorCount), Integer.valueOf(articleCommentCount), articleType, Integer.valueOf(innerType), Integer.valueOf(from)});
            return;
        }
        // Maps the article type name to a code: ARTICLE 1, TOPIC 2, PICTURE 3. Any other text,
        // null included, keeps -1; "TOPIC" is sent as "2".
        int type = -1;
        if (TextUtils.equals(articleType, "ARTICLE")) {
            type = 1;
        } else if (TextUtils.equals(articleType, "TOPIC")) {
            type = 2;
        } else if (TextUtils.equals(articleType, "PICTURE")) {
            type = 3;
        }
        // Uses the builder so every count and code goes out as a string made by concatenation with
        // "".
        UtTracker.instance.newBuilder().setEventName("ArticleItemClick").addProperty("articleId", articleId).addProperty("articleAuthorName", articleAuthorName).addProperty("articleFavorCount", "" + articleFavorCount)
                .addProperty("articleCommentCount", "" + articleCommentCount)
                .addProperty("articleType", "" + type).addProperty("innerType", "" + innerType)
                .addProperty("from", "" + from).send();

    }

    public static void trackPictureRestore(int type, String showId, int rank) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{Integer.valueOf(type), showId, Integer.valueOf(rank)});
            return;
        }
        // Property names here are "type", "id" and "Rank", with showId under "id".
        UtTracker2.trackCustomEvent("PictureRestore", "type", StringUtils3.appendInt("", type), "id", showId, "Rank", StringUtils3.appendInt("", rank));
    }

    public static void trackFilmSelectSchedule(String showId, String cinemaId, int showTag, int schedulePrice, int from) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{showId, cinemaId, showTag, schedulePrice, from});
            return;
        }
        UtTracker2.trackCustomEvent("FilmSelectSchedule",
            "showId", showId,
            "cinemaId", cinemaId,
            "showTag", StringUtils3.appendInt("", showTag),
            "schedulePrice", StringUtils3.appendInt("", schedulePrice),
            "from", StringUtils3.appendInt("", from));
    }

    public static void trackAddFilmComment(String showId, int type, String content, int from) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{showId, type, content, from});
            return;
        }
        // Property names differ from parameter names: showId goes under commentId, type under
        // seeType, content under commentRemark and from under type.
        UtTracker2.trackCustomEvent("AddFilmComment",
            "commentId", showId,
            "seeType", StringUtils3.appendInt("", type),
            "commentRemark", content,
            "type", StringUtils3.appendInt("", from));
    }

    public static void trackGroupbuyClick(String cinema, String id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{cinema, id});
        } else {
            UtTracker2.trackCustomEvent("groupbuyClick", "_cinema", cinema, "_id", id);
        }
    }

    public static void trackAppstoreFeedback(int star) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{Integer.valueOf(star)});
            return;
        }
        String target = "nothing";
        // 0 sends "appstore", 1 sends "feedback", any other star value keeps "nothing".
        switch (star) {
            case 0:
                target = "appstore";
                break;
            case 1:
                target = "feedback";
                break;
        }
        UtTracker2.trackCustomEvent("appstore", "feedback", target);
    }

    public static void trackAppstoreShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[0]);
        } else {
            UtTracker2.trackCustomEvent("appstoreshow");
        }
    }

    public static void trackH5Share(String platform, String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{platform, url});
        } else {
            UtTracker2.trackCustomEvent("h5share", "channel", platform, "url", url);
        }
    }

    public static void trackLoginResult(boolean loginResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{Boolean.valueOf(loginResult)});
        } else {
            UtTracker2.trackCustomEvent("loginResult", "_login_result", loginResult ? "SUCCESS" : "FAIL");
        }
    }

    public static void trackMtopRequest(String apiName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{apiName});
        } else {
            UtTracker2.trackCustomEvent("mtopReq", "_mtop_req", apiName);
        }
    }

    public static void trackTbMovieUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{url});
        } else {
            UtTracker2.trackCustomEvent("tbmovieurl", "url", url);
        }
    }

    public static void trackToMovieApp(String from) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{from});
        } else {
            // The same value is sent under both source and url.
            UtTracker2.trackCustomEvent("toMovieApp", "source", from, "url", from);
        }
    }

    public static void trackBannerClick(String city, String theaterName, String showName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{city, theaterName, showName});
        } else {
            // theaterName is sent as _type and showName as _banner.
            UtTracker.instance.newBuilder().setEventName("bannerClick").addProperty("_city", city).addProperty("_type", theaterName).addProperty("_banner", showName).send();
        }
    }

    public static void trackBannerClickWithPage(String city, String theaterName, String showName, String page) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{city, theaterName, showName, page});
        } else {
            // Same properties as trackBannerClick plus page.
            UtTracker.instance.newBuilder().setEventName("bannerClick").addProperty("_city", city).addProperty("_type", theaterName).addProperty("_banner", showName).addProperty("page", page).send();
        }
    }

    public static void trackSeatDataFormatError(String cinemaId, String showId, String type, String exceptionName, String exceptionMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{cinemaId, showId, type, exceptionName, exceptionMessage});
        } else {
            // _hall carries type, exceptionName and exceptionMessage combined with "_" separators
            // by StringJoinUtil.join.
            UtTracker2.trackCustomEvent("seatDataFormatError", "_cinemaId", cinemaId, "_showId", showId, "_hall", StringJoinUtil.join(type, "_", exceptionName, "_", exceptionMessage));
        }
    }

    public static void trackOrderResultSync(String orderId, String uniqueKey, String errorCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{orderId, uniqueKey, errorCode});
        } else {
            // Reuses the _cinemaId, _showId and _hall names: orderId, uniqueKey and errorCode are
            // sent under them in that order.
            UtTracker2.trackCustomEvent("orderResultSync", "_cinemaId", orderId, "_showId", uniqueKey, "_hall", errorCode);
        }
    }

    public static void trackOrderResultMtop(String orderId, String uniqueKey, String errorCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{orderId, uniqueKey, errorCode});
        } else {
            UtTracker2.trackCustomEvent("orderResultMtop", "_cinemaId", orderId, "_showId", uniqueKey, "_hall", errorCode);
        }
    }

    public static void trackOrderStatusCheck(String orderId, String cinemaId, String user) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{orderId, cinemaId, user});
        } else {
            // orderId, cinemaId and user fill _cinemaId, _showId and _hall in that order.
            UtTracker2.trackCustomEvent("orderStatusCheck", "_cinemaId", orderId, "_showId", cinemaId, "_hall", user);
        }
    }

    public static void trackScheduleParams(String params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{params});
        } else {
            UtTracker2.trackCustomEvent("scheduleParams", "_params_info", params);
        }
    }

    public static void trackBitmapRecycled(String apiName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            surgeon.surgeon$dispatch("44", new Object[]{apiName});
        } else {
            UtTracker2.trackCustomEvent("bitmapRecycled", "activity", apiName);
        }
    }

    public static void trackVideoPlayError(String errorMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{errorMessage});
        } else {
            UtTracker2.trackCustomEvent("videoPlayError", "msg", errorMessage);
        }
    }

    public static void trackVideoPlay(String showId, String videoId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{showId, videoId});
        } else {
            UtTracker2.trackCustomEvent("videoPlay", "showid", showId, "videoid", videoId);
        }
    }

    public static void trackCineasteTrailer(String artisteId, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{artisteId, Integer.valueOf(index)});
        } else {
            // The index is converted to text with StringConcat.concat before sending.
            UtTracker2.trackCustomEvent("cineasteTrailer", "artisteid", artisteId, "index", StringConcat.concat(index, ""));
        }
    }

    public static void trackShowTrailer(String showId, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{showId, Integer.valueOf(index)});
            return;
        }
        UtTracker2.trackCustomEvent("showTrailer", "showid", showId, "index", StringConcat.concat(index, ""));
    }

    public static void trackEvent(String eventName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{eventName});
        } else {
            UtTracker2.trackCustomEvent(eventName);
        }
    }

    public static void trackEventArgs(String eventName, String... args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{eventName, args});
        } else {
            // args are passed straight through, so callers supply the same alternating name, value
            // order the other helpers build.
            UtTracker2.trackCustomEvent(eventName, args);
        }
    }

    public static void putPropertyIfNotEmpty(Properties properties, String key, String value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            surgeon.surgeon$dispatch("43", new Object[]{properties, key, value});
        } else if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            properties.setProperty(key, value);
        }
    }

    public static String boolToFlag(boolean bool) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            return (String) surgeon.surgeon$dispatch("36", new Object[]{Boolean.valueOf(bool)});
        }
        // Encodes true as "1" and false as "0".
        return bool ? "1" : "0";
    }
}
