package com.ixreren.antworker.yijia.presenter;

import com.ixreren.antworker.persenter.BasePresenter;

/**
 * Adds no members of its own; it only fixes BasePresenter's view type to ImageIView.
 */
public class ImagePresenter extends BasePresenter<ImageIView> {
}
