/*
 * Serializable set of ArtisteMo lists, one field per credit role; every field defaults to null, so
 * a role never assigned stays null rather than empty.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class ArtistesMo implements Serializable{

    /**
     * Nothing here stops one artiste from appearing under several roles.
     */
    public List<ArtisteMo> directors;

    public List<ArtisteMo> animation;

    public List<ArtisteMo> arts;

    public List<ArtisteMo> actor;

    public List<ArtisteMo> casting;

    public List<ArtisteMo> cinematography;

    public List<ArtisteMo> choreographer;

    public List<ArtisteMo> costumeDesign;

    public List<ArtisteMo> decorators;

    public List<ArtisteMo> lighting;

    public List<ArtisteMo> noOriMusic;

    public List<ArtisteMo> originMusic;

    public List<ArtisteMo> producer;

    public List<ArtisteMo> productionDesign;

    public List<ArtisteMo> recordist;

    public List<ArtisteMo> assistant;

    public List<ArtisteMo> sound;

    public List<ArtisteMo> supervisor;

    public List<ArtisteMo> writer;

    public List<ArtisteMo> filmEditing;
}
