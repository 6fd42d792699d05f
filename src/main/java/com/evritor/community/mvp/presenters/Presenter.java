package com.evritor.community.mvp.presenters;

/**
 * A presenter follows its view's life: paused, resumed and destroyed with it.
 */
public interface Presenter {
    void resume();

    void pause();

    void destory();
}
