package com.evritor.community.wallet;

/**
 * Takes the six-digit pay code in WalletEnterPayCodeFragment and returns it as "pay_code"; started with
 * "free_status" it sets 小额免密 with the code, with "update_pwd" it goes on to the new code (see the fragment).
 */
public class EnterPasswordActivity extends WalletEnterPayCodeActivity {
}
