package com.ixreren.antworker.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Sets or clears the push alias and tags of this device. Callers fill a TagAliasBean, set or
 * advance the shared sequence and pass both to handleAction; the push service answers each
 * request through a callback that is matched back to its bean by that sequence.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    /** Sets the alias or the tags given in the bean. */
    public static final int ACTION_SET = 2;
    /** Clears the alias or the tags. */
    public static final int ACTION_DELETE = 3;

    /** Sequence of the latest request; callers set or advance it before handleAction. */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    /** Requests sent and not answered yet, by sequence. */
    private final SparseArray<TagAliasBean> actionCache = new SparseArray<TagAliasBean>();

    protected TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", tags=" + tags + ", alias='" + alias + "'"
                    + ", isAliasAction=" + isAliasAction + "}";
        }
    }

    /**
     * Sends one alias or tag request. An alias request with ACTION_DELETE (or an empty alias)
     * clears the alias; a tag request with ACTION_DELETE clears the tags.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null) {
            Log.w(TAG, "handleAction without context or bean");
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (actionCache) {
            actionCache.put(sequence, tagAliasBean);
        }
        Log.i(TAG, "sequence " + sequence + ": " + tagAliasBean);
        ResultCallback callback = new ResultCallback(sequence);
        if (tagAliasBean.isAliasAction) {
            String alias = tagAliasBean.action == ACTION_DELETE || TextUtils.isEmpty(tagAliasBean.alias)
                    ? "" : tagAliasBean.alias;
            // null tags leave the tags as they are
            JPushInterface.setAliasAndTags(appContext, alias, null, callback);
        } else {
            Set<String> tags = new LinkedHashSet<String>();
            if (tagAliasBean.action != ACTION_DELETE && tagAliasBean.tags != null) {
                tags.addAll(tagAliasBean.tags);
            }
            JPushInterface.setTags(appContext, tags, callback);
        }
    }

    private class ResultCallback implements TagAliasCallback {
        private final int sequence;

        ResultCallback(int sequence) {
            this.sequence = sequence;
        }

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            TagAliasBean bean;
            synchronized (actionCache) {
                bean = actionCache.get(sequence);
                actionCache.remove(sequence);
            }
            if (code == 0) {
                Log.i(TAG, "sequence " + sequence + " done: " + bean);
            } else {
                Log.e(TAG, "sequence " + sequence + " failed with code " + code + ": " + bean);
            }
        }
    }
}
