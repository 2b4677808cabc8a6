/*
 * ArtisteMo lists grouped under string keys, with a sortOrder string list; not Serializable.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.util.ArrayList;
import java.util.HashMap;

public class ArtisteResponseMo {
    public HashMap<String, ArrayList<ArtisteMo>> artistes;
    public ArrayList<String> sortOrder;

}
