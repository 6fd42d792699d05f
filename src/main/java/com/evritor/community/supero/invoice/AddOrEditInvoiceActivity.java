/*
 * Runs the screen for adding or editing an invoice title of either personal type ("1") or company
 * type ("2"). onCreate runs its steps in a fixed order: read the intent, set up the views, wire
 * the listeners, prefill from an InvoiceBean when one is passed, then set the confirm button's
 * state. The two-slot mFlag array records whether the title and the tax number are filled in, and
 * it alone decides whether the confirm button is enabled. On confirm, commitAddInvoice reads the
 * fields, checks the phone number, and sends an ElementAddInvoice through the app's Volley queue;
 * on success the screen closes with result code 1.
 */
package com.evritor.community.supero.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * 新增或编辑发票信息页
 */
public class AddOrEditInvoiceActivity extends BaseSwipBackAppCompatActivity{
    private final static String TAG = "AddOrEditInvoiceActivity";
    private Intent mIntent;
    private String mTitle;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;

    @BindView(R.id.cb_company)
    LinearLayout cb_company;
    @BindView(R.id.cb_personal)
    LinearLayout cb_personal;
    @BindView(R.id.ll_company_invoice_must)
    LinearLayout ll_company_invoice_must;
    @BindView(R.id.ll_invoice_defalut)
    LinearLayout ll_invoice_defalut;

    @BindView(R.id.cb_company_invoice)
    CheckBox cb_company_invoice;
    @BindView(R.id.cb_personal_invoice)
    CheckBox cb_personal_invoice;
    @BindView(R.id.cb_invoice_defalut)
    CheckBox cb_invoice_defalut;

    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_invoice_num)
    EditText et_invoice_num;
    @BindView(R.id.et_company_addr)
    EditText et_company_addr;
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;
    @BindView(R.id.open_account_bank)
    EditText open_account_bank;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * These hold the values of the last submit; commitAddInvoice overwrites all of them before
     * each request.
     */
    private String title, taxNum, address = "", bankAccount = "";
    private String bank = "", tel = "", type, isDefault;

    private ElementAddInvoice mElementAddInvoice;

    // 各个控件初始状态记录，由上到下默认false，自动每次输入后更新
    private boolean[] mFlag = new boolean[]{false, false};
    //记录是否切换发票抬头
    private boolean isChangeCbInvoice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_invoice);
        ButterKnife.bind(this);
        // initData must run first because it sets mIntent and mElementAddInvoice, which
        // initEditCome reads; initEvent must run before initEditCome so that its performClick and
        // setText calls reach the listeners.
        initData();
        initView();
        initEvent();
        initEditCome();
        // Runs after the prefill and recomputes the button from mFlag, so it can overrule the
        // setEnabled(true) in initEditCome; for example, a bean with a blank title leaves the
        // button disabled.
        checkButton();
    }


    private void initEditCome() {
        if (mIntent.hasExtra("key_code_invoice_type")) {
            InvoiceBean mInvoiceBean = (InvoiceBean) mIntent.getSerializableExtra("key_code_invoice_type");
            if("个人".equals(mInvoiceBean.getType())){
                cb_company.setEnabled(false);
                // performClick runs the personal handler, which switches the type and clears the
                // form before the title is filled in below; the company button is disabled so that
                // the type cannot be changed while editing.
                cb_personal.performClick();
                et_company_name.setText(mInvoiceBean.getTitle());
                btn_confirm.setEnabled(true);
            }else{
                cb_personal.setEnabled(false);
                cb_company.performClick();
                et_company_name.setText(mInvoiceBean.getTitle());
                et_invoice_num.setText(mInvoiceBean.getBuyerTaxNum());
                et_company_addr.setText(mInvoiceBean.getBuyerAddress());
                et_bank_num.setText(mInvoiceBean.getBankAccount());
                et_phone_num.setText(mInvoiceBean.getBuyerTel());
                open_account_bank.setText(mInvoiceBean.getBank());
                btn_confirm.setEnabled(true);
            }
            // Marking the element as an edit makes getUrl pick the update endpoint, and it also
            // sends the bean's id.
            mElementAddInvoice.setId(mInvoiceBean.getId());
            mElementAddInvoice.setEditInvoice(true);
            // A default flag of "1" checks the box, and any other value leaves it unchecked.
            cb_invoice_defalut.setChecked("1".equals(mInvoiceBean.getIsDefault()));

        }
    }

    private void initData() {
        mIntent = getIntent();
        mTitle = mIntent.getStringExtra("key_code_invoice_title");
        mElementAddInvoice = new ElementAddInvoice();
        
    }


    private void initView() {
        tvTitle.setText(mTitle);
        ViewUtil.visiable(imgBack);
        // Company is the starting type until the personal option is clicked.
        type = "2";//企业

    }

    private void initEvent() {
        // Limits the title to 50 characters.
        et_company_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cb_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击切换发票类型埋点
                 /*1.	无编辑内容切换发票类型   [AN-w-009-0002]
                 *2.	有编辑内容切换发票类型   [AN-w-009-0001]
                 */
                if(isChangeCbInvoice){
                    if(checkHaveContent()){
                        Utils.buryingPoint("AN-w-009-0001","有编辑内容切换发票抬头类型");//有编辑内容切换发票类型
                    }else{
                        Utils.buryingPoint("AN-w-009-0002","无编辑内容切换发票抬头类型");//无编辑内容切换发票类型
                    }
                }
                ViewUtil.visiable(ll_company_invoice_must);
                // The form is cleared only when switching from the other type; clicking the type
                // that is already selected keeps what was typed.
                if(!cb_company_invoice.isChecked()){
                    //执行清空操作
                    clearEdittext();
                }
                cb_company_invoice.setChecked(true);
                cb_personal_invoice.setChecked(false);
                type = "2";
            }
        });

        cb_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the company handler, this one logs the switch event on every click.
                isChangeCbInvoice = true;
                //点击切换发票类型埋点
                 /*1.	无编辑内容切换发票类型   [AN-w-009-0002]
                 *2.	有编辑内容切换发票类型   [AN-w-009-0001]
                 */
                if(checkHaveContent()){
                    Utils.buryingPoint("AN-w-009-0001","有编辑内容切换发票抬头类型");//有编辑内容切换发票类型
                }else{
                    Utils.buryingPoint("AN-w-009-0002","无编辑内容切换发票抬头类型");//无编辑内容切换发票类型
                }
                ViewUtil.gone(ll_company_invoice_must);
                // The form is cleared only when personal was not already selected.
                if(!cb_personal_invoice.isChecked()){
                    //执行清空操作
                    clearEdittext();
                }
                cb_company_invoice.setChecked(false);
                cb_personal_invoice.setChecked(true);
                // This must come after clearEdittext, because clearing the tax number makes its
                // watcher reset mFlag[1] to false; forcing it true means a personal title needs
                // only a name to enable confirm.
                mFlag[1] = true;
                type = "1";

            }
        });

        // The whole row toggles the default checkbox.
        ll_invoice_defalut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cb_invoice_defalut.isChecked()) {
                    cb_invoice_defalut.setChecked(true);
                } else {
                    cb_invoice_defalut.setChecked(false);
                }
            }
        });

        et_company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of spaces only counts as empty.
                if (s.toString().trim().equals("")) {
                    mFlag[0] = false;
                } else mFlag[0] = true;
                checkButton();
            }
        });
        et_invoice_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().equals("")) {
                    mFlag[1] = false;
                } else mFlag[1] = true;
                checkButton();

            }
        });
        //点击保存发票抬头
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The events below are logged after commitAddInvoice returns, including when it
                // stopped at the phone check without sending anything.
                commitAddInvoice();
                /*
                *AN-w-010-0001	将默认抬头取消后保存
                 *AN-w-010-0002	将抬头设为默认后保存
                 */
                if(!cb_invoice_defalut.isChecked()){
                    Utils.buryingPoint("AN-w-010-0001","将默认抬头取消后保存");
                }else{
                    Utils.buryingPoint("AN-w-010-0002","将抬头设为默认后保存");
                }
                //点击编辑发票抬头埋点
                 /*1.	个人输入了发票抬头   [AN-w-009-0006]  	个人输入了发票抬头，点保存
                 *2.	企业输入了发票抬头、税号   [AN-w-009-0003]  	企业输入了发票抬头、税号
                 *3.	企业输入了所有信息   [AN-w-009-0005]  		企业输入了所有信息
                 */
                if(cb_personal_invoice.isChecked()){
                    Utils.buryingPoint("AN-w-009-0006","个人输入了发票抬头点保存");
                }else if(cb_company_invoice.isChecked()){//企业
                    // For example, a company with a title and tax number but no address logs 0003,
                    // while one with every field filled logs 0005.
                    if(checkOnlyMustFill()){
                        Utils.buryingPoint("AN-w-009-0003","企业输入了发票抬头、税号点击保存");
                    }else{
                        Utils.buryingPoint("AN-w-009-0005","企业输入了所有信息点击保存");
                    }
                }
            }
        });

    }

    private void commitAddInvoice() {
        title = et_company_name.getText().toString().trim();
        taxNum = et_invoice_num.getText().toString().trim();

        address = et_company_addr.getText().toString().trim();
        // An empty optional field is sent as a single space; an address of "" becomes " ", and the
        // same rule applies to the bank account, bank and phone below.
        address = TextUtils.isEmpty(address)?" ":address;

        bankAccount = et_bank_num.getText().toString().trim() ;
        bankAccount = TextUtils.isEmpty(bankAccount)?" ":bankAccount;

        bank = open_account_bank.getText().toString().trim();
        bank = TextUtils.isEmpty(bank)?" ":bank;

        tel = et_phone_num.getText().toString().trim();
        tel = TextUtils.isEmpty(tel)?" ":tel;

        isDefault = cb_invoice_defalut.isChecked() ? "1" : "0";
        // A phone of " " skips validation; an entry such as "abc" that passes neither the mobile
        // check nor the landline check shows a toast and returns before the loading dialog opens
        // or any request is made.
        if (!TextUtils.isEmpty(tel) && !" ".equals(tel) &&
                !Utils.isMobileNO(tel) && !Utils.isTelNO(tel) &&!Utils.isMobileNO(tel)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入正确的电话号");
            return;
        }
        // Both the success listener and the error listener dismiss this dialog.
        showLoadingDialog();
        LogUtils.i(TAG, "电话号码:" + tel);
        mElementAddInvoice.setParams(type, title, taxNum, address
                , bank, bankAccount, isDefault,tel);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementAddInvoice, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(MyApplication.getInstance(),"保存成功");
                // Result code 1 tells the caller that a save succeeded; on failure the screen
                // stays open with its input kept.
                setResult(1);
                finish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(MyApplication.getInstance(),"保存失败");

            }
        }));
    }

    private void clearEdittext() {
        // Setting the text fires the title and tax-number watchers, which set mFlag[0] and
        // mFlag[1] to false and run checkButton; the phone field is left as it is.
        et_company_name.setText("");
        et_invoice_num.setText("");
        et_company_addr.setText("");
        et_bank_num.setText("");
        open_account_bank.setText("");
    }

    /**
     * 检测是否需要对button进行操作
     */
    private void checkButton() {
        // Every flag must be true; the first false one disables the button and returns.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_confirm.setEnabled(false);
                return;
            }
        }
        btn_confirm.setEnabled(true);
    }
    /**
     * 检测是否输入了发票抬头
     */
    private boolean checkHaveContent() {
        // True if either the title or the tax number is marked as filled; for personal titles the
        // forced tax flag does not count.
        for (int i = 0; i < mFlag.length; i++) {
            // For example, with personal checked and mFlag {false, true}, index 1 is skipped and
            // the method returns false.
            if (mFlag[i] && !(i == 1 && cb_personal_invoice.isChecked())) {
                return true;
            }
        }
        return false;
    }
    /**
     * 检测是否输入了发票抬头和税号两项，且未填全其余信息
     */
    private boolean checkOnlyMustFill() {
        // If the title or the tax number is missing, this returns false, so the caller logs the
        // all-fields event.
        if (mFlag[0] && mFlag[1]) {
            return TextUtils.isEmpty(et_company_addr.getText().toString().trim())
                    || TextUtils.isEmpty(et_bank_num.getText().toString().trim())
                    || TextUtils.isEmpty(open_account_bank.getText().toString().trim())
                    || TextUtils.isEmpty(et_phone_num.getText().toString().trim());
        }
        return false;
    }

}
