package com.ixreren.antworker.utils.pinyin;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin through the platform's Han-Latin transliteration: lower case,
 * no tone marks, no spaces between syllables ("北京" gives "beijing"). Other characters are kept
 * as they are, so "TCL空调" gives "TCLkongtiao".
 */
public class CharacterParser {

    private static CharacterParser instance;
    private final Transliterator hanToAscii;

    private CharacterParser() {
        hanToAscii = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Lower");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /** The pinyin of chs, "" for null. */
    public synchronized String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(chs.length() * 4);
        for (int i = 0; i < chs.length(); ) {
            int cp = chs.codePointAt(i);
            int next = i + Character.charCount(cp);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                String syllable = hanToAscii.transliterate(chs.substring(i, next));
                for (int k = 0; k < syllable.length(); k++) {
                    char c = syllable.charAt(k);
                    if (!Character.isWhitespace(c)) {
                        out.append(c);
                    }
                }
            } else {
                out.appendCodePoint(cp);
            }
            i = next;
        }
        return out.toString();
    }
}
