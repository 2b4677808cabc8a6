/*
 * A serializable film profile entry that adds a publisher company's id, name, type text and type
 * id to the base fields.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class FilmProfilePublisherMo extends FilmProfileBaseMo implements Serializable {
    public long companyId;
    public String companyName;
    public String companyType;
    public long companyTypeId;
}
