/*
 * Works like SortBaseAdapter, grouping SortBean rows under letter headers with keyword search and
 * jump-to-letter, but each row also carries a checkbox. getView reads rows as LinkmanBean, so
 * every item given to setList must be one. Ticking a box sets the bean's selected flag and adds it
 * to mLinkmanList, which getLinkmanList returns; neither setList nor searchList clears that list,
 * so selections survive a new search.
 */
package com.evritor.community.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evritor.community.data.LinkmanBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortLinkmanBaseAdapter extends BaseAdapter implements SectionIndexer {
	private static final String TAG = "SortLinkmanBaseAdapter";
	private List<SortBean> mSourceList;
	private List<SortBean> mList;
	/**
	 * Selected contacts in tick order; a bean is added at most once.
	 */
	private List<LinkmanBean> mLinkmanList = new ArrayList<LinkmanBean>();
	private Context mContext;
	private ListView mListView;
	private SortComparator mSortComparator;
	
	public SortLinkmanBaseAdapter(Context context, ListView listView) {
		mContext = context;
		mListView = listView;
		mSortComparator = new SortComparator();
	}
	
	public void setList(List<? extends SortBean> list) {
		mSourceList = fillData(list);
		// Same object as mSourceList, so sorting it sorts the source too.
		mList = mSourceList;
		if (mList != null)
			Collections.sort(mList, mSortComparator);
    	notifyDataSetChanged();
	}
	
	public void searchList(String keyword) {
		// A blank keyword brings back the whole source list.
		mList = filterData(mSourceList, keyword);
		if (mList != null)
			Collections.sort(mList, mSortComparator);
		notifyDataSetChanged();
		
		if(mListView != null)
			mListView.setSelection(0);
	}
	
	public void scrollToLetter(String str) {
		if (str != null && !str.equals("")) {
			// Looks up the char code of the first character, e.g. "K" gives 75; -1 leaves the list
			// where it is.
			int position = getPositionForSection(str.charAt(0));
			if (position != -1 && mListView != null) {
				mListView.setSelection(position);
			}
		}
	}
	
	/**
	 * One entry per letter group in list order; null when there are no rows.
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
		final ViewHolder viewHolder;
		// Read before the view is set up so the checkbox tag can point at this row's bean.
		LinkmanBean itemData = (LinkmanBean)getItem(position);
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.layout_list_linkman_sort, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_letter = (TextView) view
					.findViewById(R.id.tv_letter);
			viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			viewHolder.followCheckBox = (CheckBox)view.findViewById(R.id.iv_select_linkman);
			
			// Added once per inflated view; it reads the bean from the checkbox tag at event time,
			// so a recycled row updates whichever bean it shows now.
			viewHolder.followCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override                                             
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					LinkmanBean mLinkmanBean = (LinkmanBean) viewHolder.followCheckBox.getTag();
					mLinkmanBean.setSelected(buttonView.isChecked());
					if(mLinkmanBean.isSelected()) {
						// a recycled row re-checks an already selected item
						if (!mLinkmanList.contains(mLinkmanBean))
							mLinkmanList.add(mLinkmanBean);
					} else
						mLinkmanList.remove(mLinkmanBean);
				}
			});
			view.setTag(viewHolder);
			viewHolder.followCheckBox.setTag(itemData);
		} else {
			viewHolder = (ViewHolder) view.getTag();
			// The tag must change before setChecked below, which fires the listener; otherwise the
			// new row's state would be written into the previous bean.
			viewHolder.followCheckBox.setTag(itemData);
		}

		if(itemData != null)
		{
			if (isFirst(position)) {
				viewHolder.tv_letter.setVisibility(View.VISIBLE);
				viewHolder.tv_letter.setText(itemData.getSortLetter());
			} else {
				viewHolder.tv_letter.setVisibility(View.GONE);
			}
			viewHolder.tv_name.setText(itemData.getSortName());
			// Restores the tick from the bean, since a recycled checkbox keeps the previous row's
			// state.
			viewHolder.followCheckBox.setChecked(itemData.isSelected());
		}
		return view;
	}



	public List<LinkmanBean>  getLinkmanList(){
		// Hands back the live selection list, or a new empty list when nothing is selected, so
		// callers never get null.
		if(mLinkmanList!=null&&mLinkmanList.size()>0){
			return mLinkmanList;
		}else{
			return  new ArrayList<LinkmanBean>();
		}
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
		// The section is the char code, e.g. 'D' gives 68.
		return mList.get(position).getSortLetter().charAt(0);
	}
	
	@Override
    public Object[] getSections() {
        return null;
    }

	public final class ViewHolder {
		private TextView tv_letter;
		private TextView tv_name;
		private CheckBox followCheckBox;
	}
	
	/**
	 * 为listview填充数据
	 */
	private List<SortBean> fillData(List<? extends SortBean> date) {
		// Null or empty input yields null, which getCount reports as zero rows.
		if (date == null || date.size() < 1)
			return null;
		List<SortBean> resultList = new ArrayList<SortBean>();
		for (int i = 0; i < date.size(); i++) {
			SortBean sortBean = date.get(i);
			if (sortBean == null) {
				continue;
			}
			String spelling = sortBean.getSpelling();
			// Spelling and initial come from CharacterParser only when the bean has no spelling;
			// index 0 is the spelling, 1 the initial.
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
			
			// Uppercased first char of the spelling if A to Z, else "#"; "li" gives "L", "9a"
			// gives "#".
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
		if (list == null || list.size() < 1 || keyword == null || keyword.equals("")) {
			return list;
		}
		List<SortBean> result = new ArrayList<SortBean>();
		for (SortBean sortBean : list) {
			if(sortBean == null) {
				continue;
			}
			String spelling = sortBean.getSpelling();
			if(spelling == null || spelling.equals("")) {
                String[] pinyin = CharacterParser.getInstance().getSpellingInitial(sortBean.getSortName());
                if(pinyin != null) {
                   sortBean.setSpelling(pinyin[0]);
                   sortBean.setInitial(pinyin[1]);
                }
			} else {
				String initial = sortBean.getInitial();
				// Search needs the initial as well, so a bean with a spelling but no initial is
				// refilled.
				if (initial == null || initial.equals("")) {
					String[] pinyin = CharacterParser.getInstance().getSpellingInitial(sortBean.getSortName());
					if (pinyin != null) {
						sortBean.setSpelling(pinyin[0]);
						sortBean.setInitial(pinyin[1]);
					}
				}
			}
			if(searchPicker(sortBean, keyword)) {
				result.add(sortBean);
			}
		}
		return result;
	}
	
	private boolean isFirst(int position){
		// True for the first row of its letter group, the row that shows the header.
		return position == getPositionForSection(getSectionForPosition(position));
	}
	
	private boolean searchPicker(SortBean item, String key) {
		if (item == null || key == null || key.equals("")) 
			return false;
		String name = item.getSortName();
		// The name match is case-sensitive; spelling and initial are checked in lower case.
		if (name != null && name.indexOf(key) != -1) {
			return true;
		}
		key = key.toLowerCase();
		String spelling = item.getSpelling();
		if (spelling != null && spelling.toLowerCase().contains(key)) {
			return true;
		}

		String initial = item.getInitial();
		if(initial != null && initial.toLowerCase().contains(key)) {
			return true;
		}
		return false;
	}
}
