/*
 * Stand-in for the app's own backend, which cannot be had: a small in-memory HTTP server (the
 * JDK's com.sun.net.httpserver) that answers views/TikTokLikeApi and does the real work.
 *
 * Start: BackendServer.start(port) (port 0 picks a free one, see port()), or
 *        java -cp <app classes and gson> backend.BackendServer [port]   (default 8080).
 *
 * Every request is a POST with a JSON body; every answer is the envelope
 * {code, data, message, success, time}. Codes: 1 success, 0 FAIL (no task to hand out, a task that
 * is not open), 2 BUSINESS_EXCEPTION (purchase issue already reported), 3 LOGIN_INVALID
 * (unknown token), 4 BLOCKED (the user is blocked). All paths but /user/login need the header
 * "token": the salt that login returned.
 *
 *   /user/login     {tiktokId, userName}       creates or returns the user: {id, salt, tiktokId, totalCount, userName}
 *   /user/coins     {uid, coins}               adds coins to the balance: {totalCount}
 *   /task/create    {type, postId, postUrl, faceUrl, count, coins, nickname, hostType, tuserId}
 *                   type 1 follow (target "u" + postId), 2 like (target "p" + postId); takes coins: {totalCount}
 *                   (the app shows and checks the balance kept on the device, which also gains coins
 *                   from ads and purchases, so this balance is a ledger and may go below zero)
 *   /task/dispense  {}                         the oldest running task of another user whose target this
 *                                              user has not done and that this user has not skipped
 *   /task/done      {taskId, postId}           count raised (finished at its total), reward added: {totalCount}
 *   /task/skip      {taskId, postId, relation} the task is not handed to this user again
 *   /task/invalid   {postId, type}             type 6 deleted, 8 private: every running task on the target stops
 *   /task/progress  {status, current, size, type}  this user's tasks of that type, a page of records;
 *                                              status 0 running, 1 ended (history), 2 finished
 *   /task/detail    {recordId}                 this user's tasks of that type (1 follow, 2 like), or all of them for 0
 *   /order/issue    {orderNo, email}           stores a purchase-issue report, answers this user's reports;
 *                                              an order number already reported answers 2
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BackendServer {
    public static final int SUCCESS = 1, FAIL = 0, BUSINESS_EXCEPTION = 2, LOGIN_INVALID = 3, BLOCKED = 4;
    /** Coins a user earns for one follow and for one like (as the app counts them: TikTokManager.FOLLOW_COINS, LIKE_COINS). */
    public static final int FOLLOW_REWARD = 20, LIKE_REWARD = 10;
    /** isRelation of a task whose target is still there. */
    static final int RELATION_OK = 2;

    static final class User {
        long id;
        String salt, tiktokId, userName = "";
        double coins;
        boolean blocked;
        final Set<String> doneTargets = new HashSet<>();
        final Set<Long> skipped = new HashSet<>();
    }

    static final class Task {
        long id;
        User owner;
        int type, hasCount, totalCount, relation = RELATION_OK;
        String postId, postUrl, faceUrl, nickname, coins, createTime, updateTime;

        boolean finished() {
            return hasCount >= totalCount;
        }

        boolean running() {
            return !finished() && relation == RELATION_OK;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, User> usersByTiktokId = new HashMap<>();
    private final Map<String, User> usersBySalt = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final List<Map<String, Object>> issues = new ArrayList<>();
    private long nextId = 1;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on port " + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Blocks or unblocks a user: a blocked user's every call answers BLOCKED. */
    public synchronized void setBlocked(String tiktokId, boolean blocked) {
        usersByTiktokId.get(tiktokId).blocked = blocked;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
            answer = answer(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("token"), body);
        } catch (RuntimeException e) {
            answer = envelope(FAIL, null, String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Map<String, Object> answer(String path, String token, JsonObject body) {
        if (path.equals("/user/login")) {
            return login(text(body, "tiktokId"), text(body, "userName"));
        }
        User user = token == null ? null : usersBySalt.get(token);
        if (user == null) return envelope(LOGIN_INVALID, null, "login invalid");
        if (user.blocked) return envelope(BLOCKED, null, "user blocked");
        switch (path) {
            case "/user/coins":
                user.coins += body.get("coins").getAsDouble();
                return coins(user);
            case "/task/create":
                return createTask(user, body);
            case "/task/dispense":
                for (Task task : tasks) {
                    if (task.running() && task.owner != user && !user.doneTargets.contains(task.postId)
                            && !user.skipped.contains(task.id)
                            && !task.postId.equals("u" + user.tiktokId)) {
                        return envelope(SUCCESS, dispenseData(task), "");
                    }
                }
                return envelope(FAIL, null, "no task");
            case "/task/done": {
                Task task = task(body);
                if (task == null || !task.running() || task.owner == user || user.doneTargets.contains(task.postId)) {
                    return envelope(FAIL, null, "task not open");
                }
                task.hasCount++;
                task.updateTime = now();
                user.doneTargets.add(task.postId);
                user.coins += task.type == 1 ? FOLLOW_REWARD : LIKE_REWARD;
                return coins(user);
            }
            case "/task/skip": {
                Task task = task(body);
                if (task == null) return envelope(FAIL, null, "no such task");
                user.skipped.add(task.id);
                return envelope(SUCCESS, null, "");
            }
            case "/task/invalid": {
                String postId = text(body, "postId");
                int relation = body.get("type").getAsInt();
                for (Task task : tasks) {
                    if (task.postId.equals(postId) && task.running()) {
                        task.relation = relation;
                        task.updateTime = now();
                    }
                }
                return envelope(SUCCESS, null, "");
            }
            case "/task/progress": {
                int status = body.get("status").getAsInt(), type = body.get("type").getAsInt();
                List<Object> records = new ArrayList<>();
                for (Task task : tasks) {
                    boolean wanted = status == 0 ? task.running() : status == 2 ? task.finished() : !task.running();
                    if (task.owner == user && task.type == type && wanted) records.add(record(task));
                }
                return envelope(SUCCESS, page(records, body.get("current").getAsInt(), body.get("size").getAsInt()), "");
            }
            case "/task/detail": {
                long recordId = body.get("recordId").getAsLong();
                List<Object> records = new ArrayList<>();
                for (Task task : tasks) {
                    if (task.owner == user && (recordId == 0 || task.type == recordId)) records.add(record(task));
                }
                return envelope(SUCCESS, page(records, 1, Integer.MAX_VALUE), "");
            }
            case "/order/issue":
                return issue(user, text(body, "orderNo"), text(body, "email"));
            default:
                return envelope(FAIL, null, "no such path: " + path);
        }
    }

    private Map<String, Object> login(String tiktokId, String userName) {
        if (tiktokId.isEmpty()) return envelope(FAIL, null, "tiktokId missing");
        User user = usersByTiktokId.get(tiktokId);
        if (user == null) {
            user = new User();
            user.id = nextId++;
            user.tiktokId = tiktokId;
            user.salt = UUID.randomUUID().toString().replace("-", "");
            usersByTiktokId.put(tiktokId, user);
            usersBySalt.put(user.salt, user);
        }
        if (user.blocked) return envelope(BLOCKED, null, "user blocked");
        if (!userName.isEmpty()) user.userName = userName;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("salt", user.salt);
        data.put("tiktokId", user.tiktokId);
        data.put("totalCount", user.coins);
        data.put("userName", user.userName);
        return envelope(SUCCESS, data, "");
    }

    private Map<String, Object> createTask(User user, JsonObject body) {
        int type = body.get("type").getAsInt(), count = body.get("count").getAsInt(), coins = body.get("coins").getAsInt();
        if (type != 1 && type != 2 || count <= 0 || coins <= 0) return envelope(FAIL, null, "bad task");
        user.coins -= coins;
        Task task = new Task();
        task.id = nextId++;
        task.owner = user;
        task.type = type;
        task.totalCount = count;
        task.postId = (type == 1 ? "u" : "p") + text(body, "postId");
        task.postUrl = text(body, "postUrl");
        task.faceUrl = text(body, "faceUrl");
        task.nickname = text(body, "nickname");
        task.coins = String.valueOf(coins);
        task.createTime = task.updateTime = now();
        tasks.add(task);
        return coins(user);
    }

    private Map<String, Object> issue(User user, String orderNo, String email) {
        if (orderNo.isEmpty() || email.isEmpty()) return envelope(FAIL, null, "order number and email needed");
        for (Map<String, Object> issue : issues) {
            if (orderNo.equalsIgnoreCase((String) issue.get("orderNo"))) {
                return envelope(BUSINESS_EXCEPTION, null, "order already reported");
            }
        }
        Map<String, Object> issue = new LinkedHashMap<>();
        issue.put("createTime", now());
        issue.put("email", email);
        issue.put("id", nextId++);
        issue.put("nickname", user.userName);
        issue.put("orderNo", orderNo);
        issue.put("status", 0);
        issue.put("time", now());
        issue.put("updateTime", now());
        issue.put("userId", user.id);
        issues.add(issue);
        List<Object> own = new ArrayList<>();
        for (Map<String, Object> each : issues) {
            if (each.get("userId").equals(user.id)) own.add(each);
        }
        return envelope(SUCCESS, page(own, 1, Integer.MAX_VALUE), "");
    }

    private Task task(JsonObject body) {
        long id = Long.parseLong(text(body, "taskId"));
        for (Task task : tasks) {
            if (task.id == id) return task;
        }
        return null;
    }

    private Map<String, Object> dispenseData(Task task) {
        Map<String, Object> data = taskFields(task);
        data.put("downRight", 0);
        data.put("isDown", 0);
        data.put("isTrus", 0);
        data.put("tiktokId", task.owner.tiktokId);
        return data;
    }

    private Map<String, Object> record(Task task) {
        Map<String, Object> data = taskFields(task);
        data.put("taskId", task.id);
        data.put("coinCount", task.coins);
        return data;
    }

    private Map<String, Object> taskFields(Task task) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("createTime", task.createTime);
        data.put("faceUrl", task.faceUrl);
        data.put("hasCount", task.hasCount);
        data.put("id", task.id);
        data.put("isDispence", task.type);
        data.put("isRelation", task.relation);
        data.put("isSuccess", task.finished() ? 1 : 0);
        data.put("nickname", task.nickname);
        data.put("postId", task.postId);
        data.put("postUrl", task.postUrl);
        data.put("totalCount", task.totalCount);
        data.put("updateTime", task.updateTime);
        data.put("userId", String.valueOf(task.owner.id));
        return data;
    }

    /** One page (current counts from 1) of the records, in the paged shape the beans declare. */
    private static Map<String, Object> page(List<Object> records, int current, int size) {
        long from = Math.min((long) (current - 1) * size, records.size());
        long to = Math.min(from + size, records.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current", current);
        data.put("hitCount", false);
        data.put("orders", new ArrayList<>());
        data.put("pages", (records.size() + (long) size - 1) / size);
        data.put("records", records.subList((int) from, (int) to));
        data.put("searchCount", true);
        data.put("size", size);
        data.put("total", records.size());
        return data;
    }

    private static Map<String, Object> coins(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCount", user.coins);
        return envelope(SUCCESS, data, "");
    }

    private static Map<String, Object> envelope(int code, Object data, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("data", data);
        answer.put("message", message);
        answer.put("success", code == SUCCESS);
        answer.put("time", String.valueOf(System.currentTimeMillis()));
        return answer;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
