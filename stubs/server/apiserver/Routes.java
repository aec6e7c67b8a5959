// Stand-in for the app's own HTTP API server, which can't be had here: the routes the app's
// request classes send (hdd/network/query), answered with the fields its parsers (hdd/response) read.
package apiserver;

import apiserver.ApiServer.Req;
import apiserver.ApiServer.Upload;
import apiserver.Store.Activity;
import apiserver.Store.Ad;
import apiserver.Store.Article;
import apiserver.Store.Collect;
import apiserver.Store.Comment;
import apiserver.Store.Customer;
import apiserver.Store.Deal;
import apiserver.Store.Feed;
import apiserver.Store.FriendReq;
import apiserver.Store.Project;
import apiserver.Store.Record;
import apiserver.Store.SysNotice;
import apiserver.Store.TeamLevel;
import apiserver.Store.User;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

final class Routes {
    private static final int PAGE = 10;
    /** Collection types, as GetMyCollection's `type`. */
    private static final int NEWS = 0, PROJECT = 1, FORMAL = 2, CASUAL = 3;
    /** System notice types, as SystemNotificationFragment opens them. */
    private static final int N_ACTIVITY = 3, N_CUSTOMER = 5, N_WALLET = 6, N_FORMAL = 7, N_CASUAL = 8;

    final Store store;
    private final Map<String, Handler> table = new HashMap<>();

    interface Handler {
        Object handle(Req q);
    }

    /** A refused call: result 0 with this message as resultDesp. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message, null, false, false);
        }
    }

    /** A success whose resultDesp the screen shows. */
    static final class Done {
        final String message;
        final Object content;

        Done(String message, Object content) {
            this.message = message;
            this.content = content;
        }
    }

    Routes(Store store) {
        this.store = store;
        userRoutes();
        mineRoutes();
        mainRoutes();
        forumRoutes();
    }

    private void on(String route, Handler h) {
        table.put(route.toLowerCase(Locale.ROOT), h);
    }

    /** The reply to an API call, or null for an unknown route. */
    Map<String, Object> call(String route, Req q) {
        Handler h = route == null ? null : table.get(route.trim().toLowerCase(Locale.ROOT));
        if (h == null) {
            return null;
        }
        synchronized (store) {
            try {
                Object out = h.handle(q);
                if (out instanceof Done) {
                    return reply(1, ((Done) out).message, ((Done) out).content);
                }
                return reply(1, "操作成功", out);
            } catch (Fail f) {
                return reply(0, f.getMessage(), "");
            }
        }
    }

    private static Map<String, Object> reply(int result, String desp, Object content) {
        return obj("result", result, "resultDesp", desp, "content", content == null ? obj() : content);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    private static Fail fail(String message) {
        return new Fail(message);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private User me(Req q) {
        User u = store.byToken(q.str("token"));
        if (u == null) {
            throw fail("请先登录");
        }
        return u;
    }

    /** {imageDir, ext, ratio}: the client loads imageDir + size + ext. */
    private Map<String, Object> img(Req q, Integer id) {
        Store.Image image = id == null ? null : store.image(id);
        if (image == null) {
            return null;
        }
        int ratio = image.height > 0 ? image.width * 100 / image.height : 0;
        return obj("imageDir", q.base + "/images/" + id + "_", "ext", image.ext, "ratio", ratio);
    }

    private Map<String, Object> portrait(Req q, User u) {
        return img(q, u != null && u.portrait != null ? u.portrait : store.defaultPortrait);
    }

    private List<Object> images(Req q, List<Integer> ids) {
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            out.add(img(q, id));
        }
        return out;
    }

    /** Items newest first, those below lastId when it is set, PAGE of them. */
    private static <T> List<T> page(List<T> items, ToIntFunction<T> id, int lastId) {
        List<T> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparingInt(id).reversed());
        List<T> out = new ArrayList<>();
        for (T t : sorted) {
            if ((lastId <= 0 || id.applyAsInt(t) < lastId) && out.size() < PAGE) {
                out.add(t);
            }
        }
        return out;
    }

    private static <T> List<T> filter(List<T> items, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : items) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** A filter parameter: empty, 0 or -1 mean any; else it must equal the item's id. */
    private static boolean matches(Req q, String key, int value) {
        String v = q.str(key);
        return v.isEmpty() || v.equals("0") || v.equals("-1") || q.num(key, Integer.MIN_VALUE) == value;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static String required(Req q, String key, String message) {
        String v = q.str(key);
        if (v.isEmpty()) {
            throw fail(message);
        }
        return v;
    }

    // ================= AppInterfaceUser =================

    private Map<String, Object> userInfo(Req q, User u) {
        return obj("userId", u.id, "userName", u.name, "gender", u.gender, "email", u.email,
                "idNumber", u.idNumber, "backupPhone", u.backupPhone, "portrait", u.portrait == null ? null : img(q, u.portrait),
                "address", u.address, "industry", u.industry, "firstZone", u.firstZone,
                "secondZone", u.secondZone, "thirdZone", u.thirdZone, "inviteCode", u.inviteCode,
                "huanxin_userId", String.valueOf(u.id), "huanxin_password", u.huanxinPassword);
    }

    private Map<String, Object> login(Req q, User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        if (!q.str("clientId").isEmpty()) {
            u.clientId = q.str("clientId");
        }
        if (!q.str("deviceId").isEmpty()) {
            u.deviceId = q.str("deviceId");
        }
        return obj("token", u.token, "userInfo", userInfo(q, u));
    }

    private User checkLogin(Req q) {
        User u = store.byPhone(q.str("phoneNum"));
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (!u.password.equalsIgnoreCase(q.str("password"))) {
            throw fail("密码错误");
        }
        return u;
    }

    /** The profile fields that Register and ModifyUserInfo take, where they are sent. */
    private static void applyProfile(Req q, User u) {
        if (q.params.containsKey("username")) {
            u.name = required(q, "username", "用户名不能为空");
        }
        if (q.params.containsKey("gender")) {
            u.gender = q.num("gender", u.gender);
        }
        if (q.params.containsKey("email")) {
            u.email = q.str("email");
        }
        if (q.params.containsKey("idNumber")) {
            u.idNumber = q.str("idNumber");
        }
        if (q.params.containsKey("backPhoneNum")) {
            u.backupPhone = q.str("backPhoneNum");
        }
        if (q.params.containsKey("address")) {
            u.address = q.str("address");
        }
        if (q.params.containsKey("industry")) {
            u.industry = q.num("industry", u.industry);
        }
        if (q.params.containsKey("firstZone")) {
            u.firstZone = q.num("firstZone", u.firstZone);
        }
        if (q.params.containsKey("secondZone")) {
            u.secondZone = q.num("secondZone", u.secondZone);
        }
        if (q.params.containsKey("thirdZone")) {
            u.thirdZone = q.num("thirdZone", u.thirdZone);
        }
    }

    private void userRoutes() {
        on("AppInterfaceUser/User/IfPhoneNumberRegisted", q -> {
            if (store.byPhone(required(q, "phoneNum", "请输入手机号")) == null) {
                throw fail("该手机号未注册");
            }
            return new Done("该手机号已注册", null);
        });
        on("AppInterfaceUser/User/SendVerifyCode", q -> {
            String phone = required(q, "phoneNum", "请输入手机号");
            String action = q.str("sendAction");
            boolean registered = store.byPhone(phone) != null;
            if (action.equals("register") && registered) {
                throw fail("该手机号已注册");
            }
            if (!action.equals("register") && !registered) {
                throw fail("该手机号未注册");
            }
            // The app makes the code and checks it itself; an SMS gateway would send it here.
            store.verifyCodes.put(phone, q.str("verifyCode"));
            return new Done("验证码已发送", null);
        });
        on("AppInterfaceUser/User/Register", q -> {
            String phone = required(q, "phoneNum", "请输入手机号");
            if (store.byPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            User u = new User();
            u.password = required(q, "password", "请输入密码");
            u.name = required(q, "username", "用户名不能为空");
            String invite = q.str("inviteCode");
            if (!invite.isEmpty()) {
                User superior = store.byInviteCode(invite);
                if (superior == null) {
                    throw fail("邀请码不存在");
                }
                u.superior = superior.id;
            }
            u.id = store.nextId();
            u.phone = phone;
            applyProfile(q, u);
            u.inviteCode = "HD" + u.id;
            u.huanxinPassword = Store.md5("hx" + u.id).substring(0, 12);
            store.users.put(u.id, u);
            return new Done("注册成功", login(q, u));
        });
        on("AppInterfaceUser/User/Login", q -> new Done("登录成功", login(q, checkLogin(q))));
        on("AppInterfaceUser/user/compareToken", q -> {
            User u = checkLogin(q);
            return obj("token", u.token == null ? "" : u.token);
        });
        on("AppInterfaceUser/User/Logout", q -> {
            me(q).token = null;
            return new Done("已退出登录", null);
        });
        on("AppInterfaceUser/User/ResetPassword", q -> {
            User u = store.byPhone(q.str("phoneNum"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            u.password = required(q, "password", "请输入新密码");
            return new Done("密码已重置", null);
        });
        on("AppInterfaceUser/User/ModifyPassword", q -> {
            User u = me(q);
            if (!u.password.equalsIgnoreCase(q.str("oriPassword"))) {
                throw fail("原密码错误");
            }
            u.password = required(q, "password", "请输入新密码");
            return new Done("密码修改成功", null);
        });
        on("AppInterfaceUser/User/ModifyPayPassword", q -> {
            User u = me(q);
            if (u.payPassword.isEmpty() || !u.payPassword.equalsIgnoreCase(q.str("oriPassword"))) {
                throw fail("原支付密码错误");
            }
            u.payPassword = required(q, "password", "请输入新支付密码");
            return new Done("支付密码修改成功", null);
        });
        on("AppInterfaceUser/User/ResetPayPassword", q -> {
            me(q).payPassword = required(q, "password", "请输入支付密码");
            return new Done("支付密码设置成功", null);
        });
        on("AppInterfaceUser/User/ModifyPhoneNum", q -> {
            User u = me(q);
            String phone = required(q, "phoneNum", "请输入手机号");
            if (!u.password.equalsIgnoreCase(q.str("password"))) {
                throw fail("密码错误");
            }
            User other = store.byPhone(phone);
            if (other != null && other != u) {
                throw fail("该手机号已注册");
            }
            u.phone = phone;
            return new Done("手机号修改成功", null);
        });
        on("AppInterfaceUser/User/ModifyUserInfo", q -> {
            User u = me(q);
            for (Upload f : q.files) {
                if (f.data.length > 0) {
                    u.portrait = store.addImage(f.data, ext(f.fileName));
                }
            }
            applyProfile(q, u);
            return new Done("修改成功", obj("userInfo", userInfo(q, u)));
        });
        on("AppInterfaceUser/User/Feedback", q -> {
            Store.Feedback f = new Store.Feedback();
            User u = store.byToken(q.str("token"));
            f.userId = u == null ? 0 : u.id;
            f.content = required(q, "content", "请输入反馈内容");
            f.time = Store.now();
            store.feedbacks.add(f);
            return new Done("感谢您的反馈", null);
        });
        on("AppInterfaceUser/User/AddFriend", q -> {
            User u = me(q);
            User target = store.users.get(q.num("targetId", 0));
            if (target == null || target == u) {
                throw fail("无法添加该用户");
            }
            if (u.friends.contains(target.id)) {
                throw fail("你们已经是好友了");
            }
            for (FriendReq r : store.friendReqs) {
                if (r.from == u.id && r.to == target.id && r.status == 0) {
                    throw fail("已发送过好友请求，请等待对方同意");
                }
            }
            FriendReq r = new FriendReq();
            r.id = store.nextId();
            r.from = u.id;
            r.to = target.id;
            r.time = Store.now();
            store.friendReqs.add(r);
            return new Done("好友请求已发送", null);
        });
        on("AppInterfaceUser/User/AcceptFriend", q -> {
            User u = me(q);
            int from = q.num("targetId", 0);
            for (FriendReq r : store.friendReqs) {
                if (r.from == from && r.to == u.id && r.status == 0) {
                    r.status = 1;
                    u.friends.add(from);
                    store.users.get(from).friends.add(u.id);
                    return new Done("已添加为好友", null);
                }
            }
            throw fail("没有该好友请求");
        });
        on("AppInterfaceUser/User/DelFriend", q -> {
            User u = me(q);
            User target = store.users.get(q.num("targetId", 0));
            if (target == null || !u.friends.remove(target.id)) {
                throw fail("你们还不是好友");
            }
            target.friends.remove(u.id);
            return new Done("已删除好友", null);
        });
    }

    private static String ext(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? ".jpg" : fileName.substring(dot).toLowerCase(Locale.ROOT);
    }

    // ================= AppInterfaceMyYDL / AppInterfaceMyDemo =================

    private Map<String, Object> friendList(Req q, User u, String keyword) {
        List<Object> list = new ArrayList<>();
        for (int id : u.friends) {
            User f = store.users.get(id);
            if (keyword == null || contains(f.name, keyword) || f.phone.contains(keyword)) {
                list.add(obj("userId", f.id, "username", f.name, "portrait", portrait(q, f)));
            }
        }
        return obj("friendsList", list);
    }

    private static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.ROOT, "%.1fkm", metres / 1000);
    }

    private double teamBonus(User leader, TeamLevel level) {
        double sum = 0;
        for (User m : store.teamMembers(leader, level.level)) {
            sum += m.mySalary * level.rate;
        }
        return sum;
    }

    private Project project(int id) {
        for (Project p : store.projects) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private Feed feed(int id) {
        for (Feed f : store.feeds) {
            if (f.id == id) {
                return f;
            }
        }
        return null;
    }

    private Article article(List<Article> list, int id) {
        for (Article a : list) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private Activity activity(int id) {
        for (Activity a : store.activities) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private Object claim(Req q, boolean bonus) {
        User u = me(q);
        double amount = q.dbl(bonus ? "bonus" : "salary", 0);
        double rest = bonus ? u.myBonus - u.gotBonus : u.mySalary - u.gotSalary;
        if (u.payPassword.isEmpty()) {
            throw fail("请先设置支付密码");
        }
        if (!u.payPassword.equalsIgnoreCase(q.str("payPassword"))) {
            throw fail("支付密码错误");
        }
        if (u.bankCard.isEmpty()) {
            throw fail("请先绑定银行卡");
        }
        if (amount <= 0 || amount > rest + 1e-9) {
            throw fail("提取金额应大于0且不超过可提取金额");
        }
        if (bonus) {
            u.gotBonus += amount;
        } else {
            u.gotSalary += amount;
        }
        Record r = new Record();
        r.id = store.nextId();
        r.userId = u.id;
        r.type = bonus ? 1 : 0;
        r.amount = amount;
        r.date = Store.now();
        store.records.add(r);
        store.notify(u.id, N_WALLET, (bonus ? "您提取的分红" : "您提取的佣金") + money(amount) + "元已转入尾号"
                + u.bankCard.substring(Math.max(0, u.bankCard.length() - 4)) + "的银行卡", 0);
        return new Done("提取成功", null);
    }

    private Map<String, Object> feedItem(Req q, Feed f, boolean withType) {
        return obj("feedId", f.id, "feedTitle", f.title, "createTime", f.createTime, "viewCount", f.views,
                "feedType", withType ? f.type : null, "feedContent", f.content,
                "feedImage", f.images.isEmpty() ? null : img(q, f.images.get(0)),
                "feedKind", !withType && f.type == 1 ? f.feedKind : null);
    }

    /** The picture shown for a feed in My lists: its first image, else the author's portrait. */
    private Object[] feedPicture(Req q, Feed f) {
        if (!f.images.isEmpty()) {
            return new Object[]{0, img(q, f.images.get(0))};
        }
        User a = store.users.get(f.authorId);
        return a != null && a.portrait != null ? new Object[]{1, img(q, a.portrait)} : new Object[]{0, null};
    }

    private void mineRoutes() {
        on("AppInterfaceMyDemo/getMyFriends", q -> friendList(q, me(q), null));
        on("AppInterfaceMyYDL/searchMyFriends/index", q -> friendList(q, me(q), q.str("keyword")));
        on("AppInterfaceMyYDL/newFriends/getNewFriendsList", q -> {
            User u = me(q);
            List<Object> list = new ArrayList<>();
            int unread = 0;
            // status as the app's list shows it: 1 added, 2 asks me (accept button), 3 I asked (waiting)
            for (FriendReq r : page(filter(store.friendReqs, r -> r.to == u.id || (r.from == u.id && r.status == 0)), r -> r.id, 0)) {
                User from = store.users.get(r.to == u.id ? r.from : r.to);
                list.add(obj("notice_id", r.id, "friend_id", from.id, "username", from.name,
                        "portrait", portrait(q, from), "status", r.status == 1 ? 1 : r.to == u.id ? 2 : 3));
                unread += r.status == 0 && r.to == u.id ? 1 : 0;
            }
            return obj("unreadNum", unread, "friendList", list);
        });
        on("AppInterfaceMyYDL/getMyAroundMember/index", q -> {
            User u = me(q);
            double lat = q.dbl("lat", Double.NaN), lng = q.dbl("lng", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lng)) {
                throw fail("无法获取您的位置");
            }
            u.lat = lat;
            u.lng = lng;
            List<User> near = filter(new ArrayList<>(store.users.values()), o -> o != u && o.lat != null && o.lng != null);
            near.sort(Comparator.comparingDouble(o -> Store.distance(lat, lng, o.lat, o.lng)));
            List<Object> list = new ArrayList<>();
            for (User o : near.subList(0, Math.min(20, near.size()))) {
                list.add(obj("userId", o.id, "username", o.name, "gender", o.gender, "portrait", portrait(q, o),
                        "distance", distanceText(Store.distance(lat, lng, o.lat, o.lng))));
            }
            return obj("membersList", list);
        });
        on("AppInterfaceMyYDL/getUserHomePage", q -> {
            User viewer = store.byToken(q.str("token"));
            User u = store.users.get(q.num("userId", 0));
            if (u == null) {
                throw fail("该用户不存在");
            }
            if (viewer == u) {
                // the app shows its own session for this answer
                throw fail("这是您自己的主页");
            }
            u.moods++;
            List<Object> goods = new ArrayList<>();
            for (Deal d : u.deals) {
                Project p = project(d.projectId);
                goods.add(obj("id", d.projectId, "projectName", p == null ? "" : p.name,
                        "completePrice", d.completePrice, "salary", d.salary, "myBonus", d.myBonus));
            }
            return obj("isFriend", viewer != null && viewer.friends.contains(u.id) ? 1 : 0,
                    "isTeam", viewer == null ? 0 : store.teamLevel(viewer, u), "userId", u.id,
                    "username", u.name, "gender", u.gender, "email", u.email, "phoneNumber", u.phone,
                    "industry", u.industry, "portrait", portrait(q, u), "address", u.address,
                    "firstZone", String.valueOf(u.firstZone), "secondZone", String.valueOf(u.secondZone),
                    "bonus", money(u.myBonus - u.gotBonus), "totalBonus", money(u.myBonus), "completeGoodsList", goods);
        });
        on("AppInterfaceMyYDL/getMoodAndBonus", q -> {
            User u = me(q);
            return obj("moods", u.moods, "bonus", money(u.myBonus - u.gotBonus));
        });
        on("AppInterfaceMyYDL/getSystemNotice/getSystemNotice", q -> {
            User u = me(q);
            List<SysNotice> mine = filter(store.sysNotices, n -> n.userId == u.id);
            mine.sort(Comparator.comparingInt((SysNotice n) -> n.id).reversed());
            List<Object> list = new ArrayList<>();
            int unread = 0;
            for (SysNotice n : mine) {
                list.add(obj("noticeId", n.id, "noticeType", n.noticeType, "noticeContent", n.content,
                        "noticeTime", n.time, "contentId", n.contentId, "type", n.read ? 1 : 0));
                unread += n.read ? 0 : 1;
            }
            return obj("unreadNum", unread, "noticeList", list);
        });
        on("AppInterfaceMyYDL/getSystemNotice/readSystemNotice", q -> {
            myNotice(q).read = true;
            return null;
        });
        on("AppInterfaceMyYDL/getSystemNotice/deleteSystemNotice", q -> {
            store.sysNotices.remove(myNotice(q));
            return new Done("删除成功", null);
        });
        on("AppInterfaceMyYDL/getMyPocket", q -> {
            User u = me(q);
            return obj("mySalary", money(u.mySalary), "gotSalary", money(u.gotSalary),
                    "restSalary", money(u.mySalary - u.gotSalary), "myBonus", money(u.myBonus),
                    "gotBonus", money(u.gotBonus), "restBonus", money(u.myBonus - u.gotBonus),
                    "myBankCard", u.bankCard, "myBankName", u.bankName);
        });
        on("AppInterfaceMyYDL/getMyBusinessRecord", q -> {
            User u = me(q);
            int type = q.num("type", 0);
            List<Record> mine = filter(store.records, r -> r.userId == u.id && r.type == type);
            mine.sort(Comparator.comparingInt((Record r) -> r.id).reversed());
            List<Object> list = new ArrayList<>();
            double total = 0;
            for (Record r : mine) {
                list.add(obj("date", r.date, "getPrice", money(r.amount)));
                total += r.amount;
            }
            return obj("total", money(total), "businessList", list);
        });
        on("AppInterfaceMyYDL/getSalary", q -> claim(q, false));
        on("AppInterfaceMyDemo/getBonus", q -> claim(q, true));
        on("AppInterfaceMyYDL/addBankCard", q -> {
            User u = me(q);
            String card = required(q, "bankCardNum", "请输入银行卡号").replace(" ", "");
            if (!card.matches("\\d{12,23}")) {
                throw fail("银行卡号格式不正确");
            }
            u.bankName = required(q, "bankName", "请选择开户银行");
            u.realName = required(q, "realName", "请输入持卡人姓名");
            u.bankCard = card;
            return new Done("银行卡绑定成功", null);
        });
        on("AppInterfaceMyYDL/getSalaryNotice", q -> {
            me(q);
            List<Object> list = new ArrayList<>();
            for (Project p : salaryNoticePage(q)) {
                list.add(obj("projectId", p.id, "projectName", p.name, "recommendSalary", p.recommendSalary,
                        "recordSalary", p.recordSalary, "payTimeRecommend", p.payTimeRecommend,
                        "payStandardRecommend", p.payStandardRecommend, "projectZone", p.zoneName,
                        "time", p.time, "projectImage", p.images.isEmpty() ? null : img(q, p.images.get(0))));
            }
            return obj("salaryList", list);
        });
        on("AppInterfaceMyYDL/getMyTeam", q -> {
            User u = me(q);
            List<Object> list = new ArrayList<>();
            int members = 0;
            double bonus = 0;
            for (TeamLevel level : store.teamLevels) {
                int count = store.teamMembers(u, level.level).size();
                double b = teamBonus(u, level);
                list.add(obj("level", String.valueOf(level.level), "memberCount", String.valueOf(count), "bonus", money(b)));
                members += count;
                bonus += b;
            }
            return obj("teamList", list, "totalMemberCount", members, "totalBonus", (int) Math.round(bonus));
        });
        on("AppInterfaceMyYDL/getMySubTeam", q -> {
            User u = me(q);
            int levelNo = q.num("level", 1);
            TeamLevel level = null;
            for (TeamLevel l : store.teamLevels) {
                level = l.level == levelNo ? l : level;
            }
            if (level == null) {
                throw fail("没有该团队级别");
            }
            List<Object> list = new ArrayList<>();
            List<User> members = store.teamMembers(u, levelNo);
            for (User m : members) {
                list.add(obj("userId", m.id, "name", m.name, "phoneNum", m.phone,
                        "currentSalary", money(m.mySalary), "currentBonus", money(m.mySalary * level.rate)));
            }
            return obj("memberList", list, "teamMemberNum", String.valueOf(members.size()),
                    "teamTotalBonus", money(teamBonus(u, level)));
        });
        on("AppInterfaceMyYDL/customerRecommendAndRecord", q -> {
            User u = me(q);
            int type = q.num("type", 0);
            if (type != 1 && type != 2) {
                throw fail("类型错误");
            }
            Project p = project(q.num("projectId", 0));
            if (p == null) {
                throw fail("该项目不存在");
            }
            String name = required(q, "username", "请输入客户姓名");
            String phone = required(q, "phoneNumber", "请输入客户手机号").replace(" ", "");
            if (!phone.matches("1\\d{10}") && !(type == 1 && phone.matches("1\\d\\d\\*{4}\\d{4}"))) {
                throw fail("手机号格式不正确");
            }
            for (Customer c : store.customers) {
                if (c.ownerId == u.id && c.type == type && c.projectId == p.id) {
                    if (type == 1 && c.name.equals(name) && c.phone.contains("*")) {
                        c.phone = phone;
                        return new Done("客户信息已更新", null);
                    }
                    if (c.phone.equals(phone)) {
                        throw fail(type == 1 ? "该客户已报备" : "该客户已推荐");
                    }
                }
            }
            Customer c = new Customer();
            c.id = store.nextId();
            c.ownerId = u.id;
            c.type = type;
            c.projectId = p.id;
            c.name = name;
            c.phone = phone;
            c.remark = q.str("remark");
            c.schedule = type == 1 ? "已报备" : "已推荐";
            c.time = Store.now();
            store.customers.add(c);
            store.notify(u.id, type == 1 ? N_CUSTOMER : N_CUSTOMER - 1,
                    "客户" + name + (type == 1 ? "已报备到" : "已推荐到") + p.name, c.id);
            return new Done(type == 1 ? "报备成功" : "推荐成功", null);
        });
        on("AppInterfaceMyDemo/customerRecommendAndRecordList/index", q -> {
            User u = me(q);
            int type = q.num("customerType", 0);
            List<Object> list = new ArrayList<>();
            List<Customer> mine = filter(store.customers, c -> c.ownerId == u.id && c.type == type);
            mine.sort(Comparator.comparingInt((Customer c) -> c.id).reversed());
            for (Customer c : mine) {
                Project p = project(c.projectId);
                list.add(obj("userId", c.id, "projectId", c.projectId, "username", c.name,
                        "projectName", p == null ? "" : p.name, "schedule", c.schedule, "salary", c.salary));
            }
            return obj("userList", list);
        });
        on("AppInterfaceMyDemo/customerDetail/index", q -> {
            User u = me(q);
            int id = q.num("userId", 0);
            for (Customer c : store.customers) {
                if (c.id == id && c.ownerId == u.id) {
                    Project p = project(c.projectId);
                    return obj("userId", c.id, "username", c.name, "phoneNumber", c.phone,
                            "projectName", p.name, "projectId", p.id, "totalPrice", (int) Math.round(p.price),
                            "salaryStandard", c.type == 1 ? p.recordSalary : p.recommendSalary,
                            "schedule", c.schedule, "salary", c.salary, "first_zone", p.zoneName,
                            "second_zone", p.districtName, "first_product", p.productName,
                            "second_product", p.secondProductName, "price_section", p.priceName);
                }
            }
            throw fail("没有该客户");
        });
        on("AppInterfaceMyYDL/CMSInfo/GetMyPublish", q -> {
            User u = me(q);
            int type = q.num("feedType", 1);
            List<Object> list = new ArrayList<>();
            for (Feed f : page(filter(store.feeds, f -> f.authorId == u.id && f.type == type), f -> f.id, q.num("lastId", 0))) {
                list.add(feedItem(q, f, true));
            }
            return obj("feedList", list);
        });
        on("AppInterfaceMyYDL/CMSInfo/GetMyCollection", q -> {
            User u = me(q);
            List<Object> list = new ArrayList<>();
            List<Collect> mine = filter(store.collections, c -> c.userId == u.id && collectedTitle(c) != null);
            for (Collect c : page(mine, c -> c.id, q.num("lastId", 0))) {
                Object[] picture = collectedPicture(q, c);
                list.add(obj("collectionId", c.id, "type", c.type, "contentId", c.contentId, "title", collectedTitle(c),
                        "isPortrait", picture[0], "collectionTime", c.time, "contentImage", picture[1]));
            }
            return obj("collectionList", list);
        });
        on("AppInterfaceMyYDL/CMSInfo/GetMyComment", q -> {
            User u = me(q);
            List<Object> list = new ArrayList<>();
            List<Comment> mine = filter(store.comments, c -> c.userId == u.id && feed(c.feedId) != null);
            for (Comment c : page(mine, c -> c.id, q.num("lastId", 0))) {
                Feed f = feed(c.feedId);
                Object[] picture = feedPicture(q, f);
                list.add(obj("feedId", f.id, "feedTitle", f.title, "feedType", f.type, "feedContent", f.content,
                        "isPortrait", picture[0], "feedImage", picture[1], "commentId", c.id,
                        "comment", c.text, "commentTime", c.time));
            }
            return obj("feedList", list);
        });
    }

    private SysNotice myNotice(Req q) {
        User u = me(q);
        int id = q.num("noticeId", 0);
        for (SysNotice n : store.sysNotices) {
            if (n.id == id && n.userId == u.id) {
                return n;
            }
        }
        throw fail("该消息不存在");
    }

    private String collectedTitle(Collect c) {
        if (c.type == NEWS) {
            Article a = article(store.news, c.contentId);
            return a == null ? null : a.title;
        }
        if (c.type == PROJECT) {
            Project p = project(c.contentId);
            return p == null ? null : p.name;
        }
        Feed f = feed(c.contentId);
        return f == null ? null : f.title;
    }

    private Object[] collectedPicture(Req q, Collect c) {
        if (c.type == NEWS) {
            return new Object[]{0, img(q, article(store.news, c.contentId).image)};
        }
        if (c.type == PROJECT) {
            Project p = project(c.contentId);
            return new Object[]{0, p.images.isEmpty() ? null : img(q, p.images.get(0))};
        }
        return feedPicture(q, feed(c.contentId));
    }

    /** Toggles the caller's collection of one item; returns the new state, 1 = collected. */
    private int toggleCollect(User u, int type, int contentId) {
        for (Collect c : store.collections) {
            if (c.userId == u.id && c.type == type && c.contentId == contentId) {
                store.collections.remove(c);
                return 0;
            }
        }
        Collect c = new Collect();
        c.id = store.nextId();
        c.userId = u.id;
        c.type = type;
        c.contentId = contentId;
        c.time = Store.now();
        store.collections.add(c);
        return 1;
    }

    private int isCollected(Req q, int type, int contentId) {
        User u = store.byToken(q.str("token"));
        for (Collect c : store.collections) {
            if (u != null && c.userId == u.id && c.type == type && c.contentId == contentId) {
                return 1;
            }
        }
        return 0;
    }

    private static Done collectReply(int state) {
        return new Done(state == 1 ? "收藏成功" : "已取消收藏", obj("isCollected", state));
    }

    // ================= AppInterfaceMain =================

    /**
     * The commission notice screen sends "price" as an order (0 low to high, 1 high to low by the
     * project's price; -1 none = newest first), not a price section; lastId is the last item shown.
     */
    private List<Project> salaryNoticePage(Req q) {
        int order = q.num("price", -1);
        List<Project> matching = filter(store.projects, p -> matches(q, "firstZone", p.firstZone)
                && matches(q, "secondZone", p.secondZone) && matches(q, "thirdZone", p.thirdZone)
                && matches(q, "firstProduct", p.firstProduct) && matches(q, "secondProduct", p.secondProduct));
        if (order != 0 && order != 1) {
            return page(matching, p -> p.id, q.num("lastId", 0));
        }
        Comparator<Project> byPrice = Comparator.comparingDouble((Project p) -> p.price);
        matching.sort((order == 0 ? byPrice : byPrice.reversed()).thenComparing(Comparator.comparingInt((Project p) -> p.id).reversed()));
        int from = 0;
        for (int i = 0; i < matching.size(); i++) {
            from = matching.get(i).id == q.num("lastId", 0) ? i + 1 : from;
        }
        return matching.subList(from, Math.min(matching.size(), from + PAGE));
    }

    private boolean projectMatches(Req q, Project p) {
        return matches(q, "firstZone", p.firstZone) && matches(q, "secondZone", p.secondZone)
                && matches(q, "thirdZone", p.thirdZone) && matches(q, "firstProduct", p.firstProduct)
                && matches(q, "secondProduct", p.secondProduct) && matches(q, "price", p.priceSection);
    }

    private Map<String, Object> projectItem(Req q, Project p) {
        return obj("projectId", p.id, "projectType", p.type, "projectName", p.name, "projectPrice", p.price,
                "projectPriceUnit", p.priceUnit, "projectLocation", p.location, "projectKeyword", p.keyword,
                "projectViewCount", p.views, "projectZone", p.zoneName,
                "projectImage", p.images.isEmpty() ? null : img(q, p.images.get(0)));
    }

    private Map<String, Object> projectList(Req q, List<Project> projects) {
        List<Object> list = new ArrayList<>();
        for (Project p : projects) {
            list.add(projectItem(q, p));
        }
        return obj("projectList", list);
    }

    private Map<String, Object> newsItem(Req q, Article a) {
        return obj("newsId", a.id, "title", a.title, "content", a.content, "createTime", a.createTime,
                "viewCount", a.views, "newsImage", img(q, a.image));
    }

    private Map<String, Object> activityJoin(Activity a, User u) {
        int joined = a.joined.contains(u.id) ? 1 : 0;
        return obj("isJoined", joined, "isjoined", joined, "joinCount", a.joined.size());
    }

    private void mainRoutes() {
        on("AppInterfaceMain/Homepage/GetHomepageInfo", q -> {
            int zone = q.num("zoneId", 0);
            List<Object> ads = new ArrayList<>();
            for (Ad a : store.ads) {
                if (a.zone == 0 || a.zone == zone) {
                    ads.add(obj("advertisingId", a.id, "advertisingType", a.type,
                            "advetisingImage", img(q, a.image), "advertisingImage", img(q, a.image),
                            "linkUrl", a.type == 1 ? q.base + "/page/ad?id=" + a.id : a.link));
                }
            }
            List<Project> recommend = filter(store.projects, p -> p.recommend && (zone <= 0 || p.firstZone == zone));
            Article latestNews = page(store.news, a -> a.id, 0).stream().findFirst().orElse(null);
            Article latestNotice = page(store.announcements, a -> a.id, 0).stream().findFirst().orElse(null);
            return obj("advertising", ads,
                    "businessNews", obj("title", latestNews == null ? "" : latestNews.title),
                    "ydlNews", obj("title", latestNotice == null ? "" : latestNotice.title),
                    "recommend", projectList(q, recommend).get("projectList"));
        });
        on("AppInterfaceMain/Homepage/GetTypeList", q -> projectList(q,
                page(filter(store.projects, p -> projectMatches(q, p)), p -> p.id, q.num("lastId", 0))));
        on("AppInterfaceMain/SearchProduct/SearchProduct", q -> {
            String k = q.str("keyword");
            return projectList(q, filter(sortedDesc(store.projects), p -> !k.isEmpty() && (contains(p.name, k) || contains(p.keyword, k) || contains(p.location, k) || contains(p.zoneName, k))));
        });
        on("AppInterfaceMain/Product/GetProjectContent", q -> {
            Project p = project(q.num("projectId", 0));
            if (p == null) {
                throw fail("该项目不存在");
            }
            if (q.num("requestType", 0) == 1) {
                p.views++;
            }
            String page = q.base + "/page/project?id=" + p.id;
            return obj("projectId", p.id, "projectName", p.name, "firstZone", p.firstZone, "secondZone", p.secondZone,
                    "thirdZone", p.thirdZone, "firstProduct", p.firstProduct, "secondProduct", p.secondProduct,
                    "price", p.price, "priceSection", p.priceSection, "projectHtml", page, "shareUrl", page,
                    "brief", p.brief, "viewCount", p.views, "isCollected", isCollected(q, PROJECT, p.id),
                    "imageList", images(q, p.images), "caseImageList", images(q, p.caseImages));
        });
        on("AppInterfaceMain/Product/CollectProduct", q -> {
            User u = me(q);
            Project p = project(q.num("projectId", 0));
            if (p == null) {
                throw fail("该项目不存在");
            }
            return collectReply(toggleCollect(u, PROJECT, p.id));
        });
        on("AppInterfaceMain/News/GetBusinessNews", q -> {
            String type = q.str("type");
            List<Article> ofType = filter(store.news, a -> type.isEmpty() || type.equals("0") || a.type.equals(type));
            List<Article> top = filter(page(ofType, a -> a.id, 0), a -> a.image != null);
            List<Object> list = new ArrayList<>();
            for (Article a : page(ofType, a -> a.id, q.num("lastId", 0))) {
                list.add(newsItem(q, a));
            }
            return obj("topLine", top.isEmpty() ? obj() : obj("newsId", top.get(0).id, "title", top.get(0).title,
                    "newsImage", img(q, top.get(0).image)), "businessNews", list);
        });
        on("AppInterfaceMain/News/GetBusinessNewsContent", q -> {
            Article a = article(store.news, q.num("newsId", 0));
            if (a == null) {
                throw fail("该资讯不存在");
            }
            if (q.num("requestType", 0) == 1) {
                a.views++;
            }
            String page = q.base + "/page/news?id=" + a.id;
            return obj("newsId", a.id, "newsTitle", a.title, "newsImage", img(q, a.image), "newsHtml", page,
                    "shareUrl", page, "viewCount", a.views, "isCollected", isCollected(q, NEWS, a.id), "brief", a.brief);
        });
        on("AppInterfaceMain/News/CollectNews", q -> {
            User u = me(q);
            Article a = article(store.news, q.num("newsId", 0));
            if (a == null) {
                throw fail("该资讯不存在");
            }
            return collectReply(toggleCollect(u, NEWS, a.id));
        });
        on("AppInterfaceMain/News/GetYDLNews", q -> {
            List<Object> list = new ArrayList<>();
            for (Article a : sortedDesc(store.announcements)) {
                list.add(obj("newsId", a.id, "title", a.title, "content", a.content, "createTime", a.createTime));
            }
            return obj("ydlNews", list);
        });
        on("AppInterfaceMain/OfflineActivity/GetOfflineActivities", q -> {
            List<Object> list = new ArrayList<>();
            for (Activity a : store.activities) {
                list.add(obj("activityId", a.id, "activityTitle", a.title, "activityContent", a.content,
                        "viewCount", a.views, "beginTime", a.beginTime, "endTime", a.endTime, "capacity", a.capacity,
                        "joinCount", a.joined.size(), "activityImage", img(q, a.image)));
            }
            return obj("activityList", list);
        });
        on("AppInterfaceMain/OfflineActivity/GetOfflineActivityContent", q -> {
            Activity a = activity(q.num("activityId", 0));
            if (a == null) {
                throw fail("该活动不存在");
            }
            if (q.num("requestType", 0) == 1) {
                a.views++;
            }
            User u = store.byToken(q.str("token"));
            int joined = u != null && a.joined.contains(u.id) ? 1 : 0;
            return obj("activityId", a.id, "activityTitle", a.title, "activityHtml", q.base + "/page/activity?id=" + a.id,
                    "capacity", a.capacity, "joinCount", a.joined.size(), "viewCount", a.views,
                    "isjoined", joined, "isJoined", joined);
        });
        on("AppInterfaceMain/OfflineActivity/JoinOfflineActivity", q -> {
            User u = me(q);
            Activity a = activity(q.num("activityId", 0));
            if (a == null) {
                throw fail("该活动不存在");
            }
            if (a.joined.remove(u.id)) {
                return new Done("已取消报名", activityJoin(a, u));
            }
            if (a.capacity > 0 && a.joined.size() >= a.capacity) {
                throw fail("报名人数已满");
            }
            a.joined.add(u.id);
            return new Done("报名成功", activityJoin(a, u));
        });
    }

    private static <T> List<T> sortedDesc(List<T> items) {
        List<T> out = new ArrayList<>(items);
        Collections.reverse(out);
        return out;
    }

    // ================= AppInterfaceForum =================

    private Map<String, Object> forumPage(Req q, List<Feed> feeds) {
        List<Object> notices = new ArrayList<>();
        for (Article n : sortedDesc(store.notices)) {
            notices.add(obj("noticeId", n.id, "noticeTitle", n.title, "noticeContent", n.content,
                    "createTime", n.createTime, "viewCount", n.views, "noticeImage", img(q, n.image)));
        }
        List<Object> list = new ArrayList<>();
        for (Feed f : feeds) {
            list.add(feedItem(q, f, false));
        }
        return obj("officialNotices", notices, "feedList", list);
    }

    private Map<String, Object> comment(Req q, Comment c, User viewer) {
        User author = store.users.get(c.userId);
        return obj("commentId", c.id, "userId", c.userId, "commentTime", c.time,
                "userNickName", author == null ? "" : author.name, "comment", c.text,
                "ifDelete", viewer != null && viewer.id == c.userId ? 1 : 0, "userPortrait", portrait(q, author));
    }

    private Feed newFeed(Req q, User u, int type) {
        Feed f = new Feed();
        f.id = store.nextId();
        f.type = type;
        f.authorId = u.id;
        f.title = required(q, "title", "请输入标题");
        f.createTime = Store.now();
        for (Upload file : q.files) {
            if (file.data.length > 0) {
                f.images.add(store.addImage(file.data, ext(file.fileName)));
            }
        }
        return f;
    }

    private void forumRoutes() {
        on("AppInterfaceForum/ForumPage/GetCasualInfo", q -> forumPage(q,
                page(filter(store.feeds, f -> f.type == 2), f -> f.id, q.num("lastId", 0))));
        on("AppInterfaceForum/ForumPage/GetFormalInfo", q -> forumPage(q, page(filter(store.feeds, f -> f.type == 1
                && matches(q, "firstZone", f.firstZone) && matches(q, "secondZone", f.secondZone)
                && matches(q, "thirdZone", f.thirdZone) && matches(q, "firstProduct", f.firstProduct)
                && matches(q, "secondProduct", f.secondProduct) && matches(q, "feedKind", f.feedKind)),
                f -> f.id, q.num("lastId", 0))));
        on("AppInterfaceForum/SearchForum/SearchForum", q -> {
            String k = q.str("keyword");
            return forumPage(q, filter(sortedDesc(store.feeds),
                    f -> !k.isEmpty() && (contains(f.title, k) || contains(f.content, k))));
        });
        on("AppInterfaceForum/ForumContent/GetNoticeContent", q -> {
            Article n = article(store.notices, q.num("noticeId", 0));
            if (n == null) {
                throw fail("该公告不存在");
            }
            if (q.num("requestType", 0) == 1) {
                n.views++;
            }
            return obj("noticeHtml", q.base + "/page/notice?id=" + n.id, "viewCount", n.views);
        });
        on("AppInterfaceForum/ForumContent/GetPostContent", q -> {
            Feed f = feed(q.num("feedId", 0));
            if (f == null || f.type != q.num("feedType", f.type)) {
                throw fail("该帖子不存在或已删除");
            }
            if (q.num("requestType", 1) == 1) {
                f.views++;
            }
            User viewer = store.byToken(q.str("token"));
            User author = store.users.get(f.authorId);
            Map<String, Object> detail = obj("title", f.title, "author", author == null ? "" : author.name,
                    "authorId", f.authorId, "updateTime", f.createTime, "viewCount", f.views,
                    "isCollected", isCollected(q, f.type == 1 ? FORMAL : CASUAL, f.id), "content", f.content,
                    "shareUrl", q.base + "/page/feed?id=" + f.id, "authorPortrait", portrait(q, author),
                    "images", images(q, f.images));
            if (f.type == 1) {
                detail.putAll(obj("firstZone", f.firstZone, "secondZone", f.secondZone, "thirdZone", f.thirdZone,
                        "firstProduct", f.firstProduct, "secondProduct", f.secondProduct, "feedKind", f.feedKind,
                        "salary", f.commission, "salaryRatio", f.comRatio, "salaryPayStandard", f.comPayStandard,
                        "salaryPayTime", f.comPayTime, "price", f.price, "unit", f.unit, "descriptions", f.content,
                        "phoneNum", f.phoneNum, "email", f.email, "wechat", f.wechat));
            }
            List<Object> comments = new ArrayList<>();
            for (Comment c : page(filter(store.comments, c -> c.feedId == f.id), c -> c.id, q.num("lastCommentId", 0))) {
                comments.add(comment(q, c, viewer));
            }
            return obj("feedDetail", detail, "comments", comments);
        });
        on("AppInterfaceForum/ForumContent/CollectFeed", q -> {
            User u = me(q);
            Feed f = feed(q.num("feedId", 0));
            if (f == null) {
                throw fail("该帖子不存在或已删除");
            }
            return collectReply(toggleCollect(u, f.type == 1 ? FORMAL : CASUAL, f.id));
        });
        on("AppInterfaceForum/Comment/AddComment", q -> {
            User u = me(q);
            Feed f = feed(q.num("feedId", 0));
            if (f == null) {
                throw fail("该帖子不存在或已删除");
            }
            Comment c = new Comment();
            c.id = store.nextId();
            c.feedId = f.id;
            c.userId = u.id;
            c.text = required(q, "comment", "评论内容不能为空");
            c.time = Store.now();
            store.comments.add(c);
            if (f.authorId != u.id) {
                store.notify(f.authorId, f.type == 1 ? N_FORMAL : N_CASUAL, u.name + "评论了您的帖子：" + f.title, f.id);
            }
            return new Done("评论成功", null);
        });
        on("AppInterfaceForum/Comment/DeleteComment", q -> {
            User u = me(q);
            int id = q.num("commentId", 0);
            for (Comment c : store.comments) {
                if (c.id == id) {
                    if (c.userId != u.id) {
                        throw fail("只能删除自己的评论");
                    }
                    store.comments.remove(c);
                    return new Done("删除成功", null);
                }
            }
            throw fail("该评论不存在");
        });
        on("AppInterfaceForum/PublishFeed/PublishCasualFeed", q -> {
            Feed f = newFeed(q, me(q), 2);
            f.content = required(q, "content", "请输入内容");
            store.feeds.add(f);
            return new Done("发布成功", null);
        });
        on("AppInterfaceForum/PublishFeed/PublishFormalFeed", q -> {
            Feed f = newFeed(q, me(q), 1);
            f.content = required(q, "descriptions", "请输入描述");
            f.phoneNum = required(q, "phoneNum", "请输入联系电话");
            f.feedKind = q.num("feedKind", 0);
            if (f.feedKind != 1 && f.feedKind != 2) {
                throw fail("请选择供求类型");
            }
            f.firstZone = q.num("firstZone", 0);
            f.secondZone = q.num("secondZone", 0);
            f.thirdZone = q.num("thirdZone", 0);
            f.firstProduct = q.num("firstProduct", 0);
            f.secondProduct = q.num("secondProduct", 0);
            f.commission = q.str("commission");
            f.comRatio = q.str("comRatio");
            f.comPayStandard = q.num("comPayStandard", 0);
            f.comPayTime = q.num("comPayTime", 0);
            f.price = q.str("price");
            f.unit = q.num("unit", 0);
            f.email = q.str("email");
            f.wechat = q.str("wechat");
            store.feeds.add(f);
            return new Done("发布成功", null);
        });
    }

    // ================= GET: the image query and the pages that replies name =================

    Map<String, Object> imageQuery(Map<String, String> params, boolean scaled) {
        synchronized (store) {
            Store.Image image = store.image(parseInt(params.get("imageId")));
            if (image == null) {
                return reply(0, "图片不存在", "");
            }
            byte[] data = store.imageBytes(image, scaled ? "240" : "src");
            return reply(1, "操作成功", obj("base64", Base64.getEncoder().encodeToString(data)));
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An HTML page for a path that a reply names, built from the stored item; null if none. */
    String page(String path, Map<String, String> params, String base) {
        int id = parseInt(params.get("id"));
        Req q = new Req(base, params);
        synchronized (store) {
            switch (path) {
                case "/page/project": {
                    Project p = project(id);
                    if (p == null) {
                        return null;
                    }
                    StringBuilder body = new StringBuilder(para(p.location + " · " + p.zoneName + " · " + money(p.price)))
                            .append(para(p.brief)).append(para(p.html));
                    // Taps open the app's photo wall through its "project" script bridge.
                    for (int i = 0; i < p.images.size() + p.caseImages.size(); i++) {
                        boolean isCase = i >= p.images.size();
                        Map<String, Object> m = img(q, isCase ? p.caseImages.get(i - p.images.size()) : p.images.get(i));
                        body.append("<p><img src=\"").append(m.get("imageDir")).append("640").append(m.get("ext"))
                                .append("\" onclick=\"window.project&&window.project.showImages(").append(isCase ? 2 : 1).append(")\"></p>");
                    }
                    return html(p.name, body.toString());
                }
                case "/page/news": {
                    Article a = article(store.news, id);
                    return a == null ? null : html(a.title, para(a.createTime) + imgTag(q, a.image) + para(a.content));
                }
                case "/page/notice": {
                    Article a = article(store.notices, id);
                    return a == null ? null : html(a.title, para(a.createTime) + imgTag(q, a.image) + para(a.content));
                }
                case "/page/activity": {
                    Activity a = activity(id);
                    return a == null ? null : html(a.title, para(a.beginTime + " - " + a.endTime + " " + a.place)
                            + para("名额 " + a.capacity + "，已报名 " + a.joined.size()) + imgTag(q, a.image) + para(a.content));
                }
                case "/page/ad": {
                    for (Ad a : store.ads) {
                        if (a.id == id) {
                            return html(a.title, imgTag(q, a.image) + para(a.content));
                        }
                    }
                    return null;
                }
                case "/page/feed": {
                    Feed f = feed(id);
                    if (f == null) {
                        return null;
                    }
                    User author = store.users.get(f.authorId);
                    StringBuilder body = new StringBuilder(para((author == null ? "" : author.name) + " " + f.createTime))
                            .append(para(f.content));
                    for (int image : f.images) {
                        body.append(imgTag(q, image));
                    }
                    return html(f.title, body.toString());
                }
                default:
                    if (path.endsWith("/index.php") && "WebEdit/HtmlPage/GetHtmlPage".equalsIgnoreCase(params.get("r"))) {
                        String code = params.getOrDefault("code", "");
                        User inviter = store.byInviteCode(code);
                        return html("邀请您加入好多多", para(inviter == null ? "" : inviter.name + " 邀请您注册好多多")
                                + para("注册时填写邀请码：" + code));
                    }
                    return null;
            }
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String para(String text) {
        return text == null || text.isEmpty() ? "" : "<p>" + esc(text).replace("\n", "<br>") + "</p>";
    }

    private String imgTag(Req q, Integer image) {
        Map<String, Object> m = img(q, image);
        return m == null ? "" : "<p><img src=\"" + m.get("imageDir") + "640" + m.get("ext") + "\"></p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{font-family:sans-serif;margin:12px}img{max-width:100%}</style>"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }
}
