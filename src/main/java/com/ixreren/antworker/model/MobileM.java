package com.ixreren.antworker.model;

/**
 * Element of a contact list; no caller in the tree reads a member of it.
 */
public class MobileM {
}
