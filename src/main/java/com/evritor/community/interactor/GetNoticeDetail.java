/*
 * Wraps a single notice-detail lookup as a use case. The base UseCase receives the thread executor
 * and the post-execution thread, and buildUseCaseObservable hands the notice id from Params to the
 * repository, returning its Observable unchanged.
 */
package com.evritor.community.interactor;

import com.evritor.community.data.RetNotice;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.repository.NoticeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 获取公告详情
 */
public class GetNoticeDetail extends UseCase<RetNoticeDetails.NoticeDetailsInfo,GetNoticeDetail.Params>{
    private NoticeRepository noticeRepository;
    @Inject
    public GetNoticeDetail(RetNotice.NoticeInfo noticeInfo ,NoticeRepository noticeRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.noticeRepository = noticeRepository;
    }

    @Override protected Observable<RetNoticeDetails.NoticeDetailsInfo> buildUseCaseObservable(Params params) {
        // The id is forwarded exactly as given, and nothing here validates it, so a null or empty
        // id reaches the repository as is.
        return noticeRepository.getNoticeDetail(params.noticeId);
    }

    /**
     * The private constructor means instances can only be built through forNoticeDetail.
     */
    public static final class Params {
        public final String noticeId;

        private Params(String noticeId) {
            this.noticeId = noticeId;
        }
        public static Params forNoticeDetail(String noticeId) {
            return new Params(noticeId);
        }
    }
}
