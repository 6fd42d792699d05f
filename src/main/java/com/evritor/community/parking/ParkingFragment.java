/*
 * Drives a parking-payment screen where the user types a plate number and looks up its parking
 * record. On view creation it chains two requests, first the plate city and then the user's used
 * plates; either may fail and the chain still ends in setView, which swaps the loading view for
 * the form. A CarNumberView holds the plate, and its selection and change callbacks choose which
 * of two keyboards is shown and whether its submit key is enabled. Submitting sends the plate to a
 * record request whose result opens an order activity for result. The four request elements are
 * fields so onDestroy can cancel them.
 */
package com.evritor.community.parking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetParkRecord;
import com.evritor.community.data.RetParking;
import com.evritor.community.download.ParkCityElement;
import com.evritor.community.download.ParkRecordElement;
import com.evritor.community.download.ParkUsedNumberElement;
import com.evritor.community.download.ParkingElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.base.FunctionModuleInterface;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.carnumber.CarNumberInputNo;
import com.evritor.community.views.carnumber.CarNumberInputProvince;
import com.evritor.community.views.carnumber.CarNumberView;
import com.module.oplus.R;

import java.util.List;

/**
 * 停车缴费 界面
 */
public class ParkingFragment extends BaseFragment implements CarNumberView.OnCarNumberSelectedListener,CarNumberInputNo.OnCarNumberInputClickListener, AdapterView.OnItemClickListener, FunctionModuleInterface<RetFunctionModuleNavigate.FunctionModuleInfo> {
    /**
     * Plate prefix put into the plate view when the city request fails or yields null or an empty
     * string.
     */
    private final String DEFAULT_PARK_CITY = "粤B";
    private RetParking.ParkInfo mParkInfo;
    /**
     * Plate prefix from the city request; stays null until a response parses, and setView replaces
     * null or empty with the default.
     */
    private String mParkCity;

    /**
     * Request descriptors built once in initData and reused by every retry and submit, which lets
     * onDestroy cancel exactly these four.
     */
    private ParkingElement mParkingElement;
    private ParkRecordElement mParkRecordElement;
    private ParkCityElement mParkCityElement;
    private ParkUsedNumberElement mParkUsedNumberElement;
    LoadStateView mLoadStateView;
    View mContainer,v_used_number,v_tips;
    GridView mGridView;
    CarNumberView mCarNumberView;
    CarNumberInputProvince mCarNumberInputProvince;
    CarNumberInputNo mCarNumberInputNo;
    /**
     * True while the number keyboard is shown (any plate position other than 0); decides which
     * keyboard's submit key onCarNumberChanged updates.
     */
    private boolean isInputNo=false;
    private boolean isFirst= false;
    private GridAdapter mAdapter;
    private Button btnTipsClose;
    private TextView tv_title;
    private Button btn_back;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_pay,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData queues the first request before initListener creates mAdapter; Volley posts
        // responses to the main thread afterwards, so setView finds the adapter already set.
        initView(view);
        initData();
        initListener();
    }

    private void initView(View view){
        mLoadStateView=(LoadStateView)view.findViewById(R.id.layout_loading_status);
        mContainer=view.findViewById(R.id.id_container);
        mCarNumberView=(CarNumberView)view.findViewById(R.id.id_car_num_view);
        mCarNumberInputProvince=(CarNumberInputProvince)view.findViewById(R.id.id_car_num_input_province);
        mCarNumberInputNo=(CarNumberInputNo)view.findViewById(R.id.id_car_num_input_no);
        v_used_number=view.findViewById(R.id.id_used_number);
        v_tips=view.findViewById(R.id.id_tips);
        mGridView=(GridView)view.findViewById(R.id.gridview);
        btnTipsClose=(Button)view.findViewById(R.id.btn_tips_close);
        tv_title=(TextView)view.findViewById(R.id.tv_title);
        btn_back=(Button)view.findViewById(R.id.btn_back);
        initTitleBar();
    }

   private void initTitleBar(){
       tv_title.setText(R.string.title_park_pay);
       // The back button shows only when the host passed key_code_parkpay as true, as
       // ParkPayActivity does; with no arguments it stays hidden.
       if(getArguments()!=null&&getArguments().getBoolean("key_code_parkpay")){
           ViewUtil.visiable(btn_back);
       }else {
           ViewUtil.gone(btn_back);
       }
       btn_back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               getSafeActivity().finish();
           }
       });
   }

    private void initData(){
        mParkingElement = new ParkingElement();
        mParkRecordElement=new ParkRecordElement();
        mParkCityElement=new ParkCityElement();
        mParkUsedNumberElement=new ParkUsedNumberElement();
        // The form stays hidden behind the loading view until setView runs at the end of the
        // request chain.
        ViewUtil.gone(mContainer);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        isFirst=true;

        // Both requests take the current project id; the retry click reads it again before
        // restarting the chain.
        mParkingElement.setParams(CacheUtils.getProjectId());
        mParkCityElement.setParams(CacheUtils.getProjectId());
        getParkCity();
    }

    private void initListener(){
        mCarNumberView.setOnCarNumberSelectedListener(this);
        mCarNumberInputProvince.setOnCarNumberInputClickListener(this);
        mCarNumberInputNo.setOnCarNumberInputClickListener(this);
        mCarNumberView.init();
        mAdapter=new GridAdapter(getSafeActivity());
        mGridView.setOnItemClickListener(this);
        mGridView.setAdapter(mAdapter);
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a load runs, so a retry cannot start a second city and
                // used-number chain on top of one in flight.
                if(!mLoadStateView.isLoading()){
                    isFirst=true;
                    mParkingElement.setParams(CacheUtils.getProjectId());
                    mParkCityElement.setParams(CacheUtils.getProjectId());
                    getParkCity();
                }
            }
        });
        btnTipsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.gone(v_tips);
                if(null!=mCarNumberView){
                    // Passes the current position back to the plate view so its selection is
                    // applied again once the tips are gone.
                    mCarNumberView.setSelected(mCarNumberView.getSelected());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String text=(String)mAdapter.getItem(position);
        // Grid items are used plates; a null entry (no list) or an empty one is ignored, otherwise
        // the whole plate goes to the plate view.
        if(null!=text&&!text.equals("")){
            mCarNumberView.setText(text,true);
        }
    }

    @Override
    public void onCarNumberInputClick(int keyType, String text) {
        // 0:输入字符 2:删除 1:提交
        if(keyType==0){
            mCarNumberView.inputText(text,true);
        }else if(keyType==2){
            mCarNumberView.deleteText(true);
        }else if(keyType==1){
            // Key types other than 0, 1 and 2 match no branch and are ignored.
            submit();
        }
    }

    @Override
    public void onCarNumberSelected(int position) {
        // Position 0 is the province slot and gets the province keyboard; every other slot gets
        // the number keyboard. The newly shown keyboard's submit key is synced to completeness
        // here, since onCarNumberChanged only touched the one that was visible.
        if(position==0){
            isInputNo=false;
            mCarNumberInputProvince.setVisibility(View.VISIBLE);
            mCarNumberInputNo.setVisibility(View.GONE);
            mCarNumberInputProvince.setSubmitEnabled(mCarNumberView.isInputCompleted());
        }else{
            isInputNo=true;
            mCarNumberInputProvince.setVisibility(View.GONE);
            mCarNumberInputNo.setVisibility(View.VISIBLE);
            mCarNumberInputNo.setSubmitEnabled(mCarNumberView.isInputCompleted());
        }
        // The special key is enabled only at position 6: selecting 6 turns it on, moving back to 3
        // turns it off. Position 0 leaves it alone because the number keyboard is hidden then.
        if(position==6){
            if(isInputNo) {
                mCarNumberInputNo.setSpecEnabled(true);
            }
        }else{
            if(isInputNo){
                mCarNumberInputNo.setSpecEnabled(false);
            }
        }
    }

    @Override
    public void onCarNumberChanged(String[] text) {
        // Only the visible keyboard's submit key follows completeness; the hidden one is brought
        // in line when onCarNumberSelected switches keyboards.
        if(mCarNumberView.isInputCompleted()){
            if(isInputNo)
                mCarNumberInputNo.setSubmitEnabled(true);
            else
                mCarNumberInputProvince.setSubmitEnabled(true);
        }else{
            if(isInputNo)
                mCarNumberInputNo.setSubmitEnabled(false);
            else
                mCarNumberInputProvince.setSubmitEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        // Volley does not deliver cancelled requests, so responses to these four cannot reach
        // views after destroy.
        MyApplication.getInstance().cancelPendingRequests(mParkCityElement);
        MyApplication.getInstance().cancelPendingRequests(mParkUsedNumberElement);
        MyApplication.getInstance().cancelPendingRequests(mParkingElement);
        MyApplication.getInstance().cancelPendingRequests(mParkRecordElement);
        super.onDestroy();
    }

    private void submit(){
        // Sends the plate text currently held by the plate view.
        mParkRecordElement.setParams("", mCarNumberView.getText());
        getParkingRecord();
    }
/**
 * 获取停车记录
 */
    private void getParkingRecord() {
        // The dialog opens before queueing and is dismissed in both callbacks, so every outcome
        // closes it.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mParkRecordElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The element parses the response and keeps the result; getRet().getInfo() is then
                // read from the element, not from responseData.
                mParkRecordElement.parseResponseData(responseData);
                dissmissLoadingDialog();
                RetParkRecord.ParkRecordInfo info=mParkRecordElement.getRet().getInfo();
                // A null info means no parking record was found for the plate; the user gets a
                // toast and stays on this screen.
                if(null==info){
                    ToastUtil.shwoBottomToast(getSafeActivity(),R.string.no_park_sub);
                }else{
                    // Order type "1" opens the normal order page, and "2" or "3" opens the
                    // overtime page. Any other type only closes the dialog. Both pages use
                    // REQUEST_CODE_PARK_ORDER.
                    if("1".equals(info.getOrderType())){
                        Intent intent = new Intent(getSafeActivity(), ParkingOrderActivity.class);
                        intent.putExtra("key_parking_record",info);
                        startActivityForResult(intent, IntentUtil.REQUEST_CODE_PARK_ORDER);
                    }else if("2".equals(info.getOrderType())||"3".equals(info.getOrderType())){
                        Intent intent = new Intent(getSafeActivity(), ParkingOrderOverTimeActivity.class);
                        intent.putExtra("key_parking_record",info);
                        startActivityForResult(intent, IntentUtil.REQUEST_CODE_PARK_ORDER);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // Status errors carry their own text and are shown as is; every other error goes
                // to VolleyErrorHelper along with error_network.
                if(error instanceof UnkonwStatusException){
                    ToastUtil.shwoBottomToast(getSafeActivity(),((UnkonwStatusException)error).getDescribe());
                }else{
                    VolleyErrorHelper.handleError(error, getSafeActivity(), R.string.error_network);
                }
            }
        }));
    }

    /**
     * 获取城市，供车牌使用
     */
    private void getParkCity() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mParkCityElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The result goes into mParkCity for setView; the used-number request starts only
                // after this one ends, so the two never overlap.
                mParkCity=mParkCityElement.parseResponseData(responseData);
                getParkUsedNumber();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed city lookup does not stop the chain; mParkCity keeps its previous
                // value, and setView uses DEFAULT_PARK_CITY if that is null or empty.
                getParkUsedNumber();
            }
        }));
    }
    /**
     * 获取用户使用过的车牌
     */
    private void getParkUsedNumber() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mParkUsedNumberElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                List<String> list=mParkUsedNumberElement.parseResponseData(responseData);
                setView(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the grid gets no list and the used-number section is hidden, but the
                // form still opens.
                setView(null);
            }
        }));
    }

    private void setView(List<String> list){
        // Every load chain ends here, success or failure, so the loading view is always swapped
        // for the form.
        ViewUtil.gone(mLoadStateView);
        ViewUtil.visiable(mContainer);
        if(null==mParkCity||mParkCity.equals("")){
            mParkCity=DEFAULT_PARK_CITY;
        }
        if(null!=mCarNumberView){
            // Example: a city response parsed to an empty string puts 粤B into the plate view here.
            mCarNumberView.setText(mParkCity, true);
            // The tips and the plate view's first() call run only while Utils reports the
            // first-visit flag; clearing it right away means later loads and retries hide the
            // tips.
            if(Utils.getParkingFirst(getSafeActivity())){
                ViewUtil.visiable(v_tips);
                Utils.setParkingFirst(getSafeActivity(),false);
                mCarNumberView.first();
            }else{
                ViewUtil.gone(v_tips);
            }
        }
        // The section shows only for a non-empty list; an empty or null list hides it and leaves
        // the adapter's earlier list in place.
        if(list!=null&&list.size()>0){
            ViewUtil.visiable(v_used_number);
            mAdapter.setList(list);
        }else{
            ViewUtil.gone(v_used_number);
        }
    }

    @Override
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo) {
        
    }

    /**
     * Feeds used plates to the grid, holding the caller's list by reference rather than a copy.
     */
    private class GridAdapter extends BaseAdapter{
        private LayoutInflater mLayoutInflater; 
        private List<String> mList;
        public GridAdapter(Context context){
            mLayoutInflater= LayoutInflater.from(context);
        }

        public void setList(List<String> list){
            mList=list;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // A null list counts as zero rows, so getView, which reads mList without a null check,
            // is never asked for a row before setList.
            return null==mList?0:mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null==mList?null:mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; onItemClick works by position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Recycled rows reuse the Holder stored in the view tag, so findViewById runs only
            // when a row is first inflated.
            if(convertView==null){
                convertView=mLayoutInflater.inflate(R.layout.layout_list_item_car_number, null);
                holder=new Holder();
                holder.v_container=convertView.findViewById(R.id.id_container);
                holder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            }else{
                holder=(Holder)convertView.getTag();
            }
            holder.tv_name.setText(mList.get(position));
            return convertView;
        }
        private class Holder{
            public View v_container;
            public TextView tv_name;
        }
    }
}
