/*
 * Profile record of six values, with key constants that toMap uses to turn the record into a
 * string-keyed map. The getters and setters only store and return values. toMap writes all six
 * keys. Under created_at it stores the timestamp object the caller passes in, not the createdAt
 * field, so the type and meaning of that entry are chosen by the caller.
 */
package com.calnotra.tienlen.object;

import java.util.HashMap;
import java.util.Map;

public class UserModel {
    /**
     * These are the exact keys toMap writes, so any code that reads the map back must use the same
     * constants.
     */
    public static final String FIELD_UID = "uid";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_DISPLAY_NAME = "display_name";
    public static final String FIELD_PHOTO_URL = "photo_url";
    public static final String FIELD_COUNTRY = "country";
    public static final String FIELD_CREATED_AT = "created_at";

    private String uid;
    private String email;
    private String displayName;
    private String photoUrl;
    private String country;
    private long createdAt;

    public UserModel(String uid, String email, String displayName, String photoUrl, String country, long createdAt) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.country = country;
        this.createdAt = createdAt;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Builds a new HashMap on every call, so changes to the returned map do not touch this object.
     * Null fields become null values, which HashMap permits.
     */
    public Map<String, Object> toMap(Object timestamp) {
        Map<String, Object> obj = new HashMap<>();
        obj.put(FIELD_UID, uid);
        obj.put(FIELD_EMAIL, email);
        obj.put(FIELD_DISPLAY_NAME, displayName);
        obj.put(FIELD_PHOTO_URL, photoUrl);
        obj.put(FIELD_COUNTRY, country);
        // Uses the argument rather than this.createdAt: with createdAt 5, toMap(9L) puts 9 under
        // created_at.
        obj.put(FIELD_CREATED_AT, timestamp);
        return obj;
    }
}
