/*
 * Operations a notice-list presenter calls on its screen: render or open notices, switch the
 * loading, retry, error, content and empty states, flag whether all notices are loaded, and supply
 * a Context.
 */
package com.evritor.community.mvp.views;

import android.content.Context;

import com.evritor.community.data.RetNotice;

import java.util.Collection;

/**
 * The notice list screen as its presenter sees it.
 */
public interface NoticeListView {
    void renderNoticeList(Collection<RetNotice.NoticeInfo> list);

    void viewNoticeDetail(RetNotice.NoticeInfo noticeInfo);

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError();

    void hideError();

    void showUI();

    void showEmpty();

    void loadAllList(boolean isAll);

    Context context();
}
