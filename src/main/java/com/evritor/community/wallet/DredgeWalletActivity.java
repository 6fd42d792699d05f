package com.evritor.community.wallet;

/**
 * The RealNameAuthenticationActivity form; see there for what it sends.
 */
public class DredgeWalletActivity extends RealNameAuthenticationActivity {
}
