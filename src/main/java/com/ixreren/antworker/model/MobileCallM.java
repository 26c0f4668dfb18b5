package com.ixreren.antworker.model;

/**
 * Handed on to its view as a whole; no caller in the tree reads a member of it yet.
 */
public class MobileCallM {
}
