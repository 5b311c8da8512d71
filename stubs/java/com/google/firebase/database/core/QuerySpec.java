// Stand-in for Firebase Realtime Database internals (QuerySpec).
package com.google.firebase.database.core;

public class QuerySpec {
}
