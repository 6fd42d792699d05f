/*
 * Shows the shopping cart as one flat list in which each seller header row is followed by its
 * product rows, and keeps a running total of the selected products. Loading sends a Volley request
 * for the cart, parses the JSON with Gson, then flattens sellers and products on a background
 * AsyncTask before handing the list to the adapter. The adapter reports selection and quantity
 * changes through listeners, which adjust the shared totalMoney field and the select-all box.
 * Quantity changes and deletions go to the server first; on success the local rows change and the
 * cart count is fetched again and posted on EventBus.
 */
package com.evritor.community.food;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ShoppingTrolleyRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.DeleteShoppingTrolleyProductModel;
import com.evritor.community.data.OperateShoppingTrolleyProductModel;
import com.evritor.community.data.ShoppingCartProductModel;
import com.evritor.community.data.ShoppingTrolleyModel;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.OperateShoppingTrolleyElment;
import com.evritor.community.download.ShoppingTrolleyInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingTrolleyActivity extends BaseSwipBackAppCompatActivity{
	private final String TAG="ShoppingTrolleyActivity";
	@BindView(R.id.loadStateView)
	LoadStateView loadStateView;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.img_delete)
	ImageView imgDelete;
	@BindView(R.id.pull_refresh_list)
	PullToRefreshRecyclerView pullToRefreshRecyclerView;

	@BindView(R.id.cb_select_all)
	CheckBox cbSelectAll;
	@BindView(R.id.tv_totle_money)
	TextView tvTotleMoney;
	@BindView(R.id.btn_pay)
	Button btnPay;
	@BindView(R.id.ui_container)
	LinearLayout mUiContainer;

	private RecyclerView recyclerView;
	private ShoppingTrolleyRecyclerViewAdapter adapter;
	private ShoppingTrolleyInfoElement trolleyInfoElement;
	private OperateShoppingTrolleyElment operateShoppingTrolleyElment;
	/**
	 * A second element used only for deletions; it is put in delete mode, while
	 * operateShoppingTrolleyElment is set to non-delete mode before each quantity change, and
	 * onDestroy cancels each one separately.
	 */
	private OperateShoppingTrolleyElment delShoppingTrolleyElment;
	private GetShoppingCartNumElement shoppingCartNumElement;
	/**
	 * Running sum of quantity times price over the selected products. Select-all, the adapter
	 * callbacks and quantity responses update it in steps; it is clamped at zero before display
	 * and reset to 0 after a delete or an unfinished payment.
	 */
	private float totalMoney;
	private Gson mGson;

	/**
	 * Reused for each quantity change: it is cleared and then holds exactly one entry.
	 */
	private List<OperateShoppingTrolleyProductModel> operateProductList;//加减数量的购物车商品
	private DecimalFormat decimalFormat;//格式化金额

	/**
	 * Set to true by the rebuild task when any seller row is open for business; while false, a
	 * click on the select-all box is undone.
	 */
	private boolean canSelectAll=false;//判断是否能全选
	/**
	 * Recomputed on every delete or pay check: true when all selected rows share the first row's
	 * company id, and also when nothing is selected.
	 */
	private boolean isSameCompany=true;//判断所选商品是否同一商家
	/**
	 * Holds the rows passed to the most recent deleteProductList call.
	 */
	private List<ShoppingCartProductModel> selectDeleteList;
	private boolean isDelete=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_trolley);
		// Views must be bound before initView uses them, and initView must run before initEvent
		// because initEvent attaches listeners to the adapter that initView creates.
		ButterKnife.bind(this);
		initData();
		initView();
		initEvent();
		getShoppingTrolleyInfo();
	}

	/**
	 * 数据初始化
	 */
	private void initData(){
		// Always two decimals and at least one integer digit: 3.5 shows as 3.50 and 0.456 as 0.46.
		decimalFormat=new DecimalFormat("##0.00");
		trolleyInfoElement=new ShoppingTrolleyInfoElement();
		operateShoppingTrolleyElment=new OperateShoppingTrolleyElment();
		delShoppingTrolleyElment=new OperateShoppingTrolleyElment();
		shoppingCartNumElement=new GetShoppingCartNumElement();
		mGson=new Gson();
		operateProductList=new ArrayList<>();
	}

	private void initView() {
		ViewUtil.visiable(imgBack);
		ViewUtil.visiable(imgDelete);
		// Pull-to-refresh is off, so the cart reloads only through a tap on the load state view or
		// from code.
		pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
		tvTitle.setText("购物车");

		recyclerView = pullToRefreshRecyclerView.getRefreshableView();
		//use a linear layout manager
		LinearLayoutManager layoutManager = new LinearLayoutManager(ShoppingTrolleyActivity.this);
		recyclerView.setLayoutManager(layoutManager);
		adapter =new ShoppingTrolleyRecyclerViewAdapter(ShoppingTrolleyActivity.this);
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
		// Both add and remove animations last 500 ms.
		recyclerView.getItemAnimator().setAddDuration(500);
		recyclerView.getItemAnimator().setRemoveDuration(500);
	}

	@OnClick(R.id.img_back)
	public void back(){
		finish();
	}

	@OnClick(R.id.loadStateView)
	public void reload(){
		// Taps during a running load are ignored, so a second cart request is not queued.
		if(loadStateView.isLoading()){
			return;
		}
		getShoppingTrolleyInfo();
	}

	@OnClick(R.id.img_delete)
	public void delete(){
		// Delete and pay share one selection scan; the flag chooses which list is built and what
		// happens next.
		checkSelectProductList(true);
	}

	@OnClick(R.id.btn_pay)
	public void pay(){
		checkSelectProductList(false);
	}

	private void initEvent(){
		//全选checkbox监听
		cbSelectAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no open seller, the click has already toggled the box, so it is forced back
				// to unchecked.
				if(!canSelectAll){//不可全选
					cbSelectAll.setChecked(false);
					return;
				}
				List<ShoppingCartProductModel> shoppingCartProductModelList=adapter.getShoppingCartProductModelList();
				// changeAllSelect reads the state the click has just set and changes totalMoney in
				// place before the total is redrawn.
				changeAllSelect(shoppingCartProductModelList);//是否全选
				adapter.notifyDataSetChanged();//通知adapter变化
				// Clamps the total so a sum pushed below zero by subtractions shows as 0.00.
				if(totalMoney<=0) totalMoney=0;
				tvTotleMoney.setText(ShoppingTrolleyActivity.this.getString(R.string.money_unit_rmb)+decimalFormat.format(totalMoney));//显示需要支付的钱
			}
		});

		//购物车移除 单商品移除
		adapter.setDeleteListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The adapter passes the row's model as the view tag. The single row goes into
				// both lists so deleteProductList can send it to the server and then remove it
				// locally.
				ShoppingCartProductModel shoppingCartProductModel= (ShoppingCartProductModel)view.getTag();
				final List<ShoppingCartProductModel> selectAllList=new ArrayList<>();
				selectAllList.add(shoppingCartProductModel);
				final List<DeleteShoppingTrolleyProductModel> deletetProductList=new ArrayList<>();
				// The quantity is sent as a string, for example 3 becomes "3".
				DeleteShoppingTrolleyProductModel deleteShoppingTrolleyProductModel=new DeleteShoppingTrolleyProductModel(shoppingCartProductModel.getId(), shoppingCartProductModel.getProductNum()+"");
				deletetProductList.add(deleteShoppingTrolleyProductModel);
				new MaterialDialog.Builder(ShoppingTrolleyActivity.this)
						.content("确定要删除这项商品吗?")
						.positiveText("确 定")
						.negativeText("取 消")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								deleteProductList(deletetProductList,selectAllList);
							}
						})
						.show();
			}
		});

		//购物车 商品数据变化 添加减法后布局的监听
		adapter.setOpreateProductListener(new ShoppingTrolleyRecyclerViewAdapter.IOperateProduct() {
			@Override
			public void oprate(boolean needUpdateSelectAll, boolean isAdd, float money) {
				if(isAdd){
					totalMoney=totalMoney+money;
				}else{
					totalMoney=totalMoney-money;
				}
				LogUtils.i(TAG, "totalMoney:"+totalMoney+",money:"+money);
				if(totalMoney<=0) totalMoney=0;
				tvTotleMoney.setText(ShoppingTrolleyActivity.this.getString(R.string.money_unit_rmb)+decimalFormat.format(totalMoney));
				if(!needUpdateSelectAll){
					return;
				}
				List<ShoppingCartProductModel> shoppingCartProductModelList=adapter.getShoppingCartProductModelList();
				if(!cbSelectAll.isChecked()){
					if(checkAllSelect(shoppingCartProductModelList)){
						cbSelectAll.setChecked(true);
					}
				}else{
					if(checkOneUnSelectAtLeast(shoppingCartProductModelList)){
						cbSelectAll.setChecked(false);
					}
				}
			}

			@Override
			public void addOrReduceProduct(final boolean isAdd, final ShoppingCartProductModel productModel) {
				showLoadingDialog();
				operateProductList.clear();
				operateShoppingTrolleyElment.setDeleteProduct(false);
				int productNum=productModel.getProductNum();
				OperateShoppingTrolleyProductModel operateShoppingTrolleyProductModel;
				if(isAdd){
					productNum=productNum+1;
					operateShoppingTrolleyProductModel=new OperateShoppingTrolleyProductModel(productModel.getId(), productNum+"");
				}else{
					productNum=productNum-1;
					operateShoppingTrolleyProductModel=new OperateShoppingTrolleyProductModel(productModel.getId(), productNum+"");
				}
				operateProductList.add(operateShoppingTrolleyProductModel);
				operateShoppingTrolleyElment.setmToken(CacheUtils.getToken());
				operateShoppingTrolleyElment.setOperateProductModelList(operateProductList);

				MyApplication.getInstance().addToRequestQueue(new ListStringRequest(operateShoppingTrolleyElment, new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						// Only selected products count toward the total, so one unit price is
						// added or removed. For example, a selected item at 12.5 raises the total
						// by 12.5 on add.
						if(productModel.isSelect()){
							if(isAdd){
								totalMoney=totalMoney+productModel.getProductPrice();
							}else{
								totalMoney=totalMoney-productModel.getProductPrice();
							}
							if(totalMoney<=0) totalMoney=0;
							tvTotleMoney.setText(ShoppingTrolleyActivity.this.getString(R.string.money_unit_rmb)+decimalFormat.format(totalMoney));
						}
						if(isAdd){
							productModel.setProductNum(productModel.getProductNum()+1);
						}else{
							productModel.setProductNum(productModel.getProductNum()-1);
						}
						adapter.notifyDataSetChanged();
						dissmissLoadingDialog();
						// Refreshes the cart badge count after the server accepts the change.
						getShoppingCartNum();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						VolleyErrorHelper.handleError(volleyError, ShoppingTrolleyActivity.this);
						dissmissLoadingDialog();
					}
				}));

			}
		});
	}

	/**
	 * When checked, it selects each unselected product row whose seller is open (isSell) and whose
	 * product is on sale (isOnSell), adding quantity times price, for example 2 × 8.00 adds 16.00.
	 * Open seller rows are marked selectAll. Rows already selected are skipped so they are not
	 * counted twice. When unchecked, it deselects every selected product, subtracts its quantity
	 * times price, and clears selectAll on every seller row.
	 */
	private void changeAllSelect(List<ShoppingCartProductModel> shoppingCartProductModelList){
		if(cbSelectAll.isChecked()){//需全选
			for (int i = 0; i <shoppingCartProductModelList.size() ; i++) {
				if(shoppingCartProductModelList.get(i).isProduct()){//如果为商品
					if(!shoppingCartProductModelList.get(i).isSelect()&&shoppingCartProductModelList.get(i).isSell()&&shoppingCartProductModelList.get(i).isOnSell()){//没有选中且在售
						shoppingCartProductModelList.get(i).setSelect(true);
						ShoppingCartProductModel shoppingCartProductModel=shoppingCartProductModelList.get(i);
						totalMoney=totalMoney+shoppingCartProductModel.getProductNum()*shoppingCartProductModel.getProductPrice();//钱叠加
					}
				}else{//如果为商家
					if(shoppingCartProductModelList.get(i).isSell()){
						shoppingCartProductModelList.get(i).setSelectAll(true);
					}
				}
			}
		}else{//不需全选
			for (int i = 0; i <shoppingCartProductModelList.size() ; i++) {
				if(shoppingCartProductModelList.get(i).isProduct()){
					if(shoppingCartProductModelList.get(i).isSelect()){
						shoppingCartProductModelList.get(i).setSelect(false);
						ShoppingCartProductModel shoppingCartProductModel=shoppingCartProductModelList.get(i);
						totalMoney=totalMoney-shoppingCartProductModel.getProductNum()*shoppingCartProductModel.getProductPrice();
					}
				}else{
					shoppingCartProductModelList.get(i).setSelectAll(false);
				}
			}
		}
	}


	/**
	 * Looks only at product rows and returns true if any is unselected; an empty list or one with
	 * only seller rows gives false.
	 */
	private boolean checkOneUnSelectAtLeast(List<ShoppingCartProductModel> shoppingCartProductModelList){
		boolean oneUnSelectAtLeast=false;
		for (int i = 0; i <shoppingCartProductModelList.size() ; i++) {
			if(!shoppingCartProductModelList.get(i).isProduct()){//如果不是单商品
				continue;
			}
			if(!shoppingCartProductModelList.get(i).isSelect()){//单商品没有选中
				oneUnSelectAtLeast=true;
			}
		}
		return oneUnSelectAtLeast;
	}

	/**
	 * The complement over product rows: true when no product row is unselected, which includes a
	 * list with no product rows at all.
	 */
	private boolean checkAllSelect(List<ShoppingCartProductModel> shoppingCartProductModelList){
		boolean checkAllSelect=true;
		for (int i = 0; i <shoppingCartProductModelList.size() ; i++) {
			if(!shoppingCartProductModelList.get(i).isProduct()){//如果不是单商品
				continue;
			}
			if(!shoppingCartProductModelList.get(i).isSelect()){//单商品没有选中
				checkAllSelect=false;
			}
		}
		return checkAllSelect;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles the result of the order page started with request code 0; the request code is
		// not checked. With no payment flag nothing happens. A true flag passes the result back
		// and closes this page.
		if(data!=null&&data.hasExtra("result_pay_complete")){
			if(data.getBooleanExtra("result_pay_complete",false)){
				setResult(Activity.RESULT_OK,data);
				finish();
			}else{
				// An unfinished payment clears the selection and total and shows the load state
				// before the cart is fetched again, so stale selections are not shown.
				ViewUtil.visiable(loadStateView);
				ViewUtil.gone(mUiContainer);
				cbSelectAll.setChecked(false);
				totalMoney=0;
				tvTotleMoney.setText(ShoppingTrolleyActivity.this.getString(R.string.money_unit_rmb)+decimalFormat.format(totalMoney));
				getShoppingTrolleyInfo();
			}
		}
	}

	/**
	 * 获取购物车信息
	 */
	private void getShoppingTrolleyInfo(){
		// Uses the cached token and user id. dissmissLoadingDialog in the response runs once the
		// task has started, not when it finishes; this is also what closes the dialog after a
		// successful delete.
		loadStateView.loading();
		trolleyInfoElement.setmToken(CacheUtils.getToken());
		trolleyInfoElement.setUserId(CacheUtils.getUserId());
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(trolleyInfoElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try{
					// A JSON syntax error shows the failure state. A null result still goes to the
					// task, which treats it as an empty cart.
					List<ShoppingTrolleyModel> shoppingTrolleyModelList=mGson.fromJson(response,new TypeToken<List<ShoppingTrolleyModel>>(){}.getType());
					RebuildShoppingTrolleyDataListTask rebuildShoppingTrolleyDataListTask=new RebuildShoppingTrolleyDataListTask();
					rebuildShoppingTrolleyDataListTask.execute(shoppingTrolleyModelList);
				}catch (JsonSyntaxException e){
					e.printStackTrace();
					loadStateView.loadDataFail();
				}
				dissmissLoadingDialog();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				VolleyErrorHelper.handleError(volleyError, ShoppingTrolleyActivity.this);
				loadStateView.loadDataFail();
				dissmissLoadingDialog();
			}
		}));
	}

	/**
	 * Turns sellers, each with its products, into one flat list. For example, seller A with two
	 * products and seller B with one give [A, A1, A2, B, B1]. A1 gets the name suffix "2-1" and A2
	 * "2-2", while B1 gets none because B has only one product.
	 */
	private class RebuildShoppingTrolleyDataListTask extends AsyncTask<List<ShoppingTrolleyModel>,Void,List<ShoppingCartProductModel>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<ShoppingCartProductModel> doInBackground(List<ShoppingTrolleyModel>... shoppingTrolleyModelLists) {
			List<ShoppingTrolleyModel> shoppingTrolleyModelList=shoppingTrolleyModelLists[0];
			// A null or empty input returns null, which onPostExecute shows as the empty-cart
			// state.
			if(shoppingTrolleyModelList==null||shoppingTrolleyModelList.isEmpty()) return null;
			ShoppingCartProductModel shoppingCartProductModel;
			List<ShoppingCartProductModel> shoppingCartProductModelList=new ArrayList<>();
			for (int i = 0; i <shoppingTrolleyModelList.size() ; i++) {
				shoppingCartProductModel=new ShoppingCartProductModel(1);//商家节点
				ShoppingTrolleyModel shoppingTrolleyModel=shoppingTrolleyModelList.get(i);
				// Sellers with no products are skipped, so no header row appears without products
				// below it.
				if(shoppingTrolleyModel.getShoppingCartProductAppBean().isEmpty()) continue;
				shoppingCartProductModel.setCompanyId(shoppingTrolleyModel.getCompanyId());
				shoppingCartProductModel.setCompanyLogo(shoppingTrolleyModel.getCompanyLogoPath());
				shoppingCartProductModel.setCompanyName(shoppingTrolleyModel.getCompanyName());
				//商品通用属性
				shoppingCartProductModel.setIsInvoice(shoppingTrolleyModel.isInvoice());//公司是否支持发票
				shoppingCartProductModel.setDeliveryPrj(shoppingTrolleyModel.getDeliveryPrj());
				shoppingCartProductModel.setDeliveryPrjName(shoppingTrolleyModel.getDeliveryPrjName());
				shoppingCartProductModel.setIsDelivery(shoppingTrolleyModel.getIsDelivery());
				// The seller's no-delivery region is copied from its first product, but only when
				// a mail address is present.
				if(!shoppingTrolleyModel.isEmptyMailAddress()){//地址信息不为空
					shoppingCartProductModel.setVendorNoDeliveryRegion(shoppingTrolleyModel.getShoppingCartProductAppBean().get(0).getVendorNoDeliveryRegion());
				}
				// The header is added before its products, so each seller's rows follow it in the
				// flat list.
				shoppingCartProductModelList.add(shoppingCartProductModel);
				// isSell is copied only when the seller has a non-empty delivery list; otherwise
				// the header keeps the value the new model started with.
				if(shoppingTrolleyModel.getDeliveryList()!=null&&!shoppingTrolleyModel.getDeliveryList().isEmpty()){
					shoppingCartProductModel.setDeliveryList(shoppingTrolleyModel.getDeliveryList());
					shoppingCartProductModel.setIsSell(shoppingTrolleyModel.getIsSell());//判断是否营业
				}
				if(shoppingCartProductModel.isSell()){//如果在营业，可全选
					canSelectAll=true;
				}

				List<ShoppingCartProductModel> myShoppingCartProductModelList=shoppingTrolleyModel.getShoppingCartProductAppBean();
				shoppingCartProductModel.setChildren(myShoppingCartProductModelList);
				int listSize=myShoppingCartProductModelList.size();
				ShoppingCartProductModel temp;
				// Each product inherits delivery, open state, delivery list and company id from
				// its header and links back to it as its parent. The first product is flagged, and
				// a seller with more than one product gets total-index suffixes.
				for (int j = 0; j <listSize ; j++) {
					temp=myShoppingCartProductModelList.get(j);
					if(j==0){
						temp.setisFirst(true);
					}
					if(listSize>1){
						temp.setProductNameExt(listSize+"-"+(j+1));
					}
					//商品继承商家属性
					temp.setIsDelivery(shoppingCartProductModel.getIsDelivery());
					temp.setParaentNode(shoppingCartProductModel);
					temp.setIsSell(shoppingCartProductModel.getIsSell());
					temp.setDeliveryList(shoppingCartProductModel.getDeliveryList());
					temp.setCompanyId(shoppingCartProductModel.getCompanyId());
				}
				// Appends the same product list that was just given to the header as its children.
				shoppingCartProductModelList.addAll(shoppingTrolleyModelList.get(i).getShoppingCartProductAppBean());
			}
			return shoppingCartProductModelList;
		}

		@Override
		protected void onPostExecute(List<ShoppingCartProductModel> shoppingCartProductModelList) {
			super.onPostExecute(shoppingCartProductModelList);
			if(shoppingCartProductModelList==null||shoppingCartProductModelList.isEmpty()){
				ViewUtil.visiable(loadStateView);
				ViewUtil.gone(mUiContainer);
				loadStateView.loadEmptyShoppingTrolley();
				return;
			}
			adapter.setList(shoppingCartProductModelList);
			ViewUtil.gone(loadStateView);
			ViewUtil.visiable(mUiContainer);
		}
	}


	/**
	 * 找出选中商品
	 */
	private void checkSelectProductList(boolean isDeleteMode){
		// Selected product rows go into selectAllList and also into either the delete list or the
		// pay list. Seller rows marked selectAll go only into selectAllList.
		List<ShoppingCartProductModel> shoppingCartProductModelList=adapter.getShoppingCartProductModelList();
		List<ShoppingCartProductModel> selectAllList=new ArrayList<>();//选中的商品和商家
		List<ShoppingCartProductModel> payProductList=new ArrayList<>();//需要支付的商品
		final List<DeleteShoppingTrolleyProductModel> deletetProductList=new ArrayList<>();//需要删除的商品
		ShoppingCartProductModel shoppingCartProductModel;
		for (int i = 0; i <shoppingCartProductModelList.size() ; i++) {
			shoppingCartProductModel=shoppingCartProductModelList.get(i);
			if(shoppingCartProductModelList.get(i).isProduct()){//商品
				if(shoppingCartProductModel.isSelect()){//如果选中
					selectAllList.add(shoppingCartProductModel);
					if(isDeleteMode){
						deletetProductList.add(new DeleteShoppingTrolleyProductModel(shoppingCartProductModel.getId(), shoppingCartProductModel.getProductNum()+""));
					}else{
						payProductList.add(shoppingCartProductModel);
					}
				}
			}else{//商家
				if(shoppingCartProductModel.isSelectAll()){
					selectAllList.add(shoppingCartProductModel);
				}
			}
		}

		// Compares each selected row's company id with the first one. Products carry their
		// header's company id, so a seller row and its products match. For example, seller X plus
		// a product of X stays true, but adding a product of Y makes it false.
		isSameCompany=true;
		if(!selectAllList.isEmpty()){
			String oneCompanyId=selectAllList.get(0).getCompanyId();
			LogUtils.i(TAG,"选中商品："+selectAllList.toString());
			for (ShoppingCartProductModel p:selectAllList
					) {
				LogUtils.i(TAG,"商品对应的商家ID："+p.getCompanyId());
				if(!oneCompanyId.equals(p.getCompanyId())){
					isSameCompany=false;
				}
			}
		}

		// Delete mode asks for confirmation and shows the count. The pay path goes on even with an
		// empty list, because gotoPayActivity handles that case.
		if(isDeleteMode){
			if(!deletetProductList.isEmpty()){
				new MaterialDialog.Builder(ShoppingTrolleyActivity.this)
						.content("确定要删除这"+deletetProductList.size()+"项商品吗?")
						.positiveText("确 定")
						.negativeText("取 消")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								deleteProductList(deletetProductList,selectAllList);
							}
						})
						.show();
			}else{
				ToastUtil.shwoBottomToast(ShoppingTrolleyActivity.this, "请选择相关产品");
			}
		}else{
			gotoPayActivity(payProductList);
		}
	}


	/**
	 * 删除商品
	 * @param deletetProductList
	 */
	private void deleteProductList(List<DeleteShoppingTrolleyProductModel> deletetProductList,List<ShoppingCartProductModel> deleteAllList){
		// On success it removes the rows locally, resets the selection and total, and then reloads
		// both the cart and the badge count. On error the loading dialog is closed here and the
		// rows stay as they were.
		selectDeleteList=deleteAllList;
		showLoadingDialog();
		delShoppingTrolleyElment.setDeleteProduct(true);
		delShoppingTrolleyElment.setmToken(CacheUtils.getToken());
		delShoppingTrolleyElment.setDeleteProductModelList(deletetProductList);
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(delShoppingTrolleyElment, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				isDelete=true;
				adapter.deletList(deleteAllList);
				cbSelectAll.setChecked(false);
				totalMoney=0;
				tvTotleMoney.setText(ShoppingTrolleyActivity.this.getString(R.string.money_unit_rmb)+decimalFormat.format(totalMoney));
				ToastUtil.shwoBottomToast(ShoppingTrolleyActivity.this, "删除成功");
				getShoppingTrolleyInfo();
				getShoppingCartNum();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				VolleyErrorHelper.handleError(volleyError, ShoppingTrolleyActivity.this);
				dissmissLoadingDialog();
			}
		}));
	}

	/**
	 * 更新购物车显示数量
	 */
	private void getShoppingCartNum() {
		shoppingCartNumElement.setUserId(CacheUtils.getUserId());
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(shoppingCartNumElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				// A count of "0" becomes an empty string before it is posted and cached.
				if(s.equals("0")){
					s="";
				}
				EventBus.getDefault().post(new HomeRefreshEvent(s, "type_food_trolley_refresh"));
				CacheUtils.setTrolleyNumber(s);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// The count refresh happens in the background, so errors are handled without a
				// toast.
				VolleyErrorHelper.handleErrorWithoutToast(volleyError, ShoppingTrolleyActivity.this);
			}
		}));
	}


	/**
	 * 跳转到预订单页
	 * @param payProductList
	 */
	private void gotoPayActivity(List<ShoppingCartProductModel> payProductList){
		// Fast repeated taps are dropped before any check, so the order page is not opened twice.
		if(Utils.isFastDoubleClick()) return;
		if(payProductList.isEmpty()){
			ToastUtil.shwoBottomToast(ShoppingTrolleyActivity.this, "请选择相关产品");
			return;
		}
		// Products from different sellers are blocked only when PROJECT_FLAG equals 6. Request
		// code 0 matches the result handled in onActivityResult.
		if(ConfigUtilsBean.PROJECT_FLAG!=6||isSameCompany){
			Intent intent=new Intent(ShoppingTrolleyActivity.this, FoodOrderActivity.class);
			// The list is passed as a Serializable extra, so every element must be serializable
			// too.
			intent.putExtra("key_product_trolley_list_food_order", (Serializable) payProductList);
			startActivityForResult(intent,0);
		}else{
			ToastUtil.shwoBottomToast(ShoppingTrolleyActivity.this, "暂不支持不同商家产品合并支付");
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels pending requests keyed by each of the four element objects, so no response
		// reaches a destroyed activity.
		MyApplication.getInstance().cancelPendingRequests(trolleyInfoElement);
		MyApplication.getInstance().cancelPendingRequests(operateShoppingTrolleyElment);
		MyApplication.getInstance().cancelPendingRequests(delShoppingTrolleyElment);
		MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
	}
}
