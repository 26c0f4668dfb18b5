/*
 * Base callback for web page loading events; every method is empty, so subclasses override only
 * the events they need.
 */
package com.ixreren.antworker.view;

public abstract class WebViewCallback {

    public void onStart() { }

    public void onProgress(int curProgress) { }

    public void onError(int errorCode, String description, String failingUrl) { }
}
