/*
 * Shows a title-less dialog where the user picks one of a product's specifications and a purchase
 * quantity. onViewCreated copies the fragment arguments into fields, initView draws the spec tags
 * and the price, unit and image, and initEvent wires the quantity box and tag clicks to the shared
 * buyNumber, lowestNum, selectSpec and selectSpecPosition state. Confirm closes the dialog and
 * posts a HomeRefreshEvent with the chosen position and quantity, while dismiss only closes it.
 */
package com.evritor.community.food;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSpecFragmentLowAPI extends DialogFragment {
    public static final String TAG = "SelectSpecFragmentLowAPI";

    /**
     * Argument keys; each one read in onViewCreated falls back to the field default when absent.
     */
    public static final String KEY_PRODUCT_DETAIL = "key_product_detail";
    public static final String KEY_SELECT_SPEC_POSITION = "key_select_spec_position";
    public static final String KEY_BUY_NUMBER = "key_buy_number";
    public static final String KEY_LOWEST_NUMBER = "key_lowest_number";
    public static final String KEY_IS_IN_FOOD_DETAIL = "key_is_in_food_detail";
    public static final String KEY_IS_BUY_PRODUCT = "key_is_buy_product";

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

    private Unbinder mUnbinder;

    /**
     * resetFoodInfo reads productDetailModel and productInfo without null checks, so
     * KEY_PRODUCT_DETAIL must be in the arguments.
     */
    private ProductDetailModel productDetailModel;
    private List<ProductSpecificationModel> specificationModelList;
    /**
     * The selected spec; it stays null when the product has no specs.
     */
    private ProductSpecificationModel selectSpec;

    /**
     * buyNumber is the quantity that confirm posts; lowestNum is the floor the minus button and
     * the text watcher keep it above.
     */
    private int selectSpecPosition = 0;
    private int buyNumber = 1;
    private int lowestNum = 1;
    private boolean isInDetailActivity = true;
    private ProductModel productInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built; STYLE_NO_TITLE removes the
        // title bar, and the theme styles the window.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_select_spec_dialog_appcompat);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_spec, container, false);
        // The Unbinder is kept so that onDestroyView can release these bindings.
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
       }

        // Order matters: initView sets selectSpec, which the tag listener and resetFoodInfo build
        // on.
        initView();
        initEvent();
    }

    private void initView() {
        // Tags are set before resetFoodInfo because the spec branch there reads selectSpec.
        setDefaultTags(specificationModelList, selectSpecPosition);

        resetFoodInfo();
    }

    /**
     * init tagGroup tags and check the selected spec
     */
    private void setDefaultTags(List<ProductSpecificationModel> productSpecs, int selectSpecPosition) {
        // With no specs, there are no tags and selectSpec stays null.
        if (productSpecs == null || productSpecs.isEmpty()) return;

        List<String> specifications = new ArrayList<>();
        for (int i = 0; i < productSpecs.size(); i++) {
            specifications.add(productSpecs.get(i).getSpecName());
        }
        tagGroupFoodSpec.setTags(specifications);
        // The position must lie within the list; a list of 2 specs accepts only 0 or 1.
        tagGroupFoodSpec.getTagAt(selectSpecPosition).setChecked(true);
        selectSpec = productSpecs.get(selectSpecPosition);
    }

    /**
     * reset food info
     */
    private void resetFoodInfo() {
        // Writing the text runs the text watcher once it is attached.
        etFoodNum.setText(buyNumber + "");
        tvFoodName.setText(productDetailModel.getProduct().getProductName());

        // With no specs, the display uses product-level fields and returns early.
        if (specificationModelList == null || specificationModelList.isEmpty()) {

            // Business type "2" shows the price description instead of the price, after the
            // currency unit string.
            if ("2".equals(productInfo.getBusinessType())) {
                tvFoodPrice.setText(getString(R.string.money_unit_rmb)+productInfo.getPriceDesc());
            } else {
                tvFoodPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPrice());
            }

            // An empty unit goes to ViewUtil.invisible; otherwise the label reads, for example,
            // "/box".
            if (TextUtils.isEmpty(productInfo.getUnit())) {
                ViewUtil.invisible(tvFoodUnit);
            } else {
                tvFoodUnit.setText("/" + productInfo.getUnit());
                ViewUtil.visiable(tvFoodUnit);
            }

            String productImage = productInfo.getProductImage();
            if (!TextUtils.isEmpty(productImage)) {
                // Only the first image from splitImage is loaded; no image means an empty URL and
                // the placeholder.
                String images[] = UploadAdapter.splitImage(productImage);
                if (images.length >= 1) {
                    GlideUtil.loadPic(this, images[0], ivProduct, R.drawable.pic_smallpicplaceholder, true);
                } else {
                    GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
                }
            } else {
                GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
            }

            // Skips the spec branch, which would need a non-null selectSpec.
            return;
        }

        // The business type is read from the product, but the price comes from the chosen spec.
        if ("2".equals(productInfo.getBusinessType())) {
            tvFoodPrice.setText(getString(R.string.money_unit_rmb)+selectSpec.getPriceDesc());
        } else {
            tvFoodPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());
        }

        if (TextUtils.isEmpty(selectSpec.getUnit())) {
            ViewUtil.invisible(tvFoodUnit);
        } else {
            tvFoodUnit.setText("/" + selectSpec.getUnit());
            ViewUtil.visiable(tvFoodUnit);
        }

        // The spec image is chosen with the same first-image rule as the product image.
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

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text sets buyNumber to lowestNum but leaves the box blank until it loses
                // focus.
                if (TextUtils.isEmpty(s.toString())) {
                    buyNumber = lowestNum;
                    return;
                }

                // With lowestNum 2, typing "0" or "1" is rewritten to "2", and that rewrite runs
                // this method again.
                if (s.length() == 1) {
                    if (Integer.parseInt(s.toString()) < lowestNum) {
                        s.replace(0, 1, lowestNum + "");
                    }
                } else if (s.length() > 2) {
                    if (s.toString().startsWith("0")) {
                        s.delete(0, 1);
                    }
                }

                // An unparseable or int-overflowing value keeps num at lowestNum, which resets
                // buyNumber to the floor.
                int num = lowestNum;
                try {
                    num = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // A value below the floor, such as "12" with lowestNum 20, leaves buyNumber at its
                // previous value.
                if (num >= lowestNum) {
                    buyNumber = num;
                    return;
                }
            }
        });

        etFoodNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with an empty box restores lowestNum as its text.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(etFoodNum.getText().toString()) && etFoodNum != null) {
                        etFoodNum.setText(lowestNum + "");
                    }
                } else {
                    // Focus puts the cursor one position before the end of the text.
                    if (!TextUtils.isEmpty(etFoodNum.getText().toString())) {
                        etFoodNum.setSelection(etFoodNum.getText().length() - 1);
                    }
                }
            }
        });
        // Runs after the watcher is attached, so the starting value is checked by it.
        etFoodNum.setText(buyNumber + "");

        tagGroupFoodSpec.setCheckListener(new TagGroup.CheckListener() {
            @Override
            public void check(int position) {
                // Switching spec takes that spec's lowest number as both the floor and the new
                // quantity, then redraws.
                selectSpec = specificationModelList.get(position);
                selectSpecPosition = position;
                lowestNum = selectSpec.getLowestNum();
                buyNumber = lowestNum;
                resetFoodInfo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking runs only outside debug builds, and onPause checks the same
        // flag.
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
        // Releases the view bindings once the view is destroyed.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_delete_product, R.id.btn_add_product, R.id.btn_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Clearing focus runs the focus listener, which fills an empty box with lowestNum
                // before the values are read.
                etFoodNum.clearFocus();
                // dismiss() comes before the post, but the event still carries the current
                // selectSpecPosition and buyNumber.
                dismiss();
                // The event type separates the native detail screen from the web detail screen.
                if (isInDetailActivity) {
                    EventBus.getDefault().post(new HomeRefreshEvent("type_operate_product_in_detail", selectSpecPosition, buyNumber));
                } else {
                    EventBus.getDefault().post(new HomeRefreshEvent("type_operate_product_in_web_detail", selectSpecPosition, buyNumber));
                }
                break;

            case R.id.btn_dismiss:
                // Only closes the dialog; no event is posted, so the choice is dropped.
                etFoodNum.clearFocus();
                dismiss();
                break;
            case R.id.btn_delete_product:
                // The minus button stops once buyNumber reaches lowestNum.
                if (buyNumber <= lowestNum) {
                    return;
                }
                buyNumber--;

                etFoodNum.setText(buyNumber + "");
                // Moves the cursor to the end of the new text.
                etFoodNum.setSelection(etFoodNum.getText().length());
                break;
            case R.id.btn_add_product:
                // The plus button has no upper bound here.
                buyNumber++;
                etFoodNum.setText(buyNumber + "");
                etFoodNum.setSelection(etFoodNum.getText().length());
                break;
            default:
                break;
        }
    }
}
