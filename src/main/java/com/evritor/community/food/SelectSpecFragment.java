/*
 * Shows a bottom sheet where the user picks one of a product's specifications and a purchase
 * quantity, then reports the choice over EventBus. onViewCreated fills the fields from the
 * fragment arguments. initView then builds the spec tags and the price, unit and image display,
 * and initEvent wires up the quantity box and the tag clicks. buyNumber, lowestNum, selectSpec and
 * selectSpecPosition are shared by every listener and by resetFoodInfo, so they must be set before
 * resetFoodInfo redraws. Confirm posts the chosen position and quantity, dismiss posts a dismiss
 * event, and onClick never calls dismiss itself.
 */
package com.evritor.community.food;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.evritor.community.data.ProductDetailModel;
import com.evritor.community.data.ProductModel;
import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.taggroup.TagGroup;
import com.evritor.upload.UploadAdapter;
import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSpecFragment extends BottomSheetFragment {
    /**
     * Argument keys; each one read in onViewCreated falls back to the field default below when
     * absent.
     */
    public static final String KEY_PRODUCT_DETAIL = "key_product_detail";
    public static final String KEY_SELECT_SPEC_POSITION = "key_select_spec_position";
    public static final String KEY_BUY_NUMBER = "key_buy_number";
    public static final String KEY_LOWEST_NUMBER = "key_lowest_number";
    public static final String KEY_IS_IN_FOOD_DETAIL = "key_is_in_food_detail";
    public static final String KEY_IS_BUY_PRODUCT = "key_is_buy_product";
    public static final String KEY_DISABLE_CHANGE_NUMBER = "key_disable_change_number";

    @BindView(R.id.et_food_num)
    EditText etFoodNum;
    @BindView(R.id.tv_food_name)
    TextView tvFoodName;
    @BindView(R.id.tv_food_price)
    TextView tvFoodPrice;
    @BindView(R.id.tv_food_unit)
    TextView tvFoodUnit;
    @BindView(R.id.btn_add_product)
    Button btnAdd;
    @BindView(R.id.btn_delete_product)
    Button btnDelete;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tag_group_food_spec)
    TagGroup tagGroupFoodSpec;
    @BindView(R.id.iv_product)
    RoundedImageView ivProduct;
    @BindView(R.id.change_num)
    LinearLayout mChangeNumberLayout;

    private Unbinder mUnbinder;

    /**
     * Comes from the KEY_PRODUCT_DETAIL argument; resetFoodInfo uses it and productInfo without
     * null checks, so that argument is required.
     */
    private ProductDetailModel productDetailModel;
    private List<ProductSpecificationModel> specificationModelList;
    /**
     * The chosen spec, set by setDefaultTags and the tag check listener; resetFoodInfo reads it
     * whenever the spec list is non-empty, and it stays null when there are no specs.
     */
    private ProductSpecificationModel selectSpec;
    private ProductModel productInfo;
    /**
     * Quantity state: confirm reports buyNumber, and the minus button and the text watcher keep it
     * at or above lowestNum; a buyNumber passed in the arguments is not raised to lowestNum.
     */
    private int selectSpecPosition = 0;
    private int buyNumber = 1;
    private int lowestNum = 1;
    // 是否在商品详情Activity中调用这个Dialog
    private boolean isInDetailActivity = true;
    //不能改变购买数量的开关标志位
    private boolean disableChangeNumber = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_spec, container, false);
        // Binds the @BindView fields and the @OnClick method to this root; the Unbinder is
        // released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(KEY_PRODUCT_DETAIL)) {
                // The cast assumes a serialized ProductDetailModel is stored under this key.
                productDetailModel = (ProductDetailModel) args.getSerializable(KEY_PRODUCT_DETAIL);
                specificationModelList = productDetailModel.getSpec();
                productInfo = productDetailModel.getProduct();
            }

            if (args.containsKey(KEY_SELECT_SPEC_POSITION)) {
                selectSpecPosition = args.getInt(KEY_SELECT_SPEC_POSITION, 0);
            }
            if (args.containsKey(KEY_BUY_NUMBER)) {
                buyNumber = args.getInt(KEY_BUY_NUMBER, 1);
            }
            if (args.containsKey(KEY_LOWEST_NUMBER)) {
                lowestNum = args.getInt(KEY_LOWEST_NUMBER, 1);
            }
            if (args.containsKey(KEY_IS_IN_FOOD_DETAIL)) {
                isInDetailActivity = args.getBoolean(KEY_IS_IN_FOOD_DETAIL, true);
            }

            if(args.containsKey(KEY_DISABLE_CHANGE_NUMBER)){
                disableChangeNumber = args.getBoolean(KEY_DISABLE_CHANGE_NUMBER,false);
            }
        }

        // initView must run first, because it picks selectSpec, which the display and listeners
        // use; the setText at the end of initEvent then runs with the watcher attached.
        initView();
        initEvent();
    }

    private void initView() {
        // Tags come first because resetFoodInfo reads selectSpec when specs exist.
        setDefaultTags(specificationModelList, selectSpecPosition);
        resetFoodInfo();

        // With changes disabled, the plus and minus buttons are passed to ViewUtil.invisible and
        // the text box is disabled, so buyNumber keeps its argument value.
        if (disableChangeNumber) {
            ViewUtil.invisible(btnAdd);
            ViewUtil.invisible(btnDelete);
            etFoodNum.setEnabled(false);
        }
    }

    /**
     * init tagGroup tags and check the selected spec
     */
    private void setDefaultTags(List<ProductSpecificationModel> productSpecs, int selectSpecPosition) {
        // With no specs, no tags are built and selectSpec stays null; resetFoodInfo then uses the
        // product-level fields instead.
        if (productSpecs == null || productSpecs.isEmpty()) return;

        List<String> specifications = new ArrayList<>();
        for (int i = 0; i < productSpecs.size(); i++) {
            specifications.add(productSpecs.get(i).getSpecName());
        }
        tagGroupFoodSpec.setTags(specifications);
        // selectSpecPosition must be a valid index; for a list of 3 specs, that means 0 to 2.
        tagGroupFoodSpec.getTagAt(selectSpecPosition).setChecked(true);
        selectSpec = productSpecs.get(selectSpecPosition);
    }

    /**
     * reset food info
     */
    private void resetFoodInfo() {
        // Setting the text also runs the text watcher once it is attached, and the watcher may
        // raise a single digit up to lowestNum.
        etFoodNum.setText(buyNumber + "");
        tvFoodName.setText(productDetailModel.getProduct().getProductName());

        // Without specs, the price, unit and image come from the product itself; otherwise they
        // come from selectSpec below.
        if (specificationModelList == null || specificationModelList.isEmpty()) {
            // Business type "2" shows the price description string instead of the numeric price;
            // either one is prefixed with the currency unit string.
            if ("2".equals(productInfo.getBusinessType())) {
                tvFoodPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPriceDesc());
            } else {
                tvFoodPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPrice());
            }

            // An empty unit goes to ViewUtil.invisible; otherwise the label reads, for example,
            // "/kg" for the unit "kg".
            if (TextUtils.isEmpty(productInfo.getUnit())) {
                ViewUtil.invisible(tvFoodUnit);
            } else {
                tvFoodUnit.setText("/" + productInfo.getUnit());
                ViewUtil.visiable(tvFoodUnit);
            }

            String productImage = productInfo.getProductImage();
            if (!TextUtils.isEmpty(productImage)) {
                // The image field may hold several images; only the first one from splitImage is
                // loaded, and an empty URL falls back to the placeholder.
                String images[] = UploadAdapter.splitImage(productImage);
                if (images.length >= 1) {
                    GlideUtil.loadPic(this, images[0], ivProduct, R.drawable.pic_smallpicplaceholder, true);
                } else {
                    GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
                }
            } else {
                GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
            }
            // Returns so that the spec branch below, which needs a non-null selectSpec, is
            // skipped.
            return;
        }

        // Same rules as the product branch, but reading the selected spec; the business type still
        // comes from the product.
        if ("2".equals(productInfo.getBusinessType())) {
            tvFoodPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPriceDesc());
        } else {
            tvFoodPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());
        }

        if (TextUtils.isEmpty(selectSpec.getUnit())) {
            ViewUtil.invisible(tvFoodUnit);
        } else {
            tvFoodUnit.setText("/" + selectSpec.getUnit());
            ViewUtil.visiable(tvFoodUnit);
        }

        String productImage = selectSpec.getProductImage();
        if (!TextUtils.isEmpty(productImage)) {
            String images[] = UploadAdapter.splitImage(productImage);
            if (images.length >= 1) {
                GlideUtil.loadPic(this, images[0], ivProduct, R.drawable.pic_smallpicplaceholder, true);
            } else {
                GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
            }
        } else {
            GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
        }
    }

    private void initEvent() {
        etFoodNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps buyNumber in step with the typed text. Empty text sets buyNumber to lowestNum
            // but leaves the box empty until it loses focus.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    buyNumber = lowestNum;
                    return;
                }

                // A single digit below the floor is replaced by the floor: with lowestNum 3,
                // typing "1" becomes "3". Editing s runs this method again with the new text,
                // which then passes.
                if (s.length() == 1) {
                    if (Integer.parseInt(s.toString()) < lowestNum) {
                        s.replace(0, 1, lowestNum + "");
                    }
                } else if (s.length() > 2) {
                    if (s.toString().startsWith("0")) {
                        s.delete(0, 1);
                    }
                }

                // A value too large for int fails to parse and leaves num at lowestNum, so
                // buyNumber drops to the floor.
                int num = lowestNum;
                try {
                    num = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // A multi-digit value below the floor, such as "10" with lowestNum 20, leaves
                // buyNumber unchanged while the box still shows 10.
                if (num >= lowestNum) {
                    buyNumber = num;
                    return;
                }
            }
        });

        etFoodNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the box empty writes lowestNum back, and the watcher then copies it into
                // buyNumber.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(etFoodNum.getText().toString()) && etFoodNum != null) {
                        etFoodNum.setText(lowestNum + "");
                    }
                } else {
                    // On focus, the cursor goes one place before the end, for example between "1"
                    // and "2" in "12".
                    if (!TextUtils.isEmpty(etFoodNum.getText().toString())) {
                        etFoodNum.setSelection(etFoodNum.getText().length() - 1);
                    }
                }
            }
        });
        // Set after the watcher is attached, so the first value passes through it.
        etFoodNum.setText(buyNumber + "");


        tagGroupFoodSpec.setCheckListener(new TagGroup.CheckListener() {
            @Override
            public void check(int position) {
                // Picking a spec resets the quantity to that spec's lowest number before
                // redrawing, so an earlier quantity is not carried over.
                selectSpec = specificationModelList.get(position);
                selectSpecPosition = position;
                lowestNum = selectSpec.getLowestNum();
                buyNumber = lowestNum;
                resetFoodInfo();
            }
        });
    }

    /**
     * Makes the root view take focus and returns true for the back key's release, which consumes
     * that key-up event.
     */
    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        // consume the back key release
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is skipped in debug builds; onResume and onPause check the same flag so
        // their calls stay paired.
        if (!ConfigUtils.isDebug()) {
            StatService.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!ConfigUtils.isDebug()) {
            StatService.onPause(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_delete_product, R.id.btn_add_product, R.id.btn_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Clearing focus runs the focus listener first, so an empty box is set to
                // lowestNum before buyNumber is posted.
                etFoodNum.clearFocus();
                // The event type tells the receiver whether the sheet was opened from the native
                // detail screen or the web detail screen.
                if (isInDetailActivity) {
                    EventBus.getDefault().post(new HomeRefreshEvent("type_operate_product_in_detail", selectSpecPosition, buyNumber));
                } else {
                    EventBus.getDefault().post(new HomeRefreshEvent("type_operate_product_in_web_detail", selectSpecPosition, buyNumber));
                }
                break;

            case R.id.btn_dismiss:
                etFoodNum.clearFocus();
                if (isInDetailActivity) {
                    EventBus.getDefault().post(new HomeRefreshEvent("", "type_dismiss_fragment_in_detail"));
                } else {
                    EventBus.getDefault().post(new HomeRefreshEvent("", "type_dismiss_fragment_in_web_detail"));
                }
                break;
            case R.id.btn_delete_product:
                // The minus button stops at the floor: with lowestNum 2 and buyNumber 2, it does
                // nothing.
                if (buyNumber <= lowestNum) {
                    return;
                }
                buyNumber--;

                etFoodNum.setText(buyNumber + "");
                // Moves the cursor to the end after the text is replaced.
                etFoodNum.setSelection(etFoodNum.getText().length());
                break;
            case R.id.btn_add_product:
                // The plus button has no upper limit in this code.
                buyNumber++;
                etFoodNum.setText(buyNumber + "");
                etFoodNum.setSelection(etFoodNum.getText().length());
                break;
            default:
                break;
        }
    }
}
