/*
 * Holds the remote ad configuration: an on/off switch plus a title, link and image for both a
 * banner and a popup. toMap turns the values into a map keyed by the FIELD_ constants. getDataAds
 * reads the tlmn/ads node from the Firebase Realtime Database once. It passes the result to
 * BannerConfigListener together with the caller's context.
 */
package com.calnotra.tienlen.firebase;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import unnamed.BannerConfigListener;

public class DataAds {

    /**
     * Key strings must match the child names under the remote ads node; the popup link key is
     * spelled link_pop_up, unlike the others.
     */
    public static final String FIELD_IS_ON = "is_on";
    public static final String FIELD_TITLE_BANNER = "title_banner";
    public static final String FIELD_LINK_BANNER = "link_banner";
    public static final String FIELD_IMAGE_BANNER = "image_banner";
    public static final String FIELD_TITLE_POPUP = "title_popup";
    public static final String FIELD_LINK_POPUP = "link_pop_up";
    public static final String FIELD_IMAGE_POPUP = "image_popup";

    public boolean mIsOn;
    public String mTitleBanner;
    public String mLinkBanner;
    public String mImageBanner;
    public String mTitlePopup;
    public String mLinkPopup;
    public String mImagePopup;

    public DataAds(boolean isOn, String titleBanner, String linkBanner,
                   String imageBanner, String titlePopup, String linkPopup,
                   String imagePopup) {
        mIsOn = isOn;
        mTitleBanner = titleBanner;
        mLinkBanner = linkBanner;
        mImageBanner = imageBanner;
        mTitlePopup = titlePopup;
        mLinkPopup = linkPopup;
        mImagePopup = imagePopup;
    }

    /**
     * The switch is stored as a boxed Boolean. Null strings are kept as null values, not dropped.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put(FIELD_IS_ON, mIsOn);
        result.put(FIELD_TITLE_BANNER, mTitleBanner);
        result.put(FIELD_LINK_BANNER, mLinkBanner);
        result.put(FIELD_IMAGE_BANNER, mImageBanner);
        result.put(FIELD_TITLE_POPUP, mTitlePopup);
        result.put(FIELD_LINK_POPUP, mLinkPopup);
        result.put(FIELD_IMAGE_POPUP, mImagePopup);
        return result;
    }

    public static void getDataAds(Context context) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        // A single-value listener fires once with the current data and does not keep watching for
        // later changes.
        databaseReference.child("tlmn").child("ads").addListenerForSingleValueEvent(
                new BannerConfigListener(context));
    }
}
