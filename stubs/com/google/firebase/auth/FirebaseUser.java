// Stand-in for Firebase Authentication (library not served here): a signed-in user (none
// exists here).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
