/*
 * Full-screen viewer for the images attached to a comment, opened at a chosen image. onCreate
 * reads the start index and image path string from the launching Intent, turns the path into an
 * array of large-size URLs, and hands that array to a fragment-based pager adapter. A page
 * listener keeps a "current/total" counter in step with the pager. The start page is set last,
 * after the adapter and listener are in place.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.adapter.LookCommentPicPagerAdapter;
import com.evritor.community.views.HackyViewPager;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

/**
 * <p>
 * 类描述：评论查看大图页面
 * </p>
 */
public class LookCommentPicActivity extends BaseNormalAppCompatActivity {

    /**
     * One pager page per entry; its length is the total shown in the counter.
     */
    private String[] imagePath;
    private Intent getIntent;
    /**
     * Zero-based page to open first, taken from the Intent extra; defaults to 0 when absent.
     */
    private int pageIndex;
    private LookCommentPicPagerAdapter adapter;

    @BindView(R.id.tv_page_index)
    TextView tvIndex;

    @BindView(R.id.viewpager_activity_look_comment_pic)
    HackyViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        setContentView(R.layout.activity_look_comment_pic);
        ButterKnife.bind(this);
        // initData must run before initView because the adapter is built from imagePath.
        initData();
        initView();
        initEvent();
        // Runs after initEvent so that jumping to a start index other than 0 fires onPageSelected
        // and updates the counter; false switches without a smooth-scroll animation.
        viewpager.setCurrentItem(pageIndex, false);
    }


    private void initEvent() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first of four images reads "1/4".
                tvIndex.setText((position + 1) + "/" + imagePath.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        getIntent = getIntent();
        pageIndex = getIntent.getIntExtra("key_image_index_comment", 0);
        String path = getIntent.getStringExtra("key_image_path_comment");
        // Only the first matching size segment is handled: a path such as "x/thumbnail/a.jpg"
        // becomes "x/large/a.jpg", and a "/medium/" path is rewritten only when no "/thumbnail/"
        // segment is present.
        if (path.contains("/thumbnail/")) {
            path = path.replace("/thumbnail/", "/large/");
        } else if (path.contains("/medium/")) {
            path = path.replace("/medium/", "/large/");
        }
        // UploadAdapter.splitImage turns the single path extra into the per-page array.
        imagePath = UploadAdapter.splitImage(path);
    }

    @OnClick(R.id.img_back_activity_look_comment_pic)
    public void back() {
        finish();
    }


    private void initView() {

        adapter = new LookCommentPicPagerAdapter(getSupportFragmentManager(), imagePath);

        viewpager.setAdapter(adapter);

        // With a single image the counter keeps whatever text the layout gives it.
        if (imagePath.length > 1) {
            tvIndex.setText(1 + "/" + imagePath.length);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback taking an image URL and an adapter position; nothing in this class implements or
     * calls it.
     */
    public interface ILookCommentPicListener {
        void onLookPic(String url, int adapterPosition);
    }
}
