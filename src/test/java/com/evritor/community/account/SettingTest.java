package com.evritor.community.account;

import com.evritor.community.setting.LanguageActivity;
import com.evritor.community.setting.SettingActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/** Settings from the "mine" tab: the update check (the server publishes a newer version) and the language list. */
public class SettingTest extends AccountTestBase {

    @Test
    public void checkForUpdateShowsTheNewerVersion() throws Exception {
        mine();
        phone.tap("设置");
        phone.waitFor(SettingActivity.class);
        phone.tap("检查更新");
        phone.until(() -> phone.findText("最新版本:1.1.0") != null);
    }

    @Test
    public void languageListShowsTheLanguages() throws Exception {
        mine();
        phone.tap("设置");
        phone.tap("多语言");
        phone.waitFor(LanguageActivity.class);
        assertNotNull(phone.findText("简体中文"));
        assertNotNull(phone.findText("English"));
    }
}
