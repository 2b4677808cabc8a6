package com.taobao.movie.android.integration.model;

import java.io.Serializable;

/**
 * Empty serializable class; it carries no data, so only its type can distinguish it.
 */
public class ShowSubNoteEvent implements Serializable {
}
