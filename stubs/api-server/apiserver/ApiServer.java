// Stand-in for the app's API server (every TGApi endpoint, plus images, PDFs and pages of every TGConsts host,
// reached through the JVM proxy setting); serves and changes the data of stubs/api-server/data.json in memory.
package apiserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.*;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.zip.*;

/** 接口替身：请求按路径分发(不看主机名)，数据在内存里读写，reset() 重新读入数据文件 */
public class ApiServer implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Charset U8 = StandardCharsets.UTF_8, L1 = StandardCharsets.ISO_8859_1;
    private static final String BASE = "http://api.appsite.example/";
    private static final byte[] PNG = png(), PDF = pdf();
    // 需要 authKey + userId 的接口
    private static final String AUTH = "class/(package|lives)|mock/(signUp|questions|submit|mine)|report/.*|subject/.*|record/list"
            + "|problem/(submit|upload|detail)";
    private final HttpServer server;
    private final Path dataFile;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private JsonObject d;

    private ApiServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
        reset();
    }

    public static ApiServer start(int port, Path dataFile) {
        try {
            HttpServer hs = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ApiServer s = new ApiServer(hs, dataFile);
            hs.createContext("/", s);
            // 请求在分发线程上处理；分发线程继承启动线程的 daemon 属性
            Thread t = new Thread(hs::start);
            t.setDaemon(true);
            t.start();
            t.join();
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void reset() {
        try {
            d = JsonParser.parseString(new String(Files.readAllBytes(dataFile), U8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        uploads.clear();
        for (JsonObject p : objs(arr("papers"))) for (JsonObject q : questions(p)) q.add("PaperId", p.get("PaperId"));
        // 数据文件里的答案按题序写成一串字母("-" 未答)，内存里存为 SbjId -> 答案
        for (JsonObject r : objs(arr("reports"))) {
            String a = s(r, "Answers");
            JsonObject m = new JsonObject();
            List<JsonObject> qs = questions(paper(s(r, "PaperId")));
            for (int k = 0; k < a.length() && k < qs.size(); k++) {
                if (a.charAt(k) != '-') m.addProperty(s(qs.get(k), "SbjId"), a.substring(k, k + 1));
            }
            r.add("Answers", m);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        System.out.println(start(port, Paths.get(args.length > 1 ? args[1] : "stubs/api-server/data.json")).port());
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String p = ex.getRequestURI().getPath().replaceFirst("^/", "");
            byte[] body = readAll(ex.getRequestBody()), up;
            JsonObject r;
            synchronized (this) {
                r = api(p, query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders().getFirst("Content-Type"));
                up = uploads.get(p);
            }
            String low = p.toLowerCase(Locale.ROOT);
            if (r != null) send(ex, 200, "application/json; charset=utf-8", GSON.toJson(r).getBytes(U8));
            else if (p.startsWith("uploads/")) send(ex, up == null ? 404 : 200, "image/jpeg", up == null ? new byte[0] : up);
            else if (low.matches(".*\\.(png|jpg|jpeg|gif)")) send(ex, 200, "image/png", PNG);
            else if (low.endsWith(".pdf")) send(ex, 200, "application/pdf", PDF);
            else send(ex, 200, "text/html; charset=utf-8", "<html><body>page</body></html>".getBytes(U8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(U8));
        } finally {
            ex.close();
        }
    }

    /** 接口分发；不是接口路径时返回 null */
    private JsonObject api(String p, Map<String, String> q, byte[] body, String contentType) {
        JsonObject u = null;
        String uid = q(q, "userId");
        if (p.matches(AUTH) || p.equals("mock/info") && !uid.isEmpty() && !uid.equals("0")) {
            u = find("users", "Id", uid);
            if (u == null || !u.has("AuthKey") || !s(u, "AuthKey").equals(q(q, "authKey"))) return msg("004", "登录已失效，请重新登录");
        }
        switch (p) {
            case "user/login": {
                u = find("users", "Phone", q(q, "phone"));
                if (u == null || !s(u, "Password").equals(q(q, "password"))) return msg("003", "账号或密码错误");
                u.addProperty("AuthKey", UUID.randomUUID().toString().replace("-", ""));
                u.addProperty("PushTokenId", q(q, "pushTokenId"));
                u.addProperty("PushType", q(q, "pushType"));
                JsonObject o = o("MsgCode", "001", "UserTableId", s(u, "Id"));
                for (String k : new String[]{"IsVIP", "ImgUrl", "AuthKey", "NicName"}) o.add(k, u.get(k));
                for (String k : new String[]{"SiteBoFangValue", "SiteDownValue", "SiteBoFangProtocol", "SiteDownProtocol", "CloseDown"}) {
                    o.add(k, d.getAsJsonObject("site").get(k));
                }
                return o;
            }
            case "user/register": {
                String ph = q(q, "phone"), pw = q(q, "password");
                if (!ph.matches("\\d{11}")) return msg("003", "请输入正确的手机号");
                if (find("users", "Phone", ph) != null) return msg("003", "该手机号已注册");
                if (pw.length() < 6) return msg("003", "密码不能少于6位");
                arr("users").add(o("Id", maxId("users", "Id") + 1, "Phone", ph, "Password", pw, "NicName", "", "IsVIP", "0",
                        "ImgUrl", BASE + "img/u.png"));
                return msg("001", null);
            }
            case "user/findPassword": {
                JsonObject f = find("users", "Phone", q(q, "phone"));
                if (f == null) return msg("003", "该手机号未注册");
                if (q(q, "password").length() < 6) return msg("003", "密码不能少于6位");
                f.addProperty("Password", q(q, "password"));
                return msg("001", null);
            }
            case "home/appBanner": return list(arr("categories"), "Info");
            case "home/appBannerData": {
                JsonArray a = d.getAsJsonObject("banners").getAsJsonArray(q(q, "type"));
                return list(a == null ? new JsonArray() : a, "Info");
            }
            case "home/liveNow": {
                JsonElement live = d.has("live") ? d.get("live") : JsonNull.INSTANCE;
                return o("MsgCode", live.isJsonNull() ? "002" : "001", "Info", live);
            }
            case "class/free": {
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject c : objs(arr("free"))) {
                    if (s(c, "AppBannerId").equals(q(q, "appBannerId"))) l.add(o("ClassId", c.get("ClassId"), "ClassName", c.get("ClassName")));
                }
                return page(l, q, 10, "ClassList", "TotalCount");
            }
            case "class/open": return page(new ArrayList<JsonElement>(objs(arr("open"))), q, 10, "ClassList", "TotalCount");
            case "class/package": {
                List<JsonElement> l = new ArrayList<>();
                JsonObject pk = find("packages", "Id", q(q, "packageId"));
                for (JsonElement id : pk == null ? new JsonArray() : pk.getAsJsonArray("Classes")) {
                    JsonObject c = find("classes", "ClassId", id.getAsString());
                    l.add(o("ClassId", c.get("ClassId"), "ClassName", c.get("ClassName")));
                }
                return page(l, q, 10, "ClassList", "TotalCount");
            }
            case "class/lives": {
                List<JsonElement> l = new ArrayList<>();
                JsonObject c = find("classes", "ClassId", q(q, "classId")), site = d.getAsJsonObject("site");
                for (JsonObject s : c == null || !c.has("Sessions") ? new ArrayList<JsonObject>() : objs(c.getAsJsonArray("Sessions"))) {
                    JsonObject o = s.deepCopy();
                    o.remove("Pdf");
                    l.add(with(o, "Domain", site.get("LiveDomain"), "ServiceType", site.get("ServiceType"), "Code", c.get("Code"),
                            "TeacherName", c.get("TeacherName"),
                            "JiangYiUrl", s.has("Pdf") && i(s, "Pdf") == 0 ? "" : BASE + "handouts/" + s(s, "ClassId") + ".pdf"));
                }
                return page(l, q, 10, "ClassList", "TotalCount");
            }
            case "mock/info": {
                JsonObject pp = mockPaper(q);
                if (pp == null) return o("MsgCode", "002", "Info", JsonNull.INSTANCE);
                JsonArray mm = new JsonArray();
                mm.add(o("ExamTitle", pp.get("Title"), "ExaminationNotes", mock(pp, "ExaminationNotes"), "PaperId", pp.get("PaperId"),
                        "EnrolmentNum", pp.get("EnrolmentNum"), "PackageIdStr", mock(pp, "PackageIdStr"), "PackageTitle", mock(pp, "PackageTitle")));
                return o("MsgCode", "001", "Info", o("MockMessage", mm, "StrTimeTitle", mock(pp, "StrTimeTitle"), "StrTime", mock(pp, "StrTime"),
                        "ImgUrl", mock(pp, "ImgUrl"), "Enroll", mockReport(u, pp) != null ? 1 : 0,
                        "MockState", mockState(u, pp), "NowTime", System.currentTimeMillis() / 1000));
            }
            case "mock/signUp": {
                JsonObject pp = mockPaper(q);
                if (pp == null) return msg("003", "模考不存在");
                if (i(pp, "Phase") == 4) return msg("003", "模考已结束");
                JsonObject r = mockReport(u, pp);
                if (r == null) {
                    r = o("ReportId", String.valueOf(maxId("reports", "ReportId") + 1), "UserId", u.get("Id"), "PaperId", pp.get("PaperId"),
                            "Kind", "mock", "State", 2, "Answers", new JsonObject());
                    arr("reports").add(r);
                    pp.addProperty("EnrolmentNum", i(pp, "EnrolmentNum") + 1);
                }
                return o("MsgCode", "001", "Info", o("MockState", mockState(u, pp), "ReportId", r.get("ReportId")));
            }
            case "mock/questions": {
                JsonObject pp = mockPaper(q);
                JsonObject r = pp == null ? null : mockReport(u, pp);
                if (r == null) return msg("003", "请先报名");
                if (i(pp, "Phase") == 1) return msg("003", "模考尚未开始");
                if (i(pp, "Phase") == 4 || state(r) == 4) return msg("003", "模考已结束或已交卷");
                if (state(r) == 2) with(r, "State", 3, "Started", System.currentTimeMillis() / 1000);
                JsonArray a = new JsonArray();
                for (JsonObject qn : questions(pp)) a.add(subject(qn, null, null));
                return list(a, "ListContainer");
            }
            case "mock/submit": return submit(u, JsonParser.parseString(new String(body, U8)).getAsJsonObject());
            case "mock/mine": return records(u, "mock", q);
            case "record/list": return records(u, "1".equals(q(q, "type")) ? "special" : "paper", q);
            case "report/info": return report(u, q);
            case "report/explain": {
                JsonObject r = myReport(u, q);
                if (r == null) return msg("003", "报告不存在或尚未交卷");
                JsonArray a = new JsonArray();
                for (JsonObject qn : questions(paper(s(r, "PaperId")))) {
                    if ("1".equals(q(q, "all")) || judge(r, qn) != 1) a.add(subject(qn, r, u));
                }
                return list(a, "ListContainer");
            }
            case "subject/collect": {
                if (!u.has("Collect")) u.add("Collect", new JsonArray());
                JsonPrimitive k = new JsonPrimitive(q(q, "paperId") + ":" + q(q, "sbjId"));
                if (!u.getAsJsonArray("Collect").remove(k)) u.getAsJsonArray("Collect").add(k);
                return msg("001", null);
            }
            case "subject/correct": {
                if (q(q, "range").isEmpty()) return msg("003", "请选择纠错类型");
                if (!d.has("corrections")) d.add("corrections", new JsonArray());
                arr("corrections").add(o("UserId", u.get("Id"), "subjectId", q(q, "subjectId"), "subjectType", q(q, "subjectType"),
                        "range", q(q, "range"), "content", q(q, "content")));
                return msg("001", null);
            }
            case "subject/wrong": return wrong(u);
            case "problem/submit": return problem(u, JsonParser.parseString(new String(body, U8)).getAsJsonObject());
            case "problem/upload": return upload(body, contentType);
            case "problem/detail": {
                JsonObject pr = find("problems", "ProblemId", q(q, "problemId"));
                if (pr == null || !owns(u, pr)) return msg("003", "问题不存在");
                List<JsonObject> items = objs(pr.getAsJsonArray("Items"));
                Collections.sort(items, (a, b) -> s(a, "CreateTime").compareTo(s(b, "CreateTime")));
                return list(GSON.toJsonTree(items).getAsJsonArray(), "Info");
            }
            case "problem/directories": return list(arr("directories"), "Info");
            case "problem/types": return list(arr("problemTypes"), "Info");
            default: return null;
        }
    }

    private JsonElement mock(JsonObject pp, String k) {
        return pp.has(k) ? pp.get(k) : d.getAsJsonObject("mockDefaults").get(k);
    }

    /** paperId 为 0 时取当前模考 */
    private JsonObject mockPaper(Map<String, String> q) {
        String id = q(q, "paperId");
        JsonObject pp = paper(id.isEmpty() || id.equals("0") ? d.get("currentMock").getAsString() : id);
        return pp != null && "mock".equals(s(pp, "Kind")) ? pp : null;
    }

    private JsonObject mockReport(JsonObject u, JsonObject pp) {
        for (JsonObject r : objs(arr("reports"))) {
            if (owns(u, r) && s(r, "PaperId").equals(s(pp, "PaperId")) && "mock".equals(s(r, "Kind"))) return r;
        }
        return null;
    }

    /** 1 未开考, 2 已开考未作答, 3 作答中, 4 已交卷或已结束 */
    private int mockState(JsonObject u, JsonObject pp) {
        JsonObject r = mockReport(u, pp);
        return i(pp, "Phase") != 2 ? i(pp, "Phase") : r == null ? 2 : state(r);
    }

    private static int state(JsonObject r) {
        return r.has("State") ? i(r, "State") : 4;
    }

    private JsonObject submit(JsonObject u, JsonObject b) {
        JsonObject r = find("reports", "ReportId", s(b, "ReportId")), pp = paper(s(b, "PaperId"));
        if ((r == null || !owns(u, r)) && pp != null) r = mockReport(u, pp);
        if (r == null || !owns(u, r) || !"mock".equals(s(r, "Kind"))) return msg("003", "请先报名");
        if (state(r) == 4) return msg("003", "已交卷");
        JsonObject ans = new JsonObject();
        for (JsonObject a : b.has("LstTExamSubjects") ? objs(b.getAsJsonArray("LstTExamSubjects")) : new ArrayList<JsonObject>()) {
            if (!s(a, "ReplyAnswer").isEmpty()) ans.addProperty(s(a, "SbjId"), s(a, "ReplyAnswer"));
        }
        long now = System.currentTimeMillis() / 1000;
        with(r, "Answers", ans, "State", 4, "UseTime", r.has("Started") ? now - r.get("Started").getAsLong() : 0, "CreateTime", now());
        return o("MsgCode", "001", "Info", o("MockState", 4, "ReportId", r.get("ReportId")));
    }

    /** 已交卷的报告，新的在前，按页切分 */
    private JsonObject records(JsonObject u, String kind, Map<String, String> q) {
        List<JsonObject> rs = new ArrayList<>();
        for (JsonObject r : objs(arr("reports"))) if (owns(u, r) && kind.equals(s(r, "Kind")) && state(r) == 4) rs.add(r);
        Collections.sort(rs, (a, b) -> s(b, "CreateTime").compareTo(s(a, "CreateTime")));
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject r : rs) {
            l.add(o("PaperName", paper(s(r, "PaperId")).get("Title"), "CreateTime", r.get("CreateTime"), "ReportID", r.get("ReportId")));
        }
        int size = q(q, "pageSize").isEmpty() ? 0 : Integer.parseInt(q(q, "pageSize"));
        return page(l, q, size > 0 ? size : 10, "ListContainer", "ExtData");
    }

    /** 该用户已交卷的报告 reportId */
    private JsonObject myReport(JsonObject u, Map<String, String> q) {
        JsonObject r = find("reports", "ReportId", q(q, "reportId"));
        return r != null && owns(u, r) && state(r) == 4 ? r : null;
    }

    private JsonObject report(JsonObject u, Map<String, String> q) {
        JsonObject r = myReport(u, q);
        if (r == null) return msg("003", "报告不存在或尚未交卷");
        JsonObject pp = paper(s(r, "PaperId"));
        List<JsonObject> qs = questions(pp);
        JsonArray subs = new JsonArray(), tree = new JsonArray();
        Map<String, int[]> cnt = new LinkedHashMap<>();
        Map<String, JsonObject> secs = new HashMap<>();
        int right = 0;
        for (int k = 0; k < qs.size(); k++) {
            JsonObject qn = qs.get(k);
            int j = judge(r, qn), ok = j == 1 ? 1 : 0;
            subs.add(o("DefineNO", String.valueOf(k + 1), "JudgeResult", j));
            right += ok;
            // 章节树：第一级 Section，第二级 Point
            for (String key : new String[]{s(qn, "Section"), s(qn, "Section") + "\t" + s(qn, "Point")}) {
                int[] c = cnt.computeIfAbsent(key, x -> new int[2]);
                c[0]++;
                c[1] += ok;
            }
        }
        for (Map.Entry<String, int[]> e : cnt.entrySet()) {
            String[] kp = e.getKey().split("\t");
            JsonObject n = o("Name", kp[kp.length - 1], "TotalNum", e.getValue()[0], "RightNum", e.getValue()[1], "LstChild", new JsonArray());
            if (kp.length > 1) {
                secs.get(kp[0]).getAsJsonArray("LstChild").add(n);
            } else {
                secs.put(kp[0], n);
                tree.add(n);
            }
        }
        int rate = qs.isEmpty() ? 0 : right * 100 / qs.size();
        long use = r.has("UseTime") ? r.get("UseTime").getAsLong() : 0;
        String[] an = rate >= 80 ? new String[]{"整体掌握良好，继续保持。", "可以尝试更高难度的练习。"}
                : rate >= 60 ? new String[]{"基础较扎实，部分知识点仍需巩固。", "建议重点复习错题。"}
                : new String[]{"基础较薄弱，建议系统复习。", "先从错题解析入手。", "多做专项练习。"};
        JsonArray info = new JsonArray();
        info.add(o("PaperID", pp.get("PaperId"), "Title", pp.get("Title"), "TotalUseTime", use > 0 ? use / 60 + "分" + use % 60 + "秒" : "--",
                "RightNum", right, "CorrectRate", rate, "LstTExamSubjects", subs, "LstTSpecialExamGroup", tree, "LstAnalysis", an));
        return list(info, "Info");
    }

    /** 题目；r 为 null 时不带答案和解析(模考作答) */
    private static JsonObject subject(JsonObject qn, JsonObject r, JsonObject u) {
        JsonObject o = o("SbjId", qn.get("SbjId"), "SbjType", qn.has("SbjType") ? i(qn, "SbjType") : 1, "PaperId", qn.get("PaperId"),
                "SpecialName", qn.get("Section"), "SbjContent", qn.get("SbjContent"), "LstSubjectOptions", qn.get("LstSubjectOptions"));
        if (r == null) return o;
        JsonArray c = u.has("Collect") ? u.getAsJsonArray("Collect") : new JsonArray();
        return with(o, "IsCollect", c.contains(new JsonPrimitive(s(qn, "PaperId") + ":" + s(qn, "SbjId"))) ? "1" : "0",
                "RightAnswer", qn.get("RightAnswer"), "ReplyAnswer", s(r.getAsJsonObject("Answers"), s(qn, "SbjId")), "Explain", qn.get("Explain"));
    }

    /** 0 未答, 1 正确, 2 错误 */
    private static int judge(JsonObject r, JsonObject qn) {
        String a = s(r.getAsJsonObject("Answers"), s(qn, "SbjId"));
        return a.isEmpty() ? 0 : a.equals(s(qn, "RightAnswer")) ? 1 : 2;
    }

    /** 错题：该用户全部已交卷报告里答错的题，按试卷、章节分组，题序同试卷 */
    private JsonObject wrong(JsonObject u) {
        Set<String> ids = new HashSet<>();
        for (JsonObject r : objs(arr("reports"))) {
            if (!owns(u, r) || state(r) != 4) continue;
            for (JsonObject qn : questions(paper(s(r, "PaperId")))) if (judge(r, qn) == 2) ids.add(s(qn, "SbjId"));
        }
        JsonArray a = new JsonArray();
        for (JsonObject pp : objs(arr("papers"))) {
            Map<String, JsonArray> secs = new LinkedHashMap<>();
            for (JsonObject qn : questions(pp)) {
                if (!ids.contains(s(qn, "SbjId"))) continue;
                JsonArray img = new JsonArray(), ex = new JsonArray();
                if (qn.has("Img")) img.add(o("Src", qn.get("Img")));
                ex.add(o("Content", qn.get("Explain")));
                secs.computeIfAbsent(s(qn, "Section"), x -> new JsonArray()).add(o("SbjId", qn.get("SbjId"),
                        "SbjContent", qn.get("SbjContent"), "LstSubjectOptions", qn.get("LstSubjectOptions"), "RightAnswer",
                        qn.get("RightAnswer"), "TimeUse", qn.get("TimeUse"), "CorrectRate", rate(qn), "LstImg", img, "LstExplain", ex));
            }
            if (secs.isEmpty()) continue;
            JsonArray sa = new JsonArray();
            for (JsonArray subs : secs.values()) sa.add(o("LstTExamSubjects", subs));
            a.add(o("LstTExamSubjects", sa));
        }
        return list(a, "ListContainer");
    }

    /** 所有用户已交卷答案里该题的正确率，无人作答时为 "" */
    private String rate(JsonObject qn) {
        int n = 0, ok = 0;
        for (JsonObject r : objs(arr("reports"))) {
            if (state(r) != 4 || !s(r, "PaperId").equals(s(qn, "PaperId"))) continue;
            int j = judge(r, qn);
            n += j == 0 ? 0 : 1;
            ok += j == 1 ? 1 : 0;
        }
        return n == 0 ? "" : String.valueOf(ok * 100 / n);
    }

    private JsonObject problem(JsonObject u, JsonObject b) {
        String content = s(b, "Content");
        if (content.length() < 5 || content.length() > 500) return msg("003", "问题内容需在5-500字之间");
        JsonObject item = o("Type", 0, "Content", content, "CreateTime", now(),
                "Attachments", b.has("Attachments") && b.get("Attachments").isJsonArray() ? b.get("Attachments") : new JsonArray());
        if (i(b, "ProblemId") == 0) {
            JsonObject dir = find("directories", "ThreeDirectoryId", s(b, "ThreeDirectoryId"));
            if (dir == null || i(dir, "OneDirectoryId") != i(b, "OneDirectoryId") || i(dir, "TwoDirectoryId") != i(b, "TwoDirectoryId")) {
                return msg("003", "请选择课程分类");
            }
            if (find("problemTypes", "ProblemTypeId", s(b, "ProblemTypeId")) == null) return msg("003", "请选择问题类型");
            JsonArray items = new JsonArray();
            items.add(item);
            arr("problems").add(o("ProblemId", maxId("problems", "ProblemId") + 1, "UserId", u.get("Id"), "OneDirectoryId", b.get("OneDirectoryId"),
                    "TwoDirectoryId", b.get("TwoDirectoryId"), "ThreeDirectoryId", b.get("ThreeDirectoryId"), "ProblemTypeId", b.get("ProblemTypeId"),
                    "Items", items));
        } else {
            JsonObject pr = find("problems", "ProblemId", s(b, "ProblemId"));
            if (pr == null || !owns(u, pr)) return msg("003", "问题不存在");
            pr.getAsJsonArray("Items").add(with(item, "Type", 1));
        }
        return msg("001", null);
    }

    /** multipart/form-data 里名为 file 的部分逐个保存，之后按返回的地址取回 */
    private JsonObject upload(byte[] body, String contentType) {
        JsonArray urls = new JsonArray();
        int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (bi >= 0) {
            byte[] sep = ("--" + contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim()).getBytes(L1);
            byte[] crlf2 = "\r\n\r\n".getBytes(L1);
            for (int pos = indexOf(body, sep, 0), next; pos >= 0; pos = next) {
                int start = pos + sep.length, h = indexOf(body, crlf2, start);
                next = indexOf(body, sep, start);
                if (next < 0) break;
                if (h > 0 && h < next && new String(body, start, h - start, U8).contains("name=\"file\"")) {
                    String name = "uploads/" + (uploads.size() + 1) + ".jpg";
                    uploads.put(name, Arrays.copyOfRange(body, h + 4, next - 2));
                    urls.add(BASE + name);
                }
            }
        }
        return urls.size() == 0 ? msg("003", "没有上传的文件") : list(urls, "Info");
    }

    // ---- 数据帮助方法 ----

    private JsonArray arr(String k) {
        return d.getAsJsonArray(k);
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject find(String k, String field, String value) {
        for (JsonObject o : objs(arr(k))) if (s(o, field).equals(value)) return o;
        return null;
    }

    private JsonObject paper(String id) {
        return find("papers", "PaperId", id);
    }

    private static List<JsonObject> questions(JsonObject paper) {
        return objs(paper.getAsJsonArray("Questions"));
    }

    private int maxId(String k, String field) {
        int m = 0;
        for (JsonObject o : objs(arr(k))) m = Math.max(m, i(o, field));
        return m;
    }

    private static boolean owns(JsonObject u, JsonObject o) {
        return s(o, "UserId").equals(s(u, "Id"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject page(List<JsonElement> all, Map<String, String> q, int size, String listKey, String countKey) {
        String idx = q(q, "pageIndex");
        int from = (Math.max(idx.isEmpty() ? 1 : Integer.parseInt(idx), 1) - 1) * size;
        JsonArray a = new JsonArray();
        for (int k = from; k < Math.min(all.size(), from + size); k++) a.add(all.get(k));
        return with(list(a, listKey), countKey, String.valueOf(all.size()));
    }

    /** 空列表为 "002"，否则 "001" */
    private static JsonObject list(JsonArray a, String key) {
        return o("MsgCode", a.size() == 0 ? "002" : "001", key, a);
    }

    private static JsonObject msg(String code, String err) {
        return err == null ? o("MsgCode", code) : o("MsgCode", code, "ErrMsg", err);
    }

    private static JsonObject o(Object... kv) {
        return with(new JsonObject(), kv);
    }

    /** 依次放入键值对；值为 JsonElement 时原样放入，其它值经 Gson 转换 */
    private static JsonObject with(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private static String q(Map<String, String> q, String k) {
        return q.containsKey(k) ? q.get(k) : "";
    }

    // ---- HTTP 帮助方法 ----

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int e = kv.indexOf('=');
            m.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int k = from; k <= a.length - p.length; k++) {
            for (int j = 0; j < p.length; j++) if (a[k + j] != p[j]) continue outer;
            return k;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    /** 4x4 的单色 PNG */
    private static byte[] png() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream(), bo = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int k = 0; k < 52; k++) z.write(k % 13 == 0 ? 0 : 0x33 * (1 + (k % 13 - 1) % 3 * 3 / 2));
            z.close();
            DataOutputStream o = new DataOutputStream(bo);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(4).putInt(4).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(o, "IDAT", raw.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return bo.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        CRC32 c = new CRC32();
        c.update(type.getBytes(L1));
        c.update(data);
        o.writeInt(data.length);
        o.writeBytes(type);
        o.write(data);
        o.writeInt((int) c.getValue());
    }

    /** 一页(空白)的最小 PDF，xref 偏移现算 */
    private static byte[] pdf() {
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int k = 0; k < objs.length; k++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int x = sb.length();
        return sb.append(xref).append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(x).append("\n%%EOF\n").toString().getBytes(L1);
    }
}
