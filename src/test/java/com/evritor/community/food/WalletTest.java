package com.evritor.community.food;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.evritor.community.wallet.MyWalletActivity;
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

/** Wallet: my account, recharge, pay code, transactions, ID-card upload, protocol. */
public class WalletTest extends AppTestBase {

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
}
