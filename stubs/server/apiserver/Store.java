// Stand-in for the app's own HTTP API server, which can't be had here: its in-memory data,
// filled from seed.json (content only the server's owners create) at start.
package apiserver;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/** The server's data, all in memory. Callers hold the store's lock while they use it. */
final class Store {
    static final ObjectMapper SEED = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    static class User {
        public int id;
        public String phone = "", password = "", payPassword = "", name = "", email = "",
                idNumber = "", backupPhone = "", address = "", inviteCode = "";
        public int gender, industry, firstZone, secondZone, thirdZone, moods;
        public Integer superior, portrait;
        public Double lat, lng;
        public double mySalary, gotSalary, myBonus, gotBonus;
        public String bankName = "", bankCard = "", realName = "";
        public List<Deal> deals = new ArrayList<>();
        public boolean hasPortrait;
        String token, clientId = "", deviceId = "", huanxinPassword;
        final Set<Integer> friends = new LinkedHashSet<>();
    }

    /** A finished deal, listed on the user's home page. */
    static class Deal {
        public int projectId;
        public double completePrice, salary, myBonus;
    }

    /** A claim of commission (type 0) or bonus (type 1). */
    static class Record {
        public int id, userId, type;
        public String date;
        public double amount;
    }

    static class Project {
        public int id, type, priceUnit, priceSection, firstZone, secondZone, thirdZone,
                firstProduct, secondProduct, views, payTimeRecommend, imageCount = 3, caseImageCount = 2;
        public double price;
        public String name = "", location = "", keyword = "", zoneName = "", brief = "", html = "",
                recommendSalary = "", recordSalary = "", payStandardRecommend = "", time = "",
                districtName = "", productName = "", secondProductName = "", priceName = "";
        public boolean recommend;
        final List<Integer> images = new ArrayList<>(), caseImages = new ArrayList<>();
    }

    /** News, announcements and official forum notices. */
    static class Article {
        public int id, views;
        public String type = "", title = "", content = "", brief = "", createTime = "";
        public boolean hasImage = true;
        Integer image;
    }

    static class Ad {
        public int id, type, zone;
        public String link = "", title = "", content = "";
        Integer image;
    }

    static class Activity {
        public int id, capacity, views;
        public String title = "", content = "", beginTime = "", endTime = "", place = "";
        Integer image;
        final Set<Integer> joined = new LinkedHashSet<>();
    }

    static class TeamLevel {
        public int level;
        public String name = "";
        public double rate;
    }

    static class Feed {
        public int id, type, authorId, views, firstZone, secondZone, thirdZone, firstProduct,
                secondProduct, feedKind, comPayStandard, comPayTime, unit;
        public String title = "", content = "", createTime = "", commission = "", comRatio = "",
                price = "", phoneNum = "", email = "", wechat = "";
        final List<Integer> images = new ArrayList<>();
    }

    static class Comment {
        public int id, feedId, userId;
        public String text = "", time = "";
    }

    static class SysNotice {
        public int id, userId, noticeType, contentId;
        public String content = "", time = "";
        public boolean read;
    }

    static class FriendReq {
        int id, from, to, status;
        String time;
    }

    static class Collect {
        int id, userId, type, contentId;
        String time;
    }

    static class Customer {
        public int id, ownerId, type, projectId, salary;
        public String name = "", phone = "", remark = "", schedule = "", time = "";
    }

    static class Feedback {
        int userId;
        String content, time;
    }

    static final class Image {
        final int id;
        final byte[] data;
        final String ext;
        final int width, height;
        final Map<String, byte[]> scaled = new HashMap<>();

        Image(int id, byte[] data, String ext, int width, int height) {
            this.id = id;
            this.data = data;
            this.ext = ext;
            this.width = width;
            this.height = height;
        }

        String contentType() {
            return ext.equalsIgnoreCase(".png") ? "image/png"
                    : ext.equalsIgnoreCase(".gif") ? "image/gif" : "image/jpeg";
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Project> projects = new ArrayList<>();
    final List<Article> news = new ArrayList<>(), announcements = new ArrayList<>(), notices = new ArrayList<>();
    final List<Ad> ads = new ArrayList<>();
    final List<Activity> activities = new ArrayList<>();
    final List<TeamLevel> teamLevels = new ArrayList<>();
    final List<Feed> feeds = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<SysNotice> sysNotices = new ArrayList<>();
    final List<FriendReq> friendReqs = new ArrayList<>();
    final List<Collect> collections = new ArrayList<>();
    final List<Customer> customers = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<Integer, Image> images = new ConcurrentHashMap<>();
    int defaultPortrait;
    private int seq = 1000;

    /** A new id, above every seeded one. */
    int nextId() {
        return ++seq;
    }

    static Store seeded() {
        Store s = new Store();
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            s.load(SEED.readTree(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s;
    }

    private void load(JsonNode seed) throws IOException {
        defaultPortrait = addImage(solidImage(200, 200, new Color(0x9E9E9E)), ".png");
        for (JsonNode n : seed.path("users")) {
            User u = SEED.treeToValue(n, User.class);
            u.password = md5(u.password);
            u.payPassword = u.payPassword.isEmpty() ? "" : md5(u.payPassword);
            u.huanxinPassword = md5("hx" + u.id).substring(0, 12);
            if (u.hasPortrait) {
                u.portrait = addImage(solidImage(200, 200, colorOf("user" + u.id)), ".png");
            }
            for (JsonNode f : n.path("friends")) {
                u.friends.add(f.asInt());
            }
            users.put(u.id, u);
        }
        for (User u : users.values()) {
            for (int f : u.friends) {
                users.get(f).friends.add(u.id);
            }
        }
        for (JsonNode n : seed.path("records")) {
            records.add(SEED.treeToValue(n, Record.class));
        }
        for (JsonNode n : seed.path("projects")) {
            Project p = SEED.treeToValue(n, Project.class);
            for (int i = 0; i < p.imageCount; i++) {
                p.images.add(addImage(solidImage(480, 320, colorOf(p.name + i)), ".png"));
            }
            for (int i = 0; i < p.caseImageCount; i++) {
                p.caseImages.add(addImage(solidImage(480, 320, colorOf(p.name + "case" + i)), ".png"));
            }
            projects.add(p);
        }
        readArticles(seed.path("news"), news);
        readArticles(seed.path("announcements"), announcements);
        readArticles(seed.path("notices"), notices);
        for (JsonNode n : seed.path("ads")) {
            Ad a = SEED.treeToValue(n, Ad.class);
            a.image = addImage(solidImage(640, 280, colorOf("ad" + a.id)), ".png");
            ads.add(a);
        }
        for (JsonNode n : seed.path("activities")) {
            Activity a = SEED.treeToValue(n, Activity.class);
            a.image = addImage(solidImage(480, 320, colorOf(a.title)), ".png");
            for (JsonNode j : n.path("joined")) {
                a.joined.add(j.asInt());
            }
            activities.add(a);
        }
        for (JsonNode n : seed.path("teamLevels")) {
            teamLevels.add(SEED.treeToValue(n, TeamLevel.class));
        }
        for (JsonNode n : seed.path("feeds")) {
            feeds.add(SEED.treeToValue(n, Feed.class));
        }
        for (JsonNode n : seed.path("comments")) {
            comments.add(SEED.treeToValue(n, Comment.class));
        }
        for (JsonNode n : seed.path("customers")) {
            customers.add(SEED.treeToValue(n, Customer.class));
        }
        for (JsonNode n : seed.path("systemNotices")) {
            sysNotices.add(SEED.treeToValue(n, SysNotice.class));
        }
    }

    private void readArticles(JsonNode list, List<Article> into) throws IOException {
        for (JsonNode n : list) {
            Article a = SEED.treeToValue(n, Article.class);
            if (a.hasImage) {
                a.image = addImage(solidImage(480, 320, colorOf(a.title)), ".png");
            }
            into.add(a);
        }
    }

    // ---- users ----

    User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User byInviteCode(String code) {
        for (User u : users.values()) {
            if (u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    /** The team level of member below leader (1 = invited by leader, 2 = by one of those...), or 0. */
    int teamLevel(User leader, User member) {
        int level = 1;
        for (Integer up = member.superior; up != null && level <= teamLevels.size(); level++) {
            if (up == leader.id) {
                return level;
            }
            User u = users.get(up);
            up = u == null ? null : u.superior;
        }
        return 0;
    }

    List<User> teamMembers(User leader, int level) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (teamLevel(leader, u) == level) {
                out.add(u);
            }
        }
        return out;
    }

    void notify(int userId, int noticeType, String content, int contentId) {
        SysNotice n = new SysNotice();
        n.id = nextId();
        n.userId = userId;
        n.noticeType = noticeType;
        n.content = content;
        n.contentId = contentId;
        n.time = now();
        sysNotices.add(n);
    }

    // ---- images ----

    Image image(int id) {
        return images.get(id);
    }

    int addImage(byte[] data, String ext) {
        int w = 0, h = 0;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img != null) {
                w = img.getWidth();
                h = img.getHeight();
            }
        } catch (IOException | RuntimeException e) {
            // kept as uploaded; served unscaled
        }
        int id = nextId();
        images.put(id, new Image(id, data, ext, w, h));
        return id;
    }

    /** The image at a size: "src" (or anything not a number) is the original, a number the width. */
    byte[] imageBytes(Image img, String size) {
        int width;
        try {
            width = Integer.parseInt(size);
        } catch (NumberFormatException e) {
            return img.data;
        }
        if (img.width <= width || width <= 0) {
            return img.data;
        }
        synchronized (img) {
            return img.scaled.computeIfAbsent(size, k -> scale(img, width));
        }
    }

    private static byte[] scale(Image img, int width) {
        try {
            BufferedImage src = ImageIO.read(new ByteArrayInputStream(img.data));
            int height = Math.max(1, img.height * width / img.width);
            BufferedImage dst = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = dst.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(src, 0, 0, width, height, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(dst, img.ext.equalsIgnoreCase(".png") ? "png" : "jpg", out);
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return img.data;
        }
    }

    /** A placeholder picture for seeded content: one colour with a lighter band. */
    static byte[] solidImage(int w, int h, Color color) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.brighter());
        g.fillRect(0, h * 2 / 3, w, h / 6);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static Color colorOf(String key) {
        return Color.getHSBColor((key.hashCode() & 0xffff) / 65535f, 0.45f, 0.75f);
    }

    // ---- helpers ----

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
