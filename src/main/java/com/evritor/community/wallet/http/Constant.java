/*
 * A process-wide, mutable account status that starts at -1.
 */
package com.evritor.community.wallet.http;

public class Constant {

    public static int WALLET_ACCOUNT_STATUS = -1;
}
