/*
 * Holds the outcome of one agent call or server reply: a status plus details parsed out of JSON.
 * The three-argument constructor reads errorDetails and touch coordinates from the response
 * parameters, and setServerErrorMessage condenses a server reply into one line. Fields that are
 * not found keep their defaults: null messages and -1 coordinates.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.garletra.android.framework.agent.api.ResultType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultUtils$TaskResult {
    private ResultType resultStatus;
    private String serverErrorMessage;
    private String mfacErrorMessage;
    private int touchXCoordinate;
    private int touchYCoordinate;
    private List<String> syncedRegTokens;

    public ResultUtils$TaskResult(ResultType resultStatus)
    {
        this.resultStatus = resultStatus;
        // -1 marks a coordinate that was not reported.
        this.touchXCoordinate = -1;
        this.touchYCoordinate = -1;
    }

    public ResultUtils$TaskResult(ResultType resultStatus, String responseParams, List<String> syncedRegTokens)
    {
        this.resultStatus = resultStatus;
        this.touchXCoordinate = -1;
        this.touchYCoordinate = -1;
        this.syncedRegTokens = syncedRegTokens;
        // Any JSON failure is swallowed, and fields assigned before it keep their values; for
        // example, errorDetails is already stored if the coordinates value then fails to parse.
        try {
            if (responseParams != null) {
                JSONObject obj = new JSONObject(responseParams);
                if(obj.has("errorDetails"))
                {
                	mfacErrorMessage = obj.getString("errorDetails");
                }
                if(obj.has("coordinates"))
                {
					// The coordinates member is read as a string and parsed as its own JSON
					// object, and each axis is set only when its key is present.
					JSONObject coordinates = new JSONObject(obj.getString("coordinates"));
					if(coordinates.has("touchX"))
					{
	                	touchXCoordinate = coordinates.getInt("touchX");
					}
					if(coordinates.has("touchY"))
					{
	                	touchYCoordinate = coordinates.getInt("touchY");
					}
                }
            }
        }
        catch(JSONException e){
            //Nothing to do here.
        }
    }

    public ResultType getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(ResultType resultStatus){
        this.resultStatus = resultStatus;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public String getMfacErrorMessage() {
        return mfacErrorMessage;
    }


    public int getTouchXCoordinate() {
        return touchXCoordinate;
    }

    public int getTouchYCoordinate() {
        return touchYCoordinate;
    }


    public List<String> getSyncedRegTokens() {
        return syncedRegTokens;
    }

    public void setServerErrorMessage(String serverReply)
    {
        serverErrorMessage = extractErrorMessage(serverReply);
    }


    private String extractErrorMessage(String serverMessage){

        if(serverMessage == null)
            return null;

        // This default is returned when the reply is not JSON, or lacks error, a non-empty
        // authenticatorsFailed array, or an error in its first entry.
        String errorMessage = "JSONException";
        try{
            JSONObject root = new JSONObject(serverMessage);
            String rootError = root.get("error").toString();

            JSONArray arr = root
                    .getJSONArray("authenticatorsFailed");

            JSONObject jsonObject = arr.getJSONObject(0);
            String err = jsonObject.get("error").toString();

            // Only the first failed authenticator counts: a reply with error "A" and a first entry
            // error "B" gives "A. B".
            errorMessage =  rootError + ". " + err;
        }
        catch (JSONException e){
        }

        return errorMessage;
    }
}
