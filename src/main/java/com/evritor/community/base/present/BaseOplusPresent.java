/*
 * Presenter base that adds nothing to BasePresent.
 */
package com.evritor.community.base.present;

import com.example.test.module_commonconstrution.mvp.BasePresent;

public class BaseOplusPresent extends BasePresent {
}
