// Stand-in for NoHttp 1.0.x (not served): receives a request's outcome on the main thread.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    /** Called last for every request, also for a cancelled one (which gets no other call). */
    void onFinish(int what);
}
