/*
 * Builds a tabbed screen with two pages of ReserveDeskFragment, each given a PROCESS_STATUS of "0"
 * or "1" in its arguments. An RxJava Observable assembles the page list on a new thread, and the
 * pages are attached to the ViewPager and tab strip on the main thread. The Disposable kept from
 * that chain is disposed in onDestroy. The title bar offers a back button and a subscription
 * entry, and each page change posts an EventFinishActivity on the default EventBus.
 */
package com.evritor.community.supero.sharespace;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.evritor.community.views.tablayout.v4.FragmentStatePagerItemAdapter;
import com.module.oplus.R;
import com.module.oplus.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked") public class ReserveDeskActivityNew extends BaseSwipBackAppCompatActivity {

  private final String TAG = ReserveDeskActivityNew.class.getSimpleName();

  @BindView(R2.id.viewpager) ViewPager mViewPager;

  //标题栏
  @BindView(R2.id.tv_title_action_bar_top) TextView tvTitle;
  @BindView(R2.id.tv_subscribe_action_bar_top) TextView tvSub;
  @BindView(R2.id.img_back_action_bar_top) ImageView imgBack;

  @BindView(R2.id.smart_tab_layout) SmartTabLayout mSmartTabLayout;

  /**
   * Handle to the tab-building chain, kept so that onDestroy can dispose it.
   */
  private Disposable mSubscriber;
  /**
   * Argument key under which each tab's fragment receives its status string.
   */
  public final static String PROCESS_STATUS = "process_status";

  /**
   * ButterKnife.bind must run first, since every init method uses the bound views.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share_space_reserve_desk_new);
    ButterKnife.bind(this);

    initTitleBar();

    initTabLayoutView();

    initData();

    initImgBackEvent();
  }

  private void initTitleBar() {
    ViewUtil.visiable(tvSub);
    ViewUtil.visiable(imgBack);
    tvTitle.setText(Utils.getString(R.string.reserve_desk));
  }

  private void initTabLayoutView() {
    // The page list is built off the main thread. Only onNext touches views, after observeOn has
    // moved delivery to the main thread.
    mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
      @Override public void subscribe(ObservableEmitter<FragmentPagerItems> emitter)
          throws Exception {

        Bundle bundle = new Bundle();
        bundle.putString(PROCESS_STATUS, "0");
        FragmentPagerItems pages = new FragmentPagerItems(ReserveDeskActivityNew.this);
        // Tab 0 gets the status "0" and tab 1 gets the status "1", each in its own Bundle.
        pages.add(FragmentPagerItem.of(getString(R.string.buy_now), ReserveDeskFragment.class,
            bundle));

        Bundle bundlePaid = new Bundle();
        bundlePaid.putString(PROCESS_STATUS, "1");
        pages.add(FragmentPagerItem.of(getString(R.string.can_use), ReserveDeskFragment.class,
            bundlePaid));

        emitter.onNext(pages);
        emitter.onComplete();
      }
    })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DefaultObserver<FragmentPagerItems>() {
          @Override public void onNext(FragmentPagerItems value) {
            super.onNext(value);
            // The adapter over the emitted pages is set on the pager before the tab strip is
            // linked to it, and then the first tab is selected.
            FragmentStatePagerItemAdapter mFragmentPagerItemAdapter =
                new FragmentStatePagerItemAdapter(getSupportFragmentManager(), value);
            mViewPager.setAdapter(mFragmentPagerItemAdapter);
            mSmartTabLayout.setViewPager(mViewPager);
            mViewPager.setCurrentItem(0);
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
          }

          @Override public void onComplete() {
            super.onComplete();
          }
        });
  }

  private void initData() {

  }


  private void initImgBackEvent() {
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    //订阅管理
    tvSub.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Opens the subscription screen through ARouter with the type "ALL".
        ARouter.getInstance()
            .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
            .withString("key_type_subscribe", "ALL")
            .navigation();
      }
    });

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      // Each tab switch posts an EventFinishActivity(true) to the default EventBus.
      @Override public void onPageSelected(int position) {
        EventBus.getDefault().post(new EventFinishActivity(true));
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Disposes the tab-building chain if it was created, so its onNext no longer runs after the
    // activity is destroyed.
    if (mSubscriber != null) {
      mSubscriber.dispose();
    }
  }
}
