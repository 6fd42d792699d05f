/*
 * Builds a sectioned, letter-indexed card list for a ListView: a block of cards shown first under
 * one fixed heading, then the other cards sorted with SortComparator and grouped by first letter.
 * setList and searchList both rebuild mTotalList, which every adapter and SectionIndexer method
 * reads. fillData and fillData1 write spelling, initial and sort letter straight into the given
 * beans. A row shows its letter heading only when isFirst finds it is the earliest row whose sort
 * letter starts with that character, and getLetters and scrollToLetter use the same search to
 * drive an index bar. Searches filter only the sorted part and always keep the front block.
 */
package com.evritor.community.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evritor.community.data.CardTypeTwoBean;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortVipCardBaseAdapter extends BaseAdapter implements SectionIndexer {
    private static final String TAG = "SortVipCardBaseAdapter";
    private Context mContext;
    private List<SortBean> mNotNeedSortList;   //不需要按照字母排序的卡
    private List<SortBean> mSourceList;   //需要排序的卡
    /**
     * mList is the sorted part now shown: the same object as mSourceList after setList, or a
     * filtered copy after searchList; mTotalList is the front block followed by mList, and rows
     * are drawn from it.
     */
    private List<SortBean> mList;
    private List<SortBean> mTotalList = new ArrayList<>();   //总共卡数据
    private SortComparator mSortComparator;
    private ListView mListView;

    public SortVipCardBaseAdapter(Context context, ListView listView) {
        this.mContext = context;
        this.mListView = listView;
        mSortComparator = new SortComparator();
    }

    /**
     * Replaces all content: sortSubList becomes the front block and list becomes the sorted part;
     * either may be null or empty, which leaves that part out, and null entries are dropped.
     */
    public void setList(List<? extends SortBean> list, List<? extends SortBean> sortSubList) {
        mTotalList.clear();
        mNotNeedSortList = null;
        if (null != sortSubList && !sortSubList.isEmpty()){
            mNotNeedSortList = fillData1(sortSubList);
            mTotalList.addAll(mNotNeedSortList);
        }

        // mList and mSourceList share one list here, so the sort below also reorders mSourceList,
        // which later searches filter.
        mSourceList = fillData(list);
        mList = mSourceList;
        if (null != mList && !mList.isEmpty()) {
            Collections.sort(mList, mSortComparator);
            mTotalList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the front block and replaces the sorted part with the entries of mSourceList that
     * match inputStr; a null or empty input restores the whole source list. The list then jumps
     * back to its first row.
     */
    public void searchList(String inputStr) {
        mList = filterData(mSourceList, inputStr);
        if (mList != null) {
            Collections.sort(mList, mSortComparator);
        }
        mTotalList.clear();
        if (mNotNeedSortList != null) {
            mTotalList.addAll(mNotNeedSortList);
        }
        if (mList != null) {
            mTotalList.addAll(mList);
        }
        notifyDataSetChanged();
        if (mListView != null) {
            mListView.setSelection(0);
        }
    }

    /**
     * Only the first character of letter is used, and nothing happens when no row's sort letter
     * starts with it.
     */
    public void scrollToLetter(String letter) {
        if (letter != null && !letter.equals("")) {
            int position = getPositionForSection(letter.charAt(0));
            if (position != -1 && mListView != null) {
                mListView.setSelection(position);
            }
        }
    }

    /**
     * Returns the headings of the sorted part in display order, one per letter group, for an index
     * bar, or null when the sorted part is empty. offset is the size of the front block, so index
     * + offset is the row's position in mTotalList; e.g. 2 front cards and mList letters A, A, B
     * give offset 2, check rows 2, 3 and 4, and yield {"A", "B"}.
     */
    public String[] getLetters() {
        if (mList == null || mList.size() == 0) {
            return null;
        }
        String str;
        List<String> letterList = new ArrayList<>();
        SortBean sortBean;
        int offset = mTotalList.size() - mList.size();
        for (int index = 0; index < mList.size(); index++) {
            sortBean = mList.get(index);
            if (sortBean != null) {
                if (isFirst(index + offset)) {
                    str = sortBean.getSortLetter();
                    letterList.add(str);
                }
            }
        }
        return letterList.toArray(new String[letterList.size()]);
    }

    @Override
    public int getCount() {
        return mTotalList != null ? mTotalList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mTotalList != null ? mTotalList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every item must be a CardTypeTwoBean.BusCardPackageBean, or this cast throws
        // ClassCastException.
        CardTypeTwoBean.BusCardPackageBean sortBean = (CardTypeTwoBean.BusCardPackageBean) getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_vip_card_sort, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.iv_vipCard = (ImageView) convertView.findViewById(R.id.iv_vip_card);
            convertView.setTag(viewHolder);
            convertView.setTag(R.id.tag_first, sortBean);      //使用id作为key，必须在xml文件中定义好id
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (null != sortBean) {
            // The heading shows only on the first row of a group, so a recycled row must have it
            // hidden again in the else branch.
            if (isFirst(position)) {
                viewHolder.tv_letter.setVisibility(View.VISIBLE);
                viewHolder.tv_letter.setText(sortBean.getSortLetter());
            } else {
                viewHolder.tv_letter.setVisibility(View.GONE);
            }
            viewHolder.tv_name.setText(sortBean.getSortName());
            GlideUtil.loadPic(convertView.getContext(), sortBean.getImgUrl(), viewHolder.iv_vipCard, R.drawable.pic_smallpicplaceholder_home);
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Linear scan of mTotalList for the first row whose sort letter starts with the character
     * section, returning -1 when none does; every row needs a non-empty sort letter or charAt(0)
     * throws.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int index = 0; index < getCount(); index++) {
            char firstChar = mTotalList.get(index).getSortLetter().charAt(0);
            if (firstChar == section) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        LogUtils.i(TAG, mTotalList.toString());
        return mTotalList.get(position).getSortLetter().charAt(0);
    }

    public final class ViewHolder {
        private TextView tv_letter;
        private TextView tv_name;
        private ImageView iv_vipCard;
    }

    /**
     * True when no earlier row shares this row's first sort-letter character. Example: rows
     * lettered A, A, B give section 'A' for row 1, whose first position is 0, so row 1 gets no
     * heading while rows 0 and 2 do.
     */
    private boolean isFirst(int position) {
        int section;
        section = getSectionForPosition(position);
        return position == getPositionForSection(section);
    }

    /**
     * Fills spelling and initial from the sort name through CharacterParser when spelling is
     * empty, then sets the sort letter to the uppercased first character of the spelling if it is
     * A to Z, otherwise "#". For example spelling "beijing" gives "B", while a spelling that is
     * empty or starts with a digit gives "#". Returns null for null or empty input.
     */
    private List<SortBean> fillData(List<? extends SortBean> list) {
        if (null == list || list.size() < 1) {
            return null;
        }
        List<SortBean> data = new ArrayList<>();
        SortBean sortBean;
        String spelling;
        String spellingContactName;
        String initial;
        for (int i = 0; i < list.size(); i++) {
            sortBean = list.get(i);
            if (sortBean == null) {
                continue;
            }
            spelling = sortBean.getSpelling();
            if (spelling == null || spelling.equals("")) {
                String[] names = CharacterParser.getInstance().getSpellingInitial(sortBean.getSortName());
                if (null != names) {
                    sortBean.setSpelling(names[0]);
                    sortBean.setInitial(names[1]);
                }
            }
            spellingContactName = sortBean.getSpelling();
            if (spellingContactName != null && !spellingContactName.equals("")) {
                initial = spellingContactName.substring(0, 1).toUpperCase();
            } else {
                initial = null;
            }
            if (initial != null && initial.matches("[A-Z]")) {
                sortBean.setSortLetter(initial);
            } else {
                sortBean.setSortLetter("#");
            }
            data.add(sortBean);
        }
        return data;
    }
    /**
     * Same spelling fill as fillData, but every card whose spelling starts with A to Z gets the
     * one fixed heading label, so those cards form a single group at the top; the rest get "#".
     */
    private List<SortBean> fillData1(List<? extends SortBean> list) {
        if (null == list || list.size() < 1) {
            return null;
        }
        List<SortBean> data = new ArrayList<>();
        SortBean sortBean;
        String spelling;
        String spellingContactName;
        String initial;
        for (int i = 0; i < list.size(); i++) {
            sortBean = list.get(i);
            if (sortBean == null) {
                continue;
            }
            spelling = sortBean.getSpelling();
            if (spelling == null || spelling.equals("")) {
                String[] names = CharacterParser.getInstance().getSpellingInitial(sortBean.getSortName());
                if (null != names) {
                    sortBean.setSpelling(names[0]);
                    sortBean.setInitial(names[1]);
                }
            }
            spellingContactName = sortBean.getSpelling();
            if (spellingContactName != null && !spellingContactName.equals("")) {
                initial = spellingContactName.substring(0, 1).toUpperCase();
            } else {
                initial = null;
            }
            if (initial != null && initial.matches("[A-Z]")) {
                sortBean.setSortLetter("受欢迎的卡");
            } else {
                sortBean.setSortLetter("#");
            }
            data.add(sortBean);
        }
        return data;
    }

    //筛选结果
    private List<SortBean> filterData(List<SortBean> source, String inputStr) {
        // With nothing to filter, this returns the source list itself rather than a copy, so the
        // caller's sort then reorders mSourceList.
        if (null == source || source.size() < 1 || inputStr == null || inputStr.equals("")) {
            return source;
        }
        List<SortBean> data = new ArrayList<>();
        SortBean sortBean;
        String str;
        String[] names;
        for (int i = 0; i < source.size(); i++) {
            sortBean = source.get(i);
            if (sortBean == null) {
                continue;
            }
            // Spelling and initial are regenerated when either is missing, because searchPicker
            // matches against both.
            str = sortBean.getSpelling();
            if (str == null || str.equals("")) {
                names = CharacterParser.getInstance().getSpellingInitial(sortBean.getSortName());
                if (null != names) {
                    sortBean.setSpelling(names[0]);
                    sortBean.setInitial(names[1]);
                }
            } else {
                str = sortBean.getInitial();
                if (str == null || str.equals("")) {
                    names = CharacterParser.getInstance().getSpellingInitial(sortBean.getSortName());
                    if (null != names) {
                        sortBean.setSpelling(names[0]);
                        sortBean.setInitial(names[1]);
                    }
                }
            }
            if (searchPicker(sortBean, inputStr)) {
                data.add(sortBean);
            }
        }
        return data;
    }

    /**
     * A card matches when its sort name contains inputStr exactly, case-sensitive, or when its
     * spelling or initial contains it ignoring case; e.g. input "BJ" matches an initial of "bj".
     */
    private boolean searchPicker(SortBean sortBean, String inputStr) {
        if (sortBean == null || inputStr == null || inputStr.equals("")) {
            return false;
        }
        int index = 0;
        String str = sortBean.getSortName();
        if (str != null) {
            index = str.indexOf(inputStr);
            if (index != -1) {
                return true;
            }
        }
        inputStr = inputStr.toLowerCase();
        str = sortBean.getSpelling();
        if (str != null && str.toLowerCase().contains(inputStr)) {
            return true;
        } else {
            str = sortBean.getInitial();
            if (str != null && str.toLowerCase().contains(inputStr)) {
                return true;
            }
        }
        return false;
    }

}
