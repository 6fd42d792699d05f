/*
 * Shows one bookable station for a chosen date. The launching intent supplies a station and a
 * date, a Volley GsonRequest fetches the full StationBean, and the response fills the image
 * slider, the texts and the book button before the loading view is swapped for the content. The
 * count to book lives in bookNumber and the EditText together: the minus and plus clicks and a
 * TextWatcher hold it between 1 and the fetched amount. "More" and "book now" pass the bean, date
 * and count to child screens, and a child result carrying a pay-complete extra is passed on to the
 * caller before this screen closes.
 */
package com.evritor.community.ework2.station;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.data.StationBean;
import com.evritor.community.ework2.download.HouseDetailElement;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;

public class StationDetailActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.slider_layout)
    SliderLayout mSliderLayout;
    @BindView(R.id.tv_station_name)
    TextView mTvStationName;
    @BindView(R.id.tv_station_remain_number)
    TextView mTvStationRemainNumber;
    @BindView(R.id.tv_book_date)
    TextView mTvBookDate;
    @BindView(R.id.tv_delte_station)
    TextView mTvDelteStation;
    @BindView(R.id.et_station_book_number)
    EditText mEtStationBookNumber;
    @BindView(R.id.tv_add_station)
    TextView mTvAddStation;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_open_time)
    TextView mTvOpenTime;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMoreDetail;
    @BindView(R.id.tv_provide)
    TextView mTvProvide;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_book_now)
    TextView mTvBookNow;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;

    /**
     * Date string from the intent, reused for the request parameters, the date label and its
     * weekday, and every child intent.
     */
    private String dateString;
    /**
     * Created in initEvent, which onCreate runs before getStationDetail, so it already exists when
     * fillDeailView hands it to the slider.
     */
    private BaseSliderView.OnSliderClickListener sliderClickListener;
    /**
     * Starts at 1 and is re-read from the EditText by every click branch and by the watcher, so
     * the text field is what really decides the count.
     */
    private int bookNumber = 1;
    /**
     * Built once in initData; it describes the request and is also the key used to cancel it in
     * onDestroy.
     */
    private HouseDetailElement mStationDetailElement;
    /**
     * Null until the first successful response; the plus click, the watcher and both child intents
     * read it.
     */
    private StationBean mStationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_detail);
        // Binding must come before initView and initEvent, which touch bound views, and initData
        // must come before getStationDetail, which needs mStationDetailElement.
        ButterKnife.bind(this);
        initData(getIntent());
        initView();
        initEvent();
        getStationDetail();
    }

    private void initData(Intent intent) {
        // Only the id of the passed bean is used here; the full bean is replaced by the server
        // response.
        StationBean mStationBeanItem = intent.getParcelableExtra("key_station_detail");
        dateString = intent.getStringExtra("key_station_detail_date");
        mStationDetailElement = new HouseDetailElement();
        mStationDetailElement.setParams(mStationBeanItem.getId(), dateString);
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.tv_title_station_detail));
    }

    /**
     * One handler serves the six bound clickable views and picks a branch by view id.
     */
    @OnClick({R.id.img_back_action_bar_top, R.id.tv_delte_station, R.id.tv_add_station, R.id.rl_more, R.id.layout_loading_status, R.id.tv_book_now})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.tv_delte_station) {
            String deleteText = mEtStationBookNumber.getText().toString();
            // Empty text counts as 1, so minus does nothing; text "3" becomes 2.
            bookNumber = TextUtils.isEmpty(deleteText) ? 1 : Integer.parseInt(deleteText);
            if (bookNumber <= 1) {
                return;
            } else {
                bookNumber--;
                mEtStationBookNumber.setText("" + bookNumber);
            }
        } else if (id == R.id.tv_add_station) {
            String addText = mEtStationBookNumber.getText().toString();
            bookNumber = TextUtils.isEmpty(addText) ? 1 : Integer.parseInt(addText);
            // Plus stops at the fetched amount: with amount 4, text "4" stays and "2" becomes 3.
            // Setting the text also runs the watcher, which checks the bound again.
            if (bookNumber >= mStationBean.getAmount()) {
                return;
            } else {
                bookNumber++;
                mEtStationBookNumber.setText("" + bookNumber);
            }
        } else if (id == R.id.rl_more) {
            // Carries the same three extras as booking and uses request code 0; its result is
            // handled in onActivityResult.
            Intent mIntent = new Intent(StationDetailActivity.this, StationWebDetailActivity.class);
            mIntent.putExtra("key_station_detail", mStationBean);
            mIntent.putExtra("key_station_detail_date", dateString);
            mIntent.putExtra("key_station_book_number", bookNumber);
            startActivityForResult(mIntent, 0);
        } else if (id == R.id.layout_loading_status) {
            // Taps on the loading view refetch only when it is not already loading, which in
            // practice means after loadDataFail.
            if (mLayoutLoadingStatus.isLoading()) {
                return;
            }
            getStationDetail();
        } else if (id == R.id.tv_book_now) {
            // Empty or non-positive text is turned into 1 and written back before the count goes
            // to the order screen, so "0" is sent as 1.
            String numberString = mEtStationBookNumber.getText().toString();
            if (TextUtils.isEmpty(numberString)) {
                bookNumber = 1;
            } else {
                bookNumber = Integer.parseInt(numberString);
                if (bookNumber <= 0) {
                    bookNumber = 1;
                }
            }
            mEtStationBookNumber.setText("" + bookNumber);
            Intent intent = new Intent(StationDetailActivity.this, StationOrderActivity.class);
            intent.putExtra("key_station_book_number", bookNumber);
            intent.putExtra("key_station_book", mStationBean);
            intent.putExtra("key_station_detail_date", dateString);
            // Uses the same request code 0 as the details screen; onActivityResult does not tell
            // the two apart.
            startActivityForResult(intent, 0);
        }
    }

    private void initEvent() {
        // Each slide carries a bundle with its own index and the joined image paths, and a tap
        // opens the picture viewer at that index.
        sliderClickListener = new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                Bundle mBundle = slider.getBundle();
                int index = mBundle.getInt("key_image_index", 0);
                String paths = mBundle.getString("key_image_paths");
                Intent intent = new Intent(StationDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", paths);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        };
        mEtStationBookNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editValue = s.toString();
                // Empty text sets the count to 1 but leaves the field empty, so the user can keep
                // typing.
                if(TextUtils.isEmpty(editValue))
                {
                    bookNumber = 1;
                }else
                {
                    try {
                        bookNumber= Integer.parseInt(editValue);
                    } catch (NumberFormatException e) {
                        // Text that does not parse as an int, such as a number past int range,
                        // becomes the largest int so that the clamp below lowers it to the bound.
                        bookNumber = Integer.MAX_VALUE;
                    }
                    // upper bound is the remaining amount, at least 1
                    int allValue=  mStationBean.getAmount() <= 1 ? 1 : mStationBean.getAmount();
                    // A value of 0 or less becomes 1 only in bookNumber; the field still shows it
                    // until book now writes it back.
                    if(bookNumber<=0)
                    {
                        bookNumber=1;
                    }else if(bookNumber>allValue)
                    {
                        bookNumber=allValue;
                        // Writing the clamped text runs this method again, but the new value
                        // equals allValue, so there is no further write. With amount 5, typing 9
                        // resets the field to 5, and the second pass parses 5 and stops.
                        mEtStationBookNumber.setText(""+bookNumber);
                    }
                }
            }

        });
    }

    private void getStationDetail() {
        // Shows the loading state first. Success hides it, while a null result or an error calls
        // loadDataFail, which leaves the view tappable for a retry.
        mLayoutLoadingStatus.loading();
        GsonRequest<StationBean> searchRequest = new GsonRequest<StationBean>(mStationDetailElement,
                StationBean.class,
                new Response.Listener<StationBean>() {
                    @Override
                    public void onResponse(StationBean stationBean) {
                        if (stationBean == null) {
                            mLayoutLoadingStatus.loadDataFail();
                        } else {
                            // Stored before fillDeailView because writing the count there triggers
                            // the watcher, which reads mStationBean.
                            mStationBean = stationBean;
                            fillDeailView(mStationBean);
                            ViewUtil.visiable(mLayoutUiContainer);
                            ViewUtil.gone(mLayoutLoadingStatus);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error helper reports the failure first, then the view shows the failed
                // state.
                VolleyErrorHelper.handleError(error, StationDetailActivity.this);
                mLayoutLoadingStatus.loadDataFail();
            }
        });
        // Added to the application-wide queue; onDestroy cancels by the same element.
        MyApplication.getInstance().addToRequestQueue(searchRequest);
    }

    private void fillDeailView(StationBean mDetail) {
        // The image field holds several paths in one string, which splitImage separates; an empty
        // field gives an empty slider list.
        String imagePath = mDetail.getHouseImage();
        ArrayList<String> imageList = new ArrayList<String>();
        if (!TextUtils.isEmpty(imagePath)) {
            String[] image = UploadAdapter.splitImage(imagePath);
            for (int i = 0; i < image.length; i++) {
                imageList.add(image[i]);
            }
        }
        SliderLayoutUtils.initFoodsliderLayout(mSliderLayout, imageList, this, sliderClickListener);
        mEtStationBookNumber.setText(""+bookNumber);
        mTvStationName.setText(mDetail.getHouseName());
        mTvStationRemainNumber.setText(String.format(
                getString(R.string.tv_station_remain), "" + mDetail.getAmount()));
        // The label combines the date string with the weekday that Utils.getWeek derives from it.
        mTvBookDate.setText(String.format(getString(R.string.tv_station_book_date),
                dateString,
                Utils.getWeek(dateString)));
        mEtStationBookNumber.setText("" + bookNumber);
        mTvAddress.setText(mDetail.getHouseAddr());
        mTvPrice.setText(mDetail.getPrice());
        mTvProvide.setText(mDetail.getMatched());
        // The "more" row, which opens the web detail screen, is shown only when the bean reports
        // extra detail.
        if (mDetail.hasMoreDetail()) {
            ViewUtil.visiable(mRlMoreDetail);
        } else {
            ViewUtil.gone(mRlMoreDetail);
        }

        // With no remaining amount the book button is disabled and the open-time text is left
        // unfilled; otherwise the open time comes from the nested common house bean's start and
        // end times.
        if (mDetail.getAmount() <= 0) {
            mTvBookNow.setEnabled(false);
        } else {
            mTvBookNow.setEnabled(true);
            mTvOpenTime.setText(String.format(
                    getString(R.string.station_open_time), mDetail.getCommonHouseBean().getStartTime(),
                    mDetail.getCommonHouseBean().getEntTime()));
        }
    }


    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result with the pay-complete extra is passed up unchanged and this screen
        // closes. Neither code is checked, and a result without the extra leaves this screen open.
        if (data != null && data.hasExtra("result_pay_complete")) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests registered under the same element that was passed to the
        // GsonRequest.
        MyApplication.getInstance().cancelPendingRequests(mStationDetailElement);
    }
}
