/*
 * Serves the older /app/ paths over the same in-memory users and events as the new API. handle()
 * reads the body, then runs call() or upload() while holding the server's monitor, so the work
 * cannot interleave with other code synchronized on that object. It wraps the result, a refusal or
 * a runtime error in the code/msg/data reply sent with status 200. Users are looked up by their
 * numeric id, and an unknown id becomes the TOKEN code. Reminders are written through update(),
 * which maps the AppRemind fields (an epoch-millis date, boolean flags, and remindDateRoundId 4
 * for a yearly lunar repeat) into a request for Events.apply. They are read back through remind(),
 * which builds on Events.view. base() assembles the account record with the pinned reminder and
 * the count of events due today.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.BAD;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.i;
import static stubserver.StubServer.s;

/**
 * The older API the Kotlin screens call through library/net DataSubscribe: POST /app/&lt;method&gt;
 * with the JsonParams envelope {ver, platform, req_date, method, mobileModel, appType, req_cryp,
 * data:{...}}, POST /app/upload (multipart "file" + "data"), POST /intf/product/hotProduct.
 * Reply: {"code":"success","msg":"","data":...}; refused: {"code":"fail","msg":...}; an unknown
 * user id: {"code":"TOKEN","msg":...} (the values library/utils/StringUtils.isSuccess and
 * isErrorToken test). The user id here is the numeric "id" of the same accounts and the reminders
 * are the same events as in the new API, shown in the AppRemind shape.
 */
final class Legacy {
    private final StubServer s;

    Legacy(StubServer s) { this.s = s; }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject reply = new JsonObject();
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Object data;
            synchronized (s) {
                data = path.equals("/app/upload") ? upload(raw, type, StubServer.host(ex)) : call(path, raw, StubServer.host(ex));
            }
            reply.addProperty("code", "success");
            reply.addProperty("msg", "");
            reply.add("data", StubServer.GSON.toJsonTree(data));
        } catch (StubServer.Fail f) {
            reply.addProperty("code", f.code == StubServer.RELOGIN ? "TOKEN" : "fail");
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("code", "fail");
            reply.addProperty("msg", "服务器错误: " + e);
        }
        StubServer.send(ex, 200, "application/json; charset=utf-8", StubServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The JsonParams envelope of a request body; an empty body is an empty one, anything else not JSON is refused. */
    private static JsonObject envelope(String text) {
        try {
            return text.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail(BAD, "请求格式错误");
        }
    }

    private Object call(String path, byte[] raw, String host) {
        JsonObject env = envelope(new String(raw, StandardCharsets.UTF_8).trim());
        JsonObject d = env.has("data") && env.get("data").isJsonObject() ? env.getAsJsonObject("data") : new JsonObject();
        StubServer.Req r = new StubServer.Req(d, host);
        JsonObject out = new JsonObject();
        switch (path) {
            case "/intf/product/hotProduct":
                out.add("list", s.list("products"));
                return out;
            case "/app/wxLogin": {
                // The other version's WeChat sign-in (name assumed): the code signs in as the new API's
                // wechat/auth does, to the same account per WeChat identity; the answer is its LoginSuccessVO.
                JsonObject signedIn = (JsonObject) s.routes.get("wechat/auth").call(r);
                return base(s.users.get(s(signedIn, "uuid")), host);
            }
            case "/app/getMainInfo": {
                JsonObject u = user(r.str("id"));
                JsonArray list = new JsonArray();
                for (JsonObject ev : events(u, false)) {
                    // The pinned reminder comes as base.appRemind only; the app lists it first itself.
                    if (i(ev, "isTop") == 1) continue;
                    if (!r.has("type") || r.str("type").equals(s(ev, "remindTypeId"))) list.add(remind(ev, host));
                }
                out.add("base", base(u, host));
                out.add("list", list);
                return out;
            }
            case "/app/getAppRemindHistory": {
                JsonArray list = new JsonArray();
                for (JsonObject ev : events(user(r.str("id")), true)) list.add(remind(ev, host));
                out.add("list", list);
                return out;
            }
            case "/app/addRemind": {
                JsonObject u = user(r.str("userId"));
                JsonObject ev = new JsonObject();
                ev.addProperty("uuid", s(u, "uuid"));
                ev.addProperty("isDel", 0);
                ev.addProperty("remindAPP", 1);
                ev.addProperty("remindSort", Events.maxSort(s, s(u, "uuid")) + 1);
                ev.addProperty("createTime", StubServer.now());
                boolean first = Events.maxSort(s, s(u, "uuid")) == 0;
                update(r, ev, host);
                ev.addProperty("id", s.nextId());
                s.events.put(s(ev, "id"), ev);
                out.add("remind", remind(ev, host));
                out.addProperty("isFirst", first ? "1" : "0");
                return out;
            }
            case "/app/updateRemind": {
                JsonObject ev = remind(r.str("id"));
                if (r.has("userId") && !s(ev, "uuid").equals(s(user(r.str("userId")), "uuid"))) throw fail(BAD, "提醒不存在");
                update(r, ev, host);
                return remind(ev, host);
            }
            case "/app/findAppRemind":
                return remind(remind(r.str("id")), host);
            case "/app/saveImgUrl":
                remind(r.str("id")).addProperty("backgroundUrl", r.need("backgroundUrl", "请上传图片"));
                return null;
            case "/app/deleteThings": {
                JsonObject u = user(r.str("id"));
                JsonObject ev = remind(r.str("itemId"));
                if (!s(u, "uuid").equals(s(ev, "uuid"))) throw fail(BAD, "提醒不存在");
                if (r.num("delType", 1) == 2) {
                    if (i(ev, "isDel") != 1) throw fail(BAD, "提醒不在历史中");
                    s.events.remove(s(ev, "id"));
                } else {
                    ev.addProperty("isDel", 1);
                    ev.addProperty("isTop", 0);
                    ev.addProperty("delTime", System.nanoTime());
                }
                return null;
            }
            case "/app/setTop": {
                JsonObject u = user(r.str("id"));
                if ("1".equals(r.str("isTop")) && r.has("remindId")) {
                    JsonObject ev = remind(r.str("remindId"));
                    if (!s(u, "uuid").equals(s(ev, "uuid")) || i(ev, "isDel") == 1) throw fail(BAD, "提醒不存在");
                    Events.pin(s, ev, 1);
                } else {
                    for (JsonObject ev : s.events.values()) {
                        if (s(u, "uuid").equals(s(ev, "uuid"))) ev.addProperty("isTop", 0);
                    }
                }
                return null;
            }
            case "/app/updateCustomer": {
                JsonObject u = user(r.str("id"));
                if (r.has("userNotifyTime")) u.addProperty("userNotifyTime", r.str("userNotifyTime"));
                if (r.has("reminderType")) u.addProperty("reminderType", r.str("reminderType"));
                return null;
            }
            case "/app/setAutoTime":
                user(r.str("id")).addProperty("userAutoTopTime", bool(r, "userAutoTopTime"));
                return null;
            case "/app/getVipType":
                // request.ApiHelper.getViptype: the account's VIP state (type 2 = not VIP, as in the new API).
                out.addProperty("isVip", i(user(r.str("id")), "type") != 2);
                return out;
            case "/app/updateVersion": {
                JsonObject v = s.catalogue.getAsJsonObject("version");
                String mine = env.has("ver") && !env.get("ver").isJsonNull() ? env.get("ver").getAsString() : "";
                boolean newer = compare(s(v, "versionName"), mine) > 0;
                out.addProperty("update", !newer ? 0 : v.get("forceUpdate").getAsBoolean() ? 2 : 1);
                if (newer) {
                    out.addProperty("title", "发现新版本 " + s(v, "versionName"));
                    out.addProperty("content", s(v, "versionInfo"));
                    out.addProperty("cancleTip", "以后再说");
                    out.addProperty("sureTip", "立即更新");
                }
                return out;
            }
            case "/app/getFeedbackType": {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.list("feedbackTypes")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", Long.parseLong(s(e.getAsJsonObject(), "id")));
                    t.addProperty("content", s(e.getAsJsonObject(), "typeName"));
                    list.add(t);
                }
                out.add("list", list);
                return out;
            }
            case "/app/addFeedback": {
                JsonObject u = user(r.str("userId"));
                if (Content.find(s.list("feedbackTypes"), "id", r.need("feedbackTypeId", "请选择反馈类型")) == null) throw fail(BAD, "请选择反馈类型");
                if (r.need("content", "请输入反馈内容").length() > 200) throw fail(BAD, "反馈内容最多200字");
                JsonObject f = d.deepCopy();
                f.addProperty("uuid", s(u, "uuid"));
                f.addProperty("createTime", StubServer.now());
                s.feedback.add(f);
                return null;
            }
            case "/app/getHelpList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.catalogue.getAsJsonObject("tutorials").getAsJsonArray("courses")) {
                    JsonObject c = e.getAsJsonObject(), h = new JsonObject();
                    h.addProperty("id", Long.parseLong(s(c, "id")));
                    h.addProperty("title", s(c, "helpName"));
                    h.addProperty("content", s(c, "content"));
                    list.add(h);
                }
                out.add("list", list);
                return out;
            }
            case "/app/getHelpByType": {
                JsonObject h = s.catalogue.getAsJsonObject("helpByType").getAsJsonObject(r.need("type", "请指定类型"));
                if (h == null) throw fail(BAD, "帮助不存在");
                out.add("data", h);
                return out;
            }
            default:
                throw fail(404, "接口不存在");
        }
    }

    /** Takes the AppRemind fields that are present and applies them as the new API would. */
    private void update(StubServer.Req r, JsonObject ev, String host) {
        for (String k : new String[]{"textColor", "textSize", "textAlpha", "imageAlpha", "remindBgFile", "backgroundUrl", "remindAlarmId", "remindDateCalander"}) {
            if (r.body.has(k)) ev.add(k, r.body.get(k));
        }
        if (!r.has("remindTitle") && ev.has("remindTitle")) return; // a style-only update
        JsonObject c = ev.deepCopy();
        for (String k : new String[]{"remindTitle", "remindContent"}) {
            if (r.has(k)) c.addProperty(k, r.str(k));
        }
        if (r.has("remindDateNotify")) {
            LocalDateTime t = Instant.ofEpochMilli(Long.parseLong(r.str("remindDateNotify"))).atZone(ZoneId.systemDefault()).toLocalDateTime();
            c.addProperty("remindDate", t.format(t.toLocalTime().equals(LocalTime.MIDNIGHT) ? EventDates.DAY : EventDates.DAY_TIME));
        }
        // The editor sends remindDateType true for a lunar date (its 农历 switch) and reads it back so.
        if (r.has("remindDateType")) c.addProperty("remindDateType", bool(r, "remindDateType") ? 1 : 0);
        if (r.has("remindDateRoundId")) {
            int k = r.num("remindDateRoundId", 0);
            c.addProperty("remindRepeat", k == 4 ? 3 : k);
            if (k == 4) c.addProperty("remindDateType", 1);
        }
        if (r.has("remindTypeId")) c.addProperty("remindTypeId", r.str("remindTypeId"));
        if (r.has("remindWx")) c.addProperty("remindWx", bool(r, "remindWx") ? 1 : 0);
        if (r.has("isTop")) c.addProperty("isTop", "1".equals(r.str("isTop")) ? 1 : 0);
        Events.apply(s, new StubServer.Req(c, host), ev);
    }

    /** An event in the AppRemind shape, with the values computed for today. */
    private JsonObject remind(JsonObject ev, String host) {
        JsonObject v = Events.view(ev), a = new JsonObject();
        LocalDateTime target = LocalDateTime.parse(s(v, "userRemindDateNotify"), StubServer.TIME);
        boolean lunar = i(ev, "remindDateType") == 1;
        a.addProperty("id", Long.parseLong(s(ev, "id")));
        a.addProperty("userId", s.users.get(s(ev, "uuid")).get("id").getAsLong());
        a.addProperty("remindTitle", s(ev, "remindTitle"));
        a.addProperty("remindContent", s(ev, "remindContent"));
        a.addProperty("remindTypeId", Long.parseLong(s(ev, "remindTypeId")));
        a.addProperty("remindWx", i(ev, "remindWx") == 1);
        a.addProperty("remindAlarmId", ev.has("remindAlarmId") ? ev.get("remindAlarmId").getAsLong() : 0);
        a.addProperty("remindDateRoundId", lunar && i(ev, "remindRepeat") == 3 ? 4 : i(ev, "remindRepeat"));
        a.addProperty("remindDateCreate", s(ev, "createTime"));
        a.addProperty("remindDateNotify", String.valueOf(target.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        a.addProperty("remindDateType", lunar);
        a.addProperty("isDel", i(ev, "isDel") == 1);
        a.addProperty("isTop", String.valueOf(i(ev, "isTop")));
        a.addProperty("remindDateCalander", ev.has("remindDateCalander") ? s(ev, "remindDateCalander")
                : lunar ? EventDates.lunarText(target.toLocalDate()) : target.format(java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
        for (String k : new String[]{"textColor", "textSize", "textAlpha", "imageAlpha", "remindBgFile", "backgroundUrl"}) {
            if (ev.has(k)) a.add(k, ev.get(k));
        }
        a.addProperty("remindHadMark", s(v, "keyword"));
        a.addProperty("distanceTime", s(v, "days"));
        a.addProperty("stateTagerDay", target.toLocalDate().toString());
        a.addProperty("week", s(v, "userRemindDateStringWithWeek").substring(s(v, "userRemindDateStringWithWeek").indexOf(' ') + 1));
        return a;
    }

    /** LoginSuccessVO: the account, its settings, the pinned reminder and today's count. */
    private JsonObject base(JsonObject u, String host) {
        JsonObject b = new JsonObject();
        b.add("id", u.get("id"));
        b.addProperty("userName", Accounts.name(u));
        b.addProperty("userHead", new StubServer.Req(new JsonObject(), host).url(s(u, i(u, "regType") == 3 ? "qqAvatar" : "avatar")));
        b.addProperty("userWxId", s(u, "wxUnionId"));
        b.addProperty("userNotifyTime", u.has("userNotifyTime") ? s(u, "userNotifyTime") : "");
        b.addProperty("reminderType", u.has("reminderType") ? s(u, "reminderType") : "1");
        b.addProperty("userNotifyWx", false);
        b.addProperty("userAutoTopTime", u.has("userAutoTopTime") && u.get("userAutoTopTime").getAsBoolean());
        b.addProperty("userDateCreate", s(u, "createTime"));
        int today = 0;
        for (JsonObject ev : events(u, false)) {
            JsonObject a = remind(ev, host);
            if ("就在今天".equals(s(a, "remindHadMark"))) today++;
            if (i(ev, "isTop") == 1) {
                b.add("appRemind", a);
                b.addProperty("defaultTime", s(a, "distanceTime"));
                b.addProperty("defaultTimeMark", s(a, "remindHadMark"));
            }
        }
        b.addProperty("remindTodayNum", String.valueOf(today));
        return b;
    }

    private List<JsonObject> events(JsonObject u, boolean history) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ev : s.events.values()) {
            if (s(u, "uuid").equals(s(ev, "uuid")) && (i(ev, "isDel") == 1) == history) list.add(ev);
        }
        list.sort(history ? Comparator.comparingLong((JsonObject e) -> -e.get("delTime").getAsLong())
                : Comparator.comparingInt((JsonObject e) -> -i(e, "isTop")).thenComparingInt(e -> -i(e, "remindSort")));
        return list;
    }

    private JsonObject user(String id) {
        for (JsonObject u : s.users.values()) {
            if (id != null && id.equals(s(u, "id"))) return u;
        }
        throw fail(StubServer.RELOGIN, "请先登录");
    }

    private JsonObject remind(String id) {
        JsonObject ev = id == null ? null : s.events.get(id);
        if (ev == null) throw fail(BAD, "提醒不存在");
        return ev;
    }

    private static boolean bool(StubServer.Req r, String k) {
        return "true".equals(r.str(k)) || "1".equals(r.str(k));
    }

    /** Compares dotted version names numerically ("1.0.10" > "1.0.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? num(x[k]) : 0, q = k < y.length ? num(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String v) {
        String digits = v.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Keeps the "file" part of a multipart upload and returns its URL as data.imgUrl. The "data" part
     * is the JsonParams envelope, as the other calls' body.
     */
    private Object upload(byte[] raw, String type, String host) {
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw fail(BAD, "请选择文件");
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String file = null;
        String envelope = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (part.substring(0, head).contains("name=\"file\"")) file = content;
            if (part.substring(0, head).contains("name=\"data\"")) envelope = content;
        }
        if (file == null) throw fail(BAD, "请选择文件");
        if (envelope == null || !envelope(envelope.trim()).has("method")) throw fail(BAD, "请求格式错误");
        String name = s.nextId() + ".png";
        s.uploads.put(name, file.getBytes(StandardCharsets.ISO_8859_1));
        JsonObject out = new JsonObject();
        out.addProperty("imgUrl", host + "upload/" + name);
        return out;
    }
}
