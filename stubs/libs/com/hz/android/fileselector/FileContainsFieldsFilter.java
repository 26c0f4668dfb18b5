// Stand-in for FileSelector's FileContainsFieldsFilter: lets through folders and files whose name contains one of the fields.
package com.hz.android.fileselector;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileContainsFieldsFilter implements FileFilter {
    private final List<String> mFields = new ArrayList<>();

    public FileContainsFieldsFilter(List<String> fields) {
        for (String field : fields) {
            mFields.add(field.toLowerCase(Locale.ROOT));
        }
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String field : mFields) {
            if (name.contains(field)) {
                return true;
            }
        }
        return false;
    }
}
