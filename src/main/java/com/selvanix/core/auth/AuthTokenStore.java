/*
 * Implements the google-api-client CredentialStore on top of two stores: per-user
 * SharedPreferences named by user id, and the shared PrefsStorage. store and saveToken write to
 * both. load moves any per-user values into the shared storage, empties the per-user copy, then
 * fills the Credential from the shared storage, so after a load the tokens live only in the shared
 * storage. A static current user id, shared by all instances, follows the last store, saveToken or
 * delete. Every method casts context to ContextWrapper, so the Context given must be one.
 */
package com.selvanix.core.auth;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.CredentialStore;
import com.selvanix.core.api.PrefsStorage;

import java.io.IOException;

/**
 * Keeps OAuth credentials in the shared {@link PrefsStorage}; tokens are also written
 * to per-user preferences, which are moved into the shared storage on load.
 */
public class AuthTokenStore implements CredentialStore {
    private Context context;
    private PrefsStorage prefs;

    public AuthTokenStore(Context context,PrefsStorage dataStore){
        this.context = context;
        this.prefs = dataStore;
    }

    /**
     * Static, so it is shared by every instance. The sentinel NONE also marks the id that load
     * treats as signed out.
     */
    private static String currentUserId = "NONE";

    public static String getCurrentUserId() {
        return currentUserId;
    }

    private static String userAuthPrefsName(String userId) {
        return "boas:user_auth:" + userId;
    }

    /**
     * expires_in is in seconds and becomes an absolute epoch-millisecond deadline: with expires_in
     * 3600, the value stored is now plus 3,600,000.
     */
    public void saveToken(String user_id, String access_token, String refresh_token, long expires_in) {
        currentUserId = user_id;
        SharedPreferences sharedPreferences = context.getSharedPreferences(userAuthPrefsName(user_id), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("access_token", access_token);
        editor.putString("refresh_token", refresh_token);
        editor.putLong("expiration_mill", System.currentTimeMillis() + expires_in * 1000);
        // commit writes synchronously, so the per-user copy is on disk before the shared writes
        // begin.
        editor.commit();
        prefs.writeString((ContextWrapper) context,"access_token", access_token);
        prefs.writeString((ContextWrapper) context,"refresh_token", refresh_token);
        prefs.writeLong((ContextWrapper) context,"expiration_mill", System.currentTimeMillis() + expires_in * 1000);
    }

    /**
     * Clears only the per-user preferences of the given id, but it always nulls the shared tokens
     * and zeroes the expiry, whichever user they belonged to.
     */
    @Override
    public void delete(String s, Credential credential) throws IOException {
        currentUserId = "NONE";
        SharedPreferences p = context.getSharedPreferences(userAuthPrefsName(s), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.clear();
        editor.commit();
        prefs.writeString((ContextWrapper) context,"access_token", null);
        prefs.writeString((ContextWrapper) context,"refresh_token", null);
        prefs.writeLong((ContextWrapper) context,"expiration_mill", 0L);
    }

    @Override
    public boolean load(String s, Credential credential) throws IOException {
        // Move tokens still kept in the per-user preferences into the shared storage
        SharedPreferences preferences = context.getSharedPreferences(userAuthPrefsName(s), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String oldAccessToken = preferences.getString("access_token", null);
        // putString with null removes the key in SharedPreferences, so each migrated token is
        // moved only once. The expiry is instead reset to 0, which this method treats as absent.
        if (oldAccessToken != null) {
            prefs.writeString((ContextWrapper) context,"access_token", oldAccessToken);
            editor.putString("access_token", null);
        }
        String oldRefreshToken = preferences.getString("refresh_token", null);
        if (oldRefreshToken != null) {
            prefs.writeString((ContextWrapper) context,"refresh_token", oldRefreshToken);
            editor.putString("refresh_token", null);
        }
        long oldExpirationMill = preferences.getLong("expiration_mill", 0);
        if (oldExpirationMill != 0) {
            prefs.writeLong((ContextWrapper) context, "expiration_mill", oldExpirationMill);
            editor.putLong("expiration_mill", 0);
        }
        editor.commit();

        // Migration has already run, so for NONE any tokens just copied into the shared storage
        // are wiped again and no credential is loaded.
        if ("NONE".equals(s)) {
            prefs.writeString((ContextWrapper) context,"access_token", null);
            prefs.writeString((ContextWrapper) context,"refresh_token", null);
            prefs.writeLong((ContextWrapper) context,"expiration_mill", 0L);
            return false;
        }
        // The Credential is filled from the shared storage, not from the per-user values read
        // above, which have just been copied there.
        credential.setAccessToken(prefs.readStringPref((ContextWrapper) context,"access_token"));
        credential.setExpirationTimeMilliseconds(prefs.readLong((ContextWrapper) context,"expiration_mill"));
        credential.setRefreshToken(prefs.readStringPref((ContextWrapper) context,"refresh_token"));
        // Counts as loaded only when both tokens are non-empty and a positive expiry was stored.
        // An expiry already in the past still passes this check.
        return !TextUtils.isEmpty(credential.getAccessToken()) &&
                !TextUtils.isEmpty(credential.getRefreshToken()) &&
                credential.getExpirationTimeMilliseconds() > 0;
    }

    /**
     * Same two-place write as saveToken, except the expiry is taken from the Credential as an
     * absolute time rather than computed from seconds.
     */
    @Override
    public void store(String user_id, Credential credential) throws IOException {
        currentUserId = user_id;
        SharedPreferences sharedPreferences = context.getSharedPreferences(userAuthPrefsName(user_id), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("access_token", credential.getAccessToken());
        editor.putString("refresh_token", credential.getRefreshToken());
        editor.putLong("expiration_mill", credential.getExpirationTimeMilliseconds());
        editor.commit();
        prefs.writeString((ContextWrapper) context,"access_token", credential.getAccessToken());
        prefs.writeString((ContextWrapper) context,"refresh_token", credential.getRefreshToken());
        prefs.writeLong((ContextWrapper) context,"expiration_mill", credential.getExpirationTimeMilliseconds());
    }
}
