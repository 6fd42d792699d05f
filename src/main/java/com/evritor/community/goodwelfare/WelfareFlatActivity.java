/*
 * Screen that runs the base activity setup and then shows the activity_welfare_flat layout.
 */
package com.evritor.community.goodwelfare;

import android.os.Bundle;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.office.R;

public class WelfareFlatActivity
        extends BaseSwipBackAppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_flat);
    }
}
