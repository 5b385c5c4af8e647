/*
 * Registers routes on the server's route table for widget templates, the user's widget bindings,
 * themes, feedback types and feedback, tutorials, messages and the version record. Templates,
 * themes, tutorials and messages are read from the catalogue, while bindings and feedback are kept
 * in the server's in-memory collections. A binding stores one template id and a comma-joined list
 * of event ids. bind() refuses a template outside widgetGroup 2, a fee template for a type-2 user,
 * more ids than the template's limit (at least 1), and any event that is missing, deleted, owned
 * by someone else or repeated. queryUserRemindWidget expands the stored ids through Events.view
 * and skips events deleted since they were bound. A message counts as read when its id is in the
 * user's readMessages array.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.BAD;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.i;
import static stubserver.StubServer.s;

/**
 * Catalogue-backed paths (widget templates, themes, tutorials, feedback types, messages, version)
 * and the user's widget bindings (userRemindWidget/*), whose remindLists carry the bound events
 * computed as in Events.view.
 */
final class Content {
    private Content() {}

    static void register(StubServer s) {
        s.routes.put("remindWidget/queryRemindWidgetPage", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("widgets")) {
                JsonObject w = e.getAsJsonObject();
                if (r.has("widgetGroup") && r.num("widgetGroup", 0) != i(w, "widgetGroup")) continue;
                if (r.has("widgetSize") && !r.str("widgetSize").equals(s(w, "widgetSize"))) continue;
                if (r.num("defaultWidget", 0) == 1 && i(w, "defaultWidget") != 1) continue;
                out.add(StubServer.out(r, w));
            }
            return out;
        });
        s.routes.put("userRemindWidget/queryUserRemindWidget", r -> {
            JsonObject u = s.userOpt(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : s.bindings.values()) {
                if (u == null || !s(u, "uuid").equals(s(b, "uuid"))) continue;
                JsonObject w = widget(s, s(b, "widgetId"));
                if (r.has("widgetSize") && !r.str("widgetSize").equals(s(w, "widgetSize"))) continue;
                JsonObject v = StubServer.out(r, w);
                for (String k : new String[]{"widgetGroup", "defaultWidget", "isFee", "effectUrl"}) v.remove(k);
                v.addProperty("id", s(b, "id"));
                v.addProperty("widgetId", s(w, "id"));
                JsonArray events = new JsonArray();
                for (String id : s(b, "remindId").split(",")) {
                    JsonObject ev = s.events.get(id);
                    if (ev != null && i(ev, "isDel") == 0) events.add(Events.view(ev));
                }
                v.add("remindLists", events);
                list.add(v);
            }
            return StubServer.page(r, list);
        });
        s.routes.put("userRemindWidget/addUserRemindWidget", r -> {
            JsonObject b = new JsonObject();
            b.addProperty("uuid", s(s.user(r), "uuid"));
            bind(s, r, b);
            b.addProperty("id", s.nextId());
            s.bindings.put(s(b, "id"), b);
            return null;
        });
        s.routes.put("userRemindWidget/updateUserRemindWidget", r -> {
            bind(s, r, ownBinding(s, r));
            return null;
        });
        s.routes.put("userRemindWidget/delUserRemindWidget", r -> {
            s.bindings.remove(s(ownBinding(s, r), "id"));
            return null;
        });

        s.routes.put("remindTheme/queryRemindThemePage", r -> StubServer.page(r, all(r, s.list("themes"), null, null)));
        s.routes.put("dctFeedback/getFeedbackTypeList", r -> s.list("feedbackTypes"));
        s.routes.put("dctFeedback/saveFeedback", r -> {
            JsonObject u = s.userOpt(r);
            String type = r.need("feedbackTypeId", "请选择反馈类型");
            if (find(s.list("feedbackTypes"), "id", type) == null) throw fail(BAD, "请选择反馈类型");
            String content = r.need("content", "请输入反馈内容");
            if (content.length() > 200) throw fail(BAD, "反馈内容最多200字");
            JsonObject f = r.body.deepCopy();
            f.addProperty("uuid", u == null ? null : s(u, "uuid"));
            f.addProperty("createTime", StubServer.now());
            s.feedback.add(f);
            return null;
        });

        JsonObject tutorials = s.catalogue.getAsJsonObject("tutorials");
        s.routes.put("commonSub/queryCourseType", r -> tutorials.getAsJsonArray("types"));
        s.routes.put("commonSub/queryCourseList", r -> StubServer.page(r,
                all(r, tutorials.getAsJsonArray("courses"), "helpTypeId", r.has("helpTypeId") ? r.str("helpTypeId") : null)));
        s.routes.put("commonSub/queryCourseConfig", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : all(r, tutorials.getAsJsonArray("courses"), null, null)) {
                if (s(c, "showBannerImg") != null && !s(c, "showBannerImg").isEmpty()) out.add(c);
            }
            return out;
        });
        s.routes.put("commonSub/queryCourseOneByCode", r -> course(r, tutorials, "helpCode", r.need("helpCode", "请指定教程")));
        s.routes.put("commonSub/queryCourseInfo", r -> course(r, tutorials, "id", r.need("id", "请指定教程")));

        s.routes.put("commonMsg/queryMessagesNum", r -> {
            JsonObject u = s.userOpt(r);
            int unread = 0;
            for (JsonObject m : messages(s, r, u)) unread += i(m, "status") == 0 ? 1 : 0;
            JsonObject o = new JsonObject();
            o.addProperty("messageNum", unread);
            return o;
        });
        s.routes.put("commonMsg/queryMessageRecord", r -> StubServer.page(r, messages(s, r, s.userOpt(r))));
        s.routes.put("commonMsg/updteMessagesStatus", r -> {
            JsonObject u = s.user(r);
            String id = r.need("id", "消息不存在");
            if (find(s.list("messages"), "id", id) == null) throw fail(BAD, "消息不存在");
            if (!u.has("readMessages")) u.add("readMessages", new JsonArray());
            JsonArray read = u.getAsJsonArray("readMessages");
            if (!read.contains(new com.google.gson.JsonPrimitive(id))) read.add(id);
            return null;
        });

        s.routes.put("version", r -> s.catalogue.getAsJsonObject("version"));
    }

    /** Checks a template + event list and stores them on the binding. */
    private static void bind(StubServer s, StubServer.Req r, JsonObject b) {
        JsonObject u = s.user(r);
        JsonObject w = find(s.list("widgets"), "id", r.need("widgetId", "请选择组件"));
        if (w == null || i(w, "widgetGroup") != 2) throw fail(BAD, "组件不存在");
        if (i(w, "isFee") == 1 && i(u, "type") == 2) throw fail(BAD, "该组件为会员专享");
        String[] ids = r.need("remindId", "请选择事件").split(",");
        if (ids.length > Math.max(1, i(w, "widgetBindRemindNum"))) throw fail(BAD, "该组件最多绑定" + i(w, "widgetBindRemindNum") + "个事件");
        Set<String> seen = new LinkedHashSet<>();
        for (String id : ids) {
            JsonObject ev = s.events.get(id.trim());
            if (ev == null || i(ev, "isDel") == 1 || !s(u, "uuid").equals(s(ev, "uuid")) || !seen.add(id.trim())) {
                throw fail(BAD, "事件不存在");
            }
        }
        b.addProperty("widgetId", s(w, "id"));
        b.addProperty("remindId", String.join(",", seen));
    }

    private static JsonObject ownBinding(StubServer s, StubServer.Req r) {
        JsonObject u = s.user(r);
        JsonObject b = s.bindings.get(r.need("id", "组件不存在"));
        if (b == null || !s(u, "uuid").equals(s(b, "uuid"))) throw fail(BAD, "组件不存在");
        return b;
    }

    private static JsonObject widget(StubServer s, String id) {
        return find(s.list("widgets"), "id", id);
    }

    /** The catalogue messages; status 1 once this user marked it read; createTime = registration. */
    private static List<JsonObject> messages(StubServer s, StubServer.Req r, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : all(r, s.list("messages"), null, null)) {
            boolean read = u != null && u.has("readMessages") && u.getAsJsonArray("readMessages").contains(m.get("id"));
            m.addProperty("status", read ? 1 : 0);
            m.addProperty("createTime", u == null ? StubServer.now() : s(u, "createTime"));
            out.add(m);
        }
        return out;
    }

    private static JsonObject course(StubServer.Req r, JsonObject tutorials, String key, String value) {
        JsonObject c = find(tutorials.getAsJsonArray("courses"), key, value);
        if (c == null) throw fail(BAD, "教程不存在");
        return StubServer.out(r, c);
    }

    /** Catalogue entries (optionally where key == value) with absolute image URLs. */
    private static List<JsonObject> all(StubServer.Req r, JsonArray a, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (value == null || value.equals(s(e.getAsJsonObject(), key))) out.add(StubServer.out(r, e.getAsJsonObject()));
        }
        return out;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }
}
