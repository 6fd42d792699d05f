/*
 * Fills a reservation time-slot list where each row shows a time and five checkboxes, one per date
 * column. Each column has its own SparseBooleanArray of checked adapter positions. Every bind
 * restores each box from that array, so checks survive view recycling. Beans flag slots that
 * cannot be chosen, which disables their boxes, and each box's taps are registered with the
 * adapter as child clicks.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.oplus.R;

import java.util.List;

public class ReserveChooseTimeAdapter extends BaseQuickAdapter<ReserveChooseTimeBean, BaseViewHolder> {
    private static final String TAG = "ReserveChooseTimeAdapter";
    /**
     * Holds column one's checked positions; the other four arrays do the same for their columns,
     * and all of them keep only true entries.
     */
    private SparseBooleanArray mCheckStates1 = new SparseBooleanArray();
    private SparseBooleanArray mCheckStates2 = new SparseBooleanArray();
    private SparseBooleanArray mCheckStates3 = new SparseBooleanArray();
    private SparseBooleanArray mCheckStates4 = new SparseBooleanArray();
    private SparseBooleanArray mCheckStates5 = new SparseBooleanArray();

    public ReserveChooseTimeAdapter(@LayoutRes int layoutResId, @Nullable List<ReserveChooseTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveChooseTimeBean item) {
        helper.setText(R.id.tv_time, item.getTime());
        // Availability is applied before the listener and stored state, and on every bind, because
        // a recycled box keeps whatever enabled state and background its previous row gave it.
        CheckBox cb_one = helper.getView(R.id.cb_one);
        CheckBox cb_two = helper.getView(R.id.cb_two);
        CheckBox cb_three = helper.getView(R.id.cb_three);
        CheckBox cb_four = helper.getView(R.id.cb_four);
        CheckBox cb_five = helper.getView(R.id.cb_five);

        /*不能选择后修改checkbox样式*/
        setSelected(item.isSelected1(), cb_one);
        setSelected(item.isSelected2(), cb_two);
        setSelected(item.isSelected3(), cb_three);
        setSelected(item.isSelected4(), cb_four);
        setSelected(item.isSelected5(), cb_five);

        /*设置选中*/
        setListner(helper,cb_one,mCheckStates1,R.id.cb_one,item);
        setListner(helper,cb_two,mCheckStates2,R.id.cb_two,item);
        setListner(helper,cb_three,mCheckStates3,R.id.cb_three,item);
        setListner(helper,cb_four,mCheckStates4,R.id.cb_four,item);
        setListner(helper,cb_five,mCheckStates5,R.id.cb_five,item);
    }

    private void setListner(BaseViewHolder helper, CheckBox cb, final SparseBooleanArray mCheckStates, int id, ReserveChooseTimeBean item) {
        helper.addOnClickListener(id);
        // The position tag is refreshed before setChecked below; otherwise the listener would
        // record the restored state under the previous row's position. Example: a holder moves
        // from checked row 3 to row 10, so the tag becomes 10. setChecked(false) then fires the
        // listener, which deletes 10, and row 3 stays checked.
        cb.setTag(R.id.tag_first, helper.getPosition());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int position = (int) buttonView.getTag(R.id.tag_first);
                if (isChecked) {
                    mCheckStates.put(position, true);
                } else {
                    // Deleting instead of storing false keeps only checked positions, and get with
                    // a default of false covers the rest.
                    mCheckStates.delete(position);
                }
            }
        });
        cb.setChecked(mCheckStates.get(helper.getPosition(), false));
        // The bound bean is stored on the box so code holding only the view can reach its row's
        // bean.
        cb.setTag(R.id.tag_second, item);
    }

    /**
     * true disables the box and shows the unavailable background; false enables the box again and
     * swaps in the normal background.
     */
    private void setSelected(boolean state, CheckBox cb) {
        if (state) {
            cb.setEnabled(false);
            cb.setFocusable(false);
            cb.setFocusableInTouchMode(false);
            cb.setBackground(mContext.getResources().getDrawable(R.drawable.can_not_select));
        }   else {
            cb.setEnabled(true);
            cb.setFocusable(true);
            cb.setBackground(mContext.getResources().getDrawable(R.drawable.reserve_meet_room_time));
        }
    }
}
