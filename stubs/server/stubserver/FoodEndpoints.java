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
        // The food and welfare services on the 生活+ page (top module M08, which is no tab), the wallet and the trolley
        // under 我的, as the back office lists them.
        if (s.where("module", "code", "M08").isEmpty()) s.insert("module", "id", "t8", "code", "M08", "name", "生活+", "hasModules", 0);
        CoreEndpoints.module(s, "M08", "code", "M0801", "name", "生活服务", "showType", "1");
        CoreEndpoints.module(s, "M0801", "code", "M020101", "name", "美食", "busCode", "food", "img", "", "isRecommend", "0");
        CoreEndpoints.module(s, "M0801", "code", "M020103", "name", "商家订座", "img", "", "isRecommend", "0");
        CoreEndpoints.module(s, "M0801", "code", "M020104", "name", "人才公寓", "img", "", "isRecommend", "0");
        CoreEndpoints.module(s, "M0801", "code", "M020106", "name", "酒店机票", "img", "", "isRecommend", "0");
        CoreEndpoints.module(s, "M0801", "code", "M020301", "name", "福利", "showType", "2", "busCode", "welfare",
                "url", "/welfare/index.html", "img", "", "isRecommend", "0");
        CoreEndpoints.module(s, "M05", "code", "M0514", "name", "我的钱包", "nameEn", "My wallet", "img", "");
        CoreEndpoints.module(s, "M05", "code", "M0533", "name", "购物车", "nameEn", "Shopping cart", "img", "");
        s.insert("walletAccount", "userId", "u1", "isOpenAccount", "1", "isCert", "1", "realName", "Tenant",
                "idCardNo", "110101199001011234", "availableBalance", "100.00", "freeStatus", "0", "payPwd", CoreEndpoints.md5("123456"));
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
            if (req.p("realName").isEmpty() || req.p("idCardNo").isEmpty()) return wallet("001", "请填写真实姓名和身份证号", "");
            a.put("realName", req.p("realName"));
            a.put("idCardNo", req.p("idCardNo"));
            a.put("isCert", "1");
            return wallet("000", "", "");
        });
        s.on("/bk-jk/account/bindBankCard", req -> {
            account(s, req.p("userId"));
            if (req.p("bankCardNo").isEmpty() || req.p("bankName").isEmpty()) return wallet("001", "请填写银行卡号和开户银行", "");
            s.insert("bankCard", "userId", req.p("userId"), "id", (long) s.table("bankCard").size() + 1,
                    "bankName", req.p("bankName"), "bankCardNo", req.p("bankCardNo"), "cardType", req.p("cardType"));
            return wallet("000", "", "");
        });
        s.on("/bk-jk/order/addPayOrder", req -> {
            Map<String, Object> a = account(s, req.p("userId"));
            if (!CoreEndpoints.md5(req.p("payPwd")).equalsIgnoreCase(String.valueOf(a.get("payPwd")))) return wallet("001", "支付密码错误", "");
            double amount = Double.parseDouble(req.p("amount"));
            a.put("availableBalance", String.format("%.2f", Double.parseDouble((String) a.get("availableBalance")) + amount));
            s.insert("walletOrder", "userId", req.p("userId"), "orderName", req.p("orderName"), "amount", req.p("amount"),
                    "createTime", String.valueOf(System.currentTimeMillis()), "payOrderNo", req.p("orderNo"),
                    "remark", req.p("remark"), "status", "2");
            return wallet("000", "", "");
        });
        // A pay password change, step "1": the current pay password (sent as MD5, as the account holds it) is checked;
        // step "2": checked again, it is replaced by the new one.
        s.on("/bk-jk/account/updatePayPwd", req -> {
            Map<String, Object> a = account(s, req.p("userId"));
            if (!String.valueOf(a.get("payPwd")).equalsIgnoreCase(req.p("payPwd"))) return wallet("001", "支付密码错误", "");
            if ("2".equals(req.p("updatePayPwdStep"))) a.put("payPwd", req.p("newPayPwd"));
            return wallet("000", "", "");
        });
        // Small payments without the pay code (小额免密), turned on ("1") or off with the pay password.
        s.on("/bk-jk/account/setFreeStatus", req -> {
            Map<String, Object> a = account(s, req.p("userId"));
            if (!String.valueOf(a.get("payPwd")).equalsIgnoreCase(req.p("payPwd"))) return wallet("001", "支付密码错误", "");
            a.put("freeStatus", req.p("freeStatus"));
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
        registerFood(s);
        registerWelfare(s);
    }

    static void registerWelfare(StubServer s) {
        Gson gson = new Gson();
        s.insert("course", "productId", "k1", "title", "少儿编程", "head", "教育", "price", "0", "seats", 2, "isInvoice", "0",
                "address", "Tower A 3楼", "begTime", day(7), "endTime", day(37));
        // The welfare page: each course with its sign-up link, whose query is the course as JSON (what the app's web view reads).
        s.on("/welfare/index.html", req -> {
            CoreEndpoints.user(s, req);
            StringBuilder html = new StringBuilder("<html><body>");
            for (Map<String, Object> c : s.table("course")) {
                Map<String, Object> link = new LinkedHashMap<>();
                link.put("name", "edu");
                link.put("type", "1");
                for (String k : new String[]{"productId", "title", "head", "price", "address", "begTime", "endTime", "isInvoice"}) link.put(k, c.get(k));
                html.append("<p>").append(c.get("title")).append(" <a href=\"/welfare/edu?")
                        .append(java.net.URLEncoder.encode(gson.toJson(link), java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20")).append("\">报名</a></p>");
            }
            return new StubServer.Raw(html.append("</body></html>").toString());
        });
        s.on("/edu/addCourse/", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Map<String, Object> c = one(s, "course", "productId", req.p("productId"));
            // A refusal as the app reads it: an HTTP 422 whose "error" it shows.
            if (s.where("courseSignUp", "productId", c.get("productId")).size() >= (int) num(c.get("seats"))) {
                return new StubServer.Raw(422, gson.toJson(Map.of("error", "报名人数已满")));
            }
            String id = AccountEndpoints.number();
            s.insert("courseSignUp", "id", id, "userId", u.get("id"), "productId", c.get("productId"), "type", req.p("type"),
                    "contactName", req.p("contactName"), "contactTel", req.p("contactTel"), "isInvoice", req.p("isInvoice"));
            AccountEndpoints.order(s, id, u.get("id"), "course", c.get("title"), c.get("address"), c.get("price"), null, id);
            return c.get("price") + ",1," + id;
        });
        s.insert("ctrip", "url", s.base() + "/ctrip/login", "appid", "oplus", "callback", "http://127.0.0.1/ctrip/back", "initpage", "hotel");
        s.on("/dataSync/getcTripRequestParams", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Map<String, Object> c = s.table("ctrip").get(0);
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("accessuserid", u.get("id"));
            params.put("appid", c.get("appid"));
            params.put("EmployeeId", u.get("account"));
            params.put("Token", u.get("token"));
            params.put("name", u.get("userName"));
            params.put("callback", c.get("callback"));
            params.put("initpage", c.get("initpage"));
            return Map.of("url", c.get("url"), "params", params);
        });
        s.insert("welfareHouse", "id", "h1", "houseName", "人才公寓", "houseFloor", "12", "houseImage", "", "houseDesc", "近地铁",
                "roomType", "整租", "houseType", "1", "roomConfig", "空调", "houseRegion", "t1", "houseAddr", "深圳南山", "contactUser", "管理员",
                "contactMobile", "13800000001", "latitude", 22.5, "longitude", 113.9);
        s.insert("welfareRoom", "id", "r1", "houseId", "h1", "roomName", "101", "roomPrice", "1500", "roomStatus", "可申请入住", "roomArea", "20");
        s.insert("welfareRoom", "id", "r2", "houseId", "h1", "roomName", "102", "roomPrice", "1600", "roomStatus", "可申请入住", "roomArea", "22");
        s.insert("welfareHouse", "id", "h2", "houseName", "福田青年公寓", "houseFloor", "8", "houseImage", "", "houseDesc", "近商圈",
                "roomType", "合租", "houseType", "2", "roomConfig", "空调,洗衣机", "houseRegion", "t2", "houseAddr", "深圳福田", "contactUser", "管理员",
                "contactMobile", "13800000001", "latitude", 22.54, "longitude", 114.05);
        s.insert("welfareRoom", "id", "r3", "houseId", "h2", "roomName", "201", "roomPrice", "2500", "roomStatus", "可申请入住", "roomArea", "60");
        s.on("/house/filter", req -> {
            CoreEndpoints.user(s, req);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("cityList", List.of(Map.of("id", "c1", "regionSort", "深圳", "townList", List.of(Map.of("id", "t1", "regionSubsort", "南山"),
                    Map.of("id", "t2", "regionSubsort", "福田")))));
            f.put("options", List.of(Map.of("id", "o1", "code", "0-2000", "val", "2000以下"), Map.of("id", "o2", "code", "2000-5000", "val", "2000-5000")));
            f.put("houseTypeList", List.of(Map.of("id", "ht1", "code", "整租", "val", "整租"), Map.of("id", "ht2", "code", "合租", "val", "合租")));
            f.put("houseHoldList", List.of(Map.of("id", "hh1", "code", "1", "val", "一居"), Map.of("id", "hh2", "code", "2", "val", "二居")));
            f.put("houseAreaList", List.of(Map.of("id", "ha1", "code", "0-50", "val", "50以下"), Map.of("id", "ha2", "code", "50-100", "val", "50-100")));
            f.put("roomConfigList", List.of(Map.of("id", "rc1", "code", "空调", "val", "空调"), Map.of("id", "rc2", "code", "洗衣机", "val", "洗衣机")));
            return f;
        });
        s.on("/house/getHouses", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : s.table("welfareHouse")) {
                if (!req.p("houseRegion").isEmpty() && !req.p("houseRegion").equals(h.get("houseRegion"))) continue;
                if (!req.p("roomType").isEmpty() && !req.p("roomType").equals(h.get("roomType"))) continue;
                if (!req.p("houseType").isEmpty() && !req.p("houseType").equals(h.get("houseType"))) continue;
                if (!req.p("roomConfig").isEmpty()
                        && !List.of(String.valueOf(h.get("roomConfig")).split(",")).containsAll(List.of(req.p("roomConfig").split(",")))) continue;
                if (!hasRoom(s, h, "roomPrice", req.p("price")) || !hasRoom(s, h, "roomArea", req.p("area"))) continue;
                out.add(h);
            }
            return out;
        });
        s.on("/house/getHouseById", req -> {
            CoreEndpoints.user(s, req);
            Map<String, Object> h = new LinkedHashMap<>(one(s, "welfareHouse", "id", req.p("id")));
            h.put("rooms", s.where("welfareRoom", "houseId", h.get("id")));
            return h;
        });
        s.on("/house/review", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Map<String, Object> room = one(s, "welfareRoom", "id", req.p("roomId"));
            if (!req.p("userPhone").matches("1\\d{10}")) throw new StubServer.Fail("112", "手机号码格式错误");
            if ("已入住".equals(room.get("roomStatus"))) throw new StubServer.Fail("117", "房间已退租");
            s.insert("welfareCheckIn", "userId", u.get("id"), "roomId", room.get("id"), "userName", req.p("userName"), "userPhone", req.p("userPhone"));
            return "";
        });
        s.insert("reservationCompany", "enterpriseId", "e1", "projectId", "p1", "companyName", "好味餐厅", "imgPath", "", "deposit", "0", "overdueTime", "30");
        s.insert("reservationPeriod", "id", "t1", "vendorId", "e1", "periodTime", "11:30");
        s.insert("reservationPeriod", "id", "t2", "vendorId", "e1", "periodTime", "12:00");
        s.on("/reservation/getReservationList", req -> {
            CoreEndpoints.user(s, req);
            return StubServer.page(s.where("reservationCompany", "projectId", req.p("projectId")), req.p("pageIndex"), req.p("pageSize"));
        });
        s.on("/reservation/getVendorTime", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.where("reservationPeriod", "vendorId", req.p("vendorId"))) {
                boolean taken = false;
                for (Map<String, Object> r : s.where("reservation", "periodId", t.get("id"))) taken |= req.p("date").equals(r.get("seatTime"));
                if (!taken) out.add(t);
            }
            return out;
        });
        s.on("/reservation/reserveNow/", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Map<String, Object> c = one(s, "reservationCompany", "enterpriseId", req.p("enterpriseId"));
            if (req.p("periodId").isEmpty() || req.p("seatTime").isEmpty()) throw new StubServer.Fail("001", "请选择时间");
            String id = AccountEndpoints.number();
            s.insert("reservation", "id", id, "userId", u.get("id"), "enterpriseId", c.get("enterpriseId"), "name", req.p("name"),
                    "sex", req.p("sex"), "size", req.p("size"), "cellPhone", req.p("cellPhone"), "periodId", req.p("periodId"),
                    "seatTime", req.p("seatTime"), "note", req.p("note"), "type", req.p("type"));
            AccountEndpoints.order(s, id, u.get("id"), "reservation", c.get("companyName"),
                    req.p("seatTime") + " " + one(s, "reservationPeriod", "id", req.p("periodId")).get("periodTime"), c.get("deposit"), null, id);
            return c.get("deposit") + "," + c.get("companyName") + "," + id;
        });
    }

    static String day(int plusDays) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    static double num(Object o) {
        return o == null || String.valueOf(o).isEmpty() ? 0 : Double.parseDouble(String.valueOf(o));
    }

    /** Whether a room of the house has the field within the range "low-high" (any room when no range is chosen). */
    static boolean hasRoom(StubServer s, Map<String, Object> house, String field, String range) {
        if (range.isEmpty()) return true;
        String[] r = range.split("-");
        for (Map<String, Object> room : s.where("welfareRoom", "houseId", house.get("id"))) {
            if (num(room.get(field)) >= num(r[0]) && num(room.get(field)) < num(r[1])) return true;
        }
        return false;
    }

    static Map<String, Object> one(StubServer s, String table, String field, Object value) {
        List<Map<String, Object>> rows = s.where(table, field, value);
        if (rows.isEmpty()) throw new StubServer.Fail("104", "记录不存在");
        return rows.get(0);
    }

    /** A shop as the app reads it, with delivery days from tomorrow on. */
    static Map<String, Object> shop(StubServer s, String companyId) {
        Map<String, Object> c = new LinkedHashMap<>(one(s, "foodShop", "companyId", companyId));
        c.put("deliveryList", List.of(Map.of("date", day(1), "hours", "09:00,12:00/13:00,20:00"),
                Map.of("date", day(2), "hours", "09:00,12:00/13:00,20:00")));
        c.put("businessHours", List.of("09:00-20:00"));
        return c;
    }

    static double integral(StubServer s, Object userId) {
        double sum = 0;
        for (Map<String, Object> r : s.where("integral", "userId", userId)) sum += num(r.get("transIntegral"));
        return sum;
    }

    @SuppressWarnings("unchecked")
    static void registerFood(StubServer s) {
        Gson gson = new Gson();
        s.insert("foodBusiness", "id", "b1", "busName", "员工餐厅", "busCode", "food", "viewType", "02",
                "busProductClassifyBean", List.of(Map.of("id", "cl1", "classifyName", "午餐", "viewType", "02")));
        s.insert("foodBusiness", "id", "b2", "busName", "商家", "busCode", "food", "viewType", "01",
                "busProductClassifyBean", List.of(Map.of("id", "cl2", "classifyName", "简餐", "viewType", "01")));
        s.insert("foodShop", "companyId", "v1", "companyName", "好味餐厅", "enterImgPath", "", "isInvoice", "0", "isSell", 0,
                "averageScore", "5", "averageTime", "30", "isDelivery", "0");
        s.insert("foodProduct", "id", "fp1", "companyId", "v1", "businessID", "b1", "classify", "cl1", "productName", "套餐A",
                "productImage", "", "price", 25.0, "originalPrice", 30.0, "unit", "份", "sales", "12", "averageVal", "4.5",
                "averageTime", "30", "productNum", 100, "likeNum", 3, "isLike", 0, "businessType", "1", "isDelivery", "0");
        s.insert("courtesyCard", "id", "cc1", "productId", "fp1", "title", "满20减5", "deductibleAmount", "5", "purchaseAmount", "20",
                "purchaseAmountString", "满20可用", "courtesyCardType", "CCT001", "effectiveTime", String.valueOf(System.currentTimeMillis() - 86400000L),
                "ineffectiveTime", String.valueOf(System.currentTimeMillis() + 30 * 86400000L));
        s.insert("foodProduct", "id", "fp2", "companyId", "v1", "businessID", "b1", "classify", "group", "productName", "团购套餐",
                "productImage", "", "price", 20.0, "originalPrice", 30.0, "unit", "份", "sales", "5", "averageVal", "4.5",
                "averageTime", "30", "productNum", 10, "likeNum", 0, "isLike", 0, "businessType", "1", "isDelivery", "0",
                "actId", "a1", "actType", "2");
        s.insert("foodAct", "actId", "a1", "productId", "fp2", "begin", System.currentTimeMillis() - 3600000L,
                "end", System.currentTimeMillis() + 7 * 86400000L);
        s.insert("foodProduct", "id", "fp3", "companyId", "v1", "businessID", "b1", "classify", "snapup", "productName", "抢购套餐",
                "productImage", "", "price", 15.0, "originalPrice", 30.0, "unit", "份", "sales", "5", "averageVal", "4.5",
                "averageTime", "30", "productNum", 10, "likeNum", 0, "isLike", 0, "businessType", "1", "isDelivery", "0",
                "actId", "a2", "actType", "3");
        s.insert("foodAct", "actId", "a2", "productId", "fp3", "begin", System.currentTimeMillis() - 3600000L,
                "end", System.currentTimeMillis() + 7 * 86400000L);
        s.insert("foodProduct", "id", "fp4", "companyId", "v1", "businessID", "b2", "classify", "cl2", "productName", "牛肉面",
                "productImage", "", "price", 18.0, "originalPrice", 0.0, "unit", "碗", "sales", "30", "averageVal", "4.8",
                "averageTime", "20", "productNum", 100, "likeNum", 0, "isLike", 0, "businessType", "1", "isDelivery", "0");
        s.insert("foodSpec", "id", "sp4", "productId", "fp4", "specCode", "S4", "specName", "大碗", "price", 18.0,
                "originalPrice", 0.0, "unit", "碗", "lowestNum", 1, "productImage", "");
        s.insert("foodSpec", "id", "sp3", "productId", "fp3", "specCode", "S3", "specName", "标准", "price", 15.0,
                "originalPrice", 30.0, "unit", "份", "lowestNum", 1, "productImage", "");
        s.insert("foodSpec", "id", "sp2", "productId", "fp2", "specCode", "S2", "specName", "标准", "price", 20.0,
                "originalPrice", 30.0, "unit", "份", "lowestNum", 1, "productImage", "");
        s.insert("foodSpec", "id", "sp1", "productId", "fp1", "specCode", "S1", "specName", "大份", "price", 25.0,
                "originalPrice", 30.0, "unit", "份", "lowestNum", 1, "productImage", "");
        s.insert("foodRate", "productId", "fp1", "userName", "Tenant", "tel", "138****0000", "userImage", "", "evaluationImage", "",
                "evaluationContent", "好吃", "createTime", String.valueOf(System.currentTimeMillis()), "evaluationVal", "5");
        s.insert("foodLabel", "productId", "fp1", "id", "l1", "labelType", "招牌");
        s.insert("address", "id", "a1", "userId", "u1", "userName", "Tenant", "userPhone", CoreEndpoints.ACCOUNT, "cellName", "Tower A",
                "projectId", "p1", "addr", " 1201", "viewAddList", "Tower A 1201", "isUse", "1", "isCompanyAddress", true);

        s.on("/product/getBusByProductCategroy", req -> s.where("foodBusiness", "busCode", req.p("busCode")));
        s.on("/commodity/getShoppingCartNum1", req -> {
            int n = 0;
            for (Map<String, Object> r : s.where("trolley", "userId", req.p("userId"))) n += (int) num(r.get("productNum"));
            return String.valueOf(n);
        });
        s.on("/product/getProductSpecList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.where("foodProduct", "classify", req.p("classify"))) {
                if (!req.p("businessID").equals(p.get("businessID"))) continue;
                Map<String, Object> c = shop(s, (String) p.get("companyId"));
                if ("01".equals(req.p("viewType"))) {
                    c.put("product", List.of(Map.of("id", p.get("id"), "productName", p.get("productName"), "price", String.valueOf(p.get("price")),
                            "productImgPath", p.get("productImage"), "sales", p.get("sales"))));
                    out.add(c);
                } else {
                    Map<String, Object> m = new LinkedHashMap<>(p);
                    m.put("price", String.valueOf(p.get("price")));
                    m.put("productImgPath", p.get("productImage"));
                    m.put("enterpriseName", c.get("companyName"));
                    m.put("enterImgPath", c.get("enterImgPath"));
                    m.put("isInvoice", c.get("isInvoice"));
                    m.put("deliveryList", c.get("deliveryList"));
                    out.add(m);
                }
            }
            return StubServer.page(out, req.p("pageNo"), req.p("pageSize"));
        });
        s.on("/product/getVendorProductList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.where("foodProduct", "companyId", req.p("companyId"))) {
                if (!req.p("classify").isEmpty() && !req.p("classify").equals(p.get("classify"))) continue;
                out.add(Map.of("id", p.get("id"), "productName", p.get("productName"), "productImgPath", p.get("productImage"),
                        "price", String.valueOf(p.get("price")), "sales", p.get("sales")));
            }
            return StubServer.page(out, req.p("pageNo"), req.p("pageSize"));
        });
        StubServer.Handler detail = req -> {
            Map<String, Object> p = one(s, "foodProduct", "id", req.p("productId"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("product", p);
            d.put("spec", s.where("foodSpec", "productId", p.get("id")));
            d.put("company", shop(s, (String) p.get("companyId")));
            d.put("evaluationCount", String.valueOf(s.where("foodRate", "productId", p.get("id")).size()));
            d.put("evaluation", s.where("foodRate", "productId", p.get("id")));
            d.put("label", s.where("foodLabel", "productId", p.get("id")));
            d.put("hasCourtesy", !s.where("courtesyCard", "productId", p.get("id")).isEmpty());
            for (Map<String, Object> a : s.where("foodAct", "actId", req.p("actId"))) {
                d.put("beginMillisecond", String.valueOf(a.get("begin")));
                d.put("endMillisecond", String.valueOf(a.get("end")));
                d.put("endTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((long) a.get("end"))));
                d.put("nowMillisecond", String.valueOf(System.currentTimeMillis()));
                d.put("joinedTotal", String.valueOf(s.where("subscribe", "actId", a.get("actId")).size()));
            }
            return d;
        };
        s.on("/product/getProductDetailById", detail);
        // A product opened from a push: its detail and its shop together.
        s.on("/product/getActProductDetailById", req -> {
            Map<?, ?> d = (Map<?, ?>) detail.handle(req);
            return Map.of("productDetail", d, "company", d.get("company"));
        });
        s.on("/group/getGroupProductDetailNew", detail);
        s.on("/group/getSnapupProductDetailNew", detail);
        s.on("/commodity/checkProductCanBuy", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Object actId = one(s, "foodProduct", "id", req.p("productId")).get("actId");
            for (Map<String, Object> o : s.where("subscribe", "userId", u.get("id"))) {
                if (actId != null && actId.equals(o.get("actId"))) throw new StubServer.Fail("001", "每人限购一份");
            }
            return "";
        });
        s.on("/product/getEvaluationInfo", req -> {
            List<Map<String, Object>> rows = s.where("foodRate", "productId", req.p("productId"));
            return StubServer.page(rows, req.p("pageNo"), req.p("pageSize"));
        });
        s.on("/product/addProductLike", req -> {
            Map<String, Object> p = one(s, "foodProduct", "id", req.p("productId"));
            p.put("isLike", 1 - (int) num(p.get("isLike")));
            p.put("likeNum", (int) num(p.get("likeNum")) + ((int) num(p.get("isLike")) == 1 ? 1 : -1));
            return "";
        });
        s.on("/commodity/insertShoppingCartList2", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Map<String, Object> p = one(s, "foodProduct", "id", req.p("productId"));
            for (Map<String, Object> r : s.where("trolley", "userId", u.get("id"))) {
                if (r.get("productId").equals(p.get("id")) && String.valueOf(r.get("specId")).equals(req.p("specId"))) {
                    r.put("productNum", (int) num(r.get("productNum")) + (int) num(req.p("productNum")));
                    return "";
                }
            }
            s.insert("trolley", "id", java.util.UUID.randomUUID().toString(), "userId", u.get("id"), "companyId", req.p("companyId"),
                    "productId", p.get("id"), "productName", req.p("productName"), "price", req.p("productPrice"), "productPrice", req.p("productPrice"),
                    "originalPrice", String.valueOf(p.get("originalPrice")), "productNum", (int) num(req.p("productNum")),
                    "specId", req.p("specId"), "specCode", req.p("specCode"), "specName", req.p("specName"),
                    "productLogoPath", p.get("productImage"), "productStatus", 1, "isDelivery", p.get("isDelivery"), "lowestNum", "1");
            return "";
        });
        s.on("/commodity/getShoppingCartList3", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Map<String, Map<String, Object>> byShop = new LinkedHashMap<>();
            for (Map<String, Object> r : s.where("trolley", "userId", u.get("id"))) {
                Map<String, Object> c = byShop.computeIfAbsent((String) r.get("companyId"), id -> {
                    Map<String, Object> m = shop(s, id);
                    m.put("companyLogoPath", m.get("enterImgPath"));
                    m.put("shoppingCartProductAppBean", new ArrayList<>());
                    return m;
                });
                ((List<Object>) c.get("shoppingCartProductAppBean")).add(r);
            }
            return new ArrayList<>(byShop.values());
        });
        s.on("/commodity/updateShoppingCartList", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            List<Map<String, Object>> items = gson.fromJson(req.p("busShoppingCart"), List.class);
            for (Map<String, Object> item : items) {
                for (Map<String, Object> r : s.where("trolley", "userId", u.get("id"))) {
                    if (r.get("id").equals(item.get("id"))) r.put("productNum", (int) num(item.get("productNum")));
                }
                if ("1".equals(item.get("isDelete"))) s.table("trolley").removeIf(r -> u.get("id").equals(r.get("userId")) && r.get("id").equals(item.get("id")));
            }
            return "";
        });
        StubServer.Handler price = req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            double total = 0;
            double coupon = 0;
            for (Map<String, Object> c : (List<Map<String, Object>>) gson.fromJson(req.p("companyProduct"), List.class)) {
                double sub = 0;
                for (Map<String, Object> p : (List<Map<String, Object>>) c.get("subProductFood")) sub += num(p.get("price")) * num(p.get("num"));
                total += sub;
                for (Map<String, Object> k : c.get("courtesyCode") == null ? List.<Map<String, Object>>of() : s.where("coupon", "courtesyCardCode", c.get("courtesyCode"))) {
                    Map<String, Object> bean = (Map<String, Object>) k.get("courtesyCardBean");
                    if (u.get("id").equals(k.get("userId"))) coupon += Math.min(sub, num(bean.get("deductibleAmount")));
                }
            }
            double points = integral(s, u.get("id"));
            double pointsMoney = Math.min(points / 100, total - coupon);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalPrice", total);
            m.put("courtesyPrice", String.format("%.2f", coupon));
            m.put("interal", points);
            m.put("interalPrice", pointsMoney);
            m.put("actualPrice", total - coupon - ("1".equals(req.p("flag")) ? pointsMoney : 0));
            m.put("currTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            Map<String, Object> addr = new LinkedHashMap<>();
            List<Map<String, Object>> company = new ArrayList<>(), family = new ArrayList<>();
            for (Map<String, Object> a : s.where("address", "userId", u.get("id"))) (Boolean.TRUE.equals(a.get("isCompanyAddress")) ? company : family).add(a);
            addr.put("cAddrLst", company);
            addr.put("fAddrLst", family);
            m.put("userAddrBean", addr);
            return m;
        };
        s.on("/commodity/interalToMoneyCompanyNew", price);
        s.on("/group/interalToMoneyCompanyNew", price);
        // The coupons the park offers with a product: type1 those the user may still take, type2 those taken.
        s.on("/courtesy/getProductCourtesys", req -> {
            Object uid = CoreEndpoints.user(s, req).get("id");
            List<Map<String, Object>> open = new ArrayList<>(), taken = new ArrayList<>();
            for (Map<String, Object> c : s.where("courtesyCard", "productId", req.p("productId"))) {
                boolean has = s.table("coupon").stream().anyMatch(k -> uid.equals(k.get("userId")) && c.get("id").equals(k.get("cardId")));
                (has ? taken : open).add(c);
            }
            return Map.of("type1", open, "type2", taken);
        });
        // Taking one: it becomes the user's unused coupon, with a code of its own.
        s.on("/courtesy/pickCourtesy", req -> {
            Map<String, Object> c = one(s, "courtesyCard", "id", req.p("courtesyCardId"));
            return s.insert("coupon", "id", java.util.UUID.randomUUID().toString(), "userId", CoreEndpoints.user(s, req).get("id"),
                    "kind", "product", "useStatus", "0", "cardId", c.get("id"), "courtesyCardCode", "PC" + (s.table("coupon").size() + 1),
                    "courtesyCardBean", c).get("id");
        });
        // A coupon code typed at the order: the user's unused coupon that carries it.
        s.on("/courtesy/checkCourtesy", req -> {
            Object uid = CoreEndpoints.user(s, req).get("id");
            for (Map<String, Object> c : s.where("coupon", "courtesyCardCode", req.p("courtesyCode"))) {
                if (uid.equals(c.get("userId")) && "0".equals(c.get("useStatus"))) return c;
            }
            throw new StubServer.Fail("001", "兑换码无效");
        });
        // A reminder for a snap-up sale (flag as sent), and the opening of a pushed product (table "pushRead").
        s.on("/group/addSnapupRemind", req -> {
            Object uid = CoreEndpoints.user(s, req).get("id");
            s.table("snapupRemind").removeIf(r -> uid.equals(r.get("userId")) && req.p("productId").equals(r.get("productId")));
            return s.insert("snapupRemind", "userId", uid, "productId", req.p("productId"), "flag", req.p("flag"),
                    "actId", req.p("actId"), "actType", req.p("actType"));
        });
        s.on("/sell/updateIntentionType", req -> s.insert("pushRead", "userId", CoreEndpoints.user(s, req).get("id"), "messageId", req.p("messageId")));
        s.on("/courtesy/selectCourtesys", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Map<String, Object> c = gson.fromJson(req.p("companyProduct"), Map.class);
            double sub = 0;
            for (Map<String, Object> p : (List<Map<String, Object>>) c.get("subProductFood")) sub += num(p.get("price")) * num(p.get("num"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : s.where("coupon", "userId", u.get("id"))) {
                Map<String, Object> bean = (Map<String, Object>) k.get("courtesyCardBean");
                if (!"product".equals(k.get("kind")) || !"0".equals(String.valueOf(k.get("useStatus"))) || bean == null) continue;
                if (num(bean.get("purchaseAmount")) > sub) continue;
                Map<String, Object> m = new LinkedHashMap<>(k);
                m.put("dataType", 4);
                out.add(m);
            }
            return StubServer.page(out, req.p("pageIndex"), req.p("pageSize"));
        });
        StubServer.Handler buy = req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            double total = 0;
            String orderId = null, payId = AccountEndpoints.number();
            for (Map<String, Object> c : (List<Map<String, Object>>) gson.fromJson(req.p("companyProduct"), List.class)) {
                double sub = 0;
                for (Map<String, Object> p : (List<Map<String, Object>>) c.get("subProductFood")) {
                    sub += num(p.get("price")) * num(p.get("num"));
                    if (p.get("shoppingCartId") != null) s.table("trolley").removeIf(r -> r.get("id").equals(p.get("shoppingCartId")));
                }
                for (Map<String, Object> k : c.get("courtesyCode") == null ? List.<Map<String, Object>>of() : s.where("coupon", "courtesyCardCode", c.get("courtesyCode"))) {
                    if (!u.get("id").equals(k.get("userId"))) continue;
                    sub -= Math.min(sub, num(((Map<String, Object>) k.get("courtesyCardBean")).get("deductibleAmount")));
                    k.put("useStatus", "1");
                }
                orderId = java.util.UUID.randomUUID().toString();
                Object actId = ((List<Map<String, Object>>) c.get("subProductFood")).get(0).get("actId");
                // The order is one of the user's subscriptions, which the order list and detail read: unpaid, under the purchase's pay id.
                List<Map<String, Object>> products = (List<Map<String, Object>>) c.get("subProductFood");
                Map<String, Object> order = AccountEndpoints.order(s, orderId, u.get("id"), "food", shop(s, (String) c.get("companyId")).get("companyName"),
                        one(s, "foodProduct", "id", products.get(0).get("productId")).get("productName"), sub, null, payId);
                order.put("companyId", c.get("companyId"));
                for (String k : new String[]{"addr", "contactUser", "expectedServiceTime"}) if (c.get(k) != null) order.put(k, c.get(k));
                if (actId != null) order.put("actId", actId);
                order.put("products", products);
                total += sub;
            }
            if ("1".equals(req.p("flag"))) {
                double points = Math.min(integral(s, u.get("id")), total * 100);
                total -= points / 100;
                if (points > 0) s.insert("integral", "id", java.util.UUID.randomUUID().toString(), "userId", u.get("id"),
                        "transIntegral", String.valueOf((int) -points), "title", "积分抵扣", "transType", "1", "transDate", day(0));
            }
            // What is due for the purchase, under the pay id the app pays it by (the settlement info reads it).
            Map<String, Object> pay = s.insert("foodPayment", "actualId", payId, "actualPrice", String.format("%.2f", total), "orderId", orderId);
            return String.format("%.2f", total) + "," + pay.get("actualId") + "," + orderId;
        };
        s.on("/commodity/buyCompanyProductNew", buy);
        s.on("/group/buyGroupProductNew", buy);
        s.on("/group/buySnapupProductNew", buy);
    }
}
