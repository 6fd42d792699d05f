/*
 * Hosts the team screen, with a title bar, a back button and a tab strip of four pages, one per
 * service type (safe, clean, repair, service). Each page is the same fragment class, given a
 * different type id. The page list is assembled on a new thread through RxJava and delivered on
 * the main thread, where it becomes the pager's adapter and the tab strip is linked to the pager.
 * The resulting Disposable is kept so onDestroy can drop the subscription if the activity goes
 * away before delivery.
 */
package com.evritor.community.supero.realestate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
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

@Route(path = "/oplus/realestate/RealEstateTeamActivity")
public class RealEstateTeamActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "RealEstateTeamActivity";
    /**
     * Bundle key for each tab's type id; the fragment reads it back with this same constant.
     */
    public static final String TITLE_TYPE ="title_type";
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    private Disposable mSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before ButterKnife binds them, and binding must come before the init
        // methods, which all use bound fields.
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        initTitleBar();
        initTabLayoutView();
        initImgBackEvent();
    }

    /**
     * Layout and fragment class are public hooks, so a subclass can reuse this tab setup with its
     * own screens.
     */
    public  int getLayoutRes(){
        return R.layout.activity_real_estate_team;
    }

    public void initTitleBar() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.real_estate_team));
    }

    private void initTabLayoutView() {
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                // The activity is passed as the context the pages are created with.
                FragmentPagerItems pages = new FragmentPagerItems(RealEstateTeamActivity.this);
                Bundle args = new Bundle();
                args.putString(TITLE_TYPE, RealEstateElement.TYPE_SAFE);
                pages.add(FragmentPagerItem.of(Utils.getString(R.string.real_estate_team_safe), getFragmentClass(), args));

                // Each tab needs a fresh Bundle; reusing one would leave every tab with the last
                // type id put into it.
                args = new Bundle();
                args.putString(TITLE_TYPE, RealEstateElement.TYPE_CLEAN);
                pages.add(FragmentPagerItem.of(Utils.getString(R.string.real_estate_team_clean), getFragmentClass(), args));

                args = new Bundle();
                args.putString(TITLE_TYPE,RealEstateElement.TYPE_REPAIR);
                pages.add(FragmentPagerItem.of(Utils.getString(R.string.real_estate_team_repair), getFragmentClass(), args));

                args = new Bundle();
                args.putString(TITLE_TYPE, RealEstateElement.TYPE_SERVICE);
                pages.add(FragmentPagerItem.of(Utils.getString(R.string.real_estate_team_service), getFragmentClass(), args));

                // Exactly one page list is emitted, then the stream completes.
                e.onNext(pages);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems fragmentPagerItems) {
                        super.onNext(fragmentPagerItems);
                        // Runs on the main thread because of observeOn, as it touches views and
                        // the fragment manager.
                        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                                getSupportFragmentManager(), fragmentPagerItems);
                        mViewPager.setAdapter(adapter);
                        // The tab strip is linked only once the pager already has the four pages.
                        mSmartTabLayout.setViewPager(mViewPager);
                        // Opens on the first tab, the safe type.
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

    @NonNull
    public  Class<? extends RealEstateTeamFragment> getFragmentClass(){
        return RealEstateTeamFragment.class;
    }

    private void initImgBackEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow just closes the screen.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the page list from being delivered to views of a destroyed activity.
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
    }

}
