// Stand-in for NoHttp 1.0.x (not served): how a request uses the response cache.
package com.yolanda.nohttp.rest;

public enum CacheMode {
    /** Ask the network; when that fails, answer with the last response stored under the cache key. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
