// Stand-in for the backend's access services (identity certification, pass code, visitor invitations, E-House, parking, car rental): part of the stub server.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AccessEndpoints {
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        seed(s);
        // identity certification
        s.on("/pass/getIDInfo", req -> s.table("identityType"));
        s.on("/pass/getEnterpriseInfo", req -> s.where("enterprise", "projectId", req.p("projectId")));
        // company search: the project's companies whose name holds the key, or whose industry is it (hasIndustry "0")
        s.on("/dataSync/getEnterpriseList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : s.where("enterprise", "projectId", req.p("projectId"))) {
                if (String.valueOf(e.get("enterpriseName")).contains(req.p("searchVal"))
                        || "0".equals(req.p("hasIndustry")) && req.p("searchVal").equals(e.get("industry"))) out.add(e);
            }
            return StubServer.page(out, req.p("pageIndex"), req.p("pageSize"));
        });
        s.on("/pass/getServiceInfo", req -> s.table("specialService"));
        s.on("/pass/getPropertyInfo", req -> s.where("property", "buildId", req.p("buildId")));
        s.on("/pass/certification212", req -> {
            Map<String, Object> user = CoreEndpoints.user(s, req);
            if (req.p("custName").isEmpty() || req.p("custPhone").isEmpty() && !"UIT002".equals(req.p("custIdentity"))) throw new StubServer.Fail("001", "请填写姓名和手机号");
            s.table("certificate").removeAll(s.where("certificate", "objectId", user.get("id")));
            user.put("status", "1");
            // the property office checks the submission and approves it: audit state "3"
            Map<String, Object> c = s.insert("certificate", "id", id(), "objectType", req.p("custIdentity"), "objectId", user.get("id"),
                    "custName", req.p("custName"), "custPhone", req.p("custPhone"), "enterpriseId", req.p("enterpriseId"),
                    "unitId", req.p("userightunitId"), "job", req.p("job"), "imgInfoList", req.p("imgInfoList"),
                    "qrType", "1", "qrNum", String.valueOf(100000 + RANDOM.nextInt(900000)), "qrVal", id(),
                    "loseTime", day(365), "status", "3", "auditDesc", "");
            // the log-in answer carries the user's audit states (custList)
            user.put("custList", auditStates(s, user));
            return c;
        });
        // the user's certificates: one pass area per certificate, and its audit state
        s.on("/pass/getAuthsList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.where("certificate", "objectId", CoreEndpoints.user(s, req).get("id"))) {
                List<Map<String, Object>> type = s.where("identityType", "code", c.get("objectType"));
                List<Map<String, Object>> project = s.where("project", "id", projectOf(s, c));
                // lleave 1: the holder is in the park; lstatus 1: within its validity, 0: past it (to renew)
                Map<String, Object> row = new java.util.HashMap<>(Map.of("cid", c.get("id"), "identity", c.get("objectType"),
                        "custIdentity", c.get("objectType"), "cname", type.isEmpty() ? "" : type.get(0).get("val"),
                        "description", c.get("custName"), "projectName", project.isEmpty() ? "" : project.get(0).get("projectName"),
                        "loseTime", c.get("loseTime"), "aStatus", Integer.parseInt(String.valueOf(c.get("status"))), "lleave", 1));
                row.put("lstatus", String.valueOf(c.get("loseTime")).compareTo(day(0)) >= 0 ? 1 : 0);
                out.add(row);
            }
            return out;
        });
        s.on("/user/getUserAuditStatus", req -> auditStates(s, CoreEndpoints.user(s, req)));
        s.on("/pass/getQrInfo", req -> first(s.where("certificate", "objectId", CoreEndpoints.user(s, req).get("id")), "暂无通行证"));
        // pass code
        s.on("/user/getUserQrStatusAndActivity", req -> {
            Map<String, Object> user = CoreEndpoints.user(s, req);
            // "1" only when the user's certificates are all past their end; a user without one is prompted by its audit state
            List<Map<String, Object>> certs = s.where("certificate", "objectId", user.get("id"));
            boolean outDate = !certs.isEmpty() && certs.stream().allMatch(c -> String.valueOf(c.get("loseTime")).compareTo(day(0)) < 0);
            return Map.of("isActivity", "0", "isOutDate", outDate ? "1" : "0", "msg", "", "metaData", "");
        });
        s.on("/user/refreshPassCode", req -> {
            CoreEndpoints.user(s, req).put("passCode", req.p("passCode"));
            return "";
        });
        // visitor invitations
        s.on("/invitation/getCusProList", req -> visitAddrs(s, CoreEndpoints.user(s, req)));
        // "1": the park's visitor spaces of that half day are all reserved by invitations with the reception service, "0": one is free
        s.on("/invitation/getParking", req -> {
            int spaces = 0, reserved = 0;
            for (Map<String, Object> v : s.table("visitorParking")) spaces += (Integer) v.get("spaces");
            for (Map<String, Object> i : s.where("invitation", "concierge", "1")) {
                if ("1".equals(i.get("status")) && halfDay(String.valueOf(i.get("subTime"))).equals(halfDay(req.p("subtime")))) reserved++;
            }
            return reserved >= spaces ? "1" : "0";
        });
        s.on("/invitation/saveInvitationNew", req -> {
            Map<String, Object> user = CoreEndpoints.user(s, req);
            if (req.p("subInv.guest").isEmpty() || req.p("subInv.guestPhone").isEmpty()) throw new StubServer.Fail("001", "请填写访客信息");
            Map<String, Object> inv = s.insert("invitation", "id", id(), "userId", user.get("id"), "qrCode", id(), "qrNum", id().substring(0, 6),
                    "subTime", req.p("sub.subTime"), "period", validTo(req.p("sub.subTime")), "guest", req.p("subInv.guest"), "guestPhone", req.p("subInv.guestPhone"),
                    "subject", req.p("sub.subject"), "addr", req.p("sub.addr"), "projectId", req.p("sub.projectId"),
                    "contactPerson", req.p("subInv.contactPerson"), "contactPhone", req.p("subInv.contactPhone"),
                    "parking", req.p("subInv.parking"), "description", req.p("subInv.description"), "areaId", req.p("subInv.areaId"),
                    "enterpriseName", enterpriseName(s, req.p("subInv.areaId")),
                    "isShowInviter", req.p("subInv.isShowInviter"), "concierge", req.p("subInv.conciergeService"), "remark", req.p("subscr.remark"),
                    "status", "1", "subscribeStatus", "1");
            return inv.get("id") + ",,0";
        });
        s.on("/invitation/getInvitationList", req -> s.where("invitation", "userId", CoreEndpoints.user(s, req).get("id")));
        s.on("/invitation/getInvitation", req -> invitation(s, req));
        s.on("/invitation/getSubDetail", req -> invitation(s, req));
        s.on("/invitation/deleteInvitation", req -> {
            CoreEndpoints.user(s, req);
            s.table("invitation").remove(invitation(s, req));
            return "";
        });
        s.on("/invitation/cancelOrder", req -> {
            invitation(s, req).put("status", "0");
            return "";
        });
        // parking
        s.on("/parking/getParkingByProject", req -> first(s.where("parking", "projectId", req.p("projectId")), "暂无停车场"));
        s.on("/parking/getParkingState", req -> String.valueOf(s.table("parkingSpace").size()));
        s.on("/parking/getPrefixPlateNoByProjectId", req -> "粤B");
        s.on("/parking/getOveruseCarPlateList", req -> {
            List<Object> plates = new ArrayList<>();
            for (Map<String, Object> o : s.where("parkOrder", "status", "1")) {
                if (System.currentTimeMillis() > (Long) o.get("paidAt") + 15 * 60000L) plates.add(o.get("carPlate"));
            }
            return plates;
        });
        s.on("/parking/getParkingRecord", req -> {
            Map<String, Object> car = first(s.where("parkedCar", "plate", req.p("carPlate")), "未查询到该车辆的停车记录");
            // "1": a fee to pay; after paying, "2": still within the free minutes to leave (overTime = minutes left),
            // "3": stayed past them, the extra time is due (overTime = minutes over)
            Map<String, Object> paid = null;
            for (Map<String, Object> o : s.where("parkOrder", "carPlate", car.get("plate"))) if ("1".equals(o.get("status"))) paid = o;
            long now = System.currentTimeMillis();
            long leaveBy = paid == null ? 0 : (Long) paid.get("paidAt") + 15 * 60000L;
            String type = paid == null ? "1" : now <= leaveBy ? "2" : "3";
            long from = paid == null ? (Long) car.get("enterAt") : leaveBy;
            long hours = "2".equals(type) ? 0 : Math.max(1, (now - from + 3599999L) / 3600000L);
            String overTime = "2".equals(type) ? String.valueOf((leaveBy - now) / 60000L) : "3".equals(type) ? String.valueOf((now - leaveBy) / 60000L) : "15";
            Map<String, Object> park = s.table("parking").get(0);
            return Map.ofEntries(Map.entry("plate", car.get("plate")), Map.entry("startDate", time((Long) car.get("enterAt"))),
                    Map.entry("endDate", time(System.currentTimeMillis())), Map.entry("fee", String.valueOf(hours * 5)),
                    Map.entry("lastFee", String.valueOf(hours * 5)), Map.entry("orderID", paid == null ? "" : paid.get("orderID")),
                    Map.entry("orderType", type),
                    Map.entry("overTime", overTime), Map.entry("projectId", park.get("projectId")), Map.entry("remark", ""),
                    Map.entry("parkingId", park.get("parkingId")), Map.entry("parkingName", park.get("parkingName")),
                    Map.entry("parkingAddress", park.get("parkingAddress")), Map.entry("parkingDesc", park.get("parkingDesc")),
                    Map.entry("notice", "每小时5元"), Map.entry("receivableMoney", String.valueOf(hours * 5)), Map.entry("discountMoney", "0"));
        });
        s.on("/parking/getParkingPayNew", req -> {
            CoreEndpoints.user(s, req);
            Map<String, Object> o = s.insert("parkOrder", "id", AccountEndpoints.number(), "orderID", id(), "carPlate", req.p("carPlate"), "payPrice", req.p("payPrice"),
                    "status", "0", "paidAt", 0L);
            // in 我的订单 under its number (orderID), paid by its id
            AccountEndpoints.order(s, o.get("orderID"), CoreEndpoints.user(s, req).get("id"), "parking", req.p("subject") + "（" + req.p("carPlate") + "）",
                    req.p("description"), req.p("payPrice"), null, o.get("id"));
            return o.get("id") + "," + o.get("orderID") + "," + req.p("payPrice") + ",0,";
        });
        s.on("/parking/checkPayResult", req -> {
            Map<String, Object> o = first(s.where("parkOrder", "orderID", req.p("subId")), "订单不存在");
            boolean paid = "1".equals(o.get("status"));
            return Map.of("payResult", paid ? "000" : "0", "subscribeStatusStr", paid ? "已支付" : "未支付", "failTips", paid ? "" : "支付未完成",
                    "refundTips", paid ? "" : "如已扣款，款项将在1-3个工作日内原路退回", "customerTel", "4008000000");
        });
        // car rental
        s.on("/welfare/city", req -> Map.of("list", s.table("rentCity")));
        s.on("/welfare/findPark", req -> s.where("rentStore", "cityId", req.p("parkCityId")));
        s.on("/welfare/canRentCarList", req -> s.where("rentCar", "parkId", req.p("parkId")));
        s.on("/welfare/submitNewOrder", req -> {
            Map<String, Object> user = CoreEndpoints.user(s, req);
            Map<String, Object> car = first(s.where("rentCar", "id", req.p("goodsId")), "车型不存在");
            Object id = s.insert("rentOrder", "id", AccountEndpoints.number(), "userId", user.get("id"), "goodsId", req.p("goodsId"),
                    "driverInsurance", req.p("driverInsurance"), "status", "0").get("id");
            // booked (paid on return): the booking's price, with a day's driver insurance when taken
            double cost = Double.parseDouble((String) car.get("priceRemark"))
                    + ("1".equals(req.p("driverInsurance")) ? Double.parseDouble((String) car.get("driverInsurancePrice")) : 0);
            AccountEndpoints.order(s, id, user.get("id"), "rentcar", car.get("fullName"), car.get("carNum"), cost, "11", id).put("payType", "到店");
            return id;
        });
        // E-House
        onEHouse(s, "/steward/getPropertiesList", req -> s.where("house", "userId", CoreEndpoints.user(s, req).get("id")));
        onEHouse(s, "/steward/getHouseMembers", req -> {
            Map<String, Object> unit = first(s.where("unit", "unitId", req.p("unitId")), "房屋不存在");
            Map<String, Object> m = new java.util.HashMap<>(unit);
            m.put("peoples", s.where("house", "unitId", req.p("unitId")));
            return m;
        });
        onEHouse(s, "/steward/addHouseMember", req -> {
            CoreEndpoints.user(s, req);
            return join(s, req, req.p("custPhone"));
        });
        onEHouse(s, "/steward/deleteHouseMember", req -> {
            s.table("house").removeAll(s.where("house", "id", req.p("id")));
            return "";
        });
        onEHouse(s, "/steward/getBuildingList", req -> s.where("building", "projectId", req.p("projectId")));
        onEHouse(s, "/steward/sendAuthCode", req -> {
            Map<String, Object> unit = first(s.where("unit", "unitId", req.p("unitId")), "房屋不存在");
            if (!req.p("custName").equals(unit.get("custName")) || !req.p("custPhone").equals(unit.get("custPhone"))) {
                throw new StubServer.Fail("101", "业主信息与物业登记不符");
            }
            unit.put("authCode", String.valueOf(100000 + RANDOM.nextInt(900000)));
            return Map.of();
        });
        onEHouse(s, "/steward/checkAuthCode", req -> {
            checkCode(s, req);
            return "";
        });
        onEHouse(s, "/steward/identityHouse", req -> {
            if ("1".equals(req.p("reviewType"))) checkCode(s, req);
            Map<String, Object> user = CoreEndpoints.user(s, req);
            user.put("status", "1");
            return join(s, req, user.get("id"));
        });
        onEHouse(s, "/steward/getStewardList", req -> {
            if (s.where("house", "userId", CoreEndpoints.user(s, req).get("id")).isEmpty()) throw new StubServer.Fail("800", "请先认证房屋");
            return s.where("steward", "projectId", req.p("projectId"));
        });
        onEHouse(s, "/steward/getServiceNumber", req -> "4008000000");
        onEHouse(s, "/propertyBill/getAppPropertyList", req -> {
            List<Map<String, Object>> houses = s.where("house", "userId", CoreEndpoints.user(s, req).get("id"));
            if (houses.isEmpty()) throw new StubServer.Fail("800", "请先认证房屋");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : houses) {
                double unpaid = 0;
                for (Map<String, Object> b : bills(s, h.get("unitId"), "01", "")) unpaid += Double.parseDouble((String) b.get("paymentAmount"));
                out.add(Map.of("unitName", h.get("unitName"), "unitCode", h.get("unitId"), "noPayTotalAmount", money(unpaid),
                        "dataType", unpaid > 0 ? "1" : "2"));
            }
            return out;
        });
        onEHouse(s, "/propertyBill/getAppPaymentList", req -> {
            Map<String, Map<String, Object>> months = new java.util.TreeMap<>();
            for (Map<String, Object> b : bills(s, req.p("UnitCode"), req.p("paymentStatus"), "")) {
                Map<String, Object> m = months.computeIfAbsent((String) b.get("paymentMonth"), k -> new java.util.HashMap<>(Map.of(
                        "paymentMonth", k, "totalAmount", "0.00", "paymentStatus", "01".equals(b.get("status")) ? "未缴费" : "已缴费")));
                m.put("totalAmount", money(Double.parseDouble((String) m.get("totalAmount")) + Double.parseDouble((String) b.get("paymentAmount"))));
            }
            return Map.of("list", new ArrayList<>(months.values()));
        });
        onEHouse(s, "/propertyBill/getAppBillDetails", req -> {
            Map<String, Map<String, Object>> months = new java.util.TreeMap<>();
            double total = 0;
            for (Map<String, Object> b : bills(s, req.p("UnitCode"), req.p("paymentStatus"), req.p("paymentMonth"))) {
                Map<String, Object> m = months.computeIfAbsent((String) b.get("paymentMonth"), k -> new java.util.HashMap<>(Map.of(
                        "title", k, "totalAmount", "0.00", "billDetailList", new ArrayList<>())));
                double amount = Double.parseDouble((String) b.get("paymentAmount"));
                m.put("totalAmount", money(Double.parseDouble((String) m.get("totalAmount")) + amount));
                ((List<Object>) m.get("billDetailList")).add(b);
                total += amount;
            }
            return Map.of("totalAmount", money(total), "list", new ArrayList<>(months.values()));
        });
        onEHouse(s, "/propertyBill/createAppBillOrder", req -> {
            double total = 0;
            for (Map<String, Object> b : bills(s, req.p("UnitCode"), "01", req.p("paymentMonth"))) total += Double.parseDouble((String) b.get("paymentAmount"));
            if (total == 0) throw new StubServer.Fail("101", "没有待缴账单");
            Map<String, Object> o = s.insert("billOrder", "id", AccountEndpoints.number(), "unitCode", req.p("UnitCode"), "paymentMonth", req.p("paymentMonth"),
                    "payPrice", money(total), "status", "0");
            AccountEndpoints.order(s, o.get("id"), CoreEndpoints.user(s, req).get("id"), "bill", "物业缴费", req.p("paymentMonth"), total, null, o.get("id"));
            return o.get("payPrice") + "," + o.get("id") + "," + o.get("id");
        });
        s.on("/ehome/getAccessDeviceList", req -> {
            CoreEndpoints.user(s, req);
            return s.table("doorTree");
        });
        s.on("/ehome/doDoorOpen", req -> {
            Map<String, Object> user = CoreEndpoints.user(s, req);
            first(s.where("door", "id", req.p("facilitiesId")), "门禁不存在");
            s.insert("doorOpen", "userId", user.get("id"), "facilitiesId", req.p("facilitiesId"), "at", System.currentTimeMillis());
            return "";
        });
    }

    private static void seed(StubServer s) {
        // The access services as the back office lists them: car rental and the charging-pile scan under 员工服务, parking
        // under 企业服务, the visitor invite on the pass code tab, the passes and the scan under 我的.
        CoreEndpoints.module(s, "M02", "code", "M020107", "name", "租车", "img", "");
        CoreEndpoints.module(s, "M02", "code", "M031156", "name", "扫码充电", "img", "");
        // and in the service tree's 园区服务 (M09), so that the service editor offers them back once removed
        CoreEndpoints.module(s, "M0901", "id", "m9M020107", "code", "M020107", "name", "租车", "img", "", "isRecommend", "0");
        CoreEndpoints.module(s, "M0901", "id", "m9M031156", "code", "M031156", "name", "扫码充电", "img", "", "isRecommend", "0");
        CoreEndpoints.module(s, "M03", "code", "M0301", "name", "邀请访客", "img", "");
        CoreEndpoints.module(s, "M05", "code", "M0508", "name", "我的通行证", "nameEn", "My passes", "img", "");
        CoreEndpoints.module(s, "M05", "code", "M0511", "name", "扫一扫", "nameEn", "Scan", "img", "");
        // the property bills and the steward, in the 物业 service tree
        CoreEndpoints.module(s, "M07", "code", "M0701", "name", "物业服务", "showType", "1");
        CoreEndpoints.module(s, "M0701", "code", "M040701", "name", "物业费缴费", "showType", "1", "isRecommend", "0");
        CoreEndpoints.module(s, "M0701", "code", "M040702", "name", "管家", "showType", "1", "isRecommend", "0");
        s.insert("projectTree", "id", "b1", "pid", "p1", "buildName", "1栋", "buildCode", "B1", "type", "OBT006");
        s.insert("projectTree", "id", "b2", "pid", "p1", "buildName", "2栋", "buildCode", "B2", "type", "OBT006");
        s.insert("specialService", "id", "ss1", "enterpriseName", "物业管理处", "exist", true);
        s.insert("identityType", "code", "UIT001", "val", "业主");
        s.insert("identityType", "code", "UIT002", "val", "员工");
        s.insert("identityType", "code", "UIT003", "val", "其他");
        s.insert("enterprise", "id", "e1", "projectId", "p1", "enterpriseName", "星河科技有限公司", "custId", "e1", "exist", true,
                "industry", "互联网", "enterpriseAddress", "1栋 8楼", "tel", "0755-86000001");
        s.insert("enterprise", "id", "e2", "projectId", "p1", "enterpriseName", "蓝海贸易有限公司", "custId", "e2", "exist", true,
                "industry", "商贸服务", "enterpriseAddress", "2栋 3楼", "tel", "0755-86000002");
        // the rooms and the company in each: an owner's or a company's employee's places to invite visitors to
        s.insert("property", "id", "r1", "buildId", "b1", "unitName", "1栋101", "enterpriseId", "e2");
        s.insert("property", "id", "r2", "buildId", "b1", "unitName", "1栋102", "enterpriseId", "e2");
        s.insert("property", "id", "r3", "buildId", "b2", "unitName", "2栋201", "enterpriseId", "e1");
        // the second account: an employee of 星河科技, approved
        s.insert("certificate", "id", "c2", "objectType", "UIT002", "objectId", "u2", "custName", "Staff", "custPhone", CoreEndpoints.ACCOUNT2,
                "enterpriseId", "e1", "unitId", "", "job", "工程师", "imgInfoList", "", "qrType", "1", "qrNum", "200002", "qrVal", id(),
                "loseTime", day(365), "status", "3", "auditDesc", "");
        s.where("user", "id", "u2").get(0).put("custList", auditStates(s, s.where("user", "id", "u2").get(0)));
        s.insert("parkingSpace", "id", "s1");
        // two visitor spaces a half day; both of tomorrow afternoon are taken by another tenant's visitors
        s.insert("visitorParking", "projectId", "p1", "spaces", 2);
        for (String[] v : new String[][]{{"赵六", "粤B66666"}, {"钱七", "粤B77777"}}) {
            s.insert("invitation", "id", id(), "userId", "u9", "subTime", day(1) + " 14:30", "period", day(1) + " 23:59", "guest", v[0],
                    "guestPhone", "13900002222", "addr", "1栋102", "projectId", "p1", "parking", v[1], "concierge", "1", "status", "1");
        }
        s.insert("parking", "id", "k1", "projectId", "p1", "parkingId", "pk1", "parkingName", "Tower A 停车场", "parkingAddress", "Tower A B1",
                "parkingDesc", "每小时5元");
        // parked an hour and a half ago: two started hours
        s.insert("parkedCar", "plate", "粤B12345", "enterAt", System.currentTimeMillis() - 90 * 60000L);
        s.insert("parkedCar", "plate", "粤B54321", "enterAt", System.currentTimeMillis() - 3 * 3600000L);
        // its fee paid 20 minutes before the server started: past the 15 free minutes to leave
        s.insert("parkOrder", "id", "po1", "orderID", "o1", "carPlate", "粤B54321", "payPrice", "15", "status", "1",
                "paidAt", System.currentTimeMillis() - 20 * 60000L);
        // the cities as the app names them; Shenzhen's id is the one the app falls back to without a location
        s.insert("rentCity", "id", "1", "cityName", "深圳市");
        s.insert("rentCity", "id", "2", "cityName", "广州市");
        s.insert("rentStore", "id", "st1", "cityId", "1", "name", "南山门店", "parkPlace", "1.2km", "parkLatitude", "22.53",
                "parkLongitude", "113.93", "radius", "100", "type", "0", "carSize", "1");
        s.insert("rentCar", "id", "car1", "parkId", "st1", "carNum", "粤B D12345", "fullName", "电动轿车", "categoryName", "轿车",
                "minutePrice", "20", "kmsPrice", "100", "nondeductiblePrice", "1000", "driverInsurancePrice", "500",
                "carAddress", "南山门店停车场B2", "carColor", "白色", "priceRemark", "199", "carLife", "300", "introduction", "五座电动轿车");
        s.insert("unit", "unitId", "u101", "unitName", "1栋1单元101", "projectName", "Tower A", "custName", "张三", "custPhone", "13800000001",
                "reviewType", "1", "reviewTypeName", "业主");
        Map<String, Object> room = Map.of("id", "u101", "name", "101", "shortName", "101", "level", "4");
        Map<String, Object> cell = Map.of("id", "c101", "name", "1单元", "shortName", "1单元", "level", "3", "children", List.of(room));
        s.insert("building", "projectId", "p1", "id", "hb1", "name", "1栋", "shortName", "1栋", "level", "2", "children", List.of(cell));
        // the second (certified) account rents that flat from its owner
        s.insert("house", "id", "hu2", "userId", "u2", "reviewType", "3", "reviewTypeName", "租客", "projectName", "Tower A",
                "unitId", "u101", "unitName", "1栋1单元101", "custName", "Staff", "custPhone", CoreEndpoints.ACCOUNT2, "status", "1");
        s.insert("steward", "id", "sw1", "projectId", "p1", "name", "李管家", "telephone", "13900000000", "wechatid", "steward_li",
                "content", "1栋、2栋", "unitName", "1栋1单元101", "status", "1");
        // "01" unpaid, "03" paid
        String[][] bills = {{"2024-01", "物业费", "300.00", "01"}, {"2024-01", "水费", "50.00", "01"}, {"2024-02", "物业费", "300.00", "01"},
                {"2023-12", "物业费", "300.00", "03"}};
        for (String[] b : bills) {
            s.insert("bill", "id", id(), "unitCode", "u101", "paymentMonth", b[0], "feeTypeName", b[1], "paymentAmount", b[2], "status", b[3]);
        }
        s.insert("door", "id", "d1", "facilitiesName", "1栋大门");
        s.insert("doorTree", "projectName", "Tower A", "doorBuildingBean", List.of(Map.of("doorBuildingName", "1栋",
                "proFacilities", List.of(Map.of("id", "d1", "facilitiesName", "1栋大门")))));
    }

    /**
     * The E-House screens read replies with Retrofit and Gson into typed beans, so a failure answer carries no "data" at all
     * (an empty string there can't be read as an object or a list).
     */
    private static void onEHouse(StubServer s, String path, StubServer.Handler h) {
        s.on(path, req -> {
            try {
                return h.handle(req);
            } catch (StubServer.Fail f) {
                return new StubServer.Raw(new com.google.gson.Gson().toJson(Map.of("code", f.code, "describe", f.getMessage())));
            }
        });
    }

    /** The places the user may invite visitors to: an owner's room, or the rooms of an employee's company, of the approved certificates. */
    private static List<Map<String, Object>> visitAddrs(StubServer s, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where("certificate", "objectId", user.get("id"))) {
            if (!"3".equals(c.get("status"))) continue;
            List<Map<String, Object>> rooms = "UIT001".equals(c.get("objectType")) ? s.where("property", "id", c.get("unitId"))
                    : s.where("property", "enterpriseId", c.get("enterpriseId"));
            for (Map<String, Object> r : rooms) {
                Map<String, Object> building = s.where("projectTree", "id", r.get("buildId")).get(0);
                Map<String, Object> project = s.where("project", "id", building.get("pid")).get(0);
                String name = (String) r.get("unitName");
                out.add(Map.of("id", r.get("id"), "unitId", r.get("id"), "bulidId", r.get("buildId"), "unitName", name,
                        "position", building.get("buildName"), "regionName", project.get("projectName"),
                        "pingyinName", name.replace("栋", "dong"), "ipingyinName", name.substring(0, 1), "projectId", building.get("pid")));
            }
        }
        return out;
    }

    /** The company in the room ("" when none). */
    private static String enterpriseName(StubServer s, String roomId) {
        for (Map<String, Object> r : s.where("property", "id", roomId)) {
            for (Map<String, Object> e : s.where("enterprise", "id", r.get("enterpriseId"))) return (String) e.get("enterpriseName");
        }
        return "";
    }

    private static Map<String, Object> invitation(StubServer s, StubServer.Req req) {
        return first(s.where("invitation", "id", req.p("subId")), "邀请不存在");
    }

    /** The caller joins a house as owner ("1"), family ("2") or renter ("3"). */
    private static Object join(StubServer s, StubServer.Req req, Object userId) {
        String reviewType = req.p("reviewType");
        Map<String, Object> unit = first(s.where("unit", "unitId", req.p("unitId")), "房屋不存在");
        if (req.p("custName").isEmpty() || req.p("custPhone").isEmpty()) throw new StubServer.Fail("005", "请填写姓名和手机号");
        String name = "1".equals(reviewType) ? "业主" : "2".equals(reviewType) ? "家人" : "租客";
        s.insert("house", "id", id(), "userId", userId, "reviewType", reviewType, "reviewTypeName", name, "projectName", unit.get("projectName"),
                "unitId", unit.get("unitId"), "unitName", unit.get("unitName"), "custName", req.p("custName"), "custPhone", req.p("custPhone"),
                "status", "1");
        return Map.of();
    }

    private static void checkCode(StubServer s, StubServer.Req req) {
        for (Map<String, Object> u : s.where("unit", "custPhone", req.p("custPhone"))) {
            if (req.p("authCode").equals(u.get("authCode"))) return;
        }
        throw new StubServer.Fail("112", "验证码错误");
    }

    /** A unit's bills of a status, in the given comma-separated months (all months when empty). */
    private static List<Map<String, Object>> bills(StubServer s, Object unitCode, String status, String months) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.where("bill", "unitCode", unitCode)) {
            if (status.equals(b.get("status")) && (months.isEmpty() || List.of(months.split(",")).contains(b.get("paymentMonth")))) out.add(b);
        }
        return out;
    }

    /** The user's audit state of each certificate: "2" under audit, "3" approved, "4" refused. */
    private static List<Map<String, Object>> auditStates(StubServer s, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where("certificate", "objectId", user.get("id"))) {
            out.add(Map.of("projectSfid", projectOf(s, c), "auditStatus", c.get("status"), "custIdentity", c.get("objectType")));
        }
        return out;
    }

    private static String projectOf(StubServer s, Map<String, Object> certificate) {
        List<Map<String, Object>> e = s.where("enterprise", "id", certificate.get("enterpriseId"));
        if (!e.isEmpty()) return String.valueOf(e.get(0).get("projectId"));
        // an owner's certificate names the room: its building's project
        List<Map<String, Object>> room = s.where("property", "id", certificate.get("unitId"));
        List<Map<String, Object>> building = room.isEmpty() ? room : s.where("projectTree", "id", room.get(0).get("buildId"));
        return building.isEmpty() ? "" : String.valueOf(building.get(0).get("pid"));
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows, String describe) {
        if (rows.isEmpty()) throw new StubServer.Fail("001", describe);
        return rows.get(0);
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    /** The day and half day ("yyyy-MM-dd HH:mm" before or after noon) of a visit. */
    private static String halfDay(String subTime) {
        return subTime.length() < 13 ? subTime : subTime.substring(0, 10) + (subTime.substring(11, 13).compareTo("12") < 0 ? "am" : "pm");
    }

    /** An invitation holds to the end of the visit's day. */
    private static String validTo(String subTime) {
        return (subTime.length() >= 10 ? subTime.substring(0, 10) : day(0)) + " 23:59";
    }

    private static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }
}
