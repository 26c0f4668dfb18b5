// Stand-in for the Google app indexing service's AppIndexApi (com.google.android.gms.appindexing): records nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndexApi {
    AppIndexApi() {
    }

    /** No Google service here: starting and ending an action reports to no one. */
    public void start(GoogleApiClient client, Action action) {
    }

    public void end(GoogleApiClient client, Action action) {
    }
}
