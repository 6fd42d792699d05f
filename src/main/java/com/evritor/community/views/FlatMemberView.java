/*
 * Shows one flat member's gender icon, name, constellation and a one-line summary, using a layout
 * inflated into this linear layout. Callers pass the member record to setMemberInfo, which fills
 * the child views. A null record leaves the views unchanged.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetFlatDetails;
import com.module.oplus.R;

/**
 * 公寓户的成员信息
 */
public class FlatMemberView extends LinearLayout{

    private TextView tv_name;
    private ImageView iv_gender;
    private TextView tv_constellation;
    private TextView tv_info;

    public FlatMemberView(Context context) {
        this(context, null);
    }

    public FlatMemberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlatMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view means the child lookups below search the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_flat_member, this, true);

        iv_gender = (ImageView)findViewById(R.id.iv_gender);
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_constellation = (TextView)findViewById(R.id.tv_constellation);
        tv_info = (TextView)findViewById(R.id.tv_info);

    }

    public void setMemberInfo(RetFlatDetails.FlatMemberInfo memberInfo){
        if(memberInfo != null){
            // Only the exact string "Male" selects the male icon. Any other value, including null,
            // shows the female one.
            if("Male".equals(memberInfo.getGender())){
                iv_gender.setImageResource(R.drawable.pic_male);
            }else {
                iv_gender.setImageResource(R.drawable.pic_female);
            }

            tv_name.setText(memberInfo.getRoomName());
            tv_constellation.setText(memberInfo.getConstellation());
            tv_info.setText(getInfo(memberInfo));
        }
    }

    /**
     * Joins the occupation and the first public interest with the ideographic comma. For example,
     * occupation Teacher with interests [Hiking, Chess] gives "Teacher、Hiking". A null or empty
     * interest array leaves the comma at the end, as in "Teacher、".
     */
    private String getInfo(RetFlatDetails.FlatMemberInfo memberInfo){
        if(memberInfo == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(memberInfo.getOccupation());
        sb.append("、");
        if(memberInfo.getPubInterests() != null && memberInfo.getPubInterests().length > 0){
            sb.append(memberInfo.getPubInterests()[0]);
        }
        return sb.toString();
    }
}
