package com.evritor.community.utils;

/**
 * The pinyin parser of sortlistview, under the name the utils callers use.
 */
public class CharacterParser extends com.evritor.community.sortlistview.CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }
}
