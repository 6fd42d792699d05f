/*
 * Shows the meeting-room filter screen and hands the chosen filters back through EventBus.
 * onCreate binds the views, creates the request element, sets the title and listeners, and then
 * loads the filter groups. The response builds one section for each non-empty group, and each
 * section's title decides which of three adapters it uses and whether a tap selects one label or
 * several. Selection lives in each LabelBean's select flag: reset clears it, and confirm reads it
 * for groups 0, 1 and 2, by position, to build a SearchValJsonBean that is posted in a sticky
 * StationEvent before the screen closes.
 */
package com.evritor.community.supero.sharespace;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.ework2.station.StationEvent;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *预定_筛选页
 */
public class FiltrateMeetRoomActivity extends BaseSwipBackAppCompatActivity{

    private static final String TAG = "FiltrateMeetRoomActivity";
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.btn_confirm)
    Button mBtnComfirm;
    /**
     * Collects one SearchBean for each filter group that has a selection; only the confirm handler
     * fills it.
     */
    private List<SearchValJsonBean.SearchBean> mFiltrateList;
    /**
     * Adapter for the 容纳人数 section; the next two serve 设施 and 费用. Each is created only when a
     * section with that title is built, so all three stay null until the load succeeds.
     */
    private FiltrateMeetRoomAdapter mFiltrateMeetRoomAdapter;
    private FiltrateMeetRoomAdapter mFiltrateMeetRoomAdapter1;
    private FiltrateMeetRoomAdapter mFiltrateMeetRoomAdapter2;
    private ElementFiltrateMeetRoom mElementFiltrateMeetRoom;
    /**
     * Parsed response holding the filter groups in server order; the reset and confirm handlers
     * read groups 0, 1 and 2 by position.
     */
    private List<FiltrateMeetRoomBean> mFiltrateMeetRoomBeanList;
    private SearchValJsonBean mSearchValJsonBean;
    private FiltrateMeetRoomBean.LabelBean selectRentType;//容纳人数
    private FiltrateMeetRoomBean.LabelBean selectRentType1;//费用
    private List<FiltrateMeetRoomBean.LabelBean> selectRoomConfig;//筛选的配置设施列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_filtrate_meet_room);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // loadContent runs last because its callbacks use the element created in initData and the
        // container bound above.
        loadContent();

    }

    private void loadContent() {
        // The dialog is dismissed in both the success listener and the error listener.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
                mElementFiltrateMeetRoom,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseStr) {
                        LogUtils.i(TAG,"筛选数据:"+responseStr);
                        Gson gson = new Gson();
                        // Gson maps the body to a list of groups. A null or empty result leaves
                        // the container empty, but the dialog is still dismissed.
                        mFiltrateMeetRoomBeanList = gson.fromJson(
                                responseStr,
                                new TypeToken<List<FiltrateMeetRoomBean>>() {
                                }.getType());

                        if(mFiltrateMeetRoomBeanList != null && !mFiltrateMeetRoomBeanList.isEmpty()){
                            fillContainer(mLlContainer,mFiltrateMeetRoomBeanList);
                        }

                        dissmissLoadingDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.error_network));
                        dissmissLoadingDialog();
                    }
                }
        ));
    }

    private void initData() {
        mFiltrateList = new ArrayList<>();
        mSearchValJsonBean = new SearchValJsonBean();
        mElementFiltrateMeetRoom = new ElementFiltrateMeetRoom();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_filtrate));
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the load succeeds there is nothing to clear. Otherwise only the flags are
                // cleared; selectRentType and selectRentType1 keep their references. The next tap
                // on that label toggles it back on, and a tap on another label selects that one as
                // usual.
                if (mFiltrateMeetRoomBeanList == null) {
                    return;
                }
                for (FiltrateMeetRoomBean.LabelBean labelBean : mFiltrateMeetRoomBeanList.get(0).getLabelList()) {
                    if(labelBean.isSelect()){
                        labelBean.setSelect(false);
                    }
                }
                for (FiltrateMeetRoomBean.LabelBean labelBean : mFiltrateMeetRoomBeanList.get(1).getLabelList()) {
                    if(labelBean.isSelect()){
                        labelBean.setSelect(false);
                    }
                }
                for (FiltrateMeetRoomBean.LabelBean labelBean : mFiltrateMeetRoomBeanList.get(2).getLabelList()) {
                    if(labelBean.isSelect()){
                        labelBean.setSelect(false);
                    }
                }
                // All three adapters are refreshed so the cleared flags show on screen; this
                // expects that all three titled sections were built.
                mFiltrateMeetRoomAdapter.notifyDataSetChanged();
                mFiltrateMeetRoomAdapter1.notifyDataSetChanged();
                mFiltrateMeetRoomAdapter2.notifyDataSetChanged();
            }
        });
        mBtnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the groups never loaded, the event is still posted, carrying an empty search
                // list.
                if (mFiltrateMeetRoomBeanList != null) {
                    addSearchBean1();
                    addSearchBean2();
                    addSearchBean3();
                }
                mSearchValJsonBean.setSearchBeanList(mFiltrateList);
                LogUtils.i(TAG,"筛选:"+mSearchValJsonBean);
                StationEvent stationEvent = new StationEvent(new Date());
                stationEvent.setSearchValJsonBean(mSearchValJsonBean);
                // postSticky keeps the event in EventBus after delivery, so a subscriber that
                // registers later still receives it; finish then closes this screen.
                EventBus.getDefault().postSticky(stationEvent);
                finish();
            }
        });
    }

    /**
     * Builds the search entry for group 0. The loop does not stop at the first selected label, so
     * if several are selected, the last one's code wins. The group is added only when
     * TextUtils.isEmpty finds the codes non-null and non-empty.
     */
    private void addSearchBean1() {
        SearchValJsonBean.SearchBean searchBean = new SearchValJsonBean.SearchBean();
        searchBean.setType(mFiltrateMeetRoomBeanList.get(0).getType());
        for (FiltrateMeetRoomBean.LabelBean labelBean : mFiltrateMeetRoomBeanList.get(0).getLabelList()) {
            if(labelBean.isSelect()){
                searchBean.setObjectCodes(labelBean.getObjectCode());
            }
        }
        if(!TextUtils.isEmpty(searchBean.getObjectCodes())) {
            mFiltrateList.add(searchBean);
        }
    }

    /**
     * Builds the entry for group 1, which allows several selections, by joining the selected codes
     * with commas in label order. Codes A, B and C give "A,B,C", one code gives "A", and none
     * gives an empty string, so the group is skipped.
     */
    private void addSearchBean2() {
        SearchValJsonBean.SearchBean searchBean = new SearchValJsonBean.SearchBean();
        searchBean.setType(mFiltrateMeetRoomBeanList.get(1).getType());
        List<FiltrateMeetRoomBean.LabelBean> labelList = mFiltrateMeetRoomBeanList.get(1).getLabelList();
        List<String> list =new ArrayList<>();
        String type1= "";
        for (FiltrateMeetRoomBean.LabelBean labelBean : labelList) {
            if(labelBean.isSelect()){
                list.add(labelBean.getObjectCode());
            }
        }
        for(int i = 0; i<list.size(); i++){
            // The last element gets no trailing comma; every earlier element is followed by one.
            if(i == list.size()-1){
                type1 += list.get(list.size()-1);
            }else{
                type1 += list.get(i);
                type1 += ",";
            }
        }
        searchBean.setObjectCodes(type1);
        if(!TextUtils.isEmpty(searchBean.getObjectCodes())) {
            mFiltrateList.add(searchBean);
        }
    }
    /**
     * Works like group 0 but reads group 2: it keeps one code, and the last selected label wins.
     */
    private void addSearchBean3() {
        SearchValJsonBean.SearchBean searchBean = new SearchValJsonBean.SearchBean();
        searchBean.setType(mFiltrateMeetRoomBeanList.get(2).getType());
        for (FiltrateMeetRoomBean.LabelBean labelBean : mFiltrateMeetRoomBeanList.get(2).getLabelList()) {
            if(labelBean.isSelect()){
                searchBean.setObjectCodes(labelBean.getObjectCode());
            }
        }
        if(!TextUtils.isEmpty(searchBean.getObjectCodes())) {
            mFiltrateList.add(searchBean);
        }
    }

    /**
     * Adds one section per group in list order, each full width and as tall as its content. A
     * group with no labels gets no section, and so no adapter.
     */
    private void fillContainer(LinearLayout container,List<FiltrateMeetRoomBean> filterBeanList){
        int size = filterBeanList.size();
        for (int i = 0; i < size; i++) {
            List<FiltrateMeetRoomBean.LabelBean> labelBeanList = filterBeanList.get(i).getLabelList();
            if(labelBeanList.isEmpty()){
                continue;
            }
            View optionItem=createOptionLinearLayout(filterBeanList.get(i).getTypeName(),labelBeanList);
            container.addView(optionItem,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Builds a vertical section: a 16sp title with 15dp of padding above and below, converted by
     * Utils.getDip, followed by a four-column vertical staggered grid of labels. The title text
     * chooses the adapter and the tap rule; a title that matches none of the three gets a grid
     * with no adapter.
     */
    private View createOptionLinearLayout(String title,List<FiltrateMeetRoomBean.LabelBean> detailFilterList) {
        LinearLayout optionItem=new LinearLayout(this);
        optionItem.setOrientation(LinearLayout.VERTICAL);

        //标题
        TextView tvOptionTitle=new TextView(this);
        tvOptionTitle.setTextColor(getResources().getColor(R.color.theme_black));
        tvOptionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tvOptionTitle.setText(title);

        tvOptionTitle.setPadding(0,Utils.getDip(15,this),0,Utils.getDip(15,this));
        optionItem.addView(tvOptionTitle,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        //列表
        RecyclerView recyclerView=new RecyclerView(this);
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Single choice. Tapping the selected label toggles it off and on; tapping another label
        // clears the previous one, marks the new one and remembers it. Example: tap A and A is
        // selected, tap B and only B is selected, tap B again and nothing is selected.
        if(title.equals("容纳人数")){
            mFiltrateMeetRoomAdapter=new FiltrateMeetRoomAdapter(this);
            mFiltrateMeetRoomAdapter.setDetailFilterList(detailFilterList);
            recyclerView.setAdapter(mFiltrateMeetRoomAdapter);
            mFiltrateMeetRoomAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped LabelBean comes from the view's tag; a null tag is ignored.
                    FiltrateMeetRoomBean.LabelBean detailFilterBean= (FiltrateMeetRoomBean.LabelBean) v.getTag();
                    if(detailFilterBean!=null){
                        if(selectRentType!=null&&detailFilterBean==selectRentType){
                            selectRentType.setSelect(!selectRentType.isSelect());
                        }else{
                            if(selectRentType!=null) {
                                selectRentType.setSelect(false);
                            }
                            detailFilterBean.setSelect(true);
                            selectRentType=detailFilterBean;
                        }
                        mFiltrateMeetRoomAdapter.notifyDataSetChanged();
                    }
                }
            });
        }else if(title.equals("设施")){
            mFiltrateMeetRoomAdapter1=new FiltrateMeetRoomAdapter(this);
            mFiltrateMeetRoomAdapter1.setDetailFilterList(detailFilterList);
            recyclerView.setAdapter(mFiltrateMeetRoomAdapter1);
            mFiltrateMeetRoomAdapter1.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FiltrateMeetRoomBean.LabelBean detailFilterBean= (FiltrateMeetRoomBean.LabelBean) v.getTag();

                    // Multiple choice. Each tap flips the label's flag and keeps selectRoomConfig
                    // in step; the contains checks prevent duplicates and skip removing labels
                    // that are not in the list.
                    if (selectRoomConfig == null) {
                        selectRoomConfig = new ArrayList<>();
                    }
                    if(detailFilterBean!=null){
                        if (detailFilterBean.isSelect()) {
                            detailFilterBean.setSelect(false);
                            if (selectRoomConfig.contains(detailFilterBean)) {
                                selectRoomConfig.remove(detailFilterBean);
                            }
                        }else{
                            detailFilterBean.setSelect(true);
                            if (!selectRoomConfig.contains(detailFilterBean)) {
                                selectRoomConfig.add(detailFilterBean);
                            }
                        }
                        mFiltrateMeetRoomAdapter1.notifyDataSetChanged();
                    }
                }
            });
        }else if(title.equals("费用")){
            mFiltrateMeetRoomAdapter2=new FiltrateMeetRoomAdapter(this);
            mFiltrateMeetRoomAdapter2.setDetailFilterList(detailFilterList);
            recyclerView.setAdapter(mFiltrateMeetRoomAdapter2);
            mFiltrateMeetRoomAdapter2.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FiltrateMeetRoomBean.LabelBean detailFilterBean= (FiltrateMeetRoomBean.LabelBean) v.getTag();
                    // Same single-choice rule as the 容纳人数 section, tracked in selectRentType1.
                    if(detailFilterBean!=null){
                        if(selectRentType1!=null&&detailFilterBean==selectRentType1){
                            selectRentType1.setSelect(!selectRentType1.isSelect());
                        }else{
                            if(selectRentType1!=null) {
                                selectRentType1.setSelect(false);
                            }
                            detailFilterBean.setSelect(true);
                            selectRentType1=detailFilterBean;
                        }
                        mFiltrateMeetRoomAdapter2.notifyDataSetChanged();
                    }
                }
            });
        }

        optionItem.addView(recyclerView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        return optionItem;
    }

}
