/*
 * Retrofit description of the app's server endpoints. Each method maps to a path relative to the
 * base URL, sends its arguments as query parameters or, for the three POSTs, as a body or
 * multipart parts, and returns an RxJava Observable that sends nothing until something subscribes.
 * The presenters get an implementation through TGRequest.getInstance().getTgApi() and hand the
 * Observable to TGDataPresenter.request, which subscribes on an io thread. The presenters then
 * read msgCode and errMsg from the response bean.
 */
package com.zalronix.ybgk.http;

import com.zalronix.ybgk.been.AppBannerDataResult;
import com.zalronix.ybgk.been.AppBannerResult;
import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.been.DirectoryBean;
import com.zalronix.ybgk.been.LiveClassDetailBean;
import com.zalronix.ybgk.been.LiveNowResult;
import com.zalronix.ybgk.been.MockBean;
import com.zalronix.ybgk.been.MockSingUpResult;
import com.zalronix.ybgk.been.MyClassDetailBean;
import com.zalronix.ybgk.been.ProblemDetailBean;
import com.zalronix.ybgk.been.ProblemTypeBean;
import com.zalronix.ybgk.been.StudyRecordBean;
import com.zalronix.ybgk.been.SumbmitProblemRequest;
import com.zalronix.ybgk.been.SumbmitProblemResult;
import com.zalronix.ybgk.been.TGLogin;
import com.zalronix.ybgk.been.TestReportBean;
import com.zalronix.ybgk.been.TiKuJiXiBean;
import com.zalronix.ybgk.been.TiKuKaoShiBean;
import com.zalronix.ybgk.been.UploadFilesBean;
import com.zalronix.ybgk.been.UserAnswer;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 接口，相对 TGConsts.BASE_URL。需要登录的接口带上 TGConfig 里的 authKey 和 userId
 */
public interface TGApi {
    /**
     * Besides the phone and password, login sends pushTokenId and pushType as query parameters.
     */
    @GET("user/login")
    Observable<TGLogin> login(@Query("phone") String phone, @Query("password") String password,
                              @Query("pushTokenId") String pushTokenId, @Query("pushType") int pushType);

    @GET("user/register")
    Observable<BaseBean> register(@Query("phone") String phone, @Query("password") String password);

    @GET("user/findPassword")
    Observable<BaseBean> findPassword(@Query("phone") String phone, @Query("password") String password);

    @GET("home/appBanner")
    Observable<AppBannerResult> getAppBanner();

    /**
     * The type string comes unchanged from TGHomeFragmentPresenter.getAppBannerData.
     */
    @GET("home/appBannerData")
    Observable<AppBannerDataResult> getAppBannerData(@Query("type") String type);

    /**
     * Takes userId as an int and sends no authKey, unlike the authenticated calls, which pass
     * TGConfig's user id as a String.
     */
    @GET("home/liveNow")
    Observable<LiveNowResult> getLiveNowClass(@Query("userId") int userId);

    /**
     * pageIndex is an int here but a String for class/package and class/lives; Retrofit writes
     * both as the same query text, so page 1 is sent as "1" either way.
     */
    @GET("class/free")
    Observable<MyClassDetailBean> getFreeClassList(@Query("appBannerId") String appBannerId, @Query("pageIndex") int pageIndex);

    @GET("class/open")
    Observable<MyClassDetailBean> getOpenClassList(@Query("pageIndex") int pageIndex);

    @GET("class/package")
    Observable<MyClassDetailBean> getMyClassDetail(@Query("authKey") String authKey, @Query("userId") String userId,
                                                   @Query("packageId") String packageId, @Query("pageIndex") String pageIndex, @Query("type") String type);

    @GET("class/lives")
    Observable<LiveClassDetailBean> getLivingData(@Query("authKey") String authKey, @Query("userId") String userId,
                                                  @Query("pageIndex") String pageIndex, @Query("classId") String classId, @Query("type") String type);

    /**
     * The mock endpoints take paperId as an int, while subject/collect takes it as a String.
     */
    @GET("mock/info")
    Observable<MockBean> getMockData(@Query("authKey") String authKey, @Query("userId") String userId, @Query("paperId") int paperId);

    @GET("mock/signUp")
    Observable<MockSingUpResult> toSingUp(@Query("authKey") String authKey, @Query("userId") String userId, @Query("paperId") int paperId);

    @GET("mock/questions")
    Observable<TiKuJiXiBean> getMockQuestions(@Query("authKey") String authKey, @Query("userId") String userId, @Query("paperId") int paperId);

    @POST("mock/submit")
    Observable<MockSingUpResult> submitMock(@Query("authKey") String authKey, @Query("userId") String userId, @Body UserAnswer answer);

    /**
     * pageSize and pageIndex page the results; record/list below adds an int type filter to the
     * same pair.
     */
    @GET("mock/mine")
    Observable<StudyRecordBean> getMyMocks(@Query("authKey") String authKey, @Query("userId") String userId,
                                           @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    @GET("report/info")
    Observable<TestReportBean> getReport(@Query("authKey") String authKey, @Query("userId") String userId,
                                         @Query("reportId") String reportId, @Query("type") String type);

    /**
     * all 为 0 时只返回错题
     */
    @GET("report/explain")
    Observable<TiKuJiXiBean> getExplain(@Query("authKey") String authKey, @Query("userId") String userId,
                                        @Query("reportId") String reportId, @Query("all") int all);

    /**
     * 已收藏则取消收藏，否则收藏
     */
    @GET("subject/collect")
    Observable<BaseBean> addCollect(@Query("authKey") String authKey, @Query("userId") String userId,
                                    @Query("paperId") String paperId, @Query("sbjId") String sbjId);

    /**
     * All six arguments, including the free-text content, are URL-encoded into the query string by
     * Retrofit.
     */
    @GET("subject/correct")
    Observable<BaseBean> correct(@Query("authKey") String authKey, @Query("userId") String userId, @Query("subjectId") String subjectId,
                                 @Query("subjectType") String subjectType, @Query("range") String range, @Query("content") String content);

    /**
     * Takes no paging arguments, unlike the list endpoints next to it.
     */
    @GET("subject/wrong")
    Observable<TiKuKaoShiBean> getWrongQuestions(@Query("authKey") String authKey, @Query("userId") String userId);

    @GET("record/list")
    Observable<StudyRecordBean> getRecord(@Query("authKey") String authKey, @Query("userId") String userId,
                                          @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("type") int type);

    @POST("problem/submit")
    Observable<SumbmitProblemResult> sumbmitProblem(@Query("authKey") String authKey, @Query("userId") String userId,
                                                    @Body SumbmitProblemRequest request);

    @Multipart
    @POST("problem/upload")
    Observable<UploadFilesBean> uploadFiles(@Query("authKey") String authKey, @Query("userId") String userId,
                                            @Part List<MultipartBody.Part> files);

    @GET("problem/detail")
    Observable<ProblemDetailBean> getProblemDetail(@Query("authKey") String authKey, @Query("userId") String userId,
                                                   @Query("problemId") int problemId);

    /**
     * directories and types take no arguments and no authKey.
     */
    @GET("problem/directories")
    Observable<DirectoryBean> getDirectories();

    @GET("problem/types")
    Observable<ProblemTypeBean> getProblemTypes();
}
