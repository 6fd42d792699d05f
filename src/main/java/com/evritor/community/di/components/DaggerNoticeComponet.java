/*
 * Builds the object graph that injects the notice list fragment. The builder collects an activity
 * module, a notice module and the application component. initialize then chains providers: the
 * executor, the post-execution thread and the repository are read from the application component
 * and feed the GetNoticeList factory. That factory, together with the params, feeds the presenter,
 * and the activity feeds the recycler adapter. The presenter, params and activity are wrapped in
 * DoubleCheck, so each is made once per component, while GetNoticeList and the adapter are made
 * anew on each request.
 */
package com.evritor.community.di.components;

import android.app.Activity;

import com.evritor.community.adapter.NoticeMVPRecyclerViewAdapter;
import com.evritor.community.adapter.NoticeMVPRecyclerViewAdapter_Factory;
import com.evritor.community.di.modules.ActivityModule;
import com.evritor.community.di.modules.ActivityModule_ProvideActivityFactory;
import com.evritor.community.di.modules.NoticeModule;
import com.evritor.community.di.modules.NoticeModule_ProvideParamsFactory;
import com.evritor.community.excutor.PostExecutionThread;
import com.evritor.community.excutor.ThreadExecutor;
import com.evritor.community.interactor.GetNoticeList;
import com.evritor.community.interactor.GetNoticeList_Factory;
import com.evritor.community.mvp.presenters.NoticeListPresenter;
import com.evritor.community.mvp.presenters.NoticeListPresenter_Factory;
import com.evritor.community.notice.NoticeListFragment;
import com.evritor.community.notice.NoticeListFragment_MembersInjector;
import com.evritor.community.repository.NoticeRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeComponet implements NoticeComponet {
  /**
   * Built at the end of initialize from the presenter and adapter providers; inject uses it for
   * every fragment.
   */
  private MembersInjector<NoticeListFragment> noticeListFragmentMembersInjector;

  private DaggerNoticeComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Held in a final local so the anonymous providers below can read it on each get call.
    final ApplicationComponent applicationComponent = builder.applicationComponent;

    // DoubleCheck caches the first result, so every request in this component gets the same
    // activity.
    Provider<Activity> provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Reads the repository from the application component on each get; a null return throws a
    // NullPointerException with this message instead of being injected.
    Provider<NoticeRepository> noticeRepositoryProvider =
        new Factory<NoticeRepository>() {
          @Override
          public NoticeRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.noticeRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    Provider<ThreadExecutor> threadExecutorProvider =
        new Factory<ThreadExecutor>() {
          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                applicationComponent.threadExecutor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    Provider<PostExecutionThread> postExecutionThreadProvider =
        new Factory<PostExecutionThread>() {
          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                applicationComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not cached: each get builds a new GetNoticeList from the three providers above, and the
    // no-op members injector sets none of its fields.
    Provider<GetNoticeList> getNoticeListProvider =
        GetNoticeList_Factory.create(
            MembersInjectors.<GetNoticeList>noOp(),
            noticeRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // Cached, so provideParams runs once per component, and the project id read at that moment
    // stays in force for the component's life.
    Provider<GetNoticeList.Params> provideParamsProvider =
        DoubleCheck.provider(NoticeModule_ProvideParamsFactory.create(builder.noticeModule));

    // The presenter is made once per component and is shared by every fragment this component
    // injects.
    Provider<NoticeListPresenter> noticeListPresenterProvider =
        DoubleCheck.provider(
            NoticeListPresenter_Factory.create(getNoticeListProvider, provideParamsProvider));

    // Not cached: each injection gets a new adapter around the one shared activity.
    Provider<NoticeMVPRecyclerViewAdapter> noticeMVPRecyclerViewAdapterProvider =
        NoticeMVPRecyclerViewAdapter_Factory.create(
            MembersInjectors.<NoticeMVPRecyclerViewAdapter>noOp(), provideActivityProvider);

    this.noticeListFragmentMembersInjector =
        NoticeListFragment_MembersInjector.create(
            noticeListPresenterProvider, noticeMVPRecyclerViewAdapterProvider);
  }

  @Override
  public void inject(NoticeListFragment noticeListFragment) {
    // Sets the fragment's presenter and adapter from the providers: the presenter is shared, while
    // the adapter is new each time.
    noticeListFragmentMembersInjector.injectMembers(noticeListFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private NoticeModule noticeModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public NoticeComponet build() {
      // ActivityModule needs an activity to be constructed, so no default can be made and build
      // refuses to go on without it.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // NoticeModule takes no arguments, so a default one is made when none was given; this
      // builder has no setter for it.
      if (noticeModule == null) {
        this.noticeModule = new NoticeModule();
      }
      // The application component is an interface built elsewhere, so it must be supplied as well.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponet(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here at once, so build can only fail for a part that was never set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
