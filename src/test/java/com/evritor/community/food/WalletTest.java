/*
 * Drives the wallet screens through the phone helper and checks both what they show and what the
 * stub server's rows hold afterwards. Balances and flags are read from the walletAccount row of
 * user u1 before and after each action, so they are compared with server state rather than with
 * fixed values. Tests that confirm an action enter the pay code 123456 through keys(), and the
 * pay-code change test ends by setting that code back for the others. more() and the base class's
 * mine() bring each test to its starting screen.
 */
package com.evritor.community.food;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.evritor.community.wallet.EnterPasswordActivity;
import com.evritor.community.wallet.MyWalletActivity;
import com.evritor.community.wallet.TransactionRecordActivity;
import com.evritor.community.wallet.TransactionRecordDetailActivity;
import com.evritor.community.wallet.WalletMoneyGateActivity;
import com.evritor.community.wallet.WalletMoreActivity;
import com.evritor.community.wallet.WalletMyAccountActivity;
import com.evritor.community.wallet.WalletRechargeSuccessActivity;
import com.evritor.community.wallet.WalletSaveMoneyFirstActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: my account, recharge with the pay code, transactions, a wrong pay code. */
public class WalletTest extends FoodPartTestBase {

    /**
     * Takes the first walletAccount row with userId u1, so every caller assumes the seeded account
     * row is there.
     */
    private static Map<String, Object> account() {
        return server.where("walletAccount", "userId", "u1").get(0);
    }

    @Test
    public void rechargeFromTheBankCardShowsInTheTransactions() throws Exception {
        // Read as a string before any screen opens, so the same text can be waited for on the
        // wallet and, with a ¥ prefix, on the account screen.
        String before = (String) account().get("availableBalance");
        mine("我的钱包", MyWalletActivity.class);
        phone.until(() -> phone.findText(before) != null);
        phone.tap("我的账户");
        phone.waitFor(WalletMyAccountActivity.class);
        phone.until(() -> phone.findText("¥" + before) != null);
        phone.tap(phone.find("fl_money_top"));
        phone.waitFor(WalletMoneyGateActivity.class);
        phone.tap("充值");
        phone.waitFor(WalletSaveMoneyFirstActivity.class);
        // Waits until the card line ends in 1234, the seeded card's last digits, so the amount is
        // chosen only after the card has loaded.
        phone.until(() -> String.valueOf(((TextView) phone.find("tv_bank_card_info")).getText()).endsWith("1234"));
        phone.tap("200元");
        phone.tap("立即充值");
        // The pay code entered here is the one the other tests also treat as correct.
        keys("123456");
        phone.waitFor(WalletRechargeSuccessActivity.class);
        // The expected text is rounded to two decimals, as the server holds it: a balance of
        // "100.00" gives 100.0 + 200 = 300.0, formatted as "300.00".
        assertEquals(String.format("%.2f", Double.parseDouble(before) + 200), account().get("availableBalance"));
        phone.tap("完成");
        phone.waitFor(WalletMyAccountActivity.class);
        phone.tap("交易记录");
        phone.waitFor(TransactionRecordActivity.class);
        // The list only has to show the amount before its 充值 row is tapped to open the detail
        // screen.
        phone.until(() -> phone.findText("200") != null);
        phone.tap("充值");
        phone.waitFor(TransactionRecordDetailActivity.class);
        assertEquals("充值", String.valueOf(((TextView) phone.find("tv_account_name")).getText()));
    }

    @Test
    public void aBankNameTheCardListCannotShowIsRefusedAndTheListStillShows() throws Exception {
        mine("我的钱包", MyWalletActivity.class);
        phone.until(() -> phone.findText("我的账户") != null);
        phone.tap("我的账户");
        phone.waitFor(WalletMyAccountActivity.class);
        phone.until(() -> phone.findText("6225 **** **** 1234") != null);
        phone.tap("添加银行卡");
        phone.waitFor(com.evritor.community.wallet.AddBankCardActivity.class);
        // The card number is new, so a stored row for it could only come from this form.
        phone.type("et_first", "6222020000005678");
        // The short bank name without its 中国 prefix is what the app must refuse, asking for the
        // full name shown in the toast.
        phone.type("et_second", "工商银行");
        phone.messages();
        phone.tap(phone.find("btn_submit"));
        assertTrue(phone.messages().contains("toast: 请填写开户银行全称，如：中国工商银行"));
        // The refused form stores no bankCard row for the number.
        assertTrue(server.where("bankCard", "bankCardNo", "6222020000005678").isEmpty());
        phone.back();
        phone.waitFor(WalletMyAccountActivity.class);
        // The existing card is still listed after going back, so the refused form left the account
        // screen's list in place.
        assertTrue(phone.findText("6225 **** **** 1234") != null);
    }

    @Test
    public void aHiddenBalanceStaysHiddenWhenACardIsAdded() throws Exception {
        mine("我的钱包", MyWalletActivity.class);
        phone.until(() -> phone.findText("我的账户") != null);
        phone.tap("我的账户");
        phone.waitFor(WalletMyAccountActivity.class);
        phone.until(() -> phone.findText("6225 **** **** 1234") != null);
        // Hides the balance before leaving the screen; the same check after the card is added
        // shows the return did not show it again.
        phone.tap(phone.find("iv_hide_or_show"));
        assertEquals("****", String.valueOf(((TextView) phone.find("tv_money")).getText()));
        phone.tap("添加银行卡");
        phone.waitFor(com.evritor.community.wallet.AddBankCardActivity.class);
        phone.type("et_first", "6222020000009999");
        phone.type("et_second", "中国工商银行");
        phone.tap(phone.find("btn_submit"));
        phone.waitFor(WalletMyAccountActivity.class);
        // The new card is listed masked to its first four and last four digits.
        phone.until(() -> phone.findText("6222 **** **** 9999") != null);
        assertEquals("****", String.valueOf(((TextView) phone.find("tv_money")).getText()));
    }

    /**
     * Opens the wallet from the mine tab and then its 更多 screen, where the pay-code and real-name
     * tests start.
     */
    private void more() throws Exception {
        mine("我的钱包", MyWalletActivity.class);
        phone.until(() -> phone.findText("更多") != null);
        phone.tap("更多");
        phone.waitFor(WalletMoreActivity.class);
    }

    @Test
    public void aWrongPayCodeIsRefusedAndTheRightOneTurnsOnFreePay() throws Exception {
        more();
        // Free pay starts off for the seeded account.
        assertEquals("未开启", String.valueOf(((TextView) phone.find("tv_dredge_limit")).getText()));
        phone.tap("小额免密支付");
        phone.waitFor(EnterPasswordActivity.class);
        phone.messages();
        // A wrong code must raise a toast and empty the input while keeping the password screen
        // open, so the right code can be typed straight after.
        keys("111111");
        assertTrue(phone.messages().contains("toast: 支付密码错误"));
        assertEquals("", String.valueOf(((TextView) phone.find("et_input_pass_code")).getText()));
        keys("123456");
        phone.waitFor(WalletMoreActivity.class);
        assertEquals("已开启", String.valueOf(((TextView) phone.find("tv_dredge_limit")).getText()));
        // The server's freeStatus becomes "1" only after the right code.
        assertEquals("1", account().get("freeStatus"));
    }

    @Test
    public void thePayCodeChangesAndTheOldOneIsRefused() throws Exception {
        more();
        // Each pair is {current, new}: the first pass turns 123456 into 654321 and the second
        // turns it back.
        String[][] changes = {{"123456", "654321"}, {"654321", "123456"}}; // and back, the code the other tests use
        for (String[] change : changes) {
            phone.tap("修改支付密码");
            phone.waitFor(EnterPasswordActivity.class);
            phone.messages();
            // The new code, typed as the current one, is refused first; on the second pass that is
            // 123456, refused because the code is then 654321.
            keys(change[1]);
            assertTrue(phone.messages().contains("toast: 支付密码错误"));
            keys(change[0]);
            // Only after the current code is accepted does the screen ask for the new one.
            phone.until(() -> phone.findText("请输入新的支付密码") != null);
            keys(change[1]);
            phone.waitFor(WalletMoreActivity.class);
        }
    }

    @Test
    public void anEmptyRealNameFormIsRefusedAndTheWalletKeepsItsName() throws Exception {
        more();
        phone.tap("实名认证");
        phone.waitFor(com.evritor.community.wallet.RealNameAuthenticationActivity.class);
        phone.messages();
        phone.tap(phone.find("btn_submit"));
        phone.until(() -> phone.messages().contains("toast: 请填写真实姓名和身份证号"));
        // The account's realName is unchanged by the refused submit.
        assertEquals("Tenant", account().get("realName"));
    }

    /** The phone's gallery: it takes a request to pick a picture and stays open. */
    public static class Gallery extends android.app.Activity {
    }

    @Test
    public void uploadPhotoOnTheIdCardScreenOpensTheGallery() throws Exception {
        // Registers Gallery with the package manager for ACTION_PICK on content URIs, so the pick
        // request the upload screen sends resolves to it.
        home();
        Application app = RuntimeEnvironment.getApplication();
        ComponentName gallery = new ComponentName(app, Gallery.class);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        // Implicit intents passed to startActivity only match filters that include
        // CATEGORY_DEFAULT, so without it the pick would find no activity.
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataScheme("content");
        // The activity is added before its filter, which must name an activity the package manager
        // knows.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, pick);
        // The upload screen is started directly instead of through the menus.
        phone.start(new Intent(app, com.evritor.community.wallet.UploadIDCardActivity.class));
        phone.tap(phone.find("iv_upload_icon"));
        phone.tap("上传照片");
        phone.waitFor(Gallery.class);
    }
}
