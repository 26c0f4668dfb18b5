package com.ixreren.antworker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixreren.antworker.model.CustomDate;
import com.ixreren.antworker.yijia.model.OrderB2fTabModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One month of a paged date picker: 6 weeks of 7 days (Sunday first), CustomDate months 1-based.
 * The pickers page through three cards made in a row for one listener, page n showing card
 * n % 3. Those cards share the shown month and the chosen day: rightSlide/leftSlide on the card
 * that comes into view move the month by one, and the other two then show the months beside it.
 */
public class CalendarCard extends View {

    private static final int TOTAL_COL = 7;
    private static final int TOTAL_ROW = 6;
    /** Cards a pager cycles through; a listener's next card after this many starts a new set. */
    private static final int CARDS_PER_SET = 3;

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#CCCCCC");
    private static final int COLOR_TODAY = Color.parseColor("#37B8FC");
    private static final int COLOR_SELECTED_BG = Color.parseColor("#37B8FC");
    private static final int COLOR_MARK = Color.parseColor("#FF6A00");

    private static final Pattern DAY_PATTERN = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    /** The card sets of each listener (weak keys: a closed screen's set goes away). */
    private static final Map<OnCellClickListener, CardSet> SETS = new WeakHashMap<>();

    private OnCellClickListener mCellClickListener;
    /** Days to mark with a dot. */
    private List<CustomDate> mShowDates;
    /** Per-day schedule from the server: name holds the day (yyyy-MM-dd), value the count. */
    private List<OrderB2fTabModel.DataBean> mSchedule;

    private CardSet mSet;
    private int mIndexInSet;
    /** First day (1-based month) of the month this card shows. */
    private CustomDate mMonth;

    private Paint mTextPaint;
    private Paint mCirclePaint;
    private float mCellWidth;
    private float mCellHeight;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public interface OnCellClickListener {
        /** A day of the shown month was tapped. */
        void clickDate(CustomDate date);

        /** The card in view now shows this month (day 1). */
        void changeDate(CustomDate date);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null, null, null);
    }

    public CalendarCard(Context context, OnCellClickListener listener, List<CustomDate> showDates) {
        super(context);
        init(context, listener, showDates, null);
    }

    public CalendarCard(Context context, OnCellClickListener listener, List<CustomDate> showDates,
                        List<OrderB2fTabModel.DataBean> schedule) {
        super(context);
        init(context, listener, showDates, schedule);
    }

    private void init(Context context, OnCellClickListener listener, List<CustomDate> showDates,
                      List<OrderB2fTabModel.DataBean> schedule) {
        mCellClickListener = listener;
        mShowDates = showDates;
        mSchedule = schedule;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mSet = null;
        if (listener != null) {
            mSet = SETS.get(listener);
            if (mSet != null && mSet.cards.size() >= CARDS_PER_SET) {
                mSet = null;
            }
        }
        if (mSet == null) {
            mSet = new CardSet();
            if (listener != null) {
                SETS.put(listener, mSet);
            }
        }
        mIndexInSet = mSet.cards.size();
        mSet.cards.add(new WeakReference<>(this));
        mMonth = addMonths(mSet.shown, offsetFromCurrent(mIndexInSet, mSet.current, mSet.cards.size()));
        if (mIndexInSet == mSet.current && mCellClickListener != null) {
            mCellClickListener.changeDate(mSet.shown);
        }
    }

    /** This card came in from the right: the next month. */
    public void rightSlide() {
        slide(1);
    }

    /** This card came in from the left: the previous month. */
    public void leftSlide() {
        slide(-1);
    }

    /** Redraws, e.g. after the schedule list changed. */
    public void update() {
        invalidate();
    }

    private void slide(int months) {
        mSet.shown = addMonths(mSet.shown, months);
        mSet.current = mIndexInSet;
        int size = mSet.cards.size();
        for (int i = 0; i < size; i++) {
            CalendarCard card = mSet.cards.get(i).get();
            if (card != null) {
                card.mMonth = addMonths(mSet.shown, offsetFromCurrent(i, mSet.current, size));
                card.invalidate();
            }
        }
        if (mCellClickListener != null) {
            mCellClickListener.changeDate(mSet.shown);
        }
    }

    /**
     * Months between card index and the current card: with three cards the one after the current
     * is the next page (+1) and the one before it the previous page (-1).
     */
    private static int offsetFromCurrent(int index, int current, int size) {
        int k = ((index - current) % size + size) % size;
        return k <= size / 2 ? k : k - size;
    }

    private static CustomDate addMonths(CustomDate month, int months) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(month.year, month.month - 1, 1);
        c.add(Calendar.MONTH, months);
        return new CustomDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 1);
    }

    /** The date in grid cell index (0..41): the grid starts on the Sunday on or before day 1. */
    private CustomDate cellDate(int index) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mMonth.year, mMonth.month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) + index);
        return new CustomDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static boolean sameDay(CustomDate a, CustomDate b) {
        return a != null && b != null && a.year == b.year && a.month == b.month && a.day == b.day;
    }

    private boolean isMarked(CustomDate date) {
        if (mShowDates != null) {
            for (CustomDate d : mShowDates) {
                if (sameDay(d, date)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The schedule count for the day, or null; a later entry for the same day wins. */
    private String scheduleText(CustomDate date) {
        String text = null;
        if (mSchedule != null) {
            for (OrderB2fTabModel.DataBean bean : mSchedule) {
                if (bean == null || bean.getName() == null) {
                    continue;
                }
                Matcher m = DAY_PATTERN.matcher(bean.getName());
                if (m.find() && Integer.parseInt(m.group(1)) == date.year
                        && Integer.parseInt(m.group(2)) == date.month
                        && Integer.parseInt(m.group(3)) == date.day) {
                    text = bean.getValue();
                }
            }
        }
        if (text == null || text.length() == 0 || text.equals("0")) {
            return null;
        }
        return text;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCellWidth = w / (float) TOTAL_COL;
        mCellHeight = h / (float) TOTAL_ROW;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCellWidth <= 0 || mCellHeight <= 0) {
            return;
        }
        float cell = Math.min(mCellWidth, mCellHeight);
        float textSize = cell * 0.38f;
        Calendar now = Calendar.getInstance();
        CustomDate today = new CustomDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));

        for (int i = 0; i < TOTAL_ROW * TOTAL_COL; i++) {
            CustomDate date = cellDate(i);
            boolean inMonth = date.year == mMonth.year && date.month == mMonth.month;
            float cx = (i % TOTAL_COL + 0.5f) * mCellWidth;
            float cy = (i / TOTAL_COL + 0.5f) * mCellHeight;
            boolean selected = inMonth && sameDay(date, mSet.selected);

            int textColor;
            if (!inMonth) {
                textColor = COLOR_OTHER_MONTH;
            } else if (selected) {
                mCirclePaint.setColor(COLOR_SELECTED_BG);
                canvas.drawCircle(cx, cy, cell * 0.42f, mCirclePaint);
                textColor = Color.WHITE;
            } else if (sameDay(date, today)) {
                textColor = COLOR_TODAY;
            } else {
                textColor = COLOR_TEXT;
            }
            mTextPaint.setColor(textColor);
            mTextPaint.setTextSize(textSize);
            canvas.drawText(String.valueOf(date.day), cx, cy + textSize * 0.35f, mTextPaint);

            if (!inMonth) {
                continue;
            }
            String count = scheduleText(date);
            if (count != null) {
                mTextPaint.setColor(selected ? Color.WHITE : COLOR_MARK);
                mTextPaint.setTextSize(textSize * 0.6f);
                canvas.drawText(count, cx, cy + cell * 0.36f, mTextPaint);
            } else if (isMarked(date)) {
                mCirclePaint.setColor(selected ? Color.WHITE : COLOR_MARK);
                canvas.drawCircle(cx, cy + cell * 0.3f, cell * 0.05f, mCirclePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < mTouchSlop
                        && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    performClick();
                    clickCell(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Chooses the tapped day; days of the neighbouring months shown in grey can't be chosen. */
    private void clickCell(float x, float y) {
        if (mCellWidth <= 0 || mCellHeight <= 0) {
            return;
        }
        int col = Math.min(TOTAL_COL - 1, Math.max(0, (int) (x / mCellWidth)));
        int row = Math.min(TOTAL_ROW - 1, Math.max(0, (int) (y / mCellHeight)));
        CustomDate date = cellDate(row * TOTAL_COL + col);
        if (date.year != mMonth.year || date.month != mMonth.month) {
            return;
        }
        mSet.selected = date;
        for (WeakReference<CalendarCard> ref : mSet.cards) {
            CalendarCard card = ref.get();
            if (card != null) {
                card.invalidate();
            }
        }
        if (mCellClickListener != null) {
            mCellClickListener.clickDate(date);
        }
    }

    /** What the cards of one pager share. */
    private static class CardSet {
        final List<WeakReference<CalendarCard>> cards = new ArrayList<>();
        /** Month (day 1) of the card in view. */
        CustomDate shown;
        /** The chosen day; today until one is tapped. */
        CustomDate selected;
        /** Index in cards of the card in view. */
        int current;

        CardSet() {
            Calendar c = Calendar.getInstance();
            selected = new CustomDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            shown = new CustomDate(selected.year, selected.month, 1);
        }
    }
}
