package com.ixreren.antworker.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pull-to-refresh layout that leaves horizontal drags to its children.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

	private float startX, startY; //按下的X,Y坐标
	private boolean mIsVpDragger;

	public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float endY, endX, distanceX, distanceY; //移动的X,Y坐标
		boolean isIntercept = false;
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				startX = ev.getX();
				// The flag lasts for one gesture and is cleared on the next down, up or cancel.
				mIsVpDragger = false; //开始未拖动ViewPage
				break;
			case MotionEvent.ACTION_MOVE:
				//如果拖动了ViewPage则不拦截
				if (!mIsVpDragger) {
					endY = ev.getY();
					endX = ev.getX();

					distanceX = Math.abs(endX - startX);
					distanceY = Math.abs(endY - startY);
					// Once some horizontal movement matches or exceeds vertical, the rest of the
					// gesture goes to the children.
					if (distanceX > 0 && distanceX >= distanceY) {
						mIsVpDragger = true;
						return false;
					}
					// Intercept only for a downward drag of more than 50 px that started in the
					// top 400 px while the child is at its top; otherwise the base class decides.
					if (startY < 400 && endY - startY > 50 && !canChildScrollUp()) {
						isIntercept = true;
						break;
					}
					break;
				}
				return false;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mIsVpDragger = false;
				break;
		}
		if (isIntercept)
			return true;
		else
			return super.onInterceptTouchEvent(ev);
	}

}
