/*
 * Shows a swipeable tab screen whose four pages are all ManagementTeamFragment instances, each
 * given its own "key_type_subscribe" argument. onCreate inflates the layout, binds the views,
 * fills the title bar, builds the tabs and wires the back button. The page list is built on a new
 * thread inside an RxJava Observable. On the main thread it is handed to a
 * FragmentStatePagerItemAdapter, which is attached to the ViewPager and then to the
 * SmartTabLayout. The resulting Disposable is kept in mSubscriber and disposed in onDestroy.
 */
package com.evritor.community.redflower;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.evritor.community.views.tablayout.v4.FragmentStatePagerItemAdapter;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:管理团队
 */

public class ManagementTeamActivity extends BaseSwipBackAppCompatActivity {

    private final String TAG = "ManagementTeamActivity";


    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;

    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    /**
     * Holds the subscription made in initTabLayoutView so onDestroy can stop delivery to an
     * activity that is going away; it stays null until that method runs.
     */
    private Disposable mSubscriber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_team);
        // Binding must come after setContentView because it looks the views up in the inflated
        // layout, and the three init calls below all use the bound fields.
        ButterKnife.bind(this);

        initTitleBar();
        initTabLayoutView();
        initImgBackEvent();
    }

    private void initTitleBar() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.title_red_flower_list));
    }

    /**
     * TabTitleLayout 页面初始化状态
     */
    private void initTabLayoutView() {
        // Creating the pages inside Observable.create makes the work run on the scheduler given to
        // subscribeOn below; the source emits one FragmentPagerItems and then completes.
        Observable<FragmentPagerItems> searchObservable = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> emitter) throws Exception {
                Bundle args = new Bundle();
                // The fragment reads this key in initData and sends its value as the subscribe
                // status of its list request, so "ALL" is the type for the first tab.
                args.putString("key_type_subscribe", "ALL");

                // The activity is passed as the context the page list uses to create its
                // fragments.
                FragmentPagerItems pages = new FragmentPagerItems(ManagementTeamActivity.this);

                pages.add(FragmentPagerItem.of(getString(R.string.title_red_flower_list_new), ManagementTeamFragment.class, args));
                // A fresh Bundle is made for each page so no two pages share one arguments object.
                args = new Bundle();
                args.putString("key_type_subscribe", "2");
                pages.add(FragmentPagerItem.of(getString(R.string.title_red_flower_list_top_ten), ManagementTeamFragment.class, args));

                args = new Bundle();
                args.putString("key_type_subscribe", "2");
                pages.add(FragmentPagerItem.of(getString(R.string.title_red_flower_list_top_ten), ManagementTeamFragment.class, args));

                args = new Bundle();
                args.putString("key_type_subscribe", "2");
                pages.add(FragmentPagerItem.of(getString(R.string.title_red_flower_list_top_ten), ManagementTeamFragment.class, args));


                emitter.onNext(pages);
                emitter.onComplete();
            }
        });

        // Pages are built on a new thread and delivered on the main thread, because the adapter,
        // the ViewPager and the tab layout may only be touched on the UI thread.
        mSubscriber = searchObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<FragmentPagerItems>() {

                    @Override
                    public void onNext(FragmentPagerItems searchResult) {
                        super.onNext(searchResult);
                        // The adapter uses the activity's support FragmentManager, so the page
                        // fragments are owned by this activity.
                        FragmentStatePagerItemAdapter paperAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(),
                                searchResult);
                        mViewPager.setAdapter(paperAdapter);
                        // The tab strip is attached only after the pager has its adapter, so it is
                        // bound to the pages just built.
                        mSmartTabLayout.setViewPager(mViewPager);
                        // Opens on the first page, the "ALL" tab.
                        mViewPager.setCurrentItem(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only passed to DefaultObserver, so if building fails the
                        // pager gets no adapter and no tabs are shown.
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void initImgBackEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagementTeamActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before initTabLayoutView has assigned the
        // subscription.
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
    }
}
