/*
 * Holds one API reply: a status string, a message, a numeric state and a Gson JSON payload. The
 * static factories build failed replies, and failIfNull turns a reply with no payload into a
 * failed one. isSuccess treats only the exact status "ok" as success, so callers should run
 * failIfNull first when they need the payload.
 */
package com.selvanix.core.api;

import com.google.gson.JsonElement;
import com.pnf.dex2jar4;

import java.io.Serializable;

/**
 * 返回JSON结构
 */
public class ApiResponse implements Serializable {
    /**
     * refreshToken过期
     */
    public static final int ERROR_REFRESH_TOKEN_EXPIRE = 12004;
    /**
     * Further error codes in the same 120xx group as the refresh-token code; nothing in this class
     * compares them with state.
     */
    public static final int ERROR_TOKEN_NEED_FRESH = 12006;
    public static final int ERROR_USER_CHANGE_PASSWORD = 12002;

    private static final long serialVersionUID = 7244092548780513597L;
    private String status; // 执行状况[ok|failed]
    private String message; // 如果成功返回ok,否则为错误信息STRING
    /**
     * Numeric code of the reply, separate from status; both failure factories leave it at 0.
     */
    private int state;
    private JsonElement data; // JSON传

    /**
     * Sets status to "failed" and message to the exception's message, which may be null; data
     * stays null. e must not be null.
     */
    public static ApiResponse getFailedResponse(Exception e) {
        ApiResponse response = new ApiResponse();
        response.status = "failed";
        response.message = e.getMessage();
        return response;
    }

    public static ApiResponse getFailedResponse(String message) {
        ApiResponse response = new ApiResponse();
        response.status = "failed";
        response.message = message;
        return response;
    }

    /**
     * Overwrites status and message when data is Java null or a JSON null literal; a present
     * payload leaves the reply untouched.
     */
    public void failIfNull() {
        if (data == null || data.isJsonNull()) {
            this.status = "failed";
            this.message = "response is null";
        }
    }

    public JsonElement getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        // The literal is the receiver, so a null status on a fresh instance gives false instead of
        // throwing; the check is case-sensitive.
        return "ok".equals(status);
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }



}
