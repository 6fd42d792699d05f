/*
 * Wraps a paged notice-list lookup as a use case. The constructor passes the executors to UseCase,
 * and buildUseCaseObservable forwards the project id and page number from Params to the
 * repository, returning its Observable of notice lists unchanged.
 */
package com.evritor.community.interactor;

import com.evritor.community.data.RetNotice;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取公告列表
 */
public class GetNoticeList extends
        UseCase<List<RetNotice.NoticeInfo>, GetNoticeList.Params> {
    private final NoticeRepository noticeRepository;

    @Inject
    public GetNoticeList(NoticeRepository noticeRepository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.noticeRepository = noticeRepository;
    }

    @Override protected Observable<List<RetNotice.NoticeInfo>> buildUseCaseObservable(Params params) {
        // The page number travels as a String and is handed over as given, so any parsing is left
        // to the repository.
        return noticeRepository.getNoticeList(params.projectId, params.pageNum);
    }

    public static final class Params {

        public final String projectId;
        /**
         * Unlike projectId, this field is not final, so a caller can change the page on an
         * existing Params before the next run.
         */
        public  String pageNum;

        private Params(String projectId ,String pageNum) {
            this.projectId = projectId;
            this.pageNum = pageNum;
        }
        public static Params forNoticeList(String projectId,String pageNum) {
            return new Params(projectId,pageNum);
        }
    }
}
