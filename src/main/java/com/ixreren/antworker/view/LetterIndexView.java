/*
 * Draws a column of 27 index entries, each given an equal slice of the view's height, and turns
 * vertical touches into letter picks. Within one gesture, the callback and the dialog text change
 * only when the finger enters a new slice. updateLetterIndexView lets the list side move the
 * highlight, so touches and list updates both write mCurrentIndex.
 */
package com.ixreren.antworker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Side bar of the letters A-Z and "#". Touching or dragging over it reports the letter under the
 * finger and shows it in the centre text view until the finger lifts; the list's first visible
 * section is highlighted.
 */
public class LetterIndexView extends View {

    /**
     * The order matters. Both drawing and touch map an array index to a slice of height, and "#"
     * must stay last because updateLetterIndexView falls back to the last entry.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int COLOR_LETTER = Color.parseColor("#666666");
    private static final int COLOR_CURRENT = Color.parseColor("#37B8FC");
    private static final int COLOR_TOUCHED_BG = Color.parseColor("#22000000");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextViewDialog;
    private UpdateListView mUpdateListView;
    /** Index in LETTERS of the highlighted letter, or -1. */
    private int mCurrentIndex = -1;
    private boolean mTouching;
    /** Index of the letter last reported for the current touch, or -1. */
    private int mTouchedIndex = -1;

    public interface UpdateListView {
        void updateListView(String currentChar);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The view that shows the touched letter large; hidden while nothing is touched. */
    public void setTextViewDialog(TextView textViewDialog) {
        mTextViewDialog = textViewDialog;
        if (mTextViewDialog != null) {
            mTextViewDialog.setVisibility(View.GONE);
        }
    }

    public void setUpdateListView(UpdateListView updateListView) {
        mUpdateListView = updateListView;
    }

    /** Highlights the letter whose char code is section (e.g. 'B'); other codes highlight "#". */
    public void updateLetterIndexView(int section) {
        int index = LETTERS.length - 1;
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].charAt(0) == section) {
                index = i;
                break;
            }
        }
        // Redraws only when the highlight actually moves, so repeated calls with the same section
        // do nothing.
        if (index != mCurrentIndex) {
            mCurrentIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTouching) {
            canvas.drawColor(COLOR_TOUCHED_BG);
        }
        // Each entry gets a slice of height/27. The text size is 70% of that slice or of the
        // width, whichever is smaller. Example: a bar 540 px tall and 40 px wide gives 20 px
        // slices and a 14 px text size.
        float itemHeight = getHeight() / (float) LETTERS.length;
        mPaint.setTextSize(Math.min(itemHeight * 0.7f, getWidth() * 0.7f));
        for (int i = 0; i < LETTERS.length; i++) {
            boolean current = i == mCurrentIndex;
            mPaint.setColor(current ? COLOR_CURRENT : COLOR_LETTER);
            mPaint.setFakeBoldText(current);
            // The baseline is the slice centre plus 0.35 of the text size, which moves the glyphs
            // down so they look centred. With 14 px text, the first baseline lands at 10 + 4.9 =
            // 14.9 px.
            float y = itemHeight * i + itemHeight / 2 + mPaint.getTextSize() * 0.35f;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A new gesture clears the last reported index, so touching the same letter again
                // still reports it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTouchedIndex = -1;
                }
                mTouching = true;
                // Maps the touch to a slice. Example: y 250 in a 540 px view gives 250/540*27 =
                // 12.5, which truncates to 12, the letter M. The clamp keeps a drag above or below
                // the view on A or on #.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mTouchedIndex) {
                    mTouchedIndex = index;
                    mCurrentIndex = index;
                    if (mTextViewDialog != null) {
                        mTextViewDialog.setText(LETTERS[index]);
                        mTextViewDialog.setVisibility(View.VISIBLE);
                    }
                    if (mUpdateListView != null) {
                        mUpdateListView.updateListView(LETTERS[index]);
                    }
                }
                invalidate();
                // Returning true on DOWN keeps the rest of the gesture's events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                if (mTextViewDialog != null) {
                    mTextViewDialog.setVisibility(View.GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
