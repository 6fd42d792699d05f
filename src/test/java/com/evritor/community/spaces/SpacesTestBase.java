package com.evritor.community.spaces;

import com.evritor.community.AppTestBase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The space tests' base. */
public abstract class SpacesTestBase extends AppTestBase {


    /** Starts the screen the app has just started, checking it is the expected one. */
    protected static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    /** Sets the date (and time) wheels of the newest picker dialog some years ahead and confirms it. */
    protected static void pickAhead(int years, int hour) throws InterruptedException {
        Ui.idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        DatePicker date = Ui.find(root, DatePicker.class);
        date.updateDate(date.getYear() + years, 0, 15);
        TimePicker time = Ui.find(root, TimePicker.class);
        if (time != null) {
            time.setHour(hour);
            time.setMinute(0);
        }
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.idle();
    }

}
