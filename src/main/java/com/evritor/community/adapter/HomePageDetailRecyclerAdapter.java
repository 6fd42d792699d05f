/*
 * Feeds a RecyclerView with a detail page made of a header item and person rows, taking each row's
 * type from the model's getDataType value: 0 gives a person row and 2 gives a header whose layout
 * depends on detailTypeId. The setters store chart data, tag-cloud words, listeners and the person
 * list in fields that onBindViewHolder reads later. The chart and tag setters also ask the adapter
 * to rebind. The header shows a line chart, a horizontal bar chart or no chart, plus a tag cloud
 * fed by TextTagsAdapter, and bar values and axis labels go through the inner formatter classes.
 * complainListener and detailTypeId are read when header holders are created, so they are set
 * before the list is supplied.
 */
package com.evritor.community.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.data.HomePageDetailPersonModel;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.cloudtag.CloudTagView;
import com.evritor.community.views.cloudtag.TagCloudView;
import com.evritor.community.views.cloudtag.TagsAdapter;
import com.evritor.community.views.glide.GlideCircleTransform;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.module.oplus.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页详情的适配器
 */
public class HomePageDetailRecyclerAdapter extends RecyclerView.Adapter {
    private final String TAG = "HomePageDetailRecyclerAdapter";
    private Context mContext;//上下文对象
    private LineData lineData;//折线图数据
    private BarData barData;//柱状图数据
    private List<String> cloudTagList;//云标签数据集合
    private IOnPraiseListener praiseListener;//点赞监听器
    private View.OnClickListener complainListener;//标题里的投诉监听器
    /**
     * Compared against "2", "3" and "4" to pick the header layout and slogan. equals is called on
     * it directly, so it must be set before any header holder is created or bound.
     */
    private String detailTypeId;//详情类型id


    private CloudTagView cloudTagView;//标签云的view

    /**
     * 设置点赞的回调接口
     * @param praiseListener
     */
    public void setPraiseListener(IOnPraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    /**
     * 设置投诉监听器
     * @param complainListener
     */
    public void setComplainListener(View.OnClickListener complainListener) {
        this.complainListener = complainListener;
    }

    /**
     * 设置详情类型id
     */
    public void setIsCleanDetail(String detailTypeId){
        // Only stores the id and does not notify. Existing header holders keep the layout they
        // were inflated with until the adapter creates new ones.
        this.detailTypeId=detailTypeId;
    }

    /**
     * 用于activity.onDestroy()时停止标签云滚动
     */
    public void onDestroy(){
        if(cloudTagView!=null) cloudTagView.stopRoll();
    }

    /**
     * 设置折线图数据
     * @param lineData
     */
    public void setLineData(LineData lineData) {
        this.lineData = lineData;
        // Rebinds position 0, where the header is expected, so the line chart there picks up the
        // new data.
        notifyItemChanged(0);
    }

    /**
     * 设置柱状图数据
     * @param barData
     */
    public void setBarData(BarData barData) {
        this.barData = barData;
        // The formatter is attached before the rebind, so a bar value of 1234.6 is labelled
        // "1,235天".
        this.barData.setValueFormatter(new MyValueFormatter());
        notifyItemChanged(0);
    }

    /**
     * 设置云标签数据
     * @param cloudTagList
     */
    public void setCloudTagList(List<String> cloudTagList) {
        this.cloudTagList = cloudTagList;
        // Tags are copied into a TextTagsAdapter when a header holder is created or bound, so the
        // notify below rebuilds the tags of header holders that already exist.
        notifyDataSetChanged();
    }

    private TextTagsAdapter newTagsAdapter() {
        // A null tag list gives an empty adapter. A non-null list is copied by the TextTagsAdapter
        // constructor, so later edits to it show only once a new adapter is built.
        return new TextTagsAdapter(cloudTagList == null ? new ArrayList<String>() : cloudTagList);
    }

    /**
     * 汇报中心的点赞回调接口
     */
    public interface IOnPraiseListener {
        /**
         * Called from a person row's praise area with the model bound to that row and the position
         * recorded at its last bind.
         */
        void praise(HomePageDetailPersonModel mode, int position);
    }

    /**
     * Holds every item, header included, and getItemViewType and getItemCount read it directly. It
     * is never null after construction.
     */
    private List<HomePageDetailPersonModel> detailPersonModelList;//汇报中心的数据集合

    /**
     * 汇报中心的构造函数
     * @param context
     */
    public HomePageDetailRecyclerAdapter(Context context) {
        this.mContext = context;
        // Starts with an empty list, so getItemCount is 0 until data arrives.
        setList(null);
    }

    /**
     * 设置汇报中心的数据集合
     * @param list
     */
    public void setList(List<HomePageDetailPersonModel> list) {
        // The given list is kept, not copied, so the caller's later edits to it appear after the
        // next notify.
        this.detailPersonModelList = (null == list) ? new ArrayList<HomePageDetailPersonModel>() : list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types come from getItemViewType: 0 is a person row, 2 is the header, and any other value
        // throws.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_home_page_detail, parent, false);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            ));
            return new HomePageDetailViewHolder(v);
        } else if (2 == viewType) {//头部
            View v;
            // Header layout choice: "2" or "4" gives the line chart, "3" the bar chart, and any
            // other id the chart-free header. The choice stays fixed for the life of the holder.
            if(detailTypeId.equals("2") || detailTypeId.equals("4")){//显示折线图
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head_line_chart_recycler_item_home_page_detail, parent, false);
                v.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                ));
                return new HomePageDetailLineChartHeadViewHolder(v);
            }else if(detailTypeId.equals("3")){//设备
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head_bar_chart_recycler_item_home_page_detail, parent, false);
                v.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                ));
                return new HomePageDetailBarChartHeadViewHolder(v);
            }else{
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head_no_chart_recycler_item_home_page_detail, parent, false);
                v.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                ));
                return new HomePageDetailNoChartHeadViewHolder(v);
            }
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders get a fresh TextTagsAdapter on every bind, so the cloud always shows the
        // current cloudTagList. Chart setup runs only when chart data has been supplied.
        if (holder instanceof HomePageDetailLineChartHeadViewHolder) {
            final HomePageDetailLineChartHeadViewHolder viewHolder = (HomePageDetailLineChartHeadViewHolder) holder;
            viewHolder.tagsAdapter = newTagsAdapter();
            viewHolder.cloudView.setAdapter(viewHolder.tagsAdapter);
            // With a single item in the list the slogan container is hidden, and with two or more
            // it is shown.
            if (getItemCount() == 1) {
                ViewUtil.gone(viewHolder.containerSlogan);
            } else {
                ViewUtil.visiable(viewHolder.containerSlogan);
            }
            if (lineData != null) {
                viewHolder.lineChart.setDragEnabled(false);//不可拖动
                viewHolder.lineChart.setScaleEnabled(false);//不可缩放
                viewHolder.lineChart.setPinchZoom(false);
                viewHolder.lineChart.setDescription("");//背景描述去除
                viewHolder.lineChart.setDrawGridBackground(false);//不绘制网格背景

                // The font is read from the app assets on every bind that has line data.
                Typeface openSansLightTypeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");

                Legend l = viewHolder.lineChart.getLegend();
                l.setTypeface(openSansLightTypeface);
                l.setForm(Legend.LegendForm.LINE);
                l.setTextSize(11f);
                l.setTextColor(mContext.getResources().getColor(R.color.gray_btn_press));
                l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

                /**左侧y轴*/
                YAxis leftAxis = viewHolder.lineChart.getAxisLeft();
                leftAxis.setTypeface(openSansLightTypeface);
                // Fixes the left axis to 0 through 100, whatever the range of the data.
                leftAxis.setStartAtZero(true);
                leftAxis.setAxisMaxValue(100f);

                /** 右侧y轴 */
                YAxis rightAxis = viewHolder.lineChart.getAxisRight();
                rightAxis.setEnabled(false);

                /** x轴 */
                XAxis xAxis = viewHolder.lineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf"));
                xAxis.setDrawGridLines(true);
                xAxis.setDrawAxisLine(true);
                //设置两个x轴尺度之间最少跳过的单位数
                xAxis.setLabelsToSkip(0);

                viewHolder.lineChart.setData(lineData);
                // The animation replays on each bind: 750 ms along x and 2000 ms along y.
                viewHolder.lineChart.animateXY(750, 2000);
                LogUtils.d(TAG, "onBindViewHolder");
            }

            // Only ids "2" and "4" reach this holder. Both clear the description and set a fixed
            // slogan.
            if(detailTypeId.equals("2")) {//保洁详情
                viewHolder.tvDescription.setText("");
                viewHolder.tvslogan.setText("窗明几净,环境舒适,你可曾认得他们");
            }else if(detailTypeId.equals("4")){
                viewHolder.tvDescription.setText("");
                viewHolder.tvslogan.setText("您的服务需求,他们始终放在心上");
            }

        } else if(holder instanceof HomePageDetailNoChartHeadViewHolder) {
            final HomePageDetailNoChartHeadViewHolder viewHolder = (HomePageDetailNoChartHeadViewHolder) holder;
            viewHolder.tagsAdapter = newTagsAdapter();
            viewHolder.cloudView.setAdapter(viewHolder.tagsAdapter);
            // This header has no chart, so binding sets only its tags, a fixed slogan and the
            // slogan visibility.
            viewHolder.tvslogan.setText("让你感到安全的背后,少不了他们的默默付出");
            if (getItemCount() == 1) {
                ViewUtil.gone(viewHolder.containerSlogan);
            } else {
                ViewUtil.visiable(viewHolder.containerSlogan);
            }

        }else if(holder instanceof HomePageDetailBarChartHeadViewHolder){//加载设备柱状图
            final HomePageDetailBarChartHeadViewHolder viewHolder = (HomePageDetailBarChartHeadViewHolder) holder;
            viewHolder.tagsAdapter = newTagsAdapter();
            viewHolder.cloudView.setAdapter(viewHolder.tagsAdapter);
            viewHolder.tvDescription.setText("关键设备连续正常运作时间");
            viewHolder.tvslogan.setText("致力于消灭故障的团队,为您提供舒心的环境");
            if (getItemCount() == 1) {
                ViewUtil.gone(viewHolder.containerSlogan);
            } else {
                ViewUtil.visiable(viewHolder.containerSlogan);
            }
            // The bar chart is configured only once barData is set. Until then this header shows
            // its text and tag cloud alone.
            if(barData!=null){
                // The label size is set on the data object itself before it is attached to the
                // chart.
                barData.setValueTextSize(6f);
                viewHolder.barChart.setDrawBarShadow(false);
                viewHolder.barChart.setDrawValueAboveBar(true);
                viewHolder.barChart.setDragEnabled(false);//不可拖动
                viewHolder.barChart.setScaleEnabled(false);//不可缩放
                viewHolder.barChart.setDescription("");//背景描述去除
                viewHolder.barChart.setMaxVisibleValueCount(60); // 设置最高条目值,如果大于它将不会显示值
                viewHolder.barChart.setPinchZoom(false);//禁止双指缩放
                viewHolder.barChart.setDrawGridBackground(false);

                Typeface openSansRegularTypeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
                /** x轴 */
                XAxis xAxis = viewHolder.barChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTypeface(openSansRegularTypeface);
                xAxis.setDrawAxisLine(true);
                xAxis.setDrawGridLines(false);
                xAxis.setGridLineWidth(0.3f);
                xAxis.setValueFormatter(new MyXAxisValueFormatter());

                YAxis leftAxis = viewHolder.barChart.getAxisLeft();
                leftAxis.setTypeface(openSansRegularTypeface);
                leftAxis.setDrawAxisLine(true);
                leftAxis.setDrawGridLines(true);
                leftAxis.setGridLineWidth(0.3f);
                // The left axis is styled and then disabled. The right axis, formatted by
                // MyYAxisValueFormatter, carries the visible value labels.
                leftAxis.setEnabled(false);

                YAxis rightAxis = viewHolder.barChart.getAxisRight();
                rightAxis.setTypeface(openSansRegularTypeface);
                rightAxis.setDrawAxisLine(true);
                rightAxis.setDrawGridLines(false);
                rightAxis.setValueFormatter(new MyYAxisValueFormatter());

                viewHolder.barChart.setData(barData);
                // A 2500 ms y animation replays on each bind.
                viewHolder.barChart.animateY(2500);

                Legend l = viewHolder.barChart.getLegend();
                l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
                l.setFormSize(8f);
                l.setXEntrySpace(4f);
            }

        } else {
            // Any other holder is a person row, and its model comes from the same position in
            // detailPersonModelList.
            HomePageDetailViewHolder dataVH = (HomePageDetailViewHolder) holder;
            HomePageDetailPersonModel homePageDetailPersonModel = detailPersonModelList.get(position);
            // Glide crops the head photo to a circle, shows a placeholder while loading, and
            // caches the transformed result on disk.
            Glide.with(mContext).
                    load(homePageDetailPersonModel.getHeadPhoto()).transform(new GlideCircleTransform(mContext))
                    .crossFade()
                    .placeholder(R.drawable.pic_headplaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(dataVH.civHead);
            dataVH.tvName.setText(homePageDetailPersonModel.getUserName());
            dataVH.tvOccupation.setText(homePageDetailPersonModel.getOccupation());
            dataVH.tvOrigin.setText(homePageDetailPersonModel.getOrigin());
            dataVH.tvProfile.setText(homePageDetailPersonModel.getProfile());
            // Concatenating with "" turns the count into a String. Passing the int itself would
            // make setText treat it as a string resource id.
            dataVH.tvPraise.setText(homePageDetailPersonModel.getPointPraise()+"");
            // The model goes into the view tag so that the click listener, made once per holder,
            // reads whichever model is bound now.
            dataVH.layoutPraise.setTag(homePageDetailPersonModel);
            dataVH.setPosition(position);
        }
    }

    /**
     * 汇报中心的ViewHolder
     */
    class HomePageDetailViewHolder extends BaseRecycleViewHolder {
        public ImageView civHead;//头像
        public TextView tvName;//名称
        public TextView tvOccupation;//职务
        public TextView tvOrigin;//部门名字
        public TextView tvProfile;//个人简介
        public TextView tvPraise;//点赞数量
        public View layoutPraise;//点赞布局

        /**
         * The position from the last bind, handed to the praise callback together with the tagged
         * model.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public HomePageDetailViewHolder(View view) {
            super(view);
            civHead= (ImageView) view.findViewById(R.id.civ_item_home_page_detail);
            tvName = (TextView) view.findViewById(R.id.tv_name_item_home_page_detail);
            tvOccupation = (TextView) view.findViewById(R.id.tv_occupation_item_home_page_detail);
            tvOrigin = (TextView) view.findViewById(R.id.tv_origin_item_home_page_detail);
            tvProfile = (TextView) view.findViewById(R.id.tv_profile_item_home_page_detail);
            tvPraise = (TextView) view.findViewById(R.id.tv_praise_item_home_page_detail);
            layoutPraise = view.findViewById(R.id.container_praise_item_home_page_detail);
            // The listener takes the model from the clicked view's tag and passes it to
            // praiseListener, so setPraiseListener must have been called before any tap.
            layoutPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageDetailPersonModel homePageDetailPersonModel = (HomePageDetailPersonModel) v.getTag();
                    praiseListener.praise(homePageDetailPersonModel, position);
                }
            });

        }
    }

    /**
     * 头部折线图的ViewHolder
     */
    class HomePageDetailLineChartHeadViewHolder extends BaseRecycleViewHolder {
        public LineChart lineChart;//折线图
        public TextView tvDescription;//描述
        private TextView tvslogan;//口号标语
        public View containerSlogan;//口号布局
        private Button btnComplain;//投诉按钮
        public TagCloudView cloudView;//云标签
        private TextTagsAdapter tagsAdapter;//文本标签适配器

        public HomePageDetailLineChartHeadViewHolder(View view) {
            super(view);
            lineChart = (LineChart) view.findViewById(R.id.linchart_item_home_page_detail);
            tvDescription = (TextView) view.findViewById(R.id.tv_chart_description_item_home_page_detail);
            tvslogan = (TextView) view.findViewById(R.id.tv_slogan_item_home_page_detail);
            containerSlogan = view.findViewById(R.id.container_slogan);
            btnComplain = (Button) view.findViewById(R.id.btn_complain_item_home_page_detail);
            // The listener value is read at this point, so setComplainListener must come before
            // the header is created. A later call does not reach existing buttons.
            btnComplain.setOnClickListener(complainListener);//设置投诉监听器
            cloudView=(TagCloudView)view.findViewById(R.id.tag_cloud_view);//设置云标签
            // A null cloudTagList gives an empty tag cloud here.
            tagsAdapter =newTagsAdapter();
            cloudView.setAdapter(tagsAdapter);
        }
    }

    /**
     * 头部柱状图的ViewHolder
     */
    class HomePageDetailBarChartHeadViewHolder extends BaseRecycleViewHolder{
        public HorizontalBarChart barChart;//柱状图
        public TextView tvDescription;//描述
        private TextView tvslogan;//口号标语
        public View containerSlogan;//口号容器
        private Button btnComplain;//投诉按钮
        public TagCloudView cloudView;//云标签
        private TextTagsAdapter tagsAdapter;//文本标签适配器

        /**
         * Finds the bar-chart header views, then wires the complain button and the tag cloud in
         * the same way as the line-chart header.
         */
        public HomePageDetailBarChartHeadViewHolder(View view) {
            super(view);
            barChart = (HorizontalBarChart) view.findViewById(R.id.barchart_item_home_page_detail);
            tvDescription = (TextView) view.findViewById(R.id.tv_chart_description_item_home_page_detail);
            tvslogan = (TextView) view.findViewById(R.id.tv_slogan_item_home_page_detail);
            containerSlogan = view.findViewById(R.id.container_slogan);
            btnComplain = (Button) view.findViewById(R.id.btn_complain_item_home_page_detail);
            btnComplain.setOnClickListener(complainListener);//设置监听器
            cloudView=(TagCloudView)view.findViewById(R.id.tag_cloud_view);
            tagsAdapter =newTagsAdapter();
            cloudView.setAdapter(tagsAdapter);

        }
    }

    /**
     * 头部无图的ViewHolder
     */
    class HomePageDetailNoChartHeadViewHolder extends BaseRecycleViewHolder {
        private TextView tvslogan;//口号标语
        public View containerSlogan;//口号容器
        private Button btnComplain;  //投诉按钮
        public TagCloudView cloudView;//标签云
        private TextTagsAdapter tagsAdapter;//文本标签适配器

        /**
         * Finds the chart-free header views. The complain listener and tag words are read now, as
         * in the other headers.
         */
        public HomePageDetailNoChartHeadViewHolder(View view) {
            super(view);
            tvslogan = (TextView) view.findViewById(R.id.tv_slogan_item_home_page_detail);
            containerSlogan = view.findViewById(R.id.container_slogan);
            btnComplain = (Button) view.findViewById(R.id.btn_complain_item_home_page_detail);
            btnComplain.setOnClickListener(complainListener);//设置监听器
            cloudView=(TagCloudView)view.findViewById(R.id.tag_cloud_view);
            tagsAdapter =newTagsAdapter();
            cloudView.setAdapter(tagsAdapter);

        }
    }

    /**
     * Each model chooses its own row type. The values reaching onCreateViewHolder must be 0 or 2.
     */
    @Override
    public int getItemViewType(int position) {
        return detailPersonModelList.get(position).getDataType();
    }

    /**
     * The header counts as an item, so a list holding only the header gives 1 here.
     */
    @Override
    public int getItemCount() {
        return detailPersonModelList.size();
    }

    /**
     * ValueFormatter。为柱状图显示数据做格式化
     */
    public class MyValueFormatter implements ValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            // The pattern groups thousands and drops the fraction: 1234567.4 becomes "1,234,567".
            mFormat = new DecimalFormat("###,###,###");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Every bar value gets the 天 suffix, so 12 becomes "12天".
            return mFormat.format(value) + "天";
        }
    }


    /**
     * Passes x-axis labels through unchanged and logs each one.
     */
    public class MyXAxisValueFormatter implements XAxisValueFormatter {

        @Override
        public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
            LogUtils.i(TAG, "original:" + original);
            return original;
        }
    }

    /**
     * Formats right-axis values with thousands grouping and no fraction. It appends 天 to every
     * label except one that formats as "0", so a zero tick reads "0" and 30 reads "30天", and zero
     * labels are also logged.
     */
    public class MyYAxisValueFormatter implements YAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,###");
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            String fomatStr = mFormat.format(value);
            if (!fomatStr.equals("0")) {
                return fomatStr + "天";
            }
            LogUtils.i(TAG, "fomatStr:" + fomatStr);

            return fomatStr;

        }
    }

    /**
     * 自定义文本标签适配器
     */
    public class TextTagsAdapter extends TagsAdapter {

        /**
         * A private copy of the words. The constructor clears it and adds every element of the
         * given list, so the caller's list is not held.
         */
        private List<String> dataSet = new ArrayList<>();

        public TextTagsAdapter(@NonNull List<String> dataSet) {
            this.dataSet.clear();
            this.dataSet.addAll(dataSet);
        }

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public View getView(Context context, int position, ViewGroup parent) {
            TextView tv = new TextView(context);
            // Each tag is a centred 8sp TextView, built fresh on every call, that shows the word
            // at that position.
            tv.setText(dataSet.get(position));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            return tv;
        }

        @Override
        public Object getItem(int position) {
            return dataSet.get(position);
        }

        @Override
        public int getPopularity(int position) {
            // Popularity cycles from 0 to 6 with position, so position 9 gives 2.
            return position % 7;
        }

        /**
         * The cast holds because getView only ever builds TextViews.
         */
        @Override
        public void onThemeColorChanged(View view, int themeColor) {
            ((TextView) view).setTextColor(themeColor);
        }
    }
}
