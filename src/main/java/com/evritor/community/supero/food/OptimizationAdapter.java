/*
 * Draws each product category as a list row that shows its name, with a checked state and text
 * colour taken from the bean's select flag. The beans hold the selection state. The adapter only
 * reads it, so callers change the flags and then ask the adapter to refresh.
 */
package com.evritor.community.supero.food;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.BusProductClassifyBean;
import com.module.oplus.R;

import java.util.List;

public class OptimizationAdapter extends BaseQuickAdapter<BusProductClassifyBean, BaseViewHolder> {
    private final static String TAG = "SortAdapter";

    public OptimizationAdapter(@LayoutRes int layoutResId, @Nullable List<BusProductClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusProductClassifyBean item) {
        helper.setText(R.id.tv_sort, item.getClassifyName());
        // Assumes the row layout's root view is a ChoiceItemLayout; any other root throws
        // ClassCastException here.
        ChoiceItemLayout choiceItemLayout = (ChoiceItemLayout) helper.getConvertView();
        choiceItemLayout.setChecked(item.isSelect());
        TextView textview = (TextView) helper.getView(R.id.tv_sort);
        TextPaint paint = textview.getPaint();
        // Fake bold is set on every bind, so all rows are bold whether or not they are selected.
        paint.setFakeBoldText(true);
        // Both branches set a colour because rows are recycled; without the else, a reused row
        // that was once selected would keep the highlight colour.
        if (item.isSelect())
            textview.setTextColor(0xFFF95C3D);
        else
            textview.setTextColor(0xFF000000);
    }

}
