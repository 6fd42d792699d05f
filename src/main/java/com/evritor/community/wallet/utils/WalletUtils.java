/*
 * Static helpers for the wallet screens: they check digit strings and 18-character ID numbers, map
 * display names to drawable resources, format millisecond timestamps, limit amount input in an
 * EditText, pass strings to RSAUtil with a raw key resource, and return to MyWalletActivity with a
 * status extra. The class keeps no state of its own; setWalletAccountStatus writes the static
 * Constant.WALLET_ACCOUNT_STATUS. isNumeric screens input for compareTwoNumString and
 * isGreaterThanZero, so BigDecimal is only given strings its constructor accepts.
 */
package com.evritor.community.wallet.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.wallet.MyWalletActivity;
import com.evritor.community.wallet.http.Constant;
import com.evritor.crypto.RSAUtil;
import com.module.oplus.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WalletUtils {
    
    /**
     * Returns true when each digit is one more than the one before (for example "1234") or each is
     * one less ("4321"). "1243" fails both checks and returns false. "890" returns false, because
     * 9 to 0 is not counted as a step. Strings of length 0 or 1 return true, since neither loop
     * compares anything. Any non-digit character makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static boolean isOrderNumeric(String num) {
        //如果当前数字和前一个数字差为1，则说明是按顺序排列
        boolean orderByIncrement = true;
        for (int i = 0; i < num.length(); i++) {
            if (i > 0) {
                if (Integer.parseInt(num.charAt(i) + "") != (Integer.parseInt(num.charAt(i - 1) + "") + 1)) {
                    orderByIncrement = false;
                    break;
                }
            }
        }
        //如果当前数字比前一个数字小1，则说明是按倒序排列
        if (!orderByIncrement) {
            // This second pass only runs when the ascending check has already failed.
            boolean orderByDecrease = true;
            for (int i = 0; i < num.length(); i++) {
                if (i > 0) {
                    if (Integer.parseInt(num.charAt(i) + "") != (Integer.parseInt(num.charAt(i - 1) + "") - 1)) {
                        orderByDecrease = false;
                        break;
                    }
                }
            }
            return orderByDecrease;
        } else {
            return orderByIncrement;
        }
    }


    /**
     * 判断一个字符串是否由同一个字符组成
     *
     * @param str 字符串
     * @return true 所有字符都相同
     */
    public static boolean isSameNum(String str) {
        //把与最后一个字符相同的字符全部去掉，剩余为空则说明全部相同
        String first = str.substring(str.length() - 1);
        str = str.replace(first, "");
        return TextUtils.isEmpty(str);
    }


    /**
     * 通过身份证获取性别
     *
     * @param idCard 身份证号
     * @return 1：男
     * 2：女
     */
    public static String getGenderByIdCard(String idCard) {
        String sGender = "";
        // Reads the character at index 16, so the input must have at least 17 characters, and that
        // character must be a digit or parseInt throws. An odd digit gives "1" and an even digit
        // gives "2"; for example 3 gives "1" and 0 gives "2".
        int genter = Integer.parseInt(idCard.substring(16, 17));
        sGender = (genter % 2) != 0 ? "1" : "2";
        return sGender;
    }

    /**
     * Applies a weighted mod-11 check: the first 17 characters are multiplied by the weights and
     * summed, and sum % 11 picks the expected check character from ch. For example, a remainder of
     * 2 requires 'X' at index 17. Input shorter than 18 characters throws
     * ArrayIndexOutOfBoundsException. Non-digits among the first 17 are not rejected; their char
     * offsets from '0' are summed as they are.
     */
    public static boolean isCard(String cid) {
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};//十七位数字本体码权重 
        // Upper-casing lets a lowercase 'x' at index 17 match the 'X' in ch.
        char[] str = cid.toUpperCase().toCharArray();//得到身份证每位上的数字
        int sum = 0;
        for (int i = 0; i < weight.length; i++) {
            sum += (str[i] - '0') * weight[i];
        }
        System.out.println(sum);
        char[] ch = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};//校验位 
        System.out.println(ch[sum % 11]);
        return str[17] == ch[sum % 11];

    }

    public static void showMessage(Activity context, String info) {
        // The toast method name is used exactly as ToastUtil spells it.
        ToastUtil.shwoCenterToast(context, info);
    }

    /**
     * 设置银行logo跟银行名对应关系
     */
    public static HashMap<String, Integer> setBankImgAndNmaeMap() {
        // Each call builds a new map keyed by display name. Looking up a name that has no entry
        // returns null, so callers need a fallback before using the value as a resource id.
        HashMap<String, Integer> bankMap = new HashMap<>();
        bankMap.put("包商银行", R.drawable.icon_label_bank_bao_shang);
        bankMap.put("北京银行", R.drawable.icon_label_bank_bei_jin);
        bankMap.put("渤海银行", R.drawable.icon_label_bank_bo_hai);
        bankMap.put("中国工商银行", R.drawable.icon_label_bank_china_gong_shang);
        bankMap.put("中国银行", R.drawable.icon_label_bank_china_zhong_guo);
        bankMap.put("东亚银行", R.drawable.icon_label_bank_dong_ya);
        bankMap.put("中国光大银行", R.drawable.icon_label_bank_guang_da);
        bankMap.put("广东发展银行", R.drawable.icon_label_bank_guang_fa);
        bankMap.put("广州银行", R.drawable.icon_label_bank_guang_zhou);
        bankMap.put("杭州银行", R.drawable.icon_label_bank_hang_zhou);
        bankMap.put("华润银行", R.drawable.icon_label_bank_hua_run);
        bankMap.put("华夏银行", R.drawable.icon_label_bank_hua_xia);
        bankMap.put("中国建设银行", R.drawable.icon_label_bank_jian_she);
        bankMap.put("江苏银行", R.drawable.icon_label_bank_jiang_su);
        bankMap.put("交通银行", R.drawable.icon_label_bank_jiao_tong);
        bankMap.put("兰州银行", R.drawable.icon_label_bank_lan_zhou);
        bankMap.put("民生银行", R.drawable.icon_label_bank_min_sheng);
        bankMap.put("南粤银行", R.drawable.icon_label_bank_nan_yue);
        bankMap.put("宁波银行", R.drawable.icon_label_bank_ning_bo);
        bankMap.put("中国农业银行", R.drawable.icon_label_bank_nong_ye);
        bankMap.put("平安银行", R.drawable.icon_label_bank_pin_an);
        bankMap.put("浦东发展银行", R.drawable.icon_label_bank_pu_fa);
        bankMap.put("上海银行", R.drawable.icon_label_bank_shang_hai);
        bankMap.put("厦门银行", R.drawable.icon_label_bank_xia_men);
        bankMap.put("兴业银行", R.drawable.icon_label_bank_xing_ye);
        bankMap.put("中国邮政储蓄银行", R.drawable.icon_label_bank_you_zheng);
        bankMap.put("招商银行", R.drawable.icon_label_bank_zhao_shang);
        bankMap.put("浙商银行", R.drawable.icon_label_bank_zhe_shang);
        bankMap.put("中信银行", R.drawable.icon_label_bank_zhong_xin);
        bankMap.put("钱包", R.drawable.icon_label_mobile_pay_wallet);
        bankMap.put("微信支付", R.drawable.icon_label_mobile_pay_wei_xin);
        bankMap.put("中国移动支付", R.drawable.icon_label_mobile_pay_yi_dong);
        bankMap.put("支付宝", R.drawable.icon_label_mobile_pay_zhi_fu_bao);
        return bankMap;
    }

    /**
     * 银行卡背景
     */
    public static Map<String, Integer> generateBankCardBackground() {

        // This map is also rebuilt on every call. Its key set is not the same as
        // setBankImgAndNmaeMap's: several of the mobile-pay names in that map have no entry here.
        // A key that is present in one map can therefore return null from the other.
        Map<String, Integer> background = new HashMap<>();
        background.put("包商银行", R.drawable.pic_bg_bank_bao_shang);
        background.put("北京银行", R.drawable.pic_bg_bank_bei_jin);
        background.put("渤海银行", R.drawable.pic_bg_bank_bo_hai);
        background.put("中国工商银行", R.drawable.pic_bg_bank_china_gong_shang);
        background.put("中国银行", R.drawable.pic_bg_bank_china_zhong_guo);
        background.put("中国邮政储蓄银行", R.drawable.pic_bg_bank_china_you_zhen);
        background.put("东亚银行", R.drawable.pic_bg_bank_dong_ya);
        background.put("中国光大银行", R.drawable.pic_bg_bank_guang_da);
        background.put("中国建设银行", R.drawable.pic_bg_bank_jian_she);
        background.put("广东发展银行", R.drawable.pic_bg_bank_guang_fa);
        background.put("广州银行", R.drawable.pic_bg_bank_guang_zhou);
        background.put("杭州银行", R.drawable.pic_bg_bank_hang_zhou);
        background.put("华润银行", R.drawable.pic_bg_bank_hua_run);
        background.put("华夏银行", R.drawable.pic_bg_bank_hua_xia);
        background.put("江苏银行", R.drawable.pic_bg_bank_jiang_su);
        background.put("交通银行", R.drawable.pic_bg_bank_jiao_tong);
        background.put("兰州银行", R.drawable.pic_bg_bank_lan_zhou);
        background.put("民生银行", R.drawable.pic_bg_bank_min_sheng);
        background.put("南粤银行", R.drawable.pic_bg_bank_nan_yue);
        background.put("宁波银行", R.drawable.pic_bg_bank_ning_bo);
        background.put("中国农业银行", R.drawable.pic_bg_bank_nong_ye);
        background.put("平安银行", R.drawable.pic_bg_bank_pin_an);
        background.put("浦东发展银行", R.drawable.pic_bg_bank_pu_fa);
        background.put("上海银行", R.drawable.pic_bg_bank_shang_hai);
        background.put("厦门银行", R.drawable.pic_bg_bank_xia_men);
        background.put("兴业银行", R.drawable.pic_bg_bank_xing_ye);
        background.put("招商银行", R.drawable.pic_bg_bank_zhao_shang);
        background.put("中信银行", R.drawable.pic_bg_bank_zhong_xin);
        background.put("中国移动", R.drawable.pic_bg_mobile_pay_yi_dong);
        background.put("浙商银行", R.drawable.pic_bg_bank_zhe_shang);
        return background;
    }

    /**
     * 时间戳转为时间
     *
     * @param time 时间戳
     * @return 如：2017-05-25 09:57
     */
    public static String transferLongToDate(Long time) {
        // Takes epoch milliseconds and formats them in the device's default time zone and locale.
        // A null Long throws NullPointerException when it is unboxed.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 时间转为   MM-dd HH:mm
     *
     * @param time 时间戳
     * @return 如：05-25 09:57
     */
    public static String transferToDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // The string must hold epoch milliseconds as a plain integer, or Long.parseLong throws
        // NumberFormatException. Because the pattern omits the year, timestamps from different
        // years can produce the same text.
        Date date = new Date(Long.parseLong(time));
        return format.format(date);
    }

    /**
     * 时间转为    yyyy-MM-dd HH:mm:ss
     *
     * @param time 时间戳
     * @return 如：2017-05-25 09:57:00
     */
    public static String transferToTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parses the input the same way as transferToDate but adds the year and seconds to the
        // output.
        Date date = new Date(Long.parseLong(time));
        return format.format(date);
    }

    /**
     * @return true：余额大于等于单笔限额
     * false：余额小于单笔限额
     */
    public static boolean compareTwoNumString(String prices, String limit_prices) {
        // If either string fails isNumeric, the result is false rather than an exception. Because
        // BigDecimal.compareTo ignores scale, "1.50" against "1.5" compares as equal and returns
        // true.
        if (isNumeric(prices) && isNumeric(limit_prices)) {
            BigDecimal a = new BigDecimal(prices);
            BigDecimal b = new BigDecimal(limit_prices);
            return a.compareTo(b) >= 0;
        }
        return false;
    }

    public static boolean isGreaterThanZero(String prices) {
        // "-0" and "0.00" both compare equal to zero and return false. Non-numeric input also
        // returns false.
        if (isNumeric(prices)) {
            BigDecimal a = new BigDecimal(prices);
            BigDecimal b = new BigDecimal("0");
            return a.compareTo(b) > 0;
        }
        return false;
    }


    public static boolean isNumeric(String str) {
        // Accepts an optional sign, one or more digits, and an optional fraction that has at least
        // one digit. So "1.", ".5", "1e3" and "" are all rejected. A null str throws
        // NullPointerException inside matcher.
        Pattern pattern = Pattern.compile("^(\\-|\\+)?\\d+(\\.\\d+)?$");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static void setWalletAccountStatus(String status) {
        // Only the exact strings "-1" through "4" change the static field. A null, empty or
        // unmatched status leaves the previous value in place.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "-1":
                    Constant.WALLET_ACCOUNT_STATUS = -1;
                    break;
                case "0":
                    Constant.WALLET_ACCOUNT_STATUS = 0;
                    break;
                case "1":
                    Constant.WALLET_ACCOUNT_STATUS = 1;
                    break;
                case "2":
                    Constant.WALLET_ACCOUNT_STATUS = 2;
                    break;
                case "3":
                    Constant.WALLET_ACCOUNT_STATUS = 3;
                    break;
                case "4":
                    Constant.WALLET_ACCOUNT_STATUS = 4;
                    break;
            }
        }
    }

    /**
     * Limits the field to at most 9 integer digits and 2 decimal places. It also removes a leading
     * zero that is not followed by a dot, and turns a leading dot into "0.". Each setText call
     * inside the watcher fires it again, so the rules are re-checked on the text that was just
     * set.
     */
    public static void afterDotTwo(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Example: "1234567890.5" has its dot at index 10, so it becomes "123456789.5"
                    // and the cursor is placed after the ninth digit.
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        editText.setText(s);
                        editText.setSelection(9);
                    }
                } else {
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        editText.setText(s);
                        editText.setSelection(9);
                    }
                }
                if (s.toString().contains(".")) {
                    // The expression counts the characters after the dot. For "12.345" that is 6 -
                    // 1 - 2 = 3, which is over 2, so the text is cut to indexOf(".") + 3 and
                    // becomes "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // Example: "05" starts with 0, and the character after it is not a dot, so the
                // text is cut back to "0". "0.5" passes through unchanged.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        // Returning here skips nothing further, since this is the last check in
                        // onTextChanged.
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reads from the EditText rather than s, so it sees any text that
                // onTextChanged set. Example: ".5" becomes "0.5" with the cursor at 2.
                if (editText.getText().toString().trim() != null && !editText.getText().toString().trim().equals("")) {
                    if (editText.getText().toString().trim().substring(0, 1).equals(".")) {
                        editText.setText("0" + editText.getText().toString().trim());
                        editText.setSelection(2);
                        editText.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * 解密方法
     *
     * @param encode 解密字串
     */
    public static String decode(String encode) {
        // Needs MyApplication.getInstance() to return a usable Context so RSAUtil can read the
        // R.raw.pay_privatekey resource. The result is whatever RSAUtil returns.
        return RSAUtil.rasDecodeByPrivateKey(MyApplication.getInstance(),R.raw.pay_privatekey,encode);
    }

    /**
     * 加密方法
     *
     * @param decode 加密字串
     */
    public static String encode(String decode) {
        // Uses the same raw key resource as decode, through RSAUtil's private-key encoding method,
        // whose name is used as it is spelled.
        return RSAUtil.rsaEnodeByPrivateKey(MyApplication.getInstance(),R.raw.pay_privatekey,decode);
    }

    /**
     * 拨打电话（直接拨打）<br></>
     * 需要主动在设置界面给与电话拨打权限
     *
     * @param phoneNum 电话号码
     */
    public static void callPhone(Context context, String phoneNum) {
        // ACTION_CALL starts dialing straight away rather than opening the dialer, which is why
        // the CALL_PHONE permission check below is required.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // If CALL_PHONE has not been granted, a toast is shown and the method returns without
        // starting the call. It does not request the permission here.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showNonRedundantToast("需要在设置中打开电话权限");
            return;
        }
        context.startActivity(intent);
    }

    /**
     * finish当前页跳转到钱包界面
     * 账户状态：锁定（挂失）；
     *
     * @param activity 当前业务界面
     */
    public static void backToWalletActivityWithLocked(Activity activity) {
        // Finishing after startActivity takes the current screen off the back stack. The boolean
        // extra lets MyWalletActivity tell this case apart.
        Intent intent = new Intent(activity, MyWalletActivity.class);
        intent.putExtra("key_code_wallet_account_locked", true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * finish当前页跳转到钱包界面
     * 账户状态：异常（冻结）
     * 账户状态：终止（注销）
     *
     * @param activity     当前业务界面
     * @param accountState 账户状态
     */
    public static void backToWalletActivityWithAbnormal(Activity activity, String accountState) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        // Unlike the other two back methods, this one passes the caller's accountState string as
        // the extra's value instead of a fixed true.
        intent.putExtra("key_code_wallet_account_abnormal_or_discontinued", accountState);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * finish当前页跳转到钱包界面
     * 账户状态：冻结
     *
     * @param activity 当前业务界面
     */
    public static void backToMineActivity(Activity activity) {
        // Like the two methods above, this opens MyWalletActivity, not a separate screen. It sets
        // its own boolean extra key and then finishes the caller.
        Intent intent = new Intent(activity, MyWalletActivity.class);
        intent.putExtra("key_code_wallet_account_frozen", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
