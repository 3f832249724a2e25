/*
 * Part of the stand-in backend server (stubs/server): its in-memory state. Users (by id, phone,
 * openid, device and token), SMS codes, each user's gold ledger, withdrawals, task progress per
 * day, sign-in days, pending activity bonuses and weather cities, uploaded files and feedback.
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;

    /** One entry of a user's gold ledger; kind is TASK, VIDEO, SIGN, ACTIVITY or EXCHANGE. */
    static final class Flow {
        final LocalDateTime time = LocalDateTime.now();
        final String remark;
        final String kind;
        final boolean income;
        final long gold;

        Flow(String remark, String kind, boolean income, long gold) {
            this.remark = remark;
            this.kind = kind;
            this.income = income;
            this.gold = gold;
        }
    }

    static final class Withdrawal {
        final LocalDateTime time = LocalDateTime.now();
        final BigDecimal cash;
        final long gold;
        final String type;
        String status = "WAIT_AUDIT";

        Withdrawal(BigDecimal cash, long gold, String type) {
            this.cash = cash;
            this.gold = gold;
            this.type = type;
        }
    }

    /** A task's progress on one day: times done, times claimed, times doubled, last claim. */
    static final class Progress {
        int done;
        int claimed;
        int doubled;
        long lastClaimMillis;
    }

    static final class User {
        final String id;
        final boolean guest;
        String mobile = "";
        String nickname;
        String avatar = "";
        String sex = "SECRET";
        String inviteCode;
        String invitedBy = "";
        String realName = "";
        int realNum;
        String openid;
        final List<Flow> flows = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final Map<String, Progress> progress = new HashMap<>();
        final TreeSet<LocalDate> signDays = new TreeSet<>();
        final Set<LocalDate> signDoubled = new HashSet<>();
        /** Activities whose tasks were all claimed, by code, with the day; paid the day after. */
        final Map<String, LocalDate> pendingBonus = new HashMap<>();
        final List<String> cities = new ArrayList<>();

        User(String id, boolean guest) {
            this.id = id;
            this.guest = guest;
        }

        long balance() {
            long b = 0;
            for (Flow f : flows) {
                b += f.income ? f.gold : -f.gold;
            }
            return b;
        }

        /** Income of the given kinds, on the given day or (day null) ever. */
        long income(LocalDate day, String... kinds) {
            long sum = 0;
            for (Flow f : flows) {
                if (f.income && (day == null || f.time.toLocalDate().equals(day))) {
                    for (String k : kinds) {
                        sum += k.equals(f.kind) ? f.gold : 0;
                    }
                }
            }
            return sum;
        }

        void pay(String remark, String kind, long gold) {
            flows.add(new Flow(remark, kind, true, gold));
        }

        /** The progress of a task (key: task id, or activity code and task id) today. */
        Progress progress(String key) {
            String k = LocalDate.now() + "|" + key;
            Progress p = progress.get(k);
            if (p == null) {
                p = new Progress();
                progress.put(k, p);
            }
            return p;
        }
    }

    final Catalogue cat;
    final String certSha1;
    private final Random random = new Random();
    private final Map<String, User> byId = new HashMap<>();
    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<String, User> byOpenid = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    /** Phone to {code, time issued}. Read by tests from another thread. */
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<String> feedback = new ArrayList<>();
    /** The Cocos version's device key to its uuid. */
    final Map<String, String> deviceUuids = new HashMap<>();
    private int nextId = 10001;

    Store(Catalogue cat, String certSha1) {
        this.cat = cat;
        this.certSha1 = certSha1;
    }

    Iterable<User> users() {
        return byId.values();
    }

    User byToken(String token) {
        return byToken.get(token);
    }

    User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    User byOpenid(String openid) {
        return byOpenid.get(openid);
    }

    User byInviteCode(String code) {
        for (User u : byId.values()) {
            if (!u.guest && u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    /** The guest user of a device, made on its first request. */
    User guest(String device) {
        User u = byDevice.get(device);
        if (u == null) {
            u = add(true);
            u.nickname = "游客" + u.id;
            byDevice.put(device, u);
        }
        return u;
    }

    /** A new account for a phone. */
    User register(String mobile, String inviteCode) {
        User u = add(false);
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.invitedBy = inviteCode == null ? "" : inviteCode.trim();
        byMobile.put(mobile, u);
        return u;
    }

    private User add(boolean guest) {
        User u = new User(String.valueOf(nextId++), guest);
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            code = sb.toString();
        } while (byInviteCode(code) != null);
        u.inviteCode = code;
        byId.put(u.id, u);
        return u;
    }

    void bindOpenid(User u, String openid) {
        u.openid = openid;
        byOpenid.put(openid, u);
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, u);
        return token;
    }

    /** Issues a six-digit code (no leading zero: the app sends it as a number) and logs it. */
    String issueSms(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }

    String smsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    /** Checks and uses up the code issued to the phone. */
    boolean useSms(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        if (c == null || code == null || System.currentTimeMillis() - Long.parseLong(c[1]) > SMS_VALID_MILLIS) {
            return false;
        }
        try {
            if (Long.parseLong(code.trim()) != Long.parseLong(c[0])) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** Pays the activity bonuses of days before today. */
    void settle(User u) {
        for (Iterator<Map.Entry<String, LocalDate>> it = u.pendingBonus.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, LocalDate> e = it.next();
            JsonObject a = cat.activity(e.getKey());
            if (e.getValue().isBefore(LocalDate.now()) && a != null) {
                u.pay(Catalogue.s(a, "title") + "·开奖", "ACTIVITY", Catalogue.n(a, "bonus"));
                it.remove();
            }
        }
    }

    static String yuan(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
