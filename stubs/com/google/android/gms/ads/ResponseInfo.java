// Stand-in for Google Mobile Ads (library not served here): which network served a loaded ad.
// No ad ever loads here, so none is ever created.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
