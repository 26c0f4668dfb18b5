package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.HelpListIView;

/**
 * Binds HelpListIView for the help list screen, which loads its rows itself. It adds no requests
 * of its own.
 */
public class HelpListPresenter extends BasePresenter<HelpListIView> {
}
