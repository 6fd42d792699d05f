// Stand-in for the backend's settlement service (DbCenter /multiEntity): the Alipay or WeChat payment parameters of an
// order, AES-encrypted under a fresh key that is RSA-encrypted for the app's key pair (res/raw/pay_privatekey.pem), as
// the app's CryptoUtils.decode reads them (part of the stub server).
package stubserver;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PayEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String KEY_FILE = "src/main/res/raw/pay_privatekey.pem";
    /** The fields under which the parts' order rows hold the id the app pays by, its amount and its number. */
    private static final String[] PAY_ID = {"actualId", "payId"};
    private static final String[] AMOUNT = {"actualPrice", "payPrice", "payMoney", "fee", "totalPrice", "price"};
    private static final String[] NUMBER = {"subscribeCode", "orderNo", "orderID", "orderId", "subscribeId", "id"};

    public static void register(StubServer s) throws Exception {
        // The park's merchant accounts, as its back office holds them: Alipay partner, seller and signing key; WeChat app.
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        s.insert("payAccount", "partner", "2088000000000001", "accountNo", "pay@park.example", "wxAppId", "wx0000000000000001",
                "wxMchId", "1000000001", "rsa", Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded()));
        s.on("/multiEntity/getAliSettlementInfoByActualId", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> orders = orders(s, req.p("actualId"));
            chosen(s, req.p("actualId"), "支付宝支付");
            Map<String, Object> account = s.table("payAccount").get(0);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("partner", account.get("partner"));
            p.put("accountNo", account.get("accountNo"));
            p.put("rsa", account.get("rsa"));
            p.put("outTradeNo", req.p("actualId"));
            p.put("orderNo", numbers(orders));
            p.put("totalFee", amount(orders));
            return seal(p);
        });
        s.on("/multiEntity/getWechatSettlementInfoByActualId", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> orders = orders(s, req.p("actualId"));
            chosen(s, req.p("actualId"), "微信支付");
            Map<String, Object> account = s.table("payAccount").get(0);
            Map<String, Object> p = new TreeMap<>();
            p.put("appId", account.get("wxAppId"));
            p.put("partnerId", account.get("wxMchId"));
            p.put("prepayId", "wx" + CoreEndpoints.md5(req.p("actualId") + numbers(orders)).substring(0, 24));
            p.put("nonceStr", randomText(16));
            p.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("packageValue", "Sign=WXPay");
            p.put("totalFee", String.valueOf(Math.round(Double.parseDouble(amount(orders)) * 100)));
            p.put("sign", CoreEndpoints.md5(p.toString() + account.get("wxMchId")).toUpperCase());
            return seal(p);
        });
    }

    /**
     * The unpaid orders that carry the pay id (several when one payment settles them together), in whichever part's table
     * they stand: rows whose actualId or payId is the id, else an order (a row with an amount) whose own id it is.
     */
    static List<Map<String, Object>> orders(StubServer s, String payId) {
        List<Map<String, Object>> found = new ArrayList<>(), byId = new ArrayList<>();
        for (List<Map<String, Object>> table : s.tables.values()) {
            for (Map<String, Object> row : table) {
                if (payId.equals(String.valueOf(first(row, PAY_ID)))) found.add(row);
                else if (payId.equals(String.valueOf(row.get("id"))) && !"".equals(first(row, AMOUNT))) byId.add(row);
            }
        }
        if (found.isEmpty()) found = byId;
        if (payId.isEmpty() || found.isEmpty()) throw new StubServer.Fail("001", "订单不存在");
        for (Map<String, Object> row : found) {
            if ("1".equals(String.valueOf(row.get("payStatus")))) throw new StubServer.Fail("001", "订单已支付");
        }
        return found;
    }

    /** The pay method chosen for the orders in 我的订单 that the pay id pays (their number), as their detail names it. */
    static void chosen(StubServer s, String payId, String payType) {
        for (Map<String, Object> r : s.where("subscribe", "source", payId)) r.put("payType", payType);
    }

    static Object first(Map<String, Object> row, String[] names) {
        for (String n : names) if (row.get(n) != null && !String.valueOf(row.get(n)).isEmpty()) return row.get(n);
        return "";
    }

    /** What the orders come to together, in yuan. */
    static String amount(List<Map<String, Object>> orders) {
        double sum = 0;
        for (Map<String, Object> o : orders) {
            Object a = first(o, AMOUNT);
            sum += String.valueOf(a).isEmpty() ? 0 : Double.parseDouble(String.valueOf(a));
        }
        return String.format("%.2f", sum);
    }

    /** The orders' numbers, comma-separated. */
    static String numbers(List<Map<String, Object>> orders) {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> o : orders) b.append(b.length() == 0 ? "" : ",").append(first(o, NUMBER));
        return b.toString();
    }

    /** {key, text}: the parameters as JSON, AES/CBC under a fresh 16-letter key (also the IV), the key RSA-encrypted. */
    static Map<String, Object> seal(Map<String, Object> params) throws Exception {
        String key = randomText(16);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8)));
        String text = Base64.getEncoder().encodeToString(aes.doFinal(new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(params).getBytes(StandardCharsets.UTF_8)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, appKey());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", Base64.getEncoder().encodeToString(rsa.doFinal(key.getBytes(StandardCharsets.UTF_8))));
        m.put("text", text);
        return m;
    }

    /** The public half of the app's key pair, from its private key file (working directory, else the class path). */
    static PublicKey appKey() throws Exception {
        Path file = Paths.get(KEY_FILE);
        String pem;
        if (Files.exists(file)) {
            pem = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = PayEndpoints.class.getResourceAsStream("/res/raw/pay_privatekey.pem")) {
                if (in == null) throw new IllegalStateException("no " + KEY_FILE);
                pem = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        KeyFactory f = KeyFactory.getInstance("RSA");
        RSAPrivateCrtKey k = (RSAPrivateCrtKey) f.generatePrivate(new PKCS8EncodedKeySpec(der));
        return f.generatePublic(new RSAPublicKeySpec(k.getModulus(), k.getPublicExponent()));
    }

    static String randomText(int n) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(letters.charAt(RANDOM.nextInt(letters.length())));
        return b.toString();
    }
}
