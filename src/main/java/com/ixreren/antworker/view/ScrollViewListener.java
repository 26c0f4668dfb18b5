/*
 * Callback for scroll changes of an ObservableScrollView, given the new and old x and y offsets.
 */
package com.ixreren.antworker.view;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);

}
