package com.taobao.movie.shawshank.validation;

/** A response that can tell whether its values are usable. */
public interface Validatable {

    boolean isValid();
}
