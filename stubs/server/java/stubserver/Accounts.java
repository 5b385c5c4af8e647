package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.BAD;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.i;
import static stubserver.StubServer.s;

/**
 * Accounts (e-mail codes and passwords, WeChat/QQ sign-in, sign out, delete), the app-lock
 * password, and the billing stand-in (products, orders, pay parameters). A new user's type is 2
 * (not VIP); nothing here ever changes it, since no order is ever paid.
 */
final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    private Accounts() {}

    static void register(StubServer s) {
        s.routes.put("sendEmailCode", r -> {
            String email = email(r, "email");
            int n = r.num("codeLength", 6);
            if (n < 4 || n > 8) throw fail(BAD, "验证码长度错误");
            StringBuilder code = new StringBuilder();
            for (int k = 0; k < n; k++) code.append(RANDOM.nextInt(10));
            s.emailCodes.put(email, code.toString());
            System.out.println("[stub-server] code for " + email + ": " + code);
            return null;
        });
        s.routes.put("emailRegister", r -> {
            String email = email(r, "email");
            String password = password(r);
            if (byField(s, "email", email) != null) throw fail(BAD, "该邮箱已注册");
            code(s, email, r.str("veriCode"));
            JsonObject u = newUser(s, 2);
            u.addProperty("email", email);
            u.addProperty("username", email);
            u.addProperty("password", password);
            return null;
        });
        s.routes.put("emailLogin", r -> {
            String email = email(r, "email");
            String password = r.need("password", "请输入密码");
            JsonObject u = byField(s, "email", email);
            if (u == null) throw fail(BAD, "该邮箱未注册");
            if (!password.equals(s(u, "password"))) throw fail(BAD, "邮箱或密码错误");
            u.addProperty("rid", r.str("rid"));
            return view(r, u);
        });
        s.routes.put("updatePass", r -> {
            String email = email(r, r.has("username") ? "username" : "email");
            String password = password(r);
            JsonObject u = byField(s, "email", email);
            if (u == null) throw fail(BAD, "该邮箱未注册");
            code(s, email, r.str("veriCode"));
            u.addProperty("password", password);
            return null;
        });
        s.routes.put("getEmailVerifyCode", r -> {
            JsonObject u = s.user(r);
            String email = email(r, "email");
            if (!email.equals(s(u, "email"))) throw fail(BAD, "邮箱与账号绑定的邮箱不一致");
            code(s, email, r.has("code") ? r.str("code") : r.str("veriCode"));
            return null;
        });
        s.routes.put("bindEmail", r -> {
            JsonObject u = s.user(r);
            String email = email(r, "email");
            JsonObject other = byField(s, "email", email);
            if (other != null && other != u) throw fail(BAD, "该邮箱已绑定其他账号");
            code(s, email, r.str("veriCode"));
            u.addProperty("email", email);
            return null;
        });
        s.routes.put("getUserInfoOne", r -> view(r, s.user(r)));
        s.routes.put("loginExit", r -> {
            s.user(r).remove("rid");
            return null;
        });
        s.routes.put("logout", r -> {
            String uuid = s(s.user(r), "uuid");
            s.users.remove(uuid);
            s.events.values().removeIf(e -> uuid.equals(s(e, "uuid")));
            s.categories.values().removeIf(c -> uuid.equals(s(c, "uuid")));
            s.bindings.values().removeIf(b -> uuid.equals(s(b, "uuid")));
            return null;
        });
        s.routes.put("wechat/auth", r -> {
            String wx = "wx_" + r.need("code", "微信授权失败");
            return signIn(s, r, "wxUnionId", wx, 1, "该微信已绑定其他账号", u -> {
                u.addProperty("nickname", "微信用户" + wx.substring(Math.max(3, wx.length() - 4)));
                u.addProperty("avatar", "img/avatar_wx_" + s(u, "id") + ".png");
            });
        });
        s.routes.put("qq/authLogin", r -> {
            String openId = r.need("openId", "QQ授权失败");
            return signIn(s, r, "userQQOpenId", openId, 3, "该QQ已绑定其他账号", u -> {
                u.addProperty("qqNickname", r.has("qqNickname") ? r.str("qqNickname") : "QQ用户");
                u.addProperty("qqAvatar", r.str("qqAvatar"));
                u.addProperty("qqUnionId", r.str("unionId"));
            });
        });

        // App lock: a 4-digit password kept on the account, and the switch isOpenAppPwd.
        s.routes.put("dctPassword/setPassword", r -> {
            JsonObject u = s.user(r);
            String p = r.need("password", "请输入密码");
            if (!p.matches("\\d{4}")) throw fail(BAD, "请输入4位数字密码");
            u.addProperty("lockPassword", p);
            return null;
        });
        s.routes.put("dctPassword/setPasswordSwitch", r -> {
            JsonObject u = s.user(r);
            int on = r.num("isOpenAppPwd", -1);
            if (on != 0 && on != 1) throw fail(BAD, "参数错误");
            if (on == 1 && s(u, "lockPassword") == null) throw fail(BAD, "请先设置密码");
            u.addProperty("isOpenAppPwd", on);
            return null;
        });
        s.routes.put("dctPassword/verifyPassword", r -> {
            JsonObject u = s.user(r);
            String p = r.need("password", "请输入密码");
            if (s(u, "lockPassword") == null) throw fail(BAD, "未设置密码");
            if (!p.equals(s(u, "lockPassword"))) throw fail(BAD, "密码错误");
            return null;
        });

        // Billing stand-in.
        s.routes.put("getProducts", r -> {
            // One page (zero-based) of the category's products when size (else limit) is given.
            int size = r.num("size", 0) > 0 ? r.num("size", 0) : r.num("limit", 0);
            int skip = size > 0 ? Math.max(0, r.num("page", 0)) * size : 0;
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (r.has("categoryCode") && !r.str("categoryCode").equals(s(p, "categoryCode"))) continue;
                if (skip-- > 0) continue;
                if (size > 0 && out.size() == size) break;
                out.add(StubServer.out(r, p));
            }
            return out;
        });
        s.routes.put("order/createOrder", r -> {
            JsonObject u = s.user(r);
            JsonObject p = product(s, r.need("productId", "请选择商品"));
            String amount = s(p, "discountPrice");
            if ("dct_user_reward".equals(s(p, "categoryCode")) && r.has("reward") && !"0".equals(r.str("reward"))) {
                if (!r.str("reward").matches("[1-9]\\d{0,2}")) throw fail(BAD, "金额需为1-999元");
                amount = r.str("reward");
            }
            JsonObject o = new JsonObject();
            String orderId = "DCT" + System.currentTimeMillis() + s.nextId();
            o.addProperty("orderId", orderId);
            o.addProperty("uuid", s(u, "uuid"));
            o.addProperty("productId", s(p, "productId"));
            o.addProperty("categoryCode", s(p, "categoryCode"));
            o.addProperty("amount", amount);
            o.addProperty("remark", r.str("remark"));
            o.addProperty("status", "UNPAID");
            o.addProperty("createTime", StubServer.now());
            s.orders.put(orderId, o);
            return orderId;
        });
        s.routes.put("order/placeOder", r -> {
            JsonObject u = s.user(r);
            JsonObject o = s.orders.get(r.need("orderId", "订单不存在"));
            if (o == null || !s(u, "uuid").equals(s(o, "uuid"))) throw fail(BAD, "订单不存在");
            String type = r.need("payType", "请选择支付方式");
            JsonObject pay = s.catalogue.getAsJsonObject("pay");
            JsonObject info = new JsonObject();
            if ("weixin".equals(type)) {
                Map<String, String> p = new TreeMap<>();
                p.put("appid", s(pay, "wechatAppId"));
                p.put("partnerid", s(pay, "wechatPartnerId"));
                p.put("prepayid", "wx" + s(o, "orderId"));
                p.put("noncestr", StubServer.newUuid());
                p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                p.put("package", "Sign=WXPay");
                // The parameters follow the WeChat Pay APP form, where sign is the uppercase MD5
                // of the sorted key=value pairs plus "&key=" and the merchant's API key. This stub
                // signs with the fixed key "stub", and its prepayid is built from the order id
                // instead of being issued by WeChat Pay, so no real WeChat payment can start from
                // these parameters.
                p.put("sign", md5(join(p) + "&key=stub").toUpperCase());
                info.addProperty("payInfo", StubServer.GSON.toJson(p));
            } else if ("alipay".equals(type)) {
                JsonObject biz = new JsonObject();
                biz.addProperty("out_trade_no", s(o, "orderId"));
                biz.addProperty("total_amount", s(o, "amount"));
                biz.addProperty("subject", s(product(s, s(o, "productId")), "storeInfo"));
                biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
                Map<String, String> p = new TreeMap<>();
                p.put("app_id", s(pay, "alipayAppId"));
                p.put("biz_content", biz.toString());
                p.put("charset", "utf-8");
                p.put("method", "alipay.trade.app.pay");
                p.put("sign_type", "RSA2");
                p.put("timestamp", StubServer.now());
                p.put("version", "1.0");
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
                }
                // With sign_type RSA2, Alipay expects an RSA signature over SHA-256 of the sorted,
                // unencoded parameters, Base64-encoded and then URL-encoded in the order string.
                // This stub instead appends the hex MD5 of that text without encoding it, so the
                // Alipay SDK cannot complete a payment with it.
                info.addProperty("orderInfo", sb + "sign=" + md5(join(p)));
            } else {
                throw fail(BAD, "不支持的支付方式");
            }
            o.addProperty("payType", type);
            return info;
        });
        s.routes.put("order/queryRewardList", r -> {
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject o : s.orders.values()) {
                if (!"dct_user_reward".equals(s(o, "categoryCode")) || !"PAID".equals(s(o, "status"))) continue;
                JsonObject u = s.users.get(s(o, "uuid"));
                JsonObject m = new JsonObject();
                m.addProperty("avatar", u == null ? null : r.url(s(u, i(u, "regType") == 3 ? "qqAvatar" : "avatar")));
                m.addProperty("username", u == null ? "" : name(u));
                m.addProperty("payPrice", s(o, "amount"));
                m.addProperty("remark", s(o, "remark"));
                paid.add(m);
            }
            return StubServer.page(r, paid);
        });
    }

    /** The UserModel the app reads: the stored account less its passwords. */
    static JsonObject view(StubServer.Req r, JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("lockPassword");
        v.remove("readMessages");
        v.addProperty("avatar", r.url(s(u, "avatar")));
        v.addProperty("vipExpireTimeStr", "");
        return v;
    }

    static String name(JsonObject u) {
        int reg = i(u, "regType");
        return s(u, reg == 1 ? "nickname" : reg == 3 ? "qqNickname" : "username");
    }

    static JsonObject newUser(StubServer s, int regType) {
        JsonObject u = new JsonObject();
        u.addProperty("uuid", StubServer.newUuid());
        u.addProperty("id", Long.parseLong(s.nextId()));
        u.addProperty("regType", regType);
        u.addProperty("type", 2);
        u.addProperty("isOpenAppPwd", 0);
        u.addProperty("isFollow", 0);
        u.addProperty("createTime", StubServer.now());
        s.users.put(s(u, "uuid"), u);
        return u;
    }

    /** Sign-in service stand-in: one account per identity; with a uuid the identity is bound to it. */
    private static JsonObject signIn(StubServer s, StubServer.Req r, String field, String identity, int regType,
                                     String taken, java.util.function.Consumer<JsonObject> profile) {
        JsonObject owner = byField(s, field, identity);
        JsonObject u;
        if (r.has("uuid")) {
            u = s.user(r);
            if (owner != null && owner != u) throw fail(BAD, taken);
        } else {
            u = owner != null ? owner : newUser(s, regType);
            u.addProperty("rid", r.str("rid"));
        }
        if (owner == null) {
            u.addProperty(field, identity);
            profile.accept(u);
        }
        return view(r, u);
    }

    private static JsonObject byField(StubServer s, String field, String value) {
        for (JsonObject u : s.users.values()) {
            if (value.equals(s(u, field))) return u;
        }
        return null;
    }

    private static String email(StubServer.Req r, String key) {
        String e = r.need(key, "请输入邮箱");
        if (!e.matches(EMAIL)) throw fail(BAD, "邮箱格式不正确");
        return e;
    }

    private static String password(StubServer.Req r) {
        String p = r.need("password", "请输入密码");
        if (p.length() < 6 || p.length() > 16) throw fail(BAD, "密码长度为6-16位");
        return p;
    }

    /** Checks the code last sent to the e-mail; a code that matched is used up. */
    private static void code(StubServer s, String email, String code) {
        if (code == null || code.isEmpty()) throw fail(BAD, "请输入验证码");
        if (!code.equals(s.emailCodes.get(email))) throw fail(BAD, "验证码错误");
        s.emailCodes.remove(email);
    }

    private static JsonObject product(StubServer s, String id) {
        for (JsonElement e : s.list("products")) {
            if (id.equals(s(e.getAsJsonObject(), "productId"))) return e.getAsJsonObject();
        }
        throw fail(BAD, "商品不存在");
    }

    private static String join(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
