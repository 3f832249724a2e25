/*
 * Part of the stand-in backend server (stubs/server): the home page, tasks (done, claimed,
 * doubled), activity tasks by code with their next-day bonus, daily sign-in on a 7-day cycle and
 * the morning challenge. Task bodies must carry the signature SignatureUtil makes.
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static standin.Call.map;
import static standin.Catalogue.n;
import static standin.Catalogue.s;

final class EarnApi {
    private EarnApi() {
    }

    /**
     * Checks the body's signature the way SignatureUtil makes it: the values of the body's fields
     * sorted by field name (absent ones and the still-empty signature as ""), then the certificate
     * SHA-1 setting, SHA-1 of the whole in lower-case hex.
     */
    static void checkSignature(Call c) throws NoSuchAlgorithmException {
        StringBuilder text = new StringBuilder();
        for (String name : new TreeSet<>(Arrays.asList("code", "nonce", "signature", "taskId", "timestamp", "upstreamPage"))) {
            String v = "signature".equals(name) ? null : c.str(name);
            text.append(v == null ? "" : v);
        }
        byte[] sha = MessageDigest.getInstance("SHA-1").digest((text + c.store.certSha1).getBytes(StandardCharsets.UTF_8));
        String expected = String.format("%040x", new BigInteger(1, sha));
        if (!expected.equalsIgnoreCase(c.str("signature"))) {
            throw new Call.Refusal(0, "签名校验失败");
        }
    }

    static String status(Store.Progress p, long total) {
        return p.claimed >= total ? "COMPLETE" : p.done > p.claimed ? "UNCLAIMED" : "WAIT";
    }

    /** Seconds left before the task may be done again. */
    private static long waitSeconds(JsonObject t, Store.Progress p) {
        long left = n(t, "intervalSeconds") - (System.currentTimeMillis() - p.lastClaimMillis) / 1000;
        return p.lastClaimMillis == 0 ? 0 : Math.max(0, left);
    }

    static Map<String, Object> taskItem(Call c, Store.User u, JsonObject t) {
        Store.Progress p = u.progress(s(t, "id"));
        String status = status(p, n(t, "total"));
        return map("id", s(t, "id"), "title", s(t, "title"), "subtitle", s(t, "subtitle"), "icon", c.url(s(t, "icon")),
                "dataSrc", s(t, "dataSrc"), "dataId", c.url(s(t, "dataId")), "status", status,
                "complete", String.valueOf(p.claimed), "total", String.valueOf(n(t, "total")),
                "rewardGoldCoinYuan", String.valueOf(n(t, "reward")),
                "intervalSeconds", "WAIT".equals(status) ? waitSeconds(t, p) : 0, "position", n(t, "position"));
    }

    private static List<Map<String, Object>> taskItems(Call c, Store.User u, List<JsonObject> tasks) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject t : tasks) {
            out.add(taskItem(c, u, t));
        }
        return out;
    }

    static Object homePage(Call c) {
        Store.User u = c.user();
        LocalDate today = LocalDate.now();
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject t : c.store.cat.tasks()) {
            if (n(t, "position") > 0) {
                slots.add(t);
            }
        }
        JsonObject tiles = c.store.cat.obj("tiles");
        return map("activityEarnRecordYuan", String.valueOf(u.income(today, "ACTIVITY")),
                "signRecordYuan", String.valueOf(u.income(today, "SIGN")),
                "taskRecordYuan", String.valueOf(u.income(today, "TASK", "VIDEO")),
                "goldCoinAvailableYuan", String.valueOf(u.balance()),
                "homeTaskList", taskItems(c, u, slots),
                "positionMap", map("HOT", AppApi.tiles(c, Catalogue.list(tiles, "HOT")),
                        "POPULAR", AppApi.tiles(c, Catalogue.list(tiles, "POPULAR"))));
    }

    static Object taskList(Call c) {
        Store.User u = c.user();
        long total = 0;
        for (JsonObject t : c.store.cat.tasks("task")) {
            total += n(t, "reward") * n(t, "total");
        }
        List<Object[]> flows = new ArrayList<>();
        for (Store.User other : c.store.users()) {
            for (Store.Withdrawal w : other.withdrawals) {
                String m = other.mobile;
                flows.add(new Object[]{w.time, "用户" + m.substring(0, 3) + "****" + m.substring(7)
                        + "申请提现" + Store.yuan(w.cash) + "元"});
            }
        }
        flows.sort((a, b) -> ((LocalDateTime) b[0]).compareTo((LocalDateTime) a[0]));
        List<String> texts = new ArrayList<>();
        for (Object[] f : flows.subList(0, Math.min(10, flows.size()))) {
            texts.add((String) f[1]);
        }
        return map("itemList", taskItems(c, u, c.store.cat.tasks("task")),
                "alreadyRecordYuan", String.valueOf(u.income(LocalDate.now(), "TASK", "VIDEO")),
                "totalRecordYuan", String.valueOf(total), "randomExchangeFlowList", texts);
    }

    private static JsonObject task(Call c) {
        JsonObject t = c.store.cat.task(c.str("taskId"));
        if (t == null) {
            throw new Call.Refusal(0, "任务不存在");
        }
        return t;
    }

    /** Records a task done: it becomes UNCLAIMED. */
    static Object task1(Call c) throws NoSuchAlgorithmException {
        checkSignature(c);
        Store.User u = c.user();
        JsonObject t = task(c);
        Store.Progress p = u.progress(s(t, "id"));
        refuseUnlessWaiting(status(p, n(t, "total")));
        long wait = waitSeconds(t, p);
        if (wait > 0) {
            throw new Call.Refusal(0, "请" + wait + "秒后再来");
        }
        p.done++;
        return null;
    }

    private static void refuseUnlessWaiting(String status) {
        if ("COMPLETE".equals(status)) {
            throw new Call.Refusal(0, "今日任务已完成");
        }
        if ("UNCLAIMED".equals(status)) {
            throw new Call.Refusal(0, "请先领取奖励");
        }
    }

    /** Pays a done task's reward, once per time it was done. */
    static Object task2(Call c) throws NoSuchAlgorithmException {
        checkSignature(c);
        Store.User u = c.user();
        JsonObject t = task(c);
        Store.Progress p = u.progress(s(t, "id"));
        if (p.done <= p.claimed) {
            throw new Call.Refusal(0, "没有可领取的奖励");
        }
        p.claimed++;
        p.lastClaimMillis = System.currentTimeMillis();
        u.pay(s(t, "title"), "VIDEO".equals(s(t, "dataSrc")) ? "VIDEO" : "TASK", n(t, "reward"));
        return map("rewardYuan", String.valueOf(n(t, "reward")), "doubleReward", String.valueOf(t.get("doubleReward").getAsBoolean()));
    }

    /** Pays a claimed reward once more, once per claim, for tasks that may be doubled. */
    static Object doubleReward(Call c) throws NoSuchAlgorithmException {
        checkSignature(c);
        Store.User u = c.user();
        JsonObject t = task(c);
        if (!t.get("doubleReward").getAsBoolean()) {
            throw new Call.Refusal(0, "该任务不能翻倍");
        }
        Store.Progress p = u.progress(s(t, "id"));
        if (p.doubled >= p.claimed) {
            throw new Call.Refusal(0, "没有可翻倍的奖励");
        }
        p.doubled++;
        u.pay(s(t, "title") + "·翻倍", "VIDEO".equals(s(t, "dataSrc")) ? "VIDEO" : "TASK", n(t, "reward"));
        return map("rewardYuan", String.valueOf(n(t, "reward")), "doubleReward", "false");
    }

    private static JsonObject activity(Call c, String code) {
        JsonObject a = c.store.cat.activity(code);
        if (a == null) {
            throw new Call.Refusal(0, "活动不存在");
        }
        return a;
    }

    private static boolean allClaimed(Store.User u, JsonObject a) {
        for (JsonObject t : Catalogue.list(a, "tasks")) {
            if (u.progress(s(a, "code") + "|" + s(t, "id")).claimed < 1) {
                return false;
            }
        }
        return true;
    }

    static Object activities(Call c) {
        Store.User u = c.user();
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject a : c.store.cat.activities()) {
            int people = 0;
            for (Store.User other : c.store.users()) {
                boolean joined = false;
                for (Map.Entry<String, Store.Progress> e : other.progress.entrySet()) {
                    joined |= e.getKey().contains("|" + s(a, "code") + "|") && e.getValue().claimed > 0;
                }
                people += joined ? 1 : 0;
            }
            items.add(map("title", s(a, "title"), "code", s(a, "code"),
                    "status", allClaimed(u, a) ? "WAIT_REWARD" : "WAIT", "peopleNumber", String.valueOf(people)));
        }
        long tomorrow = 0;
        for (String code : u.pendingBonus.keySet()) {
            tomorrow += n(c.store.cat.activity(code), "bonus");
        }
        return map("itemList", items, "tomorrowRewardYuan", String.valueOf(tomorrow),
                "totalRewardYuan", String.valueOf(u.income(null, "ACTIVITY")));
    }

    static Object activity(Call c) {
        Store.User u = c.user();
        JsonObject a = activity(c, c.param("code"));
        List<Map<String, Object>> tasks = new ArrayList<>();
        int complete = 0;
        for (JsonObject t : Catalogue.list(a, "tasks")) {
            String status = status(u.progress(s(a, "code") + "|" + s(t, "id")), 1);
            complete += "COMPLETE".equals(status) ? 1 : 0;
            tasks.add(map("id", s(t, "id"), "title", s(t, "title"), "subtitle", s(t, "subtitle"), "icon", c.url(s(t, "icon")),
                    "type", s(t, "type"), "url", c.url(s(t, "url")), "status", status));
        }
        return map("taskList", tasks, "butStr", s(a, "butStr"), "total", tasks.size(), "complete", complete);
    }

    private static JsonObject activityTask(Call c, JsonObject a) {
        JsonObject t = Catalogue.find(Catalogue.list(a, "tasks"), "id", c.str("taskId"));
        if (t == null) {
            throw new Call.Refusal(0, "任务不存在");
        }
        return t;
    }

    static Object activityTask1(Call c) throws NoSuchAlgorithmException {
        checkSignature(c);
        Store.User u = c.user();
        JsonObject a = activity(c, c.str("code"));
        Store.Progress p = u.progress(s(a, "code") + "|" + s(activityTask(c, a), "id"));
        refuseUnlessWaiting(status(p, 1));
        p.done++;
        return null;
    }

    /** Pays an activity task; when it was the activity's last today, its bonus is paid tomorrow. */
    static Object activityTask2(Call c) throws NoSuchAlgorithmException {
        checkSignature(c);
        Store.User u = c.user();
        JsonObject a = activity(c, c.str("code"));
        JsonObject t = activityTask(c, a);
        Store.Progress p = u.progress(s(a, "code") + "|" + s(t, "id"));
        if (p.done <= p.claimed) {
            throw new Call.Refusal(0, "没有可领取的奖励");
        }
        p.claimed++;
        u.pay(s(a, "title") + "·" + s(t, "title"), "ACTIVITY", n(t, "reward"));
        if (allClaimed(u, a)) {
            u.pendingBonus.put(s(a, "code"), LocalDate.now());
        }
        return null;
    }

    static Object myReward(Call c) {
        Store.User u = c.user();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Flow f : u.flows) {
            if (f.income && "ACTIVITY".equals(f.kind)) {
                items.add(0, map("title", f.remark, "rewardYuan", String.valueOf(f.gold)));
            }
        }
        return map("totalRewardYuan", String.valueOf(u.income(null, "ACTIVITY")), "itemList", items);
    }

    /** {day of the 7-day cycle that today is or would be, days signed in a row}. */
    private static int[] signState(Store.User u) {
        boolean signedToday = u.signDays.contains(LocalDate.now());
        int streak = 0;
        for (LocalDate d = signedToday ? LocalDate.now() : LocalDate.now().minusDays(1); u.signDays.contains(d); d = d.minusDays(1)) {
            streak++;
        }
        return new int[]{signedToday ? (streak - 1) % 7 + 1 : streak % 7 + 1, streak};
    }

    private static long signReward(Call c, int day) {
        return c.store.cat.array("signRewards").get(day - 1).getAsLong();
    }

    static Object signInfo(Call c) {
        Store.User u = c.user();
        boolean signedToday = u.signDays.contains(LocalDate.now());
        int[] state = signState(u);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            days.add(map("day", String.valueOf(day), "existsSign", String.valueOf(day < state[0] || day == state[0] && signedToday),
                    "goldCoinYuan", String.valueOf(signReward(c, day))));
        }
        return map("allowedSign", !signedToday, "currentDay", String.valueOf(state[0]), "continuousDays", String.valueOf(state[1]),
                "rewardYuan", String.valueOf(signReward(c, state[0])), "totalSignDays", String.valueOf(u.signDays.size()),
                "continuousDaysDetailList", days, "taskItemList", taskItems(c, u, c.store.cat.tasks("sign")));
    }

    static Object sign(Call c) {
        Store.User u = c.user();
        if (u.signDays.contains(LocalDate.now())) {
            throw new Call.Refusal(0, "今日已签到");
        }
        int day = signState(u)[0];
        u.signDays.add(LocalDate.now());
        u.pay("第" + day + "天签到", "SIGN", signReward(c, day));
        return map("rewardGoldCoinYuan", String.valueOf(signReward(c, day)));
    }

    static Object signDouble(Call c) {
        Store.User u = c.user();
        if (!u.signDays.contains(LocalDate.now())) {
            throw new Call.Refusal(0, "请先签到");
        }
        if (!u.signDoubled.add(LocalDate.now())) {
            throw new Call.Refusal(0, "今日签到奖励已翻倍");
        }
        long reward = signReward(c, signState(u)[0]);
        u.pay("签到翻倍", "SIGN", reward);
        return map("rewardGoldCoinYuan", String.valueOf(reward));
    }

    /**
     * Today's round of the morning challenge. No request of the app enters a round (the H5 page
     * does that), so nobody has entered: the pool is empty and entering is open.
     */
    static Object getUp(Call c) {
        c.user();
        JsonObject g = c.store.cat.obj("getUp");
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime next = LocalDate.now().atTime((int) n(g, "signInHour"), 0);
        next = now.isBefore(next) ? next : next.plusDays(1);
        List<String> avatars = new ArrayList<>();
        for (Store.User other : c.store.users()) {
            if (!other.guest && !other.avatar.isEmpty() && avatars.size() < 3) {
                avatars.add(other.avatar);
            }
        }
        return map("showRegisterBut", "true", "showSignInBut", "false", "showTomorrowSignInCountdownBut", "false",
                "tomorrowSignInCountdownSeconds", String.valueOf(Duration.between(now, next).getSeconds()),
                "popupFailure", false, "signInFailureNumber", "0", "signInSuccessNumber", "0",
                "registerNper", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE),
                "registerGoldCoinYuan", String.valueOf(n(g, "registerGoldCoin")), "rewardPoolYuan", "0",
                "avatarList", avatars);
    }

    /** The user's rounds of the morning challenge: none, as no request of the app enters one. */
    static Object getUpRecord(Call c) {
        c.user();
        return map("signInTotalDays", "0", "totalRegisterGoldCoinYuan", "0", "totalRewardGoldCoinYuan", "0",
                "itemList", new ArrayList<>());
    }
}
