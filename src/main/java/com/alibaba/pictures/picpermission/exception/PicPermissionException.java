package com.alibaba.pictures.picpermission.exception;

/** Thrown when a permission request is built wrongly (nothing to ask for). */
public class PicPermissionException extends RuntimeException {

    public PicPermissionException(String message) {
        super(message);
    }
}
