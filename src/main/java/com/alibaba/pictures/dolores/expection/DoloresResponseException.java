package com.alibaba.pictures.dolores.expection;

import com.alibaba.pictures.dolores.response.DoloresResponse;

/** Thrown by the awaiting helpers when a request fails; carries the failed response. */
public class DoloresResponseException extends RuntimeException {

    private final DoloresResponse<?> response;

    public DoloresResponseException(DoloresResponse<?> response) {
        super(response == null ? null : response.getMessage());
        this.response = response;
    }

    public DoloresResponse<?> getResponse() {
        return response;
    }

    public int getBizReturnCode() {
        return response == null ? 0 : response.getBizReturnCode();
    }

    public String getBizReturnMessage() {
        return response == null ? null : response.getBizReturnMessage();
    }

    public String getReturnMessage() {
        return response == null ? null : response.getReturnMessage();
    }
}
