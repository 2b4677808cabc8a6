/*
 * Describes one media track (id, kind, language, name and stream type), built either from
 * positional values or from a map of string properties, and read back through getters only. Both
 * constructors are package-private and marked @Keep so code shrinkers leave them in place.
 */
package com.youku.alixplayer;

import androidx.annotation.Keep;

import java.util.Map;

public class MediaTrackInfo
{
    public static final int MEDIA_TRACK_TYPE_UNKNOWN             = 0;
    public static final int MEDIA_TRACK_TYPE_VIDEO               = 1;
    public static final int MEDIA_TRACK_TYPE_AUDIO               = 2;
    public static final int MEDIA_TRACK_TYPE_SUBTITLE            = 3;
    
    private int             mId;
    /**
     * Starts as MEDIA_TRACK_TYPE_UNKNOWN, so a map without "type", or with an unrecognised value,
     * leaves the track unknown.
     */
    private int             mType                                = 0;
    private String          mLanguage;
    private String          mName;
    private String          mStreamType;
    
    /**
     * The mimeType argument is stored as the name, and the stream type stays null.
     */
    @Keep
    MediaTrackInfo(int trackId, int type, String language, String mimeType)
    {
        mId = trackId;
        mType = type;
        mLanguage = language;
        mName = mimeType;
    }
    
    /**
     * Each key is optional and absent keys keep their defaults; for example
     * {"index":"2","type":"audio"} gives id 2, type 2 and null strings.
     */
    @Keep
    MediaTrackInfo(Map<String, String> params)
    {
        if (params.containsKey("index"))
        {
            // Integer.parseInt throws NumberFormatException if the index text is not a decimal
            // integer.
            mId = Integer.parseInt(params.get("index"));
        }
        if (params.containsKey("type"))
        {
            String type = params.get("type");
            // Matching is exact and case-sensitive, so "Video" stays unknown.
            if (type.equals("video"))
            {
                mType = MEDIA_TRACK_TYPE_VIDEO;
            }
            else if (type.equals("audio"))
            {
                mType = MEDIA_TRACK_TYPE_AUDIO;
            }
            else if (type.equals("subtitle"))
            {
                mType = MEDIA_TRACK_TYPE_SUBTITLE;
            }
        }
        if (params.containsKey("language"))
        {
            mLanguage = params.get("language");
        }
        if (params.containsKey("name"))
        {
            mName = params.get("name");
        }
        if (params.containsKey("stream_type"))
        {
            mStreamType = params.get("stream_type");
        }
    }
    
    public int getTrackType()
    {
        return mType;
    }
    
    public String getLanguage()
    {
        return mLanguage;
    }
    
    public String getName()
    {
        return mName;
    }
    
    public int getIndex()
    {
        return mId;
    }
    
    public String getStreamType()
    {
        return mStreamType;
    }
    
    @Override
    public String toString()
    {
        // Null string fields are appended as the text "null".
        StringBuilder out = new StringBuilder();
        out.append("[track id=");
        out.append(mId);
        out.append(",type=");
        out.append(mType);
        out.append(",language=");
        out.append(mLanguage);
        out.append(",name=");
        out.append(mName);
        out.append(",stream=");
        out.append(mStreamType);
        return out.toString();
    }
}
