// Stand-in for Google Play Services' GoogleApiClient (not served on Maven Central): only the type that NearbyFragment's field names.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
