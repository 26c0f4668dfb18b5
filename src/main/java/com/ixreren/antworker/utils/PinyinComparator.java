package com.ixreren.antworker.utils;

import com.ixreren.antworker.model.SortModel;
import com.ixreren.antworker.utils.pinyin.CharacterParser;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Orders SortModels A to Z by their sort letter, with "#" (names not starting with a letter)
 * last; within one letter by the names' pinyin, then by the names themselves.
 */
public class PinyinComparator implements Comparator<SortModel> {

    /** Pinyin of the names seen, so each is worked out once per comparator. */
    private final Map<String, String> pinyinCache = new HashMap<>();

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = letter(o1);
        String l2 = letter(o2);
        boolean other1 = l1.equals("#");
        boolean other2 = l2.equals("#");
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int result = l1.compareTo(l2);
        if (result != 0) {
            return result;
        }
        String n1 = o1.getName() == null ? "" : o1.getName();
        String n2 = o2.getName() == null ? "" : o2.getName();
        result = pinyin(n1).compareTo(pinyin(n2));
        return result != 0 ? result : n1.compareTo(n2);
    }

    /** The model's sort letter, "#" unless it is a single A-Z. */
    private static String letter(SortModel model) {
        String letter = model.getSortLetters();
        return letter != null && letter.matches("[A-Z]") ? letter : "#";
    }

    private String pinyin(String name) {
        String pinyin = pinyinCache.get(name);
        if (pinyin == null) {
            pinyin = CharacterParser.getInstance().getSelling(name).toLowerCase();
            pinyinCache.put(name, pinyin);
        }
        return pinyin;
    }
}
