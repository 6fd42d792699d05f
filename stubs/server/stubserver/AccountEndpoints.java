// Stand-in for the backend's account services: register and passwords, profile, addresses, cars, invoice titles,
// messages, coupons, integral, subscriptions, card pack, project tree and MCT modules (part of the stub server).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.page;

public class AccountEndpoints {
    private static final List<String> NOT_STORED = Arrays.asList("token", "status", "cType", "cVersion", "sys_userId", "deviceId");
    private static final Random RANDOM = new Random();
    private static final java.util.concurrent.atomic.AtomicInteger ORDERS = new java.util.concurrent.atomic.AtomicInteger();
    /** An order's states by code, as the order screens name them. */
    private static final Map<String, String> STATES = Map.of("1", "待定单", "2", "待支付", "3", "待评价", "4", "已完成", "5", "已取消",
            "6", "待确认", "11", "已预约");

    public static void register(StubServer s) throws Exception {
        seed(s);
        // SMS codes: the code sent to a phone is kept in table "sms" (account, code).
        s.on("/user/requestCode", req -> {
            if (!s.where("user", "account", req.p("passStatus")).isEmpty()) throw new StubServer.Fail("101", "手机号已注册");
            return sms(s, req.p("passStatus"));
        });
        s.on("/user/forgetCode", req -> {
            if (s.where("user", "account", req.p("passStatus")).isEmpty()) throw new StubServer.Fail("102", "用户不存在");
            return sms(s, req.p("passStatus"));
        });
        s.on("/personalCenter/requestCode", req -> {
            if (!s.where("user", "tel", req.p("passStatus")).isEmpty()) throw new StubServer.Fail("101", "已被绑定");
            return sms(s, req.p("passStatus"));
        });
        s.on("/user/checkCode", req -> checkCode(s, req));
        s.on("/cardPackage/checkCode", req -> checkCode(s, req));
        s.on("/user/checkPwdExist", req -> s.where("user", "account", req.p("tel")).isEmpty() ? "0" : "1");
        s.on("/user/registerUsers", req -> {
            String account = req.p("tel").isEmpty() ? req.p("email") : req.p("tel");
            if (!s.where("user", "account", account).isEmpty()) throw new StubServer.Fail("101", "已注册");
            Map<String, Object> u = s.insert("user", "id", UUID.randomUUID().toString(), "account", account, "tel", req.p("tel"),
                    "pEmail", req.p("email"), "userPwd", CoreEndpoints.md5(req.p("userPwd")), "nickName", req.p("nickName"),
                    "userName", req.p("nickName"), "headPhoto", req.p("headPhoto"), "status", "0", "accType", req.p("registerType"),
                    "projectList", new ArrayList<>());
            return u.get("id");
        });
        s.on("/user/updatePassword", req -> {
            List<Map<String, Object>> users = s.where("user", "account", req.p("tel").isEmpty() ? req.p("email") : req.p("tel"));
            if (users.isEmpty()) throw new StubServer.Fail("102", "用户不存在");
            users.get(0).put("userPwd", CoreEndpoints.md5(req.p("userPwd")));
            return users.get(0).get("id");
        });
        s.on("/user/changePassword", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            if (!u.get("userPwd").equals(CoreEndpoints.md5(req.p("userPwd")))) throw new StubServer.Fail("115", "原密码错误");
            u.put("userPwd", CoreEndpoints.md5(req.p("newUserPwd")));
            return "";
        });

        // Profile
        s.on("/personalCenter/personalInfo", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Map<String, Object> m = new HashMap<>(u);
            m.remove("userPwd");
            m.put("sysAccount", u.get("account"));
            m.put("headPhotoURL", image(s, u.getOrDefault("headPhoto", "")));
            return m;
        });
        // Face pass on ("Y", with the captured faces) or off ("N"): kept on the user, read back through personalInfo.
        s.on("/shsm-action/sm/face/doOpenOrCloseFace", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            u.put("isOpenFace", req.p("isOpen"));
            u.put("faceImageUrl", req.p("imageUrl"));
            return "";
        });
        s.on("/personalCenter/accountInfo", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            Map<String, Object> m = new HashMap<>();
            m.put("userId", u.get("id"));
            m.put("sysAccount", u.get("account"));
            for (String k : new String[]{"tel", "pEmail", "cEmail"}) m.put(k, u.getOrDefault(k, ""));
            return m;
        });
        s.on("/personalCenter/updatePersonalInfo", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            if (!req.p("nickName").isEmpty()) u.put("nickName", req.p("nickName"));
            if (!req.p("headPhoto").isEmpty()) u.put("headPhoto", req.p("headPhoto"));
            if (!req.p("gender").isEmpty()) u.put("gender", req.p("gender"));
            Map<String, Object> m = new HashMap<>();
            for (String k : new String[]{"docCode", "imgId", "regId"}) m.put(k, req.p(k));
            return m;
        });
        s.on("/personalCenter/updateAccountInfo", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            for (String k : new String[]{"tel", "pEmail", "cEmail"}) if (!req.p(k).isEmpty()) u.put(k, req.p(k));
            if (!req.p("sysAccount").isEmpty()) u.put("account", req.p("sysAccount"));
            return "";
        });
        s.on("/personalCenter/updatePersionalitySignature", req -> {
            CoreEndpoints.user(s, req).put("personalitySignature", req.p("personalitySignature"));
            return "";
        });
        s.on("/personalCenter/feedBack", req -> {
            if (req.p("content").isEmpty()) throw new StubServer.Fail("103", "内容为空");
            s.insert("feedback", "userId", CoreEndpoints.user(s, req).get("id"), "content", req.p("content"), "userName", req.p("userName"));
            return "";
        });

        // Shipping addresses, cars and invoice titles: rows owned by the user; an update with status "0" deletes.
        // Company addresses (table "address") and home addresses (table "familyAddress"), listed apart.
        s.on("/personalCenter/getUserAddressList", req -> {
            Map<String, Object> m = new HashMap<>();
            m.put("cAddrLst", page(list(s, req, "address"), req.p("pageNo"), req.p("pageSize")));
            m.put("fAddrLst", page(list(s, req, "familyAddress"), req.p("pageNo"), req.p("pageSize")));
            return m;
        });
        s.on("/personalCenter/insertAddress", req -> save(s, req, "address", "viewAddList", (req.p("cellName") + " " + req.p("addr").trim()).trim()));
        s.on("/personalCenter/updateAddress", req -> save(s, req, "address", "viewAddList", (req.p("cellName") + " " + req.p("addr").trim()).trim()));
        s.on("/personalCenter/insertFamilyAddress", req -> save(s, req, "familyAddress", "viewAddList", req.p("addr")));
        s.on("/personalCenter/updateFamilyPubAddress", req -> save(s, req, "familyAddress", "viewAddList", req.p("addr")));
        s.on("/personalCenter/setUseAddress", req -> {
            for (String t : new String[]{"address", "familyAddress"}) {
                for (Map<String, Object> a : list(s, req, t)) a.put("isUse", req.p("id").equals(a.get("id")) ? "1" : "0");
            }
            return "";
        });
        s.on("/personalCenter/getCarList", req -> page(list(s, req, "car"), req.p("pageNo"), req.p("pageSize")));
        s.on("/personalCenter/insertCar", req -> save(s, req, "car", "viewCarList", req.p("carCode") + req.p("carNo")));
        s.on("/personalCenter/updateCar", req -> save(s, req, "car", "viewCarList", req.p("carCode") + req.p("carNo")));
        s.on("/personalCenter/getInvoiceList", req -> page(list(s, req, "invoice"), req.p("pageNo"), req.p("pageSize")));
        s.on("/personalCenter/insertInvoice", req -> save(s, req, "invoice", "invoiceType", req.p("invoiceType")));
        s.on("/personalCenter/updateInvoice", req -> save(s, req, "invoice", "invoiceType", req.p("invoiceType")));

        // Messages
        s.on("/personalCenter/msgList", req -> page(list(s, req, "message"), req.p("pageNum"), "10"));
        s.on("/personalCenter/updateMsgInfoRead", req -> {
            List<String> ids = Arrays.asList(req.p("msgIds").split(","));
            for (Map<String, Object> m : list(s, req, "message")) if (ids.contains(String.valueOf(m.get("id")))) m.put("msgStatus", req.p("isRead"));
            return "";
        });
        s.on("/personalCenter/checkMsgNum", req -> {
            int unread = 0;
            for (Map<String, Object> m : list(s, req, "message")) if ("1".equals(m.get("msgStatus"))) unread++;
            return String.valueOf(unread);
        });

        // Coupons and integral
        // The user's own coupons ("my coupons", first tab) and prizes (gift tab).
        s.on("/courtesy/getUserCourtesys", req -> coupons(s, req, "product"));
        s.on("/game/getUserPrizes", req -> coupons(s, req, "gift"));
        s.on("/game/deleteUserPrizes", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            s.table("coupon").removeIf(c -> c.get("userId").equals(u.get("id")) && c.get("id").equals(req.p("id")));
            return "";
        });
        // One of the user's coupons, opened from a push.
        s.on("/courtesy/getCourtesyUseById", req -> {
            for (Map<String, Object> c : list(s, req, "coupon")) if (c.get("id").equals(req.p("id"))) return c;
            throw new StubServer.Fail("001", "优惠券不存在");
        });
        s.on("/courtesy/deleteCourtesy", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            s.table("coupon").removeIf(c -> c.get("userId").equals(u.get("id")) && c.get("id").equals(req.p("courtesyCardUseId")));
            return "";
        });
        s.on("/integral/user/selectIntegralDetail", req -> {
            int sum = 0;
            List<Map<String, Object>> in = new ArrayList<>(), out = new ArrayList<>();
            for (Map<String, Object> r : list(s, req, "integral")) {
                int v = Integer.parseInt(String.valueOf(r.get("transIntegral")));
                sum += v;
                (v >= 0 ? in : out).add(r);
            }
            Map<String, Object> m = new HashMap<>();
            m.put("sumIntegral", String.valueOf(sum));
            m.put("0".equals(req.p("transType")) ? "integralIn" : "integralOut",
                    page("0".equals(req.p("transType")) ? in : out, req.p("startIndex"), req.p("pageSize")));
            return m;
        });
        s.on("/integral/user/integralRule", req -> {
            CoreEndpoints.user(s, req);
            return s.table("integralRule").get(0).get("content");
        });

        // Subscriptions (orders)
        s.on("/orderEngine/getSubscribeList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> mine = list(s, req, "subscribe");
            java.util.Collections.reverse(mine); // the newest first
            for (Map<String, Object> r : mine) {
                if ("ALL".equals(req.p("subscribeStatus")) || req.p("subscribeStatus").equals(r.get("status"))) {
                    // the list shows the state's name; the detail reads its code
                    Map<String, Object> row = new HashMap<>(r);
                    row.put("status", STATES.getOrDefault(String.valueOf(r.get("status")), String.valueOf(r.get("status"))));
                    out.add(row);
                }
            }
            return page(out, req.p("pageNo"), req.p("pageSize"));
        });
        s.on("/subscribe/getSubscribe", req -> subscribeDetail(s, req, req.p("subId")));
        s.on("/subscribe/getSubscribeNew", req -> subscribeDetail(s, req, req.p("subId")));
        s.on("/orderEngine/checkSubScribeStatus", req -> subscribe(s, req, req.p("subscribeId")).get("status"));
        s.on("/orderEngine/doOrderProcess", req -> subscribeDetail(s, req, req.p("subscribeId")));
        // An invoice can be asked for the user's orders that have none yet (table "receipt").
        s.on("/electronicReceipt/checkSubReceiptEnable", req -> {
            for (String id : req.p("subIdList").split(",")) {
                if (!s.where("receipt", "subId", subscribe(s, req, id).get("id")).isEmpty()) throw new StubServer.Fail("001", "已开票");
            }
            return "";
        });
        s.on("/subscribe/deleteSubscribe", req -> {
            s.table("subscribe").remove(subscribe(s, req, req.p("subscribeId")));
            return "";
        });
        // "1": the meeting of the order has its theme (saved with the attendees), so sign-in can open.
        s.on("/MeetingSign/getMeeting", req -> {
            CoreEndpoints.user(s, req);
            return String.valueOf(SpacesEndpoints.title(s, req.p("subId"))).isEmpty() ? "0" : "1";
        });
        s.on("/subscribe/cancelSubscribe", req -> {
            Map<String, Object> r = subscribe(s, req, req.p("subId"));
            r.put("status", "5");
            r.put("cancelStatus", "1");
            return "1";
        });
        s.on("/subscribe/confirmSubscribe", req -> {
            subscribe(s, req, req.p("subId")).putAll(Map.of("status", "3", "isComment", "0"));
            return "";
        });
        s.on("/appraisal/getEvaluateTemplate", req -> {
            CoreEndpoints.user(s, req);
            return s.table("evaluateTemplate");
        });
        s.on("/appraisal/insertSubAppraisal", req -> {
            Map<String, Object> r = subscribe(s, req, req.p("subId"));
            if (!"0".equals(r.get("isComment"))) throw new StubServer.Fail("105", "3".equals(r.get("status")) ? "已评价" : "订单未完成");
            r.put("isComment", "1");
            if ("3".equals(r.get("status"))) r.put("status", "4");
            s.insert("appraisal", "subId", r.get("id"), "appraisalId", UUID.randomUUID().toString(), "appraisalComment",
                    req.p("appraisalComment"), "appraisalImg", req.p("appraisalImg"), "evaluates", req.p("evaluates"),
                    "appraisalVal", "5", "createTime", time(System.currentTimeMillis()));
            // the rating is a step of the order, its comment the step's note
            step(s, r.get("id"), "评价", "已评价", req.p("appraisalComment"));
            return "";
        });
        s.on("/subscribe/addCustSerivce", req -> {
            Map<String, Object> r = subscribe(s, req, req.p("subscribeId"));
            s.insert("aftermarket", "subscribeId", r.get("id"), "type", req.p("type"), "describe", req.p("describe"),
                    "contacts", req.p("contacts"), "tel", req.p("tel"), "imgIds", req.p("imgIds"));
            return "";
        });

        // Card pack: cards the project offers (table "card") and the user's bound cards (table "userCard").
        s.on("/cardPackage/initCardPackage", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            List<Map<String, Object>> cards = s.table("card");
            Map<String, Object> m = new HashMap<>();
            m.put("type", !s.where("userCard", "userId", u.get("id")).isEmpty() ? "2" : cards.size() == 1 ? "0" : "1");
            if (!cards.isEmpty()) m.put("busCardpackage", cards.get(0));
            return m;
        });
        s.on("/cardPackage/getAllCardList", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> top = new ArrayList<>(), rest = new ArrayList<>();
            for (Map<String, Object> c : s.table("card")) ("1".equals(c.get("isTop")) ? top : rest).add(c);
            Map<String, Object> m = new HashMap<>();
            m.put("cardList", rest);
            m.put("topCardList", top);
            return m;
        });
        s.on("/cardPackage/requestBundCode", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            for (Map<String, Object> c : s.where("userCard", "userId", u.get("id"))) {
                if (c.get("cardId").equals(req.p("cardId"))) throw new StubServer.Fail("102", "该手机已绑定");
            }
            return sms(s, req.p("passStatus"));
        });
        s.on("/cardPackage/requestUnbundCode", req -> {
            CoreEndpoints.user(s, req);
            return sms(s, req.p("passStatus"));
        });
        s.on("/cardPackage/bindMembershipCard", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            List<Map<String, Object>> card = s.where("card", "id", req.p("cardId"));
            if (card.isEmpty()) throw new StubServer.Fail("103", "卡不存在");
            for (Map<String, Object> c : s.where("userCard", "userId", u.get("id"))) {
                if (c.get("cardId").equals(req.p("cardId"))) throw new StubServer.Fail("101", "已绑定");
            }
            s.insert("userCard", "id", UUID.randomUUID().toString(), "userId", u.get("id"), "cardId", req.p("cardId"),
                    "shortName", card.get(0).get("cardName"), "levelName", "普通会员", "userName", u.get("userName"),
                    "integration", "0", "url", s.base() + "/cardPackage/card.html?cardId=" + req.p("cardId") + "&userId=" + u.get("id"), "tel", req.p("tel"));
            return "";
        });
        s.on("/cardPackage/unBindMembershipCard", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            if (!s.table("userCard").removeIf(c -> c.get("userId").equals(u.get("id")) && c.get("id").equals(req.p("id")))) {
                throw new StubServer.Fail("101", "未绑定此卡");
            }
            return String.valueOf(s.where("userCard", "userId", u.get("id")).size());
        });
        s.on("/cardPackage/getBindCardList", req -> {
            Map<String, Object> m = new HashMap<>();
            m.put("userCardList", page(s.where("userCard", "userId", CoreEndpoints.user(s, req).get("id")), req.p("pageIndex"), req.p("pageSize")));
            return m;
        });
        s.on("/cardPackage/getBindCardCount", req -> String.valueOf(s.where("userCard", "userId", CoreEndpoints.user(s, req).get("id")).size()));

        // City and project tree, MCT modules and banner
        s.on("/dataSync/getProjectTree", req -> s.table("projectTree"));
        s.on("/dataSync/getNews", req -> s.table("news").get(0));
    }

    private static void seed(StubServer s) {
        // The "mine" tab's entries (MineFragment opens each by its code; M0509 is put last by the app).
        CoreEndpoints.module(s, "M05", "code", "M0501", "name", "我的订单", "nameEn", "My orders", "img", "");
        CoreEndpoints.module(s, "M05", "code", "M0504", "name", "我的优惠券", "nameEn", "My coupons", "img", "");
        CoreEndpoints.module(s, "M05", "code", "M0507", "name", "我的消息", "nameEn", "My messages", "img", "");
        CoreEndpoints.module(s, "M05", "code", "M0512", "name", "我的卡包", "nameEn", "My cards", "img", "");
        CoreEndpoints.module(s, "M05", "code", "M0509", "name", "设置", "nameEn", "Settings", "img", "");
        s.insert("projectTree", "id", "c1", "pid", "", "buildName", "中国", "type", "OBT001");
        s.insert("projectTree", "id", "c2", "pid", "c1", "buildName", "广东省", "type", "OBT002");
        s.insert("projectTree", "id", "c3", "pid", "c2", "buildName", "深圳市", "buildCode", "440300", "type", "OBT003");
        s.insert("projectTree", "id", "c4", "pid", "c3", "buildName", "南山区", "type", "OBT004");
        s.insert("projectTree", "id", "p1", "pid", "c4", "buildName", "Tower A", "buildCode", "P001", "type", "OBT005");
        s.insert("projectTree", "id", "c5", "pid", "c2", "buildName", "广州市", "buildCode", "440100", "type", "OBT003");
        s.insert("projectTree", "id", "c6", "pid", "c5", "buildName", "天河区", "type", "OBT004");
        s.insert("projectTree", "id", "p2", "pid", "c6", "buildName", "Tower B", "buildCode", "P002", "type", "OBT005");
        s.insert("card", "id", "k1", "cardName", "Coffee Club", "imgUrl", "", "isTop", "1");
        s.insert("card", "id", "k2", "cardName", "Gym Card", "imgUrl", "", "isTop", "0");
        s.insert("card", "id", "k3", "cardName", "Book Store", "imgUrl", "", "isTop", "0");
        s.insert("evaluateTemplate", "id", "e1", "evaluateTitle", "服务态度", "evaluateVal", "5", "status", "1");
        s.insert("evaluateTemplate", "id", "e2", "evaluateTitle", "服务质量", "evaluateVal", "5", "status", "1");
        s.insert("integralRule", "content", "每消费1元得1积分，积分可在商城抵扣。");
        long now = System.currentTimeMillis();
        s.insert("message", "id", "m1", "userId", "u1", "title", "欢迎", "content", "欢迎入驻 Tower A", "time", String.valueOf(now), "msgStatus", "1", "metaData", "");
        // A message whose link (page LIS001) opens the tenant's subscriptions.
        s.insert("message", "id", "m2", "userId", "u1", "title", "订单已完成", "content", "您的早餐套餐已完成，欢迎评价", "time", String.valueOf(now),
                "msgStatus", "1", "metaData", "{\"page\":\"LIS001\",\"title\":\"订单已完成\"}");
        // The park's games, announced as messages too: the lottery web page (HDT011) and the scratch card (DET012).
        s.insert("message", "id", "m3", "userId", "u1", "title", "幸运大转盘", "content", "幸运大转盘开始了", "time", String.valueOf(now), "msgStatus", "1",
                "metaData", "{\"page\":\"HDT011\",\"title\":\"大转盘\",\"h5Url\":\"" + s.base() + "/game/turntable\"}");
        s.insert("message", "id", "m4", "userId", "u1", "title", "刮刮卡", "content", "送您一次刮奖", "time", String.valueOf(now), "msgStatus", "1",
                "metaData", "{\"page\":\"DET012\",\"title\":\"刮刮卡\",\"appPageParams\":{\"gameId\":\"g1\"}}");
        // The tenant's orders, each with its number (the pay id its 去支付 pays by, which "payId" holds here) and first step.
        order(s, "s1", "u1", "repair", "空调维修", "空调不制冷", "0", "1", "2024010100001").putAll(Map.of("isNewCreate", "0",
                "addr", "Tower A 1201", "businessName", "物业维修", "woId", "w1", "busStepId", "b1", "appraisalType", "repair"));
        order(s, "s2", "u1", "food", "午餐套餐", "套餐A", "25.00", null, "2024010100002").putAll(Map.of("isNewCreate", "0",
                "addr", "Tower A 1201", "businessName", "员工餐厅", "woId", "w2", "busStepId", "b2", "returnable", "1", "payId", "2024010100002"));
        // A finished order, paid by WeChat, waiting for its rating (status 3), that may be returned.
        order(s, "s3", "u1", "food", "早餐套餐", "套餐B", "30.00", "3", "2024010100003").putAll(Map.of("isNewCreate", "0",
                "addr", "Tower A 1201", "businessName", "员工餐厅", "woId", "w3", "busStepId", "b3", "returnable", "1", "payType", "微信支付"));
        s.insert("coupon", "id", "g1", "userId", "u1", "kind", "gift", "useStatus", "0", "productName", "咖啡券", "beginTime", "2024-01-01",
                "endTime", "2030-12-31", "receiveId", "GC0001", "imgUrl", "", "isReceive", "0");
        s.insert("coupon", "id", "q1", "userId", "u1", "kind", "product", "useStatus", "0", "courtesyCardCode", "PC0001",
                "courtesyCardBean", Map.of("id", "cb1", "title", "满50减10", "deductibleAmount", "10", "purchaseAmount", "50", "purchaseAmountString", "满50可用",
                        "courtesyCardType", "CCT001", "effectiveTime", "1704067200000", "ineffectiveTime", "1924905600000", "describeContent", "全场通用"));
        s.insert("integral", "id", "i1", "userId", "u1", "transIntegral", "100", "title", "注册奖励", "transType", "0", "transDate", "2024-01-01");
        s.insert("integral", "id", "i2", "userId", "u1", "transIntegral", "-20", "title", "积分抵扣", "transType", "1", "transDate", "2024-01-02");
        s.insert("news", "isEmpty", "0", "staticCover", "", "moduleName", "", "busCode", "", "moduleCode", "", "showType", "");
    }

    private static String sms(StubServer s, String account) {
        if (account.isEmpty()) throw new StubServer.Fail("103", "号码为空");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.table("sms").removeIf(r -> account.equals(r.get("account")));
        s.insert("sms", "account", account, "code", code, "time", System.currentTimeMillis());
        return "";
    }

    private static Object checkCode(StubServer s, StubServer.Req req) {
        List<Map<String, Object>> rows = s.where("sms", "account", req.p("passStatus"));
        if (rows.isEmpty() || !rows.get(0).get("code").equals(req.p("num"))) throw new StubServer.Fail("112", "验证码错误");
        if (System.currentTimeMillis() - (Long) rows.get(0).get("time") > 10 * 60 * 1000) throw new StubServer.Fail("113", "验证码已过期");
        return "";
    }

    private static List<Map<String, Object>> list(StubServer s, StubServer.Req req, String table) {
        return s.where(table, "userId", CoreEndpoints.user(s, req).get("id"));
    }

    /** Insert (no id sent), update, or delete (status "0") a row of the user's table. */
    private static Object save(StubServer s, StubServer.Req req, String table, String viewKey, String view) {
        Map<String, Object> u = CoreEndpoints.user(s, req);
        if (req.p("id").isEmpty()) {
            Map<String, Object> row = s.insert(table, "id", UUID.randomUUID().toString(), "userId", u.get("id"), "isUse", "0");
            copy(req, row, viewKey, view);
            return row.get("id");
        }
        for (Map<String, Object> row : s.where(table, "userId", u.get("id"))) {
            if (!row.get("id").equals(req.p("id"))) continue;
            if ("0".equals(req.p("status"))) s.table(table).remove(row);
            else copy(req, row, viewKey, view);
            return row.get("id");
        }
        throw new StubServer.Fail("104", "记录不存在");
    }

    private static void copy(StubServer.Req req, Map<String, Object> row, String viewKey, String view) {
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            if (!NOT_STORED.contains(e.getKey()) && !e.getKey().equals("id")) row.put(e.getKey(), e.getValue());
        }
        row.put(viewKey, view);
    }

    private static Object coupons(StubServer s, StubServer.Req req, String kind) {
        Map<String, Object> m = new HashMap<>();
        for (String t : new String[]{"type1", "type2", "type3"}) m.put(t, new ArrayList<>());
        for (Map<String, Object> c : list(s, req, "coupon")) {
            if (!kind.equals(c.get("kind"))) continue;
            String status = String.valueOf(c.get("useStatus"));
            Map<String, Object> row = new HashMap<>(c);
            // The app's lists show a row of data type 4 as a coupon and 5 as a prize (1 is their footer).
            row.put("dataType", "product".equals(kind) ? 4 : 5);
            ((List<Object>) m.get("0".equals(status) ? "type1" : "1".equals(status) ? "type2" : "type3")).add(row);
        }
        return m;
    }

    private static Map<String, Object> subscribe(StubServer s, StubServer.Req req, String id) {
        for (Map<String, Object> r : list(s, req, "subscribe")) if (r.get("id").equals(id)) return r;
        throw new StubServer.Fail("104", "订单不存在");
    }

    private static Object subscribeDetail(StubServer s, StubServer.Req req, String id) {
        Map<String, Object> r = subscribe(s, req, id);
        Map<String, Object> m = new HashMap<>();
        Map<String, Object> detail = new HashMap<>(r);
        detail.put("proStatus", r.get("status"));
        m.put("subscribes", detail);
        m.put("appraisal", s.where("orderStep", "subId", r.get("id")));
        // the actions its state allows (buttonType 02 pays, 03 rates, 04 asks for after-sale)
        List<Map<String, Object>> buttons = new ArrayList<>();
        if ("2".equals(r.get("status"))) buttons.add(Map.of("operateName", "去支付", "buttonType", "02", "buttonColour", "1", "operateId", ""));
        if ("3".equals(r.get("status")) && !"1".equals(r.get("isComment"))) buttons.add(Map.of("operateName", "评价", "buttonType", "03", "buttonColour", "1", "operateId", ""));
        if (("3".equals(r.get("status")) || "4".equals(r.get("status"))) && "1".equals(r.get("returnable")))
            buttons.add(Map.of("operateName", "申请售后", "buttonType", "04", "buttonColour", "0", "operateId", ""));
        m.put("buttons", buttons);
        m.put("receiptInfo", new ArrayList<>());
        m.put("isComment", r.get("isComment"));
        // a meeting-room order offers its meeting's invitations and sign-in
        m.put("isShowBoardroom", "meeting".equals(r.get("objectType")) ? "1" : "0");
        return m;
    }

    /**
     * The one place where the parts write an order that 我的订单 lists, with the fields its list and detail read: a row of
     * "subscribe" (name, amount in yuan, state, time in epoch milliseconds, its number in "source" and "subscribeCode", which
     * is the pay id that 去支付 pays by) and its first step. Its state (a code of STATES), or null: unpaid (2) when it costs
     * something, else booked (11). It may be rated (isComment "0") only when finished (3). Its pay method (payType, which
     * the detail shows with 支付 after it): 无需 when it costs nothing, 服务币 when booked for coins, else the one chosen at
     * pay time (PayEndpoints).
     */
    public static Map<String, Object> order(StubServer s, Object id, Object userId, String kind, Object name, Object desc, Object amount,
                                            String state, Object number) {
        String now = String.valueOf(System.currentTimeMillis()), price = String.format("%.2f", Double.parseDouble(String.valueOf(amount)));
        if (state == null) state = Double.parseDouble(price) > 0 ? "2" : "11";
        Map<String, Object> r = s.insert("subscribe", "id", id, "userId", userId, "objectType", kind, "subject", String.valueOf(name),
                "businessName", String.valueOf(name), "desc", String.valueOf(desc), "price", price, "displayPrice", price, "payPrice", price,
                "notPay", "2".equals(state) ? price : "0", "status", state, "source", number, "subscribeCode", number, "subscribeTime", now,
                "createTime", now, "isNewCreate", "1", "isComment", "3".equals(state) ? "0" : "1", "appraisalType", kind, "cancelStatus", "0", "returnable", "0",
                "payType", Double.parseDouble(price) == 0 ? "无需" : "11".equals(state) ? "服务币" : "");
        step(s, id, "下单", "订单已提交", "");
        return r;
    }

    /** A new order number (the time it is made, then a running count), which the parts give their orders' pay ids. */
    public static String number() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", ORDERS.incrementAndGet() % 1000);
    }

    /** A step of an order as its detail shows it: the step, what was done (and when, epoch ms), the time as text, a note. */
    static void step(StubServer s, Object subId, String step, String done, String note) {
        long now = System.currentTimeMillis();
        s.insert("orderStep", "subId", subId, "woStep", step, "currStep", done, "processTime", String.valueOf(now), "createTime", time(now),
                "desc", Map.of("deac", note));
    }

    /** The address that the server serves the stored object of the key at (GET of /<bucket>/<key>); else the key as it is ("" for none). */
    static String image(StubServer s, Object key) {
        for (Map<String, Object> i : s.table("image")) if (!String.valueOf(key).isEmpty() && String.valueOf(i.get("path")).endsWith("/" + key)) return s.base() + i.get("path");
        return String.valueOf(key);
    }

    /** A time as the app shows it in text. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
