/*
 * Static helpers shared across the app's screens. They check phone, ID and email input with
 * regexes, turn epoch-millisecond or yyyy-MM-dd strings into Chinese date labels, convert units,
 * and read and write the private "userinfo" and "parkinginfo" preference files. The business-hour
 * methods split "HH:mm,HH:mm" entries into half-hour booking slots: getHourDate rounds each bound
 * up to a half hour, and getDate2 walks back from the end, inserting "HH:mm-HH:mm" labels at the
 * front of the list. autonLogin reads the stored account, registers a LoginModel listener that
 * removes itself on its first callback, and starts the login; on success it binds the push client
 * id through startPush. Route builders pick ARouter destinations from
 * ConfigUtilsBean.PROJECT_FLAG, and isFastDoubleClick keeps one static timestamp shared by every
 * caller.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.mobileim.YWChannel;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.example.test.module_commonconstrution.arouter.ArouterPath_Modulel_E_House;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.dialog.CallPhoneDialog;
import com.evritor.community.download.BindPushIdElement;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.models.LoginModel;
import com.evritor.upload.UploadAdapter;
import com.igexin.sdk.PushManager;
import com.module.oplus.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

/**
 * Every member is static except the getBitmapByView overload that takes a ScrollView. A static
 * call such as Utils.getBitmapByView(path, someScrollView) resolves to that instance overload,
 * because it is more specific, and fails to compile. Callers holding a ScrollView must cast it to
 * View to reach the static overload.
 */
public class Utils {

    /**
     * Public string constants that no method in this class reads; each value is simply its key
     * word in upper case.
     */
    public static final String EXTRA_ACCOUNT = "ACCOUNT";
    public static final String EXTRA_PASSWORD = "PASSWORD";
    public static final String EXTRA_REGISTER = "REGISTER";
    public static final String EXTRA_TYPE = "TYPE";

    /**
     * These codes are Strings, not ints, so callers must compare them with equals; "0", "1" and
     * "2" would not match the int values 0, 1 and 2.
     */
    public static final String FLAT_CHOOSE_TYPE_AREA = "0";
    public static final String FLAT_CHOOSE_TYPE_ASPECT = "1";
    public static final String FLAT_CHOOSE_TYPE_TYPE = "2";
    public static final String FLAT_REGION_TYPE_TOWN = "1";

    /**
     * 地铁
     */
    public final static String FLAT_REGION_TYPE_MTRO = "2";

    /**
     * TYPE_COMPANY_OTHER and TYPE_OTHER hold the same string, so an equals check cannot tell them
     * apart. TYPE_OTHER_COMPANY and TYPE_OTHER_PERSON are ints on a separate 0/1 scale that has
     * nothing to do with the string codes.
     */
    public static final String TYPE_COMPANY_OTHER = "UIT003";
    public static final String TYPE_OTHER = "UIT003";
    public static final int TYPE_OTHER_COMPANY = 1;
    public static final int TYPE_OTHER_PERSON = 0;
    public static final String TYPE_OWNER = "UIT001";
    public static final String TYPE_PERSONAL_OTHER = "UIT004";
    public static final String TYPE_STAFF = "UIT002";

    /**
     * Log tag used by startPush and by the business-time methods when they write through LogUtils.
     */
    private static final String TAG = "Utils";

    /**
     * The pattern is compiled on every call. The "*" quantifier lets the empty string match, so
     * isNumeric("") is true; signs, decimal points and spaces make it false. A null argument
     * throws from matcher() rather than returning false.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[0-9]*$");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more digits.
     * For example "13912345678" matches, while "12912345678" fails on its second digit and
     * "+8613912345678" fails on its leading "+".
     */
    public static boolean isMobileNO(String mobiles) {

        Pattern p = Pattern.compile("^1[3-9][0-9]{9}$");
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

    /**
     * Optional area code of 0 plus two or three digits, which may be followed by a hyphen, then a
     * 7- or 8-digit number and an optional "-" extension of one to four digits. "010-12345678-123"
     * matches. "01012345678" also matches, with area "010" and local part "12345678".
     */
    public static boolean isTelNO(String telNO) {
        Pattern p = Pattern
                .compile("^((0\\d{2,3})|(0\\d{2,3}-))?\\d{7,8}(-\\d{1,4})?$");
        Matcher m = p.matcher(telNO);
        return m.matches();
    }

    /**
     * Matches ten digits that begin with "400" or "800", for example "4001234567". Hyphenated
     * forms such as "400-123-4567" do not match.
     */
    public static boolean isSpecTelNO(String telNO) {
        Pattern p = Pattern.compile("^[48]00\\d{7}$");
        Matcher m = p.matcher(telNO);
        return m.matches();
    }

    public static boolean isEmail(String email) {
        Pattern p = Pattern
                .compile("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Accepts 15 digits, or 17 digits followed by a digit, "X" or "x". The checksum and the
     * embedded date are not validated, so any 18-digit string passes.
     */
    public static boolean isIDNo(String id) {
        Pattern p = Pattern.compile("(^\\d{15}$)|(^\\d{17}[0-9Xx]$)");
        Matcher m = p.matcher(id);
        return m.matches();
    }

    /**
     * timeStr must be a decimal epoch-millisecond value. Any exception, including a null or
     * non-numeric string, is caught and gives "". The result is in the device's default time zone:
     * "0" yields "1970-01-01 08:00" on a UTC+8 device.
     */
    public static String formatTime(String timeStr){
        try {
            long millis = Long.parseLong(timeStr);
            SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return sf1.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 根据日期获取对应时间
     * @param sdf2
     * @param date
     * @param field
     * @param amount
     */
    public static String formartTime(SimpleDateFormat sdf2 ,Date date, int field, int amount) {
        // Shifts a copy of the instant by amount units of the Calendar field, for example
        // Calendar.DATE and -1 for the previous day. The result is formatted with the caller's
        // pattern. The passed Date is only read, so the caller's value keeps its time.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(field, amount);
        return sdf2.format(calendar.getTime());
    }

    /**
     * 根据日期yyyy-MM-dd格式返回日期
     * @param timeStr
     * @return
     */
    public static Date formartDay(String timeStr) {
        // Returns null when parsing fails, so callers must null-check. SimpleDateFormat is lenient
        // by default, so out-of-range parts roll over: "2021-13-01" becomes 2022-01-01. Only
        // ParseException is caught; a null string still throws.
        Date date = null;
        try{
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            date = sf.parse(timeStr);
        }catch (ParseException e){
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Produces the same 24-hour "HH:mm" text as formatHourTime. For example, a millisecond value
     * falling at 14:07 local time gives "14:07", and any parse failure gives "".
     */
    public static String formatHMTime(String timeStr){
        try {
            long millis = Long.parseLong(timeStr);
            SimpleDateFormat sf1 = new SimpleDateFormat("HH:mm", Locale.CHINA);
            return sf1.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Same handling as formatTime but adds seconds, giving for example "2021-03-05 14:07:09".
     */
    public static String formatTime2(String timeStr){
        try {
            long millis = Long.parseLong(timeStr);
            SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return sf1.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Keeps only the local calendar date of the millisecond value, for example "2021-03-05"; a
     * failure gives "".
     */
    public static String formatTime2Date(String timeStr){
        try {
            long millis = Long.parseLong(timeStr);
            SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return sf1.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same output as formatHMTime: a 24-hour clock with leading zeros, or "" on failure.
     */
    public static String formatHourTime(String timeStr){
        try {
            long millis = Long.parseLong(timeStr);
            SimpleDateFormat sf1 = new SimpleDateFormat("HH:mm", Locale.CHINA);
            return sf1.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded, and no
     * separator is placed before the time, so 5 March 14:07 gives "3月5日14:07".
     */
    public static String formatMDTime(String timeStr){
        try {
            long millis = Long.parseLong(timeStr);
            SimpleDateFormat sf2 = new SimpleDateFormat("HH:mm", Locale.CHINA);
            Date date = new Date(millis);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String mouth =  (cal.get(Calendar.MONTH)+1)+"月";
            String day = cal.get(Calendar.DAY_OF_MONTH)+"日";
            return mouth+day+sf2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so "2021-03-05", a Friday,
     * gives "周五". A string that does not parse as yyyy-MM-dd gives "".
     */
    public static String getWeek(String sdate) {
        String week = "周";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        try {
            c.setTime(sdf.parse(sdate));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 1)
            week += "日";
        else if (c.get(Calendar.DAY_OF_WEEK) == 2)
            week += "一";
        else if (c.get(Calendar.DAY_OF_WEEK) == 3)
            week += "二";
        else if (c.get(Calendar.DAY_OF_WEEK) == 4)
            week += "三";
        else if (c.get(Calendar.DAY_OF_WEEK) == 5)
            week += "四";
        else if (c.get(Calendar.DAY_OF_WEEK) == 6)
            week += "五";
        else if (c.get(Calendar.DAY_OF_WEEK) == 7)
            week += "六";

        return week;
    }

    /**
     * Works like the one-argument version but parses with the caller's DateFormat and wraps the
     * weekday in parentheses; a Friday gives "(周五)".
     */
    public static String getWeek(String sdate,DateFormat sdf) {
        String week = "(周";
        Calendar c = Calendar.getInstance();

        try {
            c.setTime(sdf.parse(sdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 1)
            week += "日)";
        else if (c.get(Calendar.DAY_OF_WEEK) == 2)
            week += "一)";
        else if (c.get(Calendar.DAY_OF_WEEK) == 3)
            week += "二)";
        else if (c.get(Calendar.DAY_OF_WEEK) == 4)
            week += "三)";
        else if (c.get(Calendar.DAY_OF_WEEK) == 5)
            week += "四)";
        else if (c.get(Calendar.DAY_OF_WEEK) == 6)
            week += "五)";
        else if (c.get(Calendar.DAY_OF_WEEK) == 7)
            week += "六)";

        return week;
    }

    /**
     * 把日期转为"星期几"
     * @param sdate  日期字符串
     * @param pattern  日期字符串的格式
     * @param week  前缀，为空时使用"星期"
     * @return 解析失败返回""
     */
    public static String getWeek(String sdate,String pattern,String week) {
        // The extra catch covers failures outside ParseException, such as an invalid pattern
        // rejected by the SimpleDateFormat constructor or a null sdate; both return "". With a
        // null prefix, a Monday gives "星期一".
        if(week == null || week.equals("")){
            week = "星期";
        }
        Calendar c = Calendar.getInstance();

        try {
            c.setTime(new SimpleDateFormat(pattern).parse(sdate));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 1)
            week += "日";
        else if (c.get(Calendar.DAY_OF_WEEK) == 2)
            week += "一";
        else if (c.get(Calendar.DAY_OF_WEEK) == 3)
            week += "二";
        else if (c.get(Calendar.DAY_OF_WEEK) == 4)
            week += "三";
        else if (c.get(Calendar.DAY_OF_WEEK) == 5)
            week += "四";
        else if (c.get(Calendar.DAY_OF_WEEK) == 6)
            week += "五";
        else if (c.get(Calendar.DAY_OF_WEEK) == 7)
            week += "六";
        return week;
    }

    /**
     * Both values come from the "userinfo" file that saveAccountInfo writes. Missing keys come
     * back as "", so the result is a two-element array [user, password] for any Context, and a
     * null Context falls back to the application instance.
     */
    public static String[] getAccountInfo(Context context) {
        if (context == null) {
            context = MyApplication.getInstance();
        }
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        String u = settings.getString("USER", "");
        String p = settings.getString("PWD", "");
        LogUtils.d("LOGIN", "info:" + u);
        return new String[]{u, p};
    }

    public static void saveAccountInfo(Context context, String u, String p) {
        // commit() writes synchronously and returns whether the write succeeded; that result is
        // only logged, not returned to the caller.
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        mEditor.putString("USER", u);
        mEditor.putString("PWD", p);
        LogUtils.d("LOGIN", "ret:" + mEditor.commit() + "," + u);
    }

    public static void clearPassword(Context context) {
        // Leaves USER in place and blanks only PWD, so a later getAccountInfo returns the old
        // account name with an empty password.
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        mEditor.putString("PWD", "");
        mEditor.commit();
    }

    public static void setFirstIn(Context context, boolean b) {
        // Stored in the same "userinfo" file as the account, under its own key, so clearing the
        // password does not reset this flag.
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        mEditor.putBoolean("FIRSTIN", b);
        mEditor.commit();
    }

    public static boolean getFirstIn(Context context) {
        // Reads true until setFirstIn has stored a value.
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        return settings.getBoolean("FIRSTIN", true);
    }

    public static int getPushSwitch(Context context) {
        // Returns -1 when nothing has been stored yet, which callers can use to tell "never set"
        // apart from any value saved by setPushSwitch.
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        return settings.getInt("PUSH", -1);
    }

    public static boolean setPushSwitch(Context context, int on) {
        // Returns the result of the synchronous commit, so false means the value was not
        // persisted.
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        mEditor.putInt("PUSH", on);
        return mEditor.commit();
    }

    /**
     * 保存passcode的Code和第几次尝试使用
     * @param context
     * @param code
     * @param num
     */
    public static void savePassCode(Context context, String code, String num) {
        // Returns silently when either argument is null or empty. The previously stored code and
        // attempt count are then left untouched, not cleared.
        if (code == null || code.equals("") || num == null || num.equals("")) {
            return;
        }
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        mEditor.putString("CODEVAL", code);
        mEditor.putString("CODENUM", num);
        LogUtils.e("offline", "ret:" + mEditor.commit() + "," + num);
    }

    public static String[] getPassCode(Context context) {
        // Unlike getAccountInfo, a null Context returns null instead of falling back to the
        // application, so callers must check for null before indexing the array.
        if(context==null)
            return null;
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        String u = settings.getString("CODEVAL", "");
        String p = settings.getString("CODENUM", "");
        LogUtils.e("offline", "info:" + p);
        return new String[]{u, p};
    }

    /* 获取默认城市信息 */
    public static String getRentCarCity(Context context) {
        // Returns "" when no city has been saved through setRentCarCity.
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        return settings.getString("RENTCARCITY", "");
    }

    public static boolean setRentCarCity(Context context, String rentCarCity) {
        SharedPreferences settings = context.getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        mEditor.putString("RENTCARCITY", rentCarCity);
        return mEditor.commit();
    }

    /* 获取第一次进行停车场的充值界面 */
    public static boolean getParkingFirst(Context context) {
        // Uses a separate "parkinginfo" file, so account-related writes to "userinfo" never touch
        // this flag; it reads true until setParkingFirst stores false.
        SharedPreferences settings = context.getSharedPreferences(
                "parkinginfo", Context.MODE_PRIVATE);
        return settings.getBoolean("ISFIRST", true);
    }

    public static boolean setParkingFirst(Context context, boolean tag) {
        SharedPreferences settings = context.getSharedPreferences(
                "parkinginfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = settings.edit();
        mEditor.putBoolean("ISFIRST", tag);
        return mEditor.commit();
    }

    public static String getString(int id) {
        // Resolves the string through the application instance, so it needs no Context argument
        // and uses the application's current resource configuration.
        return MyApplication.getInstance().getString(id);
    }

    /**
     * 截取view的屏幕并保存为screenshot_card.png
     * **/
    public static Bitmap getBitmapByView(String filePath, View scrollView) {

        // The view must already be laid out. Its current width and height size the bitmap, and a
        // zero size makes Bitmap.createBitmap throw. The image is written as "screenshot_card.png"
        // inside the filePath directory. If that file cannot be opened, the bitmap is still
        // returned without being saved.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(),
                scrollView.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        scrollView.draw(canvas);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(filePath
                    + "/screenshot_card.png");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (null != fos) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    /**
     * 截取view的屏幕
     * **/
    public static Bitmap getBitmapByView(View scrollView) {

        // Same capture as the saving overload but kept only in memory; only the visible size of
        // the view is drawn.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(),
                scrollView.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * 截取scrollview的屏幕
     * **/
    public Bitmap getBitmapByView(String filePath, ScrollView scrollView) {

        // Sums the heights of the ScrollView's children so the bitmap covers the whole scrollable
        // content, not just the visible viewport. The result is saved as "screen_test.png" under
        // filePath.
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        scrollView.draw(canvas);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(filePath + "/screen_test.png");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (null != fos) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    public static String convertTime(long timestamp) {
        // The branches pick the largest unit whose integer quotient is above zero, with a year
        // taken as 365 × 86,400,000 ms and a month as 30 days. A timestamp 45 days old gives year
        // 0 and month 1, so "1个月前"; 90 seconds gives "1分钟前".
        long distance_time = System.currentTimeMillis() - timestamp;
        long year = distance_time / 31536000000L;
        if (year > 0) {
            return year + "年前";
        }
        long month = distance_time / 2592000000L;
        if (month > 0) {
            return month + "个月前";
        }
        long day = distance_time / 86400000L;
        if (day > 0) {
            return day + "天前";
        }
        long hour = distance_time / 3600000L;
        if (hour > 0) {
            return hour + "小时前";
        }
        long minute = distance_time / 60000L;
        if (minute > 0) {
            return minute + "分钟前";
        } else {
            return "刚刚";
        }
    }

    public static String convertTime(String server_time) {

        // Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone and delegates to the long
        // overload. Only ParseException is caught, and it gives "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long server_time_long = sdf.parse(server_time).getTime();
            return convertTime(server_time_long);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    public static String formatMDHMTime(String timeStr){
        try {

            // "a" prints the Chinese AM/PM marker and "h" a 1–12 hour, so "2021-03-05 14:07:00"
            // becomes "03-05 下午2:07".
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(timeStr);
            return new SimpleDateFormat("MM-dd ah:mm", Locale.CHINA).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatMDTime2(String timeStr){
        try {
            // "2021-03-05" becomes "3月5日"; the single M and d drop leading zeros.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(timeStr);
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatMDTime3(String timeStr){
        try {
            // "2021-03-05" becomes "2021年3月5日".
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(timeStr);
            return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatMDHMTime2(String timeStr){
        try {
            // 24-hour variant of formatMDHMTime: "2021-03-05 14:07:00" becomes "03-05 14:07".
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(timeStr);
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 根据公告通知的类型返回"[公告类型]"字符串
     *
     * @param type
     * @return
     */
    public static String getAnnouncementStr(String type) {
        // Codes "1" to "7" map to specific notice labels. Null, any other code and any unexpected
        // value fall back to the general "[物业公告]" label.
        if (type == null)
            return "[物业公告]";
        if (type.equals("1")) {
            return "[停水通知]";
        } else if (type.equals("2")) {
            return "[停电通知]";
        } else if (type.equals("3")) {
            return "[保洁养护]";
        } else if (type.equals("4")) {
            return "[社区文化]";
        } else if (type.equals("5")) {
            return "[绿化保养]";
        } else if (type.equals("6")) {
            return "[消防演习]";
        } else if (type.equals("7")) {
            return "[高温预警]";
        }
        return "[物业公告]";
    }

    /**
     * 根据通知"重要程度"显示不同的
     *
     * @param type
     * @return
     */
    public static String getDegreeStr(String type) {
        // Only "1" yields "重要"; "2", null and every other value yield "一般".
        if (type == null)
            return "一般";
        if (type.equals("1")) {
            return "重要";
        } else if (type.equals("2")) {
            return "一般";
        }
        return "一般";
    }

    /**
     * Must be called after the adapter is set, and the ListView must already have layout params.
     * Every item is inflated once through getView with a null convertView, so the cost grows with
     * the item count.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three items of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px, enough to
        // show the whole list inside an outer scroll container.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 格式化价格：去掉小数点后超过length位的末尾0
     * 如 price = 100.500, length = 2 时返回 100.50
     */
    public static String formatPrice(String price, int length) {
        // Trailing zeros are dropped one at a time while the last index l lies past the allowed
        // decimals. "1.2300" with length 1: index 1, l 5 is '0' → "1.230", l 4 is '0' → "1.23", l
        // 3 is '3' so the loop stops at "1.23". Strings without a dot are returned unchanged, and
        // a null price throws.
        int index = price.indexOf(".");//截取小数点
        int l = 0;
        if (index != -1) {
            l = price.length() - 1;
            while (l > index + length) {
                if (price.charAt(l) == '0') {
                    price = price.substring(0, price.length() - 1);
                    l--;
                } else {
                    break;
                }
            }
        }
        return price;
    }

    /**
     * 拨打电话
     *
     * @param context
     * @param phone
     */
    public static void callUp(final Context context, final String phone) {
        // Only builds and shows CallPhoneDialog with the number; any dialing happens inside that
        // dialog, not here.
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(context);
        callPhoneDialog.setPhoneNumber(phone);
        callPhoneDialog.show();
    }

    public static void callUp(final Context context, final String phone, final String description) {
        // Same as the two-argument form, with extra description text passed to the dialog before
        // it is shown.
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(context);
        callPhoneDialog.setPhoneNumber(phone);
        callPhoneDialog.setDescription(description);
        callPhoneDialog.show();
    }

    public static void callUp(final Context context, RetSubscribeDetails.AppraisalInfo appraisalInfo) {
        // A null appraisalInfo shows nothing; otherwise the number comes from its getContactVal().
        if (appraisalInfo == null) {
            return;
        }
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(context);
        callPhoneDialog.setPhoneNumber(appraisalInfo.getContactVal());
        callPhoneDialog.show();
    }

    /**
     * 发送邮件
     *
     * @param context
     * @param emailStr
     */
    public static void sendEmail(Context context, String emailStr) {
        // ACTION_SENDTO with a "mailto:" URI limits the chooser to mail apps. Any exception from
        // startActivity, such as no app handling the intent, is printed and swallowed. The address
        // is appended without URI encoding.
        try {
            Intent emailIntent = new Intent(
                    Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"
                    + emailStr));
            context.startActivity(emailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 登录超时自动登录
     *
     * @param activity
     */
    public static void loginTimeout(Activity activity) {
        //登录超时：直接重登录，重登录失败，才去进入登录界面
        autonLogin(activity);
    }

    /**
     * 自动登录
     *
     * @param activity
     */
    public static void autonLogin(final Activity activity) {

        // Relies on the credentials saved by saveAccountInfo; if clearPassword ran first, the
        // login is attempted with an empty password. Only the two base activity types below
        // trigger a login; any other Activity returns without doing anything.
        String[] accountInfo = getAccountInfo(activity);
        final String user = accountInfo[0];
        final String pwd = accountInfo[1];

        LoginElement mLoginElement = new LoginElement();
        mLoginElement.setParams(user, pwd);
        mLoginElement.setcVersion(CacheUtils.getAppVersion());

        if (activity instanceof BaseSwipBackAppCompatActivity) {
            final BaseSwipBackAppCompatActivity backAppCompatActivity = (BaseSwipBackAppCompatActivity) activity;
            backAppCompatActivity.showLoadingDialog();
            // The listener unregisters itself first, so it handles exactly one status change.
            // Success is read from LoginModel.isLogin() rather than from the callback arguments.
            LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
                @Override
                public void onLoginStatusChanged(int status, int result, String msg) {
                    LoginModel.getInstance().removeLoginStatusChangedListener(this);
                    if (LoginModel.getInstance().isLogin()) {
                        if (backAppCompatActivity != null) {
                            backAppCompatActivity.dissmissLoadingDialog();
                            startPush(activity);
                        }
                    } else {
                        if (backAppCompatActivity != null) {
                            backAppCompatActivity.dissmissLoadingDialog();
                            // The failure message is compared with the localized
                            // error_account_info string. Only that exact text sends the user to
                            // the login page; any other failure just closes the loading dialog and
                            // stays on the current screen.
                            if (backAppCompatActivity.getString(R.string.error_account_info).equals(msg)) {
                                goLoginActivity(activity);
                            }
                        }
                    }
                }
            };
            // The listener is added before login() is called so that a status change reported
            // during the call is not missed.
            LoginModel.getInstance().addLoginStatusChangedListener(listener);
            LoginModel.getInstance().login(user, pwd, false);
        } else if (activity instanceof BaseNormalAppCompatActivity) {
            final BaseNormalAppCompatActivity backAppCompatActivity = (BaseNormalAppCompatActivity) activity;
            backAppCompatActivity.showLoadingDialog();
            LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
                @Override
                public void onLoginStatusChanged(int status, int result, String msg) {
                    LoginModel.getInstance().removeLoginStatusChangedListener(this);
                    if (LoginModel.getInstance().isLogin()) {
                        if (backAppCompatActivity != null) {
                            backAppCompatActivity.dissmissLoadingDialog();
                            startPush(activity);
                        }
                    } else {
                        if (backAppCompatActivity != null) {
                            backAppCompatActivity.dissmissLoadingDialog();
                            if (backAppCompatActivity.getString(R.string.error_account_info).equals(msg)) {
                                goLoginActivity(activity);
                            }
                        }
                    }
                }
            };
            LoginModel.getInstance().addLoginStatusChangedListener(listener);
            LoginModel.getInstance().login(user, pwd, false);
        }

    }

    /**
     * 启动推送
     *
     * @param activity
     */
    private static void startPush(Context activity) {
        // Called only after a successful auto-login. It reads the push SDK's client id and queues
        // a Volley request that binds it to the cached user id and token. Both success and failure
        // are only logged; there is no retry.
        String cid = PushManager.getInstance().getClientid(activity);
        LogUtils.d(TAG, "PUSH,cid:" + cid);
        BindPushIdElement mBindPushIdElement = new BindPushIdElement();
        mBindPushIdElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mBindPushIdElement.setParams(cid);
        ListStringRequest pushRequest = new ListStringRequest(
                mBindPushIdElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "推送绑定成功");
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i(TAG, "推送绑定失败");
            }
        });
        MyApplication.getInstance().addToRequestQueue(pushRequest);
    }

    /**
     * 跳转到登录界面,失败后需要返回首页
     *
     * @param activity
     */
    private static void goLoginActivity(Activity activity) {
        // Both flags are false, so the route is the project's plain login page: LoginActivityTF
        // for flag 1, LoginActivityMCT for flag 3, otherwise LoginActivityNew. Other activities
        // are closed first, then the extra marks the failed-login case, and finishing the current
        // one leaves only the login screen.
        Postcard loginIntent = getLoginOrGuideIntent(activity,false,false);
        ActivityUtils.getInstance().exitAllExcept(activity);//退出其他页面
        loginIntent.withBoolean("key_login_fail_from_main", true);
        loginIntent.navigation();
        activity.finish();
    }

    public static int getDip(int px, Context context) {
        // Treats its int argument as a dp value and returns pixels, truncating toward zero. The
        // Context parameter is ignored in favour of the application's resources. At density 2.75,
        // 10 gives 27.5 → 27.
        Resources resources = MyApplication.getInstance().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float fpx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, dm);
        return (int) fpx;
    }

    public static int getDip(int px, DisplayMetrics dm) {
        // Same truncating dp-to-pixel conversion using the caller's DisplayMetrics.
        float fpx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, dm);
        return (int) fpx;
    }

    public static int getSP(int px, Context context) {
        // Uses scaled density, so the result follows the user's font-size setting as well as
        // screen density; the result is truncated.
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float fpx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, dm);
        return (int) fpx;
    }

    public static int dp2px(Context context, float dipValue) {
        // Adds 0.5 before the cast, so it rounds instead of truncating: 10 dp at density 2.75
        // gives 28, where getDip gives 27.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        // Inverse of dp2px with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5 → 10.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Value of dp to value of px.
     *
     * @param dpValue The value of dp.
     * @return value of px
     */
    public static float dp2px(Resources res, float dpValue) {
        // Returns a float that already includes the +0.5 offset; the rounding only completes when
        // the caller casts to int.
        DisplayMetrics dis = res.getDisplayMetrics();
        return dpValue * dis.density + 0.5f;
    }

    /**
     * Value of sp to value of px.
     *
     * @param spValue The value of sp.
     * @return value of px
     */
    public static float sp2px(Resources res, float spValue) {
        // No rounding offset is added here, unlike dp2px(Resources, float); the font-scaled
        // density is applied directly.
        DisplayMetrics dis = res.getDisplayMetrics();
        return spValue * dis.scaledDensity;
    }


    /**
     * 获取设备信息(mac与设备id)
     */
    public static String getDeviceInfo(Context context) {
        // Builds JSON with "mac" and "device_id". device_id falls back first to the MAC and then
        // to Settings.Secure.ANDROID_ID when empty. Any exception, for example a SecurityException
        // when the phone-state permission is missing, makes the method return null.
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            String device_id = tm.getDeviceId();
            String mac = wm.getConnectionInfo().getMacAddress();
            json.put("mac", mac);
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(
                        context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将参数集合拼成get形式的请求地址
     *
     * @param key  key的值（接口绑定地址）
     * @param map  参数的集合
     * @return 成功: 返回请求的地址; 失败: 返回null
     */
    public static String getRequest(String key, List<NameValuePair> map) {
        // Null entries are skipped; the first kept entry is joined with "?", the rest with "&".
        // Values are Uri.encode'd but names are appended as they are. Example: "api/x" with (a, "1
        // 2") and (b, "c") gives "api/x?a=1%202&b=c", and an empty list returns key unchanged.
        if (key == null || key.equals("") || map == null) {
            return null;
        }
        String path = key;
        boolean isFirst = true;
        for (int i = 0; i < map.size(); i++) {
            NameValuePair entry = map.get(i);
            if (entry == null) {
                continue;
            }
            if (isFirst) {
                path += "?";
                path += entry.getName();
                path += "=";
                path += Uri.encode(entry.getValue());
                isFirst = false;
            } else {
                path += "&";
                path += entry.getName();
                path += "=";
                path += Uri.encode(entry.getValue());
            }
        }
        return path;
    }

    /**
     * 防止快速点击
     * 点击间隔小于500毫秒视为快速点击
     */
    private static long lastClickTime;

    /**
     * One static lastClickTime serves every caller, so a click anywhere within 500 ms of the last
     * accepted click counts as fast. Rejected clicks do not move the timestamp: clicks at 1000,
     * 1300 and 1600 ms give false, true, false, since the third is 600 ms after the accepted
     * first.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The lower bound treats a zero gap as not fast. The first call compares against the
        // initial zero, so it returns false.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static String getRoomType(String roomType) {
        String text = "独立房间";
        // Null, empty, "1" and any unrecognised code all end as "独立房间"; only "2" and "3" change
        // the label.
        if (roomType == null || roomType.equals("") || roomType.equals("1")) {
            text = "独立房间";
        } else if (roomType.equals("2")) {
            text = "整套房子";
        } else if (roomType.equals("3")) {
            text = "合住房间";
        }
        return text;
    }

    public static String getRoomTags(String roomTag) {
        // Prefixes the tag with a bullet character (U+2022) and two spaces for list-style display.
        return "\u2022  " + roomTag;
    }

    public static boolean isLikeRoom(String iscollect) {
        // Only "1" gives true; "0", null and any other value give false. isCollectRoom applies the
        // same rule.
        if ("0".equals(iscollect))
            return false;
        else if ("1".equals(iscollect))
            return true;
        return false;
    }

    public static boolean isCollectRoom(String iscollect) {
        // Same mapping as isLikeRoom.
        if ("0".equals(iscollect))
            return false;
        else if ("1".equals(iscollect))
            return true;
        return false;
    }

    public static String getRoomConfig(String configure) {
        // Returns null, not "", for empty input. Each comma becomes a spaced vertical bar, so
        // "wifi,tv" shows as "wifi   |   tv".
        if (configure == null || configure.equals(""))
            return null;
        return configure.replaceAll(",", "   |   ");
    }

    public static int getPrice(String price) {
        // Accepts only whole numbers; "12.5" throws NumberFormatException inside and yields 0, the
        // same as null or empty input.
        if (price == null || price.equals(""))
            return 0;
        try {
            return Integer.parseInt(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static float getFloatPrice(String price) {
        // Only NumberFormatException is caught, which covers "" and non-numeric text and yields
        // 0f.
        try {
            return Float.parseFloat(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static double getDouble(String date) {
        // Parses any decimal text; unparseable text yields 0.0.
        try {
            return Double.parseDouble(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /*
     * 判断当前时间是否是营业时段
     * */
    @Deprecated
    public static boolean isInBusinessTime(List<String> mBusinessTimeList) {
        // Each entry is "HH:mm,HH:mm" applied to today's date with no half-hour rounding. The
        // comparisons are strict, so the exact begin and end minutes count as outside. A
        // ParseException stops the loop, and only the result from entries already checked is
        // returned.
        boolean isDate = false;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        String nowDate = df2.format(now);
        try {
            for (int i = 0; i < mBusinessTimeList.size(); i++) {
                String beginDate = nowDate + " " + mBusinessTimeList.get(i).split(",")[0];
                String endDate = nowDate + " " + mBusinessTimeList.get(i).split(",")[1];
                LogUtils.i(TAG, "beginDate:" + beginDate + ",endDate:"
                        + endDate);
                if (now.after(df.parse(beginDate)) && now.before(df.parse(endDate))) {
                    isDate = true;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isDate;
    }

    /**
     * Entries are read from last to first because getDate2 inserts at index 0, so the final list
     * follows the input order with slots ascending inside each range. Both bounds are rounded up
     * to the half hour first.
     */
    @Deprecated
    public static List<String> getBusinessTime(List<String> mBusinessTimeList) {

        List<String> mBusinessTimeValList = new ArrayList<String>();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat df3 = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date now = new Date();
        String nowDate = df2.format(now);
        if (mBusinessTimeList == null || mBusinessTimeList.isEmpty()) {
            return mBusinessTimeValList;
        }
        try {

            for (int i = mBusinessTimeList.size() - 1; i >= 0; i--) {
                String beginDate = nowDate + " " + mBusinessTimeList.get(i).split(",")[0];
                Date date1 = df.parse(beginDate);
                date1 = getHourDate(date1);

                String endDate = nowDate + " " + mBusinessTimeList.get(i).split(",")[1];
                Date date2 = df.parse(endDate);
                date2 = getHourDate(date2);
                LogUtils.i(TAG, "beginDate:" + beginDate + ",endDate:"
                        + endDate);
                if (now.after(date1) && now.before(date2)) {//当前在营业时段内，从当前时间算到营业结束
                    // Here the unrounded current time is the lower bound. Because getDate2 keeps
                    // stepping back while the slot start is after it, a time of 10:10 with an end
                    // of 12:00 yields 10:00-10:30 through 11:30-12:00, including the slot already
                    // in progress.
                    getDate2(mBusinessTimeValList, now, date2, df3);

                } else if (now.before(date1)) {

                    // A range that has not started yet is listed in full; ranges already over add
                    // nothing.
                    getDate2(mBusinessTimeValList, date1, date2, df3);
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mBusinessTimeValList;
    }

    /**
     * Lists every slot of every range for today, regardless of the current time, in the same input
     * order as getBusinessTime.
     */
    public static List<String> getAllBusinessTime(List<String> mBusinessTimeList) {

        List<String> mBusinessTimeValList = new ArrayList<String>();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat df3 = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date now = new Date();
        String nowDate = df2.format(now);
        if (mBusinessTimeList == null || mBusinessTimeList.isEmpty()) {
            return mBusinessTimeValList;
        }
        try {

            for (int i = mBusinessTimeList.size() - 1; i >= 0; i--) {
                String beginDate = nowDate + " " + mBusinessTimeList.get(i).split(",")[0];
                Date date11 = getHourDate(df.parse(beginDate));

                String endDate = nowDate + " " + mBusinessTimeList.get(i).split(",")[1];
                Date date22 = getHourDate(df.parse(endDate));
                LogUtils.i(TAG, "AllBusinessTime,beginDate:" + beginDate + ",endDate:"
                        + endDate);
                getDate2(mBusinessTimeValList, date11, date22, df3);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mBusinessTimeValList;
    }

    /**
     * The caller supplies the date prefix and both formats: df must parse "<nowDate> HH:mm" and
     * df2 formats the slot labels. An unparseable entry stops the loop, and the list built so far
     * is returned.
     */
    public static ArrayList<String> getAllBusinessTime(String[] businessHours, String nowDate, DateFormat df, DateFormat df2) {
        ArrayList<String> availableBusinessHours = new ArrayList<>();
        if (businessHours == null || businessHours.length == 0) {
            return availableBusinessHours;
        }
        try {

            for (int i = businessHours.length - 1; i >= 0; i--) {
                String bussinessHour = businessHours[i];
                String beginDate = nowDate + " " + bussinessHour.split(",")[0];
                Date date2 = getHourDate(df.parse(beginDate));

                String endDate = nowDate + " " + bussinessHour.split(",")[1];
                Date date4 = getHourDate(df.parse(endDate));
                LogUtils.i(TAG, "AllBusinessTime,beginDate:" + beginDate + ",endDate:"
                        + endDate);
                getDate2(availableBusinessHours, date2, date4, df2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return availableBusinessHours;
    }

    /*
     * 计算当前时间之后可用的时间段
     * date1==开始时间，date2==结束时间
     * */
    public static List<String> getBusinessTimeAfterCurrent(List<String> mBusinessTimeList) {

        // Entries without a comma are skipped. A range in progress starts from the current time
        // rounded up, so only slots that have not begun are offered; ranges that have ended
        // contribute nothing.
        List<String> mBusinessTimeValList = new ArrayList<String>();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat df3 = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date now = new Date();
        String nowDate = df2.format(now);
        if (mBusinessTimeList == null || mBusinessTimeList.isEmpty()) {
            return mBusinessTimeValList;
        }
        try {
            for (int i = mBusinessTimeList.size() - 1; i >= 0; i--) {

                if (!mBusinessTimeList.get(i).contains(",")) {
                    continue;
                }

                String beginDate = nowDate + " " + mBusinessTimeList.get(i).split(",")[0];
                Date date1 = df.parse(beginDate);
                date1 = getHourDate(date1);

                String endDate = nowDate + " " + mBusinessTimeList.get(i).split(",")[1];
                Date date2 = df.parse(endDate);
                date2 = getHourDate(date2);

                if (now.after(date1) && now.before(date2)) {
                    // Formatting and re-parsing with df drops seconds before rounding. For
                    // example, 10:10:45 becomes 10:10 and then 10:30, so an end of 12:00 gives
                    // 10:30-11:00, 11:00-11:30 and 11:30-12:00.
                    Date next = getHourDate(df.parse(df.format(now)));//获取最近的下个半点
                    LogUtils.i(TAG, "TimeAfterCurrent,beginDate:" + beginDate + ",endDate:" + endDate);
                    getDate2(mBusinessTimeValList, next, date2, df3);
                } else if (now.before(date1)) {
                    LogUtils.i(TAG, "TimeAfterCurrent,beginDate:" + beginDate + ",endDate:" + endDate);
                    getDate2(mBusinessTimeValList, date1, date2, df3);
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mBusinessTimeValList;
    }

    /*
     * 计算指定时间之后可用的时间段
     * date1==开始时间，date2==结束时间
     */
    public static ArrayList<String> getBusinessTimeAfterCurrent(String[] businessHours, String nowDate, Date now, DateFormat df, DateFormat df2) {
        // Same rules as the list version, but the current instant, the date prefix and both
        // formats come from the caller, which makes results reproducible for a chosen time.
        ArrayList<String> availableBusinessHours = new ArrayList<>();
        if (businessHours == null || businessHours.length == 0) {
            return availableBusinessHours;
        }
        try {
            for (int i = businessHours.length - 1; i >= 0; i--) {
                String bussinessHour = businessHours[i];
                if (!bussinessHour.contains(",")) {
                    continue;
                }
                String beginDate = nowDate + " " + bussinessHour.split(",")[0];
                Date date1 = df.parse(beginDate);
                date1 = getHourDate(date1);

                String endDate = nowDate + " " + bussinessHour.split(",")[1];
                Date date2 = df.parse(endDate);
                date2 = getHourDate(date2);

                if (now.after(date1) && now.before(date2)) {
                    Date next = getHourDate(df.parse(df.format(now)));//获取最近的下个半点
                    LogUtils.i(TAG, "TimeAfterCurrent,beginDate:" + df.format(now) + ",endDate:" + endDate);
                    getDate2(availableBusinessHours, next, date2, df2);
                } else if (now.before(date1)) {
                    LogUtils.i(TAG, "TimeAfterCurrent,beginDate:" + beginDate + ",endDate:" + endDate);
                    getDate2(availableBusinessHours, date1, date2, df2);
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return availableBusinessHours;
    }

    /**
     * 将时间向后取整到最近的半点
     */
    public static Date getHourDate(Date dt) {
        // Rounds the minute up to the next multiple of 30 and leaves seconds untouched: 10:10
        // becomes 10:30 and 10:45 becomes 11:00. 23:50 rolls to 00:00 of the next day, which
        // getDate2 then labels "23:59".
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        int min = calendar.get(Calendar.MINUTE);
        int i = min % 30;
        if (i != 0) {
            calendar.add(Calendar.MINUTE, (30 - i));
        }
        return calendar.getTime();
    }

    /**
     * 预约时间段，从开始时间起按半小时划分，依次添加时间点
     *
     * @param hours
     * @param date1        开始时分
     * @param date2        结束时分
     * @param sdf2
     */
    public static void getDate1(List<String> hours, Date date1, Date date2, DateFormat sdf2) {
        // Recurses forward in 30-minute steps and records each step's end point, one recursion
        // level per point. Start 9:00 and end 10:00 give ["09:30", "10:00"]. The final step is
        // recorded even when it passes the end: an end of 10:15 also adds "10:30".
        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        cal.add(Calendar.MINUTE, 30);
        Date date3 = cal.getTime();
        if (date3.before(date2)) {
            hours.add(sdf2.format(date3));
            getDate1(hours, date3, date2, sdf2);
        } else if (date3.compareTo(date2) == 0) {
            hours.add(sdf2.format(date3));
        } else {
            hours.add(sdf2.format(date3));
        }
    }

    /**
     * 预约时间段，从结束时间往前按半小时划分，以"开始-结束"形式插入到列表开头
     */
    public static void getDate2(List<String> hours, Date date1, Date date2, DateFormat sdf2) {
        // Walks back from the end in 30-minute steps and recurses while the slot start is still
        // after date1. Both insertion branches put the slot at index 0, so the list ends up
        // ascending. If the end is before the start, for example an overnight range on one date,
        // nothing is added.
        Calendar cal = Calendar.getInstance();
        if (date2.after(date1)) {
            cal.setTime(date2);
            cal.add(Calendar.MINUTE, -30);
            Date date3 = cal.getTime();

            String time1 = sdf2.format(date3);
            String time2 = sdf2.format(date2);
            //为"00:00"即为24小时
            if (time2.equals("00:00")) {
                // For example, a range "22:00,23:45" rounds its end to 00:00 of the next day, so
                // the last slot reads "23:30-23:59".
                time2 = "23:59";
            }

            if (hours.isEmpty()) {
                hours.add(time1 + "-" + time2);
            } else {
                hours.add(0, time1 + "-" + time2);

            }
            LogUtils.i(TAG, "end.after(begin), hours.add:" + time1 + "-" + time2);
            if (date3.after(date1)) {
                getDate2(hours, date1, date3, sdf2);
            }
        } else if (date1.compareTo(date2) == 0) {

            // When the bounds are equal, a single slot from that time to 30 minutes later is
            // added.
            cal.setTime(date2);
            cal.add(Calendar.MINUTE, 30);
            Date date3 = cal.getTime();
            String time1 = sdf2.format(date2);
            String time2 = sdf2.format(date3);
            if (time1.equals("00:00")) {
                time1 = "23:59";
            }
            if (hours.isEmpty()) {
                hours.add(time1 + "-" + time2);
            } else {
                hours.add(0, time1 + "-" + time2);
            }
            LogUtils.i(TAG, "begin.compareTo(end), hours.add:" + time1 + "-" + time2);
        }
    }

    /**
     * 获取当前应用程序的版本名
     *
     * @param context 上下文对象
     * @return 版本名
     */
    public static String getVersionName(Context context) {
        // Returns "1.0" when the package lookup throws.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0";
        }
    }

    /**
     * 判断是否有网络连接
     *
     * @param
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null Context, a missing ConnectivityManager or no active network all give false. The
        // check uses isAvailable(), which is not the same as isConnected().
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    return mNetworkInfo.isAvailable();
                }
            }
        }
        return false;
    }

    public static void callVibrate(Context context) {

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern {0, 400}: start at once, vibrate for 400 ms, and -1 means the pattern is not
        // repeated.
        vibrator.vibrate(new long[]{0, 400}, -1);
    }

    /**
     * 将一个list按每组n个拆分成多个list,最后一组为余下的元素
     *
     * @param source
     * @return
     */
    public static <T> List<List<T>> subList(List<T> source, int n) {
        // Chunks are List.subList views backed by source, so structural changes to source
        // afterwards invalidate them. Size 7 with n = 3 gives [0,3), [3,6) and [6,7). When size ≤
        // n, source itself is the only element, and a null source or n ≤ 0 gives an empty list.
        List<List<T>> result = new ArrayList<List<T>>();
        if (source != null && n > 0) {
            int size = source.size();
            if (size <= n) {
                result.add(source);
                return result;
            }
            int number = size / n;  //组数
            int remainder = size % n;  //余数
            for (int i = 0; i < number; i++) {
                int fromIndex = i * n;
                int toIndex = fromIndex + n;
                System.out.println("fromIndex=" + fromIndex + ", toIndex=" + toIndex);
                result.add(source.subList(fromIndex, toIndex));
            }
            if (remainder > 0) {
                int fromIndex = size - remainder;
                System.out.println("fromIndex=" + fromIndex + ", toIndex=" + size);
                result.add(source.subList(fromIndex, size));
            }
        }
        return result;
    }

    /**
     * 判断两个日期是否是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDate(Date date1, Date date2) {

        // Compares year, month and day in the default time zone, so two instants on one calendar
        // day but hours apart still count as the same date.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean sameMonth = sameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return sameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据包名检测是否安装指定应用
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        //保存所有安装程序的包名，用于筛选判断
        List<String> pName = new ArrayList<String>();
        //从packageInfoList读出所有应用包名
        if (packageInfoList != null) {
            // Collects every installed package name and then checks membership with contains, so
            // the cost grows with the number of installed apps; a null packageName gives false.
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                pName.add(pn);
            }
        }
        //返回判断结果
        return pName.contains(packageName);
    }

    /**
     * 将一个字符串按regex拆分为List<String>
     *
     * @param str
     * @param regex
     * @return
     */
    public static ArrayList<String> getList(String str, String regex) {

        // String.split treats regex as a regular expression and drops trailing empty strings:
        // "a,b,," with "," gives [a, b], while ",a" keeps a leading "". Null or empty arguments
        // return null rather than an empty list.
        if (str == null || str.equals("") || regex == null || regex.equals("")) {
            return null;
        }

        String[] values = str.split(regex);
        if (values == null || values.length == 0)
            return null;

        ArrayList<String> d = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            String string = values[i];
            d.add(string);
        }
        return d;
    }

    /**
     * Splitting is left to UploadAdapter.splitImage; empty input or an empty split result returns
     * null.
     */
    public static ArrayList<String> getImageList(String str) {

        if (str == null || str.equals("")) {
            return null;
        }

        String[] values = UploadAdapter.splitImage(str);
        if (values == null || values.length == 0)
            return null;

        ArrayList<String> d = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            String string = values[i];
            d.add(string);
        }
        return d;
    }

    /**
     * 判断是否是：今天
     *
     * @param date
     * @return
     */
    public static boolean isToday(Date date) {
        // Compares formatted yyyy-MM-dd strings in the default time zone, so any time of day on
        // the current date is "today".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String now = simpleDateFormat.format(new Date());
        String today = simpleDateFormat.format(date);
        return now.equals(today) ? true : false;
    }

    /**
     * 判断是否是：明天
     *
     * @param date
     * @return
     */
    public static boolean isTomorrow(Date date) {
        // Calendar.DATE + 1 rolls over months and years, so 31 December correctly yields 1 January
        // of the next year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date tomorrow = calendar.getTime();
        String next = simpleDateFormat.format(tomorrow);
        String spDate = simpleDateFormat.format(date);
        return next.equals(spDate) ? true : false;
    }

    /**
     * 判断日期是否是：后天
     *
     * @param date
     * @return
     */
    public static boolean isTomorrowAddOne(Date date) {
        // Same string comparison as isTomorrow with an offset of two days.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 2);
        Date tomorrow = calendar.getTime();
        String next = simpleDateFormat.format(tomorrow);
        String spDate = simpleDateFormat.format(date);
        return next.equals(spDate) ? true : false;
    }

    /**
     * 判断日期是否是：三天后
     *
     * @param date
     * @return
     */
    public static boolean isTomorrowAddTwo(Date date) {
        // Same comparison with an offset of three days from now.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 3);
        Date tomorrow = calendar.getTime();
        String next = simpleDateFormat.format(tomorrow);
        String spDate = simpleDateFormat.format(date);
        return next.equals(spDate) ? true : false;
    }

    /**
     * 判断WiFi是否开启
     */
    public static boolean getWifiEnabled(Context context) {
        // Reports only whether the Wi-Fi radio is on, not whether it is connected to a network.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifi.isWifiEnabled();
    }

    /**
     * 成功时返回值<br>
     * 1,如果前一个比后面的大，返回正数<br>
     * 2,如果前一个比后面的小，返回负数<br>
     * 3,如果两个的版本完全正确，返回0<br>
     * 4,如果参数一位空返回一个负数，如果参数2位空返回一个正数，如果二者都是空，那么返回0<br>
     * 5,如果参数一的组数大于参数2，则返回正数;如果参数2的组数大于参数1，则返回负数<br>
     */
    public static int compareVersionName(String arg1, String arg2) {
        // Empty arguments sort first. Groups are compared as integers, so "1.2.10" vs "1.2.9"
        // gives 1, where a plain string compare would give a negative value. "1.2" vs "1.2.0"
        // gives -1 because the second has more groups.
        if (TextUtils.isEmpty(arg1)) {
            if (TextUtils.isEmpty(arg2)) {
                return 0;
            }
            return -1;
        }
        if (TextUtils.isEmpty(arg2)) {
            return 1;
        }
        String[] sb1 = arg1.split("\\.");
        String[] sb2 = arg2.split("\\.");
        if (sb1 == null || sb1.length == 0 || sb2 == null || sb2.length == 0) {
            return 0;
        }
        int i = 0;
        for (; i < sb1.length; i++) {
            if (i >= sb2.length) {
                return 1;
            }
            try {
                int a_ = Integer.parseInt(sb1[i]);
                int b_ = Integer.parseInt(sb2[i]);
                if (a_ < b_)
                    return -1;
                else if (a_ > b_) {
                    return 1;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // A group that is not a number falls back to String.compareTo, which returns the
                // raw difference rather than ±1: "0a" vs "0c" gives -2.
                int last = sb1[i].compareTo(sb2[i]);
                if (last != 0) {
                    return last;
                }
            }
        }
        if (i < sb2.length)
            return -1;
        return 0;
    }

    /**
     * 判断是否是中文
     */
    public static final String CHINESE_REGEX = "^[\u4e00-\u9fa5]+$";
    /**
     * CHINESE_REGEX covers the ideograph range U+4E00–U+9FA5 only, with no punctuation, digits or
     * spaces. Both patterns need at least one character, so "" fails.
     */
    public static final String ENGLISH_REGEX = "^[a-zA-Z]+$";

    /**
     * String.matches compiles the pattern on every call, and a null argument throws.
     */
    public static boolean isChinese(String str) {
        return str.matches(CHINESE_REGEX);
    }

    public static boolean isEnglish(String str) {
        return str.matches(ENGLISH_REGEX);
    }

    /**
     * 格式化金额，最多保留两位小数
     *
     * @return
     */
    public static String formartMoney(String money) {
        // Uses the default locale's NumberFormat, which adds grouping separators and rounds
        // half-even to at most two decimals: "1234.567" becomes "1,234.57" where the grouping mark
        // is a comma. money must parse as a double; the NumberFormatException is not caught here.
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        return format.format(Double.parseDouble(money));
    }

    /**
     * 埋点
     *
     * @param eventId
     * @param label
     */
    public static void buryingPoint(String eventId, String label) {
        // Events are sent only when ConfigUtils.isDebug() is false, so debug builds record
        // nothing; each call counts as one occurrence.
        if (!ConfigUtils.isDebug()) {
            StatService.onEvent(MyApplication.getInstance(), eventId, label, 1);
            LogUtils.i(TAG, "执行了埋点操作");
        }
    }

    /**
     * 获得状态栏的高度
     *
     * @return
     */
    public static int getStatuBarHeight() {
        // Looks up the platform dimen "status_bar_height" through YWChannel.getResources(). It
        // returns the size in pixels, or -1 when the identifier is not found.
        int result = -1;
        int resourceId = YWChannel.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = YWChannel.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 判断系统语言是否英文
     *
     * @return
     */
    public static boolean systemLangIsEnglish() {
        // True only when the reported language is exactly "en"; any other form of the language
        // code gives false.
        return (LanguageUtils.getCurrentLanguage(MyApplication.getInstance()) != null
                && LanguageUtils.getCurrentLanguage(MyApplication.getInstance()).equals("en"));
    }

    /**
     * 判断相机是否可以使用
     *
     * @return
     */
    @SuppressWarnings("deprecation")
    public static boolean cameraIsCanUse() {
        // Opens the default camera and round-trips its parameters; any exception means false. The
        // camera is released right after, so the check briefly holds the device and reports false
        // while another user holds it.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * 复制url到剪贴板
     *
     * @param activity
     * @param url
     */
    public static void copyToClipBoard(Activity activity, String url) {
        // Places the text on the system clipboard as plain text with the label "url", replacing
        // the current clip.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("url", url);
        cm.setPrimaryClip(clip);
    }

    /**
     * 路由跳转登录注册界面
     *
     * @param context
     * @return
     */
    public static Postcard getLoginOrGuideIntent(Context context,boolean state,boolean state2) {
        // context is not used. state matters only for flag 1, where it picks the TF guide page
        // over the TF login page, and state2 only for the default branch, where it picks
        // GuideActivity1 over LoginActivityNew. Flags 3 and 5 ignore both flags.
        ARouter arouter = ARouter.getInstance();
        Postcard postcard = arouter.build(ArouterDefaultPath_Module_O_Plus.Login.LoginActivityNew);
        switch (ConfigUtilsBean.PROJECT_FLAG){
            case 1:
                if(state) postcard = arouter.build(ArouterDefaultPath_Module_O_Plus.Guide.GuideActivityTF);
                else postcard = arouter.build(ArouterDefaultPath_Module_O_Plus.Login.LoginActivityTF);
                break;
            case 3:{
                postcard = arouter.build(ArouterDefaultPath_Module_O_Plus.Login.LoginActivityMCT);
            }
            break;
            case 5:
                postcard = arouter.build(ArouterDefaultPath_Module_O_Plus.Login.LoginActivityNew);
                break;
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            default:
                if(state2) postcard = arouter.build(ArouterDefaultPath_Module_O_Plus.Guide.GuideActivity1);
                else postcard = arouter.build(ArouterDefaultPath_Module_O_Plus.Login.LoginActivityNew);
                break;
        }
        return postcard;
    }

    /**
     * 跳转的注册界面
     */
    public static Postcard getRegisterIntent(Context context) {
        // Project flag 3 routes to the MCT register path given as a literal; every other value
        // uses the RegisterActivityNew constant.
        ARouter arouter = ARouter.getInstance();
        Postcard postcard = arouter.build("/oplus/login/RegisterActivityNew");
        switch (ConfigUtilsBean.PROJECT_FLAG){
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            default:postcard = arouter.build(ArouterDefaultPath_Module_O_Plus.Login.RegisterActivityNew);break;
            case 3:
                postcard = arouter.build("/oplus/login/RegisterActivityMCT");
                break;
        }
        return postcard;
    }

    /**
     * 密码管理界面
     * @param context
     * @return
     */
    public static Postcard getPassIntent(Context context){
        // Flag 3 routes to the home screen, flag 4 to the passcode page in the E_House module, and
        // every other value to ShowPassCodeActivity.
        Postcard postcard;

        switch (ConfigUtilsBean.PROJECT_FLAG){
            case 3:postcard = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeActivity);break;
            case 4:postcard = ARouter.getInstance().build(ArouterPath_Modulel_E_House.Ehouse.CommonPassCodActivity);break;
            default: postcard = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.ShowPassCodeActivity);break;
        }
        return postcard;
    }

    /**
     *数组集合判断按钮是否可以点击
     * @param bt
     * @param button
     */
    public static void checkButton(boolean[] bt,Button button){
        // Enables the button only when every entry is true; an empty array leaves it enabled.
        for (int i = 0; i < bt.length; i++) {
            if(!bt[i]){//如果一个为false了则直接返回
                button.setEnabled(false);
                return;
            }
        }
        button.setEnabled(true);//如果都为true则为true
    }
    /**
     * 将bitmap图像，缓存到sd卡
     * @param bitmap
     * @return
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        // Writes JPEG at quality 100 to the File built from getSDPath() + "/blob/" and returns
        // that File. An IOException returns null.
        String fileName = getSDPath() + "/blob/";
        File file = new File(fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 获取sd卡路径, 并判断sd卡是否已装载
     */
    public static String getSDPath() {
        // Returns null when external storage is not mounted, so callers appending to the result
        // must check first.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir == null ? null : sdDir.toString();
    }

    /**
     * 使用webview支付
     */
    public static void WebViewPay(String url, Activity activity) {
        // Opens HtmlActivity with the URL and the action bar hidden. The outcome comes back to the
        // calling activity's onActivityResult under request code 206.
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.putExtra("key_home_detail_url", url);
        intent.putExtra("key_html_show_action_bar", false);
        activity.startActivityForResult(intent, 206);
    }

    /**
     * 判断app是否在前台
     *
     * @param context
     * @return true 代表在前台，否则在后台
     */
    public static boolean isAppForeground(Context context) {

        // Only a process whose name equals the package name counts, so the app's secondary
        // processes are ignored. A null process list gives false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        if (appProcessInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            String pn = context.getPackageName();
            if (appProcess.processName.equals(pn) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     *  根据项目 设置是否显示支付模式按钮
     *
     * @param btnWX 微信支付方式按钮
     * @param btnPass 支付宝支付方式按钮
     */
    public static void opreationHideView(View btnWX, View btnPass) {
        // Every case applies the same two rules, so PROJECT_FLAG does not change the outcome. A
        // config value of 0 shows a button and any other value hides it with GONE.
        switch (ConfigUtilsBean.PROJECT_FLAG) {
            case 0:
                btnWX.setVisibility(ConfigUtilsBean.IS_SHOW_WX_PAY == 0 ? View.VISIBLE:View.GONE);
                btnPass.setVisibility(ConfigUtilsBean.IS_SHOW_ALIY_PAY == 0 ? View.VISIBLE:View.GONE);
                break;
            case 1:
                btnWX.setVisibility(ConfigUtilsBean.IS_SHOW_WX_PAY == 0 ? View.VISIBLE:View.GONE);
                btnPass.setVisibility(ConfigUtilsBean.IS_SHOW_ALIY_PAY == 0 ? View.VISIBLE:View.GONE);
                break;
            case 2:
                btnWX.setVisibility(ConfigUtilsBean.IS_SHOW_WX_PAY == 0 ? View.VISIBLE:View.GONE);
                btnPass.setVisibility(ConfigUtilsBean.IS_SHOW_ALIY_PAY == 0 ? View.VISIBLE:View.GONE);
                break;
            case 3:
                btnWX.setVisibility(ConfigUtilsBean.IS_SHOW_WX_PAY == 0 ? View.VISIBLE:View.GONE);
                btnPass.setVisibility(ConfigUtilsBean.IS_SHOW_ALIY_PAY == 0 ? View.VISIBLE:View.GONE);
                break;
            case 4:
                btnWX.setVisibility(ConfigUtilsBean.IS_SHOW_WX_PAY == 0 ? View.VISIBLE:View.GONE);
                btnPass.setVisibility(ConfigUtilsBean.IS_SHOW_ALIY_PAY == 0 ? View.VISIBLE:View.GONE);
                break;
            case 5:
                btnWX.setVisibility(ConfigUtilsBean.IS_SHOW_WX_PAY == 0 ? View.VISIBLE:View.GONE);
                btnPass.setVisibility(ConfigUtilsBean.IS_SHOW_ALIY_PAY == 0 ? View.VISIBLE:View.GONE);
                break;
            case 6:
                btnWX.setVisibility(ConfigUtilsBean.IS_SHOW_WX_PAY == 0 ? View.VISIBLE:View.GONE);
                btnPass.setVisibility(ConfigUtilsBean.IS_SHOW_ALIY_PAY == 0 ? View.VISIBLE:View.GONE);
                break;
            case 7:
                btnWX.setVisibility(ConfigUtilsBean.IS_SHOW_WX_PAY == 0 ? View.VISIBLE:View.GONE);
                btnPass.setVisibility(ConfigUtilsBean.IS_SHOW_ALIY_PAY == 0 ? View.VISIBLE:View.GONE);
                break;
            default:
                btnWX.setVisibility(ConfigUtilsBean.IS_SHOW_WX_PAY == 0 ? View.VISIBLE:View.GONE);
                btnPass.setVisibility(ConfigUtilsBean.IS_SHOW_ALIY_PAY == 0 ? View.VISIBLE:View.GONE);
                break;
        }
    }

    /**
     * dp转像素
     * @param dp
     * @param scale
     * @return
     */
    public static int dp2px(float dp, float scale) {
        // scale is the caller's screen density; adding 0.5 before the cast rounds to the nearest
        // pixel: 10 dp at 2.75 gives 28.
        return (int) (dp * scale + 0.5f);
    }

}
