// Stand-in for FileSelector's FileSelectorView: lists a folder's folders and files (through a filter) and reports the chosen file.
package com.hz.android.fileselector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The first row ("..") goes up a folder, folder rows open that folder, file rows are reported as
 * selected. Folders come before files, each sorted by name.
 */
public class FileSelectorView extends ListView {

    public interface FileIconCreator {
        Drawable getIcon(File file);
    }

    public interface OnFileSelectedListener {
        void onSelected(File file);

        void onFilePathChanged(File file);
    }

    private File mCurrentDirectory;
    private FileFilter mFileFilter;
    private FileIconCreator mIconCreator;
    private OnFileSelectedListener mListener;
    /** The rows shown; a null first entry stands for "..". */
    private final List<File> mRows = new ArrayList<>();
    private final FileAdapter mAdapter = new FileAdapter();

    public FileSelectorView(Context context) {
        this(context, null);
    }

    public FileSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = mRows.get(position);
                if (file == null) {
                    openDirectory(mCurrentDirectory.getParentFile());
                } else if (file.isDirectory()) {
                    openDirectory(file);
                } else if (mListener != null) {
                    mListener.onSelected(file);
                }
            }
        });
    }

    public void setCurrentDirectory(File directory) {
        mCurrentDirectory = directory;
        reload();
    }

    public void setFileFilter(FileFilter filter) {
        mFileFilter = filter;
        reload();
    }

    public void setFileIconCreator(FileIconCreator iconCreator) {
        mIconCreator = iconCreator;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnFileSelectedListener(OnFileSelectedListener listener) {
        mListener = listener;
    }

    private void openDirectory(File directory) {
        if (directory == null) {
            return;
        }
        mCurrentDirectory = directory;
        reload();
        if (mListener != null) {
            mListener.onFilePathChanged(directory);
        }
    }

    private void reload() {
        mRows.clear();
        if (mCurrentDirectory != null) {
            if (mCurrentDirectory.getParentFile() != null) {
                mRows.add(null);
            }
            File[] files = mFileFilter == null ? mCurrentDirectory.listFiles() : mCurrentDirectory.listFiles(mFileFilter);
            if (files != null) {
                List<File> sorted = new ArrayList<>(Arrays.asList(files));
                Collections.sort(sorted, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        if (a.isDirectory() != b.isDirectory()) {
                            return a.isDirectory() ? -1 : 1;
                        }
                        return a.getName().compareToIgnoreCase(b.getName());
                    }
                });
                mRows.addAll(sorted);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRows.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(getContext());
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                row.setPadding(pad, pad, pad, pad);
                row.setCompoundDrawablePadding(pad);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setSingleLine(true);
                row.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                row.setTextColor(Color.BLACK);
                row.setTextSize(16);
            }
            File file = mRows.get(position);
            Drawable icon = null;
            if (file == null) {
                row.setText("..");
                if (mIconCreator != null) {
                    icon = mIconCreator.getIcon(mCurrentDirectory.getParentFile());
                }
            } else {
                row.setText(file.getName());
                if (mIconCreator != null) {
                    icon = mIconCreator.getIcon(file);
                }
            }
            row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            return row;
        }
    }
}
