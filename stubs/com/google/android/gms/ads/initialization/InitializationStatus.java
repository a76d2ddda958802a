// Stand-in for Google Mobile Ads (library not served here): the result handed to
// OnInitializationCompleteListener (it carries nothing the app reads).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
