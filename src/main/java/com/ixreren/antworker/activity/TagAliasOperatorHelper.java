package com.ixreren.antworker.activity;

/**
 * The push alias helper as the screens of this package name it without an import
 * (QingDongActivity, LoginActivity, SettingActivity). Sequence, beans and the instance are those of
 * jpush.TagAliasOperatorHelper, so both names share one state.
 */
public class TagAliasOperatorHelper extends com.ixreren.antworker.jpush.TagAliasOperatorHelper {
    private TagAliasOperatorHelper() {
    }
}
