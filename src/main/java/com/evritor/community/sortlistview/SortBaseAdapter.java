/*
 * Backs a ListView of SortBean rows grouped under letter headers, with keyword search and
 * jump-to-letter. setList fills in spelling, initial and a sort letter for each bean, sorts with
 * SortComparator and refreshes; searchList filters that filled source by keyword and sorts again.
 * The SectionIndexer methods map a row to the char code of its sort letter and back, and isFirst
 * builds on them to pick the rows that show a header, which getView and getLetters both use.
 */
package com.evritor.community.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortBaseAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Full list built by fillData; null when setList got a null or empty list.
     */
    private List<SortBean> mSourceList;
    /**
     * Rows on screen: the same object as mSourceList after setList or a blank search, otherwise a
     * filtered list.
     */
    private List<SortBean> mList;
    private Context mContext;
    private ListView mListView;
    private SortComparator mSortComparator;

    public SortBaseAdapter(Context context, ListView listView) {
        mContext = context;
        mListView = listView;
        mSortComparator = new SortComparator();
    }

    public void setList(List<? extends SortBean> list) {
        mSourceList = fillData(list);
        // Sorting mList here sorts mSourceList too, since both point to one list.
        mList = mSourceList;
        if (mList != null) {
            Collections.sort(mList, mSortComparator);
        }
        notifyDataSetChanged();
    }

    public void searchList(String keyword) {
        // With a blank keyword filterData hands back mSourceList itself, so the full list shows
        // again.
        mList = filterData(mSourceList, keyword);
        if (mList != null) {
            Collections.sort(mList, mSortComparator);
        }
        notifyDataSetChanged();

        // Jumps to the top because the old position may not exist among the filtered rows.
        if (mListView != null)
            mListView.setSelection(0);
    }

    public void scrollToLetter(String str) {
        if (str != null && !str.equals("")) {
            // Passes the char code of the first character, so "B" looks for the first row whose
            // letter starts with 'B' (66); -1 means no such row and the list stays put.
            int position = getPositionForSection(str.charAt(0));
            if (position != -1 && mListView != null) {
                mListView.setSelection(position);
            }
        }
    }

    /**
     * Collects each distinct sort letter once, in list order, by keeping only rows that start a
     * group; letters A,A,C,# give {"A","C","#"}. Each isFirst call scans from the top, so the work
     * grows with the square of the row count.
     */
    public String[] getLetters() {
        if (mList != null && mList.size() != 0) {
            List<String> mReturn = new ArrayList<String>();
            for (int i = 0; i < mList.size(); i ++) {
                SortBean itemData = mList.get(i);
                if (itemData != null) {
                    if (isFirst(i)) {
                        mReturn.add(itemData.getSortLetter());
                    }
                }
            }
            return mReturn.toArray(new String[mReturn.size()]);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (mList == null)
            return 0;
        else
            return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null)
            return null;
        else
            return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Inflates a row only when no recycled view is given, caching its two TextViews in the tag
        // for reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_list_item_sort, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_letter = (TextView) view
                    .findViewById(R.id.tv_letter);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        SortBean itemData = mList.get(position);
        if (itemData != null) {
            // Only the first row of a letter group shows the header, so a recycled view must have
            // it hidden otherwise.
            if (isFirst(position)) {
                viewHolder.tv_letter.setVisibility(View.VISIBLE);
                viewHolder.tv_letter.setText(itemData.getSortLetter());
            } else {
                viewHolder.tv_letter.setVisibility(View.GONE);
            }
            viewHolder.tv_name.setText(itemData.getSortName());
        }
        return view;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            if (mList.get(i).getSortLetter().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is a char code, e.g. 'M' gives 77, not an index into getSections.
        return mList.get(position).getSortLetter().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public final class ViewHolder {
        private TextView tv_letter;
        private TextView tv_name;
    }

    /**
     * 为listview填充数据
     */
    private List<SortBean> fillData(List<? extends SortBean> date) {
        // Null or empty input yields null, which getCount reports as zero rows; null beans are
        // dropped.
        if (date == null || date.size() < 1)
            return null;
        List<SortBean> resultList = new ArrayList<SortBean>();
        for (int i = 0; i < date.size(); i++) {
            SortBean sortBean = date.get(i);
            if (sortBean == null) {
                continue;
            }
            String spelling = sortBean.getSpelling();
            // Only beans without a spelling ask CharacterParser, whose array gives the spelling at
            // 0 and the initial at 1; a null result leaves the bean unchanged.
            if (spelling == null || spelling.equals("")) {
                String[] pinyin = CharacterParser.getInstance()
                        .getSpellingInitial(sortBean.getSortName());
                if (pinyin != null) {
                    sortBean.setSpelling(pinyin[0]);
                    sortBean.setInitial(pinyin[1]);
                }
            }
            String pinyin = sortBean.getSpelling();
            String sortString;
            if (pinyin != null && !pinyin.equals("")) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            } else {
                sortString = null;
            }

            // Letter is the uppercased first char of the spelling if it is A to Z, else "#";
            // "zhang" gives "Z", while "3d" or no spelling gives "#".
            if (sortString != null && sortString.matches("[A-Z]")) {
                sortBean.setSortLetter(sortString);
            } else {
                sortBean.setSortLetter("#");
            }

            resultList.add(sortBean);
        }
        return resultList;
    }

    private List<SortBean> filterData(List<SortBean> list, String keyword) {
        // A missing list or blank keyword returns the list itself, not a copy.
        if (list == null || list.size() < 1 || keyword == null || keyword.equals("")) {
            return list;
        }
        List<SortBean> result = new ArrayList<SortBean>();
        for (SortBean sortBean : list) {
            if (sortBean == null) {
                continue;
            }
            String spelling = sortBean.getSpelling();
            if (spelling == null || spelling.equals("")) {
                String[] pinyin = CharacterParser.getInstance()
                        .getSpellingInitial(sortBean.getSortName());
                if (pinyin != null) {
                    sortBean.setSpelling(pinyin[0]);
                    sortBean.setInitial(pinyin[1]);
                }
            } else {
                String initial = sortBean.getInitial();
                if (initial == null || initial.equals("")) {
                    String[] pinyin = CharacterParser.getInstance()
                            .getSpellingInitial(sortBean.getSortName());
                    if (pinyin != null) {
                        sortBean.setSpelling(pinyin[0]);
                        sortBean.setInitial(pinyin[1]);
                    }
                }
            }
            if (searchPicker(sortBean, keyword)) {
                result.add(sortBean);
            }
        }
        return result;
    }

    private boolean isFirst(int position){
        // True when the row is the first carrying its letter; with letters A,A,B, row 1 maps to
        // 'A', whose first row is 0, so it is false.
        return position == getPositionForSection(getSectionForPosition(position));
    }

    private boolean searchPicker(SortBean item, String key) {
        if (item == null || key == null || key.equals(""))
            return false;
        String name = item.getSortName();
        // The name test is case-sensitive; spelling and initial are then compared in lower case,
        // so key "ZS" matches initial "zs".
        if (name != null && name.indexOf(key) != -1) {
            return true;
        }
        key = key.toLowerCase();
        String spelling = item.getSpelling();
        if (spelling != null && spelling.toLowerCase().contains(key)) {
            return true;
        }

        String initial = item.getInitial();
        if (initial != null && initial.toLowerCase().contains(key)) {
            return true;
        }
        return false;
    }
}
