// Stand-in for the backend's space services (meeting rooms, e-work tables/showers/stations, share space, repairs and
// complaints, invoices), part of the stub server: answers from the rows it holds and what the app sends.
package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SpacesEndpoints {
    private static final Gson GSON = new Gson();

    public static void register(StubServer s) {
        // the space services as the back office lists them: meeting rooms under 员工服务 (share space and e-work in M09), repairs,
        // complaints, stations, sites and shops under 企业服务, the e-work orders under 我的 (JumpUtils and MineFragment open
        // each by its code)
        CoreEndpoints.module(s, "M02", "code", "M020111", "name", "会议室", "img", "");
        CoreEndpoints.module(s, "M04", "code", "M040202", "name", "报修", "img", "");
        CoreEndpoints.module(s, "M04", "code", "M040203", "name", "投诉", "img", "");
        CoreEndpoints.module(s, "M04", "code", "M020201", "name", "工位", "img", "");
        CoreEndpoints.module(s, "M04", "code", "M020204", "name", "场地", "img", "");
        CoreEndpoints.module(s, "M04", "code", "A020407", "name", "商铺", "img", "");
        CoreEndpoints.module(s, "M05", "code", "M0506", "name", "空间订单", "nameEn", "Space orders", "img", "");
        // and in the service tree (M09, the "服务" page of all services), as a group of their own
        CoreEndpoints.module(s, "M09", "code", "M0903", "name", "空间服务", "showType", "1");
        for (String[] m : new String[][]{{"M020128", "共享空间"}, {"M020111", "会议室"}, {"M020202", "订会议室"}, {"M020203", "订办公桌"}, {"M020205", "订淋浴间"},
                {"M020206", "预约参观"}, {"M040202", "报修"}, {"M040203", "投诉"}, {"M020201", "工位"}, {"M020204", "场地"}, {"A020407", "商铺"}})
            CoreEndpoints.module(s, "M0903", "id", "m9" + m[0], "code", m[0], "name", m[1], "showType", "1", "isRecommend", "0");
        // what the server holds from the start
        s.insert("meetingroom", "id", "m1", "name", "Room 101", "code", "R101", "maxNum", "10", "boardroomLabel2", "Projector",
                "unitName", "Tower A", "openType", "Open", "price", "100", "detail", "Ten seats", "priceUnit", "100/h",
                "originalPriceUnit", "120/h", "boardroomImages", "");
        s.insert("meetingroom", "id", "m2", "name", "Room 202", "code", "R202", "maxNum", "20", "boardroomLabel2", "Screen",
                "unitName", "Tower A", "openType", "Open", "price", "200", "detail", "Twenty seats", "priceUnit", "200/h",
                "originalPriceUnit", "240/h", "boardroomImages", "");
        s.insert("incidentType", "id", "t1", "code", "C1", "val", "Water", "busName", "Cleaning");
        s.insert("incidentType", "id", "t2", "code", "C2", "val", "Power", "busName", "Noise");
        s.insert("space", "id", "s1", "spaceName", "Share Room 1", "unitName", "Tower A", "spaceAddr", "1 Main St", "latitude", "22.5",
                "longitude", "114.0", "valuationType", "1", "chargeType", "1", "price", "50", "coin", "0", "startTime", "08:00",
                "endTime", "20:00", "containPeopleName", "8", "spaceAreaSection", "30", "spaceAreaSectionName", "30",
                "spaceCover", List.of(Map.of("fullUrl", "")), "spaceImgs", List.of(), "selectedTimeList", List.of(),
                "bookedDateList", List.of(), "unBookDateList", List.of(), "weekCycleList", List.of("1", "2", "3", "4", "5"),
                "useMapList", uses("Whiteboard"), "protocolEnterpriseList", List.of());
        // and a room let by the hour, paid in money or in service coins
        s.insert("space", "id", "s2", "spaceName", "Share Room 2", "unitName", "Tower B", "spaceAddr", "2 Main St", "latitude", "22.5",
                "longitude", "114.0", "valuationType", "2", "chargeType", "3", "price", "80", "coin", "20", "startTime", "08:00",
                "endTime", "20:00", "containPeopleName", "12", "spaceAreaSection", "40", "spaceAreaSectionName", "40",
                "spaceCover", List.of(Map.of("fullUrl", "")), "spaceImgs", List.of(), "selectedTimeList", List.of(),
                "bookedDateList", List.of(), "unBookDateList", List.of(), "weekCycleList", List.of("1", "2", "3", "4", "5", "6", "7"),
                "useMapList", uses("Projector", "Whiteboard"), "protocolEnterpriseList", List.of());
        s.insert("spaceAppraisal", "spaceId", "s1", "userName", "Li", "headPhoto", "", "createTime", "2030-01-01 10:00:00",
                "appraisalComment", "Bright and quiet", "appraisalImg", List.of(), "appraisalReplyList", List.of());
        s.insert("desk", "id", "d1", "name", "Desk 1", "addr", "Tower A 3F");
        s.insert("deskCard", "id", "c1", "title", "Month card", "introduction", "30 days", "description", "Hot desk", "payType", "1",
                "payAmount", "300.00", "payAmountFWP", "0", "useMonth", "1");
        s.insert("deskCard", "id", "c2", "title", "Coin month pass", "introduction", "1 month", "description", "Hot desk", "payType", "2",
                "payAmount", "0", "payAmountFWP", "30.00", "useMonth", "1");
        // the tenant's service coins: what the park credited
        s.insert("fwp", "userId", "u1", "costType", "1", "processType", "园区赠送", "processUserName", "Tenant", "FWPCost", "50",
                "transactionType", "1", "transactionTime", "2030-01-01 10:00");
        s.insert("spaceVisitAddr", "id", "v1", "visitAddr", "Tower A lobby", "heading", "Welcome", "hotLine", "400-000-0000");
        s.insert("visitorEnterprise", "userId", "u1", "id", "ve1", "enterpriseName", "Acme Ltd");
        s.insert("ewHouse", "id", "h1", "houseName", "Station A", "houseAddr", "Tower A 5F", "price", "800", "houseRank", "3",
                "supportBusiness", "Office,Meeting", "contactUser", "Li", "contactMobile", "13900000000", "isDesc", "0", "amount", 20,
                "commonHouseBean", Map.of("amount", 20, "startTime", "09:00", "entTime", "18:00", "unit", "月", "transferFee", "0",
                        "price", "800", "isSupportBill", "1"));
        s.insert("officeArea", "id", "oa1", "code", "A", "val", "Tower A");
        s.insert("officeArea", "id", "oa2", "code", "B", "val", "Tower B");
        s.insert("officeRange", "id", "or1", "code", "1", "val", "1个月");
        s.insert("officeRange", "id", "or2", "code", "3", "val", "3个月");
        s.insert("office", "id", "o1", "officeCode", "T01", "officeName", "Open desk 1", "officeArea", "Tower A", "officeType", "Open",
                "feeMonthUnit", "1200/月", "feeDayUnit", "60/天", "officeSeat", "1", "phone", "400-000-0000", "officeImages", "",
                "officeLabel1", "", "officeLabel2", "Wifi,Coffee", "officeLabel3", "", "longitude", "114.0", "latitude", "22.5");
        s.insert("office", "id", "o2", "officeCode", "T02", "officeName", "Open desk 2", "officeArea", "Tower B", "officeType", "Open",
                "feeMonthUnit", "1000/月", "feeDayUnit", "50/天", "officeSeat", "1", "phone", "400-000-0000", "officeImages", "",
                "officeLabel1", "", "officeLabel2", "Wifi", "officeLabel3", "", "longitude", "114.0", "latitude", "22.5");
        s.insert("ewHouse", "id", "h2", "houseName", "Hall B", "houseAddr", "Tower B 2F", "price", "2000", "houseRank", "4", "houseArea", "120",
                "supportBusiness", "Meeting,Training", "contactUser", "Wang", "contactMobile", "13900000001", "isDesc", "1", "amount", "1",
                "latitude", "22.54", "longitude", "114.05", "houseImage", "",
                "commonHouseBean", Map.of("amount", 50, "startTime", "09:00", "entTime", "18:00", "unit", "天", "transferFee", "0", "price", "2000",
                        "isSupportBill", "1"));
        s.insert("ewHouse", "id", "h3", "houseName", "Shop C", "houseAddr", "Tower C 1F", "price", "9000", "houseRank", "5", "houseArea", "60",
                "supportBusiness", "Retail", "commercialSt", "Retail", "contactUser", "Zhao", "contactMobile", "13900000002", "isDesc", "1", "amount", "1",
                "latitude", "22.55", "longitude", "114.06", "houseImage", "",
                "commonHouseBean", Map.of("amount", 1, "startTime", "09:00", "entTime", "18:00", "unit", "月", "transferFee", "0", "price", "9000",
                        "isSupportBill", "1"));
        s.insert("act", "actType", "ACT002", "showData", Map.of("id", "a1", "title", "Coffee morning", "conver", "", "actBtime", "2030-01-05 14:30:00",
                "actAdd", "Tower A lobby"));
        s.insert("showerIndex", "desc", "Hot water all day", "price", "10", "gender", "");
        s.insert("showerTime", "id", "st1", "content", "08:00-09:00", "click", true);
        s.insert("showerTime", "id", "st2", "content", "09:00-10:00", "click", true);
        // the tenant's meeting-room booking made at the front desk: Room 101 on 2030-01-10, 10:00-12:00, unpaid
        s.insert("order", "subscribeId", "sm1", "subscribeCode", "S2030011001", "actualId", "P2030011001", "actualPrice", "200", "payStatus", "0",
                "kind", "meeting", "userId", "u1", "meetingroomId", "m1", "meetingroomName", "Room 101", "sDate", "2030-01-10", "bTime", "10:00", "eTime", "12:00");
        AccountEndpoints.order(s, "sm1", "u1", "meeting", "Room 101", "", "200", null, "P2030011001").put("subscribeTime", "1894240800000");
        // and Room 202 on 2030-01-11, 14:00-15:00, whose meeting 季度会 she invited two to: Han Mei came and signed in
        s.insert("order", "subscribeId", "sm2", "subscribeCode", "S2030011101", "actualId", "P2030011101", "actualPrice", "200", "payStatus", "0",
                "kind", "meeting", "userId", "u1", "meetingroomId", "m2", "meetingroomName", "Room 202", "sDate", "2030-01-11", "bTime", "14:00", "eTime", "15:00");
        AccountEndpoints.order(s, "sm2", "u1", "meeting", "Room 202", "季度会", "200", null, "P2030011101").put("subscribeTime", "1894327200000");
        s.insert("meetTitle", "subId", "sm2", "title", "季度会");
        // the tenant's request for Hall B for a training day (2030-01-12, 09:00-17:00), sent a week before
        s.insert("houseOrder", "id", "ho1", "userId", "u1", "type", "4", "houseId", "h2", "houseName", "Hall B", "houseAddr", "Tower B 2F",
                "contactName", "Tenant", "contactTel", "13800000000", "useFor", "Training", "leaseTerm", "", "startTime", "1894410000000",
                "endTime", "1894438800000", "timeStamp", "1893805200000", "createTime", "1893805200000");
        s.insert("attendee", "subId", "sm2", "id", "at1", "name", "Han Mei", "tel", "13900000011", "smsStatus", "已发送", "replyStatus", "1",
                "replyStatusStr", "参加", "signStatus", "1", "logTime", "2030-01-11 13:55");
        s.insert("attendee", "subId", "sm2", "id", "at2", "name", "Wang Wu", "tel", "13900000012", "smsStatus", "已发送", "replyStatus", "0",
                "replyStatusStr", "未回复", "signStatus", "0", "logTime", "");

        // the tenant's earlier repair of the light in 1栋101, which the staff have finished (status 3): it waits for her rating
        s.insert("incident", "subId", "i1", "userId", "u1", "status", 3, "incidentState", 0, "upnum", 0, "downnum", 0, "appraisalNum", 0,
                "isSelfOrder", "1", "isNewCreate", "1", "subscribeTime", "1893805200000", "subscribeCode", "I1893805200000", "busId", "C2",
                "payPrice", "0", "notPay", "0", "source", "2", "incidentType", "Repair", "subject", "Power", "ctegoryCode", "C2",
                "description", "Light out", "addr", "1栋101", "imgId", "", "expectedServiceTime", "2030-01-03 09:00");

        // meeting rooms
        s.on("/ework/getAppMeetingRooms", req -> page(s.table("meetingroom"), req, "pageIndex"));
        s.on("/ework/getAppMeetingRoomDetail", req -> Map.of("boardroom", one(s, "meetingroom", req.p("id")), "reminds", List.of("15", "30")));
        s.on("/ework/getMeetingRoomTimeById", req -> {
            List<Map<String, Object>> free = times(s, req.p("meetingRoomId"), req.p("date"));
            List<String> hours = new ArrayList<>();
            for (int h = 1; h <= Math.min(4, free.size()); h++) hours.add(String.valueOf(h));
            return Map.of("times", free, "hours", hours);
        });
        s.on("/ework/subMeetingRoom", req -> {
            if (held(s, req.p("meetingroomId"), req.p("sDate"), req.p("bTime"), req.p("eTime"))) throw new StubServer.Fail("e01", "该时段已被预订");
            return order(s, "meeting", req, req.p("meetingroomName"), req.p("title"), req.p("totalCost"), null);
        });
        s.on("/MeetingSign/saveAttendees", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : GSON.fromJson(req.p("attendeesData"), List.class)) {
                Map<String, Object> a = s.insert("attendee", "subId", req.p("subId"), "id", UUID.randomUUID().toString(), "smsStatus", "已发送",
                        "signStatus", "0", "replyStatus", "0", "replyStatusStr", "未回复");
                a.putAll((Map<String, Object>) o);
                out.add(a);
            }
            s.insert("meetTitle", "subId", req.p("subId"), "title", req.p("title"));
            return out;
        });
        s.on("/MeetingSign/getAttendeeList", req -> Map.of("title", title(s, req.p("subId")), "attendeesList", s.where("attendee", "subId", req.p("subId"))));
        s.on("/MeetingSign/getMeetingSignQr", req -> Map.of("meetingTime", meetingTime(s, req.p("subId")), "qrUrl", "meet://sign?subId=" + req.p("subId"),
                "signedNum", s.where("attendee", "subId", req.p("subId")).stream().filter(a -> "1".equals(a.get("signStatus"))).count()));
        s.on("/MeetingSign/getsignLogList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.where("attendee", "subId", req.p("subId"))) {
                boolean replied = !"0".equals(a.get("replyStatus")), signed = "1".equals(a.get("signStatus"));
                if ("1".equals(req.p("logType")) ? !replied : "2".equals(req.p("logType")) ? replied : signed) out.add(a);
            }
            return out;
        });
        s.on("/MeetingSign/getMeetingSignLog", req -> {
            List<Map<String, Object>> all = s.where("attendee", "subId", req.p("subId"));
            long signed = all.stream().filter(a -> "1".equals(a.get("signStatus"))).count();
            return Map.of("title", title(s, req.p("subId")), "creatorName", CoreEndpoints.user(s, req).get("userName"), "meetingTime", meetingTime(s, req.p("subId")),
                    "address", meeting(s, req.p("subId")).getOrDefault("meetingroomName", ""), "signedNum", signed, "unSignedNum", all.size() - signed, "busyNum", 0, "attendees", all);
        });

        // photos: the bucket to put them in, short-lived keys, and the bucket itself (objects are put at /<bucket>/<key>)
        s.on("/imgInfo/getOssUrl", req -> {
            CoreEndpoints.user(s, req);
            return Map.of("bucket", "oplus", "key", "img");
        });
        s.on("/imgInfo/getSTSToken", req -> {
            CoreEndpoints.user(s, req);
            return Map.of("accessKeyId", "stub", "accessKeySecret", UUID.randomUUID().toString(), "securityToken", UUID.randomUUID().toString(),
                    "expiration", java.time.Instant.now().plusSeconds(3600).toString());
        });
        // the object store's PUT of an object: an empty body, and the object's MD5 as its ETag; its GET: the object
        s.on(".jpg", req -> {
            List<Map<String, Object>> stored = s.where("image", "path", req.path);
            if ("GET".equals(req.method) && !stored.isEmpty())
                return new StubServer.Raw((byte[]) stored.get(0).get("bytes"), Map.of("Content-Type", "image/jpeg"));
            if (!"PUT".equals(req.method)) throw new StubServer.Fail("001", "not found");
            // Each PUT is stored without any look at a signature or a Content-MD5 header, and each
            // GET of a stored path is answered unsigned, unlike the object store, which refuses an
            // unsigned write to a private bucket and rejects a body whose MD5 differs from the
            // Content-MD5 sent with it.
            String md5 = String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(req.bytes)));
            s.insert("image", "path", req.path, "size", req.bytes.length, "etag", md5, "bytes", req.bytes);
            return new StubServer.Raw("", Map.of("ETag", "\"" + md5 + "\"", "x-oss-request-id", UUID.randomUUID().toString()));
        });

        // repairs and complaints
        s.on("/incident/getBuss", req -> s.table("incidentType"));
        s.on("/incident/getIncidentArchiveCtegory", req -> s.table("incidentType"));
        s.on("/incident/getBusinessSetting", req -> Map.of("isPublish", "1", "isDelivery", "1"));
        s.on("/incident/insertIncidentNew", req -> {
            Map<String, Object> row = s.insert("incident", "subId", UUID.randomUUID().toString(), "userId", CoreEndpoints.user(s, req).get("id"),
                    "status", 2, "incidentState", 0, "upnum", 0, "downnum", 0, "appraisalNum", 0, "isSelfOrder", "1", "isNewCreate", "1",
                    "subscribeTime", String.valueOf(System.currentTimeMillis()), "subscribeCode", "I" + System.currentTimeMillis(),
                    "busId", req.p("Repair".equals(req.p("incidentType")) ? "ctegoryCode" : "businessCode"), "payPrice", "0", "notPay", "0");
            row.putAll(req.params);
            row.remove("token");
            // a complaint's subject is the business it is about
            if (!req.p("businessName").isEmpty()) row.putIfAbsent("subject", req.p("businessName"));
            return row.get("subId");
        });
        s.on("/incident/getIncidentList", req -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : s.where("incident", "userId", CoreEndpoints.user(s, req).get("id")))
                if (req.p("incidentType").equals(r.get("incidentType"))) mine.add(r);
            return page(mine, req, "pageNo");
        });
        StubServer.Handler detail = req -> {
            List<Map<String, Object>> rows = s.where("incident", "subId", req.p("subId"));
            if (rows.isEmpty()) throw new StubServer.Fail("001", "no such incident");
            List<Map<String, Object>> appraisals = new ArrayList<>(), comments = new ArrayList<>();
            for (Map<String, Object> a : s.where("appraisal", "subId", req.p("subId"))) ("2".equals(a.get("appraisalNode")) ? comments : appraisals).add(a);
            // an incident the staff have finished (status 3) waits for the tenant's appraisal
            List<Map<String, Object>> buttons = "3".equals(String.valueOf(rows.get(0).get("status")))
                    ? List.of(Map.of("operateName", "评价", "buttonType", "03", "buttonColour", "1", "operateId", "")) : List.of();
            // the detail gives the expected service time, kept as the form sent it, in epoch milliseconds
            Map<String, Object> row = new LinkedHashMap<>(rows.get(0));
            String expected = String.valueOf(row.getOrDefault("expectedServiceTime", ""));
            if (expected.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"))
                row.put("expectedServiceTime", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(expected).getTime()));
            return Map.of("subscribes", row, "appraisal", appraisals, "buttons", buttons, "commentRecords", comments);
        };
        s.on("/incident/getIncident", detail);
        s.on("/incident/getIncidentNew", detail);
        s.on("/incident/getIncidentNewOrderEngine", detail);
        s.on("/appraisal/addOperating", req -> {
            for (Map<String, Object> r : s.where("incident", "subId", req.p("objectId"))) {
                String k = "1".equals(req.p("operating")) ? "upnum" : "downnum";
                r.put(k, ((Number) r.get(k)).intValue() + 1);
            }
            return "";
        });
        // repairs and complaints are subscriptions too: these two endpoints take an incident's subId here and hand any other
        // subId to the handler registered before (the orders' one)
        StubServer.Handler orderAppraisal = s.routes.get("/appraisal/insertSubAppraisal"), orderConfirm = s.routes.get("/subscribe/confirmSubscribe");
        s.on("/appraisal/insertSubAppraisal", req -> {
            if (s.where("incident", "subId", req.p("subId")).isEmpty() && orderAppraisal != null) return orderAppraisal.handle(req);
            s.insert("appraisal", "subId", req.p("subId"), "appraisalComment", req.p("appraisalComment"), "appraisalImg", req.p("appraisalImg"),
                    "individualName", CoreEndpoints.user(s, req).get("userName"), "appraisalId", UUID.randomUUID().toString(),
                    "appraisalNode", req.p("appraisalNode"), "appraisalType", req.p("appraisalType"), "evaluates", req.p("evaluates"),
                    "createTime", AccountEndpoints.time(System.currentTimeMillis()), "appraisalCount", "0");
            for (Map<String, Object> r : s.where("incident", "subId", req.p("subId"))) {
                if ("2".equals(req.p("appraisalNode"))) r.put("appraisalNum", ((Number) r.get("appraisalNum")).intValue() + 1);
                else r.put("status", 4);
            }
            return "";
        });
        s.on("/subscribe/confirmSubscribe", req -> {
            if (s.where("incident", "subId", req.p("subId")).isEmpty() && orderConfirm != null) return orderConfirm.handle(req);
            for (Map<String, Object> r : s.where("incident", "subId", req.p("subId"))) r.put("status", 3);
            return "";
        });

        // e-work: meeting rooms, tables, showers, visits, stations
        // the rooms with the seats asked for that no order holds in the time asked (begDate, endDate: yyyy-MM-dd HH:mm, one day)
        s.on("/ework_app/getAppBoardRooms", req -> {
            List<Map<String, Object>> free = new ArrayList<>();
            for (Map<String, Object> r : s.table("meetingroom"))
                if (Integer.parseInt((String) r.get("maxNum")) >= Integer.parseInt(req.p("maxNum").isEmpty() ? "0" : req.p("maxNum"))
                        && !held(s, (String) r.get("id"), req.p("begDate").substring(0, 10), req.p("begDate").substring(11), req.p("endDate").substring(11))) free.add(r);
            return page(free, req, "pageIndex");
        });
        s.on("/ework_app/getAppBoardRoomsDetail", req -> one(s, "meetingroom", req.p("id")));
        s.on("/ework_app/addSubBoardRoom", req -> {
            int hours = Integer.parseInt(req.p("eTime").split(":")[0]) - Integer.parseInt(req.p("bTime").split(":")[0]);
            String price = String.format("%.2f", Double.parseDouble((String) one(s, "meetingroom", req.p("boardroomId")).get("price")) * hours);
            return order(s, "boardroom", req, req.p("boardroomName"), req.p("title"), price, null);
        });
        s.on("/ework_app/getSearchOfficeEvaluation", req -> Map.of("officeAreas", s.table("officeArea"), "officeSettledRange", s.table("officeRange")));
        s.on("/ework_app/getAvailableOfficesList", req -> page(req.p("officeArea").isEmpty() ? s.table("office") : s.where("office", "officeArea", req.p("officeArea")), req, "pageNo"));
        s.on("/ework_app/getOfficesDetail", req -> one(s, "office", req.p("id")));
        s.on("/ework_app/addOfficeRecord", req -> {
            one(s, "office", req.p("officeId"));
            Map<String, Object> row = s.insert("officeRecord", "id", UUID.randomUUID().toString(), "userId", CoreEndpoints.user(s, req).get("id"));
            for (String k : new String[]{"officeId", "userName", "phone", "bookingArea", "settledDate", "settledRange"}) row.put(k, req.p(k));
            return row.get("id");
        });
        s.on("/ework_app/getShowerIndex", req -> s.table("showerIndex").get(0));
        s.on("/ework_app/getTimeRange", req -> s.table("showerTime"));
        s.on("/ework_app/getShowerRoomList", req -> {
            Map<String, Object> slot = one(s, "showerTime", req.p("timerangeId"));
            return order(s, "shower", req, "淋浴间", slot.get("content"), s.table("showerIndex").get(0).get("price"), null);
        });
        s.on("/ework_app/addVisitor", req -> s.insert("visit", "userId", CoreEndpoints.user(s, req).get("id"), "userName", req.p("userName"), "phone", req.p("phone"),
                "visitorNum", req.p("visitorNum"), "visitorDate", req.p("visitorDate"), "visitorTime", req.p("visitorTime")).size());
        s.on("/ework_app/getCustomerTelPmValue", req -> Map.of("indoor", "35", "outdoor", "60", "servicetel", "400-000-0000"));
        s.on("/eworkAbout/getPagePMInfo", req -> Map.of("projectName", "Tower A", "address", "1 Main St", "tel", "400-000-0000", "pmvalue", "35"));
        s.on("/eworkAbout/getEWStationListApp", req -> page(s.where("ewHouse", "houseRank", req.p("houseRank")), req, "pageIndex"));
        s.on("/eworkAbout/getEWStationDetail", req -> one(s, "ewHouse", req.p("id")));
        s.on("/eworkAbout/calculateEWGW", req -> Map.of("actualPrice", stationCost(s, req)));
        s.on("/eworkAbout/createEWGW", req -> {
            Map<String, Object> h = one(s, "ewHouse", req.p("houseId"));
            return order(s, "station", req, h.get("houseName"), req.p("amount") + " × " + h.get("houseAddr"), stationCost(s, req), null);
        });
        s.on("/eworkAbout/insertEWhouseOrdered", req -> {
            Map<String, Object> h = one(s, "ewHouse", req.p("houseId"));
            Map<String, Object> row = s.insert("houseOrder", "id", UUID.randomUUID().toString(), "userId", CoreEndpoints.user(s, req).get("id"),
                    "type", h.get("houseRank"), "houseName", h.get("houseName"), "houseAddr", h.get("houseAddr"), "timeStamp", String.valueOf(System.currentTimeMillis()),
                    "createTime", String.valueOf(System.currentTimeMillis()));
            for (String k : new String[]{"houseId", "contactName", "contactTel", "useFor", "leaseTerm"}) row.put(k, req.p(k));
            // times arrive as the picker shows them and are kept as epoch milliseconds
            for (String k : new String[]{"startTime", "endTime"})
                if (!req.p(k).isEmpty()) row.put(k, String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(req.p(k)).getTime()));
            return row.get("id");
        });
        s.on("/eworkAbout/getEWhouseOrderedListApp", req -> page(s.where("houseOrder", "userId", CoreEndpoints.user(s, req).get("id")), req, "pageIndex"));
        s.on("/eworkAbout/getEWhouseOrderedDetail", req -> one(s, "houseOrder", req.p("id")));

        // share space
        s.on("/shareSpaceApp/getRecommendSpaceList", req -> s.table("space"));
        // the rooms that hold every label chosen on the filter (searchValJson: [{"type", "objectCodes": "a,b"}])
        s.on("/shareSpaceApp/getSpaceListForApp", req -> {
            List<?> chosen = req.p("searchValJson").startsWith("[") ? GSON.fromJson(req.p("searchValJson"), List.class) : List.of();
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, Object> sp : s.table("space")) {
                boolean all = true;
                for (Object c : chosen)
                    all &= labels(sp).getOrDefault(((Map<?, ?>) c).get("type"), List.of()).containsAll(List.of(((String) ((Map<?, ?>) c).get("objectCodes")).split(",")));
                if (all) rooms.add(sp);
            }
            return page(rooms, req, "pageIndex");
        });
        s.on("/shareSpaceApp/getSpaceDetailForApp", req -> {
            Map<String, Object> space = new LinkedHashMap<>(one(s, "space", req.p("spaceId")));
            List<Map<String, Object>> comments = s.where("spaceAppraisal", "spaceId", req.p("spaceId"));
            space.put("appraisalList", comments.subList(0, Math.min(1, comments.size())));
            space.put("appraisalNum", String.valueOf(comments.size()));
            return space;
        });
        // the filter's groups (the screen reads them by these titles, in this order), of the labels the rooms held have
        s.on("/shareSpaceApp/getSearchLabelList", req -> {
            Map<String, String> fees = Map.of("1", "免费", "2", "按小时", "3", "按天", "4", "按半天");
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String[] g : new String[][]{{"containPeople", "容纳人数"}, {"use", "设施"}, {"valuationType", "费用"}}) {
                Map<String, Object> codes = new LinkedHashMap<>();
                for (Map<String, Object> sp : s.table("space"))
                    for (String c : labels(sp).get(g[0]))
                        codes.put(c, Map.of("objectCode", c, "objectName", g[0].equals("containPeople") ? c + "人" : g[0].equals("use") ? c : fees.get(c)));
                groups.add(Map.of("type", g[0], "typeName", g[1], "labelList", new ArrayList<>(codes.values())));
            }
            return groups;
        });
        // The five days from the asked one, each with the hours the space's bookings hold (the whole day when let by the day).
        s.on("/shareSpaceApp/getSpaceTimeSelectList", req -> {
            boolean byDay = "3".equals(one(s, "space", req.p("spaceId")).get("valuationType"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                String day = java.time.LocalDate.parse(req.p("bookDate")).plusDays(i).toString();
                List<String> hours = new ArrayList<>();
                for (Map<String, Object> o : s.where("order", "spaceId", req.p("spaceId"))) {
                    if ("space".equals(o.get("kind")) && day.equals(o.get("bookDate"))) hours.addAll(List.of(String.valueOf(o.get("selectedTimes")).split(",")));
                }
                boolean booked = !hours.isEmpty();
                out.add(Map.of("bookedType", byDay && booked ? "2" : "1", "isBooked", booked ? "Y" : "N", "selectedTimeList", hours));
            }
            return out;
        });
        s.on("/shareSpaceApp/getAppraisalListForApp", req -> page(s.where("spaceAppraisal", "spaceId", req.p("spaceId")), req, "pageIndex"));
        s.on("/shareSpaceApp/addSpaceSubscribe", req -> {
            Map<String, Object> sp = one(s, "space", req.p("spaceId"));
            // a free room (valuation type 1) costs nothing; others cost their price, or their coins when paid in coins (pay type 3)
            boolean coin = "3".equals(req.p("payType"));
            Object uid = CoreEndpoints.user(s, req).get("id");
            String p = String.format("%.2f", "1".equals(sp.get("valuationType")) ? 0 : Double.parseDouble((String) sp.get(coin ? "coin" : "price"))
                    * Math.max(1, Integer.parseInt(req.p("bookNum").isEmpty() ? "1" : req.p("bookNum"))));
            if (coin && balance(s, uid) < Double.parseDouble(p)) throw new StubServer.Fail("001", "余额不足");
            Map<String, Object> o = order(s, "space", req, sp.get("spaceName"), req.p("title"), p, coin ? "11" : null);
            if (coin) s.insert("fwp", "userId", uid, "costType", "0", "processType", sp.get("spaceName"), "processUserName", CoreEndpoints.user(s, req).get("userName"),
                    "FWPCost", p, "transactionType", "2", "transactionTime", AccountEndpoints.time(System.currentTimeMillis()));
            return p + "," + o.get("actualId") + "," + o.get("subscribeId");
        });
        s.on("/shareSpace/getThebridgeCardList", req -> page(s.table("deskCard"), req, "pageIndex"));
        s.on("/shareSpace/getUserThebridgeCardList", req -> page(s.where("userDeskCard", "userId", CoreEndpoints.user(s, req).get("id")), req, "pageIndex"));
        s.on("/shareSpace/getDeskList", req -> page(s.table("desk"), req, "pageIndex"));
        s.on("/shareSpace/subThebridgeCard", req -> {
            Map<String, Object> card = one(s, "deskCard", req.p("id"));
            Object uid = CoreEndpoints.user(s, req).get("id");
            boolean coin = "3".equals(req.p("payType"));
            String price = String.valueOf(card.get(coin ? "payAmountFWP" : "payAmount"));
            if (coin && balance(s, uid) < Double.parseDouble(price)) throw new StubServer.Fail("001", "余额不足");
            Map<String, Object> o = order(s, "card", req, card.get("title"), card.get("introduction"), price, coin ? "11" : null);
            if (coin) s.insert("fwp", "userId", uid, "costType", "0", "processType", card.get("title"), "processUserName", CoreEndpoints.user(s, req).get("userName"),
                    "FWPCost", price, "transactionType", "2", "transactionTime", AccountEndpoints.time(System.currentTimeMillis()));
            Map<String, Object> mine = s.insert("userDeskCard", "userId", uid, "subId", o.get("subscribeId"));
            for (String k : new String[]{"id", "title", "introduction", "description", "payType", "payAmount", "payAmountFWP", "useMonth"}) mine.put(k, card.get(k));
            return o;
        });
        s.on("/shareSpace/getUserFWPInfo", req -> Map.of("FWPRemainingSum", String.format("%.2f", balance(s, CoreEndpoints.user(s, req).get("id")))));
        s.on("/shareSpace/getUserFWPTransactionRecords", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.where("fwp", "userId", CoreEndpoints.user(s, req).get("id")))
                if (req.p("costType").equals(t.get("costType")) && String.valueOf(t.get("processType")).contains(req.p("searchVal"))) out.add(t);
            return page(out, req, "pageIndex");
        });
        s.on("/shareSpace/getAppointmentAddrListForAPP", req -> page(s.table("spaceVisitAddr"), req, "pageIndex"));
        s.on("/shareSpace/getAppointmentAndUserInfo", req -> {
            Map<String, Object> u = CoreEndpoints.user(s, req);
            return Map.of("heading", "Welcome", "userName", u.get("userName"), "tel", u.get("tel"), "visitorEnterprise", s.where("visitorEnterprise", "userId", u.get("id")));
        });
        s.on("/shareSpace/addAppointmentForVisit", req -> {
            one(s, "spaceVisitAddr", req.p("AddrId"));
            return s.insert("spaceVisit", "userId", CoreEndpoints.user(s, req).get("id"), "visitorName", req.p("visitorName"), "tel", req.p("Tel"),
                    "addrId", req.p("AddrId"), "visitorEnterprise", req.p("visitorEnterprise"), "visitTime", req.p("visitTime"),
                    "numOfVisitors", req.p("numOfVisitors")).size();
        });
        s.on("/bbsApp/getActListByType", req -> page(s.where("act", "actType", req.p("actType")), req, "pageIndex"));

        // invoices
        s.on("/electronicReceipt/getInvoiceList", req -> page(s.where("invoiceTitle", "userId", CoreEndpoints.user(s, req).get("id")), req, "pageIndex"));
        StubServer.Handler save = req -> {
            Object uid = CoreEndpoints.user(s, req).get("id");
            Map<String, Object> row = req.p("Id").isEmpty() ? s.insert("invoiceTitle", "id", UUID.randomUUID().toString(), "userId", uid) : one(s, "invoiceTitle", req.p("Id"));
            if ("1".equals(req.p("isDefault"))) for (Map<String, Object> r : s.where("invoiceTitle", "userId", uid)) r.put("isDefault", "0");
            row.put("type", "1".equals(req.p("type")) ? "个人" : "单位");
            row.put("title", req.p("title"));
            row.put("buyerTaxNum", req.p("taxNum"));
            row.put("buyerAddress", req.p("address"));
            row.put("buyerTel", req.p("tel"));
            row.put("bank", req.p("bank"));
            row.put("bankAccount", req.p("bankAccount"));
            row.put("isDefault", req.p("isDefault"));
            return row.get("id");
        };
        s.on("/electronicReceipt/saveInvoice", save);
        s.on("/electronicReceipt/updateInvoice", save);
        s.on("/electronicReceipt/deleteInvoice", req -> {
            s.table("invoiceTitle").removeAll(s.where("invoiceTitle", "id", req.p("id")));
            return "";
        });
        s.on("/electronicReceipt/checkReceiptEnableStatus", req -> "1");
    }

    /** One page of rows; page numbers start at 1. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, StubServer.Req req, String indexName) {
        return StubServer.page(rows, req.p(indexName), req.p("pageSize").isEmpty() ? "10" : req.p("pageSize"));
    }

    static Map<String, Object> one(StubServer s, String table, String id) {
        List<Map<String, Object>> rows = s.where(table, "id", id);
        if (rows.isEmpty()) throw new StubServer.Fail("001", "not found: " + id);
        return rows.get(0);
    }

    /** An order of the price, unpaid but for one paid in coins (state 11), in 我的订单 under the name and note (AccountEndpoints.order). */
    static Map<String, Object> order(StubServer s, String kind, StubServer.Req req, Object name, Object desc, Object price, String state) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("subscribeId", UUID.randomUUID().toString());
        o.put("subscribeCode", "S" + System.currentTimeMillis());
        o.put("actualId", AccountEndpoints.number());
        o.put("actualPrice", String.valueOf(price).isEmpty() ? "0" : price);
        o.put("successMsg", "预订成功");
        o.put("payStatus", "0");
        o.put("kind", kind);
        o.put("userId", CoreEndpoints.user(s, req).get("id"));
        Map<String, Object> row = new java.util.concurrent.ConcurrentHashMap<>(req.params);
        row.remove("token");
        row.putAll(o);
        s.table("order").add(row);
        AccountEndpoints.order(s, o.get("subscribeId"), o.get("userId"), kind, name, desc, o.get("actualPrice"), state, o.get("actualId"));
        return o;
    }

    /** What booking some stations of a house costs: its price times the number booked. */
    static String stationCost(StubServer s, StubServer.Req req) {
        return String.valueOf(Double.parseDouble(price(s, req.p("houseId"))) * Integer.parseInt(req.p("amount")));
    }

    /** A tenant's service coins: what came in less what was spent. */
    static double balance(StubServer s, Object userId) {
        double sum = 0;
        for (Map<String, Object> t : s.where("fwp", "userId", userId))
            sum += ("1".equals(t.get("costType")) ? 1 : -1) * Double.parseDouble(String.valueOf(t.get("FWPCost")));
        return sum;
    }

    static String price(StubServer s, String houseId) {
        return String.valueOf(((Map<?, ?>) one(s, "ewHouse", houseId).get("commonHouseBean")).get("price"));
    }

    /** The meeting-room order a meeting belongs to (its subscribeId is the meeting's subId). */
    static Map<String, Object> meeting(StubServer s, String subId) {
        List<Map<String, Object>> o = s.where("order", "subscribeId", subId);
        return o.isEmpty() ? Map.of() : o.get(0);
    }

    static String meetingTime(StubServer s, String subId) {
        Map<String, Object> o = meeting(s, subId);
        return o.isEmpty() ? "" : o.get("sDate") + " " + o.get("bTime") + "-" + o.get("eTime");
    }

    static Object title(StubServer s, String subId) {
        List<Map<String, Object>> t = s.where("meetTitle", "subId", subId);
        return t.isEmpty() ? "" : t.get(t.size() - 1).get("title");
    }

    /** The hour slots of a day for a room that no order holds yet and that haven't begun, as the time picker shows them. */
    static List<Map<String, Object>> times(StubServer s, String roomId, String date) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int h = 8; h < 20; h++) {
            String slot = String.format("%02d:00", h);
            if (!held(s, roomId, date, slot, String.format("%02d:00", h + 1))
                    && java.time.LocalDateTime.parse(date + "T" + slot).isAfter(java.time.LocalDateTime.now())) out.add(Map.of("content", slot));
        }
        return out;
    }

    /** Whether an order of the room (booked as 会议室 or in e-work) holds some of the day's time from..to (HH:mm). */
    static boolean held(StubServer s, String roomId, String date, String from, String to) {
        for (Map<String, Object> o : s.table("order"))
            if ((roomId.equals(o.get("meetingroomId")) || roomId.equals(o.get("boardroomId"))) && date.equals(o.get("sDate"))
                    && from.compareTo(String.valueOf(o.get("eTime"))) < 0 && String.valueOf(o.get("bTime")).compareTo(to) < 0) return true;
        return false;
    }

    /** A share-space room's facilities as the room detail lists them (useMapList). */
    static List<Map<String, Object>> uses(String... names) {
        List<Map<String, Object>> n = new ArrayList<>();
        for (String name : names) n.add(Map.of("useName", name));
        return List.of(Map.of("useTypeName", "设施", "classifyMapList", List.of(Map.of("nameMapList", n))));
    }

    /** The filter labels a share-space room has, by the filter's group type: its seats, its facilities, how it is charged. */
    static Map<Object, List<String>> labels(Map<String, Object> space) {
        List<String> uses = new ArrayList<>();
        for (Object u : (List<?>) space.get("useMapList"))
            for (Object c : (List<?>) ((Map<?, ?>) u).get("classifyMapList"))
                for (Object n : (List<?>) ((Map<?, ?>) c).get("nameMapList")) uses.add((String) ((Map<?, ?>) n).get("useName"));
        return Map.of("containPeople", List.of((String) space.get("containPeopleName")), "use", uses, "valuationType", List.of((String) space.get("valuationType")));
    }
}
