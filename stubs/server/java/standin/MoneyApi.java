/*
 * Part of the stand-in backend server (stubs/server): the gold balance and its ledger by month,
 * withdrawals (types, amounts the balance allows, applying takes the gold and waits for audit),
 * the withdrawal list and the rate of the last seven days (the catalogue gives a rate per weekday).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Call.map;
import static standin.Catalogue.s;

final class MoneyApi {
    private MoneyApi() {
    }

    static Object goldCoin(Call c) {
        Store.User u = c.user();
        long frozen = 0;
        for (Store.Withdrawal w : u.withdrawals) {
            frozen += "WAIT_AUDIT".equals(w.status) ? w.gold : 0;
        }
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        for (int i = u.flows.size() - 1; i >= 0; i--) {
            Store.Flow f = u.flows.get(i);
            String month = f.time.format(DateTimeFormatter.ofPattern("yyyy-MM"));
            Map<String, Object> m = months.get(month);
            if (m == null) {
                m = map("month", month, "incomeGoldCoinYuan", 0L, "expendGoldCoinYuan", 0L, "flowList", new ArrayList<>());
                months.put(month, m);
            }
            String sum = f.income ? "incomeGoldCoinYuan" : "expendGoldCoinYuan";
            m.put(sum, (Long) m.get(sum) + f.gold);
            @SuppressWarnings("unchecked")
            List<Object> flows = (List<Object>) m.get("flowList");
            flows.add(map("remark", f.remark, "createDate", f.time.format(Store.TIME),
                    "flowType", f.income ? "INCOME" : "EXPEND", "goldCoinYuan", String.valueOf(f.gold)));
        }
        for (Map<String, Object> m : months.values()) {
            m.put("incomeGoldCoinYuan", String.valueOf(m.get("incomeGoldCoinYuan")));
            m.put("expendGoldCoinYuan", String.valueOf(m.get("expendGoldCoinYuan")));
        }
        return map("availableGoldCoinYuan", String.valueOf(u.balance()), "freezeGoldCoinYuan", String.valueOf(frozen),
                "monthGoldCoinFlowList", new ArrayList<>(months.values()));
    }

    /** Gold coins per yuan on a day. */
    static long rate(Call c, LocalDate day) {
        return c.store.cat.obj("exchange").getAsJsonArray("ratesByWeekday").get(day.getDayOfWeek().getValue() - 1).getAsLong();
    }

    /** Whether the user may withdraw by the type; the refusal's text when not. */
    private static String refusal(Store.User u, String type) {
        if (u.realNum == 0) {
            return "请先实名认证";
        }
        return "WX".equals(type) && u.openid == null ? "请先绑定微信" : null;
    }

    static Object exchangeInfo(Call c) {
        Store.User u = c.account();
        long rate = rate(c, LocalDate.now());
        long balance = u.balance();
        List<Map<String, Object>> types = new ArrayList<>();
        for (JsonElement t : c.store.cat.obj("exchange").getAsJsonArray("types")) {
            // auth follows the real name alone; a missing WeChat account is the withdrawal's refusal
            types.add(map("type", t.getAsString(), "realName", u.realName, "auth", u.realNum != 0,
                    "selected", false));
        }
        List<Map<String, Object>> amounts = new ArrayList<>();
        for (JsonObject a : Catalogue.list(c.store.cat.obj("exchange"), "amounts")) {
            long gold = new BigDecimal(s(a, "cashYuan")).multiply(BigDecimal.valueOf(rate)).longValue();
            amounts.add(map("code", s(a, "code"), "cashYuan", s(a, "cashYuan"), "goldCoinYuan", String.valueOf(gold),
                    "allow", balance >= gold, "selected", false));
        }
        return map("goldCoinYuan", String.valueOf(balance), "rate", String.valueOf(rate),
                "allowCashYuan", Store.yuan(BigDecimal.valueOf(balance).divide(BigDecimal.valueOf(rate), 2, RoundingMode.DOWN)),
                "exchangeApplyTypeList", types, "exchangeCashList", amounts);
    }

    /** Takes the amount's gold at today's rate and records the withdrawal, waiting for audit. */
    static Object exchange(Call c) {
        Store.User u = c.account();
        String type = c.required("type", "请选择提现方式");
        boolean known = false;
        for (JsonElement t : c.store.cat.obj("exchange").getAsJsonArray("types")) {
            known |= t.getAsString().equals(type);
        }
        JsonObject amount = Catalogue.find(Catalogue.list(c.store.cat.obj("exchange"), "amounts"), "code", c.str("code"));
        if (!known || amount == null) {
            throw new Call.Refusal(0, known ? "请选择提现金额" : "请选择提现方式");
        }
        if (refusal(u, type) != null) {
            throw new Call.Refusal(0, refusal(u, type));
        }
        BigDecimal cash = new BigDecimal(s(amount, "cashYuan"));
        long gold = cash.multiply(BigDecimal.valueOf(rate(c, LocalDate.now()))).longValue();
        if (u.balance() < gold) {
            throw new Call.Refusal(0, "可用金币不足");
        }
        Store.Withdrawal w = new Store.Withdrawal(cash, gold, type);
        u.withdrawals.add(w);
        u.flows.add(new Store.Flow("提现" + Store.yuan(cash) + "元", "EXCHANGE", false, gold));
        return map("cashYuan", Store.yuan(cash), "goldCoinYuan", String.valueOf(gold), "type", type,
                "status", w.status, "createDate", w.time.format(Store.TIME));
    }

    static Object exchangeList(Call c) {
        Store.User u = c.account();
        BigDecimal waiting = BigDecimal.ZERO;
        BigDecimal done = BigDecimal.ZERO;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Withdrawal w : u.withdrawals) {
            boolean wait = "WAIT_AUDIT".equals(w.status);
            waiting = wait ? waiting.add(w.cash) : waiting;
            done = wait ? done : done.add(w.cash);
            items.add(0, map("status", w.status, "createDate", w.time.format(Store.TIME), "cashYuan", Store.yuan(w.cash)));
        }
        return map("itemList", items, "waitYuan", Store.yuan(waiting), "successYuan", Store.yuan(done));
    }

    /** One {"MM-dd": rate} entry per day, the oldest first, ending today. */
    static Object sevenDaysRate(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = LocalDate.now().minusDays(i);
            out.add(map(day.format(DateTimeFormatter.ofPattern("MM-dd")), rate(c, day)));
        }
        return out;
    }
}
