/*
 * Tests CharacterParser and PinyinComparator. The first test checks that getSelling turns Chinese
 * characters into lower-case pinyin and keeps Latin letters as they are. The second builds
 * SortModels through filled and sorts eight brand names, checking both the name order and the
 * letters given.
 */
package com.ixreren.antworker.utils;

import static org.junit.Assert.assertEquals;

import com.ixreren.antworker.model.SortModel;
import com.ixreren.antworker.utils.pinyin.CharacterParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The brand list (OrderPinPaiActivity) gives each name the first letter of its pinyin, "#" for
 * the rest, and sorts with PinyinComparator.
 */
@RunWith(RobolectricTestRunner.class)
public class PinyinComparatorTest {

    /** What OrderPinPaiActivity.filledData does with each name. */
    private static List<SortModel> filled(String... names) {
        List<SortModel> list = new ArrayList<>();
        for (String name : names) {
            SortModel model = new SortModel();
            model.setName(name);
            // Takes the first character of the pinyin and upper-cases it: 格力 gives "G", TCL gives
            // "T", and 3M gives "3".
            String first = CharacterParser.getInstance().getSelling(name).substring(0, 1).toUpperCase();
            // Only A to Z pass. Anything else, such as the digit of 3M, gets "#".
            model.setSortLetters(first.matches("[A-Z]") ? first : "#");
            list.add(model);
        }
        return list;
    }

    @Test
    public void chineseNamesGoByTheirPinyin() {
        assertEquals("beijing", CharacterParser.getInstance().getSelling("北京"));
        assertEquals("TCLdianshi", CharacterParser.getInstance().getSelling("TCL电视"));
    }

    @Test
    public void brandsSortAToZByPinyinWithOtherNamesLast() {
        // 奥克斯 and 华帝 come before 澳柯玛 and 海尔 in the input but after them in the result. Since a
        // sort with a letters-only comparator would keep their input order, the comparator must
        // look past the first letter. "#" sorts after T.
        List<SortModel> brands = filled("3M", "TCL", "华帝", "海尔", "美的", "格力", "奥克斯", "澳柯玛");
        Collections.sort(brands, new PinyinComparator());
        List<String> names = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (SortModel brand : brands) {
            names.add(brand.getName());
            letters.add(brand.getSortLetters());
        }
        assertEquals(Arrays.asList("澳柯玛", "奥克斯", "格力", "海尔", "华帝", "美的", "TCL", "3M"), names);
        assertEquals(Arrays.asList("A", "A", "G", "H", "H", "M", "T", "#"), letters);
    }
}
