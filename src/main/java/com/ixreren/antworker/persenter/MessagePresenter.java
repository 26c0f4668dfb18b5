package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.MessageIView;

/**
 * Binds MessageIView for the message screens, which send their own requests. It adds no requests
 * of its own.
 */
public class MessagePresenter extends BasePresenter<MessageIView> {
}
