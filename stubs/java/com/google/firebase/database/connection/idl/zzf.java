// Stand-in for Firebase Realtime Database internals (zzf, a token result callback).
package com.google.firebase.database.connection.idl;

public interface zzf {
}
