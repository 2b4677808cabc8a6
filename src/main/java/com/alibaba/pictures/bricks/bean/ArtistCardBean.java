package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

/**
 * An artist's tour or IP card inside ArtistFutureBean (artistTour, artistIp). No client code reads
 * its content, so it carries none.
 */
public class ArtistCardBean implements Serializable {
}
