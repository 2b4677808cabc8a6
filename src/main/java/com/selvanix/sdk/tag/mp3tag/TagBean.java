/*
 * Gathers the values for one audio file's tag: text fields, track and disc numbers, picture bytes
 * with their MIME type, and a combined id string. The fields are package-private, so code in this
 * package reads mimeType, songId and quality directly, since they have no getters.
 */
package com.selvanix.sdk.tag.mp3tag;

public class TagBean {
	String singers;
	String album;
	String albumArtist;
	int cdSerial;
	int track;
	String title;
	String xiamiTag;
	byte[] apic;
    String mimeType;
    long songId;
    String quality;
    private long albumId;
	
	public String getAlbum() {
	    return album;
	}
	public String getAlbumArtist() {
	    return albumArtist;
	}
	public byte[] getApic() {
	    return apic;
	}
	public int getCdSerial() {
	    return cdSerial;
	}
	public String getSingers() {
	    return singers;
	}
	public String getTitle() {
	    return title;
	}
	public int getTrack() {
	    return track;
	}
	public String getXiamiTag() {
	    return xiamiTag;
	}

	/**
	 * 专辑名
	 */
	public void setAlbum(String album) {
	    this.album = album;
	}
	/**
	 * 专辑艺术家
	 */
	public void setAlbumArtist(String albumArtist) {
	    this.albumArtist = albumArtist;
	}
	/**
	 * byte存放图片的数据
	 * mimeType存放图片的MIME类型
	 */
	public void setApic(byte[] art, String mimeType) {
	    // Picture bytes and MIME type are set in one call so they stay matched. The array is
	    // stored by reference, not copied.
	    this.apic = art;
        this.mimeType = mimeType;
	}
	public void setCdSerial(int cdSerial) {
	    this.cdSerial = cdSerial;
	}
	public void setSingers(String singers) {
	    this.singers = singers;
	}
	public void setTitle(String title) {
	    this.title = title;
	}
	public void setTrack(int track) {
	    this.track = track;
	}

	private static final String XIAMI_FRAME_ID_HEAD = "xiami";
	public void setXiamiTag(long songId, String quality, long albumId) {
	    // Example: songId 42, quality "h" and albumId 7 give "xiami_42_h_7". A null quality
	    // becomes the text "null" through string concatenation.
	    this.xiamiTag = XIAMI_FRAME_ID_HEAD + "_" + songId + "_" + quality + "_" + albumId;
        this.songId = songId;
        this.quality = quality;
        // albumId is private and has no getter, so it is kept only inside the bean.
        this.albumId = albumId;
	}
}
