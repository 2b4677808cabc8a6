/*
 * Holds one chat group as a serializable entity: a database row key, a group id, a name, and three
 * values kept both as JSON text for storage and as parsed objects for use. The JSON getters
 * rebuild their text from the parsed object and overwrite the stored string. The setters and lazy
 * getters parse text into objects, so each pair stays in step only if the object is filled before
 * its string is read. Each accessor first asks the shared static hook whether it handles that
 * accessor's key; if it does, the call goes to the hook and the body is skipped.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.JsonUtils2;

public class ImGroupInfoModel implements Serializable {
    /**
     * Static hook consulted by every accessor; while it reports no support for a key, the plain
     * field logic runs.
     */
    private static transient ISurgeon $surgeonFlag;
    private static final long serialVersionUID = 1479774942272500136L;
    /**
     * Nullable row key of the backing table, separate from the group id below; it stays null until
     * a database insert assigns it.
     */
    private Long _id;
    public long id;

    public String name;

    public String usersJsonString;

    public List<ImUserInfoModel> users;

    public String movieDateJsonString;

    public MovieDateMo movieDate;

    public String latestMsgInfoJsonString;
    public ImMsgInfoModel latestMessage;

    /**
     * Used when loading a row: only the JSON strings are set, and users, movieDate and
     * latestMessage stay null until a getter or setter parses them.
     */
    public ImGroupInfoModel(Long _id, long id, String name,
                            String usersJsonString, String movieDateJsonString,
                            String latestMsgInfoJsonString) {
        this._id = _id;
        this.id = id;
        this.name = name;
        this.usersJsonString = usersJsonString;
        this.movieDateJsonString = movieDateJsonString;
        this.latestMsgInfoJsonString = latestMsgInfoJsonString;
    }

    public ImGroupInfoModel() {
    }

    public long getId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Long) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return id;
    }

    public Long get_id() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return _id;
    }

    public void setId(long id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, id});
            return;
        }
        this.id = id;
    }

    public void set_id(Long _id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, _id});
            return;
        }
        this._id = _id;
    }

    public String getLatestMsgInfoJsonString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // Built from latestMessage, not from the stored text: while latestMessage is still null,
        // the stored string is replaced by null.
        latestMsgInfoJsonString = latestMessage == null ? null : JsonUtils2.toJsonStringSafe(latestMessage);
        return latestMsgInfoJsonString;
    }

    public void setLatestMsgInfoJsonString(String latestMsgInfoJsonString) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, latestMsgInfoJsonString});
            return;
        }
        this.latestMsgInfoJsonString = latestMsgInfoJsonString;
        // Parses at once, so latestMessage is replaced by whatever the new text parses to.
        latestMessage = JsonUtils2.parseClassObject(latestMsgInfoJsonString, ImMsgInfoModel.class);
    }

    public MovieDateMo getMovieDate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (MovieDateMo) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        // Parsed again from the stored JSON on every call
        return movieDate = JsonUtils2.parseClassObject(movieDateJsonString, MovieDateMo.class);
    }

    public String getMovieDateJsonString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // Rebuilt from movieDate. When only the string has been set, call getMovieDate first,
        // because it refills movieDate from this string; otherwise this returns null and clears
        // the string.
        movieDateJsonString = movieDate == null ? null : JsonUtils2.toJsonStringSafe(movieDate);
        return movieDateJsonString;
    }

    public void setMovieDateJsonString(String movieDateJsonString) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, movieDateJsonString});
            return;
        }
        this.movieDateJsonString = movieDateJsonString;
        this.movieDate = JsonUtils2.parseClassObject(movieDateJsonString, MovieDateMo.class);
    }

    public String getName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return name;
    }

    public void setName(String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, name});
            return;
        }
        this.name = name;
    }

    public String getUsersJsonString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // An empty users list gives null, so an empty group writes no users JSON; a non-empty list
        // is serialized and overwrites the stored string.
        usersJsonString = CollectionUtils6.isEmpty(users) ? null : JsonUtils2.toJsonStringSafe(users);
        return usersJsonString;
    }

    public void setUsersJsonString(String usersJsonString) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, usersJsonString});
            return;
        }
        // Unlike the other JSON setters this does not parse; users is filled later, on the first
        // getUsers call that finds the list empty.
        this.usersJsonString = usersJsonString;
    }

    public List<ImUserInfoModel> getUsers() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (List) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        // Parses the stored text only while the list is empty, so a list already held is returned
        // as is and later text changes are ignored.
        if (CollectionUtils6.isEmpty(users)) {
            users = JSON.parseArray(usersJsonString, ImUserInfoModel.class);
        }
        // Gives a non-null list even when the text is missing or parses to nothing; that empty
        // list is kept, so the next call parses the text again.
        if (CollectionUtils6.isEmpty(users)) {
            users = new ArrayList<>();
        }
        return users;
    }

    public ImMsgInfoModel getLatestMessage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (ImMsgInfoModel) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        // Parses once and caches; setLatestMsgInfoJsonString replaces the cached object itself.
        if (latestMessage == null) {
            latestMessage = JsonUtils2.parseClassObject(latestMsgInfoJsonString, ImMsgInfoModel.class);
        }
        return latestMessage;
    }

    public void setLatestMessage(ImMsgInfoModel latestMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, latestMessage});
            return;
        }
        this.latestMessage = latestMessage;
        // Keeps the text in step with the new object straight away, before any getter rebuilds it.
        this.latestMsgInfoJsonString = JsonUtils2.toJsonStringSafe(latestMessage);
    }
}
