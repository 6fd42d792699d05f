/*
 * Lists languages as checkable rows built from (code, label) pairs. Each row shows the label and
 * is checked when its code equals the current language from LanguageUtils. Each row also carries
 * its code under tag_first, so the one shared click listener can tell which language was tapped.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.evritor.community.utils.LanguageUtils;
import com.module.oplus.R;

import java.util.List;

public class LanguageListAdapter extends BaseAdapter {
    private List<Pair<String, String>> mList;
    private Context mContext;
    /**
     * A single listener serves all rows. It finds the chosen language code in the clicked view's
     * tag_first.
     */
    private View.OnClickListener mOnClickListener;

    public LanguageListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<Pair<String, String>> list) {
        mList = list;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_language, parent, false);
        }
        Pair<String, String> item = mList.get(position);
        // The root of layout_list_item_language must be a CheckedTextView for this cast.
        CheckedTextView tv = (CheckedTextView) convertView;
        tv.setText(item.second);
        // The checked state is recomputed on every bind. After the language changes,
        // notifyDataSetChanged is enough to move the check mark.
        tv.setChecked(item.first.equals(LanguageUtils.getCurrentLanguage(mContext)));
        tv.setTag(R.id.tag_first, item.first);
        tv.setOnClickListener(mOnClickListener);
        return convertView;
    }
}
