/*
 * Detects when horizontal scrolling has stopped by polling. startScrollerTask records the current
 * X offset and posts a task that compares it 100 ms later, re-posting while the offset keeps
 * changing. When two samples match, the listener gets onScrollStoped and then the left- or
 * right-edge callback, depending on whether the offset is at most 250 px; onScrollToMiddle is not
 * called here.
 */
package com.ixreren.antworker.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.HorizontalScrollView;

public class ObservableScrollView extends HorizontalScrollView {

	// 监听器
	private OnScrollStopListener onScrollStopListener;

	// 检查滚动是否停止的间隔（毫秒）
	private  int newCheck = 100;
	// 上次记录的ScrollView的X轴值
	private int intitPosition;
	// 所滑动的子view宽度总和
	private  int childWidth = 0;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	@SuppressWarnings("unused")
	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public void setOnScrollStopListener(OnScrollStopListener listener) {
		this.onScrollStopListener = listener;
	}

	/**
	 * 启动监听
	 */
	public void startScrollerTask() {
		// 赋值
		intitPosition = getScrollX();
		// 执行监听线程句柄
		postDelayed(scrollerTask, newCheck);

		// Sums child widths only while childWidth is 0 or less; children not yet laid out report
		// 0, so the sum is retried on the next call.
		checkTotalWidth();
	}

	/**
	 * 自定义监听线程
	 */
	private Runnable scrollerTask = new Runnable() {
		@Override
		public void run() {
			// 获取最新的scrollview的X的值
			int newPosition = getScrollX();
			// 如果上次记录的值和当前最新值相等
			if (intitPosition - newPosition == 0) {
				// 判断是否有设置监听，如果有就执行停止监听的方法
				if (onScrollStopListener != null) {
					// 如果其监听的方法不为空，则执行监听的滚动停止方法
					onScrollStopListener.onScrollStoped();

					Rect outRect = new Rect();
					getDrawingRect(outRect);

					Log.i("obj++++", getScrollX()+"");
					// The split is a fixed 250 px of scroll offset, independent of the content
					// width: an offset of 250 counts as left, 251 as right.
					if (getScrollX() <= 250) {
						onScrollStopListener.onScrollToLeftEdge();
					} else {
						onScrollStopListener.onScrollToRightEdge();
					}
				}
			} else {
				// Still moving: records the new offset and checks again after newCheck ms, so a
				// stop is seen within about 100 ms of the last change.
				intitPosition = getScrollX();
				postDelayed(scrollerTask, newCheck);
			}
		}
	};

	/**
	 * 监听类的滚动停止监听接口
	 */
	public interface OnScrollStopListener {
		/**
		 * 滚动停止的方法
		 */
		void onScrollStoped();

		/**
		 * 滚动停止在左侧时调用
		 */
		void onScrollToLeftEdge();

		/**
		 * 滚动停止在右侧时调用
		 */
		void onScrollToRightEdge();

		/**
		 * 滚动到中间时调用
		 */
		void onScrollToMiddle();
	}

	private void checkTotalWidth() {
		// 子view宽度总和只计算一次
		if(childWidth<=0){
			for (int i = 0; i<getChildCount();i++){
				childWidth += getChildAt(i).getWidth();
			}
		}
	}
}
