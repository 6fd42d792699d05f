/*
 * Hosts two swipeable tabs of red flower lists: the newest list and a top-ten list. The page list
 * is built inside an RxJava Observable on a new thread and delivered on the main thread. There it
 * becomes a state pager adapter attached to the ViewPager and the tab strip. The subscription is
 * kept in mSubscriber and disposed in onDestroy, so a delivery after the activity is gone is
 * dropped. The back image in the title bar finishes the activity.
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
 * 红花排行列表
 */

public class RedFlowerListActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "RedFlowerListActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    private Disposable mSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_flower_list);
        // Binding must come before the init calls, because they all read the bound views.
        ButterKnife.bind(this);
        initTitleBar();
        initTabLayoutView();
        initImgBackEvent();
    }

    private void initTitleBar() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.title_red_flower_list));
    }

    private void initTabLayoutView() {
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                Bundle bundle0 = new Bundle();
                // Each tab gets its own argument bundle under "key_type_subscribe", paired by
                // FragmentPagerItem.of with the tab title and fragment class.
                bundle0.putString("key_type_subscribe", "ALL");
                FragmentPagerItems pages = new FragmentPagerItems(RedFlowerListActivity.this);
                pages.add(FragmentPagerItem.of(getString(R.string.title_red_flower_list_new), NewRedFlowerListFragment.class, bundle0));

                Bundle bundle1 = new Bundle();
                bundle1.putString("key_type_subscribe", "2");
                pages.add(FragmentPagerItem.of(getString(R.string.title_red_flower_list_top_ten),TopTenRedFlowerListFragment.class, bundle1));
                // Emits a single item and then completes; only onNext does any work.
                e.onNext(pages);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems fragmentPagerItems) {
                        super.onNext(fragmentPagerItems);
                        // Building the adapter needs the support fragment manager and touches
                        // views, which is why observeOn moves delivery to the main thread.
                        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
                        mViewPager.setAdapter(adapter);
                        mSmartTabLayout.setViewPager(mViewPager);
                        // Opens on the first tab, the newest list.
                        mViewPager.setCurrentItem(0);
                    }

                    @Override
                    public void onError(Throwable e) {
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
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until initTabLayoutView runs.
        if(mSubscriber != null){
            mSubscriber.dispose();
        }
    }
}
