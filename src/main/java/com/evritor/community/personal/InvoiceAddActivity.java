/*
 * Creates, edits or deletes one invoice title. The key_add_invoice extra selects add mode, which
 * shows the type switcher and the name field; otherwise the key_invoice_info extra supplies the
 * entry to edit in the single edit field. submit and delInvoice each set mType and the element's
 * type and parameters, then call addInvoice to send one request. On a response it shows a toast
 * matching mType, sets RESULT_OK and finishes, which makes InvoiceActivity reload.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetInvoice;
import com.evritor.community.download.InvoiceAddElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.module.oplus.R;

/**
 * 新增/修改发票抬头界面
 */
public class InvoiceAddActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Add mode comes from the intent and decides the title, the visible fields and which branch
     * submit takes.
     */
    private boolean isAdd;
    private RetInvoice.InvoiceInfo mInvoiceInfo;

    private View v_add;
    private EditText et_name;

    /**
     * Type code "1" or "2"; mInvoiceName holds its display name. The type switcher keeps the two
     * in step, and they are sent together.
     */
    private String mInvoiceType;
    private String mInvoiceName;
    private EditText et_modify;
    private View v_type;
    private TextView tv_type;
    private Button btn_ok;
    /**
     * Operation of the current request: 0 add, 1 edit, 2 delete. It matches the value passed to
     * InvoiceAddElement.setType, and the response handler picks its toast from it.
     */
    private int mType = 0;
    private InvoiceAddElement mInvoiceAddElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_add);
        ButterKnife.bind(this);

        isAdd = getIntent().getBooleanExtra("key_add_invoice", false);
        mInvoiceInfo = (RetInvoice.InvoiceInfo) getIntent().getSerializableExtra("key_invoice_info");

        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        // In edit mode this title-bar button is shown and calls delInvoice.
        Button btn_change_project = (Button) findViewById(R.id.btn_change_project);

        if (isAdd) {
            tvTitle.setText("新增发票抬头");
            btn_change_project.setVisibility(View.GONE);
        } else {
            tvTitle.setText("修改发票抬头");
            btn_change_project.setVisibility(View.VISIBLE);
        }

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_change_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delInvoice();
            }
        });
    }

    private void initView() {
        et_modify = (EditText) findViewById(R.id.et_modify);
        v_add = findViewById(R.id.id_add);
        et_name = (EditText) findViewById(R.id.tv_name);
        v_type = findViewById(R.id.id_type);
        tv_type = (TextView) findViewById(R.id.tv_type);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        // OK stays disabled until the visible field holds non-blank text.
        btn_ok.setEnabled(false);

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a name made only of spaces keeps OK disabled.
                String str = s.toString().trim();

                if (str.equals("")) {
                    btn_ok.setEnabled(false);
                } else {
                    btn_ok.setEnabled(true);
                }
            }
        });

        et_modify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();

                if (str.equals("")) {
                    btn_ok.setEnabled(false);
                } else {
                    btn_ok.setEnabled(true);
                }
            }
        });

        if (isAdd) {
            v_add.setVisibility(View.VISIBLE);
            et_modify.setVisibility(View.GONE);
        } else {
            v_add.setVisibility(View.GONE);
            et_modify.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        v_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between "1" and "2"; any other value leaves type and name unchanged but
                // still clears the field below.
                if (mInvoiceType.equals("1")) {
                    mInvoiceType = "2";
                    mInvoiceName = "公司";
                    et_name.setHint("请输入公司名称");
                } else if (mInvoiceType.equals("2")) {
                    mInvoiceType = "1";
                    mInvoiceName = "个人";
                    et_name.setHint("请输入个人姓名");
                }

                tv_type.setText(mInvoiceName);
                // Clearing the name fires the watcher, which disables OK until a name for the new
                // type is typed.
                et_name.setText("");
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void initData() {
        mInvoiceAddElement = new InvoiceAddElement();
        mInvoiceAddElement.setFixedParams(CacheUtils.getToken());
        if (isAdd) {
            mInvoiceType = "1";
            mInvoiceName = "个人";
            et_name.setHint("请输入个人姓名");
            tv_type.setText(mInvoiceName);
        } else if (mInvoiceInfo != null) {
            et_modify.setText(mInvoiceInfo.getInvoiceDesc());
            // Setting the existing text fires the et_modify watcher, which enables OK. This line
            // turns it off again, so an unchanged entry cannot be resubmitted until it is edited.
            btn_ok.setEnabled(false);

            mInvoiceType = mInvoiceInfo.getInvoiceType();
            mInvoiceName = mInvoiceInfo.getInvoiceName();

            if (mInvoiceType.equals("1")) {
                et_modify.setHint("请输入个人姓名");
            }
            else if (mInvoiceType.equals("2")) {
                et_modify.setHint("请输入公司名称");
            }
            // Places the cursor at the end of the prefilled text.
            et_modify.setSelection(et_modify.getText().length());
        }
    }

    private void submit() {
        if (isAdd) {
            mType = 0;
            // The typed name is sent as the description; the last parameter is the id, which is
            // empty for a new entry.
            String strInvoiceDesc = et_name.getText().toString().trim();
            mInvoiceAddElement.setType(0);
            mInvoiceAddElement.setParams(mInvoiceType, mInvoiceName, strInvoiceDesc, "");
            addInvoice();
        } else {
            mType = 1;
            String strInvoiceDesc = et_modify.getText().toString().trim();
            mInvoiceAddElement.setType(1);
            // Edit reuses the original type and name and sends the entry id, so the existing
            // record is changed.
            mInvoiceAddElement.setParams(mInvoiceType, mInvoiceName, strInvoiceDesc, mInvoiceInfo.getId());
            addInvoice();
        }
    }

    private void delInvoice() {
        mType = 2;
        mInvoiceAddElement.setType(2);
        // Delete sends only the id, with the other three parameters empty.
        mInvoiceAddElement.setParams("", "", "", mInvoiceInfo.getId());
        addInvoice();
    }

    private void addInvoice() {
        showLoadingDialog();

        ListStringRequest request = new ListStringRequest(mInvoiceAddElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dissmissLoadingDialog();

                mInvoiceAddElement.parseResponseData(s);

                if (mType == 0) {
                    ToastUtil.shwoBottomToast(InvoiceAddActivity.this, "新增成功");
                } else if (mType == 1) {
                    ToastUtil.shwoBottomToast(InvoiceAddActivity.this, "修改成功");
                } else if (mType == 2) {
                    ToastUtil.shwoBottomToast(InvoiceAddActivity.this, "删除成功");
                }

                // RESULT_OK is what InvoiceActivity checks before reloading its list.
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the screen stays open with its input, so the user can submit again.
                dissmissLoadingDialog();

                VolleyErrorHelper.handleError(volleyError, InvoiceAddActivity.this);
            }
        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().cancelPendingRequests(mInvoiceAddElement);
        super.onDestroy();
    }
}
