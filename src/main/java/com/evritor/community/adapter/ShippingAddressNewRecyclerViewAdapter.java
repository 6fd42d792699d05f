/*
 * Shows shipping addresses in a RecyclerView, using each entry's data type to choose between
 * address rows and a footer row. Each address row tags its views with its ShippingAddressInfo, so
 * the caller's item, edit, delete and set-default listeners can read which address was tapped. The
 * group labels for company and home addresses, the default-address check mark and the bottom
 * divider are decided per row from the info's flags and position. Listeners are attached when
 * holders are created, so they should be set before the list is first shown.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetShippingAddress;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.List;

public class ShippingAddressNewRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Activity used to look up the group label strings.
     */
    private Activity root;
    private List<RetShippingAddress.ShippingAddressInfo> mList;
    private View.OnClickListener mListener;
    private View.OnClickListener mEditListener;
    private View.OnClickListener defaultAddressClickListener;

    private View.OnClickListener deleteOnClickListener;

    public ShippingAddressNewRecyclerViewAdapter(Activity activity){
        root=activity;
    }

    /**
     * Stores the caller's list without notifying, so the caller must call notifyDataSetChanged
     * afterwards; a null list gives zero rows.
     */
    public void setList(List<RetShippingAddress.ShippingAddressInfo> list){
        mList=list;
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.mListener=listener;
    }

    public void setOnEditListener(View.OnClickListener editListener){
        this.mEditListener=editListener;
    }

    public void setDeleteOnClickListener(View.OnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

    public void setDefaultAddressClickListener(View.OnClickListener defaultAddressClickListener) {
        this.defaultAddressClickListener = defaultAddressClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is an address row and type 1 the footer, both taken from getDataType; any other
        // type throws. The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        if (0 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_shipping_address, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new AddressViewHolder(itemView);
        } else if (1 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new RecyclerViewFootViewHolder(itemView);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null entries and footer entries bind nothing; only data type 0 is filled in.
        RetShippingAddress.ShippingAddressInfo info=mList.get(position);
        if(info!=null){
            if(info.getDataType()==0){
                AddressViewHolder v=(AddressViewHolder)holder;
                // The same info goes on all four clickable views, so each listener recovers the
                // address with getTag.
                v.rootView.setTag(info);
                v.ll_edit.setTag(info);
                v.ll_delete.setTag(info);
                v.ll_set_default_address.setTag(info);
                v.tv_name.setText(info.getUserName());
                v.tv_tel.setText(info.getUserPhone());
                v.tv_addr.setText(info.getViewAddList());

                // Only the first address of each group shows its label and hides the divider above
                // it, while later ones hide the label and show the divider. Which address counts
                // as first comes from the info's flags, not from its position.
                if(info.isCompanyAddress()){
                    if(info.isFirstCompanyAddress()){
                        ViewUtil.visiable(v.tv_address_type);
                        ViewUtil.gone(v.divider);
                        v.tv_address_type.setText(root.getString(R.string.tv_company_address));
                    }else{
                        ViewUtil.gone(v.tv_address_type);
                        ViewUtil.visiable(v.divider);
                    }


                }else{
                    if(info.isFirstHouseAddress()){
                        ViewUtil.visiable(v.tv_address_type);
                        v.tv_address_type.setText(root.getString(R.string.tv_house_address));
                        ViewUtil.gone(v.divider);

                    }else{
                        ViewUtil.gone(v.tv_address_type);
                        ViewUtil.visiable(v.divider);
                    }
                }

                if(info.isDefaultAddress()){
                    v.iv_set_default_address.setImageResource(R.drawable.btn_redcheck_select);
                }else{
                    v.iv_set_default_address.setImageResource(R.drawable.btn_redcheck_default);
                }

                // The bottom divider shows only at the last position. For example, three addresses
                // followed by a footer give a count of 4, so position 3 is the footer and no
                // address row shows the divider.
                if(position==getItemCount()-1){
                    ViewUtil.visiable(v.bottomDivider);
                }else{
                    ViewUtil.gone(v.bottomDivider);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields an empty adapter.
        if(mList==null){
            return 0;
        }else{
            return mList.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDataType();
    }


    private class AddressViewHolder  extends BaseRecycleViewHolder{
        public TextView tv_name;
        public LinearLayout  ll_set_default_address;
        public TextView tv_tel;
        public TextView tv_addr;
        public ImageView iv_set_default_address;
        public View rootView,divider,bottomDivider;
        public LinearLayout ll_delete;
        public LinearLayout ll_edit;
        public TextView tv_address_type;

        public AddressViewHolder(View itemView) {
            super(itemView);
            tv_address_type=(TextView)itemView.findViewById(R.id.tv_address_type);
            divider=itemView.findViewById(R.id.divider);
            bottomDivider=itemView.findViewById(R.id.bottom_divider);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_tel=(TextView)itemView.findViewById(R.id.tv_tel);
            tv_addr=(TextView)itemView.findViewById(R.id.tv_addr);
            ll_edit=(LinearLayout)itemView.findViewById(R.id.ll_edit);
            ll_delete=(LinearLayout)itemView.findViewById(R.id.ll_delete);
            ll_set_default_address=(LinearLayout)itemView.findViewById(R.id.ll_set_default_address);
            iv_set_default_address=(ImageView)itemView.findViewById(R.id.iv_set_default_address);

            rootView=itemView.findViewById(R.id.id_container);

            // Listeners are read once, when the holder is built; setting them later does not reach
            // holders that already exist.
            ll_edit.setOnClickListener(mEditListener);
            rootView.setOnClickListener(mListener);
            ll_delete.setOnClickListener(deleteOnClickListener);

            ll_set_default_address.setOnClickListener(defaultAddressClickListener);
        }
    }


}
