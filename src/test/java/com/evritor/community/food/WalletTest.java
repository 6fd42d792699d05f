package com.evritor.community.food;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.wallet.EnterPasswordActivity;
import com.evritor.community.wallet.MyWalletActivity;
import com.evritor.community.wallet.TransactionRecordActivity;
import com.evritor.community.wallet.TransactionRecordDetailActivity;
import com.evritor.community.wallet.WalletMoreActivity;
import com.evritor.community.wallet.WalletMoneyGateActivity;
import com.evritor.community.wallet.WalletMyAccountActivity;
import com.evritor.community.wallet.WalletRechargeSuccessActivity;
import com.evritor.community.wallet.WalletSaveMoneyFirstActivity;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: my account, recharge, pay code, transactions, ID-card upload, protocol. */
public class WalletTest extends FoodPartTestBase {

    static Map<String, Object> account() {
        return server.where("walletAccount", "userId", "u1").get(0);
    }

    private static MyWalletActivity openWallet() throws InterruptedException {
        login();
        // as MineFragment starts it
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        TextView balance = wallet.findViewById(R.id.tv_account);
        waitUntil(() -> account().get("availableBalance").equals(balance.getText().toString()));
        return wallet;
    }

    @Test
    public void myAccountAndRecharge() throws Exception {
        account().put("availableBalance", "100.00");
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.ll_account));
        Intent accountIntent = nextStarted();
        assertEquals(WalletMyAccountActivity.class.getName(), accountIntent.getComponent().getClassName());
        WalletMyAccountActivity myAccount = start(WalletMyAccountActivity.class, accountIntent);
        TextView money = myAccount.findViewById(R.id.tv_money);
        waitUntil(() -> "¥100.00".equals(money.getText().toString()));
        waitUntil(() -> myAccount.findViewById(R.id.tv_bank_card_number) != null);
        click(myAccount.findViewById(R.id.fl_money_top));
        Intent gateIntent = nextStarted();
        assertEquals(WalletMoneyGateActivity.class.getName(), gateIntent.getComponent().getClassName());
        WalletMoneyGateActivity gate = start(WalletMoneyGateActivity.class, gateIntent);
        click(gate.findViewById(R.id.tv_ok));
        Intent rechargeIntent = nextStarted();
        WalletSaveMoneyFirstActivity recharge = start(WalletSaveMoneyFirstActivity.class, rechargeIntent);
        TextView card = recharge.findViewById(R.id.tv_bank_card_info);
        waitUntil(() -> card.getText().toString().endsWith("1234"));
        click(recharge.findViewById(R.id.cb_recharge_two_hundred));
        click(recharge.findViewById(R.id.btn_submit));
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.et_input_pass_code)).setText("123456");
        Intent success = nextStarted();
        assertEquals(WalletRechargeSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("300.00", account().get("availableBalance"));
        start(WalletRechargeSuccessActivity.class, success);
    }

    @Test
    public void rechargeNeedsAnAmountAndTheRightPayCode() throws Exception {
        account().put("availableBalance", "100.00");
        server.table("walletOrder").clear();
        openWallet();
        // as the balance screen opens it
        WalletSaveMoneyFirstActivity recharge = start(WalletSaveMoneyFirstActivity.class, null);
        TextView card = recharge.findViewById(R.id.tv_bank_card_info);
        waitUntil(() -> card.getText().toString().endsWith("1234"));
        click(recharge.findViewById(R.id.btn_submit));
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) recharge.findViewById(R.id.et_input_money)).setText("50");
        click(recharge.findViewById(R.id.btn_submit));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_pass_code)).setText("654321");
        // give the server's refusal time to arrive
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(server.table("walletOrder").isEmpty());
        assertEquals("100.00", account().get("availableBalance"));
    }

    @Test
    public void transactionsAndDetail() throws Exception {
        server.table("walletOrder").clear();
        server.insert("walletOrder", "userId", "u1", "orderName", "充值", "amount", "50.00", "createTime", String.valueOf(System.currentTimeMillis()),
                "payOrderNo", "NO123", "remark", "", "status", "2");
        openWallet();
        WalletMyAccountActivity myAccount = start(WalletMyAccountActivity.class, null);
        click(myAccount.findViewById(R.id.tv_subscribe_action_bar_top));
        Intent listIntent = nextStarted();
        assertEquals(TransactionRecordActivity.class.getName(), listIntent.getComponent().getClassName());
        TransactionRecordActivity list = start(TransactionRecordActivity.class, listIntent);
        waitUntil(() -> list.findViewById(R.id.tv_order_name) != null);
        View row = (View) list.findViewById(R.id.tv_order_name).getParent();
        assertEquals("50.00", ((TextView) row.findViewById(R.id.tv_order_amount)).getText().toString());
        click(row);
        Intent detailIntent = nextStarted();
        TransactionRecordDetailActivity detail = start(TransactionRecordDetailActivity.class, detailIntent);
        assertEquals("充值", ((TextView) detail.findViewById(R.id.tv_account_name)).getText().toString());
    }

    @Test
    public void enterPayCodeReturnsTheCode() throws Exception {
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.ll_wallet_more));
        WalletMoreActivity more = start(WalletMoreActivity.class, nextStarted());
        click(more.findViewById(R.id.ll_modification_password));
        Intent enterIntent = nextStarted();
        assertEquals(EnterPasswordActivity.class.getName(), enterIntent.getComponent().getClassName());
        EnterPasswordActivity enter = start(EnterPasswordActivity.class, enterIntent);
        ViewGroup keyboard = enter.findViewById(R.id.decode_keybord);
        for (int i = 0; i < 6; i++) keys(keyboard, "1");
        assertTrue(enter.isFinishing());
        assertEquals("111111", shadowOf(enter).getResultIntent().getStringExtra("pay_code"));
    }

    /** Presses the keyboard key that shows this text. */
    private static void keys(ViewGroup keyboard, String text) {
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            View v = keyboard.getChildAt(i);
            if (v instanceof ViewGroup) keys((ViewGroup) v, text);
            else if (v instanceof Button && text.equals(((Button) v).getText().toString())) { v.performClick(); return; }
        }
    }
}
