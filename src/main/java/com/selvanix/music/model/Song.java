/*
 * Song is a serializable record of one track's metadata: album, artist, lyrics, play state and
 * flags. Each JSON key is mapped in snake_case through both fastjson and Gson annotations, so
 * either library can read the same payload. It supplies image names and URLs through Image and an
 * availability class through SourceClassify. Two songs are equal exactly when their songId values
 * match, and the hash is derived from that id alone, so instances can serve as keys in hash-based
 * collections.
 */
package com.selvanix.music.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Song implements
        Image, SourceClassify,
        Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 8784827413427061848L;

    @JSONField(name = "album_id")
    @SerializedName("album_id")
    private long albumId;
    @JSONField(name = "album_name")
    @SerializedName("album_name")
    private String albumName;
    @JSONField(name = "artist_id")
    @SerializedName("artist_id")
    private long artistId;
    @JSONField(name = "artist_name")
    @SerializedName("artist_name")
    private String artistName;
    @JSONField(name = "cd_serial")
    @SerializedName("cd_serial")
    private int cdSerial;
    @JSONField(name = "expire")
    @SerializedName("expire")
    private int expire;
    @JSONField(name = "listen_file")
    @SerializedName("listen_file")
    private String listenFile = null;
    @JSONField(name = "lyric")
    @SerializedName("lyric")
    private String lyric;
    /**
     * lyricFile, lyricText and lyricTrc carry only a Gson name; no fastjson key is declared for
     * them here.
     */
    @SerializedName("lyric_file")
    private String lyricFile;
    @SerializedName("lyric_text")
    private String lyricText;
    @SerializedName("lyric_trc")
    private String lyricTrc = null;
    @JSONField(name = "lyric_type")
    @SerializedName("lyric_type")
    private int lyricType;
    @JSONField(name = "song_name")
    @SerializedName("song_name")
    private String songName;
    @JSONField(name = "album_logo")
    @SerializedName("album_logo")
    private String albumLogo;
    @JSONField(name = "artist_logo")
    @SerializedName("artist_logo")
    private String artistLogo;
    @JSONField(name = "singers")
    @SerializedName("singers")
    private String singers;
    @JSONField(name = "song_id")
    @SerializedName("song_id")
    private long songId;
    @JSONField(name = "music_type")
    @SerializedName("music_type")
    private int musicType;

    public static final int SONG_CD_TRACK_DEFAULT = 0;
    public static final int CD_SERIAL_DEFAULT = 0;
    public static final int TYPE_ORDINARY = 1;
    public static final int TYPE_FAV = 2;
    public static final int TYPE_TRASH = 3;
    public static final int TYPE_CANCEL_TRASH = 4;

    @JSONField(name = "track")
    @SerializedName("track")
    private int track; // 曲目号，track=1表示专辑中的第一首歌

    @JSONField(name = "length")
    @SerializedName("length")
    private int length; // 歌曲时长，歌曲长短，值为秒数，有可能为0，无穷大，按0处理

    /**
     * Only Gson maps play_seconds; encodeRate and the fields below it carry no JSON name at all.
     */
    @SerializedName("play_seconds")
    private int playLength; // 当前播放时间，值为秒数
    private int encodeRate;

    @JSONField(name = "quality")
    @SerializedName("quality")
    private String quality;

    @JSONField(name = "play_volume")
    @SerializedName("play_volume")
    private float playVolume;

    protected int arg1;

    private int isCheck;

    private String recNote;
    private String reason;
    //未在服务端定义，用于暂时表明类型，如后台音乐播放用的类型
    private int songType;

    /**
     * Copies only part of the state from song: albumLogo, artistLogo, lyric, lyricTrc, lyricType,
     * expire, musicType, quality, playVolume, encodeRate and recNote keep their current values. A
     * null argument throws NullPointerException on the first field read.
     */
    public void set(Song song) {
        this.albumId = song.albumId;
        this.albumName = song.albumName;
        this.arg1 = song.arg1;
        this.artistId = song.artistId;
        this.artistName = song.artistName;
        this.listenFile = song.listenFile;
        this.lyricFile = song.lyricFile;
        this.lyricText = song.lyricText;
        this.songName = song.songName;
        this.reason = song.reason;
        this.singers = song.singers;
        this.songId = song.songId;
        this.songType = song.songType;
        this.cdSerial = song.cdSerial;
        this.track = song.track;
        this.isCheck = song.isCheck;
        this.length = song.length;
        this.playLength = song.playLength;
    }

    protected long getAlbumId() {
        return albumId;
    }

    protected String getAlbumLogo() {
        return albumLogo;
    }

    protected String getAlbumName() {
        return albumName;
    }

    protected long getArtistId() {
        return artistId;
    }

    /**
     * Builds a name from the artist id, for example artistId 7 gives "Artist_7"; an unset id gives
     * "Artist_0".
     */
    protected String getArtistImageName() {
        return "Artist_" + artistId;
    }

    protected String getArtistLogo() {
        return artistLogo;
    }

    protected String getArtistName() {
        return artistName;
    }

    protected int getCdSerial() {
        return cdSerial;
    }

    protected int getEncodeRate() {
        return encodeRate;
    }

    /**
     * Album counterpart of getArtistImageName, for example albumId 42 gives "Album_42".
     */
    @Override
    public String getImageName() {
        return "Album_" + albumId;
    }

    /**
     * Returns the same albumLogo field that getLogo returns and that setAlbumLogo and setLogo both
     * write.
     */
    @Override
    public String getImageUrl() {
        return albumLogo;
    }

    protected int getIsCheck() {
        return isCheck;
    }

    protected int getLength() {
        return length;
    }

    /**
     * Spaces are percent-encoded on read, so a stored "a b.mp3" comes back as "a%20b.mp3". No
     * other characters are changed, and a null stays null.
     */
    @Deprecated
    protected String getListenFile() {
        return listenFile == null ? null : listenFile.replace(" ", "%20");
    }

    protected String getLogo() {
        return albumLogo;
    }

    protected String getLyric() {
        return lyric;
    }

    protected String getLyricFile() {
        return lyricFile;
    }

    protected String getLyricText() {
        return lyricText;
    }

    protected String getLyricTrc() {
        return lyricTrc;
    }

    protected int getMusicType() {
        return musicType;
    }

    protected int getPlayLength() {
        return playLength;
    }

    protected String getReason() {
        return reason;
    }

    protected String getRecNote() {
        return recNote;
    }

    protected String getSingers() {
        return singers;
    }

    protected long getSongId() {
        return songId;
    }

    /**
     * Decimal text of the id, for example 123 gives "123".
     */
    protected String getSongIdString() {
        return String.valueOf(songId);
    }

    protected String getSongName() {
        return songName;
    }

    protected int getSongType() {
        return songType;
    }

    /**
     * Every isCheck value other than 3, including the default 0, yields ORDINARY.
     */
    @Override
    public SourceType getSourceType() {
        // isCheck 3 marks a song taken off the shelf
        return isCheck == 3 ? SourceClassify.SourceType.OFF_SELF : SourceClassify.SourceType.ORDINARY;
    }

    protected int getTrack() {
        return track;
    }

    /**
     * The Long parameter is unboxed into a primitive field, so passing null throws
     * NullPointerException; setArtistId and setSongId behave the same way.
     */
    protected void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    protected void setAlbumLogo(String albumLogo) {
        this.albumLogo = albumLogo;
    }

    protected void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    protected void setArtistId(Long artistId) {
        this.artistId = artistId;
    }

    protected void setArtistLogo(String artistLogo) {
        this.artistLogo = artistLogo;
    }

    protected void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    protected void setCdSerial(int cdSerial) {
        this.cdSerial = cdSerial;
    }

    protected void setEncodeRate(int encodeRate) {
        this.encodeRate = encodeRate;
    }

    protected void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    protected void setLength(int length) {
        this.length = length;
    }

    @Deprecated
    protected void setListenFile(String listenFile) {
        this.listenFile = listenFile;
    }

    protected void setLogo(String logo) {
        this.albumLogo = logo;
    }

    protected void setLyric(String lyric) {
        this.lyric = lyric;
    }

    protected void setLyricFile(String lyricFile) {
        this.lyricFile = lyricFile;
    }

    protected void setLyricText(String lyricText) {
        this.lyricText = lyricText;
    }

    protected void setLyricTrc(String lyricTrc) {
        this.lyricTrc = lyricTrc;
    }

    protected void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    protected void setPlayLength(int playLength) {
        this.playLength = playLength;
    }

    protected void setReason(String reason) {
        this.reason = reason;
    }

    protected void setRecNote(String recNote) {
        this.recNote = recNote;
    }

    protected void setSingers(String singers) {
        this.singers = singers;
    }

    protected void setSongId(Long songId) {
        this.songId = songId;
    }

    protected void setSongName(String songName) {
        this.songName = songName;
    }

    protected void setSongType(int songType) {
        this.songType = songType;
    }

    protected void setTrack(int track) {
        this.track = track;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    /**
     * Returns only the name, which is null until one is set.
     */
    @Override
    public String toString() {
        return songName;
    }

    public float getPlayVolume() {
        return this.playVolume;
    }

    public void setPlayVolume(float playVolume) {
        this.playVolume = playVolume;
    }

    public int getLyricType() {
        return lyricType;
    }

    public void setLyricType(int lyricType) {
        this.lyricType = lyricType;
    }

    public String getQuality() {
        return quality;
    }


    public void setQuality(String quality) {
        this.quality= quality;
    }

    /**
     * Identity is the songId alone: two Song objects with the same id but different names or
     * albums compare equal. A null or non-Song argument gives false.
     */
    @Override
    public boolean equals(Object o){
        boolean isEqual = false;
        if (o != null){
            if (this == o){
                isEqual = true;
            } else if (o instanceof Song){
                if (((Song)o).songId == songId){
                    isEqual = true;
                }
            }

        }
        return isEqual;
    }

    /**
     * Folds the 64-bit id into 32 bits by XOR-ing its upper half into its lower half; the shift
     * binds tighter than the XOR. For example, id 0x100000002 gives 1 ^ 2 = 3. Equal ids always
     * give equal hashes, which keeps this consistent with equals.
     */
    @Override
    public int hashCode(){
        return (int) (songId ^ songId >>> 32);
    }
}
