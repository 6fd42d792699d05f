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

    public static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    public static void register(StubServer s) throws Exception {
        s.insert("project", "id", "p1", "projectCode", "P001", "projectName", "Tower A", "regionCode", "440300");
        s.insert("user", "id", "u1", "account", ACCOUNT, "userPwd", md5(PASSWORD), "tel", ACCOUNT, "userName", "Tenant",
                "nickName", "Tenant", "status", "0", "showPass", "0", "accType", "1",
                "projectList", List.of(Map.of("id", "p1", "projectCode", "P001", "projectName", "Tower A")));
        s.insert("version", "lastVersion", "1.0.0", "url", "", "updateList", List.of());
        // The project's modules: the home tabs (M01 home ... M05 me).
        s.insert("module", "id", "t1", "code", "M01", "name", "首页", "hasModules", 0);
        s.insert("module", "id", "t2", "code", "M02", "name", "员工服务", "hasModules", 0);
        s.insert("module", "id", "t3", "code", "M03", "name", "通行码", "hasModules", 0);
        s.insert("module", "id", "t4", "code", "M04", "name", "企业服务", "hasModules", 0);
        s.insert("module", "id", "t5", "code", "M05", "name", "我的", "hasModules", 0);
        s.on("/dataSync/getModules", req -> {
            user(s, req);
            return s.table("module");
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
        s.on("/sys/checkVersion", req -> {
            Map<String, Object> latest = s.table("version").get(s.table("version").size() - 1);
            if (!latest.get("lastVersion").equals(req.p("cVersion"))) {
                throw new StubServer.Fail("002", String.valueOf(latest.get("lastVersion")));
            }
            return "";
        });
    }

    /** The user that holds the token, or a "10000" (log-in timed out) answer. */
    public static Map<String, Object> user(StubServer s, StubServer.Req req) {
        List<Map<String, Object>> users = s.where("user", "token", req.p("token"));
        if (users.isEmpty()) throw new StubServer.Fail("10000", "登录超时");
        return users.get(0);
    }
}
