package com.evritor.community.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evritor.community.setting.FeedbackActivity;
import com.evritor.community.setting.LanguageActivity;
import com.evritor.community.setting.SettingActivity;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings as the "mine" tab opens them (ARouter path), with update check, cache, language and feedback. */
public class SettingTest extends AccountTestBase {

    private SettingActivity settings() throws Exception {
        login();
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Setting.SettingActivity).navigation();
        return next(SettingActivity.class);
    }

    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    @Test
    public void checkUpdateAndClearCache() throws Exception {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.id_check_update));
        waitUntil(() -> toast("已是最新版本!"));

        click(settings.findViewById(R.id.id_cache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_confirm_ok));
        waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void feedbackIsStored() throws Exception {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.id_feedback));
        FeedbackActivity feedback = next(FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.et_suggest);
        text.setText("   ");
        click(feedback.findViewById(R.id.btn_commit));
        waitUntil(() -> toast("请输入您的建议!"));
        text.setText("More bike racks, please");
        click(feedback.findViewById(R.id.btn_commit));
        waitUntil(feedback::isFinishing);
        boolean stored = false;
        for (Map<String, Object> row : server.table("feedback")) stored |= "More bike racks, please".equals(row.get("content"));
        assertTrue(stored);
    }

    @Test
    public void languageListShowsTheLanguages() throws Exception {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.id_language));
        LanguageActivity language = next(LanguageActivity.class);
        ListView list = language.findViewById(R.id.list_language);
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(language.isFinishing());
    }
}
