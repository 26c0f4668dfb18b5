// Stand-in for IndexableListView's IndexableStickyListView (old API): entries grouped under their index letters, headers first.
package me.yokeyword.indexablelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Lists each header (its title, then its entries), then the bound entries sorted by spelling and
 * grouped under a title row per initial letter ("#" for names that spell no letter). A name may
 * give its reading in front, as "#chong#重庆": the entry is indexed by "chong" and its name
 * becomes "重庆".
 */
public class IndexableStickyListView extends FrameLayout {

    public interface OnItemContentClickListener {
        void onItemClick(View v, IndexEntity indexEntity);
    }

    private static Object sTransliterator;

    private final ListView mListView;
    private final RowAdapter mRowAdapter = new RowAdapter();
    private IndexableAdapter<? extends IndexEntity> mAdapter;
    private OnItemContentClickListener mListener;

    private List<? extends IndexEntity> mItems;
    /** Each row is a title (String) or an entry (IndexEntity). */
    private final List<Object> mRows = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mRowAdapter.notifyDataSetChanged();
        }
    };

    public IndexableStickyListView(Context context) {
        this(context, null);
    }

    public IndexableStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view here is only a plain ListView; the library's IndexableStickyListView also pins
        // the current letter's title at the top while scrolling and shows an index bar to jump
        // between letters, and this stub draws neither.
        mListView = new ListView(context);
        mListView.setAdapter(mRowAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = mRows.get(position);
                if (mListener != null && row instanceof IndexEntity) {
                    mListener.onItemClick(view, (IndexEntity) row);
                }
            }
        });
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T extends IndexEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerObserver(mObserver);
        if (mItems != null) {
            adapter.setSourceItems(castList(mItems));
        }
        mRowAdapter.notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener listener) {
        mListener = listener;
    }

    @SafeVarargs
    public final <T extends IndexEntity> void bindDatas(List<T> items, IndexHeaderEntity<T>... headers) {
        mItems = items;
        mRows.clear();
        if (headers != null) {
            for (IndexHeaderEntity<T> header : headers) {
                if (header == null) {
                    continue;
                }
                mRows.add(header.getTitle() == null ? "" : header.getTitle());
                for (T entity : header.getHeaderList()) {
                    spellOf(entity);
                    mRows.add(entity);
                }
            }
        }
        List<T> sorted = new ArrayList<>(items);
        for (T entity : sorted) {
            spellOf(entity);
        }
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                String la = letterOf(a);
                String lb = letterOf(b);
                if (!la.equals(lb)) {
                    // "#" goes after the letters.
                    return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
                }
                return a.spell.compareTo(b.spell);
            }
        });
        String letter = null;
        for (T entity : sorted) {
            String l = letterOf(entity);
            if (!l.equals(letter)) {
                letter = l;
                mRows.add(l);
            }
            mRows.add(entity);
        }
        if (mAdapter != null) {
            mAdapter.setSourceItems(castList(items));
        }
        mRowAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private static <T extends IndexEntity> List<T> castList(List<? extends IndexEntity> list) {
        return (List<T>) list;
    }

    /** Works out (once) the entry's spelling, taking a "#reading#" prefix off its name. */
    private static void spellOf(IndexEntity entity) {
        String name = entity.getName();
        if (name != null && name.startsWith("#")) {
            int end = name.indexOf('#', 1);
            if (end > 0) {
                entity.spell = name.substring(1, end).toLowerCase(Locale.ROOT);
                entity.setName(name.substring(end + 1));
                return;
            }
        }
        if (entity.spell == null) {
            entity.spell = name == null ? "" : toPinyin(name);
        }
    }

    private static String letterOf(IndexEntity entity) {
        String spell = entity.spell;
        if (spell != null && !spell.isEmpty()) {
            char c = Character.toUpperCase(spell.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    /** Latin spelling of a (Chinese) name through ICU; the name itself where ICU is not there. */
    private static String toPinyin(String name) {
        try {
            if (sTransliterator == null) {
                sTransliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            String latin = ((android.icu.text.Transliterator) sTransliterator).transliterate(name);
            return latin.replace(" ", "").toLowerCase(Locale.ROOT);
        } catch (Throwable noIcu) {
            return name.toLowerCase(Locale.ROOT);
        }
    }

    private class RowAdapter extends BaseAdapter {
        private static final int TYPE_TITLE = 0;
        private static final int TYPE_ENTRY = 1;

        @Override
        public int getCount() {
            return mAdapter == null ? 0 : mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof IndexEntity ? TYPE_ENTRY : TYPE_TITLE;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == TYPE_ENTRY;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = mRows.get(position);
            if (row instanceof IndexEntity) {
                IndexableAdapter.ViewHolder holder;
                if (convertView == null) {
                    holder = mAdapter.onCreateViewHolder(parent);
                    convertView = holder.itemView;
                    convertView.setTag(holder);
                } else {
                    holder = (IndexableAdapter.ViewHolder) convertView.getTag();
                }
                ((IndexableAdapter) mAdapter).onBindViewHolder(holder, (IndexEntity) row);
                return convertView;
            }
            TextView title;
            if (convertView == null) {
                title = mAdapter.onCreateTitleViewHolder(parent);
                // The title may sit inside the layout it was inflated with: the row is that layout.
                View root = title;
                while (root.getParent() instanceof View) {
                    root = (View) root.getParent();
                }
                convertView = root;
                convertView.setTag(title);
            } else {
                title = (TextView) convertView.getTag();
            }
            title.setText((String) row);
            return convertView;
        }
    }
}
