/*
 * Gives typed Java access to a set of named remote music API methods. Most request methods build a
 * parameter map and pass it with a method name such as "search.songs" to the shared MusicManager's
 * queryMusic. They check the ApiResponse with isResponseValid, then turn the JSON data into entity
 * objects through JsonBeanParser and JsonListParser. Most operations have a blocking *Sync form
 * that returns null on failure. Many also have a deprecated form that runs the same request on a
 * new Thread and reports to a callback, where state 0 means success and 1 means failure. The
 * library-changing calls turn a response state of 12004 into AuthExpiredException, and a few
 * helpers read and write audio file tags through TagUtil.
 */
package com.selvanix.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvanix.core.api.ApiResponse;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.AuthorizeException;
import com.selvanix.core.exceptions.ResponseErrorException;
import com.selvanix.music.model.RadioCategory;
import com.selvanix.sdk.callback.ArtistCountInfoCallback;
import com.selvanix.sdk.callback.OnlineAlbumsCallback;
import com.selvanix.sdk.callback.OnlineArtistCallback;
import com.selvanix.sdk.callback.OnlineArtistsCallback;
import com.selvanix.sdk.callback.OnlineCollectsCallback;
import com.selvanix.sdk.callback.OnlineHotWordsCallback;
import com.selvanix.sdk.callback.OnlineSongCallback;
import com.selvanix.sdk.callback.OnlineSongsCallback;
import com.selvanix.sdk.callback.RadioCategoriesCallback;
import com.selvanix.sdk.callback.SearchAlbumsCallback;
import com.selvanix.sdk.callback.SearchArtistsCallback;
import com.selvanix.sdk.callback.SearchCollectsCallback;
import com.selvanix.sdk.callback.SearchSongsCallback;
import com.selvanix.sdk.callback.StringCallback;
import com.selvanix.sdk.entities.ArtistBook;
import com.selvanix.sdk.entities.ArtistRegion;
import com.selvanix.sdk.entities.Banner;
import com.selvanix.sdk.entities.CollectRecommendTagCategory;
import com.selvanix.sdk.entities.GuessAlbumAndCollectResult;
import com.selvanix.sdk.entities.HotWord;
import com.selvanix.sdk.entities.LanguageType;
import com.selvanix.sdk.entities.OnlineAlbum;
import com.selvanix.sdk.entities.OnlineArtist;
import com.selvanix.sdk.entities.OnlineCollect;
import com.selvanix.sdk.entities.OnlineRadio;
import com.selvanix.sdk.entities.OnlineSong;
import com.selvanix.sdk.entities.OnlineTag;
import com.selvanix.sdk.entities.QueryInfo;
import com.selvanix.sdk.entities.RadioCategoryNew;
import com.selvanix.sdk.entities.RankList;
import com.selvanix.sdk.entities.RankListItem;
import com.selvanix.sdk.entities.RankType;
import com.selvanix.sdk.entities.SceneSongs;
import com.selvanix.sdk.entities.SearchSummaryResult;
import com.selvanix.sdk.entities.SearchTip;
import com.selvanix.sdk.entities.TagType;
import com.selvanix.sdk.entities.TokenInfo;
import com.selvanix.sdk.tag.TagUtil;
import com.selvanix.sdk.tag.parsers.TagParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LoginStateProvider;
import unnamed.DeviceIdProvider;
import unnamed.JsonListParser;
import unnamed.JsonBeanParser;

/**
 * Holds one MusicManager that is set up in the constructor and shared by every request method,
 * including its IP-check flag. The blocking methods run the network call on the caller's thread.
 * The deprecated callback methods start a fresh Thread for each call and invoke the callback on
 * that background thread, so callers that touch UI must post back to the main thread themselves.
 */
public class XiamiSDK {

    /**
     * Log tag used by the lyric, tag-file and write-guard error messages below.
     */
    private static final String TAG = "XiamiSDK";

    /**
     * Sent to MusicManager as the app version name in the constructor, so it goes with every
     * request this instance makes.
     */
    public static final String VERSION_NAME = "pure-v0.1.0";
    /**
     * Passed to MusicManager.setAppVersion alongside VERSION_NAME when the instance is built.
     */
    public static final int VERSION_CODE    = 20;

    /**
     * Package-private and created once per XiamiSDK. Every queryMusic, visitURL, storeToken and
     * setIPCheck call goes through this single object, so flags set by one call are seen by later
     * ones.
     */
    MusicManager musicManager;

    /**
     * Kept only so that storeToken can hand a Context to MusicManager when ThirdPartyLogin
     * succeeds.
     */
    private Context context;

    /**
     * Configures MusicManager before any request can be made: first the key and secret, then the
     * device id from DeviceIdProvider, then the version name and code. The context is stored last
     * and is needed later by ThirdPartyLogin.
     */
    public XiamiSDK(Context context, String appKey, String appSecret) {
        musicManager = new MusicManager(context, appKey, appSecret);
        musicManager.setDeviceId(DeviceIdProvider.getDeviceId3(context));
        musicManager.setAppVersionName(VERSION_NAME);
        musicManager.setAppVersion(VERSION_CODE);
        this.context = context;
    }

    @Deprecated
    private void getSongDetail(final List<OnlineSong> songs, final OnlineSongsCallback onSongsCallback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params;
                ApiResponse response;
                JsonElement data;

                if (songs == null) {
                    if (onSongsCallback != null) {
                        onSongsCallback.onResponse(1, null);
                    }

                    return;
                }
                // Builds a comma-separated id list with a trailing comma, for example ids 101 and
                // 202 give "101,202," before the last character is dropped.
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < songs.size(); i++) {
                    OnlineSong song = songs.get(i);
                    ids.append(song.getSongId()).append(",");
                }
                // Removes the trailing comma, so "101,202," becomes "101,202". With an empty list
                // the builder is empty, and deleteCharAt(-1) throws
                // StringIndexOutOfBoundsException on the worker thread, so the list must hold at
                // least one song.
                ids.deleteCharAt(ids.length() - 1);
                params = new HashMap<String, Object>();
                params.put("song_id", ids.toString());

                response = musicManager.queryMusic("song.detail", params);
                if (onSongsCallback != null) {
                    if (!isResponseValid(response)) {
                        onSongsCallback.onResponse(1, null);
                    } else {
                        data = response.getData();
                        // Expects the data to be an object that holds a "songs" array. Gson's
                        // getAsJsonArray throws if that member is missing or is not an array.
                        JsonArray array = data.getAsJsonObject().get("songs").getAsJsonArray();
                        List<OnlineSong> list = JsonListParser.parse(array, new JsonBeanParser<OnlineSong>(OnlineSong
                                .class));
                        onSongsCallback.onResponse(0, list);
                    }
                }
            }
        }).start();
    }

    /**
     * An album counts as real only when it is non-null and has a positive id, so a parsed bean
     * whose id came out as 0 or below is treated as absent.
     */
    private boolean isAlbumValid(OnlineAlbum album) {
        return album != null && album.getAlbumId() > 0;
    }

    /**
     * Same rule as for albums: a non-null artist with an id above 0.
     */
    private boolean isArtistValid(OnlineArtist artist) {
        return artist != null && artist.getId() > 0;
    }

    /**
     * A collect is kept only when its list id is positive. The detail methods use this to replace
     * an empty parse with null.
     */
    private boolean isCollectValid(OnlineCollect data) {
        return data != null && data.getListId() > 0;
    }

    /**
     * Two-argument check that takes the state separately. It accepts any non-null data, including
     * a JSON null element, which the single-argument form below rejects.
     */
    final Boolean isResponseValid(int state, ApiResponse apiResponse) {
        return state == 0 && (apiResponse != null && apiResponse.getData() != null) ?
                true : false;
    }

    /**
     * The success test used by nearly every request. The response must exist, have state 0, and
     * carry data that is neither Java null nor JSON null. After this passes, getData() can be
     * dereferenced without a null check.
     */
    private boolean isResponseValid(ApiResponse response) {
        return response != null && response.getState() == 0 && response.getData() != null &&
                !response.getData().isJsonNull();
    }

    /**
     * A song is valid only with a positive id. The song-detail paths use this to turn a parsed but
     * empty song into null.
     */
    final boolean isSongValid(OnlineSong song) {
        return song != null && song.getSongId() > 0;
    }

    /**
     * Hands the token data to MusicManager together with the Context captured in the constructor.
     */
    private void storeToken(Context context, String token, String tokenSecret, long expires, String userId) {
        musicManager.storeToken(context, token, tokenSecret, expires, userId);
    }

    /**
     * Exchanges an external login token for this service's tokens through "account.oauth". On
     * success the tokens are stored in MusicManager and returned. A failed response that arrived
     * throws AuthorizeException with the server's message. A null response, or a valid one without
     * an access token, returns null.
     */
    public TokenInfo ThirdPartyLogin(final String username) throws AuthorizeException {
        Map<String, Object> params = new HashMap<String, Object>();
        // The value passed in as username is sent under the key "token".
        params.put("token", username);
        ApiResponse response = musicManager.queryMusic("account.oauth", params);

        if (isResponseValid(response)) {
            if (response.getData() != null) {
                TokenInfo tokenInfo = new JsonBeanParser<TokenInfo>(TokenInfo.class).parse(response.getData());
                // Tokens are persisted only when a non-empty access token came back. The refresh
                // token is stored as the token secret, and the numeric user id is stored as a
                // string.
                if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getAccessToken())) {
                    storeToken(context, tokenInfo.getAccessToken(), tokenInfo.getRefreshToken(), tokenInfo
                            .getAccessExpires(), String.valueOf(tokenInfo.getUserId()));
                    return tokenInfo;
                }
            }
        } else if (response != null) {
            throw new AuthorizeException(response.getMessage());
        }
        return null;
    }

    /**
     * Adds one song to the user's library through "library.add-songs" and returns the server's
     * "success" flag. A failed response with state 12004 throws AuthExpiredException. Any other
     * failure returns false.
     */
    public boolean addFavSongSync(long songId) throws AuthExpiredException {

        HashMap<String, Object> params = new HashMap<>();
        // A single id goes in as a long value. The list overload sends the same key as a
        // comma-joined string.
        params.put("ids", songId);

        ApiResponse response = musicManager.queryMusic("library.add-songs", params);
        if (isResponseValid(response)) {

            // Success is the server's "success" boolean, as in the list form and
            // removeFavSongSync.
            if (response.getData() != null) {
                return response.getData().getAsJsonObject().get("success").getAsBoolean();
            }
        } else {
            // State 12004 is the only failure that is turned into an exception here; every other
            // error state ends in false.
            if (response != null && 12004 == response.getState()) {
                throw new AuthExpiredException();
            }
        }
        return false;
    }

    /**
     * A null song returns false without contacting the server; otherwise the call delegates to the
     * id form.
     */
    public boolean addFavSongSync(OnlineSong song) throws AuthExpiredException {

        if (song != null) {
            return addFavSongSync(song.getSongId());
        }
        return false;
    }

    /**
     * Adds several songs in one "library.add-songs" call by joining their ids with commas, for
     * example "5,7,9". A null list still sends the request, only without an "ids" entry. The
     * result and the 12004 handling match the single-id form.
     */
    public boolean addFavSongSync(List<OnlineSong> songs) throws AuthExpiredException {

        HashMap<String, Object> params = new HashMap<>();

        if (songs != null) {
            StringBuilder songIds = new StringBuilder();
            for (OnlineSong onlineSong : songs) {
                songIds.append(onlineSong.getSongId()).append(",");
            }

            // Drops the trailing comma. An empty, non-null list leaves nothing to drop and throws
            // StringIndexOutOfBoundsException.
            songIds.deleteCharAt(songIds.length() - 1);
            params.put("ids", songIds.toString());
        }

        ApiResponse response = musicManager.queryMusic("library.add-songs", params);
        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            if (data != null) {
                JsonObject asJsonObject = data.getAsJsonObject();
                if (asJsonObject != null) {
                    // The outcome is the server's own "success" boolean, not just the response
                    // state.
                    return asJsonObject.get("success").getAsBoolean();
                }
            }
        } else {
            if (response != null && 12004 == response.getState()) {
                throw new AuthExpiredException();
            }
        }
        return false;
    }

    /**
     * Mirror of the list form of addFavSongSync that calls "library.remove-songs" instead. It uses
     * the same comma-joined "ids", the same "success" result and the same 12004 to
     * AuthExpiredException mapping.
     */
    public boolean addRemoveSongSync(List<OnlineSong> songs) throws AuthExpiredException {
        HashMap<String, Object> params = new HashMap<>();

        if (songs != null) {
            StringBuilder songIds = new StringBuilder();
            for (OnlineSong onlineSong : songs) {
                songIds.append(onlineSong.getSongId()).append(",");
            }

            // Same trailing-comma removal as in the add form; the list needs at least one song.
            songIds.deleteCharAt(songIds.length() - 1);
            params.put("ids", songIds.toString());
        }

        ApiResponse response = musicManager.queryMusic("library.remove-songs", params);
        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            if (data != null) {
                JsonObject asJsonObject = data.getAsJsonObject();
                if (asJsonObject != null) {
                    return asJsonObject.get("success").getAsBoolean();
                }
            }
        } else {
            if (response != null && 12004 == response.getState()) {
                throw new AuthExpiredException();
            }
        }
        return false;
    }

    @Deprecated
    public void fetchAlbumsByArtistId(final long artistId, final int limit, final int page, final
    OnlineAlbumsCallback onAlbumsCallback) {
        new Thread() {

            @Override
            public void run() {
                super.run();
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("artist_id", artistId);
                params.put("page", page);
                params.put("limit", limit);
                ApiResponse response = musicManager.queryMusic("artist.albums", params);
                if (onAlbumsCallback != null) {
                    if (!isResponseValid(response)) {
                        onAlbumsCallback.onResponse(1, null, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonObject json = data.getAsJsonObject();
                        JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
                        // QueryInfo is parsed from the same top-level object that holds "albums",
                        // so the paging fields are read from beside the list.
                        QueryInfo pageInfo = pageInfoParser.parse(json);
                        // This form insists that "albums" is a JSON array, and getAsJsonArray
                        // throws otherwise. The sync form instead passes the raw element to
                        // JsonListParser.
                        JsonArray array = json.get("albums").getAsJsonArray();
                        List<OnlineAlbum> list = JsonListParser.parse(array, new JsonBeanParser<OnlineAlbum>(
                                OnlineAlbum.class));
                        onAlbumsCallback.onResponse(0, pageInfo, list);
                    }
                }
            }
        }.start();
    }

    /**
     * Blocking form of fetchAlbumsByArtistId. It returns a Pair of paging info and albums, or null
     * when the response is not valid.
     */
    public Pair<QueryInfo, List<OnlineAlbum>> fetchAlbumsByArtistIdSync(final long artistId, final int limit,
                                                                        final int page) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("artist_id", artistId);
        params.put("page", page);
        params.put("limit", limit);
        ApiResponse response = musicManager.queryMusic("artist.albums", params);

        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            JsonObject json = data.getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
            QueryInfo pageInfo = pageInfoParser.parse(json);
            JsonElement array = json.get("albums");
            List<OnlineAlbum> list = JsonListParser.parse(array, new JsonBeanParser<OnlineAlbum>(OnlineAlbum
                    .class));
            return new Pair<QueryInfo, List<OnlineAlbum>>(pageInfo, list);
        }
        return null;
    }

    /**
     * Requests one page of the artist index for a region from "artist.wordbook" and parses the
     * whole data element as one ArtistBook. The enum constant's name is sent as "type", so the
     * server must accept the exact Java constant names.
     */
    public ArtistBook fetchArtistBookSync(ArtistRegion artistRegion, int limit, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", artistRegion.name());
        params.put("limit", limit);
        params.put("page", page);
        ApiResponse response = musicManager.queryMusic("artist.wordbook", params);

        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            JsonBeanParser<ArtistBook> artistBookParser = new JsonBeanParser<>(ArtistBook.class);
            return artistBookParser.parse(data);
        }
        return null;
    }

    @Deprecated
    public void fetchArtistCountInfo(long artistId, final ArtistCountInfoCallback countCallback) {

        OnlineArtistCallback onArtistCallback = new OnlineArtistCallback() {
            @Override
            public void onResponse(int state, OnlineArtist onlineArtist) {
                if (countCallback != null) {
                    if (state != 0 || onlineArtist == null) {
                        countCallback.onResponse(1, null);
                    } else {
                        HashMap<String, Integer> info = new HashMap<>();
                        info.put("album_count", onlineArtist.getAlbumsCount());
                        info.put("song_count", onlineArtist.getSongsCount());
                        countCallback.onResponse(0, info);
                    }
                }
            }
        };
        fetchArtistDetail(artistId, onArtistCallback);
    }

    /**
     * Blocking counterpart that calls fetchArtistDetailSync. The one-argument form it uses asks
     * for the full description even though only the two counts are kept. It returns null when no
     * valid artist came back.
     */
    public HashMap<String, Integer> fetchArtistCountInfoSync(long artistId) {
        HashMap<String, Integer> hashMap = null;
        OnlineArtist onlineArtist = fetchArtistDetailSync(artistId);
        if (onlineArtist != null) {
            hashMap = new HashMap<>();
            hashMap.put("album_count", onlineArtist.getAlbumsCount());
            hashMap.put("song_count", onlineArtist.getSongsCount());
        }

        return hashMap;
    }

    @Deprecated
    public void fetchArtistDetail(final long artistId, final OnlineArtistCallback onArtistCallback) {
        new Thread() {

            @Override
            public void run() {
                super.run();
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("artist_id", artistId);
                ApiResponse response = musicManager.queryMusic("artist.detail", params);
                if (onArtistCallback != null) {
                    if (!isResponseValid(response)) {
                        onArtistCallback.onResponse(1, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonBeanParser<OnlineArtist> pageInfoParser = (
                                new JsonBeanParser<OnlineArtist>(
                                OnlineArtist.class));
                        OnlineArtist artist = pageInfoParser.parse(data);
                        // An artist without a positive id is replaced by null but still reported
                        // with state 0, so callers must handle a successful response that carries
                        // no artist.
                        if (!isArtistValid(artist)) {
                            artist = null;
                        }

                        onArtistCallback.onResponse(0, artist);
                    }
                }
            }
        }.start();
    }

    /**
     * Defaults to asking for the full description.
     */
    public OnlineArtist fetchArtistDetailSync(final long artistId) {
        return fetchArtistDetailSync(artistId, true);
    }

    /**
     * Blocking artist detail lookup. The flag is sent as the boolean "full_des". It returns null
     * for a failed response or for a parsed artist whose id is not positive.
     */
    public OnlineArtist fetchArtistDetailSync(final long artistId, boolean isFullDes) {
        OnlineArtist artist = null;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("artist_id", artistId);
        params.put("full_des", isFullDes);
        ApiResponse response = musicManager.queryMusic("artist.detail", params);

        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            JsonBeanParser<OnlineArtist> pageInfoParser = (new JsonBeanParser<OnlineArtist>(
                    OnlineArtist.class));
            artist = pageInfoParser.parse(data);
            if (!isArtistValid(artist)) {
                artist = null;
            }
        }
        return artist;
    }

    /**
     * Reads the image banners from "mobile.sdk-image". It returns null when the response fails or
     * the data has no "imgs" member.
     */
    public List<Banner> fetchBannerSync() {
        HashMap<String, Object> params = new HashMap<>();
        ApiResponse response = musicManager.queryMusic("mobile.sdk-image", params);

        if (isResponseValid(response)) {
            JsonObject data = response.getData().getAsJsonObject();
            JsonElement element = data.get("imgs");
            if (element != null) {
                return JsonListParser.parse(element, new JsonBeanParser<Banner>(Banner.class));
            }
        }
        return null;
    }

    @Deprecated
    public void fetchHotWords(final OnlineHotWordsCallback onCallback) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = null;
                ApiResponse response;
                JsonObject value;
                JsonElement data;
                List<HotWord> words = null;

                params = new HashMap<String, Object>();
                params.put("limit", 50);
                response = musicManager.queryMusic("search.hot-words", params);
                if (onCallback != null) {
                    if (!isResponseValid(response)) {
                        onCallback.onResponse(1, null);
                    } else {
                        data = response.getData();
                        value = data.getAsJsonObject();
                        JsonBeanParser<HotWord> hotSearchWordsParser = new JsonBeanParser<HotWord>(HotWord.class);
                        words = JsonListParser.parse(value.get("search_words"), hotSearchWordsParser);
                        onCallback.onResponse(0, words);
                    }
                }
            }
        }.start();
    }

    /**
     * Blocking form of fetchHotWords with the same fixed limit of 50. The result stays null unless
     * the response is valid.
     */
    public List<HotWord> fetchHotWordsSync() {
        Map<String, Object> params = null;
        ApiResponse response;
        JsonObject value;
        JsonElement data;
        List<HotWord> words = null;

        params = new HashMap<String, Object>();
        params.put("limit", 50);
        response = musicManager.queryMusic("search.hot-words", params);
        if (isResponseValid(response)) {
            data = response.getData();
            value = data.getAsJsonObject();
            JsonBeanParser<HotWord> hotSearchWordsParser = new JsonBeanParser<HotWord>(HotWord.class);
            words = JsonListParser.parse(value.get("search_words"), hotSearchWordsParser);
        }

        return words;
    }


    /**
     * Lists the radio categories from "radio.categories" by parsing the "categories" member of the
     * data object.
     */
    public List<RadioCategoryNew> fetchRadioCategorySync() {

        HashMap<String, Object> params = new HashMap<>();
        ApiResponse response = musicManager.queryMusic("radio.categories", params);
        if (isResponseValid(response)) {
            JsonObject data = response.getData().getAsJsonObject();
            JsonBeanParser<RadioCategoryNew> parser = (
                    new JsonBeanParser<RadioCategoryNew>(RadioCategoryNew.class));
            return JsonListParser.parse(data.get("categories"), parser);
        }
        return null;
    }

    @Deprecated
    public void fetchRadioDetail(final int type, final long typeId, final
    OnlineSongsCallback onSongsCallback) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("type", type);
                params.put("object_id", typeId);
                params.put("limit", 50);
                ApiResponse response = musicManager.queryMusic("radio.detail-by-type-id", params);
                if (onSongsCallback != null) {
                    if (!isResponseValid(response)) {
                        onSongsCallback.onResponse(1, null);
                    } else {
                        JsonElement json = response.getData();
                        JsonObject asJsonObject = json.getAsJsonObject();
                        JsonElement songs = asJsonObject.get("songs");
                        List<OnlineSong> onlineSongs = JsonListParser.parse(songs, new JsonBeanParser<OnlineSong>(
                                OnlineSong.class));
                        onSongsCallback.onResponse(0, onlineSongs);
                    }
                }
            }
        }.start();
    }

    /**
     * Uses the same default limit of 50 as the deprecated callback form.
     */
    public List<OnlineSong> fetchRadioDetailSync(final int type, final long typeId) {
        return fetchRadioDetailSync(type, typeId, 50);
    }

    /**
     * Blocking radio lookup by type and object id with a caller-chosen limit; returns null when
     * the response is not valid.
     */
    public List<OnlineSong> fetchRadioDetailSync(final int type, final long typeId, int limit) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        params.put("object_id", typeId);
        params.put("limit", limit);
        ApiResponse response = musicManager.queryMusic("radio.detail-by-type-id", params);
        if (isResponseValid(response)) {
            JsonElement json = response.getData();
            JsonObject asJsonObject = json.getAsJsonObject();
            JsonElement songs = asJsonObject.get("songs");
            List<OnlineSong> onlineSongs = JsonListParser.parse(songs, new JsonBeanParser<OnlineSong>(
                    OnlineSong.class));
            return onlineSongs;
        }
        return null;
    }

    /**
     * Loads radio songs by the radio's own id through "radio.detail", which is a different API
     * method from the type and object-id lookup above. The radio argument must not be null because
     * its id is read before the request.
     */
    public List<OnlineSong> fetchRadioDetailSync(OnlineRadio onlineRadio, int limit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("id", onlineRadio.getRadioId());
        ApiResponse response = musicManager.queryMusic("radio.detail", params);

        if (isResponseValid(response)) {
            JsonObject asJsonObject = response.getData().getAsJsonObject();
            JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
            return JsonListParser.parse(asJsonObject.get("songs"), parser);
        }

        return null;
    }

    /**
     * Pages through the radios of one category from "radio.list". The paging info and the "radios"
     * list are both read from the same data object. Returns null on failure.
     */
    public Pair<QueryInfo, List<OnlineRadio>> fetchRadioListSync(RadioCategoryNew radioCategoryNew, int limit, int page) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("category_id", radioCategoryNew.getCategoryId());
        params.put("limit", limit);
        params.put("page", page);
        ApiResponse response = musicManager.queryMusic("radio.list", params);

        if (isResponseValid(response)) {
            JsonObject asJsonObject = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> parser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
            QueryInfo queryInfo = parser.parse(asJsonObject);

            JsonBeanParser<OnlineRadio> radioParser = new JsonBeanParser<OnlineRadio>(OnlineRadio.class);
            List<OnlineRadio> radios = JsonListParser.parse(asJsonObject.get("radios"), radioParser);
            return new Pair<QueryInfo, List<OnlineRadio>>(queryInfo, radios);
        }
        return null;
    }

    @Deprecated
    public void fetchRadioLists(final RadioCategoriesCallback onCategoriesCallback) {

        new Thread() {

            @Override
            public void run() {
                super.run();
                HashMap<String, Object> params = new HashMap<String, Object>();
                ApiResponse response = musicManager.queryMusic("radio.categories-old", params);
                if (onCategoriesCallback != null) {
                    if (!isResponseValid(response)) {
                        onCategoriesCallback.onResponse(1, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonBeanParser<RadioCategory> parser = (new JsonBeanParser<RadioCategory>(
                                RadioCategory.class));
                        List<RadioCategory> radios = JsonListParser.parse(data, parser);
                        onCategoriesCallback.onResponse(0, radios);
                    }
                }
            }
        }.start();
    }

    /**
     * Blocking form of fetchRadioLists, with the same top-level list parsing.
     */
    public List<RadioCategory> fetchRadioListsSync() {

        HashMap<String, Object> params = new HashMap<String, Object>();
        ApiResponse response = musicManager.queryMusic("radio.categories-old", params);
        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            JsonBeanParser<RadioCategory> parser = (new JsonBeanParser<RadioCategory>(
                    RadioCategory.class));
            return JsonListParser.parse(data, parser);
        }
        return null;
    }

    /**
     * Fetches autocomplete suggestions for a keyword from "search.auto-tips". They are read from
     * the "object_list" member.
     */
    public List<SearchTip> fetchSearchTipsSync(String keyword) {

        HashMap<String, Object> params = null;
        ApiResponse response = null;
        params = new HashMap<String, Object>();
        params.put("key", keyword);
        response = musicManager.queryMusic("search.auto-tips", params);

        if (isResponseValid(response)) {
            JsonObject asJsonObject = response.getData().getAsJsonObject();
            JsonBeanParser<SearchTip> parser = (new JsonBeanParser<SearchTip>(SearchTip.class));
            return JsonListParser.parse(asJsonObject.get("object_list"), parser);
        }
        return null;
    }

    @Deprecated
    public void fetchSongsByArtistId(long artistId, final OnlineSongsCallback onSongsCallback) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("artist_id", artistId);
                params.put("limit", 20);
                params.put("page", 1);
                ApiResponse response = musicManager.queryMusic("artist.hot-songs", params);
                if (onSongsCallback != null) {
                    if (!isResponseValid(response)) {
                        onSongsCallback.onResponse(1, null);
                    } else {

                        JsonObject asJsonObject = response.getData().getAsJsonObject();
                        JsonBeanParser<OnlineSong> parser = (new JsonBeanParser<OnlineSong>(
                                OnlineSong.class));
                        List<OnlineSong> onlineSongs = JsonListParser.parse(asJsonObject.get("songs"), parser);
                        // The first list must be non-empty, because getSongDetailSync throws on an
                        // empty list when it removes the trailing comma.
                        List<OnlineSong> songDetailSync = getSongDetailSync(onlineSongs);
                        onSongsCallback.onResponse(0, songDetailSync);
                    }
                }
            }
        }.start();
    }

    /**
     * Blocking hot-songs page for an artist. Unlike the deprecated callback form, it does not make
     * the second "song.list" request, so the songs are exactly as "artist.hot-songs" returned
     * them.
     */
    public Pair<QueryInfo, List<OnlineSong>> fetchSongsByArtistIdSync(final long artistId, final int limit,
                                                                      final int page) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("artist_id", artistId);
        params.put("limit", limit);
        params.put("page", page);
        ApiResponse response = musicManager.queryMusic("artist.hot-songs", params);

        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = (new JsonBeanParser<QueryInfo>(
                    QueryInfo.class));
            QueryInfo pageInfo = pageInfoParser.parse(json);

            JsonBeanParser<OnlineSong> parser = (new JsonBeanParser<OnlineSong>(OnlineSong.class));
            List<OnlineSong> onlineSongs = JsonListParser.parse(json.get("songs"), parser);

            return new Pair<QueryInfo, List<OnlineSong>>(pageInfo, onlineSongs);
        }
        return null;
    }


    /**
     * Defaults to 20 songs from page 1 and drops the paging info.
     */
    public List<OnlineSong> fetchSongsByArtistIdSync(long artistId) {
        Pair<QueryInfo, List<OnlineSong>> queryInfoListPair = fetchSongsByArtistIdSync(artistId, 20, 1);
        return queryInfoListPair != null ? queryInfoListPair.second : null;
    }

    @Deprecated
    public void findSongById(long songId, OnlineSongCallback songCallback) {
        findSongById(songId, OnlineSong.Quality.L, songCallback);
    }

    @Deprecated
    public void findSongById(long songId, final OnlineSong.Quality quality, final
    OnlineSongCallback songCallback) {
        new Thread() {
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("song_id", songId);
                params.put("quality", quality.name());
                ApiResponse response = musicManager.queryMusic("song.detail", params);

                if (songCallback != null) {
                    if (isResponseValid(response)) {
                        // After a valid response the shared IP-check flag on MusicManager is
                        // cleared, and it is set to true after a failed one. Only the findSongById
                        // forms change this flag here, so it reflects the outcome of the most
                        // recent of these calls.
                        musicManager.setIPCheck(false);
                        OnlineSong parse = null;
                        JsonElement data = response.getData();
                        if (data != null && !data.isJsonNull()) {
                            JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>
                                    (OnlineSong.class);
                            parse = parser.parse(response.getData());
                        }
                        // A response that parses to a song without a positive id is still reported
                        // as state 0, with a null song.
                        if (isSongValid(parse)) {
                            songCallback.onResponse(0, parse);
                        } else {
                            songCallback.onResponse(0, null);
                        }
                    } else {
                        musicManager.setIPCheck(true);
                        songCallback.onResponse(1, null);
                    }
                }
            }
        }.start();
    }

    /**
     * Passes the enum's name, so Quality.L sends "L". The lyric lookup below sends lowercase "l"
     * directly.
     */
    public OnlineSong findSongByIdSync(long songId, OnlineSong.Quality quality) {
        return findSongByIdSync(songId, quality.name());
    }

    /**
     * Blocking single-song lookup that accepts any quality string. It sets the IP-check flag in
     * the same way as the callback form. It returns null on failure or when the parsed song's id
     * is not positive.
     */
    public OnlineSong findSongByIdSync(long songId, String quality) {
        OnlineSong onlineSong = null;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("song_id", songId);
        params.put("quality", quality);
        ApiResponse response = musicManager.queryMusic("song.detail", params);

        if (isResponseValid(response)) {
            musicManager.setIPCheck(false);
            OnlineSong parse = null;
            JsonElement element = response.getData();
            if (element != null && !element.isJsonNull()) {
                JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(
                        OnlineSong.class);
                parse = parser.parse(response.getData());
            }
            if (isSongValid(parse)) {
                onlineSong = parse;
            }
        } else {
            musicManager.setIPCheck(true);
        }

        return onlineSong;
    }

    /**
     * Matches one song by name through "search.match-songs". An empty song name or artist name
     * returns null without a request. The album name may be empty or null.
     */
    public List<OnlineSong> findSongByNameSync(String songName, String artistName, String albumName) {
        if (TextUtils.isEmpty(songName) || TextUtils.isEmpty(artistName)) {
            return null;
        }

        List<OnlineSong> songs = null;

        Map<String, Object> params = new HashMap<String, Object>();
        JsonObject jsobObject = new JsonObject();
        jsobObject.addProperty("song_name", songName);
        jsobObject.addProperty("album_name", albumName);
        jsobObject.addProperty("artist_name", artistName);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsobObject);
        // The API takes a JSON array string of query objects, here with one entry, for example
        // [{"song_name":"A","album_name":"B","artist_name":"C"}].
        params.put("song_list", jsonArray.toString());
        ApiResponse response = musicManager.queryMusic("search.match-songs", params);

        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
            JsonElement jsonElement = data.getAsJsonObject().get("songs");
            List<OnlineSong> list = JsonListParser.parse(jsonElement, parser);
            // The list is kept only when its first entry has a positive id. A response whose first
            // match is empty yields null, even if later entries are valid.
            if (list.size() > 0 && list.get(0).getSongId() > 0) {
                songs = list;
            }
        }
        return songs;
    }

    @Deprecated
    public void getAlbumsDetail(final long albumId, final OnlineSongsCallback albumCallback) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("album_id", albumId);
                params.put("full_des", true);
                ApiResponse response = musicManager.queryMusic("album.detail", params);

                if (albumCallback != null) {
                    if (isResponseValid(response)) {
                        JsonBeanParser<OnlineAlbum> onlineAlbumBeanParser = (
                                new JsonBeanParser<OnlineAlbum>(OnlineAlbum.class));
                        OnlineAlbum onlineAlbum = onlineAlbumBeanParser.parse(response.getData());
                        if (isAlbumValid(onlineAlbum)) {
                            albumCallback.onResponse(0, onlineAlbum.getSongs());
                            return;
                        }
                    }
                    albumCallback.onResponse(1, null);
                }
            }
        }.start();
    }

    /**
     * Defaults to asking for the full description.
     */
    public OnlineAlbum getAlbumsDetailSync(final long albumId) {
        return getAlbumsDetailSync(albumId, true);
    }

    /**
     * Blocking album detail lookup. When fullDes is false the "full_des" key is left out entirely
     * rather than sent as false, while the artist lookup always sends its boolean. It returns null
     * for failures and for albums whose id is not positive.
     */
    public OnlineAlbum getAlbumsDetailSync(final long albumId, boolean fullDes) {
        OnlineAlbum onlineAlbum = null;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("album_id", albumId);
        if (fullDes) {
            params.put("full_des", true);
        }
        ApiResponse response = musicManager.queryMusic("album.detail", params);

        if (isResponseValid(response)) {
            JsonBeanParser<OnlineAlbum> onlineAlbumBeanParser = (
                    new JsonBeanParser<OnlineAlbum>(OnlineAlbum.class));
            onlineAlbum = onlineAlbumBeanParser.parse(response.getData());
            if (!isAlbumValid(onlineAlbum)) {
                onlineAlbum = null;
            }
        }

        return onlineAlbum;
    }

    @Deprecated
    public void getCollectDetail(final long collectId, final OnlineSongsCallback collectCallback) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("list_id", collectId);
                params.put("full_des", true);
                ApiResponse response = musicManager.queryMusic("collect.detail", params);
                if (collectCallback != null) {
                    if (isResponseValid(response)) {
                        JsonBeanParser<OnlineCollect> collectBeanParser = (new JsonBeanParser<OnlineCollect>(
                                OnlineCollect.class));
                        OnlineCollect onlineCollect = collectBeanParser.parse(response.getData());
                        if (isCollectValid(onlineCollect)) {
                            collectCallback.onResponse(0, onlineCollect.getSongs());
                            return;
                        }
                    }
                    collectCallback.onResponse(1, null);
                }
            }
        }.start();
    }

    /**
     * Defaults to asking for the full description.
     */
    public OnlineCollect getCollectDetailSync(final long collectId) {
        return getCollectDetailSync(collectId, true);
    }

    /**
     * Blocking collect lookup. As with albums, a false fullDes omits "full_des". It returns null
     * unless the collect's list id is positive.
     */
    public OnlineCollect getCollectDetailSync(final long collectId, boolean fullDes) {
        OnlineCollect onlineCollect = null;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("list_id", collectId);
        if (fullDes) {
            params.put("full_des", true);
        }
        ApiResponse response = musicManager.queryMusic("collect.detail", params);
        if (isResponseValid(response)) {
            JsonBeanParser<OnlineCollect> collectBeanParser = (new JsonBeanParser<OnlineCollect>(
                    OnlineCollect.class));
            onlineCollect = collectBeanParser.parse(response.getData());
            if (!isCollectValid(onlineCollect)) {
                onlineCollect = null;
            }
        }
        return onlineCollect;
    }

    /**
     * Reads the recommended collect tag groups from "collect.recommend-tags". The data element
     * itself is parsed as the list.
     */
    public List<CollectRecommendTagCategory> getCollectRecommendTagsSync() {

        HashMap<String, Object> params = new HashMap<>();

        ApiResponse response = musicManager.queryMusic("collect.recommend-tags", params);

        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            if (data != null) {
                JsonBeanParser<CollectRecommendTagCategory> parser = new JsonBeanParser<CollectRecommendTagCategory>(CollectRecommendTagCategory.class);
                return JsonListParser.parse(data, parser);
            }
        }

        return null;
    }

    @Deprecated
    public void getCollectsRecommend(int limit, int page, final OnlineCollectsCallback collectsCallback) {
        new Thread() {

            @Override
            public void run() {
                super.run();
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("limit", limit);
                params.put("page", page);
                ApiResponse response = musicManager.queryMusic("collect.recommend", params);
                if (collectsCallback != null) {
                    if (!isResponseValid(response)) {
                        collectsCallback.onResponse(1, null, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonObject json = data.getAsJsonObject();
                        JsonBeanParser<QueryInfo> pageInfoParser = (new JsonBeanParser<QueryInfo>(
                                QueryInfo.class));
                        QueryInfo pageInfo = pageInfoParser.parse(json);
                        JsonArray array = json.get("collects").getAsJsonArray();
                        List<OnlineCollect> list = JsonListParser.parse(array, new JsonBeanParser<OnlineCollect>(
                                OnlineCollect.class));

                        collectsCallback.onResponse(0, pageInfo, list);
                    }
                }
            }
        }.start();
    }

    /**
     * Blocking form of getCollectsRecommend that returns the paging info and collects as a Pair,
     * or null on failure.
     */
    public Pair<QueryInfo, List<OnlineCollect>> getCollectsRecommendSync(int limit, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("page", page);

        ApiResponse response = musicManager.queryMusic("collect.recommend", params);

        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            JsonObject json = data.getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = (new JsonBeanParser<QueryInfo>(
                    QueryInfo.class));
            QueryInfo queryInfo = pageInfoParser.parse(json);
            JsonElement array = json.get("collects");
            List<OnlineCollect> list = JsonListParser.parse(array, new JsonBeanParser<OnlineCollect>(OnlineCollect.class));
            return new Pair<QueryInfo, List<OnlineCollect>>(queryInfo, list);
        }
        return null;
    }


    /**
     * Asks "recommend.daily-songs" for personalised songs and passes up to three comma-joined id
     * lists. For example listen ["11","12"] becomes listen=11,12. Each list is sent only when it
     * is non-null. The dislike list goes under the key "unlike". A non-empty list is required for
     * each non-null argument, because removing the trailing comma throws on an empty list.
     */
    public List<OnlineSong> getGuessSongsSync(int limit, List<String> like, List<String> dislike, List<String> listen) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("limit", limit);

        if (listen != null) {
            StringBuilder ids1 = new StringBuilder();
            for (String pevSong : listen) {
                ids1.append(pevSong).append(",");
            }
            ids1.deleteCharAt(ids1.length() - 1);
            params.put("listen", ids1.toString());
        }

        if (like != null) {
            StringBuilder ids2 = new StringBuilder();
            for (String pevSong : like) {
                ids2.append(pevSong).append(",");
            }
            ids2.deleteCharAt(ids2.length() - 1);
            params.put("like", ids2.toString());
        }

        if (dislike != null) {
            StringBuilder ids3 = new StringBuilder();
            for (String pevSong : dislike) {
                ids3.append(pevSong).append(",");
            }
            ids3.deleteCharAt(ids3.length() - 1);
            params.put("unlike", ids3.toString());
        }

        ApiResponse response = musicManager.queryMusic("recommend.daily-songs", params);

        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();

            JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
            List<OnlineSong> songs = JsonListParser.parse(json.get("songs"), parser);

            return songs;
        }

        return null;
    }



    /**
     * Shorter form that sends only the limit and, when it is given, the comma-joined listen
     * history.
     */
    public List<OnlineSong> getGuessSongsSync(int limit, List<String> listen) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("limit", limit);

        if (listen != null) {
            StringBuilder ids = new StringBuilder();
            for (String pevSong : listen) {
                ids.append(pevSong).append(",");
            }
            ids.deleteCharAt(ids.length() - 1);
            params.put("listen", ids.toString());
        }

        ApiResponse response = musicManager.queryMusic("recommend.daily-songs", params);

        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();

            JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
            List<OnlineSong> songs = JsonListParser.parse(json.get("songs"), parser);

            return songs;
        }

        return null;
    }

    @Deprecated
    public void getHotArtists(final int limit, int page, final OnlineArtistsCallback onArtistsCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = null;
                ApiResponse response;

                params = new HashMap<String, Object>();
                params.put("limit", limit);
                response = musicManager.queryMusic("recommend.promotion-artists", params);
                if (onArtistsCallback != null) {
                    if (!isResponseValid(response)) {
                        onArtistsCallback.onResponse(1, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonObject value = data.getAsJsonObject();
                        if (value != null) {
                            JsonBeanParser<OnlineArtist> artistsParser = new JsonBeanParser<OnlineArtist>(OnlineArtist.class);
                            List<OnlineArtist> words = JsonListParser.parse(value.get("artists"), artistsParser);
                            onArtistsCallback.onResponse(0, words);
                            return;
                        }
                        onArtistsCallback.onResponse(0, null);
                    }
                }
            }
        }).start();
    }

    /**
     * Blocking form of the promoted-artist lookup; returns null when the response is not valid.
     */
    public List<OnlineArtist> getHotArtistsSync(final int limit) {
        List<OnlineArtist> artists = null;
        Map<String, Object> params = null;
        ApiResponse response;
        params = new HashMap<String, Object>();
        params.put("limit", limit);
        response = musicManager.queryMusic("recommend.promotion-artists", params);
        if (isResponseValid(response)) {
            JsonObject value = response.getData().getAsJsonObject();
            if (value != null) {
                JsonBeanParser<OnlineArtist> artistsParser = new JsonBeanParser<OnlineArtist>(
                        OnlineArtist.class);
                artists = JsonListParser.parse(value.get("artists"), artistsParser);
            }
        }
        return artists;
    }

    @Deprecated
    public void getLrc(final OnlineSong song, final StringCallback callback) {
        // A null song or a missing or blank lyric URL fails at once on the calling thread with
        // state 1, before any thread starts.
        if (song == null || song.getLyric() == null || TextUtils.isEmpty(song.getLyric().trim())) {
            Log.e(TAG, "getLrc: empty song or empty lyric file path.");
            callback.onResponse(1, null);
            return;
        }

        // Downloads the lyric text from the song's lyric URL on a new thread. Any exception from
        // visitURL is swallowed and replaced by an empty string, so a download failure is reported
        // as state 0 with "". Callers cannot tell it apart from an empty lyric file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = song.getLyric();
                String content = "";

                if (!TextUtils.isEmpty(url.trim())) {
                    try {
                        content = musicManager.visitURL(url);

                    } catch (Exception e) {
                        e.printStackTrace();
                        content = "";
                    }
                }

                if (callback != null) {
                    callback.onResponse(0, content);
                }
            }
        }).start();

    }

    @Deprecated
    public void getLrcByName(final String songname, final String artistname, final StringCallback callback) {

        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                JsonArray array = new JsonArray();
                JsonObject object = new JsonObject();
                object.addProperty("song_name", songname);
                object.addProperty("artist_name", artistname);
                object.addProperty("album_name", "");
                array.add(object);
                params.put("song_list", array.toString());
                ApiResponse response = musicManager.queryMusic("search.match-songs", params);

                // Checks only the state and then tests the data itself, instead of using
                // isResponseValid.
                if (response != null && response.getState() == 0) {

                    JsonElement data = response.getData();

                    if (data != null) {

                        JsonObject obj = data.getAsJsonObject();

                        if (obj != null) {
                            JsonElement element = obj.get("songs");
                            JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(
                                    OnlineSong.class);
                            if (element != null) {
                                List<OnlineSong> songs = JsonListParser.parse(element, parser);
                                if (songs != null && !songs.isEmpty()) {

                                    OnlineSong song = songs.get(0);
                                    if (song != null) {
                                        getLrcBySongId(song.getSongId(), callback);
                                    }

                                }

                            } else {
                                if (callback != null) {
                                    callback.onResponse(1, null);
                                    return;
                                }
                            }
                        } else {

                            if (callback != null) {
                                callback.onResponse(1, null);
                                return;
                            }
                        }

                    } else {
                        if (callback != null) {
                            callback.onResponse(1, null);
                            return;
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResponse(1, null);
                        return;
                    }
                }
            }
        }.start();

    }

    @Deprecated
    public void getLrcBySongId(final long songId, final StringCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("song_id", songId);
                params.put("quality", "l");
                ApiResponse response = musicManager.queryMusic("song.detail", params);
                if (callback != null) {
                    if (!isResponseValid(response)) {
                        callback.onResponse(1, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
                        OnlineSong song = parser.parse(data);
                        if (isSongValid(song)) {
                            String lrc = null;
                            try {
                                lrc = musicManager.visitURL(song.getLyric());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callback.onResponse(0, lrc);
                            return;
                        }

                        callback.onResponse(0, null);
                    }
                }
            }
        }).start();
    }


    /**
     * Defaults to LanguageType.all.
     */
    public Pair<QueryInfo, List<OnlineAlbum>> getNewAlbumsSync(int limit, int page) {
        return getNewAlbumsSync(LanguageType.all, limit, page);
    }

    /**
     * Pages through new album releases from "rank.new-albums" and sends the language enum's name
     * as "type". Returns the paging info and albums, or null on failure.
     */
    public Pair<QueryInfo, List<OnlineAlbum>> getNewAlbumsSync(LanguageType languageType, int limit, int page) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("limit", limit);
        params.put("page", page);
        params.put("type", languageType.name());
        ApiResponse response = musicManager.queryMusic("rank.new-albums", params);

        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
            QueryInfo pageInfo = pageInfoParser.parse(json);
            JsonElement array = json.get("albums");
            List<OnlineAlbum> list = JsonListParser.parse(array, new JsonBeanParser<OnlineAlbum>(OnlineAlbum
                    .class));
            return new Pair<QueryInfo, List<OnlineAlbum>>(pageInfo, list);
        }

        return null;
    }

    /**
     * Gets new collects by calling the collect search with an empty "key" and "type" set to "new".
     * The paging info and the "collects" list come from the same data object.
     */
    public Pair<QueryInfo, List<OnlineCollect>> getNewCollectSync(int limit, int page) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", "");
        params.put("limit", limit);
        params.put("page", page);
        params.put("type", "new");
        ApiResponse response = musicManager.queryMusic("search.collects", params);

        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
            QueryInfo pageInfo = pageInfoParser.parse(json);

            JsonBeanParser<OnlineCollect> collectBeanParser = new JsonBeanParser<OnlineCollect>(OnlineCollect.class);
            List<OnlineCollect> onlineCollects = JsonListParser.parse(json.get("collects"), collectBeanParser);

            return new Pair<QueryInfo, List<OnlineCollect>>(pageInfo, onlineCollects);
        }
        return null;
    }

    /**
     * Reads the tags of one object from "tag.tags", with the tag type sent as the enum constant's
     * name. A negative object id returns null without a request. A missing "tags" member also
     * gives null.
     */
    public List<OnlineTag> getOnlineTagsSync(int objectId, TagType tagType) {

        List<OnlineTag> tags = null;

        if (objectId >= 0) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("object_id", objectId);
            params.put("object_type", tagType.name());
            ApiResponse response = musicManager.queryMusic("tag.tags", params);

            if (isResponseValid(response)) {
                JsonObject jsonObject = response.getData().getAsJsonObject();

                JsonElement jsonElement = jsonObject.get("tags");
                if (jsonElement != null) {
                    JsonBeanParser<OnlineTag> parser = new JsonBeanParser<>(OnlineTag.class);
                    tags = JsonListParser.parse(jsonElement, parser);
                }
            }
        }
        return tags;
    }


    /**
     * Lists all ranking boards from "rank.list". The data element itself is parsed as the list,
     * and the method returns null on failure.
     */
    public List<RankList> getRankListsSync() {

        List<RankList> rankLists = null;
        HashMap<String, Object> params = new HashMap<>();
        ApiResponse response = musicManager.queryMusic("rank.list", params);

        if (isResponseValid(response)) {
            JsonBeanParser<RankList> rankListParser = new JsonBeanParser<>(RankList.class);
            rankLists = JsonListParser.parse(response.getData(), rankListParser);
        }

        return rankLists;
    }

    @Deprecated
    public void getRankSongs(RankType rankType, final OnlineSongsCallback callback) {

        new Thread() {
            @Override
            public void run() {

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("type", rankType.name());
                ApiResponse response = musicManager.queryMusic("rank.detail", params);

                if (callback != null) {
                    if (isResponseValid(response)) {
                        JsonObject json = response.getData().getAsJsonObject();
                        JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
                        List<OnlineSong> list = JsonListParser.parse(json.get("songs"), parser);
                        callback.onResponse(0, list);
                    } else {
                        callback.onResponse(1, null);
                    }
                }
            }
        }.start();
    }

    /**
     * Blocking ranking lookup by enum; returns null unless the response is valid.
     */
    public List<OnlineSong> getRankSongsSync(RankType rankType) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", rankType.name());
        ApiResponse response = musicManager.queryMusic("rank.detail", params);
        List<OnlineSong> list = null;
        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();
            JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
            list = JsonListParser.parse(json.get("songs"), parser);
        }
        return list;
    }

    /**
     * Same "rank.detail" request, but the type is taken as-is from a RankListItem, such as one
     * returned by getRankListsSync, instead of from an enum name.
     */
    public List<OnlineSong> getRankSongsSync(RankListItem listItem) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", listItem.getType());
        ApiResponse response = musicManager.queryMusic("rank.detail", params);
        List<OnlineSong> list = null;
        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();
            JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
            list = JsonListParser.parse(json.get("songs"), parser);
        }
        return list;
    }

    /**
     * Requests recommended albums and collects, passing the caller's string unchanged as
     * "context". It parses the "result" list and throws AuthExpiredException for a failed response
     * with state 12004. Other failures return null.
     */
    public List<GuessAlbumAndCollectResult> getRecommendAlbumAndCollect(int limit, String objects) throws AuthExpiredException {

        HashMap<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("context", objects);

        ApiResponse response = musicManager.queryMusic("recommend.albums-and-collects", params);
        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            if (data != null) {
                JsonObject jsonObject = data.getAsJsonObject();
                if (jsonObject != null) {
                    JsonBeanParser<GuessAlbumAndCollectResult> parser = new JsonBeanParser<GuessAlbumAndCollectResult>(GuessAlbumAndCollectResult.class);
                    return JsonListParser.parse(jsonObject.get("result"), parser);

                }
            }
        } else {
            if (response != null && 12004 == response.getState()) {
                throw new AuthExpiredException();
            }
        }
        return null;
    }

    /**
     * Asks for situational song lists from "recommend.scene-songs". Each location argument that is
     * null or empty is left out of the request, so a call with all three empty sends no
     * parameters. The "list" member is parsed into SceneSongs entries.
     */
    public List<SceneSongs> getRecommendSceneSongs(String gps, String ssid, String bssid) {

        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(gps)) {
            params.put("gps", gps);
        }
        if (!TextUtils.isEmpty(ssid)) {
            params.put("ssid", ssid);
        }
        if (!TextUtils.isEmpty(bssid)) {
            params.put("bssid", bssid);
        }

        ApiResponse response = musicManager.queryMusic("recommend.scene-songs", params);
        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            if (data != null) {
                JsonObject jsonObject = data.getAsJsonObject();
                if (jsonObject != null) {
                    JsonBeanParser<SceneSongs> parser = new JsonBeanParser<SceneSongs>(SceneSongs.class);
                    return JsonListParser.parse(jsonObject.get("list"), parser);

                }
            }
        }
        return null;
    }

    @Deprecated
    public void getRecommendSongs(final OnlineSongsCallback songsCallback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = null;
                ApiResponse response;
                params = new HashMap<String, Object>();
                params.put("limit", 10);
                params.put("page", 1);
                response = musicManager.queryMusic("recommend.back-songs", params);

                if (songsCallback != null) {
                    if (!isResponseValid(response)) {
                        songsCallback.onResponse(1, null);
                    } else {
                        JsonObject asJsonObject = response.getData().getAsJsonObject();
                        JsonBeanParser<OnlineSong> parser = (new JsonBeanParser<OnlineSong>(
                                OnlineSong.class));
                        List<OnlineSong> onlineSongs = JsonListParser.parse(asJsonObject.get("songs"), parser);

                        List<OnlineSong> songDetailSync = getSongDetailSync(onlineSongs);

                        songsCallback.onResponse(0, songDetailSync);
                    }
                }
            }
        }).start();
    }


    /**
     * Blocking recommended songs that makes two requests. The paging info comes from
     * "recommend.back-songs", and the song list comes from the follow-up "song.list" lookup. So
     * the pair can carry valid paging together with a null list when the second request fails.
     */
    public Pair<QueryInfo, List<OnlineSong>> getRecommendSongsSync(int limit, int page) {

        HashMap<String, Object> params = new HashMap<>();
        ApiResponse response;
        params = new HashMap<>();
        params.put("limit", limit);
        params.put("page", page);
        response = musicManager.queryMusic("recommend.back-songs", params);

        if (isResponseValid(response)) {

            JsonObject asJsonObject = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> queryInfoParser = new JsonBeanParser<>(QueryInfo.class);
            QueryInfo queryInfo = queryInfoParser.parse(asJsonObject);

            JsonBeanParser<OnlineSong> parser = (new JsonBeanParser<OnlineSong>(
                    OnlineSong.class));
            List<OnlineSong> onlineSongs = JsonListParser.parse(asJsonObject.get("songs"), parser);

            List<OnlineSong> songDetailSync = getSongDetailSync(onlineSongs);

            return new Pair<QueryInfo, List<OnlineSong>>(queryInfo, songDetailSync);
        }

        return null;
    }

    /**
     * Defaults to 10 songs from page 1 and keeps only the list.
     */
    public List<OnlineSong> getRecommendSongsSync() {

        Pair<QueryInfo, List<OnlineSong>> queryInfoListPair = getRecommendSongsSync(10, 1);
        return queryInfoListPair != null ? queryInfoListPair.second : null;
    }

    /**
     * Fetches weather-based songs. gps is sent only when it is not empty, and limit is always
     * sent. The "songs" member is parsed and null is returned on failure.
     */
    public List<OnlineSong> getRecommendWeatherSongs(String gps, int limit) {

        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(gps)) {
            params.put("gps", gps);
        }
        params.put("limit", limit);

        ApiResponse response = musicManager.queryMusic("recommend.weather-songs", params);
        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            if (data != null) {
                JsonObject jsonObject = data.getAsJsonObject();
                if (jsonObject != null) {
                    JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
                    return JsonListParser.parse(jsonObject.get("songs"), parser);

                }
            }
        }
        return null;
    }

    /**
     * Lists artists similar to one artist through "recommend.similar-artists", read from the
     * "artists" member.
     */
    public List<OnlineArtist> getRelatedArtist(int artistId, final int limit) {
        HashMap<String, Object> params = null;
        ApiResponse response;
        params = new HashMap<String, Object>();
        params.put("artist_id", artistId);
        params.put("limit", limit);
        response = musicManager.queryMusic("recommend.similar-artists", params);

        if (isResponseValid(response)) {
            JsonObject value = response.getData().getAsJsonObject();
            if (value != null) {
                JsonBeanParser<OnlineArtist> artistsParser = new JsonBeanParser<OnlineArtist>(OnlineArtist.class);
                return JsonListParser.parse(value.get("artists"), artistsParser);
            }
        }

        return null;
    }

    /**
     * Sends the artistId value under the key "id" to "collect.song-to-collects" and returns the
     * parsed "collects" list. It returns null when the response fails or the member is missing.
     */
    public List<OnlineCollect> getRelatedCollects(int artistId, final int limit) {

        HashMap<String, Object> params = null;
        ApiResponse response;

        params = new HashMap<String, Object>();
        params.put("id", artistId);
        params.put("limit", limit);
        response = musicManager.queryMusic("collect.song-to-collects", params);
        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            JsonElement jsonElement = data.getAsJsonObject().get("collects");
            if (jsonElement != null) {
                JsonBeanParser<OnlineCollect> parser = new JsonBeanParser<OnlineCollect>(OnlineCollect.class);
                return JsonListParser.parse(jsonElement, parser);
            }
        }
        return null;
    }

    /**
     * A negative songId or limit returns null without a request. Zero is sent as-is.
     */
    public List<OnlineSong> getRelatedSongs(int songId, int limit) {
        if (songId < 0 || limit < 0) {
            return null;
        }

        List<OnlineSong> songs = null;

        Map<String, Object> params = null;
        ApiResponse response = null;
        params = new HashMap<String, Object>();
        params.put("song_id", songId);
        params.put("limit", limit);
        response = musicManager.queryMusic("recommend.similar-songs", params);

        if (isResponseValid(response)) {
            JsonObject value = response.getData().getAsJsonObject();
            if (value != null) {
                JsonBeanParser<OnlineSong> songParser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
                songs = JsonListParser.parse(value.get("songs"), songParser);
            }
        }
        return songs;
    }

    /**
     * Reloads a list of songs in one "song.list" request keyed "song_ids", for example songs 3 and
     * 8 give "3,8". A null input returns null. An empty input throws when the trailing comma is
     * removed. The result is null when the response fails or has no "songs" member, and it is
     * whatever order and content the server returns.
     */
    public List<OnlineSong> getSongDetailSync(final List<OnlineSong> onlineSongs) {

        if (onlineSongs == null) {
            return null;
        }

        List<OnlineSong> list = null;

        StringBuilder songIds = new StringBuilder();
        for (OnlineSong onlineSong : onlineSongs) {
            songIds.append(onlineSong.getSongId()).append(",");
        }
        songIds.deleteCharAt(songIds.length() - 1);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("song_ids", songIds.toString());

        ApiResponse response = musicManager.queryMusic("song.list", hashMap);

        if (isResponseValid(response)) {
            JsonObject asJsonObject = response.getData().getAsJsonObject();
            JsonElement jsonElement = asJsonObject.get("songs");
            if (jsonElement != null) {
                JsonBeanParser<OnlineSong> parser = new JsonBeanParser<OnlineSong>(OnlineSong.class);
                list = JsonListParser.parse(jsonElement, parser);
            }
        }

        return list;
    }

    @Deprecated
    public void getWeekHotAlbums(final int limit, final int page, final OnlineAlbumsCallback albumCallback) {
        new Thread() {
            @Override
            public void run() {

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("limit", limit);
                params.put("page", page);
                params.put("type", LanguageType.all.name());
                ApiResponse response = musicManager.queryMusic("rank.week-hot-albums", params);

                if (albumCallback != null) {
                    if (isResponseValid(response)) {
                        JsonObject json = response.getData().getAsJsonObject();
                        JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
                        QueryInfo pageInfo = pageInfoParser.parse(json);
                        JsonArray array = json.get("albums").getAsJsonArray();
                        List<OnlineAlbum> list = JsonListParser.parse(array, new JsonBeanParser<OnlineAlbum>(
                                OnlineAlbum.class));
                        albumCallback.onResponse(0, pageInfo, list);
                    } else {
                        albumCallback.onResponse(1, null, null);
                    }
                }
            }
        }.start();
    }

    /**
     * Defaults to LanguageType.all.
     */
    public Pair<QueryInfo, List<OnlineAlbum>> getWeekHotAlbumsSync(final int limit, final int page) {
        return getWeekHotAlbumsSync(LanguageType.all, limit, page);
    }

    /**
     * Blocking weekly hot albums for a given language, with the enum's name sent as "type".
     */
    public Pair<QueryInfo, List<OnlineAlbum>> getWeekHotAlbumsSync(LanguageType languageType, final int limit, final int page) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("page", page);
        params.put("type", languageType.name());
        ApiResponse response = musicManager.queryMusic("rank.week-hot-albums", params);

        if (isResponseValid(response)) {

            JsonObject json = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
            QueryInfo pageInfo = pageInfoParser.parse(json);
            JsonElement array = json.get("albums");
            List<OnlineAlbum> list = JsonListParser.parse(array, new JsonBeanParser<OnlineAlbum>(
                    OnlineAlbum.class));
            return new Pair<QueryInfo, List<OnlineAlbum>>(pageInfo, list);
        }

        return null;
    }

    /**
     * Any login state other than the exact string "NONE" counts as logged in. That includes a null
     * state, because "NONE".equals(null) is false, so a null state returns true.
     */
    public boolean isLogin() {
        String loginState = LoginStateProvider.getLoginState();
        return !("NONE".equals(loginState));
    }

    /**
     * Reads embedded artwork through TagUtil. A path that does not exist is logged and returns
     * null without calling TagUtil.
     */
    public Bitmap readAPIC(String path, BitmapFactory.Options options) {
        Bitmap bitmap = null;

        if (!new File(path).exists()) {
            Log.e(TAG, "readAPIC, file not exists");
        } else {
            bitmap = TagUtil.readAPIC(path, options);
        }
        return bitmap;
    }

    /**
     * Reads the tag map of an audio file. A missing file is logged and yields null.
     */
    public Map<String, String> readFileTags(String path) {

        Map<String, String> tags = null;

        if (!new File(path).exists()) {
            Log.e(TAG, "readFileTags, file not exists");
        } else {
            tags = TagUtil.readFileTags(path);
        }
        return tags;
    }

    /**
     * Removes one song from the library through "library.remove-songs" and returns the server's
     * "success" flag. State 12004 throws AuthExpiredException, and other failures return false.
     */
    public boolean removeFavSongSync(long songId) throws AuthExpiredException {

        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", songId);

        ApiResponse response = musicManager.queryMusic("library.remove-songs", params);

        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            if (data != null) {
                JsonObject asJsonObject = data.getAsJsonObject();
                if (asJsonObject != null) {
                    return asJsonObject.get("success").getAsBoolean();
                }
            }
        } else {
            if (response != null && 12004 == response.getState()) {
                throw new AuthExpiredException();
            }
        }

        return false;
    }

    /**
     * A null song returns false without a request.
     */
    public boolean removeFavSongSync(OnlineSong onlineSong) throws AuthExpiredException {
        if (onlineSong != null) {
            return removeFavSongSync(onlineSong.getSongId());
        }

        return false;
    }

    @Deprecated
    public void searchAlbums(String key, final int limit, final int page, final OnlineAlbumsCallback onAlbumsCallback) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("key", key);
                params.put("page", page);
                params.put("limit", limit);
                ApiResponse response = musicManager.queryMusic("search.albums", params);
                if (onAlbumsCallback != null) {
                    if (!isResponseValid(response)) {
                        onAlbumsCallback.onResponse(1, null, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonObject json = data.getAsJsonObject();
                        JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
                        QueryInfo pageInfo = pageInfoParser.parse(json);
                        JsonArray array = json.get("albums").getAsJsonArray();
                        List<OnlineAlbum> list = JsonListParser.parse(array, new JsonBeanParser<OnlineAlbum>(
                                OnlineAlbum.class));
                        onAlbumsCallback.onResponse(0, pageInfo, list);
                    }
                }
            }
        }.start();
    }

    @Deprecated
    public void searchAlbums(String key, int limit, int page, SearchAlbumsCallback onAlbumsCallback) {

        new Thread() {
            @Override
            public void run() {
                Pair<QueryInfo, List<OnlineAlbum>> queryInfoListPair = searchAlbumsSync(key, limit, page);
                if (onAlbumsCallback != null) {
                    onAlbumsCallback.onResponse(queryInfoListPair != null, queryInfoListPair);
                }
            }
        }.start();
    }

    /**
     * Blocking album search through "search.albums"; returns null unless the response is valid.
     */
    public Pair<QueryInfo, List<OnlineAlbum>> searchAlbumsSync(String key, final int limit, final int page) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("page", page);
        params.put("limit", limit);
        ApiResponse response = musicManager.queryMusic("search.albums", params);
        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
            QueryInfo pageInfo = pageInfoParser.parse(json);
            JsonElement array = json.get("albums");
            List<OnlineAlbum> list = JsonListParser.parse(array, new JsonBeanParser<OnlineAlbum>(
                    OnlineAlbum.class));
            return new Pair<QueryInfo, List<OnlineAlbum>>(pageInfo, list);
        }

        return null;
    }

    @Deprecated
    public void searchArtists(String key, final int limit, final int page, final OnlineArtistsCallback artistsCallback) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("key", key);
                params.put("page", page);
                params.put("limit", limit);
                ApiResponse response = musicManager.queryMusic("search.artists", params);
                if (artistsCallback != null) {
                    if (!isResponseValid(response)) {
                        artistsCallback.onResponse(1, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonObject json = data.getAsJsonObject();
                        JsonArray array = json.get("artists").getAsJsonArray();
                        List<OnlineArtist> list = JsonListParser.parse(array, new JsonBeanParser<OnlineArtist>(
                                OnlineArtist.class));
                        artistsCallback.onResponse(0, list);
                    }
                }
            }
        }.start();
    }


    @Deprecated
    public void searchArtists(String key, int limit, int page, SearchArtistsCallback artistsCallback) {
        new Thread() {
            @Override
            public void run() {
                Pair<QueryInfo, List<OnlineArtist>> onlineArtists = searchArtistsSync(key, limit, page);

                if (artistsCallback != null) {

                    if (onlineArtists != null) {
                        artistsCallback.onResponse(true, onlineArtists);
                        return;
                    }

                    artistsCallback.onResponse(false, null);

                }
            }
        }.start();
    }

    /**
     * Blocking artist search through "search.artists" that returns the paging info and artists
     * together, or null.
     */
    public Pair<QueryInfo, List<OnlineArtist>> searchArtistsSync(String key, int limit, int page) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("page", page);
        params.put("limit", limit);
        ApiResponse response = musicManager.queryMusic("search.artists", params);

        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
            QueryInfo pageInfo = pageInfoParser.parse(json);
            JsonElement array = json.get("artists");
            List<OnlineArtist> list = JsonListParser.parse(array, new JsonBeanParser<OnlineArtist>(
                    OnlineArtist.class));
            return new Pair<QueryInfo, List<OnlineArtist>>(pageInfo, list);
        }

        return null;
    }

    @Deprecated
    public void searchCollects(String key, int limit, int page, final OnlineCollectsCallback onCollectsCallback) {
        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("key", key);
                params.put("page", page);
                params.put("limit", limit);
                ApiResponse response = musicManager.queryMusic("search.collects", params);
                if (onCollectsCallback != null) {
                    if (!isResponseValid(response)) {
                        onCollectsCallback.onResponse(1, null, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonObject json = data.getAsJsonObject();
                        JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
                        QueryInfo pageInfo = pageInfoParser.parse(json);
                        JsonArray array = json.get("collects").getAsJsonArray();
                        List<OnlineCollect> list = JsonListParser.parse(array, new JsonBeanParser<OnlineCollect>(
                                OnlineCollect.class));
                        onCollectsCallback.onResponse(0, pageInfo, list);
                    }
                }
            }
        }.start();
    }

    @Deprecated
    public void searchCollects(String key, final int limit, final int page, final SearchCollectsCallback onCollectsCallback) {
        new Thread() {
            @Override
            public void run() {

                Pair<QueryInfo, List<OnlineCollect>> queryInfoListPair = searchCollectsSync(key, limit, page);
                if (onCollectsCallback != null) {

                    if (queryInfoListPair != null) {
                        onCollectsCallback.onResponse(true, queryInfoListPair);
                        return;
                    }

                    onCollectsCallback.onResponse(false, null);
                }

            }
        }.start();
    }

    /**
     * Blocking collect search through "search.collects". getNewCollectSync uses the same API
     * method with an extra "type".
     */
    public Pair<QueryInfo, List<OnlineCollect>> searchCollectsSync(String key, final int limit, final int page) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("page", page);
        params.put("limit", limit);
        ApiResponse response = musicManager.queryMusic("search.collects", params);
        if (isResponseValid(response)) {
            JsonObject json = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
            QueryInfo pageInfo = pageInfoParser.parse(json);
            JsonElement array = json.get("collects");
            List<OnlineCollect> list = JsonListParser.parse(array, new JsonBeanParser<OnlineCollect>(
                    OnlineCollect.class));
            return new Pair<QueryInfo, List<OnlineCollect>>(pageInfo, list);
        }
        return null;
    }

    @Deprecated
    public void searchHotWords(final OnlineHotWordsCallback onCallback) {
       fetchHotWords(onCallback);
    }

    @Deprecated
    public void searchSong(String key, final int limit, final int page, final OnlineSongsCallback onSongsCallback) {

        new Thread() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("key", key);
                params.put("page", page);
                params.put("limit", limit);
                ApiResponse response = musicManager.queryMusic("search.songs", params);
                if (onSongsCallback != null) {
                    if (!isResponseValid(response)) {
                        onSongsCallback.onResponse(1, null);
                    } else {
                        JsonElement data = response.getData();
                        JsonObject json = data.getAsJsonObject();
                        JsonArray array = json.get("songs").getAsJsonArray();
                        List<OnlineSong> list = JsonListParser.parse(array, new JsonBeanParser<OnlineSong>(
                                OnlineSong.class));
                        onSongsCallback.onResponse(0, list);
                    }
                }
            }
        }.start();
    }

    @Deprecated
    public void searchSong(String key, final int limit, final int page, final SearchSongsCallback onSongsCallback) {

        new Thread() {
            @Override
            public void run() {

                Pair<QueryInfo, List<OnlineSong>> queryInfoListPair = searchSongSync(key, limit, page);

                if (onSongsCallback != null) {

                    if (queryInfoListPair != null) {
                        onSongsCallback.onResponse(true, queryInfoListPair);
                        return;
                    }

                    onSongsCallback.onResponse(false, null);
                }
            }
        }.start();

    }

    /**
     * Blocking song search through "search.songs" that returns the paging info and songs, or null.
     */
    public Pair<QueryInfo, List<OnlineSong>> searchSongSync(String key, final int limit, final int page) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", key);
        params.put("limit", limit);
        params.put("page", page);
        ApiResponse response = musicManager.queryMusic("search.songs", params);

        if (isResponseValid(response)) {
            JsonObject asJsonObject = response.getData().getAsJsonObject();
            JsonBeanParser<QueryInfo> pageInfoParser = new JsonBeanParser<QueryInfo>(QueryInfo.class);
            QueryInfo pageInfo = pageInfoParser.parse(asJsonObject);
            JsonElement array = asJsonObject.get("songs");
            List<OnlineSong> list = JsonListParser.parse(array, new JsonBeanParser<OnlineSong>(
                    OnlineSong.class));
            return new Pair<QueryInfo, List<OnlineSong>>(pageInfo, list);
        }

        return null;
    }

    /**
     * Combined search through "search.all". The whole data element is parsed as one
     * SearchSummaryResult, and the method returns null on failure.
     */
    public SearchSummaryResult searchSummarySync(String keyword, int limit) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("key", keyword);
        params.put("limit", limit);
        ApiResponse response = musicManager.queryMusic("search.all", params);


        if (isResponseValid(response)) {
            return new JsonBeanParser<>(SearchSummaryResult.class).parse(response.getData());
        }
        return null;
    }

    /**
     * Marks one song as disliked through "library.unlike-song", with the id sent under "id". It
     * returns the server's "success" flag, throws AuthExpiredException for state 12004, and
     * returns false otherwise.
     */
    public boolean updateDislikeSongs(long songId) throws AuthExpiredException {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", songId);
        ApiResponse response = musicManager.queryMusic("library.unlike-song", params);

        if (isResponseValid(response)) {
            JsonElement data = response.getData();
            if (data != null) {
                return data.getAsJsonObject().get("success").getAsBoolean();
            }
        } else {
            if (response != null && 12004 == response.getState()) {
                throw new AuthExpiredException();
            }
        }

        return false;
    }

    /**
     * A null song returns false without contacting the server.
     */
    public boolean updateDislikeSongs(OnlineSong song) throws AuthExpiredException {
        if (song != null) {
            return updateDislikeSongs(song.getSongId());
        }
        return false;
    }

    /**
     * Copies a song's metadata into a new file by building a tag map keyed by the
     * TagParser.FiledName constant names. Disc and track numbers become strings, so cd serial 1 is
     * stored as "1". The method always passes "image/png" as the art type, even when no bitmap is
     * given and the art bytes are null.
     */
    public boolean writeFileTags(String from, String to, OnlineSong song, Bitmap bitmap) {

        HashMap<String, String> tags = new HashMap<>();
        tags.put(TagParser.FiledName.TITLE.name(), song.getSongName());
        tags.put(TagParser.FiledName.SINGER.name(), song.getSingers());
        tags.put(TagParser.FiledName.ALBUM.name(), song.getAlbumName());
        tags.put(TagParser.FiledName.ARTIST.name(), song.getArtistName());
        tags.put(TagParser.FiledName.DISC.name(), String.valueOf(song.getCdSerial()));
        tags.put(TagParser.FiledName.TRACK.name(), String.valueOf(song.getTrack()));

        byte[] bitmapByte = null;

        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bitmapByte = stream.toByteArray();
            // The caller's bitmap is recycled after encoding, so it must not be drawn or reused
            // once this method has been called.
            bitmap.recycle();
        }

        return writeFileTags(from, to, tags, bitmapByte, "image/png");
    }

    /**
     * Writes tags by reading one file and writing the result to a different path. When the two
     * paths are equal the method logs an error and returns false without calling TagUtil. A null
     * from argument throws NullPointerException at the equals check.
     */
    public boolean writeFileTags(String from, String to, Map<String, String> tags, byte[] art, String artMIMEType) {

        boolean flag = false;

        if (from.equals(to)) {
            Log.e(TAG, "output file must not be same with input file");
        } else {
            flag = TagUtil.writeFileTags(from, to, tags, art, artMIMEType);
        }
        return flag;
    }

    /**
     * Sends any API method with the caller's parameters and returns MusicManager's raw JSON
     * string. Unlike the typed methods there is no isResponseValid check and no null-on-failure:
     * the checked exceptions declared by queryMusicJsonString reach the caller unchanged.
     */
    public String xiamiSDKRequest(String api, HashMap<String, Object> params)
            throws NoSuchAlgorithmException, IOException, AuthExpiredException, ResponseErrorException {
        return musicManager.queryMusicJsonString(api, params);
    }
}
