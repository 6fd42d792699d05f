/*
 * Shows a list grouped by the first letter of each name's spelling, with a letter header on the
 * first row of each group and a lookup from a letter to its group's first row. setList works out
 * each model's sort letter, sorts the list with SortComparator and shows it. setSortedList skips
 * both of those steps, so its models must already carry sort letters and be in order. searchList
 * narrows the shown list, always starting from the full source list, and sorts the result.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evritor.community.data.SortModel;
import com.evritor.community.sortlistview.CharacterParser;
import com.evritor.community.utils.SortComparator;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 排序列表适配器
 */
public class SortListAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext = null;

    private SortComparator mSortComparator;
    /**
     * The full list that every search starts from.
     */
    private List<SortModel> mSourceList;//源集合
    /**
     * The list actually shown, which after setList or setSortedList is the same object as the
     * source list.
     */
    private List<SortModel> mList;//已装配的集合

    public SortListAdapter(Context context) {
        mContext = context;
        mSortComparator = new SortComparator();
    }

    public void setList(List<SortModel> list) {
        mSourceList = fillData(list);
        Collections.sort(mSourceList, mSortComparator);
        mList = mSourceList;
        notifyDataSetChanged();
    }

    public void setSortedList(List<SortModel> list) {
        mSourceList = list;
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Filters mSourceList, not the list currently shown, so each search starts from the full
     * list.
     */
    public void searchList(String key) {
        mList = SortComparator.filterData(key, mSourceList);
        Collections.sort(mList, mSortComparator);
        notifyDataSetChanged();
    }

    /**
     * 为ListView填充数据
     *
     * @param list
     * @return
     */
    private List<SortModel> fillData(List<SortModel> list) {
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            SortModel sortModel = list.get(i);
            String pinyin = CharacterParser.getInstance().getSpelling(sortModel.getSortName());
            String sortString = null;
            if (pinyin != null) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            }

            // 正则表达式，判断首字母是否是英文字母
            if (sortString != null && sortString.matches("[A-Z]")) {
                sortModel.setSortLetter(sortString);
            } else {
                sortModel.setSortLetter("#");
            }
        }
        return list;
    }

    /**
     * 根据输入框中的值来过滤数据
     *
     * @param filterStr
     */
    private List<SortModel> filterData(String filterStr) {
        List<SortModel> filterDateList = null;//过滤后的结果
        if (filterStr == null || filterStr.equals("")) {//传入的关键字为空
            filterDateList = mSourceList;//返回源数据
        } else if (mSourceList != null) {
            filterDateList = new ArrayList<>();
            for (SortModel sortModel : mSourceList) {
                String name = sortModel.getSortName();
                if (name.indexOf(filterStr.toString()) != -1 || CharacterParser.getInstance().getSpelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        return filterDateList;
    }

    /**
     * Uses the first character of the letter as the section and returns -1 when no shown row has
     * it.
     */
    public int getPositionByLetter(String letter) {
        // 根据首字母获取该分组第一项的位置
        return getPositionForSection(letter.charAt(0));
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mList == null ? null : mList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    /**
     * Reuses recycled rows through the holder kept in their tag. The letter header is shown only
     * on the first row of its group and is hidden on every other row, so recycled rows drop old
     * headers.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_sort, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SortModel sortModel = mList.get(position);
        if (sortModel != null) {
            if(isFirst(position)) {
                viewHolder.tv_letter.setVisibility(View.VISIBLE);
                viewHolder.tv_letter.setText(sortModel.getSortLetter());
            }else{
                viewHolder.tv_letter.setVisibility(View.GONE);
            }
            viewHolder.tv_name.setText(sortModel.getSortName());
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Scans the shown rows in order for the first one whose sort letter starts with the given
     * character, and returns -1 if there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getSortLetter();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The section is the character code of the first character of the sort letter, for example 65
     * for "A".
     */
    @Override
    public int getSectionForPosition(int position) {
        return mList.get(position).getSortLetter().charAt(0);
    }

    /**
     * 判断是否是该首字母分组的第一项
     *
     * @param position
     * @return
     */
    private boolean isFirst(int position) {
        // With letters A, A, B, row 1 has section A, whose first row is 0, so it gets no header;
        // row 2 is the first B, so it gets one. Each call scans the list, and a letter whose rows
        // are not adjacent gets only one header.
        int section = getSectionForPosition(position);
        return position == getPositionForSection(section);
    }

    public final class ViewHolder {
        private TextView tv_letter;
        private TextView tv_name;
    }
}
