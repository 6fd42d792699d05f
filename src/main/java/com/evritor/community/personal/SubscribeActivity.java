/*
 * Shows booking records as four tabs of SubscribeFragment, each given a status string in its
 * arguments. The page list is built on a new thread and attached to the ViewPager on the main
 * thread, which then opens the tab matching the intent's key_type_subscribe. A Volley check
 * request decides whether the top "more" icon appears and whether the bottom dialog offers the
 * invoice entry. A shared-preference flag controls the red dot beside that icon. Results with
 * request code 2 refresh the dot, and results with code 1 and result 1 go to the selected tab's
 * fragment.
 */
package com.evritor.community.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.supero.invoice.ElementCheckEnable;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LanguageUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.SPUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.RefreshListView;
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
 * 预定记录
 */
@Route(path = "/oplus/Personal/SubscribeActivity")
public class SubscribeActivity extends  BaseSwipBackAppCompatActivity
        implements AdapterView.OnItemClickListener, HttpDownload.OnDownloadFinishedListener, RefreshListView.OnListViewRefreshListener {
    private final String TAG = "SubscribeActivity";
    private Toolbar mToolbar;
    /**
     * ButterKnife.bind in onCreate fills this field and mViewpager through
     * SubscribeActivity_ViewBinding, so neither can be private.
     */
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Null until onNext has built the pager, which is why onActivityResult checks it.
     */
    private FragmentStatePagerItemAdapter mAdapter;
    private FragmentPagerItems mPages;
    /**
     * Stays null when the intent has no key_type_subscribe extra, and getCurrentPosition then
     * picks tab 0.
     */
    private String subscribeType;
    private Dialog mMMCameraDialog;
    /**
     * Updated only by the page-change listener. If the pager opens on tab 0, no selection event
     * fires and the field keeps its initial 0.
     */
    private int selectPosition;
    private ElementCheckEnable mElementCheckEnable;
    private ImageView img_more_action_bar_top;
    private ImageView have_message;
    /**
     * False until checkEnable's request answers. It becomes true on success and false on error
     * code "002".
     */
    private boolean isShowInvoice;
    /**
     * Preference key. While the stored value is false the red dot shows, and the first tap on the
     * more icon sets it to true.
     */
    private static final String IS_FIRST_ENTER = "is_first_enter";

    /**
     * Kept so onDestroy can cancel the page-building stream.
     */
    private Disposable mSubscriber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        // Order matters. initTitleBar finds img_more_action_bar_top before initEvent attaches its
        // listener, and initData sets subscribeType before onNext calls getCurrentPosition.
        // checkEnable runs last and needs both the icon views and mElementCheckEnable.
        initTitleBar();
        initData();
        initView();
        initEvent();
        checkEnable();
    }
    public int getLayoutRes() {
        return R.layout.activity_subscribe;
    }

    public void initTitleBar() {
        TextView mTextView = (TextView)findViewById(R.id.tv_title_action_bar_top);
        mTextView.setText(getResources().getString(R.string.title_subscribe));
        ImageView mImageView = (ImageView)findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.mToolbar);
        img_more_action_bar_top = (ImageView) findViewById(R.id.img_more_action_bar_top);
        have_message = (ImageView) findViewById(R.id.have_message);
    }

    private void initData() {
        if (getIntent().hasExtra("key_type_subscribe")) {
            subscribeType = getIntent().getStringExtra("key_type_subscribe");
        }
        mElementCheckEnable = new ElementCheckEnable();
    }

    private void initView () {
        // For English the tabs are not spread evenly, so each tab takes its text width. A null
        // language keeps the layout default.
        String currentLanguage = LanguageUtils.getCurrentLanguage(SubscribeActivity.this);
        if(currentLanguage !=null){
            if(currentLanguage.equals("en")){
                mSmartTabLayout.setDistributeEvenly(false);
            }
        }
    }

    private void initEvent() {
        // Tab order is ALL, "2", "6", "3". getCurrentPosition maps the same strings back to
        // indexes 0 to 3, so the two lists must change together.
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> subscriber) throws Exception {
                Bundle mBundle = new Bundle();
                mBundle.putString("key_type_subscribe", "ALL");
                mPages = new FragmentPagerItems(SubscribeActivity.this);
                mPages.add(FragmentPagerItem.of(getString(R.string.title_subscribe_all), getSubscribeFragmentClazz(), mBundle));
                Bundle mBundle1 = new Bundle();
                mBundle1.putString("key_type_subscribe", "2");
                mPages.add(FragmentPagerItem.of(getString(R.string.title_subscribe_not_pay), getSubscribeFragmentClazz(), mBundle1));
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("key_type_subscribe", "6");
                mPages.add(FragmentPagerItem.of(getString(R.string.title_subscribe_not_confirm), getSubscribeFragmentClazz(), mBundle2));
                Bundle mBundle3 = new Bundle();
                mBundle3.putString("key_type_subscribe", "3");
                mPages.add(FragmentPagerItem.of(getString(R.string.title_subscribe_not_comment), getSubscribeFragmentClazz(), mBundle3));
                subscriber.onNext(mPages);
                subscriber.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DefaultObserver<FragmentPagerItems>() {
            @Override
            public void onNext(FragmentPagerItems fragmentPagerItems) {
                super.onNext(fragmentPagerItems);
                mAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
                mViewpager.setAdapter(mAdapter);
                mSmartTabLayout.setViewPager(mViewpager);
                // For example, subscribeType "6" gives setCurrentItem(2), which fires
                // onPageSelected and sets selectPosition to 2.
                mViewpager.setCurrentItem(getCurrentPosition());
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
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        img_more_action_bar_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event sent depends on whether the red dot is showing at tap time.
                if(have_message.getVisibility() == View.VISIBLE){
                    LogUtils.i(TAG,"有红点");
                    Utils.buryingPoint("AN-w-002-0001","点击带红点消息入口");
                }else {
                    LogUtils.i(TAG,"无红点");
                    Utils.buryingPoint("AN-w-002-0002","点击无红点消息入口");
                }
                // Storing true and then calling isShowRedPoint hides the dot on this and every
                // later tap, before the dialog opens with the current invoice flag.
                SPUtils.setPrefBoolean(IS_FIRST_ENTER,true);
                isShowRedPoint();
                showChooseDialog(isShowInvoice);

            }
        });
    }

    @NonNull
    public Class<? extends SubscribeFragment> getSubscribeFragmentClazz() {
        return SubscribeFragment.class;
    }

    private void checkEnable() {
        // On success the icon shows with the invoice entry enabled. An UnkonwStatusException with
        // code "001" hides the icon. Code "002" shows it without the invoice entry. Any other code
        // or error type hides it.
        ListStringRequest mListStringRequest = new ListStringRequest(mElementCheckEnable, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ViewUtil.visiable(img_more_action_bar_top);
                isShowInvoice = true;
                // The red dot is only evaluated once the icon's visibility is known.
                isShowRedPoint();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                UnkonwStatusException mException;
                if (error instanceof UnkonwStatusException) {
                    mException = (UnkonwStatusException) error;
                    LogUtils.i(TAG,"错误码: "+mException.getCode());
                    if (mException.getCode().equals("001")) {
                        ViewUtil.gone(img_more_action_bar_top);
                    } else if(mException.getCode().equals("002")) {
                        ViewUtil.visiable(img_more_action_bar_top);
                        isShowInvoice = false;
                        isShowRedPoint();
                    }else {
                        ViewUtil.gone(img_more_action_bar_top);
                    }
                } else {
                    ViewUtil.gone(img_more_action_bar_top);
                }
            }
        });
        // The request goes onto the application-wide queue, and Volley delivers both callbacks on
        // the main thread.
        MyApplication.getInstance().addToRequestQueue(mListStringRequest);
    }

    /**
     * Shows the dot only while the IS_FIRST_ENTER preference reads false.
     */
    private void isShowRedPoint(){
        boolean preFlag = SPUtils.getPrefBoolean(IS_FIRST_ENTER);
        if(!preFlag){
            ViewUtil.visiable(have_message);
        }else {
            ViewUtil.gone(have_message);
        }
    }


    /**
     * A new dialog is built on every tap. The invoice entry appears only when isShowInvoice is
     * true and ConfigUtilsBean.PROJECT_FLAG is not 6.
     */
    private void showChooseDialog (boolean isShowInvoice) {
        mMMCameraDialog = new Dialog(this,
                R.style.my_dialog);
        mMMCameraDialog.setCanceledOnTouchOutside(true);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.layout_choose_invoice, null);
        TextView tv_invoice = (TextView) layout
                .findViewById(R.id.tv_invoice);
        if(isShowInvoice){
            if(ConfigUtilsBean.PROJECT_FLAG!=6){
                ViewUtil.visiable(tv_invoice);
            }else {
                ViewUtil.gone(tv_invoice);
            }
        }else {
            // Here isShowInvoice is false, so the entry is always set to GONE.
            tv_invoice.setVisibility(isShowInvoice?View.VISIBLE:View.GONE);
        }
        TextView tv_invoice_hoistory =  (TextView) layout
                .findViewById(R.id.tv_invoice_hoistory);
        TextView tv_invoice_cancel =  (TextView) layout
                .findViewById(R.id.tv_invoice_cancel);
        // initDialog already shows the dialog. The click listeners are attached right after on the
        // same thread, before any tap can arrive.
        initDialog(layout);

        initDialogListener(tv_invoice, tv_invoice_hoistory , tv_invoice_cancel);
    }

    private void initDialogListener (TextView tv_invoice , TextView tv_invoice_hoistory , TextView tv_invoice_cancel) {
        mMMCameraDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mMMCameraDialog.dismiss();
            }
        });
        // Opens the invoice page in HtmlActivity without its action bar. Request code 2 makes
        // onActivityResult re-check the red dot on return.
        tv_invoice.setOnClickListener(new View.OnClickListener() {// 开发票侦听器
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(SubscribeActivity.this,HtmlActivity.class);
                mIntent.putExtra("key_home_detail_url",HtmlUtils.getInvoiceUrl());
                mIntent.putExtra("key_html_show_action_bar",false);
                // The dialog is dismissed before the next screen starts, so it is gone when the
                // user comes back.
                mMMCameraDialog.dismiss();
                startActivityForResult(mIntent,2);
                Utils.buryingPoint("AN-w-002-0003","点击开发票");
            }
        });

        // Same flow as the invoice entry, with the invoice-history URL and the same request code
        // 2.
        tv_invoice_hoistory.setOnClickListener(new View.OnClickListener() {// 开票记录侦听器
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(SubscribeActivity.this,HtmlActivity.class);
                mIntent.putExtra("key_home_detail_url",HtmlUtils.getInvoiceHistoryUrl());
                mIntent.putExtra("key_html_show_action_bar",false);
                mMMCameraDialog.dismiss();
                startActivityForResult(mIntent,2);
                Utils.buryingPoint("AN-w-002-0004","点击开票记录");
            }
        });
        tv_invoice_cancel.setOnClickListener(new View.OnClickListener() { // 取消侦听器
            @Override
            public void onClick(View v) {
                mMMCameraDialog.dismiss();
            }
        });
    }

    /**
     * Docks the dialog at the bottom, full screen width, content height and a y offset of -20,
     * with the dialogstyle window animation, then shows it.
     */
    private void initDialog(LinearLayout layout) {
        mMMCameraDialog.setContentView(layout);
        Window dialogWindow = mMMCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        layout.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mMMCameraDialog.show();
    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDownloadFinished(String url, int containerId, String result) {
    }

    /**
     * Maps the status string back to a tab index. "2" gives 1, "6" gives 2, "3" gives 3, and null,
     * "ALL" or anything else gives 0.
     */
    private int getCurrentPosition() {
        int current = 0;
        if ("2".equals(subscribeType)) {
            current = 1;
        } else if ("6".equals(subscribeType)) {
            current = 2;
        } else if ("3".equals(subscribeType)) {
            current = 3;
        }
        return current;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 comes from the dialog's two entries. Code 1 with result 1 is routed only to the
        // fragment of the tab the user last selected. Other results get nothing beyond the super
        // call.
        if(requestCode == 2){
            isShowRedPoint();
        }else if(requestCode == 1 && resultCode == 1){
            if(mAdapter !=null){
                LogUtils.d(TAG,"mAdapter selectPosition" + selectPosition);
                LogUtils.d(TAG,"mAdapter.getCount()" + mAdapter.getCount());
                Fragment currentFragment = null;
                // getPage can yield null for a page with no live fragment, hence the null check
                // before forwarding.
                currentFragment = mAdapter.getPage(selectPosition);
                Log.d(TAG, "onActivityResult: currentFragment.isAdded() :  " + (currentFragment != null && currentFragment.isAdded()));
                if(currentFragment !=null){
                    currentFragment.onActivityResult(requestCode,resultCode,data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending onNext from touching the pager after the activity is
        // destroyed.
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            mSubscriber.dispose();
        }
        super.onDestroy();
    }
}
