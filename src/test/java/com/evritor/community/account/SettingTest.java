package com.evritor.community.account;

import com.evritor.community.app.MyApplication;
import com.evritor.community.setting.LanguageActivity;
import com.evritor.community.setting.SettingActivity;
import com.evritor.community.utils.CacheUtils;

import org.junit.Test;

import java.security.Permission;
import java.util.Locale;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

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

    /**
     * Choosing English ends the app's process (System.exit), which here would end the JVM: the test lets no exit
     * through, and opens the app again as the tenant would.
     */
    @Test
    public void choosingEnglishShowsTheNextStartInEnglish() throws Exception {
        mine();
        phone.tap("设置");
        phone.tap("多语言");
        phone.waitFor(LanguageActivity.class);
        assertNotNull(phone.findText("简体中文"));
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the process ends");
            }
        });
        try {
            assertThrows(SecurityException.class, () -> phone.tap("English"));
        } finally {
            System.setSecurityManager(null);
        }
        phone.end();
        // a new process: no language cached, the phone's own, and the app's start again
        CacheUtils.setCurLanguage(null);
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        MyApplication.getInstance().onCreate();
        openApp();
        phone.tap("Cancel");
        phone.tap("Me");
        phone.tap("Settings");
        phone.waitFor(SettingActivity.class);
        assertNotNull(phone.findText("Settings"));
        assertNotNull(phone.findText("Check for updates"));
    }
}
