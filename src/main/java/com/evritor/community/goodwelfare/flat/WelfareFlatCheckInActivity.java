/*
 * Shows a check-in form for one flat. It reads a WelfareFlatDetailBean from the intent extra
 * "key_welfare_flat_check_in", lists its inner rooms in a four-column grid, and shows the name,
 * price and first picture of the selected room. The name and phone fields are prefilled from
 * cached login info, and two emptiness flags let the submit button be enabled only when both
 * fields hold text. Submitting sends the room id, name and phone through the application's Volley
 * queue, using mCheckInElement as the request. On success the page closes with RESULT_OK; on
 * failure a toast is chosen from the server's error code.
 */
package com.evritor.community.goodwelfare.flat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.FlatCheckInRoomAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.WelfareFlatDetailBean;
import com.evritor.community.data.WelfareFlatRoomBean;
import com.evritor.community.download.WelfareFlatCheckInElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WelfareFlatCheckInActivity extends BaseSwipBackAppCompatActivity{

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.iv_flat)
    ImageView mIvFlat;
    @BindView(R.id.tv_flat_name)
    TextView mTvFlatName;
    @BindView(R.id.tv_rental_price)
    TextView mTvRentalPrice;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ed_user_name)
    EditText mEdUserName;
    @BindView(R.id.ed_user_phone)
    EditText mEdUserPhone;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * A copy of the bean's rooms without the first and last entries. It is shared with the
     * adapter, so selection changes on its beans show up in the grid.
     */
    private List<WelfareFlatRoomBean> mRoomBeanList;

    private FlatCheckInRoomAdapter mAdapter;

    /**
     * The room shown in the header and sent on submit. After setup at most one bean in
     * mRoomBeanList has its select flag set, and it is this one.
     */
    private WelfareFlatRoomBean selectRoomBean;

    /**
     * Serves both as the request payload and as the tag that onDestroy uses to cancel the request.
     */
    private WelfareFlatCheckInElement mCheckInElement;

    /**
     * Both flags start true, so the button counts as unfilled until a watcher has seen text in
     * each field.
     */
    private boolean isEmptyName = true;
    private boolean isEmptyPhone = true;

    private WelfareFlatDetailBean mFlatDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfate_flat_check_in);
        // Binding must come before the init methods, because they use the @BindView fields.
        ButterKnife.bind(this);
        initData(getIntent());
        initView();
        // The order matters: initView needs the list and selection built by initData, and
        // initEvent needs the mAdapter that initView creates.
        initEvent();
    }

    private void initData(Intent intent) {
        mCheckInElement = new WelfareFlatCheckInElement();
        mFlatDetailBean = intent.getParcelableExtra("key_welfare_flat_check_in");
        mRoomBeanList = new ArrayList<>();
        // addAll copies into a new list, so the removals below leave the bean's own room list as
        // it was. The room objects themselves are still shared.
        mRoomBeanList.addAll(mFlatDetailBean.getRooms());
        // Drop the first and last entries, only the rooms in between are selectable
        mRoomBeanList.remove(0);
        mRoomBeanList.remove(mRoomBeanList.size()-1);
        // Example: rooms [A, B, C, D] leave [B, C], so the first empty one of B and C starts
        // selected and the rest are cleared. With exactly two rooms the list ends up empty,
        // nothing is preselected, and submit() does nothing.
        if (!mRoomBeanList.isEmpty()) {
            // The first remaining empty room is preselected.
            for (WelfareFlatRoomBean welfareFlatRoomBean : mRoomBeanList) {
                // Clears any select flag the room beans may carry, so only the room chosen below
                // ends up marked.
                welfareFlatRoomBean.setSelect(false);
                if (selectRoomBean == null && welfareFlatRoomBean.isEmptyRoom()) {
                    selectRoomBean = welfareFlatRoomBean;
                }
            }
        }
        if (selectRoomBean != null) {
            selectRoomBean.setSelect(true);
        }
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText("申请入住");
        if (selectRoomBean != null) {
            mTvFlatName.setText(selectRoomBean.getRoomName());
            mTvRentalPrice.setText(selectRoomBean.getRoomPrice());
            String roomImage = selectRoomBean.getRoomImage();
            if (!TextUtils.isEmpty(roomImage)) {
                // Only the first entry of the split image string is loaded as the cover; the
                // placeholder is shown while it loads.
                String[] split = UploadAdapter.splitImage(roomImage);
                GlideUtil.loadPic(this, split[0], mIvFlat, R.drawable.pic_smallpicplaceholder);
            }
        }
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets the same list instance, so the setSelect calls followed by
        // notifyDataSetChanged are how the grid redraws.
        mAdapter = new FlatCheckInRoomAdapter(this, mRoomBeanList);
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick({
            R.id.img_back_action_bar_top,
            R.id.tv_submit
    })
    public void onClick(View view){
        // The back arrow and the submit button share this handler; any other id is ignored.
        switch (view.getId()){
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void initEvent() {
        mEdUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyName = true;
                } else {
                    isEmptyName = false;
                }
                // Every edit rechecks both flags, so clearing either field disables submit right
                // away.
                checkSubmit();
            }
        });
        mEdUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyPhone = true;
                } else {
                    isEmptyPhone = false;
                }
                checkSubmit();
            }
        });
        // The prefill runs after the watchers are added, so their afterTextChanged sets the flags.
        // Example: a cached nickname with an empty phone leaves isEmptyPhone true and submit
        // disabled.
        mEdUserName.setText(CacheUtils.getLoginInfo().getNickName());
        mEdUserPhone.setText(CacheUtils.getLoginInfo().getTel());

        mAdapter.setRoomClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room comes from the clicked view's tag; a null tag or an occupied room
                // leaves the selection unchanged.
                WelfareFlatRoomBean roomBean = (WelfareFlatRoomBean) v.getTag();
                // Only empty rooms can be picked
                if (roomBean != null && roomBean.isEmptyRoom()) {
                    // The old room is unmarked before the new one is marked, so only one room
                    // stays selected.
                    selectRoomBean.setSelect(false);
                    roomBean.setSelect(true);
                    selectRoomBean = roomBean;
                    // A full refresh redraws both the cell that lost the selection and the cell
                    // that gained it.
                    mAdapter.notifyDataSetChanged();

                    mTvFlatName.setText(selectRoomBean.getRoomName());
                    mTvRentalPrice.setText(selectRoomBean.getRoomPrice());
                    String roomImage = selectRoomBean.getRoomImage();
                    if (!TextUtils.isEmpty(roomImage)) {
                        String[] split = UploadAdapter.splitImage(roomImage);
                        GlideUtil.loadPic(WelfareFlatCheckInActivity.this, split[0], mIvFlat, R.drawable.pic_smallpicplaceholder);
                    }
                }
            }
        });
    }

    private void checkSubmit() {
        if (isEmptyName || isEmptyPhone) {
            mTvSubmit.setEnabled(false);
        } else {
            mTvSubmit.setEnabled(true);
        }
    }

    private void submit() {
        // Without a selected room there is no room id to send, so the method returns before any
        // dialog is shown.
        if (selectRoomBean == null) {
            return;
        }
        // Both the success and the error listener dismiss this dialog, so it closes on either
        // outcome.
        showLoadingDialog();
        mCheckInElement.setRoomId(selectRoomBean.getId());
        mCheckInElement.setUserName(mEdUserName.getText().toString());
        mCheckInElement.setUserPhone(mEdUserPhone.getText().toString());
        // Passing mCheckInElement as the request is what lets onDestroy cancel it later.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCheckInElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, R.string.toast_flat_check_in_success);
                // Close the page a second after the success toast
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // RESULT_OK tells the calling screen that the check-in request
                                // went through.
                                WelfareFlatCheckInActivity.this.setResult(RESULT_OK);
                                finish();
                            }
                        });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException uException = (UnkonwStatusException) error;
                    // Server code "112" means the phone number format is invalid, and "117" shows
                    // the flat_room_is_check_out message. Any other code, or any error that is not
                    // an UnkonwStatusException, shows the generic network error.
                    if (uException.getCode().equals("112")) {
                        ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, "手机号码格式错误");
                    } else if (uException.getCode().equals("117")) {
                        ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, R.string.flat_room_is_check_out);
                    } else {
                        ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, R.string.error_network);
                    }
                }else {
                    ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, R.string.error_network);
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by the element tag stops a request still in flight from running its callbacks
        // after the activity is gone.
        MyApplication.getInstance().cancelPendingRequests(mCheckInElement);
    }
}
