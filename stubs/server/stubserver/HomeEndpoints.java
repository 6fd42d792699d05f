// Stand-in for the backend's home services: home news list and likes, city switch, service modules, home charts,
// notices, company and building search, enterprise services and merchants, top-line news, real-estate team, elegant
// companies, red flowers and hammers, scratch cards, message reminders and recommended products, and the plain web pages
// that the app opens at the server's address (part of the stub server).
package stubserver;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HomeEndpoints {
    private static final Gson GSON = new Gson();

    public static void register(StubServer s) {
        seed(s);
        // Home news list: rows of table "homeItem" (projectId, templetType, dataMap{dataType, showData}).
        s.on("/home/getNewHomePageList", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : s.where("homeItem", "projectId", req.p("projectId"))) out.add(item(s, row, u));
            return page(out, req.p("pageIndex"), req.p("pageSize"));
        });
        s.on("/home/loadHomeDataById", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : GSON.fromJson(req.p("paramJson"), List.class)) {
                for (Map<String, Object> row : s.where("homeItem", "id", ((Map<?, ?>) o).get("id"))) out.add(item(s, row, u));
            }
            return out;
        });
        s.on("/bbsApp/addNewsOrActOperating", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> l : s.where("like", "objectId", req.p("objectId"))) if (u.get("id").equals(l.get("userId"))) mine.add(l);
            if (mine.isEmpty()) s.insert("like", "objectId", req.p("objectId"), "userId", u.get("id"));
            else s.table("like").removeAll(mine);
            return Map.of("isLike", mine.isEmpty() ? "1" : "0");
        });
        s.on("/home/citySwitch", req -> {
            CoreEndpoints.user(s, req);
            for (Map<String, Object> city : s.where("projectTree", "buildName", req.p("cityName"))) {
                for (Map<String, Object> p : s.where("project", "regionCode", city.get("buildCode"))) {
                    return Map.of("projectNumType", "1", "projectId", p.get("id"), "buildName", p.get("projectName"));
                }
            }
            return Map.of("projectNumType", "2");
        });

        // The project's module tree, each service marked isSelected "1" when it is one of the user's services under the
        // code asked for: the ones the user saved, else the tab's own (default) services; the same service counts by its code.
        s.on("/dataSync/getModulesWithUserDefined", req -> {
            Object uid = CoreEndpoints.user(s, req).get("id");
            List<?> tree = GSON.fromJson(GSON.toJson(s.table("module")), List.class);
            List<Object> ids = new ArrayList<>();
            for (Object o : tree) if (req.p("code").equals(((Map<?, ?>) o).get("code"))) collect(((Map<?, ?>) o).get("modules"), null, ids);
            for (Map<String, Object> m : s.where("userModules", "userId", uid)) {
                if (req.p("code").equals(m.get("code"))) ids = GSON.fromJson((String) m.get("moduleData"), List.class);
            }
            List<Object> codes = new ArrayList<>();
            collect(tree, ids, codes);
            return marked(tree, codes);
        });
        s.on("/dataSync/saveUserModules", req -> {
            Object uid = CoreEndpoints.user(s, req).get("id");
            s.table("userModules").removeIf(m -> uid.equals(m.get("userId")) && req.p("code").equals(m.get("code")));
            s.insert("userModules", "userId", uid, "code", req.p("code"), "moduleData", req.p("moduleData"));
            return "";
        });

        // Home charts: the four percentages (safety, clean, device, service) and each one's detail page.
        s.on("/home/getHomePage", req -> {
            CoreEndpoints.user(s, req);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.table("chart")) out.add(c.get("percent"));
            return out;
        });
        s.on("/home/getHomePageDetail", req -> {
            CoreEndpoints.user(s, req);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> c : s.where("chart", "typeId", req.p("typeId"))) out.putAll(c);
            List<Object> label = new ArrayList<>(), personal = new ArrayList<>();
            for (Map<String, Object> l : s.where("chartLabel", "typeId", req.p("typeId"))) label.add(Map.of("labelWords", l.get("labelWords")));
            for (Map<String, Object> p : s.where("staff", "typeId", req.p("typeId"))) personal.add(p);
            out.put("label", label);
            out.put("personal", personal);
            return out;
        });
        s.on("/home/addPointPraise", req -> {
            Object uid = CoreEndpoints.user(s, req).get("id");
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (Map<String, Object> p : s.where("praise", "staffId", req.p("id"))) {
                if (uid.equals(p.get("userId")) && day.equals(p.get("day"))) return "0";
            }
            List<Map<String, Object>> staff = s.where("staff", "id", req.p("id"));
            if (staff.isEmpty()) throw new StubServer.Fail("001", "人员不存在");
            s.insert("praise", "staffId", req.p("id"), "userId", uid, "day", day);
            int n = ((Number) staff.get(0).get("pointPraise")).intValue() + 1;
            staff.get(0).put("pointPraise", n);
            return String.valueOf(n);
        });

        // Notices of a project, 10 a page.
        s.on("/prm/announcement/list", req -> {
            CoreEndpoints.user(s, req);
            return page(s.where("notice", "projectId", req.p("projectId")), req.p("pageNum"), "10");
        });
        s.on("/prm/announcement/detail", req -> {
            CoreEndpoints.user(s, req);
            return one(s, "notice", req.p("id"));
        });
        s.on("/home/getMsgRemindData", req -> {
            CoreEndpoints.user(s, req);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : s.where("notice", "projectId", req.p("projectId"))) {
                out.add(Map.of("templetType", "ANNOUNCEMENT", "showData", n));
            }
            return out;
        });

        // Search: buildings are the projects, companies are in table "enterprise", industries in "industry".
        s.on("/BaseData/getProjectList", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.table("project")) {
                if (String.valueOf(p.get("projectName")).contains(req.p("searchKey"))) out.add(p);
            }
            return page(out, req.p("pageNo"), req.p("pageSize"));
        });
        s.on("/dataSync/getIndustryList", req -> {
            CoreEndpoints.user(s, req);
            return s.table("industry");
        });

        // Enterprise services: kinds, products with their merchants, orders.
        s.on("/serviceProduct/getServiceProducts", req -> {
            CoreEndpoints.user(s, req);
            return s.where("serviceProduct", "productClassify", req.p("productClassify"));
        });
        s.on("/serviceProduct/getServiceProductDetail", req -> {
            CoreEndpoints.user(s, req);
            return one(s, "serviceProduct", req.p("id"));
        });
        s.on("/serviceProduct/getServiceProductByCompanyId", req -> {
            CoreEndpoints.user(s, req);
            return one(s, "serviceProduct", req.p("id"));
        });
        s.on("/serviceProduct/buyServiceProduct", req -> {
            Object uid = CoreEndpoints.user(s, req).get("id");
            Map<String, Object> product = one(s, "serviceProduct", req.p("id"));
            Object price = ((Map<?, ?>) product.get("vendors")).get("totalPrice");
            Map<String, Object> order = s.insert("serviceOrder", "id", UUID.randomUUID().toString(), "payId", AccountEndpoints.number(),
                    "price", price, "userId", uid, "productId", req.p("id"),
                    "contactName", req.p("contactName"), "contactTel", req.p("contactTel"), "contactCompany", req.p("contactCompany"),
                    "remark", req.p("remark"), "roomType", req.p("roomType"), "checkinDate", req.p("hotelParams.checkinDate"),
                    "checkoutDate", req.p("hotelParams.checkoutDate"));
            AccountEndpoints.order(s, order.get("id"), uid, "service", product.get("serviceName"), ((Map<?, ?>) product.get("vendors")).get("companyName"),
                    price, null, order.get("payId"));
            // The app reads "price,payId,orderId".
            return price + "," + order.get("payId") + "," + order.get("id");
        });
        s.on("/util/getPubDict", req -> {
            CoreEndpoints.user(s, req);
            return s.where("pubDict", "dictCode", req.p("code"));
        });
        s.on("/BaseData/getCompanyStyleListFront", req -> {
            CoreEndpoints.user(s, req);
            return s.where("companyStyle", "projectId", req.p("projectId"));
        });
        // Recommended products (food products the park recommends), with the project's scratch-card game that the park
        // announces on the home page ("channel" "home"; one announced by a push message, "push", is not offered here) while
        // it has draws left.
        s.on("/product/getRecommendedProductList", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> r : s.table("recommendProduct")) {
                for (Map<String, Object> p : s.where("foodProduct", "id", r.get("productId"))) {
                    products.add(Map.of("id", p.get("id"), "productName", p.get("productName"), "price", String.format("%.2f", ((Number) p.get("price")).doubleValue()),
                            "coverUrl", p.get("productImage"), "isNew", r.get("isNew"), "label", r.get("label")));
                }
            }
            Map<String, Object> out = new HashMap<>(Map.of("busCode", "food", "busName", "推荐", "recommondProducts", products));
            for (Map<String, Object> g : s.where("game", "projectId", req.p("projectId"))) {
                if ("home".equals(g.get("channel")) && ((Number) g.get("drawCount")).intValue() > 0) out.put("gameId", g.get("id"));
            }
            return out;
        });

        // Top-line news of a kind ("" = all), newest first.
        s.on("/bbsApp/getNewsListByType", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : s.where("topNews", "projectId", req.p("projectId"))) {
                Map<?, ?> show = (Map<?, ?>) n.get("showData");
                if (req.p("newsType").isEmpty() || req.p("newsType").equals(show.get("newsType"))) out.add(n);
            }
            return req.p("pageIndex").isEmpty() ? out : page(out, req.p("pageIndex"), req.p("pageSize"));
        });

        // Real-estate team: the advisers of a kind, with the red flowers they got.
        s.on("/home/getSuperHomePageDetail", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.where("adviser", "typeId", req.p("typeId"))) {
                Map<String, Object> m = new HashMap<>(a);
                m.put("rewardNum", String.valueOf(flowers(s, a.get("userId"))));
                out.add(m);
            }
            return Map.of("personal", page(out, req.p("pageIndex"), req.p("pageSize")));
        });

        // Elegant: the floors of a building and the companies on a floor.
        s.on("/BaseData/getBuildingFloors", req -> {
            CoreEndpoints.user(s, req);
            List<Object> floors = new ArrayList<>();
            for (Map<String, Object> c : s.where("elegantCompany", "buildingId", req.p("buildingId"))) {
                if (!floors.contains(c.get("acturalFloor"))) floors.add(c.get("acturalFloor"));
            }
            return floors;
        });
        s.on("/BaseData/getCompanyListByBuilding", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.where("elegantCompany", "buildingId", req.p("buildingId"))) {
                if (req.p("acturalFloor").equals(c.get("acturalFloor"))) out.add(c);
            }
            return out;
        });

        // Red flowers (giveType 0) and hammers (giveType 1): table "reward".
        s.on("/reward/getRewardLatestListForApp", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : s.where("reward", "giveType", "0")) out.add(0, r);
            return page(out, req.p("pageIndex"), req.p("pageSize"));
        });
        s.on("/reward/getRewardTopListForApp", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.table("adviser")) {
                Map<String, Object> m = new HashMap<>(a);
                m.put("recordNum", String.valueOf(flowers(s, a.get("userId"))));
                out.add(m);
            }
            out.sort((x, y) -> Integer.parseInt((String) y.get("recordNum")) - Integer.parseInt((String) x.get("recordNum")));
            return page(out.subList(0, Math.min(10, out.size())), req.p("pageIndex"), req.p("pageSize"));
        });
        s.on("/reward/getRewardInfoForApp", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> a = s.where("adviser", "userId", req.p("userId"));
            if (a.isEmpty()) throw new StubServer.Fail("001", "人员不存在");
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> r : s.where("reward", "userId", req.p("userId"))) if ("0".equals(r.get("giveType"))) records.add(0, r);
            return Map.of("size", String.valueOf(flowers(s, req.p("userId"))), "userInfo", a.get(0),
                    "recordList", page(records, req.p("pageIndex"), req.p("pageSize")));
        });
        s.on("/reward/addPunishmentRecord", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            List<Map<String, Object>> a = s.where("adviser", "userId", req.p("userId"));
            if (a.isEmpty()) throw new StubServer.Fail("001", "人员不存在");
            s.insert("reward", "id", UUID.randomUUID().toString(), "userId", req.p("userId"), "userName", a.get(0).get("userName"),
                    "headPhoto", u.get("headPhoto"), "giveBy", u.get("nickName"), "giveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "message", req.p("message"), "recordNum", req.p("recordNum"), "giveType", req.p("giveType"));
            return "";
        });

        // Web pages: a module's page address, the service-bus and travel page parameters, banners, unread IM count.
        s.on("/dataSync/chooseModuleUrl", req -> {
            CoreEndpoints.user(s, req);
            for (Map<String, Object> m : s.where("moduleUrl", "code", req.p("code"))) return Map.of("url", m.get("url"));
            throw new StubServer.Fail("001", "模块不存在");
        });
        s.on("/wo/esbH5Param", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            List<Object> companies = new ArrayList<>();
            for (Map<String, Object> e : s.where("enterprise", "userId", u.get("id"))) companies.add(Map.of("id", e.get("id"), "name", e.get("enterpriseName")));
            return Map.of("superImClientUrl", "http://127.0.0.1/im", "companyInfo", companies);
        });
        s.on("/travel/login", req -> Map.of("htUrl", s.base() + "/travel?userId=" + CoreEndpoints.user(s, req).get("id")));
        s.on("/adv/queryAdv", req -> {
            CoreEndpoints.user(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.where("adv", "projectId", req.p("projectId"))) if (req.p("position").equals(a.get("position"))) out.add(a);
            return out;
        });
        s.on("/im/getUnreadNumForApp", req -> String.valueOf(s.where("imMessage", "userId", CoreEndpoints.user(s, req).get("id")).size()));

        // The web pages the app opens at the server's address, each a plain page made from its row: a news (the banners' and the
        // top-line news), a home news or activity, a person's send-flower page, the house-renting and travel pages, a card of
        // the card pack, the hotel and lottery pages, the e-invoice list, an enterprise product (linking its merchant) and its
        // merchant, a shared-space site's description, an e-work desk's.
        s.on("/Pages/NewIndex/newsDetail.html", req -> {
            for (Map<String, Object> t : s.where("topNews", "id", req.p("id"))) {
                Map<?, ?> n = (Map<?, ?>) t.get("showData");
                return html(n.get("title"), n.get("summary"), n.get("newsTypeName"));
            }
            for (Map<String, Object> row : s.table("news")) {
                for (Object o : (List<?>) row.getOrDefault("news", List.of())) {
                    Map<?, ?> n = (Map<?, ?>) o;
                    if (req.p("id").equals(n.get("id"))) return html(n.get("title"), n.get("content"));
                }
            }
            return notFound();
        });
        s.on("/Pages/NewIndex/Activity/detail.html", req -> {
            for (Map<String, Object> row : s.where("homeItem", "id", req.p("id"))) {
                Map<?, ?> n = (Map<?, ?>) ((Map<?, ?>) row.get("dataMap")).get("showData");
                return html(n.get("title"), n.get("summary"), n.get("actAdd"), n.get("publishPerson"));
            }
            return notFound();
        });
        s.on("/Pages/newIndex/Flower/sendFlower.html", req -> {
            for (Map<String, Object> a : s.where("adviser", "userId", req.p("userId"))) {
                return html("送小红花", a.get("userName"), a.get("occupation") + " " + a.get("origin"), "已收到 " + flowers(s, a.get("userId")) + " 朵");
            }
            return notFound();
        });
        s.on("/house", req -> html("房屋租售", "园区写字楼、公寓租售，咨询物业服务中心"));
        s.on("/travel", req -> {
            for (Map<String, Object> u : s.where("user", "id", req.p("userId"))) return html("商旅", "出行人：" + u.get("userName"));
            return notFound();
        });
        s.on("/cardPackage/card.html", req -> {
            for (Map<String, Object> c : s.where("userCard", "cardId", req.p("cardId"))) {
                if (req.p("userId").equals(c.get("userId"))) return html(c.get("shortName"), c.get("levelName"), "积分 " + c.get("integration"), c.get("userName"));
            }
            return notFound();
        });
        s.on("/ctrip/login", req -> html("酒店预订", "预订人：" + req.p("name")));
        s.on("/game/turntable", req -> {
            for (Map<String, Object> m : s.table("message")) {
                if (String.valueOf(m.get("metaData")).contains(req.path)) return html(m.get("title"), m.get("content"));
            }
            return notFound();
        });
        s.on("/einvoice/invoicelist.html", req -> {
            List<Object> lines = new ArrayList<>();
            for (Map<String, Object> o : s.where("subscribe", "userId", CoreEndpoints.user(s, req).get("id"))) lines.add(o.get("subject") + " ￥" + o.get("payPrice"));
            return html("开发票", lines.toArray());
        });
        s.on("/serviceProduct/product.html", req -> {
            Map<String, Object> p = one(s, "serviceProduct", req.p("id"));
            Map<?, ?> v = (Map<?, ?>) p.get("vendors");
            String merchant = v.get("h5Url") + "?id=" + p.get("id") + "&companyId=" + v.get("companyId");
            return html(p.get("serviceName"), p.get("description"), "<a href=\"" + merchant + "\">" + v.get("companyName") + "</a>");
        });
        s.on("/serviceProduct/merchant.html", req -> {
            Map<?, ?> v = (Map<?, ?>) one(s, "serviceProduct", req.p("id")).get("vendors");
            return html(v.get("companyName"), v.get("address"), "评分 " + v.get("averageScore"));
        });
        s.on("/Pages/bus/ework.html", req -> {
            for (Map<String, Object> h : s.where("ewHouse", "id", req.p("pid"))) {
                return html(h.get("houseName"), h.get("houseAddr"), h.get("contactUser") + " " + h.get("contactMobile"));
            }
            return notFound();
        });
        s.on("/Pages/bus/product.html", req -> {
            for (Map<String, Object> o : s.where("office", "id", req.p("pid"))) {
                return html(o.get("officeName"), o.get("officeArea") + " " + o.get("officeType"), o.get("feeMonthUnit") + " " + o.get("feeDayUnit"), o.get("officeLabel2"), o.get("phone"));
            }
            return notFound();
        });

        // Scratch cards: each draw uses one of the game's draws and wins while prizes are left; "drawCount" is the draws the
        // user had for this one (the app opens the card while it is above 0).
        s.on("/game/goDraw", req -> {
            CoreEndpoints.user(s, req);
            Map<String, Object> g = one(s, "game", req.p("gameId"));
            int draws = ((Number) g.get("drawCount")).intValue(), prizes = ((Number) g.get("prizes")).intValue();
            if (draws <= 0) throw new StubServer.Fail("001", "抽奖次数已用完");
            g.put("drawCount", draws - 1);
            g.put("prizes", Math.max(0, prizes - 1));
            boolean win = prizes > 0;
            return Map.of("isWinning", win, "drawCount", String.valueOf(draws), "productName", win ? g.get("productName") : "",
                    "winningTips", win ? "恭喜中奖" : "谢谢参与");
        });
    }

    private static void seed(StubServer s) {
        // The park's service modules of this part: the employee-service tab (M02) holds the user's services (at most six
        // shown; isRecommend "1" ones stay fixed when editing), and the service tree (M09, the "服务" editing page) the
        // services a user may add, in groups.
        CoreEndpoints.module(s, "M02", "code", "M040201", "name", "公告", "showType", "1", "isRecommend", "1");
        CoreEndpoints.module(s, "M02", "code", "M070113", "name", "红花榜", "showType", "1", "isRecommend", "1");
        CoreEndpoints.module(s, "M02", "code", "M040114", "name", "物业团队", "showType", "1", "isRecommend", "0");
        s.insert("module", "id", "t9", "code", "M09", "name", "服务", "hasModules", 0);
        CoreEndpoints.module(s, "M09", "code", "M0901", "name", "园区服务", "showType", "1");
        CoreEndpoints.module(s, "M0901", "id", "m9M040201", "code", "M040201", "name", "公告", "showType", "1", "isRecommend", "0");
        CoreEndpoints.module(s, "M0901", "id", "m9M040114", "code", "M040114", "name", "物业团队", "showType", "1", "isRecommend", "0");
        CoreEndpoints.module(s, "M0901", "id", "m9M070113", "code", "M070113", "name", "红花榜", "showType", "1", "isRecommend", "0");
        CoreEndpoints.module(s, "M0901", "code", "M090105", "name", "查企业", "showType", "1", "isRecommend", "0");
        CoreEndpoints.module(s, "M0901", "code", "M040111", "name", "园区新闻", "showType", "1", "isRecommend", "0");
        CoreEndpoints.module(s, "M09", "code", "M0902", "name", "企业服务", "showType", "1");
        CoreEndpoints.module(s, "M0902", "code", "M040417", "name", "酒店预订", "showType", "4", "classify", "1", "busCode", "hotel", "isRecommend", "0");
        CoreEndpoints.module(s, "M0902", "code", "M040115", "name", "商旅", "showType", "1", "isRecommend", "0");
        CoreEndpoints.module(s, "M0902", "code", "M0601", "name", "房屋租售", "showType", "2", "url", s.base() + "/house", "isRecommend", "0");
        // The project's banners on the employee-service tab (the news row /dataSync/getNews answers).
        for (Map<String, Object> n : s.table("news")) {
            n.put("isEmpty", "1");
            n.put("news", List.of(Map.of("id", "b1", "title", "园区开放日", "newsCover", "", "newsType", "1", "content", "本周六园区开放日，欢迎家人参观",
                            "newsUrl", s.base() + "/Pages/NewIndex/newsDetail.html?id=b1"),
                    Map.of("id", "b2", "title", "招聘会", "newsCover", "", "newsType", "1", "content", "园区招聘会下周三在一楼大堂举行",
                            "newsUrl", s.base() + "/Pages/NewIndex/newsDetail.html?id=b2")));
        }
        s.insert("homeItem", "id", "h1", "projectId", "p1", "templetType", "NEWS", "dataMap", Map.of("dataType", "", "showData",
                Map.of("id", "h1", "title", "园区健身房开放", "summary", "健身房本周起对租户开放", "publishPerson", "物业", "publishTime", "2024-01-02 10:00:00", "newsType", "NEWS003")));
        s.insert("homeItem", "id", "h2", "projectId", "p1", "templetType", "ACT", "dataMap", Map.of("dataType", "", "showData",
                Map.of("id", "h2", "title", "读书会", "actAdd", "一楼大堂", "actBtime", "2024-02-01 14:00:00", "actEtime", "2024-02-01 16:00:00", "actCost", "0.00", "applyStatus", "0")));
        s.insert("notice", "id", "n1", "projectId", "p1", "title", "停水通知", "content", "周六 9:00-12:00 停水", "createTime", "1704243600000",
                "importantDegree", "1", "announcementName", "物业通知", "publisher", "物业服务中心", "images", "");
        s.insert("notice", "id", "n2", "projectId", "p1", "title", "消防演习", "content", "周五下午消防演习", "createTime", "1704330000000",
                "importantDegree", "0", "announcementName", "安全", "publisher", "物业服务中心", "images", "");
        for (String[] c : new String[][]{{"1", "92"}, {"2", "88"}, {"3", "95"}, {"4", "90"}}) {
            s.insert("chart", "typeId", c[0], "percent", c[1], "chart1", List.of(Map.of("currentValue", 80, "historicHigh", 95)),
                    "chart2", List.of(Map.of("curveType", "2", "curveValue", c[1], "curveYear", "2024", "curveMonth", 1)));
            s.insert("chartLabel", "typeId", c[0], "labelWords", "认真负责");
            s.insert("staff", "id", "s" + c[0], "typeId", c[0], "userName", "员工" + c[0], "occupation", "主管", "origin", "深圳", "profile", "", "headPhoto", "", "pointPraise", 0);
        }
        s.insert("industry", "ID", "i1", "Val", "互联网", "iconUrl", "");
        s.insert("industry", "ID", "i2", "Val", "商贸服务", "iconUrl", "");
        // A product's page (h5Url) links its merchant, whose page is the vendor's h5Url.
        s.insert("serviceProduct", "id", "sp1", "productClassify", "1", "serviceName", "酒店预订", "description", "园区酒店客房，可按日预订",
                "h5Url", s.base() + "/serviceProduct/product.html", "vendors", Map.of("productId", "sp1", "companyId", "c1", "companyName", "园区酒店",
                        "address", "A座1楼", "averageScore", "4.5", "headImg", "", "imgUrls", "", "totalPrice", "0", "h5Url", s.base() + "/serviceProduct/merchant.html"));
        s.insert("foodRate", "productId", "sp1", "userName", "Tenant", "tel", "138****0000", "userImage", "", "evaluationImage", "",
                "evaluationContent", "房间干净，前台热情", "createTime", String.valueOf(System.currentTimeMillis()), "evaluationVal", "4.5");
        s.insert("pubDict", "dictCode", "ACT_NEWS", "code", "NEWS003", "val", "园区新闻");
        s.insert("pubDict", "dictCode", "HotelRoomType", "code", "1", "val", "标准间");
        s.insert("pubDict", "dictCode", "HotelRoomType", "code", "2", "val", "大床房");
        s.insert("companyStyle", "id", "cs1", "projectId", "p1", "photo", "");
        s.insert("recommendProduct", "id", "rp1", "productId", "fp1", "isNew", "1", "label", "热销");
        s.insert("topNews", "id", "t1", "projectId", "p1", "dataType", "", "templetType", "NEWS",
                "showData", Map.of("id", "t1", "title", "园区新闻一则", "newsType", "NEWS003", "newsTypeName", "园区新闻", "type", "0", "publishTime", "2024-01-05 10:00:00"));
        s.insert("topNews", "id", "t2", "projectId", "p1", "dataType", "", "templetType", "NEWS",
                "showData", Map.of("id", "t2", "title", "园区停车场扩建完成", "summary", "新增车位两百个", "publishPerson", "物业",
                        "publishTime", "2024-01-08 09:00:00", "newsType", "NEWS003", "newsTypeName", "园区新闻", "type", "0"));
        s.insert("adviser", "typeId", "4", "userId", "a1", "userName", "张三", "occupation", "置业顾问", "origin", "客服部", "profile", "", "headPhoto", "");
        s.insert("adviser", "typeId", "3", "userId", "a2", "userName", "李四", "occupation", "维修工程师", "origin", "工程部", "profile", "", "headPhoto", "");
        s.insert("reward", "id", "r1", "userId", "a1", "userName", "张三", "headPhoto", "", "giveBy", "Tenant", "giveTime", "2024-01-06 10:00:00",
                "message", "服务周到", "recordNum", "1", "giveType", "0");
        s.insert("elegantCompany", "id", "e1", "buildingId", "b1", "acturalFloor", "3", "companyName", "示例科技", "logo", "", "unitNumber", "301");
        s.insert("moduleUrl", "code", "M0502", "url", s.base() + "/house");
        s.insert("adv", "id", "ad1", "projectId", "p1", "position", "1", "advertisingImg", "", "advertisingOrder", "1", "status", "1");
        // The project's scratch-card game, announced to its tenants by a push message (page DET012, appPageParams.gameId).
        s.insert("game", "id", "g1", "projectId", "p1", "channel", "push", "drawCount", 3, "prizes", 1, "productName", "咖啡券");
    }

    /** The module tree with isSelected set on every service that has no sub-modules: "1" for the chosen codes. */
    private static List<?> marked(List<?> tree, List<?> codes) {
        for (Object o : tree) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (m.get("modules") instanceof List && !((List<?>) m.get("modules")).isEmpty()) marked((List<?>) m.get("modules"), codes);
            else m.put("isSelected", codes.contains(m.get("code")) ? "1" : "0");
        }
        return tree;
    }

    /** Adds to out the ids of the services under the modules (ids null), or the codes of those whose id is in ids. */
    private static void collect(Object modules, List<?> ids, List<Object> out) {
        if (!(modules instanceof List)) return;
        for (Object o : (List<?>) modules) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (m.get("modules") instanceof List && !((List<?>) m.get("modules")).isEmpty()) collect(m.get("modules"), ids, out);
            else if (ids == null) out.add(m.get("id"));
            else if (ids.contains(m.get("id"))) out.add(m.get("code"));
        }
    }

    private static int flowers(StubServer s, Object userId) {
        int n = 0;
        for (Map<String, Object> r : s.where("reward", "userId", userId)) if ("0".equals(r.get("giveType"))) n += Integer.parseInt((String) r.get("recordNum"));
        return n;
    }

    /** A home list row as the user sees it: its like state and count filled in. */
    private static Map<String, Object> item(StubServer s, Map<String, Object> row, Map<String, Object> u) {
        Map<String, Object> show = new HashMap<>((Map<String, Object>) ((Map<?, ?>) row.get("dataMap")).get("showData"));
        List<Map<String, Object>> likes = s.where("like", "objectId", row.get("id"));
        show.put("likeNum", String.valueOf(likes.size()));
        show.put("isLike", "0");
        for (Map<String, Object> l : likes) if (u.get("id").equals(l.get("userId"))) show.put("isLike", "1");
        return Map.of("templetType", row.get("templetType"), "dataMap", Map.of("dataType", "", "showData", show));
    }

    /** A plain web page: the title, then a paragraph a line (a line may be a link, "<a href=...>"). */
    private static StubServer.Raw html(Object title, Object... lines) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>");
        for (Object l : lines) if (l != null) b.append("<p>").append(l).append("</p>");
        return new StubServer.Raw(b.append("</body></html>").toString(), Map.of("Content-Type", "text/html; charset=utf-8"));
    }

    private static StubServer.Raw notFound() {
        return new StubServer.Raw(404, "<!DOCTYPE html><html><body><h1>页面不存在</h1></body></html>");
    }

    private static Map<String, Object> one(StubServer s, String table, String id) {
        List<Map<String, Object>> rows = s.where(table, "id", id);
        if (rows.isEmpty()) throw new StubServer.Fail("001", "数据不存在");
        return rows.get(0);
    }

    /** Page n (from 1) of the given size; the whole list when no size is sent. */
    private static <T> List<T> page(List<T> all, String index, String size) {
        return size.isEmpty() ? all : StubServer.page(all, index, size);
    }
}
