/*
 * Compound row inflated from layout_menu_view; the setters only change the text, image or
 * visibility of the views found in the constructor, and the arrow view is handed out for callers
 * to change.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * Menu row: icon, title, an optional hint, a notice dot and an arrow.
 */
public class MenuView extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvOffer;
    private ImageView mIvNotice;
    private ImageView mIvArrow;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the layout's views children here, so the lookups below
        // search that layout; an id missing from it leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.layout_menu_view, this, true);
        mIvIcon = (ImageView) findViewById(R.id.iv_menu_icon);
        mTvTitle = (TextView) findViewById(R.id.tv_menu_title);
        mTvOffer = (TextView) findViewById(R.id.tv_menu_offer);
        mIvNotice = (ImageView) findViewById(R.id.iv_menu_notice);
        mIvArrow = (ImageView) findViewById(R.id.iv_menu_arrow);
    }

    public void setMune(int titleId) {
        mTvTitle.setText(titleId);
    }

    public void setMune(String title) {
        mTvTitle.setText(title);
    }

    public void setIcon(int iconId) {
        mIvIcon.setImageResource(iconId);
    }

    public ImageView getIvArrow() {
        return mIvArrow;
    }

    /**
     * Hiding uses GONE, so the dot takes no space and the row closes up.
     */
    public void setNoticeVisiable(boolean visible) {
        mIvNotice.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * GONE frees the hint's space in the row whenever it is not shown.
     */
    public void setOfferInvoice(boolean show, String text) {
        mTvOffer.setText(text);
        mTvOffer.setVisibility(show ? VISIBLE : GONE);
    }
}
