package com.ixreren.antworker.utils;

/**
 * Fixed share content.
 */
public class Defaultcontent {

    /** Web page a mini-program share opens on WeChat versions without mini-programs. */
    public static String url = "http://www.example.com/";
}
