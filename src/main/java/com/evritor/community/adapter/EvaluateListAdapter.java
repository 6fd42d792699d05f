/*
 * Lists evaluation items, each with a title and a RatingBar the user can change. Each score is
 * written back into its EvaluateInfo as a whole-number string, so after rating, the list given to
 * setList holds the user's answers.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evritor.community.data.RetEvaluateTemplate;
import com.module.oplus.R;

import java.util.List;

public class EvaluateListAdapter extends BaseAdapter {
    private List<RetEvaluateTemplate.EvaluateInfo> mList;
    private LayoutInflater mLayoutInflater;

    public EvaluateListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<RetEvaluateTemplate.EvaluateInfo> list) {
        mList = list;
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
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_evaluate, parent, false);
        }
        final RetEvaluateTemplate.EvaluateInfo info = mList.get(position);
        RatingBar rb = (RatingBar) convertView.findViewById(R.id.rb_evaluate);
        ((TextView) convertView.findViewById(R.id.tv_evaluate_title)).setText(info.getEvaluateTitle());
        // A recycled view still carries the previous row's listener. Without this line, setRating
        // would write this row's rating into the other row's info.
        rb.setOnRatingBarChangeListener(null);
        try {
            // A null or non-numeric value throws and falls back to 5. The stored value is then set
            // to "5" as well, so the data matches the stars shown.
            rb.setRating(Float.parseFloat(info.getEvaluateVal()));
        } catch (Exception e) {
            rb.setRating(5);
            info.setEvaluateVal("5");
        }
        rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float is truncated to an int, so a rating of 3.5 is stored as "3".
                info.setEvaluateVal(String.valueOf((int) rating));
            }
        });
        return convertView;
    }
}
