// Stand-in for Firebase Authentication (library not served here): the result of a sign-in
// (never produced here: sign-in always fails).
package com.google.firebase.auth;

public interface AuthResult {
}
