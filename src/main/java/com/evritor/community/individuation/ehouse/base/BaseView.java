/*
 * A view contract for a screen driven by a presenter of type T: loading states, dialogs and
 * toasts.
 */
package com.evritor.community.individuation.ehouse.base;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void showLoading();

    void hideLoading();

    void loadFail(boolean isEmpty);

    void showDialog();

    void dimissDialog();

    void showToast(String message);
}
