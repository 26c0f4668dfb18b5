package com.ixreren.antworker.app;

import com.whty.interfaces.entity.RequestMessage;

/**
 * The app's Application: keeps the instance for code that has no Context at hand, and the request
 * message of the last key exchange.
 */
public class Application extends android.app.Application {

    /** No WeChat app id is configured in this build; the WeChat SDK gets an empty one. */
    public static final String weixin_APP_Id = "";

    /** Set by AESkeyUtils on every key exchange. */
    public static RequestMessage message1;

    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
