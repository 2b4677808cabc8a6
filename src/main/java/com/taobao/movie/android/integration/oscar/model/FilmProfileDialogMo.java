/*
 * A serializable film profile entry that adds nothing to the inherited base fields.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class FilmProfileDialogMo extends FilmProfileBaseMo implements Serializable {
}
