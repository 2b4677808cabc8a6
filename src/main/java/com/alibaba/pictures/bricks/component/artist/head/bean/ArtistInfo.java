package com.alibaba.pictures.bricks.component.artist.head.bean;

import java.io.Serializable;

/** The artist part of the artist page head data (ArtistHeadBean.artistInfo). */
public class ArtistInfo implements Serializable {
}
