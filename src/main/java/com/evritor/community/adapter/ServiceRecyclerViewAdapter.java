/*
 * Drives a service screen list in a RecyclerView, where each FunctionModuleInfo's data type picks
 * the row: a banner head, a section title, or a content row of up to three module shortcuts. The
 * owning fragment supplies the module list through setList, the banner data through
 * setServiceADInfo, and the click listeners through the setters. Content-row listeners are
 * attached when holders are created, so they should be set before the list is first laid out. The
 * head row builds an image slider from ServiceADInfo, and SliderClickListener routes taps on it to
 * the service ad listener, with the chosen item carried in a view tag. The most recently bound
 * head holder is kept so that onResume, onPause and onDestroy can start, stop and clear the
 * slider's auto cycle.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.EmployeeServiceADInfo;
import com.evritor.community.data.EnterpriceServiceADInfo;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Number of module slots in one content row; the holder arrays are sized by it, and the bind
     * loop fills three slots to match.
     */
    public static final int COLUMN = 3;

    private Fragment fragment;

    /**
     * The head holder most recently bound, kept so the lifecycle methods can reach its slider; it
     * stays null until a head row is bound.
     */
    private ServiceHeadViewHolder mHeadViewHolder;

    private View.OnClickListener mEnterpriceADListener;

    private View.OnClickListener mServiceADListener;

    private View.OnClickListener mEmployeeADListener;

    private List<EnterpriceServiceADInfo> mEnterpriceList;

    private List<EmployeeServiceADInfo> mEmployeeList;

    private ServiceADInfo mInfo;

    /**
     * Rows of the list; never null after construction, because setList replaces null with an empty
     * list.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mList;

    private View.OnClickListener mClickListener;

    /**
     * One-shot flag read by the next head holder created: if it is set, the holder clears it and
     * starts auto cycle when there are two or more news items.
     */
    private boolean isAuto=false;

    public void setAutoCycle(boolean isAuto){
        this.isAuto=isAuto;
    }

    /**
     * Calls setList(null) so that mList starts as an empty list and getItemCount never sees null.
     */
    public ServiceRecyclerViewAdapter(Fragment mFrag) {
        this.fragment = mFrag;
        setList(null);
    }

    /**
     * Read only when content-row holders are constructed; holders built before this call keep the
     * listener that was set at that time.
     */
    public void setClickListener(View.OnClickListener mClickListener){
        this.mClickListener=mClickListener;
    }

    public void setEmployeeADListener(View.OnClickListener mEmployeeADListener) {
        this.mEmployeeADListener = mEmployeeADListener;
    }

    public void setEnterpriceADListener(View.OnClickListener mEnterpriceADListener) {
        this.mEnterpriceADListener = mEnterpriceADListener;
    }

    public void setServiceADListener(View.OnClickListener mServiceADListener) {
        this.mServiceADListener = mServiceADListener;
    }

    public void setEmployeeList(List<EmployeeServiceADInfo> mEmployeeList) {
        this.mEmployeeList = mEmployeeList;
    }


    public void setEnterpriceList(List<EnterpriceServiceADInfo> mEnterpriceList) {
        this.mEnterpriceList = mEnterpriceList;
    }

    /**
     * Banner data for the head row; it is read at bind time and again on slider clicks, so change
     * it before a rebind.
     */
    public void setServiceADInfo(ServiceADInfo mInfo) {
        this.mInfo = mInfo;
    }


    public void setList(List<RetFunctionModuleNavigate.FunctionModuleInfo> list) {
        // The caller's list reference is kept as given, so later edits to that list appear after
        // the next notify.
        this.mList = list == null ? new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>() : list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getDataType: 3 and 4 both inflate the same head layout, 5 inflates
        // a title and 0 a content row. Any other value throws, so the data must carry only these
        // four.
        if (3 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_service_head, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ServiceHeadViewHolder(itemView);
        } else if (4 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_service_head, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ServiceHeadViewHolder(itemView);
        } else if (5 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_service_title, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ServiceTitleViewHolder(itemView);
        } else if (0 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_service_content, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ServiceContentViewHolder(itemView);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceTitleViewHolder) {
            ServiceTitleViewHolder h = (ServiceTitleViewHolder) holder;
            // A title row takes its text from its own entry's name.
            RetFunctionModuleNavigate.FunctionModuleInfo info = mList.get(position);
            if(info!=null){
                h.tv_title.setText(info.getName());
            }
        } else if (holder instanceof ServiceContentViewHolder) {
            ServiceContentViewHolder h = (ServiceContentViewHolder) holder;
            RetFunctionModuleNavigate.FunctionModuleInfo info = mList.get(position);
            if (info != null) {
                List<RetFunctionModuleNavigate.FunctionModuleInfo> infos = info.getModules();
                // Fills three slots from the entry's sub-modules. For example, with two
                // sub-modules, slots 0 and 1 are shown and bound, and slot 2 is hidden through
                // ViewUtil.invisible.
                for (int i = 0; i < 3; i++) {
                    if (infos != null && infos.size() > i) {
                        ViewUtil.visiable(h.v_items[i]);
                        RetFunctionModuleNavigate.FunctionModuleInfo m = infos.get(i);
                        if (m != null) {
                            // A module whose name equals this fixed label gets the bundled
                            // other_module drawable; every other module loads its image URL
                            // through Glide with a placeholder.
                            if ("更多".equals(m.getName())) {
                                h.iv_imgs[i].setImageResource(R.drawable.other_module);
                            } else {
                                GlideUtil.loadPic(fragment, m.getImg(), h.iv_imgs[i], R.drawable.pic_smallpicplaceholder);
                            }
                            h.tv_names[i].setText(m.getName());
                            // The module is stored as the slot's tag so the shared click listener
                            // can tell which module was tapped.
                            h.v_items[i].setTag(m);
                        }
                    } else {
                        ViewUtil.invisible(h.v_items[i]);
                    }
                }
            }
        } else if (holder instanceof ServiceHeadViewHolder) {
            ServiceHeadViewHolder h = (ServiceHeadViewHolder) holder;
            // Remembered for onResume, onPause and onDestroy.
            mHeadViewHolder  = h;
            if (mInfo != null) {
                ArrayList<String> imgStrs = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // getIsEmpty chooses the banner. With "1" and a news list, there is one slide per
                // non-null news item, using its cover and title. With "0" or "2" and a non-empty
                // static cover, there is a single slide, and "2" passes no click listener, so that
                // slide ignores taps. Any other combination leaves the slider as it was.
                if("1".equals(mInfo.getIsEmpty())&&mInfo.getNews()!=null){
                    // Null news entries are skipped, so slide indexes count only non-null items;
                    // nonNullNewsAt relies on the same counting.
                    for (int i = 0; i < mInfo.getNews().size(); i++) {
                        ServiceADInfo.ServiceNewsInfo info = mInfo.getNews().get(i);
                        if (info != null) {
                            imgStrs.add(info.getNewsCover());
                            titles.add(info.getTitle());
                        }
                    }
                    SliderLayoutUtils.initSliderLayout(h.sliderLayout, imgStrs, titles, fragment.getActivity(), fragment, null, new SliderClickListener(0));
                }else
                if("0".equals(mInfo.getIsEmpty())&&!TextUtils.isEmpty(mInfo.getStaticCover())){
                    imgStrs.add(mInfo.getStaticCover());
                    titles.add(mInfo.getDefaultTitle());
                    SliderLayoutUtils.initSliderLayout(h.sliderLayout, imgStrs, titles, fragment.getActivity(), fragment, null, new SliderClickListener(0));
                }else if("2".equals(mInfo.getIsEmpty())&&!TextUtils.isEmpty(mInfo.getStaticCover())){
                    imgStrs.add(mInfo.getStaticCover());
                    titles.add(mInfo.getDefaultTitle());
                    SliderLayoutUtils.initSliderLayout(h.sliderLayout, imgStrs, titles, fragment.getActivity(), fragment, null, null);
                }
            }else{
                // With no banner data, the slider is initialised with null image and title lists.
                SliderLayoutUtils.initSliderLayout(h.sliderLayout,null, null,fragment.getActivity(), fragment, null, null);
            }
        }
    }


    /**
     * Turns a slide tap into a call on mServiceADListener, passing the data on a new View's tag. A
     * news item goes under tag_first and a built module under tag_second, so the listener can tell
     * the two apart by tag key.
     */
    private class SliderClickListener implements BaseSliderView.OnSliderClickListener {
        private int mType;

        public SliderClickListener(int type) {
            this.mType = type;
        }

        @Override
        public void onSliderClick(BaseSliderView slider) {
            // The slide index is read from the slider's bundle under key_image_index and defaults
            // to 0.
            int position = slider.getBundle().getInt("key_image_index", 0);
            // This View exists only to carry the tag to the listener.
            View v = new View(fragment.getActivity());
            if (mInfo != null && "1".equals(mInfo.getIsEmpty()) && mInfo.getNews() != null && position < mInfo.getNews().size()) {
                // The slide index counts only non-null news, so it is mapped back through
                // nonNullNewsAt rather than a plain get.
                ServiceADInfo.ServiceNewsInfo info = nonNullNewsAt(position);
                if (info != null && mServiceADListener != null) {
                    v.setTag(R.id.tag_first, info);
                    mServiceADListener.onClick(v);
                }
            } else if (mInfo != null && mInfo.getIsEmpty().equals("0")) {
                // static cover: open the configured module instead of a news item
                RetFunctionModuleNavigate.FunctionModuleInfo  moduleInfo =new  RetFunctionModuleNavigate.FunctionModuleInfo();
                // The module is assembled from the banner's module name, bus code, module code and
                // show type.
                moduleInfo.setName(mInfo.getModuleName());
                moduleInfo.setBusCode(mInfo.getBusCode());
                moduleInfo.setCode(mInfo.getModuleCode());
                moduleInfo.setShowType(mInfo.getShowType());
                v.setTag(R.id.tag_second, moduleInfo);
                mServiceADListener.onClick(v);
            }
        }

        /**
         * Returns the index-th non-null news entry, or null when there are fewer. For example,
         * with news [A, null, B] and index 1, A fails the test and index drops to 0, null is
         * skipped without a decrement, and B is returned.
         */
        private ServiceADInfo.ServiceNewsInfo nonNullNewsAt(int index) {
            for (ServiceADInfo.ServiceNewsInfo n : mInfo.getNews()) {
                if (n != null && index-- == 0) {
                    return n;
                }
            }
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's data type becomes the view type handed to onCreateViewHolder.
        return mList.get(position).getDataType();
    }


    private class ServiceHeadViewHolder extends BaseRecycleViewHolder {
        public SliderLayout sliderLayout;

        public ServiceHeadViewHolder(View itemView) {
            super(itemView);
            sliderLayout = (SliderLayout) itemView.findViewById(R.id.slider_head);
            // Consumes isAuto by clearing it, so only the first head holder created after
            // setAutoCycle(true) can start cycling, and only when there is more than one news
            // item.
            if(isAuto){
                isAuto=false;
                if(mInfo!=null&&mInfo.getNews()!=null&&mInfo.getNews().size()>1){
                    sliderLayout.startAutoCycle();
                }
            }
        }
    }


    private class ServiceTitleViewHolder extends BaseRecycleViewHolder {
        public TextView tv_title;

        public ServiceTitleViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

    }


    private class ServiceContentViewHolder extends BaseRecycleViewHolder {
        public View[] v_items = new View[COLUMN];
        public ImageView[] iv_imgs = new ImageView[COLUMN];
        public TextView[] tv_names = new TextView[COLUMN];

        public ServiceContentViewHolder(View itemView) {
            super(itemView);
            v_items[0] = itemView.findViewById(R.id.id_item1);
            iv_imgs[0] = (ImageView) itemView.findViewById(R.id.iv_img1);
            tv_names[0] = (TextView) itemView.findViewById(R.id.tv_title1);

            v_items[1] = itemView.findViewById(R.id.id_item2);
            iv_imgs[1] = (ImageView) itemView.findViewById(R.id.iv_img2);
            tv_names[1] = (TextView) itemView.findViewById(R.id.tv_title2);

            v_items[2] = itemView.findViewById(R.id.id_item3);
            iv_imgs[2] = (ImageView) itemView.findViewById(R.id.iv_img3);
            tv_names[2] = (TextView) itemView.findViewById(R.id.tv_title3);
            // Listeners are bound once per holder, so the tag set during binding is what
            // identifies the clicked module.
            v_items[0].setOnClickListener(mClickListener);
            v_items[1].setOnClickListener(mClickListener);
            v_items[2].setOnClickListener(mClickListener);
        }

    }

    public void onResume(){
        // Restarts cycling only when a head holder has been bound and there is more than one news
        // item, then rebinds all rows so the head slider is rebuilt.
        if(mHeadViewHolder!=null&&mHeadViewHolder.sliderLayout!=null&&mInfo!=null&&mInfo.getNews()!=null&&mInfo.getNews().size()>1){
            mHeadViewHolder.sliderLayout.startAutoCycle();
            notifyDataSetChanged();
        }
    }

    public void onPause(){
        // Does nothing when no head row has been bound yet.
        if(mHeadViewHolder!=null&&mHeadViewHolder.sliderLayout!=null){
            mHeadViewHolder.sliderLayout.stopAutoCycle();
        }
    }


    public void onDestroy(){
        if(mHeadViewHolder!=null&&mHeadViewHolder.sliderLayout!=null){
            // Stops cycling and removes all slides from the held slider; the holder reference
            // itself is kept.
            mHeadViewHolder.sliderLayout.stopAutoCycle();
            mHeadViewHolder.sliderLayout.removeAllSliders();
        }
    }


}
