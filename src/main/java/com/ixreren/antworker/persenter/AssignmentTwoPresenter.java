/*
 * Raw-typed presenter with no requests of its own, so its mView is typed Object.
 */
package com.ixreren.antworker.persenter;

public class AssignmentTwoPresenter extends BasePresenter {
}
