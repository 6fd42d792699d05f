/*
 * Lets the user choose another card to bind. On creation it binds views, sets up the title bar and
 * a retry tap handler, then requests the full card list. The JSON reply is parsed into
 * CardTypeTwoBean, and both of its lists feed a list indexed by letter, with a side bar for
 * jumping between letters. Tapping a card opens BindOneCardActivity in bind mode, and when that
 * screen returns result 1, this screen passes 1 back to its own caller and closes.
 */
package com.evritor.community.cardpack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CardTypeTwoBean;
import com.evritor.community.download.GetAllCardListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.sortlistview.SortSideBarVipCard;
import com.evritor.community.sortlistview.SortVipCardBaseAdapter;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.List;

public class BindMoreCardActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener {
    private final String TAG = "BindMoreCardActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.list_vip_card)
    ListView mListPopularVipCard;
    @BindView(R.id.id_sidebar_vip_card)
    SortSideBarVipCard mSideBarVipCard;
    @BindView(R.id.id_sidebar_dialog)
    TextView mTextViewTip;
    @BindView(R.id.ll_have_multi_card)
    LinearLayout mLlHaveMultiCard;

    private SortVipCardBaseAdapter mSortVipCardBaseAdapter;

    /**
     * 获取所有项目card网络请求element
     */
    private GetAllCardListElement mGetAllCardListElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_pack);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initEvent();
        // The request is sent last, after the request element exists and the retry listener is in
        // place.
        getMoreCardList();
    }

    private void initTitleBar() {
        ViewUtil.visiable(mLlHaveMultiCard);
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.bind_new_card));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mListPopularVipCard.setOnItemClickListener(this);
    }

    /**
     * One element is built here and reused for every request, including retries from the load
     * state view.
     */
    private void initData() {
        mGetAllCardListElement = new GetAllCardListElement();
    }


    private void initEvent() {
        //点击加载状态视图重新请求
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while a request is running, so retries cannot stack up.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                getMoreCardList();
            }
        });
    }

    public void getMoreCardList() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        ListStringRequest request = new ListStringRequest(mGetAllCardListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, which is handled below as an empty result;
                // malformed JSON throws inside this listener rather than reaching the error
                // callback.
                CardTypeTwoBean mAllCardListBean = gson.fromJson(response, new TypeToken<CardTypeTwoBean>() {
                }.getType());
                if (mAllCardListBean != null) {
                    LogUtils.i(TAG, mAllCardListBean.toString());
                    List<CardTypeTwoBean.BusCardPackageBean> cardList = mAllCardListBean.getCardList();
                    List<CardTypeTwoBean.BusCardPackageBean> topCardList = mAllCardListBean.getTopCardList();
                    // The empty state is shown only when both lists are missing; if just one is
                    // null, it is passed on to the adapter as null.
                    if (cardList ==null && topCardList==null){
                        mLoadStateView.loadEmptyMoreCard();
                        return;
                    }
                    ViewUtil.gone(mLoadStateView);
                    initSortAdapter(cardList,topCardList);
                } else {
                    mLoadStateView.loadEmptyMoreCard();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLoadStateView.loadDataFail();
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void initSortAdapter(List<CardTypeTwoBean.BusCardPackageBean> cardList, List<CardTypeTwoBean.BusCardPackageBean> topCardList) {
        mSortVipCardBaseAdapter = new SortVipCardBaseAdapter(this, mListPopularVipCard);
        mSortVipCardBaseAdapter.setList(cardList, topCardList);
        mListPopularVipCard.setAdapter(mSortVipCardBaseAdapter);

        // The letters are read from the adapter after setList, so the side bar matches the cards
        // just loaded.
        mSideBarVipCard.setLetters(mSortVipCardBaseAdapter.getLetters());
        mSideBarVipCard.setOnTouchingChangedListener(new SortSideBarVipCard.OnTouchingChangedListener() {
            @Override
            public void onTouchingChanged(String s, boolean isTouching) {
                // While a finger is on the side bar, the letter is shown in the tip view; when
                // touch ends, the tip is hidden again.
                if (isTouching) {
                    mTextViewTip.setVisibility(View.VISIBLE);
                    mTextViewTip.setText(s);
                    // 根据字母滚动ListView
                    mSortVipCardBaseAdapter.scrollToLetter(s);
                } else {
                    mTextViewTip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    /*************************************************事件处理逻辑*************************************************/


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The card is taken from the row view's tag under tag_first; the position and id arguments
        // are not used.
        CardTypeTwoBean.BusCardPackageBean cardPackageBean = (CardTypeTwoBean.BusCardPackageBean) view.getTag(R.id.tag_first);
        LogUtils.i(TAG, "type2界面传去绑定的bean" + cardPackageBean);
        Intent intent = new Intent(BindMoreCardActivity.this, BindOneCardActivity.class);
        intent.putExtra("key_code_bind_type", "bind");
        intent.putExtra("key_code_card_bean", cardPackageBean);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG,"请求码:"+requestCode+" 返回码:"+resultCode);
        // Both codes must be 1: request 1 is the bind screen, and result 1 from it means the bind
        // succeeded. Any other result, such as a cancel, leaves this screen open.
        if (requestCode == 1 && resultCode == 1) {
            //说明绑卡成功
            setResult(1);//返回上一级
            finish();
        }
    }
}
