/*
 * Shows the detail of one welfare flat. onCreate reads the list item from the Intent, sets up the
 * RecyclerView and its WelfareFlatDetailAdapter, wires the adapter's callbacks, and then requests
 * the detail over Volley. On a non-null response, the room list is reshaped: a card entry goes
 * first, the real rooms follow, and a room-picture entry goes last. The list is handed to the
 * adapter, and the loading view is swapped for the content container. mDetailBean and
 * selectRoomBean are shared between the response handler and the click handlers. Lifecycle calls
 * are forwarded to the adapter, and onDestroy cancels pending requests keyed by mDetailElement.
 */
package com.evritor.community.goodwelfare.flat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.WelfareFlatDetailAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.WelfareFlatDetailBean;
import com.evritor.community.data.WelfareFlatListBean;
import com.evritor.community.data.WelfareFlatRoomBean;
import com.evritor.community.download.WelfareFlatDetailElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;

import java.util.List;

public class WelfareFlatDetailActivity extends BaseSwipBackAppCompatActivity{
    /**
     * List item received under "key_welfare_flat_detail". Only its id is read, to fill the detail
     * request.
     */
    private WelfareFlatListBean mWelfareFlatListBean;
    private WelfareFlatDetailAdapter mAdapter;
    /**
     * Stays null until the first non-null response arrives. The contact, check-in and map-guide
     * handlers read it.
     */
    private WelfareFlatDetailBean mDetailBean;
    /**
     * Request parameters for the detail call. The same instance is the key passed to
     * cancelPendingRequests in onDestroy.
     */
    private WelfareFlatDetailElement mDetailElement;
    /**
     * Currently selected room. The select listener clears the previous room before marking the new
     * one, so at most one room it has touched stays selected.
     */
    private WelfareFlatRoomBean selectRoomBean;
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfate_flat_detail);
        ButterKnife.bind(this);
        // Order matters here. initData must create mDetailElement before getWelfareFlatDetail uses
        // it, and initView must create mAdapter before initEvent attaches listeners to it.
        initData(getIntent());
        initView();
        initEvent();
        getWelfareFlatDetail();
    }

    private void initData(Intent intent) {
        mWelfareFlatListBean = intent.getParcelableExtra("key_welfare_flat_detail");
        mDetailElement = new WelfareFlatDetailElement();
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitle.setText(getString(R.string.title_welfare_flat_detail));

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new WelfareFlatDetailAdapter(this);

        mRecyclerview.setAdapter(mAdapter);

    }


    /**
     * Single handler for the four bound views. The binding class wraps each view's listener in a
     * DebouncingOnClickListener before it reaches this method.
     */
    @OnClick({R.id.img_back_action_bar_top,R.id.layout_loading_status,R.id.tv_contact_service,R.id.tv_apply_check_in})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.layout_loading_status) {
            // Retries only when no request is in flight, so repeated taps on the status view do
            // not queue duplicate detail requests.
            if(!mLayoutLoadingStatus.isLoading()){
                getWelfareFlatDetail();
            }
        } else if (id == R.id.tv_contact_service) {
            // TextUtils.isEmpty is true for both null and "", so no call is placed without a
            // number.
            if(!TextUtils.isEmpty(mDetailBean.getContactMobile())){
                Utils.callUp(this,mDetailBean.getContactMobile());
            }
        } else if (id == R.id.tv_apply_check_in) {
            // Uses request code 0. onActivityResult does not check the request code; it closes
            // this screen whenever the result is RESULT_OK.
            Intent intent=new Intent(this,WelfareFlatCheckInActivity.class);
            intent.putExtra("key_welfare_flat_check_in",mDetailBean);
            startActivityForResult(intent,0);
        }
    }

    private void initEvent() {
        mAdapter.setSliderClickListener(new BaseSliderView.OnSliderClickListener() { //该监听是从卡片点进入查看图片
            @Override
            public void onSliderClick(BaseSliderView slider) {
                Bundle bundle = slider.getBundle();
                // The slider's bundle carries the image index and the image paths. The index falls
                // back to 0 when the key is absent.
                int index = bundle.getInt("key_image_index", 0);
                String paths = bundle.getString("key_image_paths");
                Intent intent = new Intent(WelfareFlatDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", paths);
                intent.putExtra("key_image_index_comment", index);
                WelfareFlatDetailActivity.this.startActivity(intent);
            }
        });

        mAdapter.setLookRoomPicListener(new LookCommentPicActivity.ILookCommentPicListener() { //该监听是查看房型图片
            @Override
            public void onLookPic(String imagePath, int position) { //查看房型图片
                // Drops a second tap that lands too soon after the first, so the picture viewer is
                // not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(WelfareFlatDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", imagePath);
                intent.putExtra("key_image_index_comment", position);
                WelfareFlatDetailActivity.this.startActivity(intent);
            }
        });


        mAdapter.setSelectRoomClickListener(new View.OnClickListener() { //选择房型监听
            @Override
            public void onClick(View v) {
                // The adapter stores the room bean as the clicked view's tag, and a null tag is
                // ignored. Example: with A selected, tapping B sets A false and B true, and
                // selectRoomBean becomes B. Tapping B again clears B and then sets it again, so it
                // stays selected. notifyDataSetChanged then redraws every row to reflect the
                // flags.
                WelfareFlatRoomBean selectedRoomBean= (WelfareFlatRoomBean) v.getTag();
                if(selectedRoomBean!=null){

                    if(selectRoomBean!=null){
                        selectRoomBean.setSelect(false);
                    }

                    selectedRoomBean.setSelect(true);
                    selectRoomBean=selectedRoomBean;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mAdapter.setMapGuideClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelfareFlatDetailActivity.this, WelfareFlatGuidanceActivity.class);
                // Passes the whole detail bean. The guidance screen reads the address and
                // coordinates from it.
                intent.putExtra("key_welfare_flat_latlng", mDetailBean);
                WelfareFlatDetailActivity.this.startActivity(intent);
            }
        });

        // 根据列表滑动状态，设置地图状态
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                    linearManager.findFirstVisibleItemPosition();
                    if (lastVisibleItem == (mAdapter.getItemCount() - 1)&& newState==RecyclerView.SCROLL_STATE_IDLE) {
                        mAdapter.onResume();
                    }
                }
            }
        });
    }

    private void getWelfareFlatDetail(){
        // Puts the status view into its loading state, which the retry click checks through
        // isLoading().
        mLayoutLoadingStatus.loading();
        mDetailElement.setId(mWelfareFlatListBean.getId());
        GsonRequest<WelfareFlatDetailBean> searchRequest = new GsonRequest<WelfareFlatDetailBean>(mDetailElement, WelfareFlatDetailBean.class,
                new Response.Listener<WelfareFlatDetailBean>() {
                    @Override
                    public void onResponse(WelfareFlatDetailBean object) {
                        // A null body is handled like a failure: the fail state is shown and the
                        // content stays hidden.
                        if(object==null){
                            mLayoutLoadingStatus.loadDataFail();
                        }else{
                            mDetailBean=object;
                            List<WelfareFlatRoomBean> roomBeens=mDetailBean.getRooms();

                            // The first real room is preselected before the header entries are
                            // inserted, so index 0 is still a room here. Example: rooms [A, B]
                            // gives A selected, and the list becomes [card(2), A, B, picture(1)].
                            // With an empty list, nothing is selected and the list becomes
                            // [card(2), picture(1)].
                            if(!roomBeens.isEmpty()){
                                selectRoomBean=roomBeens.get(0);
                                selectRoomBean.setSelect(true);
                            }

                            WelfareFlatRoomBean headerCardBean=new WelfareFlatRoomBean(2);//卡片

                            roomBeens.add(0,headerCardBean);

                            WelfareFlatRoomBean headerRoomBean=new WelfareFlatRoomBean(1);//房型图片

                            roomBeens.add(headerRoomBean);

                            mAdapter.setWelfareFlatDetailBean(object);
                            // The content container is shown only on success. On failure the
                            // status view stays visible, and tapping it retries.
                            ViewUtil.gone(mLayoutLoadingStatus);
                            ViewUtil.visiable(mUiContainer);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the fail state, which enables a retry tap, then passes the error to
                // VolleyErrorHelper with this activity as context.
                mLayoutLoadingStatus.loadDataFail();
                VolleyErrorHelper.handleError(error, WelfareFlatDetailActivity.this);
            }
        });

        // Queued on the application-wide request queue, so the response is delivered to this
        // activity's callbacks unless the request is cancelled first.
        MyApplication.getInstance().addToRequestQueue(searchRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check-in screen returning RESULT_OK also closes this detail screen. Any other result
        // leaves it open.
        if(resultCode==Activity.RESULT_OK){
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause and resume to the adapter. The null check covers calls made before
        // initView has run.
        if(mAdapter!=null){
            mAdapter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mAdapter!=null){
            mAdapter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mAdapter!=null){
            mAdapter.onDestroy();
        }
        // Cancelling stops Volley from delivering a late response into a destroyed activity's
        // views.
        MyApplication.getInstance().cancelPendingRequests(mDetailElement);
    }
}
