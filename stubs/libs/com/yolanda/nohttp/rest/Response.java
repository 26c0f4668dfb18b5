// Stand-in for NoHttp 1.0.x (not served): the outcome of one request.
package com.yolanda.nohttp.rest;

public class Response<T> {

    private final T result;
    private final int responseCode;
    private final long networkMillis;
    private final boolean fromCache;
    private final Exception exception;

    Response(T result, int responseCode, long networkMillis, boolean fromCache, Exception exception) {
        this.result = result;
        this.responseCode = responseCode;
        this.networkMillis = networkMillis;
        this.fromCache = fromCache;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public int responseCode() {
        return responseCode;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /** The reason of a failed request, null on success. */
    public Exception getException() {
        return exception;
    }
}
