package com.example.test.module_commonconstrution.Base.fragment;

/**
 * Fragment base of the work and swipe-back fragments.
 */
public class BaseMethodFragment extends BaseAttributeFragment {
}
