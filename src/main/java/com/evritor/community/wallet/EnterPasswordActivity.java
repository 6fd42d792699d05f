package com.evritor.community.wallet;

/**
 * Takes the six-digit pay code in WalletEnterPayCodeFragment and returns it as "pay_code".
 */
public class EnterPasswordActivity extends WalletEnterPayCodeActivity {
}
