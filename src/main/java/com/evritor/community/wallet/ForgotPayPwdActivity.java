package com.evritor.community.wallet;

/**
 * Takes the new six-digit pay code in WalletEnterPayCodeFragment and returns it as "pay_code".
 */
public class ForgotPayPwdActivity extends WalletEnterPayCodeActivity {
}
