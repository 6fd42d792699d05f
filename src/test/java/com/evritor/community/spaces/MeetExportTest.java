package com.evritor.community.spaces;

import android.os.Environment;

import com.evritor.community.AppTestBase;
import com.evritor.community.meetingroom.ExportRecordActivity;
import com.evritor.community.meetingroom.MeetSignInActivity;
import com.evritor.community.meetingroom.MeetSignInRecordActivity;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Meeting sign-in records: exported as a picture of the list into the phone's album. */
public class MeetExportTest extends AppTestBase {

    /** Room 202's 季度会: the export shows who was invited and signed in, and saves its picture to the album. */
    @Test
    public void exportTheSignInRecordsToTheAlbum() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("我的");
        phone.tap("我的订单");
        phone.tap("Room 202");
        phone.tap("会议签到");
        phone.waitFor(MeetSignInActivity.class);
        phone.tap("签到记录");
        phone.waitFor(MeetSignInRecordActivity.class);
        phone.tap("导出记录");
        phone.waitFor(ExportRecordActivity.class);
        phone.until(() -> phone.findText("Wang Wu") != null);
        assertTrue(phone.texts(), phone.texts().contains("[季度会]") && phone.texts().contains("[邀请：][2人][已签到：][1人][未签到：][1人]"));
        StringBuilder said = new StringBuilder();
        phone.tap(phone.find("tv_save_action_bar_top"));
        phone.tap("保存");
        said.append(phone.messages());
        assertTrue(said.toString(), said.toString().contains("保存到相册成功"));
        File[] album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, album.length);
        assertTrue(album[0].length() > 0);
    }
}
