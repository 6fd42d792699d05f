// Stand-in for the backend's food, flat and wallet services (part of the stub server).
package stubserver;

import com.google.gson.Gson;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;

public class FoodEndpoints {
    /** Public half of the test key in res/raw/pay_privatekey.pem: the wallet sends names and ID numbers encrypted with it. */
    static final String WALLET_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9jb45mpGrhNIrId499JdmmEomyZUNX9LtDxPrXz7qGLcw1OR6TgntDlX9zVX3poIRIdibc1uC5ry2XBZGBfWZbIl+foZtUhDgy/uq+jsCPYiZm9wShlyD+k+PL8jhKmPzaWSG2Giq41EF2IeJhuPLJxpyGYx4aNi3jAKQIPuKgQIDAQAB";

    static String encrypt(String text) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(WALLET_PUBLIC_KEY))));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes("UTF-8")));
    }

    /** Wallet answers carry {code, message, status, data}. */
    static StubServer.Raw wallet(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("status", "0");
        m.put("data", data);
        return new StubServer.Raw(new Gson().toJson(m));
    }

    static Map<String, Object> account(StubServer s, String userId) {
        List<Map<String, Object>> rows = s.where("walletAccount", "userId", userId);
        if (rows.isEmpty()) throw new StubServer.Fail("10000", "login timeout");
        return rows.get(0);
    }

    public static void register(StubServer s) throws Exception {
        s.insert("walletAccount", "userId", "u1", "isOpenAccount", "1", "isCert", "1", "realName", "Tenant",
                "idCardNo", "110101199001011234", "availableBalance", "100.00", "freeStatus", "0", "payPwd", "123456");
        s.insert("bankCard", "userId", "u1", "id", 1L, "bankName", "招商银行", "bankCardNo", "6225880000001234", "cardType", "1");
        s.insert("flatCity", "id", "c1", "regionSort", "深圳");
        s.insert("flatCity", "id", "c2", "regionSort", "广州");

        s.on("/bk-jk/account/checkAccountIsOpen", req -> {
            Map<String, Object> a = account(s, req.p("userId"));
            Map<String, Object> d = new LinkedHashMap<>(a);
            d.put("realName", encrypt((String) a.get("realName")));
            d.put("idCardNo", encrypt((String) a.get("idCardNo")));
            d.remove("payPwd");
            return wallet("000", "", d);
        });
        s.on("/bk-jk/account/getAccountInfo", req -> wallet("000", "", account(s, req.p("userId"))));
        s.on("/bk-jk/account/getBankcardList", req -> wallet("000", "", s.where("bankCard", "userId", req.p("userId"))));
        s.on("/bk-jk/account/authCert", req -> {
            Map<String, Object> a = account(s, req.p("userId"));
            a.put("realName", req.p("realName"));
            a.put("idCardNo", req.p("idCardNo"));
            a.put("isCert", "1");
            return wallet("000", "", "");
        });
        s.on("/bk-jk/account/bindBankCard", req -> {
            account(s, req.p("userId"));
            s.insert("bankCard", "userId", req.p("userId"), "id", (long) s.table("bankCard").size() + 1,
                    "bankName", req.p("bankName"), "bankCardNo", req.p("bankCardNo"), "cardType", req.p("cardType"));
            return wallet("000", "", "");
        });
        s.on("/bk-jk/order/addPayOrder", req -> {
            Map<String, Object> a = account(s, req.p("userId"));
            if (!String.valueOf(a.get("payPwd")).equals(req.p("payPwd"))) return wallet("001", "支付密码错误", "");
            double amount = Double.parseDouble(req.p("amount"));
            a.put("availableBalance", String.format("%.2f", Double.parseDouble((String) a.get("availableBalance")) + amount));
            s.insert("walletOrder", "userId", req.p("userId"), "orderName", req.p("orderName"), "amount", req.p("amount"),
                    "createTime", String.valueOf(System.currentTimeMillis()), "payOrderNo", req.p("orderNo"),
                    "remark", req.p("remark"), "status", "2");
            return wallet("000", "", "");
        });
        s.on("/bk-jk/order/getOrderList", req -> {
            account(s, req.p("userId"));
            return wallet("000", "", new ArrayList<>(s.where("walletOrder", "userId", req.p("userId"))));
        });
        s.on("/bk-jk/account/getOrderStatus", req -> {
            List<Map<String, Object>> rows = s.where("walletOrder", "payOrderNo", req.p("payOrderNo"));
            return wallet(rows.isEmpty() ? "001" : "000", "", rows.isEmpty() ? "" : rows.get(0).get("status"));
        });
        s.on("/house/selectCity", req -> new StubServer.Raw(new Gson().toJson(s.table("flatCity"))));
    }
}
