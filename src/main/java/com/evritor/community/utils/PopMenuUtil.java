/*
 * Builds drop-down popup menus from a shared list layout. One shows projects at full width, and
 * the other shows food sort types at a fixed width. Each returns the window without showing it and
 * with the caller's item listener attached. The caller therefore positions and shows it, and
 * handles dismissal in the listener.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evritor.community.adapter.FoodSortTypeAdapter;
import com.evritor.community.adapter.ProjectListAdapter;
import com.evritor.community.data.RetLogin;
import com.module.oplus.R;

import java.util.List;

public class PopMenuUtil{

    public static PopupWindow getHomePopMenu(Context context, List<RetLogin.ProjectInfo> list, AdapterView.OnItemClickListener listener){

        LayoutInflater inflater= LayoutInflater.from(context);
        View mMenu=inflater.inflate(R.layout.layout_popmenu, null);
        ListView lst=(ListView)mMenu.findViewById(R.id.list_project);
        ProjectListAdapter adapter = new ProjectListAdapter(context);
        adapter.setList(list);
        lst.setAdapter(adapter);
        final PopupWindow menuW=new PopupWindow(mMenu,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画效果
        menuW.setAnimationStyle(R.style.popwindowAnimStyle);
        // Making the window focusable, giving it a background drawable and making it
        // outside-touchable lets a touch outside it, or the back key, dismiss the popup.
        menuW.setFocusable(true);
        menuW.setBackgroundDrawable(new PaintDrawable());
        menuW.setOutsideTouchable(true);
        lst.setOnItemClickListener(listener);
        return menuW;
    }

    public static PopupWindow getChangeFoodSortPopMenu(Context context, AdapterView.OnItemClickListener listener) {
        LayoutInflater inflater= LayoutInflater.from(context);
        View mMenu=inflater.inflate(R.layout.layout_popmenu, null);
        ListView lst=(ListView)mMenu.findViewById(R.id.list_project);
        lst.setAdapter(new FoodSortTypeAdapter(context));
        // Width comes from Utils.getDip with 84, instead of matching the parent as the project
        // menu does.
        int width = Utils.getDip(84, context);
        final PopupWindow menuW=new PopupWindow(mMenu,width, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuW.setAnimationStyle(R.style.popwindowAnimStyle);
        menuW.setFocusable(true);
        menuW.setBackgroundDrawable(new PaintDrawable());
        menuW.setOutsideTouchable(true);
        lst.setOnItemClickListener(listener);
        return menuW;
    }
}
