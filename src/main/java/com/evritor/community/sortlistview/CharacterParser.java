package com.evritor.community.sortlistview;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into pinyin for sorting and searching. Other characters are kept as they are.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    private final Transliterator mHanLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * "北京" gives "beijing".
     */
    public String getSpelling(String chs) {
        String[] spellingInitial = getSpellingInitial(chs);
        return spellingInitial == null ? null : spellingInitial[0];
    }

    /**
     * Full spelling and initials: "北京A座" gives {"beijingAzuo", "bjAz"}. Null gives null.
     */
    public String[] getSpellingInitial(String chs) {
        if (chs == null) {
            return null;
        }
        StringBuilder spelling = new StringBuilder();
        StringBuilder initial = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            String s = chs.substring(i, i + 1);
            if (Character.UnicodeScript.of(chs.charAt(i)) == Character.UnicodeScript.HAN) {
                s = mHanLatin.transliterate(s).trim();
            }
            spelling.append(s);
            if (s.length() > 0) {
                initial.append(s.charAt(0));
            }
        }
        return new String[]{spelling.toString(), initial.toString()};
    }
}
