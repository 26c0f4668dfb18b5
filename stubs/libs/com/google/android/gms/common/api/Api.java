// Stand-in for a Google Play services API key object (com.google.android.gms.common.api.Api).
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
