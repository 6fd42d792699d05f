package com.evritor.community.access;

import android.view.View;

import com.evritor.community.AppTestBase;
import com.evritor.community.code.ChooseBuildingDetailActivity;
import com.evritor.community.code.ChoosePropertyActivity;
import com.evritor.community.code.CodeIdentityActivityNew;
import com.evritor.community.code.CodeSubmitActivity;
import com.evritor.community.datepicker.wheelview.WheelView;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.project.ChangeProjectActivity;

/** Steps the access tests share. */
abstract class AccessTestBase extends AppTestBase {

    /** Taps the text once the screen shows it (lists fill from the server). */
    void tapWhenShown(String text) {
        phone.until(() -> phone.findText(text) != null);
        phone.tap(text);
    }

    /** From the "身份认证" prompt the home screen shows: the owner form of Tower A up to the room and the gender. */
    void ownerForm(String room) throws Exception {
        phone.tap("去认证");
        phone.waitFor(CodeIdentityActivityNew.class);
        phone.tap("我是业主");
        phone.waitFor(ChangeProjectActivity.class);
        tapWhenShown("Tower A");
        phone.waitFor(CodeSubmitActivity.class);
        phone.tap("房号");
        phone.waitFor(ChooseBuildingDetailActivity.class);
        tapWhenShown("1栋");
        phone.waitFor(ChoosePropertyActivity.class);
        tapWhenShown(room);
        phone.waitFor(CodeSubmitActivity.class);
        phone.tap("性别");
        phone.tap("完成");
    }

    /** Opens the app certified as the owner of room 1栋101 (certifying first, in this run of the server), on the home screen. */
    HomeActivity openCertified() throws Exception {
        HomeActivity home = openApp();
        if (!server.where("certificate", "objectId", "u1").isEmpty()) return home;
        ownerForm("1栋101");
        phone.type("et_phone", "13812345678");
        phone.tap("提交");
        return phone.waitFor(HomeActivity.class);
    }

    /** Starts the app with the second account saved (certified, its pass code shown at the start), and goes on from the pass code to home. */
    void openSecondAccount() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        com.evritor.community.utils.Utils.saveAccountInfo(app, stubserver.CoreEndpoints.ACCOUNT2, stubserver.CoreEndpoints.PASSWORD);
        phone.startApp();
        phone.waitFor(com.evritor.community.home.ShowPassCodeActivity.class);
        phone.until(() -> phone.texts().contains("Staff，欢迎回来"));
    }

    /** In the open time picker, drags its wheels to the day (0 today) and the time (minutes a multiple of 10), and confirms. */
    void pickTime(int days, int hour, int minute) {
        spin("week", days);
        spin("time", hour / 12);
        spin("hour", hour < 12 ? hour : (hour + 11) % 12);
        spin("min", minute / 10);
        phone.tap("确定");
    }

    /** A finger drags the wheel from its current row to the row. */
    private void spin(String wheel, int row) {
        View w = phone.find(wheel);
        phone.drag(w, row - ((WheelView) w).getCurrentItem());
    }
}
