/*
 * Converts raw server replies into Rx streams of their payload, and splits lists into fixed-size
 * pages. Each handle* transformer flatMaps every reply. A missing code becomes an error, the
 * success code becomes a one-item stream built by createData, and any other code becomes an
 * ApiException carrying the server's code and text. subServiceList uses subList to cut a welfare
 * list into pages of eight and emits all of them as one item. The transformers are applied with
 * compose, so failures reach the subscriber's onError instead of being thrown.
 */
package com.evritor.community.audio;

import android.text.TextUtils;

import com.evritor.community.data.WelfareBean;
import com.evritor.community.net.exception.ApiException;
import com.evritor.community.net.exception.NetworkConnectionException;
import com.evritor.community.net.exception.ServiceException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Rxjava转换工具类
 */
public class RxUtil {
    private static final String TAG = "RxUtil";

    /**
     * 预处理http请求的结果，主要是一些错误统一处理
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> handleHttpResult() {
        // Each call builds a new transformer, turning a stream of reply wrappers around T into a
        // stream of bare T.
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> httpResultObservable) {
                return httpResultObservable.flatMap(new Function<HttpResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(HttpResult<T> httpResult) throws Exception {
                        //判空处理
                        if (TextUtils.isEmpty(httpResult.getCode())) {
                            // The empty-or-null test must come before equals, which would throw on
                            // a null code.
                            return Observable.error(new ServiceException());
                        }
                        // Only the exact string 000 means success; 0 or 001, for example, fall to
                        // the ApiException branch.
                        if (httpResult.getCode().equals("000")) {
                            return createData(httpResult.getData());
                        } else {
                            return Observable.error(new ApiException(httpResult.getCode(), httpResult.getDescribe()));
                        }
                    }

                });
            }
        };
    }

    /**
     * 预处理http请求的结果，主要是一些错误统一处理
     */
    public static ObservableTransformer<HttpStringResult, String> handleHttpStringResult() {
        return new ObservableTransformer<HttpStringResult, String>() {
            @Override
            public ObservableSource<String> apply(Observable<HttpStringResult> httpResultObservable) {
                return httpResultObservable.flatMap(new Function<HttpStringResult, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(HttpStringResult httpResult) throws Exception {
                        //判空处理
                        if (TextUtils.isEmpty(httpResult.getCode())) {
                            // Unlike handleHttpResult, a missing code is reported here as
                            // NetworkConnectionException rather than ServiceException.
                            return Observable.error(new NetworkConnectionException());
                        }
                        if (httpResult.getCode().equals("000")) {
                            // getData never returns null, so an empty payload still succeeds with
                            // one empty string.
                            if (TextUtils.isEmpty(httpResult.getData())) {
                                return createStringData("");
                            }
                            return createData(httpResult.getData());
                        } else {
                            return Observable.error(new ApiException(httpResult.getCode(), httpResult.getDescribe()));
                        }
                    }

                });
            }
        };
    }


    /**
     * 预处理http Upload请求的结果，主要是一些错误统一处理
     */
    public static <T> ObservableTransformer<HttpUploadResult<T>, T> handleHttpUploadResult() {
        return new ObservableTransformer<HttpUploadResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpUploadResult<T>> httpResultObservable) {
                return httpResultObservable.flatMap(new Function<HttpUploadResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(HttpUploadResult<T> httpResult) throws Exception {
                        //判空处理
                        if (TextUtils.isEmpty(httpResult.getStatusCode())) {
                            return Observable.error(new ServiceException());
                        }
                        if (httpResult.getStatusCode().equals("200")) {
                            return createData(httpResult.getData());
                        } else {
                            return Observable.error(new ApiException(httpResult.getStatusCode(), httpResult.getMessage()));
                        }
                    }

                });
            }
        };
    }

    /**
     * 生成Observable
     */
    public static <T> Observable<T> createData(final T data) {
        // The stream is cold: each subscriber gets data once, then completion. RxJava 2 rejects
        // null items, so data should be non-null.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                emitter.onNext(data);
                emitter.onComplete();
            }
        });
    }

    /**
     * 针对string类型返回的请求单独处理
     */
    public static Observable<String> createStringData(final String dataString) {
        // The same one-item-then-complete stream as createData, fixed to String.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(dataString);
                emitter.onComplete();
            }
        });
    }

    /**
     * 进行对一级服务查询结果集的分页
     */
    public static ObservableTransformer<List<WelfareBean>, List<List<WelfareBean>>> subServiceList() {
        // The whole page list goes out as a single item, so one input list yields one output.
        return new ObservableTransformer<List<WelfareBean>, List<List<WelfareBean>>>() {
            @Override
            public ObservableSource<List<List<WelfareBean>>> apply(Observable<List<WelfareBean>> welfareBeanObservable) {
                return welfareBeanObservable.flatMap(new Function<List<WelfareBean>, ObservableSource<List<List<WelfareBean>>>>() {
                    @Override
                    public ObservableSource<List<List<WelfareBean>>> apply(List<WelfareBean> welfareBeans) throws Exception {
                        if (welfareBeans == null) {
                            // A null list becomes an error with a local 500 message instead of an
                            // empty page list.
                            return Observable.error(new NetworkConnectionException("500 local ,service list is null"));
                        }
                        return createData(subList(welfareBeans, 8));
                    }

                });
            }
        };
    }

    /**
     * 根据每一页的数量进行分页
     *
     * @param sourceList   原始数据集合
     * @param specialCount 分页基数
     * @return 总分页结果
     */
    public static <T> List<List<T>> subList(List<T> sourceList, int specialCount) {
        List<List<T>> resultList = new ArrayList<List<T>>();
        // A null source or a non-positive page size returns an empty result; a zero size would
        // otherwise divide by zero below.
        if (sourceList == null || specialCount <= 0) {
            return resultList;
        }

        int limit = sourceList.size();
        // A list no longer than one page is added itself, not a copy, as the only page, so an
        // empty list yields one empty page.
        if (limit <= specialCount) {
            resultList.add(sourceList);
            return resultList;
        }

        //求页数
        int part = limit / specialCount;
        // Example: 19 items with size 8 give part 2 and leave 3.
        int leave = limit % specialCount;
        //分割
        for (int i = 0; i < part; i++) {
            // In the example this gives [0,8) and [8,16); subList pages are views of sourceList
            // and become undefined if the source is structurally changed.
            int begin = i * specialCount;
            int end = begin + specialCount;
            List<T> subList = sourceList.subList(begin, end);
            resultList.add(subList);
        }
        //有剩余的数据
        if (leave > 0) {
            // The remainder starts at limit - leave, here [16,19), a last page of 3.
            List<T> subList = sourceList.subList(limit - leave, limit);
            resultList.add(subList);
        }

        return resultList;
    }


}
