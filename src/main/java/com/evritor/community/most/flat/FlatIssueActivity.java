/*
 * Collects the fields of a new listing. Address with coordinates, layout, orientation and area
 * come back from picker activities; floor, name and phone are typed; lift and appliance are
 * checkboxes; up to three photos are taken or chosen. onCreate binds views in initTitleBar and
 * initView before initData sets the starting state. Each photo slot records its index in
 * mImageIndex and opens a shared action sheet, which starts TakePhotoUtils, and onActivityResult
 * stores the returned bitmap in the slot that index names. The submit button starts disabled and
 * calls commit.
 */
package com.evritor.community.most.flat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.UploadPicResultModel;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.UploadUtils;
import com.module.oplus.R;

public class FlatIssueActivity extends BaseSwipBackAppCompatActivity
    implements ActionSheet.OnItemSelectedListener, UploadUtils.OnUploadFinishedListener
{
    private Button btn_save;
    private TextView tv_addr;
    private TextView tv_layout;
    private TextView tv_aspect;
    private TextView tv_area;
    private EditText et_floor;
    private EditText et_name;
    private EditText et_phone;
    private CheckBox cb_lift;
    private CheckBox cb_appliance;
    /**
     * Three photo slots; index i here lines up with mBitmaps[i] and mImageId[i].
     */
    private ImageView[] iv_pic = new ImageView[3];

    /**
     * Set from the address picker result; they stay 0.0 until then, or if the result lacks them.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Per-slot bitmap and image id; putting a new bitmap in a slot clears that slot's id.
     */
    private Bitmap[] mBitmaps = new Bitmap[3];
    private String[] mImageId = new String[3];

    private TakePhotoUtils mTakePhotoUtils;
    private UploadUtils mUploadUtils;
    private ActionSheet mActionSheet;
    /**
     * Slot chosen by the last picture click, read when the photo result arrives, so it must not
     * change between opening the sheet and receiving the result.
     */
    private int mImageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_issue);

        initTitleBar();
        initView();
        initData();
    }

    private void initTitleBar()
    {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_change_project);

        tv_title.setText("发布房源");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_save.setVisibility(View.VISIBLE);
        btn_save.setText("提交");
        btn_save.setEnabled(false);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    private void initView()
    {
        LinearLayout ll_addr = (LinearLayout)findViewById(R.id.id_addr);
        LinearLayout ll_layout = (LinearLayout)findViewById(R.id.id_layout);
        LinearLayout ll_orientation = (LinearLayout)findViewById(R.id.id_orientation);
        LinearLayout ll_area = (LinearLayout)findViewById(R.id.id_area);
        tv_addr = (TextView)findViewById(R.id.tv_addr);
        tv_layout = (TextView)findViewById(R.id.tv_layout);
        tv_aspect = (TextView)findViewById(R.id.tv_orientation);
        tv_area = (TextView)findViewById(R.id.tv_area);
        et_floor = (EditText)findViewById(R.id.et_floor);
        et_name = (EditText)findViewById(R.id.et_name);
        et_phone = (EditText)findViewById(R.id.et_phone);
        LinearLayout ll_lift = (LinearLayout)findViewById(R.id.id_lift);
        LinearLayout ll_appliance = (LinearLayout)findViewById(R.id.id_appliance);
        cb_lift = (CheckBox)findViewById(R.id.cb_lift);
        cb_appliance = (CheckBox)findViewById(R.id.cb_appliance);

        iv_pic[0] = (ImageView)findViewById(R.id.iv_pic1);
        iv_pic[1] = (ImageView)findViewById(R.id.iv_pic2);
        iv_pic[2] = (ImageView)findViewById(R.id.iv_pic3);

        mUploadUtils = new UploadUtils(this);
        mTakePhotoUtils = new TakePhotoUtils(this);
        mActionSheet = new ActionSheet(this);
        mActionSheet.setOnItemSelectedListener(this);
        mActionSheet.setCanceledOnTouchOutside(true);
        mActionSheet.setTitle("选择图片");
        // Item order defines the indices onItemSelected receives: 0 for the first item added, 1
        // for the second.
        mActionSheet.clearItem();
        mActionSheet.addItem("拍照");
        mActionSheet.addItem("从相册选取");

        ll_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FlatIssueActivity.this, FlatAddrActivity.class);
                // The REQUEST_CODE_FLAT_* codes are checked in onActivityResult before TakePhotoUtils
                // gets the result. They must not overlap the codes TakePhotoUtils uses, or photo
                // results would be consumed as picker results.
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_FLAT_ADDR);
            }
        });
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FlatIssueActivity.this, FlatAreaAspectTypeActivity.class);
                // The choose-type extra selects what the picker lists: "2" here, "1" for
                // orientation and "0" for area, each paired with its own request code.
                intent.putExtra("key_flat_choose_type", "2");
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_FLAT_LAYOUT);
            }
        });
        ll_orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FlatIssueActivity.this, FlatAreaAspectTypeActivity.class);
                intent.putExtra("key_flat_choose_type", "1");
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_FLAT_ASPECT);
            }
        });
        ll_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FlatIssueActivity.this, FlatAreaAspectTypeActivity.class);
                intent.putExtra("key_flat_choose_type", "0");
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_FLAT_AREA);
            }
        });
        // Taps anywhere on the row toggle the checkbox, not only taps on the box.
        ll_lift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_lift.setChecked(!cb_lift.isChecked());
            }
        });
        ll_appliance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_appliance.setChecked(!cb_appliance.isChecked());
            }
        });
        // Each slot saves its index before showing the shared sheet, because neither the sheet
        // choice nor the photo result carries the slot.
        iv_pic[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageIndex = 0;
                mActionSheet.show();
            }
        });
        iv_pic[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageIndex = 1;
                mActionSheet.show();
            }
        });
        iv_pic[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageIndex = 2;
                mActionSheet.show();
            }
        });
    }

    /**
     * Only the first photo slot starts visible; the other two are hidden.
     */
    private void initData()
    {
        iv_pic[1].setVisibility(View.GONE);
        iv_pic[2].setVisibility(View.GONE);
        cb_lift.setChecked(false);
        cb_appliance.setChecked(false);
    }

    /**
     * Picker results are matched by request code first, and anything else goes to TakePhotoUtils,
     * which returns true when it accepts the result. Picker values are kept only as view text,
     * except the coordinates, which go into fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IntentUtil.REQUEST_CODE_FLAT_ADDR && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                tv_addr.setText(data.getStringExtra("key_flat_room_addr"));
                mLatitude = data.getDoubleExtra("key_flat_room_lat", 0.0);
                mLongitude = data.getDoubleExtra("key_flat_room_lon", 0.0);
            }
        }
        else if (requestCode == IntentUtil.REQUEST_CODE_FLAT_LAYOUT && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                tv_layout.setText(data.getStringExtra("key_flat_choose_result"));
            }
        }
        else if (requestCode == IntentUtil.REQUEST_CODE_FLAT_ASPECT && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                tv_aspect.setText(data.getStringExtra("key_flat_choose_result"));
            }
        }
        else if (requestCode == IntentUtil.REQUEST_CODE_FLAT_AREA && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                tv_area.setText(data.getStringExtra("key_flat_choose_result"));
            }
        }
        else if (mTakePhotoUtils.activityResult(requestCode, resultCode, data))
        {
            // Writes to the slot picked before the sheet opened and clears its id, so an id stored
            // for the earlier bitmap no longer pairs with this one.
            mBitmaps[mImageIndex] = mTakePhotoUtils.getBitmap(data);
            iv_pic[mImageIndex].setImageBitmap(mBitmaps[mImageIndex]);
            mImageId[mImageIndex] = null;

            checkStatus();
        }
    }
    @Override
    public void onItemSelected(int i) {
        if (i == 0)
        {
            // Both paths ask TakePhotoUtils for 640 by 640; any other index is ignored.
            mTakePhotoUtils.takePhoto(640, 640);
        }
        else if (i == 1)
        {
            mTakePhotoUtils.selectPhoto(640, 640);
        }
    }
    @Override
    public void onUploadFinished(int i, boolean b, UploadPicResultModel.SavedImageInfo savedImageInfo) {
    }

    private void checkStatus()
    {
    }

    private void commit()
    {
    }


}
