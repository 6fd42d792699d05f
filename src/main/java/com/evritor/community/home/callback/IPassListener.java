package com.evritor.community.home.callback;

/**
 * Told the outcome of the identity check: passed or still being audited.
 */
public interface IPassListener {
    void onIdentityPass();

    void onIdentyAuditting();
}
