// Stand-in for android-wheel's adapters.ArrayWheelAdapter: the items of a WheelView from an array.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> {
    private final T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        mItems = items;
    }

    public int getItemsCount() {
        return mItems.length;
    }

    public CharSequence getItemText(int index) {
        T item = mItems[index];
        return item == null ? "" : item.toString();
    }
}
