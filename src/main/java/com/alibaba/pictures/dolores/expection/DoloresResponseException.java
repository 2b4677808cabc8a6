package com.alibaba.pictures.dolores.expection;

import com.alibaba.pictures.dolores.response.DoloresResponse;

import unnamed.ApiResult;

/** Thrown by the awaiting helpers when a request fails; carries the failed response. */
public class DoloresResponseException extends RuntimeException {

    private final DoloresResponse<?> response;

    public DoloresResponseException(DoloresResponse<?> response) {
        super(response == null ? null : response.getMessage());
        this.response = response;
    }

    /** The failure of a synchronous answer (null when none came), with the answer's message. */
    public static DoloresResponseException fromResponse(ApiResult<?> result) {
        DoloresResponse<Object> response = new DoloresResponse<>();
        if (result != null) {
            response.setSuccess(result.isSuccess());
            response.setMessage(result.getMessage());
        }
        return new DoloresResponseException(response);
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
