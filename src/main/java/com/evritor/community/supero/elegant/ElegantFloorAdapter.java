/*
 * Binds each floor bean to one row. The row shows the floor text in bold, and the bean's select
 * flag drives both the row's checked background, through ChoiceItemLayout, and the text color.
 */
package com.evritor.community.supero.elegant;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.supero.food.ChoiceItemLayout;
import com.module.oplus.R;

import java.util.List;

public class ElegantFloorAdapter extends BaseQuickAdapter<FloorFloorBean, BaseViewHolder> {

    private static final String TAG = "SortAdapter";

    public ElegantFloorAdapter(@LayoutRes int layoutResId, @Nullable List<FloorFloorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FloorFloorBean info) {
        helper.setText(R.id.tv_sort, info.getFloor());
        // The item layout's root view must be a ChoiceItemLayout, or this cast throws
        // ClassCastException on every bind.
        ChoiceItemLayout view = (ChoiceItemLayout) helper.getConvertView();
        view.setChecked(info.isSelect());

        TextView textView = helper.getView(R.id.tv_sort);
        textView.getPaint().setFakeBoldText(true);
        // Rows are recycled, so both branches must set a color; dropping the else would leave a
        // reused row showing a previous row's selected color.
        if(info.isSelect()){
            textView.setTextColor(0xFFF95C3D);
        } else {
            textView.setTextColor(0xFF000000);
        }
    }
}
