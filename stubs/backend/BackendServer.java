/*
 * Stand-in for the app's backend, for local runs and tests: the CGI server that Ini.BASE / Contacts.BASE point at
 * (every /cgi-bin/ path the app calls), the crash-log server (POST /AppLogs/acceptLogs) and the SMS
 * gateway (codes are printed to stdout as "SMS to <phone> action=<a>: <code>" and readable through smsCode()).
 * Built on the JDK's com.sun.net.httpserver.HttpServer and Gson only; listens on 127.0.0.1.
 *
 * State lives in memory (public field `state`), loaded at start from a plain JSON seed file: system property
 * `backend.seed`, default stubs/backend/seed.json relative to the working directory (the project root). Seed logins:
 * 13800000000 / 123456 (user A, owns the devices and contracts) and 13900000000 / 123456 (user B). Seed keys:
 * users, coins (price in CNY, 24h change text, icon name, iscpu, minable, hashrate unit), storj / burst (pool stats),
 * devices (owner "" = unbound; chosen = coins joined by ","), contracts (owner, holder, device), txs (contract
 * transfer log), balances (amount, hftval, swalletAmount per user and coin), trades, profits (daily rows per user,
 * device, contract (ccode "" = the device's own) and coin: amount, cny, power), hashrate (per user and coin: x times,
 * y values), messages (type 1 news, 2 help), hft (trade records), pairs, exchanges, hftPower, version. Image fields
 * hold names; replies turn them into http://<Host>/img/<name>.png. "Yesterday" is the newest date of the profits.
 *
 * Run: java -cp <classes>:<gson.jar> backend.BackendServer <port>  (or -Dbackend.port=<port>; 0 = a free port).
 * Other properties: backend.logdir (where uploaded crash logs go; default a temp dir).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {

    // ---------------------------------------------------------------- state (shape of seed.json)

    public static class User { public String phone, password; public List<String> announced = new ArrayList<>(); }
    public static class Coin {
        public String symbol, icon, iscpu, unit;
        @SerializedName("float") public String change;
        public BigDecimal price;
        public boolean minable;
    }
    public static class Device { public String code, owner, state, autoflag, chosen, picture, power24h, lastshare, pro; }
    public static class Contract { public String ccode, product, device, owner, holder, status, outtime; }
    public static class Tx { public String ccode, createTime, old_phone, new_phone, type; }
    public static class Balance { public String phone, coin; public BigDecimal amount, hftval, swalletAmount; }
    public static class Trade { public String phone, coin, type, txstate, txno, createtime; public BigDecimal ret, actualvalue; }
    public static class Profit { public String date, phone, device, ccode, coin; public BigDecimal amount, cny, power; }
    public static class Hashrate { public String phone, coin; public List<String> x; public List<BigDecimal> y; }
    public static class Message { public String id, type, title, date, content; public List<String> images; }
    public static class HftRecord { public String phone, type, tradestyle, account, buyprice, sellprice, coinpair, status, time, picture, txid; }
    public static class Depth { public BigDecimal ask, bid; }
    public static class Pair { public String exs, pair, exname1, exname2; public List<BigDecimal> value1, value2; public List<Depth> depth; }
    public static class Speed { public String tg; public int ss; }
    public static class Series { public String type, pair; public List<Speed> data; }
    public static class Exchange { public String name, pic; public int sync, strike; public List<Series> series; }
    public static class Version { public String versionCode, apk; }

    public static class State {
        public List<User> users;
        public List<Coin> coins;
        public Map<String, String> storj, burst;
        public List<Device> devices;
        public List<Contract> contracts;
        public List<Tx> txs;
        public List<Balance> balances;
        public List<Trade> trades;
        public List<Profit> profits;
        public List<Hashrate> hashrate;
        public List<Message> messages;
        public List<HftRecord> hft;
        public List<Pair> pairs;
        public List<Exchange> exchanges;
        public JsonObject hftPower;
        public Version version;
        public Map<String, String> tokens = new HashMap<>(); // issued token -> phone (not in the seed)
    }

    // ---------------------------------------------------------------- server

    static final String OK = "0", LOGIN = "10410100013", UNBOUND = "10210100006", PARAM = "40001", SMS = "40002",
            FUNDS = "40003", UNKNOWN = "40004", AUTH = "40005", CONFLICT = "40006";
    static final long SMS_TTL = 10 * 60 * 1000L;

    public State state;
    public final File logDir;
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, String[]> sms = new HashMap<>(); // phone|action -> {code, expiry millis}
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private static final byte[] PNG = png();

    interface Handler { Object run(Req q) throws IOException; }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String host;
    }

    static class Fail extends RuntimeException {
        final String errno;
        Fail(String errno, String msg) { super(msg); this.errno = errno; }
    }

    private BackendServer(int port) throws IOException {
        reset();
        String dir = System.getProperty("backend.logdir");
        logDir = dir != null ? new File(dir) : Files.createTempDirectory("backend-logs").toFile();
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** (Re)loads the seed and forgets issued tokens and SMS codes; tests start each case from the seed. */
    public void reset() throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")),
                StandardCharsets.UTF_8)) {
            state = gson.fromJson(r, State.class);
        }
        sms.clear();
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer s = start(port);
        System.out.println("backend listening on " + s.url() + " (crash logs in " + s.logDir + ")");
    }

    /** The live SMS code for (phone, action), as printed to the log; null if none or expired. */
    public String smsCode(String phone, String action) {
        synchronized (state) {
            String[] c = sms.get(phone + "|" + action);
            return c != null && Long.parseLong(c[1]) > System.currentTimeMillis() ? c[0] : null;
        }
    }

    private void routes() {
        String c = "/cgi-bin/";
        routes.put(c + "kkblogin.cgi", this::login);
        routes.put(c + "kkbflush_count.cgi", this::flushCount);
        routes.put(c + "qrcode.cgi", this::qrcode);
        routes.put(c + "kkbcheck_code.cgi", this::checkCode);
        routes.put(c + "kkbbind.cgi", this::bind);
        routes.put(c + "kkbsend_msg.cgi", this::sendMsg);
        routes.put(c + "version.cgi", this::version);
        routes.put(c + "kkbhome.cgi", this::home);
        routes.put(c + "kkbgetNewNotify.cgi", this::newNotify);
        routes.put(c + "kkbindex.cgi", this::index);
        routes.put(c + "kkbpays.cgi", this::pays);
        routes.put(c + "kkbpool.cgi", q -> pool(q, null));
        routes.put(c + "storjpool.cgi", q -> pool(q, "STORJ"));
        routes.put(c + "burstpool.cgi", q -> pool(q, "BURST"));
        routes.put(c + "kkbminerlist.cgi", this::minerList);
        routes.put(c + "kkbpro.cgi", this::poolProfit);
        routes.put(c + "kkbhft_detail.cgi", this::hftDetail);
        routes.put(c + "device_cons.cgi", q -> groups(q, true));
        routes.put(c + "kkbconlist.cgi", this::conList);
        routes.put(c + "kkbcondetail.cgi", this::conDetail);
        routes.put(c + "kkbpadtrade_detail.cgi", this::conProfitLog);
        routes.put(c + "kkbconoutput.cgi", this::conOutput);
        routes.put(c + "kkbdevicerecoverycons.cgi", q -> groups(q, false));
        routes.put(c + "kkbrecoveryconlist.cgi", this::recoveryList);
        routes.put(c + "kkbreconconoutput.cgi", this::recycle);
        routes.put(c + "contract_page.cgi", this::contractPage);
        routes.put(c + "kkbhft_amountinfo.cgi", this::amountInfo);
        routes.put(c + "kkbtrade_detail.cgi", this::tradeDetail);
        routes.put(c + "kkbhft_input.cgi", q -> move(q, "4", true, "0"));
        routes.put(c + "kkbhft_output.cgi", q -> move(q, "3", true, "1"));
        routes.put(c + "kkbhft_trans.cgi", q -> move(q, "6", false, "5"));
        routes.put(c + "kkbhftbalance.cgi", q -> move(q, "6", false, "6"));
        routes.put(c + "kkbcal_propery.cgi", this::calculator);
        routes.put(c + "kkbdevice_handle.cgi", this::deviceList);
        routes.put(c + "releaseKkb.cgi", this::release);
        routes.put(c + "kkbdevice_info.cgi", this::deviceInfo);
        routes.put(c + "kkbchange_type.cgi", this::changeType);
        routes.put(c + "kkbautochange.cgi", this::autoChange);
        routes.put(c + "kkbdevice_on_off.cgi", this::onOff);
        routes.put(c + "kkbactivity_page.cgi", this::hftRecords);
        routes.put(c + "kkbhftpair.cgi", this::pairs);
        routes.put(c + "kkbnotylist.cgi", this::notyList);
        routes.put(c + "kkbnotyinfo.cgi", this::notyInfo);
        routes.put(c + "kkbhftpairdetail.cgi", this::pairDetail);
        routes.put(c + "kkbhft_ex.cgi", this::exchanges);
        routes.put(c + "kkbhft_exinfo.cgi", this::exchangeInfo);
        routes.put(c + "kkbhft_power.cgi", q -> { auth(q); return ok(state.hftPower); });
        routes.put("/AppLogs/acceptLogs", this::acceptLogs);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("/apk/") && state.version.apk.length() > 0 && path.equals("/apk/" + state.version.apk)) {
                send(ex, 200, "application/vnd.android.package-archive",
                        ("stand-in APK " + state.version.apk + " versionCode " + state.version.versionCode).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                json(ex, 404, m("errno", "40400", "err_msg", "no such path"));
                return;
            }
            Req q = parse(ex);
            Object reply;
            synchronized (state) {
                try {
                    reply = h.run(q);
                } catch (Fail f) {
                    reply = m("errno", f.errno, "err_msg", f.getMessage());
                }
            }
            json(ex, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 200, m("errno", "50000", "err_msg", String.valueOf(e)));
        }
    }

    // ---------------------------------------------------------------- login, binding, SMS, version

    private Object login(Req q) {
        String phone = p(q, "phone").trim();
        User u = user(phone);
        if (u == null || !u.password.equals(p(q, "password").trim())) throw new Fail(AUTH, "手机号或密码错误 / wrong phone or password");
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, phone);
        return ok(m("token", token, "mobile", phone, "kkb_bind", devicesOf(phone).size(),
                "con_bind", held(phone).size(), "buy", filter(state.contracts, c -> phone.equals(c.owner)).size()));
    }

    private Object flushCount(Req q) {
        String u = auth(q);
        return ok(m("machinecount", devicesOf(u).size(), "concount", held(u).size()));
    }

    private Object qrcode(Req q) {
        String phone = need(q, "phone");
        if (user(phone) == null) throw new Fail(UNKNOWN, "用户不存在 / unknown phone");
        return ok(m("qrcode", phone));
    }

    private Object checkCode(Req q) {
        String u = auth(q);
        Device d = device(need(q, "code"));
        return ok(m("iskkb", d != null ? 1 : 0, "used", d != null && !d.owner.isEmpty() ? 1 : 0,
                "isself", d != null && u.equals(d.owner) ? 1 : 0));
    }

    private Object bind(Req q) {
        String u = auth(q);
        Device d = device(need(q, "code"));
        if (d == null) throw new Fail(UNKNOWN, "设备不存在 / unknown device");
        if (!d.owner.isEmpty()) throw new Fail(CONFLICT, "设备已被绑定 / device already bound");
        checkSms(q, u, "1", false);
        d.owner = u;
        d.chosen = "";
        d.state = "1";
        d.autoflag = "1";
        return ok(null);
    }

    private Object sendMsg(Req q) {
        String u = auth(q), action = need(q, "action");
        if (!action.matches("[1-6]")) throw new Fail(PARAM, "参数错误 / bad action");
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(u + "|" + action, new String[]{code, "" + (System.currentTimeMillis() + SMS_TTL)});
        System.out.println("SMS to " + u + " action=" + action + ": " + code);
        return ok(null);
    }

    private Object version(Req q) {
        Version v = state.version;
        return ok(m("url", v.apk.isEmpty() ? "" : "http://" + q.host + "/apk/" + v.apk, "versionCode", v.versionCode));
    }

    // ---------------------------------------------------------------- home

    private Object home(Req q) {
        String u = auth(q);
        String last = latest();
        List<Object> hft = new ArrayList<>(), power = new ArrayList<>();
        for (Balance b : balancesOf(u)) {
            Coin c = coin(b.coin);
            hft.add(m("type", c.symbol, "amount", num(b.amount), "hftValue", num(b.hftval), "float", c.change,
                    "pic", img(q, c.icon), "iss", "1"));
        }
        for (Coin c : minedCoins(u)) power.add(m("nn", c.symbol, "pp", lastPower(u, c), "pic", img(q, c.icon)));
        List<Device> ds = devicesOf(u);
        return ok(m("yespro", money(sum(filter(state.profits, r -> u.equals(r.phone) && r.date.equals(last)), r -> r.cny)),
                "conCount", "" + held(u).size(),
                "validCount", "" + filter(ds, d -> "1".equals(d.state)).size(),
                "invalidCount", "" + filter(ds, d -> "0".equals(d.state)).size(),
                "hft", hft, "power", power));
    }

    private Object newNotify(Req q) {
        User u = user(auth(q));
        for (Message msg : messages("1")) {
            if (!u.announced.contains(msg.id)) {
                u.announced.add(msg.id);
                return ok(Collections.singletonList(m("title", msg.title, "content", msg.content, "date", msg.date)));
            }
        }
        return ok(new ArrayList<>());
    }

    private Object index(Req q) {
        String u = auth(q);
        String last = latest();
        List<Profit> mine = filter(state.profits, r -> u.equals(r.phone));
        List<Object> hft = new ArrayList<>(), powers = new ArrayList<>();
        for (Balance b : balancesOf(u)) {
            Coin c = coin(b.coin);
            hft.add(m("name", c.symbol, "value", num(b.amount), "hftval", num(b.hftval), "float", c.change, "path", img(q, c.icon)));
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Coin c : minedCoins(u)) {
            Hashrate h = hashrate(u, c.symbol);
            BigDecimal p = h == null || h.y.isEmpty() ? BigDecimal.ZERO : h.y.get(h.y.size() - 1);
            total = total.add(p);
            powers.add(m("name", c.symbol, "power", num(p) + " " + c.unit));
        }
        User usr = user(u);
        Message news = messages("1").stream().filter(x -> !usr.announced.contains(x.id)).findFirst().orElse(null);
        List<Device> ds = devicesOf(u);
        return ok(m("pro24", money(sum(filter(mine, r -> r.date.equals(last)), r -> r.cny)), "proTol", money(sum(mine, r -> r.cny)),
                "power", num(total), "useMiner", "" + filter(ds, d -> "1".equals(d.state)).size(),
                "unuseMiner", "" + filter(ds, d -> "0".equals(d.state)).size(), "hft", hft, "powers", powers,
                "hasNotify", news != null ? 1 : 0, "nid", news != null ? news.id : "", "notify", news != null ? news.title : ""));
    }

    private Object pays(Req q) {
        String u = auth(q), type = need(q, "type"), code = p(q, "codenum");
        String last = latest();
        if (!code.isEmpty()) myDevice(u, code);
        List<Profit> rows = filter(state.profits, r -> (code.isEmpty() ? u.equals(r.phone) : code.equals(r.device))
                && (!"1".equals(type) || r.date.equals(last)));
        List<Object> out = new ArrayList<>();
        for (Coin c : state.coins) {
            List<Profit> rc = filter(rows, r -> c.symbol.equals(r.coin));
            if (!rc.isEmpty()) out.add(m("name", c.symbol, "vv", num(sum(rc, r -> r.amount)), "pic", img(q, c.icon)));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- pool

    private Object pool(Req q, String fixed) {
        String u = auth(q);
        String last = latest();
        Coin c = coin(fixed != null ? fixed : need(q, "type"));
        List<Profit> rows = filter(state.profits, r -> u.equals(r.phone) && c.symbol.equals(r.coin));
        List<Contract> cons = filter(held(u), k -> mines(device(k.device), c.symbol)
                || state.profits.stream().anyMatch(r -> k.ccode.equals(r.ccode) && c.symbol.equals(r.coin)));
        Map<String, Object> res = m("pro24", num(sum(filter(rows, r -> r.date.equals(last)), r -> r.amount)),
                "protal", num(sum(rows, r -> r.amount)),
                "conCount", "" + filter(cons, this::running).size(),
                "unconCount", "" + filter(cons, k -> !running(k)).size(), "pay", paySeries(rows));
        if ("STORJ".equals(fixed)) res.putAll(state.storj);
        else if ("BURST".equals(fixed)) res.putAll(state.burst);
        else {
            Hashrate h = hashrate(u, c.symbol);
            List<Object> power = new ArrayList<>();
            BigDecimal avg = BigDecimal.ZERO;
            if (h != null && !h.y.isEmpty()) {
                for (int i = 0; i < h.y.size(); i++) power.add(m("x", h.x.get(i), "y", num(h.y.get(i))));
                avg = sum(h.y, y -> y).divide(new BigDecimal(h.y.size()), 2, RoundingMode.HALF_UP);
            }
            List<Device> ds = filter(devicesOf(u), d -> mines(d, c.symbol));
            res.putAll(m("power24", num(avg) + " " + c.unit, "power30", lastPower(u, c),
                    "kkbcount", "" + filter(ds, d -> "1".equals(d.state)).size(),
                    "unkkbcount", "" + filter(ds, d -> "0".equals(d.state)).size(), "power", power));
        }
        return ok(res);
    }

    private Object minerList(Req q) {
        String u = auth(q), type = need(q, "type");
        Coin c = coin(need(q, "coin"));
        List<Object> out = new ArrayList<>();
        for (Device d : devicesOf(u)) {
            if (mines(d, c.symbol) && type.equals(d.state))
                out.add(m("name", d.code, "power24h", d.power24h, "lastshare", d.lastshare, "pro", d.pro));
        }
        return ok(out);
    }

    private Object poolProfit(Req q) {
        String u = auth(q);
        Coin c = coin(need(q, "type"));
        List<Profit> rows = filter(state.profits, r -> u.equals(r.phone) && c.symbol.equals(r.coin));
        List<Object> pro = new ArrayList<>();
        for (Map.Entry<String, List<Profit>> e : byDate(rows).descendingMap().entrySet()) {
            pro.add(m("x", e.getKey().substring(5), "y1", num(sum(e.getValue(), r -> r.amount)),
                    "y2", money(sum(e.getValue(), r -> r.cny)), "power", num(sum(e.getValue(), r -> r.power)) + " " + c.unit,
                    "dd", e.getKey()));
        }
        return ok(m("proall", num(sum(rows, r -> r.amount)), "rmball", money(sum(rows, r -> r.cny)), "pro", pro));
    }

    // ---------------------------------------------------------------- contracts

    private Object hftDetail(Req q) {
        String u = auth(q);
        List<Object> out = new ArrayList<>();
        for (Balance b : balancesOf(u)) {
            Coin c = coin(b.coin);
            out.add(m("name", c.symbol, "vv", num(b.amount), "ff", c.change, "hftValue", num(b.hftval),
                    "pic", img(q, c.icon), "iss", "1"));
        }
        return ok(out);
    }

    /** device_cons (held = contracts the caller holds) and kkbdevicerecoverycons (owned by the caller, held by others). */
    private Object groups(Req q, boolean heldByMe) {
        String u = auth(q);
        List<Contract> list = heldByMe ? held(u) : lentOut(u, null);
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Contract c : list) count.merge(c.device, 1, Integer::sum);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : count.entrySet()) {
            Device d = device(e.getKey());
            out.add(m("code", e.getKey(), "count", "" + e.getValue(), "picture", img(q, d.picture), "state", d.state));
        }
        return ok(out);
    }

    private Object conList(Req q) {
        String u = auth(q), code = need(q, "code");
        List<Object> cons = new ArrayList<>();
        for (Contract c : filter(held(u), k -> code.equals(k.device))) {
            cons.add(m("ccode", c.ccode, "earn", money(sum(contractProfits(c), r -> r.cny)), "isRunning", running(c) ? "1" : "0"));
        }
        return ok(m("cons", cons));
    }

    private Object conDetail(Req q) {
        String u = auth(q);
        String last = latest();
        Contract c = heldContract(u, need(q, "ccode"));
        List<Profit> rows = contractProfits(c);
        List<Object> pays = new ArrayList<>();
        for (Coin k : state.coins) {
            List<Profit> rc = filter(rows, r -> k.symbol.equals(r.coin));
            if (!rc.isEmpty()) pays.add(m("name", k.symbol, "value", num(sum(rc, r -> r.amount)), "pic", img(q, k.icon)));
        }
        return ok(m("yes", money(sum(filter(rows, r -> r.date.equals(last)), r -> r.cny)), "tal", money(sum(rows, r -> r.cny)),
                "works", c.product, "mcode", c.device, "status", running(c) ? "1" : "0",
                "contype", u.equals(c.owner) ? "0" : "1", "pays", pays));
    }

    private Object conProfitLog(Req q) {
        String u = auth(q);
        Contract c = heldContract(u, need(q, "ccode"));
        List<Object> out = new ArrayList<>();
        Map<String, BigDecimal> total = new HashMap<>();
        for (Profit r : byDate(contractProfits(c)).values().stream().flatMap(List::stream).collect(Collectors.toList())) {
            BigDecimal t = total.merge(r.coin, r.amount, BigDecimal::add);
            out.add(m("ret", num(r.amount), "createtime", r.date + " 00:00:00", "actualvalue", num(t), "type", r.coin,
                    "txno", "", "txstate", "1"));
        }
        Collections.reverse(out);
        return ok(out);
    }

    private Object conOutput(Req q) {
        String u = auth(q), to = need(q, "outphone");
        Contract c = contract(need(q, "ccode"));
        if (!u.equals(c.owner) || !u.equals(c.holder)) throw new Fail(CONFLICT, "合约不可转出 / not the owner and holder");
        if (user(to) == null) throw new Fail(UNKNOWN, "用户不存在 / unknown phone");
        if (to.equals(u)) throw new Fail(CONFLICT, "不能转给自己 / transfer to self");
        c.holder = to;
        c.outtime = now();
        tx(c.ccode, u, to, "1");
        return ok(null);
    }

    private Object recoveryList(Req q) {
        String u = auth(q), code = need(q, "code");
        List<Object> out = new ArrayList<>();
        for (Contract c : lentOut(u, code)) {
            out.add(m("ccode", c.ccode, "outtime", c.outtime, "bindphone", c.holder, "state", running(c) ? "1" : "0"));
        }
        return ok(m("ccodes", out));
    }

    private Object recycle(Req q) {
        String u = auth(q), from = need(q, "outphone");
        Contract c = contract(need(q, "ccode"));
        if (!u.equals(c.owner) || !from.equals(c.holder) || u.equals(from)) throw new Fail(CONFLICT, "合约不可回收 / not recyclable");
        checkSms(q, u, "2", true);
        c.holder = u;
        c.outtime = "";
        tx(c.ccode, from, u, "2");
        return ok(null);
    }

    private Object contractPage(Req q) {
        String u = auth(q);
        String last = latest();
        List<Contract> mine = held(u);
        List<Profit> rows = filter(state.profits, r -> mine.stream().anyMatch(c -> c.ccode.equals(r.ccode)));
        List<Tx> txs = filter(state.txs, t -> u.equals(t.old_phone) || u.equals(t.new_phone));
        Collections.reverse(txs);
        txs.sort(Comparator.comparing((Tx t) -> t.createTime).reversed());
        return ok(m("bincon", "" + mine.size(), "pro24", money(sum(filter(rows, r -> r.date.equals(last)), r -> r.cny)),
                "prototal", money(sum(rows, r -> r.cny)), "qrCode", u, "txs", txs));
    }

    // ---------------------------------------------------------------- balances

    private Object amountInfo(Req q) {
        String u = auth(q);
        Coin c = coin(need(q, "type"));
        Balance b = balance(u, c.symbol, false);
        return ok(m("amount", num(b.amount), "hftval", num(b.hftval), "cny", money(b.amount.multiply(c.price)),
                "swalletAmount", num(b.swalletAmount), "symbol", c.symbol));
    }

    private Object tradeDetail(Req q) {
        String u = auth(q);
        Coin c = coin(p(q, "type").isEmpty() ? need(q, "symbol") : p(q, "type"));
        List<Trade> rows = filter(state.trades, t -> u.equals(t.phone) && c.symbol.equals(t.coin));
        Collections.reverse(rows);
        rows.sort(Comparator.comparing((Trade t) -> t.createtime).reversed());
        List<Object> out = new ArrayList<>();
        for (Trade t : rows) {
            out.add(m("type", t.type, "txstate", t.txstate, "txno", t.txno, "ret", num(t.ret), "createtime", t.createtime,
                    "actualvalue", num(t.actualvalue)));
        }
        return ok(out);
    }

    /**
     * kkbhft_input (trade 0: swalletAmount -> amount), kkbhft_output (1: amount -> out), kkbhft_trans (5: amount -> hftval),
     * kkbhftbalance (6: hftval -> amount).
     */
    private Object move(Req q, String action, boolean smsRequired, String tradeType) {
        String u = auth(q);
        Coin c = coin(need(q, "type"));
        BigDecimal a;
        try {
            a = new BigDecimal(need(q, "amount"));
        } catch (NumberFormatException e) {
            throw new Fail(PARAM, "数量错误 / bad amount");
        }
        if (a.signum() <= 0) throw new Fail(PARAM, "数量错误 / bad amount");
        Balance b = balance(u, c.symbol, false);
        BigDecimal from = "0".equals(tradeType) ? b.swalletAmount : "6".equals(tradeType) ? b.hftval : b.amount;
        if (a.compareTo(from) > 0) throw new Fail(FUNDS, "余额不足 / insufficient balance");
        checkSms(q, u, action, smsRequired);
        b = balance(u, c.symbol, true);
        String txno = "";
        if ("0".equals(tradeType)) { b.swalletAmount = b.swalletAmount.subtract(a); b.amount = b.amount.add(a); }
        if ("1".equals(tradeType)) { b.amount = b.amount.subtract(a); txno = "0x" + UUID.randomUUID().toString().replace("-", ""); }
        if ("5".equals(tradeType)) { b.amount = b.amount.subtract(a); b.hftval = b.hftval.add(a); }
        if ("6".equals(tradeType)) { b.hftval = b.hftval.subtract(a); b.amount = b.amount.add(a); }
        Trade t = new Trade();
        t.phone = u; t.coin = c.symbol; t.type = tradeType; t.txstate = "1".equals(tradeType) ? "0" : "1"; t.txno = txno;
        t.ret = a; t.actualvalue = b.amount; t.createtime = now();
        state.trades.add(t);
        return ok(null);
    }

    private Object calculator(Req q) {
        String u = auth(q);
        List<Object> out = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Balance b : balancesOf(u)) {
            Coin c = coin(b.coin);
            BigDecimal count = b.amount.add(b.hftval), value = count.multiply(c.price).setScale(2, RoundingMode.HALF_UP);
            total = total.add(value);
            out.add(m("pic", img(q, c.icon), "name", c.symbol, "count", num(count), "cnyPrice", num(c.price), "cnvValue", money(value)));
        }
        return m("errno", OK, "err_msg", "", "totalCny", money(total), "result", out);
    }

    // ---------------------------------------------------------------- devices

    private Object deviceList(Req q) {
        String u = auth(q);
        List<Object> info = new ArrayList<>();
        for (Device d : devicesOf(u)) {
            info.add(m("addresscode", d.code, "codenum", lentOut(u, d.code).size(), "isonline", d.state,
                    "picture", img(q, d.picture), "symbol", d.chosen, "workpicture", img(q, "1".equals(d.state) ? "online" : "offline")));
        }
        return ok(m("info", info));
    }

    private Object release(Req q) {
        String u = auth(q);
        Device d = myDevice(u, need(q, "code"));
        if (!lentOut(u, d.code).isEmpty()) throw new Fail(CONFLICT, "请先回收合约 / recycle the contracts first");
        d.owner = "";
        d.chosen = "";
        return ok(null);
    }

    private Object deviceInfo(Req q) {
        String u = auth(q);
        String last = latest();
        Device d = myDevice(u, need(q, "codenum"));
        List<Profit> rows = filter(state.profits, r -> d.code.equals(r.device));
        Map<String, Integer> holders = new LinkedHashMap<>();
        for (Contract c : filter(state.contracts, k -> d.code.equals(k.device))) holders.merge(c.holder, 1, Integer::sum);
        List<Object> cons = new ArrayList<>(), info = new ArrayList<>();
        for (Map.Entry<String, Integer> e : holders.entrySet()) cons.add(m("phone", e.getKey(), "count", "" + e.getValue()));
        for (Coin c : filter(state.coins, k -> k.minable)) {
            info.add(m("chose", mines(d, c.symbol) ? "0" : "1", "symbol", c.symbol, "picture", img(q, c.icon), "iscpu", c.iscpu));
        }
        return ok(m("data", m("code", d.code, "day", money(sum(filter(rows, r -> r.date.equals(last)), r -> r.cny)),
                "total", money(sum(rows, r -> r.cny)), "state", d.state, "autoflag", d.autoflag), "cons", cons, "info", info));
    }

    private Object changeType(Req q) {
        String u = auth(q);
        Device d = myDevice(u, need(q, "codenum"));
        List<String> chosen = new ArrayList<>();
        int cpu = 0;
        for (String s : p(q, "symbol").split(",")) {
            if (s.trim().isEmpty()) continue;
            Coin c = coin(s.trim());
            if (!c.minable) throw new Fail(UNKNOWN, "不支持的币种 / coin not minable");
            if (!chosen.contains(c.symbol)) chosen.add(c.symbol);
            if ("1".equals(c.iscpu)) cpu++;
        }
        if (cpu > 2 || chosen.size() - cpu > 2) throw new Fail(PARAM, "最多2个CPU和2个GPU币种 / at most 2 CPU and 2 GPU coins");
        checkSms(q, u, "2", true);
        d.chosen = String.join(",", chosen);
        return ok(null);
    }

    private Object autoChange(Req q) {
        String u = auth(q), flag = need(q, "autoflag");
        Device d = myDevice(u, need(q, "codenum"));
        if (!flag.matches("[01]")) throw new Fail(PARAM, "参数错误 / bad autoflag");
        d.autoflag = flag;
        return ok(m("autoflag", flag));
    }

    private Object onOff(Req q) {
        String u = auth(q), st = need(q, "state");
        Device d = myDevice(u, need(q, "codenum"));
        if (!st.matches("[01]")) throw new Fail(PARAM, "参数错误 / bad state");
        checkSms(q, u, "5", true);
        d.state = st;
        return ok(null);
    }

    // ---------------------------------------------------------------- info and high-frequency screens

    private Object hftRecords(Req q) {
        String u = auth(q);
        List<Object> out = new ArrayList<>();
        for (HftRecord h : filter(state.hft, x -> u.equals(x.phone))) {
            out.add(m("type", h.type, "tradestyle", h.tradestyle, "account", h.account, "buyprice", h.buyprice,
                    "sellprice", h.sellprice, "coinpair", h.coinpair, "status", h.status, "time", h.time,
                    "picture", img(q, h.picture), "txid", h.txid));
        }
        return ok(out);
    }

    private Object pairs(Req q) {
        auth(q);
        return ok(state.pairs.stream().map(x -> m("exs", x.exs, "pair", x.pair)).collect(Collectors.toList()));
    }

    private Object notyList(Req q) {
        auth(q);
        return ok(messages(need(q, "type")).stream()
                .map(x -> m("id", x.id, "title", x.title, "date", x.date, "content", x.content)).collect(Collectors.toList()));
    }

    private Object notyInfo(Req q) {
        auth(q);
        String id = need(q, "id"), type = p(q, "type");
        Message x = state.messages.stream().filter(k -> k.id.equals(id) && (type.isEmpty() || k.type.equals(type)))
                .findFirst().orElseThrow(() -> new Fail(UNKNOWN, "消息不存在 / unknown message"));
        List<String> images = x.images.stream().map(i -> img(q, i)).collect(Collectors.toList());
        return ok(Collections.singletonList(m("title", x.title, "date", x.date, "content", x.content, "images", images)));
    }

    private Object pairDetail(Req q) {
        auth(q);
        String exs = need(q, "exs"), pair = need(q, "pair");
        Pair x = state.pairs.stream().filter(k -> k.exs.equals(exs) && k.pair.equals(pair)).findFirst()
                .orElseThrow(() -> new Fail(UNKNOWN, "交易对不存在 / unknown pair"));
        return ok(m("exname1", x.exname1, "exname2", x.exname2,
                "value1", x.value1.stream().map(v -> m("price", num(v))).collect(Collectors.toList()),
                "value2", x.value2.stream().map(v -> m("price", num(v))).collect(Collectors.toList()),
                "depth", x.depth.stream().map(v -> m("ask", num(v.ask), "bid", num(v.bid))).collect(Collectors.toList())));
    }

    private Object exchanges(Req q) {
        auth(q);
        boolean strike = "1".equals(p(q, "type"));
        return ok(state.exchanges.stream().map(x -> m("name", x.name, "pic", img(q, x.pic), "ss", strike ? x.strike : x.sync))
                .collect(Collectors.toList()));
    }

    private Object exchangeInfo(Req q) {
        auth(q);
        String type = need(q, "type"), exs = need(q, "exs");
        Exchange x = state.exchanges.stream().filter(k -> k.name.equals(exs)).findFirst()
                .orElseThrow(() -> new Fail(UNKNOWN, "交易所不存在 / unknown exchange"));
        return ok(x.series.stream().filter(s -> s.type.equals(type)).map(s -> m("pair", s.pair, "data", s.data))
                .collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- crash logs

    private Object acceptLogs(Req q) throws IOException {
        byte[] data = q.files.get("message");
        if (data == null && q.p.containsKey("message")) data = q.p.get("message").getBytes(StandardCharsets.UTF_8);
        if (data == null) return m("status", 1);
        logDir.mkdirs();
        File f = new File(logDir, System.currentTimeMillis() + "-" + new File(q.fileNames.getOrDefault("message", "crash.log")).getName());
        Files.write(f.toPath(), data);
        System.out.println("crash log from " + p(q, "app_name") + " stored as " + f);
        return m("status", 0);
    }

    // ---------------------------------------------------------------- helpers: envelope, token, SMS, lookups

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(Object result) {
        Map<String, Object> r = m("errno", OK, "err_msg", "");
        if (result != null) r.put("result", result);
        return r;
    }

    static String p(Req q, String k) { return q.p.getOrDefault(k, ""); }

    static String need(Req q, String k) {
        String v = p(q, k).trim();
        if (v.isEmpty()) throw new Fail(PARAM, "缺少参数 / missing param: " + k);
        return v;
    }

    private String auth(Req q) {
        String phone = state.tokens.get(p(q, "token"));
        if (phone == null) throw new Fail(LOGIN, "请登录 / please log in");
        return phone;
    }

    /** Checks msgcode against the live code for (phone, action) and uses it up; without msgcode passes unless required. */
    private void checkSms(Req q, String phone, String action, boolean required) {
        if (!required && !q.p.containsKey("msgcode")) return;
        String live = smsCode(phone, action);
        if (live == null || !live.equals(p(q, "msgcode").trim())) throw new Fail(SMS, "验证码错误 / wrong verification code");
        sms.remove(phone + "|" + action);
    }

    static String img(Req q, String name) { return "http://" + q.host + "/img/" + name + ".png"; }

    static String num(BigDecimal b) { return b.setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }

    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static <T> List<T> filter(List<T> list, Predicate<T> p) { return list.stream().filter(p).collect(Collectors.toList()); }

    static <T> BigDecimal sum(List<T> list, Function<T, BigDecimal> f) { return list.stream().map(f).reduce(BigDecimal.ZERO, BigDecimal::add); }

    static TreeMap<String, List<Profit>> byDate(List<Profit> rows) {
        return rows.stream().collect(Collectors.groupingBy(r -> r.date, TreeMap::new, Collectors.toList()));
    }

    static boolean mines(Device d, String coin) { return d != null && Arrays.asList(d.chosen.split(",")).contains(coin); }

    /** "Yesterday": the newest date of the profit series. */
    private String latest() { return state.profits.stream().map(r -> r.date).max(String::compareTo).orElse(""); }

    private User user(String phone) { return state.users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null); }

    private Coin coin(String symbol) {
        return state.coins.stream().filter(c -> c.symbol.equalsIgnoreCase(symbol)).findFirst()
                .orElseThrow(() -> new Fail(UNKNOWN, "币种不存在 / unknown coin"));
    }

    private Device device(String code) { return state.devices.stream().filter(d -> d.code.equals(code)).findFirst().orElse(null); }

    private Device myDevice(String u, String code) {
        Device d = device(code);
        if (d == null || !u.equals(d.owner)) throw new Fail(UNBOUND, "未绑定该设备 / device not bound to you");
        return d;
    }

    private List<Device> devicesOf(String u) { return filter(state.devices, d -> u.equals(d.owner)); }

    private List<Contract> held(String u) { return filter(state.contracts, c -> u.equals(c.holder)); }

    /** Contracts the caller owns and others hold, on device `code` (all devices when null). */
    private List<Contract> lentOut(String u, String code) {
        return filter(state.contracts, c -> u.equals(c.owner) && !u.equals(c.holder) && (code == null || code.equals(c.device)));
    }

    private Contract contract(String ccode) {
        return state.contracts.stream().filter(c -> c.ccode.equals(ccode)).findFirst()
                .orElseThrow(() -> new Fail(UNKNOWN, "合约不存在 / unknown contract"));
    }

    private Contract heldContract(String u, String ccode) {
        Contract c = contract(ccode);
        if (!u.equals(c.holder)) throw new Fail(UNKNOWN, "合约不存在 / unknown contract");
        return c;
    }

    private List<Profit> contractProfits(Contract c) { return filter(state.profits, r -> c.ccode.equals(r.ccode)); }

    /** A contract runs while its status is "1" and its device is switched on. */
    private boolean running(Contract c) {
        Device d = device(c.device);
        return "1".equals(c.status) && (d == null || "1".equals(d.state));
    }

    private List<Balance> balancesOf(String u) { return filter(state.balances, b -> u.equals(b.phone)); }

    /** The caller's balance row for the coin; a zero row (added to the state only when `create`) if none. */
    private Balance balance(String u, String coin, boolean create) {
        Balance b = state.balances.stream().filter(x -> u.equals(x.phone) && coin.equals(x.coin)).findFirst().orElse(null);
        if (b != null) return b;
        b = new Balance();
        b.phone = u; b.coin = coin; b.amount = BigDecimal.ZERO; b.hftval = BigDecimal.ZERO; b.swalletAmount = BigDecimal.ZERO;
        if (create) state.balances.add(b);
        return b;
    }

    /** Coins mined by the caller's switched-on devices, in coin order. */
    private List<Coin> minedCoins(String u) {
        return filter(state.coins, c -> devicesOf(u).stream().anyMatch(d -> "1".equals(d.state) && mines(d, c.symbol)));
    }

    private Hashrate hashrate(String u, String coin) {
        return state.hashrate.stream().filter(h -> u.equals(h.phone) && coin.equals(h.coin)).findFirst().orElse(null);
    }

    private String lastPower(String u, Coin c) {
        Hashrate h = hashrate(u, c.symbol);
        return (h == null || h.y.isEmpty() ? "0" : num(h.y.get(h.y.size() - 1))) + " " + c.unit;
    }

    private List<Object> paySeries(List<Profit> rows) {
        List<Object> pay = new ArrayList<>();
        for (Map.Entry<String, List<Profit>> e : byDate(rows).entrySet()) {
            pay.add(m("x", e.getKey().substring(5), "y1", num(sum(e.getValue(), r -> r.amount)), "y2", money(sum(e.getValue(), r -> r.cny))));
        }
        return pay;
    }

    private List<Message> messages(String type) {
        List<Message> list = filter(state.messages, x -> x.type.equals(type));
        list.sort(Comparator.comparing((Message x) -> x.date).reversed());
        return list;
    }

    private void tx(String ccode, String from, String to, String type) {
        Tx t = new Tx();
        t.ccode = ccode; t.createTime = now(); t.old_phone = from; t.new_phone = to; t.type = type;
        state.txs.add(t);
    }

    // ---------------------------------------------------------------- helpers: HTTP

    private Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        q.host = host != null ? host : "127.0.0.1:" + port();
        form(q.p, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct != null ? ct : "");
        if (ct != null && ct.toLowerCase().startsWith("multipart/form-data") && b.find()) multipart(q, body, b.group(1));
        else form(q.p, new String(body, StandardCharsets.UTF_8));
        return q;
    }

    static void form(Map<String, String> p, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static void multipart(Req q, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past the delimiter and its CRLF (or "--" after the last one)
            int next = indexOf(body, delim, start), headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    q.files.put(name.group(1), data);
                    q.fileNames.put(name.group(1), file.group(1));
                } else q.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private void json(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** A 1x1 grey PNG, built here: signature, IHDR, zlib IDAT, IEND. */
    static byte[] png() {
        try {
            ByteArrayOutputStream o = new ByteArrayOutputStream(), idat = new ByteArrayOutputStream();
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0).array());
            try (DeflaterOutputStream d = new DeflaterOutputStream(idat)) {
                d.write(new byte[]{0, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0xff}); // filter 0, one RGBA pixel
            }
            chunk(o, "IDAT", idat.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return o.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.write(ByteBuffer.allocate(4).putInt(data.length).array());
        o.write(t);
        o.write(data);
        o.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
