/*
 * Shows a meeting's sign-in records as three swipeable tabs, each a SginInRecordFragment that
 * receives the meeting id from the launching Intent plus a type code of "1", "2" or "3". onCreate
 * binds the views, reads the id and sets up the title bar: back finishes the activity, and the
 * right-hand text opens ExportRecordActivity with the same id. The tab list is then built on a new
 * thread through RxJava, and the adapter and tab strip are attached on the main thread. Every tab
 * change the user makes posts a sticky AnswerEvnet over EventBus carrying the new tab index.
 */
package com.evritor.community.meetingroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.interactor.DefaultObserver;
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
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MeetSignInRecordActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Meeting id taken from the "meet_id" extra and handed unchanged to all three tab fragments
     * and to the export screen; it is null when the extra is absent.
     */
    private String mMeetId;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_save_action_bar_top)
    TextView tvSave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_sign_in_record);
        // Must run after setContentView, because binding looks up the annotated views in the
        // inflated layout; initTitleBar and initView both use those fields.
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        mMeetId = mIntent.getStringExtra("meet_id");
        initTitleBar();
        initView();

    }
    /**
     * Shows the back icon and the right-hand text action, and turns that action into the export
     * button.
     */
    private void initTitleBar() {
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(tvSave);
        tvTitle.setText(R.string.meet_sign_in);
        tvSave.setText(R.string.export_record);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the meeting id under the same key this screen was given it.
                Intent mIntent = new Intent(MeetSignInRecordActivity.this, ExportRecordActivity.class);
                mIntent.putExtra("meet_id", mMeetId);
                startActivity(mIntent);
            }
        });
    }



    /**
     * Builds the tab descriptors inside an Observable subscribed on a new thread, then receives
     * them in onNext on the main thread, where the pager and tab strip may be touched.
     */
    private void initView() {

        Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                // Each tab gets its own Bundle. key_type_meet_answer tells the three otherwise
                // identical fragments apart, pairing "1", "2" and "3" with the titles not_answer,
                // yet_answer and sign_in. meet_id ties each fragment to this meeting.
                Bundle mNotAnswer = new Bundle();
                mNotAnswer.putString("key_type_meet_answer","1");
                mNotAnswer.putString("meet_id",mMeetId);
                // Tabs keep the order in which they are added: index 0 is not answered, 1 is
                // answered and 2 is signed in.
                FragmentPagerItems pages = new FragmentPagerItems(MeetSignInRecordActivity.this);
                pages.add(FragmentPagerItem.of(getString(R.string.not_answer),
                        SginInRecordFragment.class, mNotAnswer));
                Bundle mYetAnswer= new Bundle();
                mYetAnswer.putString("key_type_meet_answer","2");
                mYetAnswer.putString("meet_id",mMeetId);
                pages.add(FragmentPagerItem.of(getString(R.string.yet_answer),
                        SginInRecordFragment.class, mYetAnswer));
                Bundle mSignIn = new Bundle();
                mSignIn.putString("key_type_meet_answer","3");
                mSignIn.putString("meet_id",mMeetId);
                pages.add(FragmentPagerItem.of(getString(R.string.sign_in),
                        SginInRecordFragment.class, mSignIn));
                // Emits a single item and then completes, so onNext below runs once per initView
                // call.
                e.onNext(pages);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DefaultObserver<FragmentPagerItems>() {

            @Override
            public void onNext(FragmentPagerItems fragmentPagerItems) {
                super.onNext(fragmentPagerItems);
                FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                        getSupportFragmentManager(), fragmentPagerItems);
                mViewpager.setAdapter(adapter);
                // Links the tab strip to the pager so that tapping a tab and swiping between pages
                // stay in step.
                mSmartTabLayout.setViewPager(mViewpager);
                // Opens on the first tab, the not-answered list.
                mViewpager.setCurrentItem(0);
                mViewpager.setOffscreenPageLimit(0);
                // The listener is added after setCurrentItem(0), so the initial page never
                // triggers onPageSelected.
                mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Posts the newly selected index as a string; for example, moving to the
                        // second tab posts "1". Because the event is sticky, the last value stays
                        // available to subscribers that register later.
                        EventBus.getDefault().postSticky(new AnswerEvnet(String.valueOf(position)));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            // Errors from building the tabs are passed to DefaultObserver; since the adapter is
            // only set in onNext, the pager then stays empty.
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
}
