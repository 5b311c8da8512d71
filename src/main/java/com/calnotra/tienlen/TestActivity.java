/*
 * Extends BaseGame. On creation it builds a DataAds object from fixed text, store-page links and
 * image links. It then writes that object's toMap() output to the ads child of the poker node at
 * the root of the Firebase Realtime Database.
 */
package com.calnotra.tienlen;

import android.os.Bundle;

import com.calnotra.tienlen.activity.BaseGame;
import com.calnotra.tienlen.firebase.DataAds;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class TestActivity extends BaseGame {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataAds dataAds = new DataAds(true, "Xóc đĩa"
                , "https://store.example/details?id=com.example.cards"
                , "https://images.example/banner.png"
                , "TLMN", "https://store.example/details?id=com.example.cards"
                , "https://images.example/banner.png");
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference();
        // setValue replaces the whole poker/ads subtree rather than single fields. The completion
        // listener's body is empty, so success and errors alike go unhandled.
        myRef.child("poker").child("ads").setValue(dataAds.toMap(),
                new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                    }
                });
    }
}
