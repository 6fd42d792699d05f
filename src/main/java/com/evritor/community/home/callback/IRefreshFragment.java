package com.evritor.community.home.callback;

import android.os.Bundle;

/**
 * Ties the home host and its tab fragments together: each side asks the other to refresh or switch.
 */
public interface IRefreshFragment {
    void addFragmentListener(int index, IRefreshFragment fragment);

    void refreshFragment(boolean success, Bundle bundle);

    void reloadFragment(int index);

    void changerWelfareFragment(int type);

    void changeFoodSortType(int sortType);

    void getLatestState(int state);

    void inviteVisitor();
}
