// Stand-in for the backend's account core: log-in and the app's update check (part of the stub server).
package stubserver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CoreEndpoints {
    /** The account the server holds from the start: 13800000000 / 123456. */
    public static final String ACCOUNT = "13800000000", PASSWORD = "123456";
    /** A second account, certified, whose back office shows its pass code at the start: 13800000002 / 123456. */
    public static final String ACCOUNT2 = "13800000002";

    public static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    public static void register(StubServer s) throws Exception {
        s.insert("project", "id", "p1", "projectCode", "P001", "projectName", "Tower A", "regionCode", "440300");
        s.insert("user", "id", "u1", "account", ACCOUNT, "userPwd", md5(PASSWORD), "tel", ACCOUNT, "userName", "Tenant",
                "nickName", "Tenant", "status", "0", "showPass", "0", "accType", "1",
                "projectList", List.of(Map.of("id", "p1", "projectCode", "P001", "projectName", "Tower A")));
        s.insert("user", "id", "u2", "account", ACCOUNT2, "userPwd", md5(PASSWORD), "tel", ACCOUNT2, "userName", "Staff",
                "nickName", "Staff", "status", "1", "showPass", "1", "accType", "1",
                "projectList", List.of(Map.of("id", "p1", "projectCode", "P001", "projectName", "Tower A")));
        s.insert("imClient", "userId", "u1", "userid", "im_u1", "password", "im123456", "groupId", "g1", "customer", "cs1", "url", "");
        // The published version: newer than the app's 1.0.0, not forced (the check answers code 002 with it).
        s.insert("version", "lastVersion", "1.1.0", "url", "", "updateList", List.of("1. 通行码刷新更快", "2. 会议室预订可选更多时段"), "appFileSize", 12.5);
        // The project's modules: the home tabs (M01 home ... M05 me).
        s.insert("module", "id", "t1", "code", "M01", "name", "首页", "nameEn", "Home", "hasModules", 0);
        s.insert("module", "id", "t2", "code", "M02", "name", "员工服务", "nameEn", "Staff", "hasModules", 0);
        s.insert("module", "id", "t3", "code", "M03", "name", "通行码", "nameEn", "Pass", "hasModules", 0);
        s.insert("module", "id", "t4", "code", "M04", "name", "企业服务", "nameEn", "Business", "hasModules", 0);
        s.insert("module", "id", "t5", "code", "M05", "name", "我的", "nameEn", "Me", "hasModules", 0);
        // The 物业 service tree (the 物业 button of 员工服务).
        s.insert("module", "id", "t7", "code", "M07", "name", "物业", "hasModules", 0);
        s.on("/dataSync/getModules", req -> {
            user(s, req);
            // the names in English, where the back office holds one (nameEn), for an app set to English
            return req.p("sys_language").startsWith("en") ? inEnglish(s.table("module")) : s.table("module");
        });
        s.on("/user/login", req -> {
            List<Map<String, Object>> users = s.where("user", "account", req.p("account"));
            if (users.isEmpty() || !users.get(0).get("userPwd").equals(req.p("userPwd").toLowerCase())) {
                throw new StubServer.Fail("001", "账号或密码错误");
            }
            Map<String, Object> user = users.get(0);
            user.put("token", UUID.randomUUID().toString());
            return user;
        });
        // The project's picture shown on the pass code: field "pictureUrl" of its row ("" when it has none).
        s.on("/prm/getProjectPictureUrl", req -> {
            user(s, req);
            List<Map<String, Object>> p = s.where("project", "id", req.p("projectId"));
            return p.isEmpty() ? "" : p.get(0).getOrDefault("pictureUrl", "");
        });
        // The push client id the app binds to the user after log-in, kept in table "mobile".
        s.on("/personalCenter/updateMobileInfo", req -> {
            Map<String, Object> u = user(s, req);
            s.table("mobile").removeAll(s.where("mobile", "objectId", u.get("id")));
            s.insert("mobile", "objectId", u.get("id"), "cid", req.p("cid"), "os", req.p("os"), "osVersion", req.p("osVersion"),
                    "version", req.p("version"), "clientType", req.p("clientType"), "macId", req.p("macId"));
            return "";
        });
        // The user's IM account (table "imClient"): the IM log-in data and the front-desk page.
        s.on("/user/getImClientInfo", req -> {
            List<Map<String, Object>> im = s.where("imClient", "userId", user(s, req).get("id"));
            if (im.isEmpty()) throw new StubServer.Fail("001", "暂无IM账号");
            return im.get(0);
        });
        s.on("/sys/checkVersion", req -> {
            Map<String, Object> latest = s.table("version").get(s.table("version").size() - 1);
            // an update when the published version is later: the first differing number of the dotted versions is greater
            String[] x = String.valueOf(latest.get("lastVersion")).split("\\."), y = req.p("cVersion").split("\\.");
            int d = 0;
            for (int i = 0; d == 0 && i < Math.max(x.length, y.length); i++) {
                d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            }
            if (d > 0) {
                throw new StubServer.Fail("002", String.valueOf(latest.get("lastVersion")), latest);
            }
            return "";
        });
    }

    /**
     * Adds a module under the module (a home tab M01..M05, or a group under one) with the parent code, as the park's back
     * office lists it: key, value pairs (code, name, showType, url ...); returns it.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> module(StubServer s, String parent, Object... kv) {
        Map<String, Object> p = find(s.table("module"), parent);
        if (p == null) throw new IllegalArgumentException("no module " + parent);
        Map<String, Object> m = new java.util.concurrent.ConcurrentHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        m.putIfAbsent("id", "m" + m.get("code"));
        // the service editor reads it of every module: "1" is a fixed entry
        m.putIfAbsent("isRecommend", "0");
        m.put("pid", p.get("id"));
        ((List<Map<String, Object>>) p.computeIfAbsent("modules", k -> new java.util.concurrent.CopyOnWriteArrayList<>())).add(m);
        p.put("hasModules", 1);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Object inEnglish(Object o) {
        if (o instanceof List) {
            List<Object> out = new java.util.ArrayList<>();
            for (Object e : (List<Object>) o) out.add(inEnglish(e));
            return out;
        }
        if (!(o instanceof Map)) return o;
        Map<String, Object> out = new java.util.HashMap<>();
        ((Map<String, Object>) o).forEach((k, v) -> out.put(k, inEnglish(v)));
        if (out.get("nameEn") != null) out.put("name", out.get("nameEn"));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Map<String, Object>> list, String code) {
        for (Map<String, Object> m : list) {
            if (code.equals(m.get("code"))) return m;
            Map<String, Object> in = m.get("modules") == null ? null : find((List<Map<String, Object>>) m.get("modules"), code);
            if (in != null) return in;
        }
        return null;
    }

    /** The user that holds the token, or a "10000" (log-in timed out) answer. */
    public static Map<String, Object> user(StubServer s, StubServer.Req req) {
        List<Map<String, Object>> users = s.where("user", "token", req.p("token"));
        if (users.isEmpty()) throw new StubServer.Fail("10000", "登录超时");
        return users.get(0);
    }
}
