/*
 * Registers the event routes and category routes on the server's route table. Events and user-made
 * categories sit in in-memory maps keyed by ids from nextId(), and each carries its owner's uuid;
 * own() refuses an id that is unknown or owned by another user. apply() checks and copies the
 * add/edit fields, and Legacy's update path calls it as well. pin() clears isTop on the owner's
 * other events before setting this one. delRemind sets isDel and a nanoTime delTime, and the
 * recycle-bin list is sorted newest first by that value. editSort shifts the sorts between the old
 * and new positions by one: moving sort 2 to 5 lowers 3, 4 and 5 to 2, 3 and 4.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.BAD;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.i;
import static stubserver.StubServer.s;

/**
 * Events (userRemind/*: add, edit, recycle bin, pin, sort, paged query) and categories
 * (dctRemindType/*: the catalogue defaults, isDefault 2, plus the user's own, isDefault 1).
 * The list order is: the pinned event first, then remindSort descending (a new event gets the
 * highest sort, so it comes first). At most one event is pinned.
 */
final class Events {
    private static final String[] INTS = {"remindDateType", "remindRepeat", "remindAPP", "remindWx", "remindEmail", "remindAlarmType"};
    private static final String[] STRINGS = {"remindContent", "remindAlarmTime", "remindDateNotify"};

    private Events() {}

    static void register(StubServer s) {
        s.routes.put("userRemind/addRemind", r -> {
            JsonObject u = s.user(r);
            JsonObject ev = new JsonObject();
            ev.addProperty("uuid", s(u, "uuid"));
            ev.addProperty("isDel", 0);
            ev.addProperty("remindSort", maxSort(s, s(u, "uuid")) + 1);
            ev.addProperty("createTime", StubServer.now());
            apply(s, r, ev);
            ev.addProperty("id", s.nextId());
            s.events.put(s(ev, "id"), ev);
            return null;
        });
        s.routes.put("userRemind/editRemind", r -> {
            JsonObject ev = own(s, r, r.has("id") ? r.str("id") : r.str("remindId"));
            apply(s, r, ev);
            return null;
        });
        s.routes.put("userRemind/delRemind", r -> {
            JsonObject ev = own(s, r, r.str("remindId"));
            if (i(ev, "isDel") == 1) throw fail(BAD, "事件已删除");
            ev.addProperty("isDel", 1);
            ev.addProperty("isTop", 0);
            ev.addProperty("delTime", System.nanoTime());
            return null;
        });
        s.routes.put("userRemind/delRecoveryRemind", r -> {
            JsonObject ev = inBin(s, r);
            s.events.remove(s(ev, "id"));
            return null;
        });
        s.routes.put("userRemind/resetRecoveryRemind", r -> {
            inBin(s, r).addProperty("isDel", 0);
            return null;
        });
        s.routes.put("userRemind/setRemindTop", r -> {
            JsonObject ev = own(s, r, r.str("remindId"));
            if (i(ev, "isDel") == 1) throw fail(BAD, "事件已删除");
            pin(s, ev, i(ev, "isTop") == 1 ? 0 : 1);
            return null;
        });
        s.routes.put("userRemind/editSort", r -> {
            JsonObject ev = own(s, r, r.str("remindId"));
            int from = i(ev, "remindSort");
            int to = r.num("newSort", -1);
            if (to < 1) throw fail(BAD, "排序参数错误");
            for (JsonObject o : s.events.values()) {
                int k = i(o, "remindSort");
                if (o == ev || !s(ev, "uuid").equals(s(o, "uuid"))) continue;
                if (to < from && k >= to && k < from) o.addProperty("remindSort", k + 1);
                if (to > from && k > from && k <= to) o.addProperty("remindSort", k - 1);
            }
            ev.addProperty("remindSort", to);
            return null;
        });
        s.routes.put("userRemind/queryRemind", r -> {
            JsonObject u = s.userOpt(r);
            boolean bin = r.num("isDel", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ev : s.events.values()) {
                if (u == null || !s(u, "uuid").equals(s(ev, "uuid")) || (i(ev, "isDel") == 1) != bin) continue;
                if (r.num("isTop", 0) == 1 && i(ev, "isTop") != 1) continue;
                if (r.has("remindTypeId") && !r.str("remindTypeId").equals(s(ev, "remindTypeId"))) continue;
                list.add(ev);
            }
            list.sort(bin ? Comparator.comparingLong((JsonObject e) -> -e.get("delTime").getAsLong())
                    : Comparator.comparingInt((JsonObject e) -> -i(e, "isTop")).thenComparingInt(e -> -i(e, "remindSort")));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject ev : list) views.add(view(ev));
            return StubServer.page(r, views);
        });

        s.routes.put("dctRemindType/queryRemindType", r -> {
            JsonObject u = s.userOpt(r);
            JsonArray out = new JsonArray();
            for (JsonObject c : categories(s, u)) {
                JsonObject v = c.deepCopy();
                v.remove("uuid");
                out.add(v);
            }
            return out;
        });
        s.routes.put("dctRemindType/addRemindType", r -> {
            JsonObject u = s.user(r);
            String name = r.need("remindTypeName", "请输入分类名称");
            if (name.length() > 4) throw fail(BAD, "分类名称最多4个字");
            for (JsonObject c : categories(s, u)) {
                if (name.equals(s(c, "remindTypeName"))) throw fail(BAD, "分类已存在");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId());
            c.addProperty("uuid", s(u, "uuid"));
            c.addProperty("remindTypeName", name);
            c.addProperty("isDefault", 1);
            c.addProperty("isDefaultSelected", 0);
            s.categories.put(s(c, "id"), c);
            return null;
        });
        s.routes.put("dctRemindType/delRemindType", r -> {
            JsonObject u = s.user(r);
            String id = r.need("id", "请选择分类");
            JsonObject c = s.categories.get(id);
            if (c == null || !s(u, "uuid").equals(s(c, "uuid"))) {
                throw fail(BAD, isDefault(s, id) ? "默认分类不能删除" : "分类不存在");
            }
            s.categories.remove(id);
            // The events of a deleted category move to the preselected default category.
            String fallback = s(s.list("categories").get(0).getAsJsonObject(), "id");
            for (JsonElement e : s.list("categories")) {
                if (i(e.getAsJsonObject(), "isDefaultSelected") == 1) fallback = s(e.getAsJsonObject(), "id");
            }
            for (JsonObject ev : s.events.values()) {
                if (id.equals(s(ev, "remindTypeId"))) ev.addProperty("remindTypeId", fallback);
            }
            return null;
        });
    }

    /** The EventModel the screens read: stored fields plus the values computed for today. */
    static JsonObject view(JsonObject ev) {
        JsonObject v = ev.deepCopy();
        v.remove("uuid");
        v.remove("delTime");
        EventDates.fill(v, LocalDate.now());
        return v;
    }

    /** Copies the fields the app sends on add/edit into the stored event, after checking them. */
    static void apply(StubServer s, StubServer.Req r, JsonObject ev) {
        String title = r.need("remindTitle", "请输入事件标题");
        if (title.length() > 30) throw fail(BAD, "标题最多30个字");
        String date = r.need("remindDate", "请选择日期");
        if (EventDates.parse(date) == null) throw fail(BAD, "日期格式错误");
        String type = r.need("remindTypeId", "请选择分类");
        if (!isDefault(s, type)) {
            JsonObject c = s.categories.get(type);
            if (c == null || !s(c, "uuid").equals(s(ev, "uuid"))) throw fail(BAD, "分类不存在");
        }
        if (r.num("remindDateType", 0) < 0 || r.num("remindDateType", 0) > 1) throw fail(BAD, "日期类型错误");
        if (r.num("remindRepeat", 0) < 0 || r.num("remindRepeat", 0) > 3) throw fail(BAD, "重复类型错误");
        ev.addProperty("remindTitle", title);
        ev.addProperty("remindDate", date);
        ev.addProperty("remindTypeId", type);
        for (String k : INTS) ev.addProperty(k, r.num(k, 0));
        // Stored as sent (not trimmed), as the app reads them back.
        for (String k : STRINGS) {
            JsonElement e = r.body.get(k);
            ev.addProperty(k, e == null || e.isJsonNull() ? null : e.getAsString());
        }
        pin(s, ev, r.num("isTop", 0) == 1 ? 1 : 0);
    }

    /** Sets isTop; pinning one event unpins the user's other events. */
    static void pin(StubServer s, JsonObject ev, int top) {
        if (top == 1) {
            for (JsonObject o : s.events.values()) {
                if (s(ev, "uuid").equals(s(o, "uuid"))) o.addProperty("isTop", 0);
            }
        }
        ev.addProperty("isTop", top);
    }

    static JsonObject own(StubServer s, StubServer.Req r, String id) {
        JsonObject u = s.user(r);
        JsonObject ev = id == null ? null : s.events.get(id);
        if (ev == null || !s(u, "uuid").equals(s(ev, "uuid"))) throw fail(BAD, "事件不存在");
        return ev;
    }

    private static JsonObject inBin(StubServer s, StubServer.Req r) {
        JsonObject ev = own(s, r, r.str("remindId"));
        if (i(ev, "isDel") != 1) throw fail(BAD, "事件不在回收站中");
        return ev;
    }

    static int maxSort(StubServer s, String uuid) {
        int max = 0;
        for (JsonObject o : s.events.values()) {
            if (uuid.equals(s(o, "uuid"))) max = Math.max(max, i(o, "remindSort"));
        }
        return max;
    }

    /** The defaults everyone has (isDefault 2) and then the user's own (isDefault 1). */
    static List<JsonObject> categories(StubServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("isDefault", 2);
            out.add(c);
        }
        for (JsonObject c : s.categories.values()) {
            if (u != null && s(u, "uuid").equals(s(c, "uuid"))) out.add(c);
        }
        return out;
    }

    static boolean isDefault(StubServer s, String id) {
        for (JsonElement e : s.list("categories")) {
            if (id.equals(s(e.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }
}
