package com.taobao.taolive.business.anchorinfo;

import com.taobao.movie.android.live.business.common.TypedObject;

import java.util.ArrayList;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Stand-in for the live SDK's page of an anchor's videos (filled by UserVideoListBusiness). */
public class UserVideoListResponseData implements IMTOPDataObject {
    public ArrayList<TypedObject> dataList;
}
