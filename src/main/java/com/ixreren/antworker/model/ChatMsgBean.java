/*
 * Declares a model class that has no fields or methods of its own.
 */
package com.ixreren.antworker.model;

public class ChatMsgBean {
}
