package com.evritor.community.account;

import com.evritor.community.AppTestBase;
import com.evritor.community.personal.PersonalDetailActivity;

import java.util.Map;

import stubserver.CoreEndpoints;

/** The account part's way in: the "mine" tab (我的) and the profile its header opens. */
public abstract class AccountTestBase extends AppTestBase {

    /** Opens the app with the cached account, puts the certification prompt away and opens the "mine" tab. */
    protected void mine() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("我的");
        phone.until(() -> phone.findText(String.valueOf(me().get("nickName"))) != null);
    }

    /** Opens the profile from the "mine" tab's header, once it has loaded. */
    protected PersonalDetailActivity profile() throws Exception {
        mine();
        phone.tap(String.valueOf(me().get("nickName")));
        PersonalDetailActivity detail = phone.waitFor(PersonalDetailActivity.class);
        phone.until(() -> phone.findText(CoreEndpoints.ACCOUNT) != null);
        return detail;
    }

    /** The stub server's row of the tenant. */
    protected Map<String, Object> me() {
        return server.where("user", "account", CoreEndpoints.ACCOUNT).get(0);
    }

    /** Whether a toast or field error since the last look says the text. */
    protected boolean said(String text) {
        return phone.messages().stream().anyMatch(m -> m.contains(text));
    }
}
