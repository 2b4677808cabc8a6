/*
 * Describes one artiste: names, avatar, role name and role head image, profession and works,
 * counts of shows, co-workers and photos, biography, dubbing audio, birth and death days, photo
 * URLs and metadata, films, co-artistes and a search report.
 */
package com.taobao.movie.android.integration.oscar.model;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArtisteMo implements Serializable {
    public String id;
    @Nullable
    public String artisteName;
    public String avatar;
    public String roleName;//角色名字
    public String roleHeadImgSrc;//角色头像URL
    public String roleHeadImg; //角色头像ID
    public String artisteNameEn;
    public String profession;
    public String works;

    public int showCount;

    public int coCount;

    public int photoCount;

    public String introduction;
    public String audioPath;//配音
    public int audioDuration;

    /**
     * bornDay and deadDay are plain strings and may be null.
     */
    @Nullable
    public String bornDay;
    @Nullable
    public String deadDay;


    public ArrayList<String> photos;
    public String bornPlace;//出生地点

    public ArrayList<ImageMeta> photoMetas;

    /**
     * 参演电影
     */
    @Nullable
    public List<ShowMo> shows;
    /**
     * 合作
     */
    @Nullable
    public List<ArtisteMo> coArtistes;
    public SearchReport report;

    public String shenmaUrl;


}
