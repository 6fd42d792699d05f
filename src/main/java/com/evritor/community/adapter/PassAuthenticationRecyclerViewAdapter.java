/*
 * Lists pass authentications, one row per model, each showing project, description and expiry.
 * Depending on status codes, a row also shows an audit icon or a re-identify or renew button.
 * setList takes the caller's list, or an empty one for null, and refreshes. Both button listeners
 * are attached when a holder is built, and each bind puts the row's model in the buttons' tags, so
 * the listeners read the model from the clicked view. Set the listeners before the first layout,
 * because holders keep the ones they were built with.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.PassAuthenticationModle;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class PassAuthenticationRecyclerViewAdapter extends RecyclerView.Adapter {

    private List<PassAuthenticationModle> passAuthenticationModleList;
    private View.OnClickListener reIdentyListener;
    private View.OnClickListener renewalIdentyListener;

    public PassAuthenticationRecyclerViewAdapter(){
        setList(null);
    }

    public void setList(List<PassAuthenticationModle> list){
        if (list == null) {
            passAuthenticationModleList = new ArrayList<>();
        }else {
            passAuthenticationModleList = list;
        }
        notifyDataSetChanged();
    }

    public void setReIdentyListener(View.OnClickListener reIdentyListener) {
        this.reIdentyListener = reIdentyListener;
    }

    public void setRenewalIdentyListener(View.OnClickListener renewalIdentyListener) {
        this.renewalIdentyListener = renewalIdentyListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the XML params resolve. They
        // are then replaced with full width and wrapped height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_pass_auth, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PassAuthenticationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this cast always holds.
        PassAuthenticationViewHolder viewHolder = (PassAuthenticationViewHolder) holder;
        PassAuthenticationModle modle = passAuthenticationModleList.get(position);
        // An empty or null project name hides the line rather than leaving a blank row, and the
        // description below follows the same rule.
        if (TextUtils.isEmpty(modle.getProjectName())) {
            ViewUtil.gone(viewHolder.tvProject);
        }else {
            ViewUtil.visiable(viewHolder.tvProject);
            viewHolder.tvProject.setText(modle.getProjectName());
        }
        if (TextUtils.isEmpty(modle.getCname())) {
            ViewUtil.gone(viewHolder.tvDescrption);
        }else {
            ViewUtil.visiable(viewHolder.tvDescrption);
            viewHolder.tvDescrption.setText(modle.getCname());
        }
        // The expiry line is the localized prefix followed directly by loseTime as given, with no
        // separator added.
        viewHolder.tvLostTime.setText(Utils.getString(R.string.valid_until) + modle.getLoseTime());
        viewHolder.btnReIdenty.setTag(modle);
        viewHolder.btnRenewalIdenty.setTag(modle);
        // Both buttons and the status icon start hidden on every bind, because a recycled holder
        // may still show controls from an earlier row. The branches below reveal at most one of
        // them.
        ViewUtil.gone(viewHolder.btnReIdenty);
        ViewUtil.gone(viewHolder.btnRenewalIdenty);
        ViewUtil.gone(viewHolder.ivStatus);
        // Lleave 0 shows no control. For Lleave 1 or -1, aStatus 2 shows the audit icon, aStatus 3
        // shows the renew button only when Lstatus is 0, and aStatus 4 shows the re-identify
        // button. Any other combination leaves all three hidden. Example: Lleave -1, aStatus 3,
        // Lstatus 1 gives a row with no button.
        if (modle.getLleave() == 0) {

        }else if (modle.getLleave() == 1 || modle.getLleave() == -1) {
            if (modle.getaStatus() == 2) {
                if (Utils.systemLangIsEnglish()) {
                    viewHolder.ivStatus.setImageResource(R.drawable.acc_audit);
                } else {
                    viewHolder.ivStatus.setImageResource(R.drawable.acc_audit);
                }
                ViewUtil.visiable(viewHolder.ivStatus);
            }else if (modle.getaStatus() == 3) {
                if (modle.getLstatus() == 0) {
                    ViewUtil.visiable(viewHolder.btnRenewalIdenty);
                }
            }else if (modle.getaStatus() == 4) {
                ViewUtil.gone(viewHolder.ivStatus);
                ViewUtil.visiable(viewHolder.btnReIdenty);
            }
        }
    }

    @Override
    public int getItemCount() {
        return passAuthenticationModleList.size();
    }

    /**
     * Holds the row's views and wires both buttons to whatever listeners the adapter holds at
     * construction time.
     */
    class PassAuthenticationViewHolder extends BaseRecycleViewHolder{

        public TextView tvProject;
        public TextView tvDescrption;
        public TextView tvLostTime;
        public Button btnReIdenty;
        public Button btnRenewalIdenty;
        public ImageView ivStatus;
        public PassAuthenticationViewHolder(View itemView) {
            super(itemView);
            tvProject = (TextView) itemView.findViewById(R.id.tv_project_item_pass_auth_adapter);
            tvDescrption = (TextView) itemView.findViewById(R.id.tv_description_item_pass_auth_adapter);
            tvLostTime = (TextView) itemView.findViewById(R.id.tv_lost_time_item_pass_auth_adapter);
            btnReIdenty = (Button) itemView.findViewById(R.id.btn_reidenty_item_pass_auth_adapter);
            btnRenewalIdenty = (Button) itemView.findViewById(R.id.btn_renewalidenty_item_pass_auth_adapter);
            ivStatus = (ImageView) itemView.findViewById(R.id.iv_status_item_pass_auth_adapter);
            btnReIdenty.setOnClickListener(reIdentyListener);
            btnRenewalIdenty.setOnClickListener(renewalIdentyListener);
        }
    }
}
