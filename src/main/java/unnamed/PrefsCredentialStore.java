/*
 * Keeps OAuth2 tokens in two places: a SharedPreferences file named per user, and the shared
 * PreferenceAccessor that load reads from. store and saveTokens write both places and record the
 * user in a static current-user id. delete clears the user's file, blanks the accessor and resets
 * that id to NONE. load first moves any tokens still in the per-user file into the accessor and
 * clears them there, then fills the Credential from the accessor. Every accessor call casts the
 * context, so it must be a ContextWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.google.api.client.auth.oauth2.Credential;
import unnamed.CredentialStore;

import java.io.IOException;

public class PrefsCredentialStore implements CredentialStore {

    /**
     * Static, so every instance sees the user last stored or saved, or NONE at start and after
     * delete.
     */
    private static String currentUserId = "NONE";
    private PreferenceAccessor preferences;
    private Context context;

    public PrefsCredentialStore(Context context, PreferenceAccessor preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * For example, user 42 maps to the preferences file boas:user_auth:42.
     */
    private static String prefsNameFor(String userId) {
        return "boas:user_auth:" + userId;
    }

    public void saveTokens(String userId, String accessToken, String refreshToken, long expireSeconds) {
        currentUserId = userId;
        String prefsName = prefsNameFor(userId);
        Editor editor = this.context.getSharedPreferences(prefsName, 0).edit();
        editor.putString("access_token", accessToken);
        editor.putString("refresh_token", refreshToken);
        // Stored as an absolute time in milliseconds: expireSeconds 3600 saved at time T gives T +
        // 3,600,000. The clock is read again for the accessor copy, so the two values can differ
        // slightly.
        editor.putLong("expiration_mill", System.currentTimeMillis() + expireSeconds * 1000);
        editor.commit();
        this.preferences.writeString((ContextWrapper) this.context, "access_token", accessToken);
        this.preferences.writeString((ContextWrapper) this.context, "refresh_token", refreshToken);
        this.preferences.writeLong((ContextWrapper) this.context, "expiration_mill", System.currentTimeMillis() + expireSeconds * 1000);
    }

    @Override
    public void delete(String userId, Credential credential) throws IOException {
        // Resets the current user whatever userId is passed.
        currentUserId = "NONE";
        String prefsName = prefsNameFor(userId);
        Editor editor = this.context.getSharedPreferences(prefsName, 0).edit();
        editor.clear();
        editor.commit();
        this.preferences.writeString((ContextWrapper) this.context, "access_token", null);
        this.preferences.writeString((ContextWrapper) this.context, "refresh_token", null);
        // Zero here makes a later load return false.
        this.preferences.writeLong((ContextWrapper) this.context, "expiration_mill", 0);
    }

    @Override
    public boolean load(String userId, Credential credential) throws IOException {
        boolean result = false;
        String prefsName = prefsNameFor(userId);
        SharedPreferences preferences = this.context.getSharedPreferences(prefsName, 0);
        Editor editor = preferences.edit();
        // Move tokens left in the per-user preferences into the accessor.
        String accessToken = preferences.getString("access_token", null);
        if (accessToken != null) {
            this.preferences.writeString((ContextWrapper) this.context, "access_token", accessToken);
            // Writing null removes the key, so tokens are moved rather than copied, and a second
            // load finds nothing here.
            editor.putString("access_token", null);
        }

        String refreshToken = preferences.getString("refresh_token", null);
        if (refreshToken != null) {
            this.preferences.writeString((ContextWrapper) this.context, "refresh_token", refreshToken);
            editor.putString("refresh_token", null);
        }
        // Zero is the default for a missing key and is not moved.
        long expirationTime = preferences.getLong("expiration_mill", 0);
        if (expirationTime != 0) {
            this.preferences.writeLong((ContextWrapper) this.context, "expiration_mill", expirationTime);
            editor.putLong("expiration_mill", 0);
        }

        // Committed before the NONE check, so tokens found in the NONE file are moved into the
        // accessor and then wiped below.
        editor.commit();
        if ("NONE".equals(userId)) {
            this.preferences.writeString((ContextWrapper) this.context, "access_token", null);
            this.preferences.writeString((ContextWrapper) this.context, "refresh_token", null);
            this.preferences.writeLong((ContextWrapper) this.context, "expiration_mill", 0);
            return false;
        } else {
            // The accessor holds one set of keys for all users, so if this user's file held
            // nothing, the tokens last written by any user are what gets loaded.
            credential.setAccessToken(this.preferences.readString((ContextWrapper) this.context, "access_token"));
            credential.setExpirationTimeMilliseconds(this.preferences.readLong((ContextWrapper) this.context, "expiration_mill"));
            credential.setRefreshToken(this.preferences.readString((ContextWrapper) this.context, "refresh_token"));
            // True only when both tokens are non-empty and the expiration is positive; a time
            // already in the past still counts.
            if (!TextUtils.isEmpty(credential.getAccessToken()) && !TextUtils.isEmpty(credential.getRefreshToken())
                    && credential.getExpirationTimeMilliseconds() > 0) {
                result = true;
            }

            return result;
        }
    }

    @Override
    public void store(String userId, Credential credential) throws IOException {
        currentUserId = userId;
        String prefsName = prefsNameFor(userId);
        Editor editor = this.context.getSharedPreferences(prefsName, 0).edit();
        editor.putString("access_token", credential.getAccessToken());
        editor.putString("refresh_token", credential.getRefreshToken());
        // The credential must carry an expiration time, since longValue on a null Long throws
        // NullPointerException.
        editor.putLong("expiration_mill", credential.getExpirationTimeMilliseconds().longValue());
        editor.commit();
        this.preferences.writeString((ContextWrapper) this.context, "access_token", credential.getAccessToken());
        this.preferences.writeString((ContextWrapper) this.context, "refresh_token", credential.getRefreshToken());
        this.preferences.writeLong((ContextWrapper) this.context, "expiration_mill", credential.getExpirationTimeMilliseconds().longValue());
    }
}
