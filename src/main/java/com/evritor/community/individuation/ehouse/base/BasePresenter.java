/*
 * A presenter contract of four lifecycle hooks, none with arguments or results.
 */
package com.evritor.community.individuation.ehouse.base;

public interface BasePresenter {
    void start();

    void pause();

    void resume();

    void destroy();
}
