/*
 * Holds a trailer photo URL with its display size, defaulting to 320 by 210.
 */
package com.alibaba.pictures.bricks.component.artist.bean;

public class ArtistTrailer {
    public String photo;
    public float width = 320f;
    public float height = 210f;
}
