// Stand-in for SmartRefreshLayout 1.0.x: a layout that wraps its content and reports pull-to-refresh and load-more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Children from the layout file: a RefreshHeader, the content and a RefreshFooter (a MyselfHeader
 * and a ClassicsFooter are added when the layout declares none). Pulling the content down past the
 * header's height refreshes, pulling it up past the footer's height (or, with auto load-more,
 * scrolling it to its end) loads more. Each stays shown until the matching finish call.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableAutoLoadmore = true;
    private boolean mLoadmoreFinished;

    private int mState = STATE_NONE;
    /** How far the content is moved: down (> 0) shows the header, up (< 0) the footer. */
    private int mOffset;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mEnableAutoLoadmore && canLoadmore() && mContent != null) {
                View scrolling = findScrolled(mContent);
                if (scrolling != null && !scrolling.canScrollVertically(1)) {
                    startLoadmore();
                }
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mHeader == null) {
                    mHeader = (RefreshHeader) child;
                }
            } else if (child instanceof RefreshFooter) {
                if (mFooter == null) {
                    mFooter = (RefreshFooter) child;
                }
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            MyselfHeader header = new MyselfHeader(getContext());
            addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mHeader = header;
        }
        if (mFooter == null) {
            ClassicsFooter footer = new ClassicsFooter(getContext());
            addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mFooter = footer;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Content added from code after inflation.
        if (mHeader != null && mContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
            mContent = child;
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeader == null) {
            findParts();
        }
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        measureEdge(mHeader.getView(), innerWidth);
        measureEdge(mFooter.getView(), innerWidth);
    }

    private static void measureEdge(View view, int widthSpec) {
        int h = view.getLayoutParams().height;
        int heightSpec = h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        View header = mHeader.getView();
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        View footer = mFooter.getView();
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        applyOffset();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int headerHeight() {
        return Math.max(1, mHeader.getView().getMeasuredHeight());
    }

    private int footerHeight() {
        return Math.max(1, mFooter.getView().getMeasuredHeight());
    }

    /** Moves the content by mOffset; the header rides on its top edge, the footer on its bottom edge. */
    private void applyOffset() {
        if (mContent != null) {
            mContent.setTranslationY(mOffset);
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            int down = Math.max(0, mOffset);
            header.setTranslationY(down);
            if (mHeader.getSpinnerStyle() == SpinnerStyle.Scale) {
                float scale = Math.min(1f, down / (float) headerHeight());
                header.setPivotX(header.getWidth() / 2f);
                header.setPivotY(header.getHeight());
                header.setScaleX(scale);
                header.setScaleY(scale);
            }
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(0, mOffset));
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        applyOffset();
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    private boolean canRefresh() {
        return mRefreshListener != null && mState == STATE_NONE;
    }

    private boolean canLoadmore() {
        return mLoadmoreListener != null && !mLoadmoreFinished && mState == STATE_NONE;
    }

    /** True when a view under (x, y) in the content can still scroll in direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view in the content that has been scrolled away from its start, or null. */
    private static View findScrolled(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(-1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolled(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean startDragIfPulled(MotionEvent ev) {
        if (mContent == null) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
            return false;
        }
        float x = mDownX - mContent.getLeft();
        float y = mDownY - mContent.getTop() - mContent.getTranslationY();
        if (dy > 0 && canRefresh() && !canScroll(mContent, -1, x, y)) {
            mState = STATE_PULL_DOWN;
        } else if (dy < 0 && canLoadmore() && !canScroll(mContent, 1, x, y)) {
            mState = STATE_PULL_UP;
        } else {
            return false;
        }
        mDragging = true;
        mDownY = ev.getY();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDragIfPulled(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfPulled(ev)) {
                    return true;
                }
                // Half the finger's travel, so the pull feels damped.
                int dy = (int) ((ev.getY() - mDownY) / 2);
                if (mState == STATE_PULL_DOWN) {
                    moveTo(Math.max(0, dy));
                    mHeader.onPulling(mOffset / (float) headerHeight());
                } else if (mState == STATE_PULL_UP) {
                    moveTo(Math.min(0, dy));
                    mFooter.onPulling(-mOffset / (float) footerHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mState == STATE_PULL_DOWN && mOffset >= headerHeight()) {
            mState = STATE_NONE;
            startRefresh();
        } else if (mState == STATE_PULL_UP && -mOffset >= footerHeight()) {
            mState = STATE_NONE;
            startLoadmore();
        } else {
            mState = STATE_NONE;
            animateTo(0);
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateTo(headerHeight());
        mHeader.onRefreshing();
        mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        mState = STATE_LOADING;
        animateTo(-footerHeight());
        mFooter.onLoading();
        mLoadmoreListener.onLoadmore(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enabled) {
        mEnableAutoLoadmore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mHeader == null) {
            findParts();
        }
        mFooter.setLoadmoreFinished(finished);
        return this;
    }

    /**
     * Closes the header at once in this stub, unlike the library's finishRefresh(), which waits
     * until the refresh has been shown for about one second before closing.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            mHeader.onFinish(success);
            // The content springs back at once here. The library instead waits for the delay that
            // the header's onFinish returns, so the finished text stays visible for a moment.
            animateTo(0);
        }
        return this;
    }

    /**
     * Like finishRefresh(), this closes the footer at once in this stub, unlike the library's
     * version, which keeps loading shown for about one second.
     */
    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            mFooter.onFinish(success);
            // The content springs back at once here. The library instead waits for the delay that
            // the footer's onFinish returns, so the finished text stays visible for a moment.
            animateTo(0);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        if (mHeader == null) {
            findParts();
        }
        return mHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        if (mFooter == null) {
            findParts();
        }
        return mFooter;
    }
}
