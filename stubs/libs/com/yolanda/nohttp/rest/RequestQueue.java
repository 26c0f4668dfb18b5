// Stand-in for NoHttp 1.0.x (not served): runs requests on worker threads and delivers results on the Android main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {

    /** Last good answer per cache key, for CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE. */
    private static final Map<String, Request.RawAnswer> CACHE = new ConcurrentHashMap<>();

    private final ExecutorService executor;
    private final Set<Request<?>> running = Collections.newSetFromMap(new ConcurrentHashMap<Request<?>, Boolean>());

    public RequestQueue(int threads) {
        executor = Executors.newFixedThreadPool(threads, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "NoHttp-queue");
                t.setDaemon(true);
                return t;
            }
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        running.add(request);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = perform(request);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        running.remove(request);
                        if (!request.isCanceled()) {
                            if (response.getException() == null) {
                                listener.onSucceed(what, response);
                            } else {
                                listener.onFailed(what, response);
                            }
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    /** Cancels every request not delivered yet: they get only onFinish. */
    public void cancelAll() {
        for (Request<?> r : running) {
            r.cancel();
        }
    }

    private <T> Response<T> perform(Request<T> request) {
        long start = System.currentTimeMillis();
        Exception failure;
        int code = 0;
        try {
            if (request.isCanceled()) {
                throw new IOException("Canceled");
            }
            Request.RawAnswer raw = request.execute();
            code = raw.code;
            if (raw.code < 400) {
                if (request.cacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
                    CACHE.put(request.cacheKey(), raw);
                }
                T result = request.parseResponse(raw.body, raw.contentType);
                return new Response<T>(result, raw.code, System.currentTimeMillis() - start, false, null);
            }
            failure = new IOException("HTTP " + raw.code + " for " + request.url());
        } catch (Exception e) {
            failure = e;
        }
        long millis = System.currentTimeMillis() - start;
        if (!request.isCanceled() && request.cacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            Request.RawAnswer cached = CACHE.get(request.cacheKey());
            if (cached != null) {
                return new Response<T>(request.parseResponse(cached.body, cached.contentType), cached.code, millis, true, null);
            }
        }
        return new Response<T>(null, code, millis, false, failure);
    }
}
