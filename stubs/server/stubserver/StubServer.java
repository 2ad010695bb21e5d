// Stand-in for the app's backend (not to be had): the server of shared/API.md, in memory, seeded at start.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer {
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZONE);
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZONE);
    // The add/edit/del/list endpoints over a table: "endpoint table op [id or filter field]".
    private static final String[] CRUD = {
            "attribute_list attribute list", "add_attribute attribute add",
            "edit_attribute attribute edit attribute_id", "del_attribute attribute del format_id",
            "format_list format list", "add_format format add",
            "edit_format format edit format_id", "del_format format del format_id",
            "bank_list bank list uid", "add_bank bank add", "del_bank bank del bid",
            "add_shop shop add", "edit_shop shop edit shop_id", "up_down_self shop edit shop_id",
            "del_shop shop del shop_id"};

    private static final Map<String, String> OK = new HashMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, String> user;
    private final Map<String, String> shop;
    private final List<Map<String, Object>> cates;
    private final Map<String, Object> banner = new LinkedHashMap<>();
    private int fileNo;

    /** A named table: rows of string fields with auto ids. */
    static class Table {
        final List<Map<String, String>> rows = new ArrayList<>();
        int next = 1;

        Map<String, String> add(Map<String, String> fields) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(next++));
            row.putAll(fields);
            rows.add(row);
            return row;
        }

        Map<String, String> find(String id) {
            for (Map<String, String> row : rows) {
                if (row.get("id").equals(id)) return row;
            }
            return null;
        }
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        for (String t : new String[]{"attribute", "format", "bank", "shop", "order", "review", "record"}) {
            tables.put(t, new Table());
        }
        user = row("mobile", "13800138000", "password", "123456", "pay_pwd", "123456", "name", "张三",
                "nickname", "小店老板", "headimg", image("head.png", 0x3399ff), "balance", "1000.00");
        user.put("id", "1");
        user.put("merchant_id", "1");
        shop = row("name", "张三的小店", "logo", image("logo.png", 0xff6633), "address", "北京市朝阳区建国路1号",
                "mobile", "13800138000", "freight", "10.00");
        banner.put("banner", Arrays.asList(row("img", image("banner1.png", 0xff9900)), row("img", image("banner2.png", 0x0099ff))));
        banner.put("article", Arrays.asList(row("title", "新店开业，全场八折"), row("title", "平台商家服务升级公告")));
        cates = Arrays.asList(
                cate("1", "服装", cate("11", "男装", cate("111", "T恤"), cate("112", "衬衫")),
                        cate("12", "裤装", cate("121", "短裤"))),
                cate("2", "鞋包", cate("21", "运动鞋", cate("211", "跑步鞋"), cate("212", "篮球鞋"))));
        t("attribute").add(row("name", "材质", "content", "纯棉", "merchant_id", "1"));
        t("attribute").add(row("name", "产地", "content", "广州", "merchant_id", "1"));
        t("format").add(row("format", "白色 L码", "stock", "100", "price", "59.90", "merchant_id", "1"));
        t("format").add(row("format", "黑色 M码", "stock", "50", "price", "29.90", "merchant_id", "1"));
        t("shop").add(row("name", "纯棉T恤", "img", image("goods1.png", 0xeeeeee),
                "images", image("detail1.png", 0xcccccc) + "," + image("detail2.png", 0xaaaaaa),
                "desc", "透气舒适的纯棉T恤", "content", "T恤", "cate_id", "111", "format_id", "1",
                "attribute_id", "1", "up_down_self", "1", "merchant_id", "1"));
        t("shop").add(row("name", "运动短裤", "img", image("goods2.png", 0x333333),
                "images", image("detail3.png", 0x666666), "desc", "轻便速干的运动短裤", "content", "短裤",
                "cate_id", "121", "format_id", "2", "attribute_id", "2", "up_down_self", "2", "merchant_id", "1"));
        // Three orders of each status, at half of today's elapsed time on days 0 to 25 days back.
        int[] days = {0, 0, 1, 2, 3, 4, 5, 6, 10, 14, 20, 25};
        String[] status = {"1", "2", "3", "5"};
        long now = Instant.now().getEpochSecond(), half = (now - day(0)) / 2;
        for (int i = 0; i < days.length; i++) {
            Map<String, String> g = t("shop").rows.get(i % 2);
            int num = 1 + i % 3;
            String price = t("format").find(g.get("format_id")).get("price");
            long time = day(-days[i]) + half;
            t("order").add(row("order_sn", "SN" + time + i, "shop_id", g.get("id"), "name", g.get("name"),
                    "img", g.get("img"), "num", String.valueOf(num),
                    "money", money(new BigDecimal(price).multiply(BigDecimal.valueOf(num))),
                    "status", status[i % 4], "time", String.valueOf(time)));
        }
        t("review").add(row("name", "李四", "content", "质量很好，穿着舒服", "star", "5", "time", String.valueOf(now - 3600)));
        t("review").add(row("name", "王五", "content", "发货很快", "star", "4", "time", String.valueOf(now - 2 * 86400)));
        t("record").add(row("title", "订单收入", "money", "+100.00", "time", String.valueOf(now - 3 * 86400)));
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/upload/") && files.containsKey(path.substring(8))) {
            String name = path.substring(8);
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type, files.get(name));
            return;
        }
        if (!path.startsWith("/api/")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            Object data = handle(path.substring(5), parse(ex.getRequestHeaders().getFirst("Content-Type"), body, parts), parts);
            answer.put("code", 1);
            answer.put("msg", "成功");
            answer.put("data", data);
        } catch (RuntimeException e) {
            answer.put("code", 0);
            answer.put("msg", e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object handle(String api, Map<String, String> f, Map<String, byte[]> parts) {
        String token = f.remove("token");
        if (!api.equals("login") && !api.equals("banner") && !tokens.contains(token)) throw fail("请先登录");
        switch (api) {
            case "login":
                if (!user.get("mobile").equals(f.get("mobile")) || !user.get("password").equals(f.get("password"))) {
                    throw fail("账号或密码错误");
                }
                String key = UUID.randomUUID().toString();
                tokens.add(key);
                return Collections.singletonMap("token", key);
            case "userinfo": {
                Map<String, String> u = new LinkedHashMap<>(user);
                u.remove("password");
                u.remove("pay_pwd");
                String[] status = {"1", "2", "3", "5"};
                for (int i = 0; i < status.length; i++) {
                    int n = 0;
                    for (Map<String, String> o : t("order").rows) {
                        if (o.get("status").equals(status[i])) n++;
                    }
                    u.put("merchant_status" + (i + 1), String.valueOf(n));
                }
                return Collections.singletonMap("user_info", u);
            }
            case "banner":
                return banner;
            case "shop_list": {
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> g : t("shop").rows) {
                    if (!Objects.equals(g.get("merchant_id"), f.get("merchant_id"))
                            || !g.get("name").contains(f.getOrDefault("keyword", ""))) continue;
                    Map<String, String> r = new LinkedHashMap<>(g);
                    int n = 0;
                    for (Map<String, String> o : t("order").rows) {
                        if (o.get("shop_id").equals(g.get("id"))) n += Integer.parseInt(o.get("num"));
                    }
                    Map<String, String> spec = t("format").find(g.get("format_id"));
                    r.put("num", String.valueOf(n));
                    r.put("min_price", spec == null ? "" : spec.get("price"));
                    out.add(r);
                }
                return list(page(out, f));
            }
            case "shop_index":
                return list(cates);
            case "shop_info":
                return shop;
            case "edit_freight":
                shop.put("freight", f.get("freight"));
                return OK;
            case "uploads":
                return Collections.singletonMap("urls", String.join(",", store(parts)));
            case "dz_upload":
                return Collections.singletonMap("url", store(parts).get(0));
            case "product_report": {
                Map<String, Map<String, String>> by = new LinkedHashMap<>();
                for (Map<String, String> o : ordersIn(f)) {
                    Map<String, String> r = by.computeIfAbsent(o.get("shop_id"), k -> row("name", o.get("name"),
                            "img", o.get("img"), "num", "0", "count_money", "0"));
                    r.put("num", String.valueOf(Integer.parseInt(r.get("num")) + Integer.parseInt(o.get("num"))));
                    r.put("count_money", money(new BigDecimal(r.get("count_money")).add(new BigDecimal(o.get("money")))));
                }
                return list(page(new ArrayList<>(by.values()), f));
            }
            case "order_reports": {
                Map<String, Map<String, String>> by = new LinkedHashMap<>();
                for (Map<String, String> o : ordersIn(f)) {
                    String d = DAY.format(Instant.ofEpochSecond(Long.parseLong(o.get("time"))));
                    Map<String, String> r = by.computeIfAbsent(d, k -> row("time", d, "num", "0", "money", "0"));
                    r.put("num", String.valueOf(Integer.parseInt(r.get("num")) + 1));
                    r.put("money", money(new BigDecimal(r.get("money")).add(new BigDecimal(o.get("money")))));
                }
                return list(page(new ArrayList<>(by.values()), f));
            }
            case "order_list": {
                String type = f.getOrDefault("type", "0");
                List<Map<String, String>> out = new ArrayList<>();
                String keyword = f.getOrDefault("keyword", "");
                for (Map<String, String> o : newest("order")) {
                    if ((type.equals("0") || type.equals(o.get("status")))
                            && (o.get("name").contains(keyword) || o.get("order_sn").contains(keyword))) out.add(o);
                }
                return list(page(out, f));
            }
            case "evaluate_list":
                return list(page(newest("review"), f));
            case "money_log":
                return list(page(newest("record"), f));
            case "edit_pwd":
                return changePwd(f, "password");
            case "edit_paypwd":
                return changePwd(f, "pay_pwd");
            case "set_paypwd":
                if (!f.getOrDefault("pay_pwd", "").matches("\\d{6}")) throw fail("支付密码须为6位数字");
                user.put("pay_pwd", f.get("pay_pwd"));
                return OK;
            case "send_code": {
                String code = String.format("%06d", new Random().nextInt(1000000));
                codes.put(f.get("mobile"), code);
                System.out.println("[StubServer] 验证码 " + f.get("mobile") + ": " + code);
                return OK;
            }
            case "reset_paypwd":
                if (!Objects.equals(codes.get(f.get("mobile")), f.get("code"))) throw fail("验证码错误");
                if (!f.getOrDefault("pay_pwd", "").matches("\\d{6}")) throw fail("支付密码须为6位数字");
                user.put("pay_pwd", f.get("pay_pwd"));
                return OK;
            case "edit_nickname":
                user.put("nickname", f.get("nickname"));
                return OK;
            case "withdraw": {
                String m = f.getOrDefault("money", "");
                if (!m.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(m).signum() <= 0) throw fail("提现金额有误");
                BigDecimal balance = new BigDecimal(user.get("balance"));
                if (new BigDecimal(m).compareTo(balance) > 0) throw fail("余额不足");
                user.put("balance", money(balance.subtract(new BigDecimal(m))));
                t("record").add(row("title", "提现", "money", "-" + money(new BigDecimal(m)),
                        "time", String.valueOf(Instant.now().getEpochSecond())));
                return OK;
            }
            case "add_bank":
                if (!f.getOrDefault("account", "").matches("\\d{16,19}")) throw fail("银行卡号格式错误");
                // then stored like the other tables' rows
            default:
                return crud(api, f);
        }
    }

    private Object crud(String api, Map<String, String> f) {
        for (String route : CRUD) {
            String[] r = route.split(" ");
            if (!r[0].equals(api)) continue;
            Table table = t(r[1]);
            if (r[2].equals("add")) {
                table.add(f);
                return OK;
            }
            if (r[2].equals("list")) {
                String key = r.length > 3 ? r[3] : "merchant_id";
                String value = r.length > 3 ? f.get(key) : user.get("merchant_id");
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> row : table.rows) {
                    if (Objects.equals(row.get(key), value)) out.add(row);
                }
                return list(out);
            }
            Map<String, String> row = table.find(f.remove(r[3]));
            if (row == null) throw fail("数据不存在");
            if (r[2].equals("del")) table.rows.remove(row);
            else row.putAll(f);
            return OK;
        }
        throw fail("无此接口");
    }

    private Object changePwd(Map<String, String> f, String key) {
        if (!user.get(key).equals(f.get("old_pwd"))) throw fail("原密码错误");
        String p = f.getOrDefault("new_pwd", "");
        if (p.isEmpty()) throw fail("请输入新密码");
        if (!p.equals(f.get("new_pwd1"))) throw fail("两次输入的密码不一致");
        user.put(key, p);
        return OK;
    }

    /** The orders of the report's range (type 1 today, 2 last 7 days, 3 last 30 days, 4 start to end day), newest first. */
    private List<Map<String, String>> ordersIn(Map<String, String> f) {
        long from, to = day(1);
        switch (f.getOrDefault("type", "1")) {
            case "2": from = day(-6); break;
            case "3": from = day(-29); break;
            case "4":
                from = Long.parseLong(f.get("start"));
                to = Long.parseLong(f.get("end")) + 86400;
                break;
            default: from = day(0);
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> o : t("order").rows) {
            long time = Long.parseLong(o.get("time"));
            if (time >= from && time < to) out.add(o);
        }
        out.sort((a, b) -> Long.compare(Long.parseLong(b.get("time")), Long.parseLong(a.get("time"))));
        return out;
    }

    /** A table's rows newest first, times shown as "yyyy-MM-dd HH:mm". */
    private List<Map<String, String>> newest(String table) {
        List<Map<String, String>> rows = new ArrayList<>(t(table).rows);
        rows.sort((a, b) -> Long.compare(Long.parseLong(b.get("time")), Long.parseLong(a.get("time"))));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            Map<String, String> c = new LinkedHashMap<>(r);
            c.put("time", MINUTE.format(Instant.ofEpochSecond(Long.parseLong(r.get("time")))));
            out.add(c);
        }
        return out;
    }

    private List<String> store(Map<String, byte[]> parts) {
        if (parts.isEmpty()) throw fail("请选择图片");
        files.putAll(parts);
        List<String> urls = new ArrayList<>();
        for (String name : parts.keySet()) urls.add(url() + "upload/" + name);
        return urls;
    }

    /** Form fields of a urlencoded or multipart body; multipart files go to parts under new names. */
    private Map<String, String> parse(String type, byte[] body, Map<String, byte[]> parts) {
        Map<String, String> f = new HashMap<>();
        if (type != null && type.startsWith("multipart/")) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : all.split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                byte[] data = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    String ext = file.group(1).contains(".") ? file.group(1).substring(file.group(1).lastIndexOf('.')) : "";
                    parts.put("f" + (++fileNo) + ext, data);
                } else if (name.find()) {
                    f.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].isEmpty()) continue;
                f.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return f;
    }

    /** A seed image: a small PNG of one colour, served like an upload. */
    private String image(String name, int rgb) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.put(name, out.toByteArray());
        return url() + "upload/" + name;
    }

    private Table t(String name) {
        return tables.get(name);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static Map<String, Object> cate(String id, String name, Object... children) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("name", name);
        if (children.length > 0) c.put("list", Arrays.asList(children));
        return c;
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> list(List<?> l) {
        return Collections.singletonMap("list", l);
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int limit = Integer.parseInt(f.getOrDefault("limit", "10"));
        int from = (Integer.parseInt(f.getOrDefault("page", "1")) - 1) * limit;
        return all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
    }

    private static long day(int offset) {
        return LocalDate.now(ZONE).plusDays(offset).atStartOfDay(ZONE).toEpochSecond();
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static RuntimeException fail(String msg) {
        return new RuntimeException(msg);
    }
}
