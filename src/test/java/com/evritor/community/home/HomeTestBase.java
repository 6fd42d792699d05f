package com.evritor.community.home;

import com.evritor.community.AppTestBase;

/** The tenant opens the app to its home tabs, declining the certification prompt when it shows. */
public abstract class HomeTestBase extends AppTestBase {
    protected HomeActivity home() throws Exception {
        HomeActivity home = openApp();
        phone.settle();
        if (phone.windows().size() > 1 && phone.findText("取消") != null) phone.tap("取消");
        return home;
    }

    /** Opens a service of the employee-service tab. */
    protected void service(String name) throws Exception {
        home();
        phone.tap("员工服务");
        phone.tap(name);
    }

    /** 员工服务 → 服务: the service tree, loaded. */
    protected EditServiceActivity services() throws Exception {
        home();
        phone.tap("员工服务");
        phone.tap("服务");
        EditServiceActivity page = phone.waitFor(EditServiceActivity.class);
        phone.until(() -> phone.findText("查企业") != null);
        return page;
    }
}
