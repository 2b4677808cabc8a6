/*
 * Holds one comment entry with author details, text, score, publish time and links. toString
 * reports a few identifying fields, appending the quoted ones through QuotedFieldAppender and the
 * rest directly.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Date;

import unnamed.QuotedFieldAppender;
import unnamed.StringBuilderUtil2;

public class ProComment implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String avatar;
    public String comment;
    public String detailUrl;
    public String identity;
    public Date publishTime;
    public double score;
    public String showName;
    public String uid;

    /**
     * The text starts with ProComment{id=' and ends with the score, then the nickname in single
     * quotes, then a closing brace. The comment text, avatar and publishTime are left out.
     */
    public String toString() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (String)incrementalChange.surgeon$dispatch("1", new Object[] { this });
        }
        StringBuilder builder = StringBuilderUtil2.createBuilder("ProComment{id='");
        QuotedFieldAppender.append(builder, id, '\'', ", showId='");
        QuotedFieldAppender.append(builder, showId, '\'', ", score=");
        return builder.append(score).append(", nickname='").append(nickname).append('\'').append('}').toString();
    }

    public String id;
    public String nickname;
    public String poster;
    public String showId;
    public String userId;
}
