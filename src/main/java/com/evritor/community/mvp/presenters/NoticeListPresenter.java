/*
 * Loads a paged notice list and passes the accumulated rows to a NoticeListView. setNoticeListView
 * must be called before initialize or loadMore, since loading touches the view at once. Each load
 * writes the page number into the shared Params and runs the use case with a new subscriber.
 * onNext merges the page into the kept list, onComplete picks the empty or normal view state, and
 * onError undoes the page step of a load-more. destory disposes the use case and drops the view.
 */
package com.evritor.community.mvp.presenters;

import com.evritor.community.data.RetNotice;
import com.evritor.community.di.PerActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.interactor.GetNoticeList;
import com.evritor.community.mvp.views.NoticeListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class NoticeListPresenter implements Presenter {

    private final GetNoticeList getNoticeListUseCase;
    private final GetNoticeList.Params mParams;
    private NoticeListView noticeListView;
    private List<RetNotice.NoticeInfo> mNoticeInfoList;
    private boolean loadMore = false;
    private boolean loadAllList = false;
    private boolean loadEmpty = false;
    private int pageIndex = 1;
    /**
     * Used only to spot a short page: fewer rows than this means no further pages.
     */
    private int pageSize = 20;

    @Inject
    public NoticeListPresenter(GetNoticeList getNoticeList, GetNoticeList.Params params) {
        this.getNoticeListUseCase = getNoticeList;
        this.mParams = params;
    }

    public void setNoticeListView(NoticeListView noticeListView) {
        this.noticeListView = noticeListView;
    }

    public void initialize() {
        loadNoticeList(false);
    }

    public void loadMore() {
        loadMore = true;
        loadNoticeList(loadMore);
    }

    private void loadNoticeList(boolean loadMore) {
        this.noticeListView.hideError();
        this.noticeListView.showLoading();
        this.loadMore = loadMore;
        if (loadMore) {
            // For example, after initialize pageIndex is 1, so the first loadMore sends pageNum
            // "2" and the next sends "3".
            pageIndex++;
        } else {
            // A fresh load also resets both end flags, so a list that was empty or fully loaded
            // can load again.
            pageIndex = 1;
            loadAllList = false;
            loadEmpty = false;
        }
        mParams.pageNum = "" + pageIndex;
        getNoticeList();
    }

    private void getNoticeList() {
        this.getNoticeListUseCase.execute(new NoticeListSubscriber(), mParams);
    }

    private void showUsersCollectionInView(List<RetNotice.NoticeInfo> list) {
        if (mNoticeInfoList == null) {
            mNoticeInfoList = new ArrayList<>();
        }
        if (!loadMore) {//如果不是加载更多,清空原来的数据
            mNoticeInfoList.clear();
        }
        // An empty page on load-more marks the end and appends a NoticeInfo(1) entry. An empty
        // first page leaves the list cleared and sets loadEmpty, which onComplete turns into the
        // empty view.
        if (list == null || list.isEmpty()) {//如果为空的话
            if (loadMore) { //则为加载更多
                loadAllList = true;
                mNoticeInfoList.add(new RetNotice.NoticeInfo(1));
            } else {
                loadEmpty = true;//直接显示空
            }
        } else {//如果不为空
            // For example, a page of 12 rows gets a NoticeInfo(1) entry appended to the passed-in
            // list itself, and the next loadAllList report is true.
            if (list.size() < pageSize) {//如果size小于20
                loadAllList = true;
                list.add(new RetNotice.NoticeInfo(1));
            }
            mNoticeInfoList.addAll(list);
        }
        noticeListView.renderNoticeList(mNoticeInfoList);
    }

    public void viewNoticeDetail(RetNotice.NoticeInfo noticeInfo) {
        this.noticeListView.viewNoticeDetail(noticeInfo);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destory() {
        this.getNoticeListUseCase.dispose();
        this.noticeListView = null;
    }

    private final class NoticeListSubscriber extends DefaultObserver<List<RetNotice.NoticeInfo>> {

        @Override
        public void onComplete() {
            if (loadEmpty) {
                noticeListView.showEmpty();
            } else {
                noticeListView.hideLoading();
                noticeListView.showUI();
                noticeListView.loadAllList(loadAllList);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // This undoes the increment from loadNoticeList, so a failed page 3 leaves pageIndex
            // at 2 and the next loadMore asks for 3 again.
            if (loadMore) {
                pageIndex--;
            }
            noticeListView.hideLoading();
            noticeListView.showError();
        }

        @Override
        public void onNext(List<RetNotice.NoticeInfo> noticeInfoList) {
            super.onNext(noticeInfoList);
            showUsersCollectionInView(noticeInfoList);
        }
    }
}
