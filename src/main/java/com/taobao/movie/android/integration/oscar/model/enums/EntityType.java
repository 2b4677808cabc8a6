/*
 * Names two kinds of entity: a show or a cinema.
 */
package com.taobao.movie.android.integration.oscar.model.enums;

public enum EntityType {
  SHOW, CINEMA
}
